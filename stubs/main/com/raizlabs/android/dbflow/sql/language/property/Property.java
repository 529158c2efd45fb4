// Stand-in for DBFlow's Property: a table column and the conditions on it.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.NameAlias;
import com.raizlabs.android.dbflow.sql.language.Operator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class Property<T> implements IProperty, Cloneable {

    protected final Class<?> table;
    private final String name;
    private boolean withTable;

    public Property(Class<?> table, String columnName) {
        this.table = table;
        this.name = QueryBuilder.quoteIfNeeded(columnName);
    }

    public Property(Class<?> table, NameAlias nameAlias) {
        this(table, nameAlias.toString());
    }

    /** How a value is stored (a converted column overrides it). */
    protected Object dbValue(Object value) {
        return value;
    }

    private Operator compare(String operator, Object value) {
        // The value is passed through dbValue and sent as a ? parameter, while DBFlow's Operator
        // writes it into the SQL text as an escaped literal.
        return new Operator(this + operator + "?", dbValue(value));
    }

    public Operator eq(T value) {
        return compare(" = ", value);
    }

    public Operator eq(IProperty property) {
        return new Operator(this + " = " + property);
    }

    public Operator notEq(T value) {
        return compare(" != ", value);
    }

    public Operator lessThan(T value) {
        return compare(" < ", value);
    }

    public Operator like(String value) {
        return compare(" LIKE ", value);
    }

    private Operator in(String operator, Collection<?> values) {
        List<Object> args = new ArrayList<>();
        for (Object value : values) {
            args.add(dbValue(value));
        }
        return new Operator(this + operator + "(" + String.join(",", Collections.nCopies(args.size(), "?")) + ")", args.toArray());
    }

    @SuppressWarnings("unchecked")
    public Operator in(T firstValue, T... values) {
        List<T> all = new ArrayList<>(Collections.singletonList(firstValue));
        all.addAll(Arrays.asList(values));
        return in(" IN ", all);
    }

    public Operator notIn(Collection<T> values) {
        return in(" NOT IN ", values);
    }

    public Operator isNull() {
        return new Operator(this + " IS NULL");
    }

    public Operator isNotNull() {
        return new Operator(this + " IS NOT NULL");
    }

    /** The column named with its table. */
    @SuppressWarnings("unchecked")
    public Property<T> withTable() {
        try {
            Property<T> property = (Property<T>) clone();
            property.withTable = true;
            return property;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        return withTable ? FlowManager.getTableName(table) + "." + name : name;
    }

    // The obfuscated names the generated adapters still call.

    /** eq */
    public Operator a(T value) {
        return eq(value);
    }

    /** eq */
    public Operator a(IProperty property) {
        return eq(property);
    }

    /** withTable */
    public Property<T> d() {
        return withTable();
    }
}
