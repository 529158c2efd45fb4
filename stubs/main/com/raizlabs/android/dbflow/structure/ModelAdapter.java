// Stand-in for DBFlow's ModelAdapter: a table's SQL and its save, insert, update, delete and load of one model.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class ModelAdapter<T> {

    private final DatabaseDefinition database;

    public ModelAdapter(DatabaseDefinition database) {
        this.database = database;
    }

    public DatabaseDefinition getDatabaseDefinition() {
        return database;
    }

    public abstract T newInstance();

    public abstract Property getProperty(String columnName);

    public abstract IProperty[] getAllColumnProperties();

    public abstract void loadFromCursor(Cursor cursor, T model);

    public abstract void bindToInsertValues(ContentValues values, T model);

    /** Binds the columns of the insert query from position start + 1. */
    public abstract void bindToInsertStatement(DatabaseStatement statement, T model, int start);

    /** Binds every column of the compiled query, the auto-increment id included. */
    public abstract void bindToStatement(DatabaseStatement statement, T model);

    // What a table may leave out is worked out from its columns.

    @SuppressWarnings("unchecked")
    public Class<T> getModelClass() {
        // Builds a throwaway model on every call just to read its class, while DBFlow's generated
        // adapter returns the class directly without creating a model.
        return (Class<T>) newInstance().getClass();
    }

    public String getTableName() {
        return QueryBuilder.quoteIfNeeded(getModelClass().getSimpleName());
    }

    public String getAutoIncrementingColumnName() {
        return null;
    }

    public Number getAutoIncrementingId(T model) {
        return null;
    }

    /** A table without an auto-increment id has nothing to set. */
    public void updateAutoIncrement(T model, Number id) {
    }

    public void bindToContentValues(ContentValues values, T model) {
        bindToInsertValues(values, model);
    }

    private boolean isAutoIncrement(IProperty column) {
        String name = getAutoIncrementingColumnName();
        return name != null && column.toString().equals(QueryBuilder.quoteIfNeeded(name));
    }

    public String getCreationQuery() {
        StringBuilder columns = new StringBuilder();
        for (IProperty column : getAllColumnProperties()) {
            columns.append(columns.length() > 0 ? "," : "").append(column).append(isAutoIncrement(column) ? " INTEGER PRIMARY KEY AUTOINCREMENT" : "");
        }
        return "CREATE TABLE IF NOT EXISTS " + getTableName() + "(" + columns + ");";
    }

    private String insertQuery(boolean withId) {
        StringBuilder columns = new StringBuilder();
        StringBuilder values = new StringBuilder();
        for (IProperty column : getAllColumnProperties()) {
            if (withId || !isAutoIncrement(column)) {
                columns.append(columns.length() > 0 ? "," : "").append(column);
                values.append(values.length() > 0 ? ",?" : "?");
            }
        }
        return "INSERT INTO " + getTableName() + "(" + columns + ") VALUES (" + values + ")";
    }

    public String getCompiledStatementQuery() {
        return insertQuery(true);
    }

    public String getInsertStatementQuery() {
        return getAutoIncrementingColumnName() == null ? getCompiledStatementQuery() : insertQuery(false);
    }

    @SuppressWarnings("unchecked")
    public OperatorGroup getPrimaryConditionClause(T model) {
        return OperatorGroup.clause().and(getProperty(getAutoIncrementingColumnName()).eq(getAutoIncrementingId(model)));
    }

    public boolean exists(T model, DatabaseWrapper wrapper) {
        Number id = getAutoIncrementingId(model);
        return (id == null || id.longValue() > 0)
                && SQLite.selectCountOf().from(getModelClass()).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    /** Saves the rows this model refers to, before its own row is written. */
    public void saveForeignKeys(T model, DatabaseWrapper wrapper) {
    }

    private String byPrimaryKey(String statement, T model, List<Object> args) {
        StringBuilder sql = new StringBuilder(statement).append(" WHERE ");
        getPrimaryConditionClause(model).appendTo(sql, args);
        return sql.toString();
    }

    /** Inserts the row; a model with no id yet gets the one the database assigns. */
    private long insertRow(T model, DatabaseWrapper wrapper) {
        saveForeignKeys(model, wrapper);
        Number id = getAutoIncrementingId(model);
        boolean withId = id != null && id.longValue() > 0;
        try (SQLiteStatement statement = wrapper.getDatabase().compileStatement(withId ? getCompiledStatementQuery() : getInsertStatementQuery())) {
            DatabaseStatement bindings = new DatabaseStatement() {
                public void bindNull(int index) {
                    statement.bindNull(index);
                }

                public void bindString(int index, String value) {
                    statement.bindString(index, value);
                }

                public void bindLong(int index, long value) {
                    statement.bindLong(index, value);
                }

                public void bindDouble(int index, double value) {
                    statement.bindDouble(index, value);
                }
            };
            if (withId) {
                bindToStatement(bindings, model);
            } else {
                bindToInsertStatement(bindings, model, 0);
            }
            // No change notification goes out after this insert, or after the update and delete
            // below, while DBFlow's saver notifies model-change listeners after each of them.
            long rowId = statement.executeInsert();
            if (rowId > -1) {
                updateAutoIncrement(model, rowId);
            }
            return rowId;
        }
    }

    private boolean updateRow(T model, DatabaseWrapper wrapper) {
        saveForeignKeys(model, wrapper);
        ContentValues values = new ContentValues();
        bindToContentValues(values, model);
        List<Object> args = new ArrayList<>();
        StringBuilder sql = new StringBuilder("UPDATE ").append(getTableName()).append(" SET ");
        for (String column : values.keySet()) {
            sql.append(args.isEmpty() ? "" : ",").append(QueryBuilder.quoteIfNeeded(column)).append("=?");
            args.add(values.get(column));
        }
        return wrapper.execute(byPrimaryKey(sql.toString(), model, args), args) > 0;
    }

    public boolean save(T model) {
        return save(model, database);
    }

    /** Updates the row when it exists, else inserts it. */
    public boolean save(T model, DatabaseWrapper wrapper) {
        // If the row exists but the update changes no row, this returns false and inserts nothing,
        // while DBFlow's saver then falls back to an insert.
        return exists(model, wrapper) ? updateRow(model, wrapper) : insertRow(model, wrapper) > -1;
    }

    public long insert(T model) {
        return insert(model, database);
    }

    public long insert(T model, DatabaseWrapper wrapper) {
        return insertRow(model, wrapper);
    }

    public boolean update(T model) {
        return update(model, database);
    }

    public boolean update(T model, DatabaseWrapper wrapper) {
        return updateRow(model, wrapper);
    }

    public boolean delete(T model) {
        return delete(model, database);
    }

    public boolean delete(T model, DatabaseWrapper wrapper) {
        List<Object> args = new ArrayList<>();
        // The model's auto-increment id is left as it was after the delete, while DBFlow's delete
        // sets it back to 0.
        return wrapper.execute(byPrimaryKey("DELETE FROM " + getTableName(), model, args), args) > 0;
    }

    /** Reads the model's fields again from its row. */
    public void load(T model, DatabaseWrapper wrapper) {
        List<Object> args = new ArrayList<>();
        try (Cursor cursor = wrapper.query(byPrimaryKey("SELECT * FROM " + getTableName(), model, args), args)) {
            if (cursor.moveToFirst()) {
                loadFromCursor(cursor, model);
            }
        }
    }

    public void saveAll(Collection<T> models) {
        for (T model : models) {
            save(model);
        }
    }

    public void saveAll(Collection<T> models, DatabaseWrapper wrapper) {
        for (T model : models) {
            save(model, wrapper);
        }
    }

    public void insertAll(Collection<T> models) {
        insertAll(models, database);
    }

    public void insertAll(Collection<T> models, DatabaseWrapper wrapper) {
        for (T model : models) {
            insert(model, wrapper);
        }
    }

    public void updateAll(Collection<T> models) {
        for (T model : models) {
            update(model);
        }
    }

    public void updateAll(Collection<T> models, DatabaseWrapper wrapper) {
        for (T model : models) {
            update(model, wrapper);
        }
    }

    public void deleteAll(Collection<T> models) {
        for (T model : models) {
            delete(model);
        }
    }

    public void deleteAll(Collection<T> models, DatabaseWrapper wrapper) {
        for (T model : models) {
            delete(model, wrapper);
        }
    }
}
