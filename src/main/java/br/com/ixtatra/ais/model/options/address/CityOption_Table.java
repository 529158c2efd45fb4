/*
 * Maps CityOption objects to rows of the `CityOption` table, which holds an id, a state_id
 * reference into StateOption and a name. Writes bind the id the model already carries together
 * with the other columns, because id is a plain primary key, not an autoincrement one. The state
 * field is stored as only the referenced state's id. On reading, loadFromCursor runs a separate
 * query to load the full StateOption for that id.
 */
package br.com.ixtatra.ais.model.options.address;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class CityOption_Table extends ModelAdapter<CityOption> {
    public static final Property<Long> id;
    public static final Property<Long> state_id;
    public static final Property<String> name;
    /**
     * The three columns in table order, returned by getAllColumnProperties.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES;

    static {
        id = new Property<Long>(CityOption.class, "id");
        state_id = new Property<Long>(CityOption.class, "state_id");
        name = new Property<String>(CityOption.class, "name");
        ALL_COLUMN_PROPERTIES = new IProperty[]{CityOption_Table.id, CityOption_Table.state_id, CityOption_Table.name};
    }

    public CityOption_Table(final DatabaseHolder database, final DatabaseDefinition databaseHolder) {
        super(databaseHolder);
    }

    @Override
    public final String getCreationQuery() {
        // The referenced table name comes from FlowManager when this string is built. NO ACTION
        // means updating or deleting a state does not cascade to its cities.
        return "CREATE TABLE IF NOT EXISTS `CityOption`(`id` INTEGER,`state_id` INTEGER,`name` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`state_id`) REFERENCES " + FlowManager.getTableName(StateOption.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    @Override
    public final void bindToInsertStatement(final DatabaseStatement statement, final CityOption model, final int start) {
        // The id is bound as given, so a model left at 0 is inserted with id 0 rather than a
        // generated key.
        statement.bindLong(start + 1, model.id);
        if (model.state != null) {
            // Only the state's id is written here; the StateOption row itself is not saved by this
            // method.
            statement.bindLong(start + 2, model.state.id);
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
    public final void bindToInsertValues(final ContentValues contentValues, final CityOption model) {
        contentValues.put("`id`", model.id);
        if (model.state != null) {
            contentValues.put("`state_id`", model.state.id);
        } else {
            contentValues.putNull("state_id");
        }
        contentValues.put("`name`", (model.name != null) ? model.name : null);
    }

    @Override
    public final void bindToStatement(final DatabaseStatement statement, final CityOption model) {
        // Start 0 puts id, state_id and name at positions 1 to 3, the placeholder order of
        // getCompiledStatementQuery.
        this.bindToInsertStatement(statement, model, 0);
    }

    @Override
    public final boolean exists(final CityOption model, final DatabaseWrapper db) {
        // There is no id guard, since 0 is a usable key in this table, so the count query runs for
        // every model.
        return SQLite.selectCountOf().from(CityOption.class).where(this.getPrimaryConditionClause(model)).hasData(db);
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return CityOption_Table.ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `CityOption`(`id`,`state_id`,`name`) VALUES (?,?,?)";
    }

    @Override
    public final Class<CityOption> getModelClass() {
        return CityOption.class;
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(final CityOption model) {
        final OperatorGroup clause = OperatorGroup.clause();
        // The id column alone identifies a row.
        clause.and(CityOption_Table.id.eq(model.id));
        return clause;
    }

    @Override
    public final Property getProperty(final String s) {
        // After quoteIfNeeded, both name and `name` reach the quoted case labels; any other column
        // name throws.
        final String s2 = QueryBuilder.quoteIfNeeded(s);
        switch (s2) {
            case "`id`": {
                return CityOption_Table.id;
            }
            case "`state_id`": {
                return CityOption_Table.state_id;
            }
            case "`name`": {
                return CityOption_Table.name;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final String getTableName() {
        return "`CityOption`";
    }

    @Override
    public final void loadFromCursor(final Cursor cursor, final CityOption model) {
        final int columnIndex = cursor.getColumnIndex("id");
        // A missing or NULL id column reads as 0.
        model.id = ((columnIndex != -1 && !cursor.isNull(columnIndex)) ? cursor.getLong(columnIndex) : 0L);
        final int columnIndex2 = cursor.getColumnIndex("state_id");
        if (columnIndex2 != -1 && !cursor.isNull(columnIndex2)) {
            // This costs one extra SELECT per loaded city. If no StateOption has that id,
            // querySingle yields null, so state ends up null just as for a NULL state_id.
            model.state = SQLite.select().from(StateOption.class).where(new SQLOperator[0]).and(StateOption_Table.id.eq(cursor.getLong(columnIndex2))).querySingle();
        } else {
            model.state = null;
        }
        final int columnIndex3 = cursor.getColumnIndex("name");
        if (columnIndex3 != -1 && !cursor.isNull(columnIndex3)) {
            model.name = cursor.getString(columnIndex3);
        } else {
            model.name = null;
        }
    }

    @Override
    public final CityOption newInstance() {
        return new CityOption();
    }
}
