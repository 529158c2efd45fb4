// Stand-in for DBFlow's Select: the columns of a query (all, some, or their count).
package com.raizlabs.android.dbflow.sql.language;

import android.text.TextUtils;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class Select {

    private final boolean count;
    private final IProperty[] columns;

    public Select(boolean count, IProperty... columns) {
        this.count = count;
        this.columns = columns;
    }

    public <T> Where<T> from(Class<T> table) {
        return new Where<>(this, table);
    }

    /** from, under the obfuscated name the generated adapters call */
    public <T> Where<T> a(Class<T> table) {
        return from(table);
    }

    @Override
    public String toString() {
        return "SELECT " + (count ? "COUNT(*)" : columns.length == 0 ? "*" : TextUtils.join(",", columns));
    }
}
