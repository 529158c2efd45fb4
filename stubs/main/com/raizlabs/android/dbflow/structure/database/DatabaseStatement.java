// Stand-in for DBFlow's DatabaseStatement: binds the values of a compiled statement.
package com.raizlabs.android.dbflow.structure.database;

public interface DatabaseStatement {

    void bindNull(int index);

    void bindString(int index, String value);

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    // The obfuscated names the generated adapters bind with.

    default void a(int index) {
        bindNull(index);
    }

    default void a(int index, String value) {
        bindString(index, value);
    }

    default void a(int index, long value) {
        bindLong(index, value);
    }

    default void a(int index, double value) {
        bindDouble(index, value);
    }
}
