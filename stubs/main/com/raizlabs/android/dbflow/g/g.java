// Stand-in for DBFlow's ModelAdapter under its obfuscated name (com.raizlabs.android.dbflow.g.g).
package com.raizlabs.android.dbflow.g;

import com.raizlabs.android.dbflow.config.c;
import com.raizlabs.android.dbflow.g.b.f;
import com.raizlabs.android.dbflow.g.b.h;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public abstract class g<T extends b_2> extends ModelAdapter<T> {

    public g(c database) {
        super(database);
    }

    public abstract void bindToInsertStatement(f statement, T model, int start);

    public abstract void bindToStatement(f statement, T model);

    public boolean exists(T model, h wrapper) {
        return super.exists(model, (DatabaseWrapper) wrapper);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, T model, int start) {
        bindToInsertStatement((f) statement, model, start);
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, T model) {
        bindToStatement((f) statement, model);
    }

    @Override
    public final boolean exists(T model, DatabaseWrapper wrapper) {
        return exists(model, (h) wrapper);
    }
}
