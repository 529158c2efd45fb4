// Stand-in for DBFlow's ITransaction.
package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.g.b.a.c;
import com.raizlabs.android.dbflow.g.b.h;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public interface ITransaction extends c {

    void execute(DatabaseWrapper databaseWrapper);

    @Override
    default void execute(h databaseWrapper) {
        execute((DatabaseWrapper) databaseWrapper);
    }
}
