// Stand-in for DBFlow's From/Where: the rest of a SELECT (joins, conditions, grouping, order, limit) and its results.
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;
import android.text.TextUtils;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.queriable.AsyncQuery;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Condition values are bound as ? parameters here, while DBFlow writes them into the SQL text as
 * escaped literals and runs the query with no bind arguments.
 */
public class Where<T> {

    private final Select select;
    private final Class<T> table;
    private final List<Join<?, T>> joins = new ArrayList<>();
    private final OperatorGroup conditions = OperatorGroup.clause();
    private final List<Object> groupBy = new ArrayList<>();
    private final List<Object> orderBy = new ArrayList<>();
    private int limit = -1;

    Where(Select select, Class<T> table) {
        this.select = select;
        this.table = table;
    }

    public <J> Join<J, T> innerJoin(Class<J> table) {
        return join(table, Join.JoinType.INNER);
    }

    public <J> Join<J, T> leftOuterJoin(Class<J> table) {
        return join(table, Join.JoinType.LEFT_OUTER);
    }

    public <J> Join<J, T> join(Class<J> table, Join.JoinType type) {
        Join<J, T> join = new Join<>(this, type, table);
        joins.add(join);
        return join;
    }

    /** AND each condition */
    public Where<T> where(SQLOperator... conditions) {
        for (SQLOperator condition : conditions) {
            this.conditions.and(condition);
        }
        return this;
    }

    public Where<T> and(SQLOperator condition) {
        conditions.and(condition);
        return this;
    }

    public Where<T> or(SQLOperator condition) {
        conditions.or(condition);
        return this;
    }

    public Where<T> groupBy(IProperty... properties) {
        groupBy.addAll(Arrays.asList(properties));
        return this;
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        orderBy.add(property + (ascending ? " ASC" : " DESC"));
        return this;
    }

    public Where<T> orderBy(OrderBy order) {
        orderBy.add(order);
        return this;
    }

    public Where<T> limit(int count) {
        limit = count;
        return this;
    }

    private String sql(String select, int limit, List<Object> args) {
        StringBuilder sql = new StringBuilder(select).append(" FROM ").append(FlowManager.getTableName(table));
        for (Join<?, T> join : joins) {
            join.appendTo(sql, args);
        }
        if (!conditions.isEmpty()) {
            sql.append(" WHERE ");
            conditions.appendTo(sql, args);
        }
        sql.append(groupBy.isEmpty() ? "" : " GROUP BY " + TextUtils.join(",", groupBy));
        sql.append(orderBy.isEmpty() ? "" : " ORDER BY " + TextUtils.join(",", orderBy));
        return limit < 0 ? sql.toString() : sql.append(" LIMIT ").append(limit).toString();
    }

    private DatabaseWrapper database() {
        return FlowManager.getModelAdapter(table).getDatabaseDefinition();
    }

    private List<T> query(DatabaseWrapper wrapper, int limit) {
        List<Object> args = new ArrayList<>();
        String sql = sql(select.toString(), limit, args);
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        List<T> models = new ArrayList<>();
        try (Cursor cursor = wrapper.query(sql, args)) {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        }
        return models;
    }

    public List<T> queryList(DatabaseWrapper wrapper) {
        return query(wrapper, limit);
    }

    public List<T> queryList() {
        return queryList(database());
    }

    /** The first row, or null */
    public T querySingle() {
        List<T> models = query(database(), 1);
        return models.isEmpty() ? null : models.get(0);
    }

    /** Runs on the main thread after the caller's current work; see {@link AsyncQuery}. */
    public AsyncQuery<T> async() {
        return new AsyncQuery<>(this);
    }

    private long count(DatabaseWrapper wrapper) {
        List<Object> args = new ArrayList<>();
        return wrapper.queryLong(sql("SELECT COUNT(*)", limit, args), args);
    }

    public long count() {
        return count(database());
    }

    public boolean hasData(DatabaseWrapper wrapper) {
        return count(wrapper) > 0;
    }

    // The obfuscated names the generated adapters still call.

    /** where() */
    public Where<T> a() {
        return this;
    }

    /** where, then and */
    public Where<T> a(SQLOperator... conditions) {
        return where(conditions);
    }

    /** querySingle */
    public T e() {
        return querySingle();
    }

    /** hasData */
    public boolean c(DatabaseWrapper wrapper) {
        return hasData(wrapper);
    }
}
