// Stand-in for DBFlow's From/Where: the rest of a SELECT (joins, conditions, grouping, order, limit) and its results.
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;
import android.text.TextUtils;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.f.a.a.a_2;
import com.raizlabs.android.dbflow.f.a.k;
import com.raizlabs.android.dbflow.f.a.p;
import com.raizlabs.android.dbflow.f.a.q;
import com.raizlabs.android.dbflow.g.b.h;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Where<T> {

    private final Select select;
    private final Class<T> table;
    private final List<k<T>> joins = new ArrayList<>();
    private final OperatorGroup conditions = OperatorGroup.clause();
    private final List<Object> groupBy = new ArrayList<>();
    private final List<Object> orderBy = new ArrayList<>();
    private int limit = -1;

    Where(Select select, Class<T> table) {
        this.select = select;
        this.table = table;
    }

    /** INNER JOIN */
    public <J> k<T> a(Class<J> joined) {
        return a(joined, k.a_2.INNER);
    }

    /** LEFT OUTER JOIN */
    public <J> k<T> b(Class<J> joined) {
        return a(joined, k.a_2.LEFT_OUTER);
    }

    public <J> k<T> a(Class<J> joined, k.a_2 type) {
        k<T> join = new k<>(this, type, joined);
        joins.add(join);
        return join;
    }

    public Where<T> a() {
        return this;
    }

    /** AND each condition */
    public Where<T> a(q... operators) {
        return where(operators);
    }

    public Where<T> where(SQLOperator... operators) {
        for (SQLOperator operator : operators) {
            conditions.and(operator);
        }
        return this;
    }

    public Where<T> and(SQLOperator operator) {
        conditions.and(operator);
        return this;
    }

    /** OR */
    public Where<T> b(q operator) {
        conditions.add(" OR ", operator);
        return this;
    }

    /** GROUP BY */
    public Where<T> a(a_2... columns) {
        groupBy.addAll(Arrays.asList(columns));
        return this;
    }

    /** ORDER BY */
    public Where<T> a(a_2 column, boolean ascending) {
        orderBy.add(column + (ascending ? " ASC" : " DESC"));
        return this;
    }

    public Where<T> a(p order) {
        orderBy.add(order);
        return this;
    }

    /** LIMIT */
    public Where<T> a(int count) {
        limit = count;
        return this;
    }

    private String sql(String select, int limit, List<Object> args) {
        StringBuilder sql = new StringBuilder(select).append(" FROM ").append(FlowManager.a(table));
        for (k<T> join : joins) {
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

    private h database() {
        return FlowManager.g(table).getDatabaseDefinition();
    }

    private List<T> query(h wrapper, int limit) {
        List<Object> args = new ArrayList<>();
        String sql = sql(select.toString(), limit, args);
        ModelAdapter<T> adapter = FlowManager.h(table);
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

    public List<T> a(h wrapper) {
        return query(wrapper, limit);
    }

    public List<T> d() {
        return a(database());
    }

    /** The first row, or null */
    public T e() {
        List<T> models = query(database(), 1);
        return models.isEmpty() ? null : models.get(0);
    }

    public T querySingle() {
        return e();
    }

    /** Runs on the main thread after the caller's current work; see {@link com.raizlabs.android.dbflow.f.c.a}. */
    public com.raizlabs.android.dbflow.f.c.a_2<T> f() {
        return new com.raizlabs.android.dbflow.f.c.a_2<>(this);
    }

    private long count(h wrapper) {
        List<Object> args = new ArrayList<>();
        return wrapper.queryLong(sql("SELECT COUNT(*)", limit, args), args);
    }

    public long h() {
        return count(database());
    }

    public boolean c(h wrapper) {
        return count(wrapper) > 0;
    }

    public boolean hasData(DatabaseWrapper wrapper) {
        return c(wrapper);
    }
}
