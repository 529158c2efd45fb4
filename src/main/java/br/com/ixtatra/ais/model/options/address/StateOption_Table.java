/*
 * Maps StateOption objects to rows of the `StateOption` table, with columns id, initials and name.
 * Both write paths bind all three columns using the id the model carries, since the table has a
 * plain primary key and no autoincrement. Null text fields are written as SQL NULL. loadFromCursor
 * copies a row back into an instance made by newInstance. CityOption rows point at this table
 * through their state_id foreign key.
 */
package br.com.ixtatra.ais.model.options.address;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class StateOption_Table extends ModelAdapter<StateOption> {
    public static final Property<Long> id;
    public static final Property<String> initials;
    public static final Property<String> name;
    /**
     * The three columns in table order, returned by getAllColumnProperties.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES;

    static {
        id = new Property<Long>(StateOption.class, "id");
        initials = new Property<String>(StateOption.class, "initials");
        name = new Property<String>(StateOption.class, "name");
        ALL_COLUMN_PROPERTIES = new IProperty[]{StateOption_Table.id, StateOption_Table.initials, StateOption_Table.name};
    }

    public StateOption_Table(final DatabaseHolder database, final DatabaseDefinition databaseHolder) {
        super(databaseHolder);
    }

    @Override
    public final String getCreationQuery() {
        // This table has no foreign keys of its own; CityOption's state_id references its id
        // column.
        return "CREATE TABLE IF NOT EXISTS `StateOption`(`id` INTEGER,`initials` TEXT,`name` TEXT, PRIMARY KEY(`id`));";
    }

    @Override
    public final void bindToInsertStatement(final DatabaseStatement statement, final StateOption model, final int start) {
        // The id is bound unconditionally, so a model never given an id is inserted with key 0.
        statement.bindLong(start + 1, model.id);
        // A null initials or name binds SQL NULL, keeping positions 2 and 3 fixed.
        if (model.initials != null) {
            statement.bindString(start + 2, model.initials);
        } else {
            statement.bindNull(start + 2);
        }
        if (model.name != null) {
            statement.bindString(start + 3, model.name);
        } else {
            statement.bindNull(start + 3);
        }
    }

    @Override
    public final void bindToInsertValues(final ContentValues contentValues, final StateOption model) {
        // Keys are backtick-quoted column names, the same quoted form getProperty matches.
        contentValues.put("`id`", model.id);
        contentValues.put("`initials`", (model.initials != null) ? model.initials : null);
        contentValues.put("`name`", (model.name != null) ? model.name : null);
    }

    @Override
    public final void bindToStatement(final DatabaseStatement statement, final StateOption model) {
        // Start 0 gives positions 1 to 3, matching the three placeholders of
        // getCompiledStatementQuery.
        this.bindToInsertStatement(statement, model, 0);
    }

    @Override
    public final boolean exists(final StateOption model, final DatabaseWrapper db) {
        // The count query runs for every id, 0 included, because ids come from the caller, not
        // from SQLite.
        return SQLite.selectCountOf().from(StateOption.class).where(this.getPrimaryConditionClause(model)).hasData(db);
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return StateOption_Table.ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `StateOption`(`id`,`initials`,`name`) VALUES (?,?,?)";
    }

    @Override
    public final Class<StateOption> getModelClass() {
        return StateOption.class;
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(final StateOption model) {
        final OperatorGroup clause = OperatorGroup.clause();
        // Equality on id is the whole primary condition.
        clause.and(StateOption_Table.id.eq(model.id));
        return clause;
    }

    @Override
    public final Property getProperty(final String s) {
        // quoteIfNeeded lets callers pass initials or `initials`; any other name throws
        // IllegalArgumentException.
        final String s2 = QueryBuilder.quoteIfNeeded(s);
        switch (s2) {
            case "`id`": {
                return StateOption_Table.id;
            }
            case "`initials`": {
                return StateOption_Table.initials;
            }
            case "`name`": {
                return StateOption_Table.name;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final String getTableName() {
        return "`StateOption`";
    }

    @Override
    public final void loadFromCursor(final Cursor cursor, final StateOption model) {
        final int columnIndex = cursor.getColumnIndex("id");
        // A missing or NULL id column gives 0.
        model.id = ((columnIndex != -1 && !cursor.isNull(columnIndex)) ? cursor.getLong(columnIndex) : 0L);
        final int columnIndex2 = cursor.getColumnIndex("initials");
        // Columns are found by name, so a cursor lacking initials or name leaves that field null
        // instead of throwing.
        if (columnIndex2 != -1 && !cursor.isNull(columnIndex2)) {
            model.initials = cursor.getString(columnIndex2);
        } else {
            model.initials = null;
        }
        final int columnIndex3 = cursor.getColumnIndex("name");
        if (columnIndex3 != -1 && !cursor.isNull(columnIndex3)) {
            model.name = cursor.getString(columnIndex3);
        } else {
            model.name = null;
        }
    }

    @Override
    public final StateOption newInstance() {
        return new StateOption();
    }
}
