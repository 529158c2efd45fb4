// Stand-in for DBFlow's OrderBy: one column of an ORDER BY.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class OrderBy {

    private final IProperty column;

    private OrderBy(IProperty column) {
        this.column = column;
    }

    public static OrderBy fromProperty(IProperty property) {
        return new OrderBy(property);
    }

    /** ascending, SQLite's own order */
    public OrderBy ascending() {
        // Writes no ASC, unlike DBFlow; SQLite sorts ascending by default anyway.
        return this;
    }

    @Override
    public String toString() {
        return column.toString();
    }
}
