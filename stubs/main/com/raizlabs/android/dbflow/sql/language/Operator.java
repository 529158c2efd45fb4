// Stand-in for DBFlow's Operator: one condition on a column, its values passed as ? parameters.
package com.raizlabs.android.dbflow.sql.language;

import java.util.Collections;
import java.util.List;

public class Operator implements SQLOperator {

    private final String sql;
    private final Object[] args;

    public Operator(String sql, Object... args) {
        this.sql = sql;
        this.args = args;
    }

    @Override
    public void appendTo(StringBuilder sql, List<Object> args) {
        sql.append(this.sql);
        // DBFlow writes values into the SQL as escaped literals; here they go as bind arguments.
        Collections.addAll(args, this.args);
    }
}
