package br.com.ixtatra.ais.model;

import br.com.ixtatra.ais.model.options.OptionsDatabase_Database;

import com.raizlabs.android.dbflow.config.d;

import java.util.Date;

/**
 * Registers both databases and the Date converter their tables ask for.
 */
public final class GeneratedDatabaseHolder extends d {

    public GeneratedDatabaseHolder() {
        // Registered before the databases are built, so it is in place when their tables are
        // constructed.
        putTypeConverter(Date.class, new com.raizlabs.android.dbflow.b.d());
        // The objects are not kept here; each is built only for its registrations.
        new AppDatabase_Database(this);
        new OptionsDatabase_Database(this);
    }
}
