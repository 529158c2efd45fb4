// Stand-in for DBFlow's Model: a row that saves, inserts, updates, deletes and loads itself.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public interface Model {

    boolean save();

    boolean save(DatabaseWrapper wrapper);

    long insert();

    long insert(DatabaseWrapper wrapper);

    boolean update();

    boolean update(DatabaseWrapper wrapper);

    boolean delete();

    boolean delete(DatabaseWrapper wrapper);

    void load();

    void load(DatabaseWrapper wrapper);
}
