// Stand-in for DBFlow's DatabaseStatement.
package com.raizlabs.android.dbflow.structure.database;

import com.raizlabs.android.dbflow.g.b.f;

public interface DatabaseStatement extends f {

    default void bindNull(int index) {
        a(index);
    }

    default void bindString(int index, String value) {
        a(index, value);
    }

    default void bindLong(int index, long value) {
        a(index, value);
    }
}
