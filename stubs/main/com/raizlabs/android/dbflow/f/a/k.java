// Stand-in for DBFlow's Join under its obfuscated name (com.raizlabs.android.dbflow.f.a.k).
package com.raizlabs.android.dbflow.f.a;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.Where;

import java.util.List;

public class k<T> {

    public enum a_2 {
        INNER, LEFT_OUTER
    }

    private final Where<T> from;
    private final a_2 type;
    private final Class<?> table;
    private final OperatorGroup on = OperatorGroup.clause();

    public k(Where<T> from, a_2 type, Class<?> table) {
        this.from = from;
        this.type = type;
        this.table = table;
    }

    /** ON */
    public Where<T> a(q... conditions) {
        for (q condition : conditions) {
            on.and(condition);
        }
        return from;
    }

    public void appendTo(StringBuilder sql, List<Object> args) {
        sql.append(' ').append(type.name().replace('_', ' ')).append(" JOIN ").append(FlowManager.a(table)).append(" ON ");
        on.appendTo(sql, args);
    }
}
