// Stand-in for DBFlow's WrapperProperty: a column stored as another type (an enum by its name).
package com.raizlabs.android.dbflow.sql.language.property;

public class WrapperProperty<V, T> extends Property<T> {

    public WrapperProperty(Class<?> table, String name) {
        super(table, name);
    }
}
