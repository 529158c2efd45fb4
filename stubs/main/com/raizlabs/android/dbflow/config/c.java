// Stand-in for DBFlow's DatabaseDefinition under its obfuscated name (com.raizlabs.android.dbflow.config.c): transactions.
package com.raizlabs.android.dbflow.config;

import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.g.b.a.g;

public abstract class c extends DatabaseDefinition {

    protected c(d holder, Class<?> database, String name, int version) {
        super(holder, database, name, version);
    }

    /** A transaction to run with {@code b()}, after which its success callback is called. */
    public g a(com.raizlabs.android.dbflow.g.b.a.c transaction) {
        return new g(this, transaction);
    }

    /** Runs the body inside one database transaction: all of it is kept, or none if it throws. */
    public void b(com.raizlabs.android.dbflow.g.b.a.c transaction) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            transaction.execute(this);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
