/*
 * Base for the follow-up care pages: it stores the care id in the fragment arguments and loads the
 * matching FollowUpCare row from the database. The row can be read synchronously through
 * getFollowUpCare or in the background through loadCare. Both paths finish the host activity when
 * the row is gone. The query field allows one background load at a time and is cancelled in
 * onDestroy.
 */
package br.com.ixtatra.ais.ui.details;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;

import br.com.ixtatra.ais.model.FollowUpCare;
import br.com.ixtatra.ais.model.FollowUpCare_Table;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.queriable.AsyncQuery;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;

public abstract class FollowUpCareFragment extends Fragment {
    /**
     * Replaces any existing arguments with a fresh bundle holding only the id.
     */
    public static void withFollowUpCareId(Long followUpCareId, Fragment fragment) {
        Bundle args = new Bundle();
        args.putLong("FollowUpCare_id", followUpCareId);
        fragment.setArguments(args);
    }

    private AsyncQuery<FollowUpCare> query;

    protected @Nullable FollowUpCare getFollowUpCare() {
        long followUpCareId = getArguments().getLong("FollowUpCare_id", -1);
        if (followUpCareId < 0) {
            throw new AssertionError("FollowUpCare_id is negative or not present: " + followUpCareId);
        }

        // Runs on the calling thread; with no matching row the activity is finished, the error is
        // only printed and null is returned, so callers must handle null.
        FollowUpCare first = SQLite.select()
                .from(FollowUpCare.class)
                .where(FollowUpCare_Table._id.eq(followUpCareId))
                .querySingle();
        if (first == null) {
            getActivity().finish();
            new IllegalStateException("Can't find FollowUpCare with id " + followUpCareId)
                    .printStackTrace();
            return null;
        }
        return first;
    }

    protected void loadCare(final QueryTransaction.QueryResultSingleCallback<FollowUpCare> callback) {
        final long followUpCareId = getArguments().getLong("FollowUpCare_id", -1);
        if (followUpCareId < 0) {
            throw new AssertionError("FollowUpCare_id is negative or not present: " + followUpCareId);
        }

        // A second call while a load is pending is dropped, and its callback is never invoked.
        if (this.query != null) {
            Log.e("NK-", "DBQuery already running for instance " + this);
            return;
        }

        this.query = SQLite.select()
                .from(FollowUpCare.class)
                .where(FollowUpCare_Table._id.eq(followUpCareId))
                .async()
                .querySingleResultCallback(new QueryTransaction.QueryResultSingleCallback<FollowUpCare>() {
                    @Override
                    public void onSingleQueryResult(QueryTransaction transaction, FollowUpCare followUpCare) {
                        // The callback is skipped once the fragment is no longer attached to an
                        // activity.
                        if (getActivity() == null) {
                            return;
                        }

                        if (followUpCare == null) {
                            getActivity().finish();
                            new IllegalStateException("Can't find FollowUpCare with id " + followUpCareId)
                                    .printStackTrace();
                        }

                        // The caller's callback still runs when the row is missing, and in that
                        // case it receives null.
                        callback.onSingleQueryResult(transaction, followUpCare);
                        query = null;
                    }
                });
        this.query.execute();
    }

    @Override
    public void onDestroy() {
        if (query != null) {
            query.cancel();
            query = null;
        }

        super.onDestroy();
    }
}
