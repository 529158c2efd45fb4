// Stand-in for DBFlow's Delete: empties whole tables.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;

public class Delete {

    /** Deletes every row of each table. */
    public static void tables(Class<?>... tables) {
        for (Class<?> table : tables) {
            FlowManager.getModelAdapter(table).getDatabaseDefinition().getDatabase().execSQL("DELETE FROM " + FlowManager.getTableName(table));
        }
    }
}
