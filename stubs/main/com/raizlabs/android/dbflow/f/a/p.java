// Stand-in for DBFlow's OrderBy under its obfuscated name (com.raizlabs.android.dbflow.f.a.p).
package com.raizlabs.android.dbflow.f.a;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class p {

    private final IProperty column;

    private p(IProperty column) {
        this.column = column;
    }

    public static p a(IProperty column) {
        return new p(column);
    }

    /** ascending, SQLite's own order */
    public p b() {
        return this;
    }

    @Override
    public String toString() {
        return column.toString();
    }
}
