// Stand-in for DBFlow's AsyncQuery: the query runs on the main thread once the caller's current work is done, unless cancelled first.
package com.raizlabs.android.dbflow.sql.queriable;

import android.os.Handler;
import android.os.Looper;

import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;

public class AsyncQuery<TModel> {

    private final Where<TModel> query;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable run = this::deliver;
    private QueryTransaction.QueryResultSingleCallback<TModel> single;
    private QueryTransaction.QueryResultListCallback<TModel> list;

    public AsyncQuery(Where<TModel> query) {
        this.query = query;
    }

    public AsyncQuery<TModel> querySingleResultCallback(QueryTransaction.QueryResultSingleCallback<TModel> callback) {
        single = callback;
        return this;
    }

    public AsyncQuery<TModel> queryListResultCallback(QueryTransaction.QueryResultListCallback<TModel> callback) {
        list = callback;
        return this;
    }

    public void execute() {
        // The query runs on the main thread once the post is handled, while DBFlow's AsyncQuery
        // runs it in a transaction off the main thread and hands only the result back.
        handler.post(run);
    }

    public void cancel() {
        handler.removeCallbacks(run);
    }

    private void deliver() {
        QueryTransaction transaction = new QueryTransaction();
        if (single != null) {
            single.onSingleQueryResult(transaction, query.querySingle());
        }
        if (list != null) {
            list.onListQueryResult(transaction, query.queryList());
        }
    }
}
