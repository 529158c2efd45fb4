/*
 * Maps Diagnostic objects to the Diagnostic SQLite table for DBFlow. The Property constants name
 * each column for queries and getProperty. The bind methods copy fields into ContentValues or
 * statement slots, loadFromCursor copies a row back, and updateAutoIncrement and
 * getAutoIncrementingId carry the generated key. There are two insert forms:
 * getInsertStatementQuery leaves id out for the database to assign, while
 * getCompiledStatementQuery includes it, with bindToStatement putting id first and shifting the
 * other values by one. syncOperation is kept as the enum's name text.
 */
package br.com.ixtatra.ais.model.monitoring;

import android.content.ContentValues;
import android.database.Cursor;

import br.com.ixtatra.ais.model.SyncOperation;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.f.a.o;
import com.raizlabs.android.dbflow.f.a.q;
import com.raizlabs.android.dbflow.f.c_2;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.WrapperProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class Diagnostic_Table
        extends ModelAdapter<Diagnostic> {

    public static final Property<Long> id =
            new Property<>(Diagnostic.class, "id");

    public static final Property<Long> personID =
            new Property<>(Diagnostic.class, "personID");

    /**
     * The column holds text while the model field is a SyncOperation.
     */
    public static final WrapperProperty<String, SyncOperation> syncOperation =
            new WrapperProperty<>(Diagnostic.class, "syncOperation");

    public static final Property<Long> remoteID =
            new Property<>(Diagnostic.class, "remoteID");

    public static final Property<String> code =
            new Property<>(Diagnostic.class, "code");

    public static final Property<String> description =
            new Property<>(Diagnostic.class, "description");

    /**
     * Same order as the columns in the creation and compiled insert queries.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, personID, syncOperation, remoteID, code, description};
    @Override
    public final void bindToContentValues(ContentValues contentValues, Diagnostic diagnostic) {
        // ContentValues get the id as well as the insert columns; the id is the primitive value,
        // so an unsaved row writes 0.
        contentValues.put("`id`", diagnostic.id);
        bindToInsertValues(contentValues, diagnostic);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Diagnostic diagnostic, int i) {
        // Slots are offset by i. With i = 0, personID goes to 1 and description to 5, matching the
        // five placeholders of getInsertStatementQuery; bindToStatement passes 1, moving them to
        // 2..6 behind id.
        if (diagnostic.personID != null) {
            statement.bindLong(i + 1, diagnostic.personID);
        } else {
            statement.bindNull(i + 1);
        }
        // The enum is stored by name, e.g. INSERT as the text "INSERT"; a null operation binds
        // NULL.
        String syncOperationName = diagnostic.syncOperation != null ? diagnostic.syncOperation.name() : null;
        if (syncOperationName != null) {
            statement.bindString(i + 2, syncOperationName);
        } else {
            statement.bindNull(i + 2);
        }
        if (diagnostic.remoteID != null) {
            statement.bindLong(i + 3, diagnostic.remoteID);
        } else {
            statement.bindNull(i + 3);
        }
        if (diagnostic.code != null) {
            statement.bindString(i + 4, diagnostic.code);
        } else {
            statement.bindNull(i + 4);
        }
        if (diagnostic.description != null) {
            statement.bindString(i + 5, diagnostic.description);
        } else {
            statement.bindNull(i + 5);
        }
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, Diagnostic diagnostic) {
        // value starts null and is reused. It stays null as the syncOperation fallback, then holds
        // description only if one is set, so a null description is written as NULL.
        String value = null;
        // The conditionals yield the field itself either way, so a null field is put as a null
        // value under its column.
        contentValues.put("`personID`", diagnostic.personID != null ? diagnostic.personID : null);
        String syncOperationName = diagnostic.syncOperation != null ? diagnostic.syncOperation.name() : null;
        if (syncOperationName == null) {
            syncOperationName = value;
        }
        contentValues.put("`syncOperation`", syncOperationName);
        contentValues.put("`remoteID`", diagnostic.remoteID != null ? diagnostic.remoteID : null);
        contentValues.put("`code`", diagnostic.code != null ? diagnostic.code : null);
        if (diagnostic.description != null) {
            value = diagnostic.description;
        }
        contentValues.put("`description`", value);
    }

    public final void bindToStatement(DatabaseStatement statement, Diagnostic diagnostic) {
        // Slot 1 is id, matching getCompiledStatementQuery.
        statement.bindLong(1, diagnostic.id);
        bindToInsertStatement(statement, diagnostic, 1);
    }

    @Override
    public final boolean exists(Diagnostic diagnostic, DatabaseWrapper databaseWrapper) {
        // An id of 0 or less gives false without touching the database; only a positive id goes on
        // to the lookup built from getPrimaryConditionClause.
        return diagnostic.id > 0 && SQLite.b().a(Diagnostic.class).a(new q[]{getPrimaryConditionClause(diagnostic)}).c(databaseWrapper);
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final Number getAutoIncrementingId(Diagnostic diagnostic) {
        // Boxes the primitive id, so an unsaved diagnostic reports 0.
        return Long.valueOf(diagnostic.id);
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `Diagnostic`(`id`,`personID`,`syncOperation`,`remoteID`,`code`,`description`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS makes repeated creation harmless; only id has a constraint, so every other
        // column may be NULL.
        return "CREATE TABLE IF NOT EXISTS `Diagnostic`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`personID` INTEGER,`syncOperation` TEXT,`remoteID` INTEGER,`code` TEXT,`description` TEXT);";
    }

    @Override
    public final String getInsertStatementQuery() {
        // Omits id so AUTOINCREMENT assigns it, and updateAutoIncrement is where that key is
        // stored back on the model.
        return "INSERT INTO `Diagnostic`(`personID`,`syncOperation`,`remoteID`,`code`,`description`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final Class<Diagnostic> getModelClass() {
        return Diagnostic.class;
    }

    @Override
    public final o getPrimaryConditionClause(Diagnostic diagnostic) {
        o clause = o.i();
        // Condition built from the id property and the diagnostic's current id.
        clause.b(id.a(Long.valueOf(diagnostic.id)));
        return clause;
    }

    @Override
    public final Property getProperty(String columnName) {
        String quotedName = c_2.c(columnName);
        // Cases are backtick-quoted names compared with what c_2.c returns for columnName; any
        // other result throws IllegalArgumentException.
        switch (quotedName) {
            case "`personID`":
                return personID;
            case "`syncOperation`":
                return syncOperation;
            case "`remoteID`":
                return remoteID;
            case "`code`":
                return code;
            case "`description`":
                return description;
            case "`id`":
                return id;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final String getTableName() {
        return "`Diagnostic`";
    }

    @Override
    public final void loadFromCursor(Cursor cursor, Diagnostic diagnostic) {
        boolean hasId = false;
        // getColumnIndex gives -1 when the cursor lacks the column; a missing or NULL id becomes
        // 0, the same value an unsaved diagnostic has.
        int columnIndex = cursor.getColumnIndex("id");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            hasId = true;
        }
        diagnostic.id = hasId ? cursor.getLong(columnIndex) : 0;
        int columnIndex2 = cursor.getColumnIndex("personID");
        if (columnIndex2 == -1 || cursor.isNull(columnIndex2)) {
            diagnostic.personID = null;
        } else {
            diagnostic.personID = Long.valueOf(cursor.getLong(columnIndex2));
        }
        int columnIndex3 = cursor.getColumnIndex("syncOperation");
        if (columnIndex3 == -1 || cursor.isNull(columnIndex3)) {
            diagnostic.syncOperation = null;
        } else {
            try {
                // valueOf throws IllegalArgumentException for text naming no SyncOperation
                // constant. Such a value is read as null, which markAsDeleted treats like no
                // pending change.
                diagnostic.syncOperation = SyncOperation.valueOf(cursor.getString(columnIndex3));
            } catch (IllegalArgumentException e) {
                diagnostic.syncOperation = null;
            }
        }
        // Each nullable column follows the same rule: absent or NULL gives null, otherwise the
        // stored value.
        int columnIndex4 = cursor.getColumnIndex("remoteID");
        if (columnIndex4 == -1 || cursor.isNull(columnIndex4)) {
            diagnostic.remoteID = null;
        } else {
            diagnostic.remoteID = Long.valueOf(cursor.getLong(columnIndex4));
        }
        int columnIndex5 = cursor.getColumnIndex("code");
        if (columnIndex5 == -1 || cursor.isNull(columnIndex5)) {
            diagnostic.code = null;
        } else {
            diagnostic.code = cursor.getString(columnIndex5);
        }
        int columnIndex6 = cursor.getColumnIndex("description");
        if (columnIndex6 == -1 || cursor.isNull(columnIndex6)) {
            diagnostic.description = null;
        } else {
            diagnostic.description = cursor.getString(columnIndex6);
        }
    }

    @Override
    public final Diagnostic newInstance() {
        // Uses the package-private no-argument constructor, reachable because the adapter shares
        // Diagnostic's package.
        return new Diagnostic();
    }

    @Override
    public final void updateAutoIncrement(Diagnostic diagnostic, Number number) {
        // Stores the generated key, after which exists passes its id > 0 check.
        diagnostic.id = number.longValue();
    }

    public Diagnostic_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }
}
