/*
 * Maps Medicine objects to and from rows of the SQLite table `Medicine` for DBFlow's ModelAdapter
 * machinery. Static Property objects name the five columns for query building, and getProperty
 * resolves a column name back to one of them. Writing goes through either a ContentValues map or a
 * prepared statement, where bindToContentValues and bindToStatement add the id ahead of the shared
 * non-id bindings. Reading goes through loadFromCursor, which fills an instance made by
 * newInstance. The id column autoincrements, so a model with id 0 counts as unsaved and gets its
 * key back through updateAutoIncrement.
 */
package br.com.ixtatra.ais.model.monitoring;

import android.content.ContentValues;
import android.database.Cursor;

import br.com.ixtatra.ais.model.SyncOperation;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.f.a.a.d;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class Medicine_Table extends ModelAdapter<Medicine> {
    /**
     * Column handles used when building queries, as getPrimaryConditionClause does with
     * id.eq(...).
     */
    public static final Property<Long> id;
    public static final Property<Long> remoteID;
    /**
     * The syncOperation column holds the SyncOperation constant's name() as TEXT, as the binding
     * and cursor code below show.
     */
    public static final d<String, SyncOperation> syncOperation;
    public static final Property<Long> personID;
    public static final Property<String> name;
    /**
     * The five columns in table order, handed out by getAllColumnProperties.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES;

    static {
        id = new Property<>(Medicine.class, "id");
        remoteID = new Property<>(Medicine.class, "remoteID");
        syncOperation = new d<>(Medicine.class, "syncOperation");
        personID = new Property<>(Medicine.class, "personID");
        name = new Property<>(Medicine.class, "name");
        // This order matches the column order of the CREATE TABLE and the compiled five-column
        // INSERT.
        ALL_COLUMN_PROPERTIES = new IProperty[]{Medicine_Table.id, Medicine_Table.remoteID, Medicine_Table.syncOperation, Medicine_Table.personID, Medicine_Table.name};
    }

    public Medicine_Table(DatabaseHolder database, DatabaseDefinition databaseHolder) {
        super(databaseHolder);
    }

    /**
     * Puts id first and then the other four columns through bindToInsertValues, so the map covers
     * all five columns.
     */
    public final void bindToContentValues(ContentValues contentValues, Medicine model) {
        contentValues.put("`id`", Long.valueOf(model.id));
        this.bindToInsertValues(contentValues, model);
    }

    /**
     * Binds the four non-id columns at positions start+1 to start+4. With start 0 they fill the
     * four placeholders of getInsertStatementQuery, and with start 1 they fill positions 2 to 5 of
     * getCompiledStatementQuery. A null field binds SQL NULL rather than being skipped, so no
     * later position shifts.
     */
    public final void bindToInsertStatement(DatabaseStatement statement, Medicine model, int start) {
        if (model.remoteID != null) {
            statement.bindLong(start + 1, model.remoteID.longValue());
        } else {
            statement.bindNull(start + 1);
        }

        // The enum is stored by constant name, so text that no longer names a constant is read
        // back as null by loadFromCursor.
        String syncOperationValue = model.syncOperation != null ? model.syncOperation.name() : null;

        if (syncOperationValue != null) {
            statement.bindString(start + 2, syncOperationValue);
        } else {
            statement.bindNull(start + 2);
        }

        if (model.personID != null) {
            statement.bindLong(start + 3, model.personID.longValue());
        } else {
            statement.bindNull(start + 3);
        }

        if (model.name != null) {
            statement.bindString(start + 4, model.name);
        } else {
            statement.bindNull(start + 4);
        }
    }

    /**
     * Keys are backtick-quoted column names, and a null field is still put so that column is
     * written as NULL.
     */
    public final void bindToInsertValues(ContentValues contentValues, Medicine model) {
        contentValues.put("`remoteID`", model.remoteID != null ? model.remoteID : null);
        String syncOperationValue = model.syncOperation != null ? model.syncOperation.name() : null;
        contentValues.put("`syncOperation`", syncOperationValue == null ? null :  syncOperationValue);
        contentValues.put("`personID`", model.personID != null ? model.personID : null);
        contentValues.put("`name`", model.name != null ? model.name :  null);
    }

    /**
     * Binds id at position 1 and offsets the rest by 1, so remoteID lands at 2 and name at 5,
     * matching the five placeholders of getCompiledStatementQuery.
     */
    public final void bindToStatement(DatabaseStatement statement, Medicine model) {
        statement.bindLong(1, model.id);
        this.bindToInsertStatement(statement, model, 1);
    }

    public final boolean exists(Medicine model, DatabaseWrapper db) {
        // An id of 0 or less means the row was never inserted, so the count query is skipped and
        // the result is false.
        return model.id > 0L && SQLite.selectCountOf().from(Medicine.class).where(this.getPrimaryConditionClause(model)).hasData(db);
    }

    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * Marks id as generated by SQLite; getAutoIncrementingId and updateAutoIncrement read and
     * write that same field.
     */
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    public final Number getAutoIncrementingId(Medicine model) {
        return model.id;
    }

    /**
     * This full insert includes id and pairs with bindToStatement. getInsertStatementQuery below
     * leaves id out so SQLite assigns it.
     */
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `Medicine`(`id`,`remoteID`,`syncOperation`,`personID`,`name`) VALUES (?,?,?,?,?)";
    }

    public final String getCreationQuery() {
        // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows.
        return "CREATE TABLE IF NOT EXISTS `Medicine`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`remoteID` INTEGER,`syncOperation` TEXT,`personID` INTEGER,`name` TEXT);";
    }

    public final String getInsertStatementQuery() {
        return "INSERT INTO `Medicine`(`remoteID`,`syncOperation`,`personID`,`name`) VALUES (?,?,?,?)";
    }

    public final Class<Medicine> getModelClass() {
        return Medicine.class;
    }

    /**
     * Matches on id alone, the only primary key column; exists uses this clause as its WHERE.
     */
    public final OperatorGroup getPrimaryConditionClause(Medicine model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(Medicine_Table.id.eq(model.id));
        return clause;
    }

    public final Property getProperty(String quotedName) {
        // The case labels are backtick-quoted, so a bare name such as name only matches after
        // quoteIfNeeded wraps it. An unknown column throws instead of returning null.
        String rawName = QueryBuilder.quoteIfNeeded(quotedName);
        switch (rawName) {
            case "`id`":
                return id;
            case "`remoteID`":
                return remoteID;
            case "`syncOperation`":
                return syncOperation;
            case "`personID`":
                return personID;
            case "`name`":
                return name;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    public final String getTableName() {
        return "`Medicine`";
    }

    /**
     * Columns are looked up by name, so a cursor with fewer columns still loads. A missing or NULL
     * column leaves id at 0 and the boxed fields null.
     */
    public final void loadFromCursor(Cursor cursor, Medicine model) {
        int index_id = cursor.getColumnIndex("id");
        model.id = index_id != -1 && !cursor.isNull(index_id) ? cursor.getLong(index_id) : 0L;
        int index_remoteID = cursor.getColumnIndex("remoteID");
        if (index_remoteID != -1 && !cursor.isNull(index_remoteID)) {
            model.remoteID = cursor.getLong(index_remoteID);
        } else {
            model.remoteID = null;
        }

        int index_syncOperation = cursor.getColumnIndex("syncOperation");
        if (index_syncOperation != -1 && !cursor.isNull(index_syncOperation)) {
            try {
                // valueOf throws IllegalArgumentException for text that names no SyncOperation
                // constant, and the catch turns that into null instead of failing the whole load.
                model.syncOperation = SyncOperation.valueOf(cursor.getString(index_syncOperation));
            } catch (IllegalArgumentException e) {
                model.syncOperation = null;
            }
        } else {
            model.syncOperation = null;
        }

        int index_personID = cursor.getColumnIndex("personID");
        if (index_personID != -1 && !cursor.isNull(index_personID)) {
            model.personID = cursor.getLong(index_personID);
        } else {
            model.personID = null;
        }

        int index_name = cursor.getColumnIndex("name");
        if (index_name != -1 && !cursor.isNull(index_name)) {
            model.name = cursor.getString(index_name);
        } else {
            model.name = null;
        }
    }

    public final Medicine newInstance() {
        return new Medicine();
    }

    /**
     * Stores the id SQLite generated for the inserted row, so later exists checks and primary-key
     * lookups find it.
     */
    public final void updateAutoIncrement(Medicine model, Number id) {
        model.id = id.longValue();
    }
}
