// Stand-in for DBFlow's Update/Set: UPDATE table SET column = ?, ...
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

public class Update<T> {

    private final Class<T> table;
    private SQLOperator[] assignments = new SQLOperator[0];

    public Update(Class<T> table) {
        this.table = table;
    }

    public Update<T> set(SQLOperator... assignments) {
        this.assignments = assignments;
        return this;
    }

    /** Runs the update on the given database. */
    public void execute(DatabaseWrapper wrapper) {
        // No WHERE here, so every row changes, unlike DBFlow, whose Set takes where().
        StringBuilder sql = new StringBuilder("UPDATE ").append(FlowManager.getTableName(table)).append(" SET ");
        List<Object> args = new ArrayList<>();
        for (int i = 0; i < assignments.length; i++) {
            sql.append(i > 0 ? "," : "");
            assignments[i].appendTo(sql, args);
        }
        wrapper.execute(sql.toString(), args);
    }
}
