// Stand-in for DBFlow's TypeConvertedProperty under its obfuscated name (com.raizlabs.android.dbflow.f.a.a.c): a column whose values go through the table's type converter.
package com.raizlabs.android.dbflow.f.a.a;

import com.raizlabs.android.dbflow.converter.TypeConverter;

public class c<V, T> extends b_2<T> {

    /** TypeConverterGetter: the converter of the table's registered adapter. */
    public interface a_2 {
        TypeConverter getTypeConverter(Class<?> modelClass);
    }

    private final boolean convertToDB;
    private final a_2 getter;

    public c(Class<?> table, String columnName, boolean convertToDB, a_2 getter) {
        super(table, columnName);
        this.convertToDB = convertToDB;
        this.getter = getter;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Object dbValue(Object value) {
        return convertToDB && value != null ? getter.getTypeConverter(table).getDBValue(value) : value;
    }
}
