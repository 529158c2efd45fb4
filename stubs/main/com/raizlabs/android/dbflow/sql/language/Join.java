// Stand-in for DBFlow's Join: a JOIN of another table ON its conditions.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.List;

public class Join<TModel, TFromModel> {

    /**
     * Two kinds only; DBFlow's JoinType also offers CROSS and NATURAL.
     */
    public enum JoinType {
        INNER, LEFT_OUTER
    }

    private final Where<TFromModel> from;
    private final JoinType type;
    private final Class<TModel> table;
    private final OperatorGroup on = OperatorGroup.clause();

    Join(Where<TFromModel> from, JoinType type, Class<TModel> table) {
        this.from = from;
        this.type = type;
        this.table = table;
    }

    public Where<TFromModel> on(SQLOperator... onConditions) {
        for (SQLOperator condition : onConditions) {
            on.and(condition);
        }
        return from;
    }

    void appendTo(StringBuilder sql, List<Object> args) {
        sql.append(' ').append(type.name().replace('_', ' ')).append(" JOIN ").append(FlowManager.getTableName(table)).append(" ON ");
        on.appendTo(sql, args);
    }

}
