// Stand-in for DBFlow's DatabaseWrapper: runs SQL with typed ? values.
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

public interface DatabaseWrapper {

    SQLiteDatabase getDatabase();

    default Cursor query(String sql, List<Object> args) {
        return getDatabase().rawQueryWithFactory((db, driver, table, query) -> {
            bind(query, args);
            return new SQLiteCursor(driver, table, query);
        }, sql, null, null);
    }

    default long queryLong(String sql, List<Object> args) {
        try (SQLiteStatement statement = getDatabase().compileStatement(sql)) {
            bind(statement, args);
            return statement.simpleQueryForLong();
        }
    }

    /** Runs an UPDATE or DELETE; answers the number of rows changed. */
    default int execute(String sql, List<Object> args) {
        try (SQLiteStatement statement = getDatabase().compileStatement(sql)) {
            bind(statement, args);
            return statement.executeUpdateDelete();
        }
    }

    static void bind(SQLiteProgram program, List<Object> args) {
        for (int i = 1; i <= args.size(); i++) {
            Object value = args.get(i - 1);
            if (value == null) {
                program.bindNull(i);
            } else if (value instanceof Double || value instanceof Float) {
                program.bindDouble(i, ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                program.bindLong(i, ((Number) value).longValue());
            } else if (value instanceof Boolean) {
                program.bindLong(i, (Boolean) value ? 1 : 0);
            } else if (value instanceof Enum) {
                program.bindString(i, ((Enum<?>) value).name());
            } else {
                program.bindString(i, value.toString());
            }
        }
    }
}
