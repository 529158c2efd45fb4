// Stand-in for DBFlow's WrapperProperty under its obfuscated name (com.raizlabs.android.dbflow.f.a.a.d), the type of the generated adapters' enum columns.
package com.raizlabs.android.dbflow.f.a.a;

public class d<V, T> extends b_2<T> {

    public d(Class<?> table, String name) {
        super(table, name);
    }
}
