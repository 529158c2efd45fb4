// Stand-in for DBFlow's SQLiteType: the column types a migration adds.
package com.raizlabs.android.dbflow.sql;

public enum SQLiteType {
    /**
     * No BLOB here, unlike DBFlow's SQLiteType.
     */
    TEXT, INTEGER, REAL
}
