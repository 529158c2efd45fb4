// Stand-in for DBFlow's DatabaseDefinition: one SQLite database, its tables and migrations.
package com.raizlabs.android.dbflow.config;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public abstract class DatabaseDefinition implements DatabaseWrapper {

    private final DatabaseHolder holder;
    private final String name;
    private final int version;
    private final List<ModelAdapter<?>> tables = new ArrayList<>();
    private final TreeMap<Integer, List<BaseMigration>> migrations = new TreeMap<>();
    private SQLiteDatabase database;

    protected DatabaseDefinition(DatabaseHolder holder, Class<?> database, String name, int version) {
        this.holder = holder;
        this.name = name;
        this.version = version;
        holder.databases.put(database, this);
    }

    protected void addModelAdapter(ModelAdapter<?> table) {
        tables.add(table);
        holder.adapters.put(table.getModelClass(), table);
    }

    protected void addMigration(int version, BaseMigration migration) {
        migrations.computeIfAbsent(version, v -> new ArrayList<>()).add(migration);
    }

    /** Opens the file NAME.db on first use: a new one gets every table, an older one its migrations. */
    @Override
    public synchronized SQLiteDatabase getDatabase() {
        if (database == null) {
            database = new SQLiteOpenHelper(FlowManager.getContext(), name + ".db", null, version) {
                @Override
                public void onConfigure(SQLiteDatabase db) {
                    database = db;
                }

                @Override
                public void onCreate(SQLiteDatabase db) {
                    for (ModelAdapter<?> table : tables) {
                        db.execSQL(table.getCreationQuery());
                    }
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    onCreate(db);
                    // Only migrations registered in code run here; DBFlow also runs SQL files kept
                    // in the app's assets under migrations and the database name.
                    for (List<BaseMigration> step : migrations.subMap(oldVersion, false, newVersion, true).values()) {
                        for (BaseMigration migration : step) {
                            migration.onPreMigrate();
                            migration.migrate(DatabaseDefinition.this);
                            migration.onPostMigrate();
                        }
                    }
                }
            }.getWritableDatabase();
        }
        return database;
    }

    /** A transaction to run with {@code execute()}, after which its success callback is called. */
    public Transaction.Builder beginTransactionAsync(ITransaction transaction) {
        return new Transaction.Builder(transaction, this);
    }

    /** Runs the body inside one database transaction: all of it is kept, or none if it throws. */
    public void executeTransaction(ITransaction transaction) {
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
