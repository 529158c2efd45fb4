// Stand-in for DBFlow's Property: a table column and the conditions on it.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.f.a.q;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class Property<T> implements IProperty, Cloneable {

    protected final Class<?> table;
    private final String name;
    private boolean withTable;

    public Property(Class<?> table, String name) {
        this.table = table;
        this.name = QueryBuilder.quoteIfNeeded(name);
    }

    /** How a value is stored (a converted column overrides it). */
    protected Object dbValue(Object value) {
        return value;
    }

    private Operator compare(String operator, Object value) {
        return new Operator(this + operator + "?", dbValue(value));
    }

    /** = value; a String holding % is a pattern: LIKE value */
    public Operator a(T value) {
        return compare(value instanceof String && ((String) value).contains("%") ? " LIKE " : " = ", value);
    }

    public Operator a(IProperty column) {
        return new Operator(this + " = " + column);
    }

    private Operator in(String operator, Collection<?> values) {
        List<Object> args = new ArrayList<>();
        for (Object value : values) {
            args.add(dbValue(value));
        }
        return new Operator(this + operator + "(" + String.join(",", Collections.nCopies(args.size(), "?")) + ")", args.toArray());
    }

    /** NOT IN */
    public Operator a(Collection<T> values) {
        return in(" NOT IN ", values);
    }

    /** IN */
    public Operator a(T first, T[] rest) {
        List<T> values = new ArrayList<>(Collections.singletonList(first));
        Collections.addAll(values, rest);
        return in(" IN ", values);
    }

    /** != */
    public q b(T value) {
        return compare(" != ", value);
    }

    /** < */
    public Operator c(T value) {
        return compare(" < ", value);
    }

    /** The column named with its table. */
    @SuppressWarnings("unchecked")
    public Property<T> d() {
        try {
            Property<T> property = (Property<T>) clone();
            property.withTable = true;
            return property;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public Operator e() {
        return new Operator(this + " IS NULL");
    }

    public Operator f() {
        return new Operator(this + " IS NOT NULL");
    }

    public SQLOperator eq(T value) {
        return compare(" = ", value);
    }

    @Override
    public String toString() {
        return withTable ? FlowManager.a(table) + "." + name : name;
    }
}
