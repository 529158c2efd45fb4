// Stand-in for DBFlow's Transaction and its builder (com.raizlabs.android.dbflow.g.b.a.g).
package com.raizlabs.android.dbflow.g.b.a;

public class g {

    /** Success callback */
    public interface c {
        void a(g transaction);
    }

    private final com.raizlabs.android.dbflow.config.c database;
    private final com.raizlabs.android.dbflow.g.b.a.c transaction;
    private c success;

    public g(com.raizlabs.android.dbflow.config.c database, com.raizlabs.android.dbflow.g.b.a.c transaction) {
        this.database = database;
        this.transaction = transaction;
    }

    public g a(c success) {
        this.success = success;
        return this;
    }

    /** Runs the transaction, then the success callback. */
    public void b() {
        database.b(transaction);
        if (success != null) {
            success.a(this);
        }
    }
}
