// Stand-in for DBFlow's OperatorGroup: conditions joined by AND/OR, in parentheses.
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

public class OperatorGroup implements SQLOperator {

    private final List<String> connectors = new ArrayList<>();
    private final List<SQLOperator> operators = new ArrayList<>();

    protected OperatorGroup() {
    }

    public static OperatorGroup clause() {
        return new OperatorGroup();
    }

    public static OperatorGroup clause(SQLOperator... conditions) {
        OperatorGroup group = clause();
        for (SQLOperator condition : conditions) {
            group.and(condition);
        }
        return group;
    }

    public OperatorGroup and(SQLOperator operator) {
        return add(" AND ", operator);
    }

    public OperatorGroup or(SQLOperator operator) {
        return add(" OR ", operator);
    }

    private OperatorGroup add(String connector, SQLOperator operator) {
        connectors.add(connector);
        operators.add(operator);
        return this;
    }

    boolean isEmpty() {
        return operators.isEmpty();
    }

    @Override
    public void appendTo(StringBuilder sql, List<Object> args) {
        sql.append('(');
        for (int i = 0; i < operators.size(); i++) {
            sql.append(i > 0 ? connectors.get(i) : "");
            operators.get(i).appendTo(sql, args);
        }
        sql.append(')');
    }
}
