/*
 * Declares the DBFlow database's name and version, plus two migrations for it. One migration makes
 * no schema change; instead it writes the same fixed value into two shared-preference sync keys
 * after the migration step. The other adds a TEXT column named fields to the
 * FollowUpCareCompletion table.
 */
package br.com.ixtatra.ais.model.options;

import android.content.Context;
import android.content.SharedPreferences;

import br.com.ixtatra.ais.R;
import br.com.ixtatra.ais.model.FollowUpCareCompletion;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;
import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class OptionsDatabase {

    static final String NAME = "OptionsDatabase";
    static final int VERSION = 3;

    /**
     * migrate is left empty, so all of this migration's effect happens in onPostMigrate.
     */
    public static class MigrationOptions2 extends BaseMigration {

        @Override
        public void migrate(DatabaseWrapper databaseWrapper) {
        }

        @Override
        public void onPostMigrate() {
            // Creating an editor for shared preferences.
            Context context = FlowManager.getContext();

            // The preferences file is named by a string resource and opened private to the app.
            SharedPreferences preferences = context.getSharedPreferences(context.getString(R.string.shared_preferences_key), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();

            /* Store a fixed last sync timestamp for medicines and completions. */
            editor.putLong("PREFS_MEDICINES_LAST_SYNC_KEY", 1517328648669L);
            editor.putLong("PREFS_COMPLETIONS_LAST_SYNC_KEY", 1517328648669L);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, without reporting a failure.
            editor.apply();

            super.onPostMigrate();
        }

    }

    public static class MigrationFollowUpCareCompletion4 extends AlterTableMigration<FollowUpCareCompletion> {

        /**
         * Creates an instance of {@link AlterTableMigration} for the specified {@code table}.
         */
        public MigrationFollowUpCareCompletion4(Class<FollowUpCareCompletion> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // The column is queued in onPreMigrate, before AlterTableMigration runs its ALTER
            // TABLE statements, and existing rows hold NULL in fields.
            addColumn(SQLiteType.TEXT, "fields");
        }
    }
}
