// Stand-in for DBFlow's Delete under its obfuscated name (com.raizlabs.android.dbflow.f.a.g).
package com.raizlabs.android.dbflow.f.a;

import com.raizlabs.android.dbflow.config.FlowManager;

public class g {

    /** Deletes every row of each table. */
    public static void a(Class<?>... tables) {
        for (Class<?> table : tables) {
            FlowManager.g(table).getDatabaseDefinition().getDatabase().execSQL("DELETE FROM " + FlowManager.a(table));
        }
    }
}
