// Stand-in for DBFlow's Update/Set: UPDATE table SET column = ?, ...
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.f.a.q;
import com.raizlabs.android.dbflow.g.b.h;

import java.util.ArrayList;
import java.util.List;

public class Update<T> {

    private final Class<T> table;
    private q[] assignments = new q[0];

    public Update(Class<T> table) {
        this.table = table;
    }

    /** SET */
    public Update<T> a(q... assignments) {
        this.assignments = assignments;
        return this;
    }

    /** Runs the update on the given database. */
    public void e(h wrapper) {
        StringBuilder sql = new StringBuilder("UPDATE ").append(FlowManager.a(table)).append(" SET ");
        List<Object> args = new ArrayList<>();
        for (int i = 0; i < assignments.length; i++) {
            sql.append(i > 0 ? "," : "");
            assignments[i].appendTo(sql, args);
        }
        wrapper.execute(sql.toString(), args);
    }
}
