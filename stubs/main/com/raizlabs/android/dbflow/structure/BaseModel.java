// Stand-in for DBFlow's BaseModel: a row that saves itself through its table's adapter.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.g.b_2;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

@SuppressWarnings("unchecked")
public class BaseModel implements Model, b_2 {

    private ModelAdapter<BaseModel> table() {
        return FlowManager.getModelAdapter((Class<BaseModel>) getClass());
    }

    @Override
    public boolean save() {
        return table().save(this);
    }

    @Override
    public boolean save(DatabaseWrapper wrapper) {
        return table().save(this, wrapper);
    }

    @Override
    public long insert() {
        return table().insert(this);
    }

    @Override
    public long insert(DatabaseWrapper wrapper) {
        return table().insert(this, wrapper);
    }

    @Override
    public boolean update() {
        return table().update(this);
    }

    @Override
    public boolean update(DatabaseWrapper wrapper) {
        return table().update(this, wrapper);
    }

    @Override
    public boolean delete() {
        return table().delete(this);
    }

    @Override
    public boolean delete(DatabaseWrapper wrapper) {
        return table().delete(this, wrapper);
    }

    @Override
    public void load() {
        table().load(this, table().getDatabaseDefinition());
    }

    @Override
    public void load(DatabaseWrapper wrapper) {
        table().load(this, wrapper);
    }
}
