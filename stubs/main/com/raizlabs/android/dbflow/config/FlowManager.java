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

    public static c c(Class<?> database) {
        return (c) holder.databases.get(database);
    }

    @SuppressWarnings("rawtypes")
    public static ModelAdapter g(Class<?> model) {
        ModelAdapter adapter = holder.adapters.get(model);
        if (adapter == null) {
            throw new IllegalArgumentException("No table registered for " + model);
        }
        return adapter;
    }

    @SuppressWarnings("unchecked")
    public static <T> ModelAdapter<T> h(Class<T> model) {
        return g(model);
    }

    public static String a(Class<?> model) {
        return g(model).getTableName();
    }

    public static String getTableName(Class<?> model) {
        return a(model);
    }
}
