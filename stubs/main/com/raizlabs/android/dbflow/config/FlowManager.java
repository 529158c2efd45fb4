// Stand-in for DBFlow's FlowManager: the registry of databases, table adapters and the app context.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class FlowManager {

    private static Context context;
    private static DatabaseHolder holder;

    /** Called once at start (the app's Application); the holder has registered every database and table. */
    public static void init(Context appContext, DatabaseHolder databaseHolder) {
        context = appContext.getApplicationContext();
        holder = databaseHolder;
    }

    public static Context getContext() {
        return context;
    }

    public static DatabaseDefinition getDatabase(Class<?> databaseClass) {
        // An unregistered class gives null in this stub; DBFlow throws instead.
        return holder.databases.get(databaseClass);
    }

    @SuppressWarnings("unchecked")
    public static <T> ModelAdapter<T> getModelAdapter(Class<T> modelClass) {
        ModelAdapter<T> adapter = (ModelAdapter<T>) holder.adapters.get(modelClass);
        if (adapter == null) {
            throw new IllegalArgumentException("No table registered for " + modelClass);
        }
        return adapter;
    }

    public static String getTableName(Class<?> table) {
        return getModelAdapter(table).getTableName();
    }

    // The obfuscated names the generated adapters call.

    /** getInstanceAdapter, cast by the generated adapters to their own class */
    @SuppressWarnings("rawtypes")
    public static ModelAdapter g(Class<?> modelClass) {
        return getModelAdapter(modelClass);
    }

    /** getModelAdapter */
    public static <T> ModelAdapter<T> h(Class<T> modelClass) {
        return getModelAdapter(modelClass);
    }

    /** getTableName */
    public static String a(Class<?> table) {
        return getTableName(table);
    }
}
