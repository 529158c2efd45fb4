// Stand-in for DBFlow's DatabaseHolder: databases, table adapters and type converters by class.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.HashMap;
import java.util.Map;

public abstract class DatabaseHolder {

    final Map<Class<?>, DatabaseDefinition> databases = new HashMap<>();
    final Map<Class<?>, ModelAdapter<?>> adapters = new HashMap<>();
    private final Map<Class<?>, TypeConverter<?, ?>> typeConverters = new HashMap<>();

    protected void putTypeConverter(Class<?> type, TypeConverter<?, ?> converter) {
        typeConverters.put(type, converter);
    }

    @SuppressWarnings("rawtypes")
    public TypeConverter getTypeConverterForClass(Class<?> type) {
        return typeConverters.get(type);
    }
}
