// Stand-in for DBFlow's AlterTableMigration under its obfuscated name (com.raizlabs.android.dbflow.f.b.a_2).
package com.raizlabs.android.dbflow.f.b;

import com.raizlabs.android.dbflow.f.d_2;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class a_2<T> extends AlterTableMigration<T> {

    public a_2(Class<T> table) {
        super(table);
    }

    public a_2<T> addColumn(d_2 type, String name) {
        add(type.name(), name);
        return this;
    }
}
