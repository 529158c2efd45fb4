// Stand-in for DBFlow's DatabaseHolder: databases, table adapters and type converters by class.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.b.f;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.HashMap;
import java.util.Map;

public abstract class DatabaseHolder {

    final Map<Class<?>, DatabaseDefinition> databases = new HashMap<>();
    final Map<Class<?>, ModelAdapter<?>> adapters = new HashMap<>();
    private final Map<Class<?>, f<?, ?>> typeConverters = new HashMap<>();

    protected void putTypeConverter(Class<?> type, f<?, ?> converter) {
        typeConverters.put(type, converter);
    }

    @SuppressWarnings("rawtypes")
    public f getTypeConverterForClass(Class<?> type) {
        return typeConverters.get(type);
    }
}
