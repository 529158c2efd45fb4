// Stand-in for DBFlow's ModelAdapter under its obfuscated name (com.raizlabs.android.dbflow.g.g): the generated adapters extend it and override its methods with the obfuscated statement and wrapper types.
package com.raizlabs.android.dbflow.g;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.g.b.f;
import com.raizlabs.android.dbflow.g.b.h;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public abstract class g<T extends b_2> extends ModelAdapter<T> {

    public g(DatabaseDefinition database) {
        super(database);
    }

    public abstract void bindToInsertStatement(f statement, T model, int start);

    public abstract void bindToStatement(f statement, T model);

    public boolean exists(T model, h wrapper) {
        return super.exists(model, wrapper);
    }

    public void saveForeignKeys(T model, h wrapper) {
        super.saveForeignKeys(model, wrapper);
    }

    public boolean save(T model, h wrapper) {
        return super.save(model, wrapper);
    }

    public long insert(T model, h wrapper) {
        return super.insert(model, wrapper);
    }

    public boolean update(T model, h wrapper) {
        return super.update(model, wrapper);
    }

    public boolean delete(T model, h wrapper) {
        return super.delete(model, wrapper);
    }

    // Every call by the real names goes on to the adapter's own methods above.

    private static f statement(DatabaseStatement statement) {
        return statement instanceof f ? (f) statement : new f() {
            public void bindNull(int index) {
                statement.bindNull(index);
            }

            public void bindString(int index, String value) {
                statement.bindString(index, value);
            }

            public void bindLong(int index, long value) {
                statement.bindLong(index, value);
            }

            public void bindDouble(int index, double value) {
                statement.bindDouble(index, value);
            }
        };
    }

    private static h wrapper(DatabaseWrapper wrapper) {
        return wrapper instanceof h ? (h) wrapper : wrapper::getDatabase;
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, T model, int start) {
        bindToInsertStatement(statement(statement), model, start);
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, T model) {
        bindToStatement(statement(statement), model);
    }

    @Override
    public final boolean exists(T model, DatabaseWrapper wrapper) {
        return exists(model, wrapper(wrapper));
    }

    @Override
    public final void saveForeignKeys(T model, DatabaseWrapper wrapper) {
        saveForeignKeys(model, wrapper(wrapper));
    }

    @Override
    public final boolean save(T model, DatabaseWrapper wrapper) {
        return save(model, wrapper(wrapper));
    }

    @Override
    public final long insert(T model, DatabaseWrapper wrapper) {
        return insert(model, wrapper(wrapper));
    }

    @Override
    public final boolean update(T model, DatabaseWrapper wrapper) {
        return update(model, wrapper(wrapper));
    }

    @Override
    public final boolean delete(T model, DatabaseWrapper wrapper) {
        return delete(model, wrapper(wrapper));
    }
}
