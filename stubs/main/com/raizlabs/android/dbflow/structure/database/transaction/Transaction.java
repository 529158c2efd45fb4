// Stand-in for DBFlow's Transaction and its Builder: runs a transaction, then its success callback.
package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

public final class Transaction {

    public interface Success {
        void onSuccess(Transaction transaction);
    }

    private final ITransaction transaction;
    private final DatabaseDefinition database;
    private final Success success;

    private Transaction(Builder builder) {
        transaction = builder.transaction;
        database = builder.database;
        success = builder.success;
    }

    /** Runs the transaction, then the success callback. */
    public void execute() {
        // Runs now on the calling thread, success too; DBFlow's execute() queues the transaction
        // and by default posts success to the main thread.
        database.executeTransaction(transaction);
        if (success != null) {
            success.onSuccess(this);
        }
    }

    public static final class Builder {

        private final ITransaction transaction;
        private final DatabaseDefinition database;
        private Success success;

        public Builder(ITransaction transaction, DatabaseDefinition database) {
            this.transaction = transaction;
            this.database = database;
        }

        public Builder success(Success success) {
            this.success = success;
            return this;
        }

        public Transaction build() {
            return new Transaction(this);
        }

        public void execute() {
            build().execute();
        }
    }
}
