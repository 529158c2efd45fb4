// Stand-in for DBFlow's BaseModel under its obfuscated name (com.raizlabs.android.dbflow.g.b_2): a row that saves itself through its table.
package com.raizlabs.android.dbflow.g;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.g.b.h;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

@SuppressWarnings("unchecked")
public class b_2 {

    private ModelAdapter<b_2> table() {
        return FlowManager.g(getClass());
    }

    public boolean save() {
        return table().save(this);
    }

    public boolean save(h wrapper) {
        return table().save(this, wrapper);
    }

    public long insert() {
        return table().insert(this);
    }

    public long insert(h wrapper) {
        return table().insert(this, wrapper);
    }

    public boolean update() {
        return table().update(this);
    }

    public boolean update(h wrapper) {
        return table().update(this, wrapper);
    }

    public boolean delete() {
        return table().delete(this);
    }

    public boolean delete(h wrapper) {
        return table().delete(this, wrapper);
    }

    public void load() {
        table().load(this, table().getDatabaseDefinition());
    }

    public void load(h wrapper) {
        table().load(this, wrapper);
    }
}
