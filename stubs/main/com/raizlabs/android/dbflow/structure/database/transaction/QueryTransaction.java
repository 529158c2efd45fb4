// Stand-in for DBFlow's QueryTransaction: the callbacks that receive an async query's result.
package com.raizlabs.android.dbflow.structure.database.transaction;

import java.util.List;

public class QueryTransaction {

    public interface QueryResultListCallback<TResult> {
        void onListQueryResult(QueryTransaction transaction, List<TResult> tResult);
    }

    public interface QueryResultSingleCallback<TResult> {
        void onSingleQueryResult(QueryTransaction transaction, TResult tResult);
    }
}
