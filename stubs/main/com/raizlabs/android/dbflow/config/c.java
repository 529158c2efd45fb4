// Stand-in for DBFlow's DatabaseDefinition under its obfuscated name (com.raizlabs.android.dbflow.config.c), the one the generated databases extend.
package com.raizlabs.android.dbflow.config;

public abstract class c extends DatabaseDefinition {

    protected c(DatabaseHolder holder, Class<?> database, String name, int version) {
        super(holder, database, name, version);
    }
}
