// Stand-in for DBFlow's Property under its obfuscated name (com.raizlabs.android.dbflow.f.a.a.b_2), the type of the generated adapters' columns.
package com.raizlabs.android.dbflow.f.a.a;

import com.raizlabs.android.dbflow.sql.language.property.Property;

public class b_2<T> extends Property<T> implements a_2 {

    public b_2(Class<?> table, String columnName) {
        super(table, columnName);
    }
}
