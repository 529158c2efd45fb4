// Stand-in for DBFlow's SQLiteType under its obfuscated name (com.raizlabs.android.dbflow.f.d_2).
package com.raizlabs.android.dbflow.f;

public enum d_2 {
    TEXT, INTEGER, REAL
}
