package br.com.ixtatra.ais.ui.details;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;

import br.com.ixtatra.ais.model.FollowUpCare;
import br.com.ixtatra.ais.model.FollowUpCare_Table;

import com.raizlabs.android.dbflow.f.a.r;
import com.raizlabs.android.dbflow.f.c.a;
import com.raizlabs.android.dbflow.g.b.a.f;

/**
 * Base class for the pages of FollowUpCareActivity. Every subclass needs the "FollowUpCare_id"
 * argument set through withFollowUpCareId.
 */
public abstract class FollowUpCareFragment extends Fragment {
    public static void withFollowUpCareId(Long followUpCareId, Fragment fragment) {
        Bundle args = new Bundle();
        args.putLong("FollowUpCare_id", followUpCareId);
        fragment.setArguments(args);
    }

    private a<FollowUpCare> query;

    /**
     * Runs a synchronous lookup. When no record exists, it finishes the host activity and returns
     * null, so callers must stop on null.
     */
    protected @Nullable FollowUpCare getFollowUpCare() {
        Long followUpCareId = getArguments().getLong("FollowUpCare_id", -1);
        if (followUpCareId < 0) {
            throw new AssertionError("FollowUpCare_id is negative or not present: " + followUpCareId);
        }

        FollowUpCare first = r.a()
                .a(FollowUpCare.class)
                .a(FollowUpCare_Table._id.a(followUpCareId))
                .e();
        if (first == null) {
            getActivity().finish();
            new IllegalStateException("Can't find FollowUpCare with id " + followUpCareId)
                    .printStackTrace();
            return null;
        }
        return first;
    }

    protected void loadCare(final f.d<FollowUpCare> callback) {
        final Long followUpCareId = getArguments().getLong("FollowUpCare_id", -1);
        if (followUpCareId < 0) {
            throw new AssertionError("FollowUpCare_id is negative or not present: " + followUpCareId);
        }

        // Only one asynchronous lookup runs per fragment at a time. A second call while one is
        // pending is logged and dropped, and its callback never runs.
        if (this.query != null) {
            Log.e("NK-", "DBQuery already running for instance " + this);
            return;
        }

        this.query = r.a()
                .a(FollowUpCare.class)
                .a(FollowUpCare_Table._id.a(followUpCareId))
                .f()
                .a(new f.d<FollowUpCare>() {
                    @Override
                    public void a(f transaction, FollowUpCare followUpCare) {
                        // The result may arrive after the fragment is detached. In that case it is
                        // ignored, and the query field is never cleared.
                        if (getActivity() == null) {
                            return;
                        }

                        // A missing record finishes the activity, but the callback is still called
                        // with null, so callbacks must handle null.
                        if (followUpCare == null) {
                            getActivity().finish();
                            new IllegalStateException("Can't find FollowUpCare with id " + followUpCareId)
                                    .printStackTrace();
                        }

                        callback.a(transaction, followUpCare);
                        query = null;
                    }
                });
        this.query.b();
    }

    @Override
    public void onDestroy() {
        // Cancels a pending lookup so its callback cannot reach a destroyed fragment.
        if (query != null) {
            query.a();
            query = null;
        }

        super.onDestroy();
    }
}
