/*
 * Maps Doctor objects to the Doctor SQLite table for DBFlow, with name, specialty and Skype
 * columns beside the sync fields. Property constants name the columns for queries and getProperty.
 * The bind methods write fields into ContentValues or statement slots, loadFromCursor fills a
 * Doctor from a row, and updateAutoIncrement and getAutoIncrementingId carry the generated key
 * held in the primitive id. The insert query leaves id to AUTOINCREMENT, while the compiled query
 * and bindToStatement put id in slot 1 and shift the rest by one. syncOperation is stored as its
 * enum name.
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

public final class Doctor_Table
        extends ModelAdapter<Doctor> {

    public static final Property<Long> id =
            new Property<>(Doctor.class, "id");

    public static final Property<Long> personID =
            new Property<>(Doctor.class, "personID");

    /**
     * Text in the table, SyncOperation in the model.
     */
    public static final WrapperProperty<String, SyncOperation> syncOperation =
            new WrapperProperty<>(Doctor.class, "syncOperation");

    public static final Property<Long> remoteID =
            new Property<>(Doctor.class, "remoteID");

    public static final Property<String> name =
            new Property<>(Doctor.class, "name");

    public static final Property<Long> specialtyID =
            new Property<>(Doctor.class, "specialtyID");

    public static final Property<String> specialtyName =
            new Property<>(Doctor.class, "specialtyName");

    public static final Property<String> skypeUser =
            new Property<>(Doctor.class, "skypeUser");

    /**
     * Column order matches the creation and compiled insert queries.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, personID, syncOperation, remoteID, name, specialtyID, specialtyName, skypeUser};
    @Override
    public final void bindToContentValues(ContentValues contentValues, Doctor doctor) {
        // Adds the primitive id, 0 for an unsaved doctor, ahead of the insert columns.
        contentValues.put("`id`", doctor.id);
        bindToInsertValues(contentValues, doctor);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Doctor doctor, int i) {
        // With offset i = 0 the seven fields fill slots 1 to 7 of getInsertStatementQuery;
        // bindToStatement passes 1, so they fill 2 to 8 after id.
        if (doctor.personID != null) {
            statement.bindLong(i + 1, doctor.personID);
        } else {
            statement.bindNull(i + 1);
        }
        // Stored by name, e.g. UPDATE as "UPDATE"; null binds NULL, and loadFromCursor reverses
        // this with valueOf.
        String syncOperationName = doctor.syncOperation != null ? doctor.syncOperation.name() : null;
        if (syncOperationName != null) {
            statement.bindString(i + 2, syncOperationName);
        } else {
            statement.bindNull(i + 2);
        }
        // Every nullable field binds NULL rather than skipping its slot, so later slot numbers
        // never shift.
        if (doctor.remoteID != null) {
            statement.bindLong(i + 3, doctor.remoteID);
        } else {
            statement.bindNull(i + 3);
        }
        if (doctor.name != null) {
            statement.bindString(i + 4, doctor.name);
        } else {
            statement.bindNull(i + 4);
        }
        if (doctor.specialtyID != null) {
            statement.bindLong(i + 5, doctor.specialtyID);
        } else {
            statement.bindNull(i + 5);
        }
        if (doctor.specialtyName != null) {
            statement.bindString(i + 6, doctor.specialtyName);
        } else {
            statement.bindNull(i + 6);
        }
        if (doctor.skypeUser != null) {
            statement.bindString(i + 7, doctor.skypeUser);
        } else {
            statement.bindNull(i + 7);
        }
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, Doctor doctor) {
        // value starts null. It is the fallback for a missing syncOperation and later holds
        // skypeUser only if set, so a null Skype user is written as NULL.
        String value = null;
        // The conditionals give the field itself either way, so a null field is put as a null
        // value under its column.
        contentValues.put("`personID`", doctor.personID != null ? doctor.personID : null);
        String syncOperationName = doctor.syncOperation != null ? doctor.syncOperation.name() : null;
        if (syncOperationName == null) {
            syncOperationName = value;
        }
        contentValues.put("`syncOperation`", syncOperationName);
        contentValues.put("`remoteID`", doctor.remoteID != null ? doctor.remoteID : null);
        contentValues.put("`name`", doctor.name != null ? doctor.name : null);
        contentValues.put("`specialtyID`", doctor.specialtyID != null ? doctor.specialtyID : null);
        contentValues.put("`specialtyName`", doctor.specialtyName != null ? doctor.specialtyName : null);
        if (doctor.skypeUser != null) {
            value = doctor.skypeUser;
        }
        contentValues.put("`skypeUser`", value);
    }

    public final void bindToStatement(DatabaseStatement statement, Doctor doctor) {
        // Slot 1 is id, as in getCompiledStatementQuery.
        statement.bindLong(1, doctor.id);
        bindToInsertStatement(statement, doctor, 1);
    }

    @Override
    public final boolean exists(Doctor doctor, DatabaseWrapper databaseWrapper) {
        // An id of 0 or less returns false without a query; a positive id goes on to the lookup
        // built from getPrimaryConditionClause and databaseWrapper.
        return doctor.id > 0 && SQLite.b().a(Doctor.class).a(new q[]{getPrimaryConditionClause(doctor)}).c(databaseWrapper);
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
    public final Number getAutoIncrementingId(Doctor doctor) {
        // Boxes the primitive id, 0 until a key is set.
        return Long.valueOf(doctor.id);
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `Doctor`(`id`,`personID`,`syncOperation`,`remoteID`,`name`,`specialtyID`,`specialtyName`,`skypeUser`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS lets this run against an existing table; all columns except id allow NULL.
        return "CREATE TABLE IF NOT EXISTS `Doctor`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`personID` INTEGER,`syncOperation` TEXT,`remoteID` INTEGER,`name` TEXT,`specialtyID` INTEGER,`specialtyName` TEXT,`skypeUser` TEXT);";
    }

    @Override
    public final String getInsertStatementQuery() {
        // No id column, so AUTOINCREMENT assigns the key that updateAutoIncrement stores back.
        return "INSERT INTO `Doctor`(`personID`,`syncOperation`,`remoteID`,`name`,`specialtyID`,`specialtyName`,`skypeUser`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final Class<Doctor> getModelClass() {
        return Doctor.class;
    }

    @Override
    public final o getPrimaryConditionClause(Doctor doctor) {
        o clause = o.i();
        // Condition from the id property and the doctor's current id, used by exists.
        clause.b(id.a(Long.valueOf(doctor.id)));
        return clause;
    }

    @Override
    public final Property getProperty(String columnName) {
        String quotedName = c_2.c(columnName);
        // Cases are backtick-quoted names compared with c_2.c's result for columnName; anything
        // else throws IllegalArgumentException.
        switch (quotedName) {
            case "`personID`":
                return personID;
            case "`syncOperation`":
                return syncOperation;
            case "`remoteID`":
                return remoteID;
            case "`name`":
                return name;
            case "`specialtyID`":
                return specialtyID;
            case "`specialtyName`":
                return specialtyName;
            case "`skypeUser`":
                return skypeUser;
            case "`id`":
                return id;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final String getTableName() {
        return "`Doctor`";
    }

    @Override
    public final void loadFromCursor(Cursor cursor, Doctor doctor) {
        int columnIndex = cursor.getColumnIndex("id");
        // getColumnIndex returns -1 for a column the cursor lacks; a missing or NULL id gives 0,
        // the same as an unsaved doctor.
        doctor.id = (columnIndex == -1 || cursor.isNull(columnIndex)) ? 0 : cursor.getLong(columnIndex);
        int columnIndex2 = cursor.getColumnIndex("personID");
        if (columnIndex2 == -1 || cursor.isNull(columnIndex2)) {
            doctor.personID = null;
        } else {
            doctor.personID = Long.valueOf(cursor.getLong(columnIndex2));
        }
        int columnIndex3 = cursor.getColumnIndex("syncOperation");
        if (columnIndex3 == -1 || cursor.isNull(columnIndex3)) {
            doctor.syncOperation = null;
        } else {
            try {
                // Text that names no SyncOperation constant makes valueOf throw
                // IllegalArgumentException. That exception is caught here and the field is set to
                // null, which markAsDeleted handles like no pending change.
                doctor.syncOperation = SyncOperation.valueOf(cursor.getString(columnIndex3));
            } catch (IllegalArgumentException e) {
                doctor.syncOperation = null;
            }
        }
        // Remaining columns: absent or NULL gives null, otherwise the stored value.
        int columnIndex4 = cursor.getColumnIndex("remoteID");
        if (columnIndex4 == -1 || cursor.isNull(columnIndex4)) {
            doctor.remoteID = null;
        } else {
            doctor.remoteID = Long.valueOf(cursor.getLong(columnIndex4));
        }
        int columnIndex5 = cursor.getColumnIndex("name");
        if (columnIndex5 == -1 || cursor.isNull(columnIndex5)) {
            doctor.name = null;
        } else {
            doctor.name = cursor.getString(columnIndex5);
        }
        int columnIndex6 = cursor.getColumnIndex("specialtyID");
        if (columnIndex6 == -1 || cursor.isNull(columnIndex6)) {
            doctor.specialtyID = null;
        } else {
            doctor.specialtyID = Long.valueOf(cursor.getLong(columnIndex6));
        }
        int columnIndex7 = cursor.getColumnIndex("specialtyName");
        if (columnIndex7 == -1 || cursor.isNull(columnIndex7)) {
            doctor.specialtyName = null;
        } else {
            doctor.specialtyName = cursor.getString(columnIndex7);
        }
        int columnIndex8 = cursor.getColumnIndex("skypeUser");
        // A negated test with the same outcome as the other columns: a present non-NULL value is
        // read, otherwise null.
        if (!(columnIndex8 == -1 || cursor.isNull(columnIndex8))) {
            doctor.skypeUser = cursor.getString(columnIndex8);
        } else {
            doctor.skypeUser = null;
        }
    }

    @Override
    public final Doctor newInstance() {
        // Needs Doctor's package-private no-argument constructor, visible because both share a
        // package.
        return new Doctor();
    }

    @Override
    public final void updateAutoIncrement(Doctor doctor, Number number) {
        // Stores the generated key; from then on exists passes its id > 0 test and
        // getMultiSelectionOptionID returns it.
        doctor.id = number.longValue();
    }

    public Doctor_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }
}
