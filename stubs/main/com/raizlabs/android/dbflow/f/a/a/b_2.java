// Stand-in for DBFlow's Property under its obfuscated name (com.raizlabs.android.dbflow.f.a.a.b_2).
package com.raizlabs.android.dbflow.f.a.a;

import com.raizlabs.android.dbflow.f.a.m;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public class b_2<T> extends Property<T> implements a_2 {

    public b_2(Class<?> table, String name) {
        super(table, name);
    }

    public b_2(Class<?> table, m name) {
        super(table, name.toString());
    }

    @Override
    public b_2<T> d() {
        return (b_2<T>) super.d();
    }
}
