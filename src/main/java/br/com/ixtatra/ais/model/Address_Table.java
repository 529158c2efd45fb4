/*
 * Maps Address to the SQLite table `Address`. It provides one static field per column, the CREATE
 * and INSERT SQL, positional binding of the fields to ContentValues or to a statement, and reading
 * a Cursor row back into the fields. Binding puts id first and then delegates the remaining nine
 * columns to the insert variants, so the positions must match the column order in the SQL strings.
 * The primary key is the auto-incremented id, which doubles as the "not yet stored" marker when it
 * is 0.
 */
package br.com.ixtatra.ais.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.c;
import com.raizlabs.android.dbflow.config.d;
import com.raizlabs.android.dbflow.f.a.a.a_2;
import com.raizlabs.android.dbflow.f.a.a.b_2;
import com.raizlabs.android.dbflow.f.a.o;
import com.raizlabs.android.dbflow.f.a.r;
import com.raizlabs.android.dbflow.f.c_2;
import com.raizlabs.android.dbflow.g.b.f;
import com.raizlabs.android.dbflow.g.b.h;
import com.raizlabs.android.dbflow.g.g;

public final class Address_Table extends g<Address> {


    /**
     * Each column field is built from Address.class and the bare column name used in the SQL.
     * getProperty maps the backtick-quoted form of that name back to the field.
     */
    public static final b_2<Long> id =
        new b_2<>(Address.class, "id");

    public static final b_2<Long> remoteID =
        new b_2<>(Address.class, "remoteID");

    public static final b_2<Long> type =
        new b_2<>(Address.class, "type");

    public static final b_2<Long> personID =
        new b_2<>(Address.class, "personID");

    public static final b_2<String> cep =
        new b_2<>(Address.class, "cep");

    public static final b_2<Long> stateID =
        new b_2<>(Address.class, "stateID");

    public static final b_2<Long> cityID =
        new b_2<>(Address.class, "cityID");

    public static final b_2<String> neighborhood =
        new b_2<>(Address.class, "neighborhood");

    public static final b_2<String> street =
        new b_2<>(Address.class, "street");

    public static final b_2<String> number =
        new b_2<>(Address.class, "number");

    /**
     * Lists the columns in the same order as the CREATE TABLE statement. getAllColumnProperties
     * hands out this one shared array rather than a new one.
     */
    public static final a_2[] ALL_COLUMN_PROPERTIES =
        new a_2[] {
            id,
            remoteID,
            type,
            personID,
            cep,
            stateID,
            cityID,
            neighborhood,
            street,
            number
        };
    public Address_Table(d database, c holder) {
        super(holder);

    }

    /**
     * Returns the primitive id boxed. It is 0 for an Address that was never stored or was loaded
     * without an id column.
     */
    @Override
    public final Number getAutoIncrementingId(Address model) {
        return model.id;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }


    /**
     * Turn a {@link Address}'s properties into a {@link ContentValues}.
     */

    @Override
    public final void bindToContentValues(ContentValues contentValues,
                                          Address model) {
        // id is a primitive long, so it is put without a null check. An unsaved model writes 0.
        contentValues.put("`id`", model.id);

        bindToInsertValues(contentValues, model);
    }

    /**
     * Binds the whole {@link Address} to an existing statement.
     */
    @Override
    public final void bindToStatement(f statement, Address model) {
        // Position 1 is taken by id, so passing start = 1 moves remoteID through number to
        // positions 2..10. This matches the ten placeholders of getCompiledStatementQuery.
        statement.a(1, model.id);

        bindToInsertStatement(statement, model, 1);
    }


    /**
     * Bind {@link Address} with insert values, excluding auto-incrementing primary key.
     */

    @Override
    public final void bindToInsertValues(ContentValues values,
                                         Address model) {
        // Each field is put as it is, so a null field becomes a null entry under its
        // backtick-quoted column name.
        values.put("`remoteID`", model.remoteID != null ? model.remoteID : null);
        values.put("`type`", model.type != null ? model.type : null);
        values.put("`personID`", model.personID != null ? model.personID : null);
        values.put("`cep`", model.cep != null ? model.cep : null);
        values.put("`stateID`", model.stateID != null ? model.stateID : null);
        values.put("`cityID`", model.cityID != null ? model.cityID : null);
        values.put("`neighborhood`", model.neighborhood != null ? model.neighborhood : null);
        values.put("`street`", model.street != null ? model.street : null);
        values.put("`number`", model.number != null ? model.number : null);
    }

    /**
     * Binds remoteID, type, personID, cep, stateID, cityID, neighborhood, street and number at
     * positions start+1 through start+9, in that order. With start = 0 these are the nine
     * placeholders of getInsertStatementQuery. A null field gets the one-argument call on
     * statement. Long fields are unboxed with longValue() only after their null check, so unboxing
     * never meets null.
     */
    @Override
    public final void bindToInsertStatement(f statement, Address model, int start) {
        if (model.remoteID != null) {
            statement.a(1 + start, model.remoteID.longValue());
        } else {
            statement.a(1 + start);
        }

        if (model.type != null) {
            statement.a(2 + start, model.type.longValue());
        } else {
            statement.a(2 + start);
        }

        if (model.personID != null) {
            statement.a(3 + start, model.personID.longValue());
        } else {
            statement.a(3 + start);
        }

        if (model.cep != null) {
            statement.a(4 + start, model.cep);
        } else {
            statement.a(4 + start);
        }

        if (model.stateID != null) {
            statement.a(5 + start, model.stateID.longValue());
        } else {
            statement.a(5 + start);
        }

        if (model.cityID != null) {
            statement.a(6 + start, model.cityID.longValue());
        } else {
            statement.a(6 + start);
        }

        if (model.neighborhood != null) {
            statement.a(7 + start, model.neighborhood);
        } else {
            statement.a(7 + start);
        }

        if (model.street != null) {
            statement.a(8 + start, model.street);
        } else {
            statement.a(8 + start);
        }

        if (model.number != null) {
            statement.a(9 + start, model.number);
        } else {
            statement.a(9 + start);
        }
    }

    /**
     * Creates an {@link o} with the primary key conditions from this {@link Address}.
     *
     * @return A new {@link o} with the specified table's where clause
     */
    @Override
    public final o getPrimaryConditionClause(Address model) {
        // The clause is built from id alone, so update, delete and exists all match rows by the
        // local id only.
        o clause = o.i();
        clause.b(id.a(model.id));
        return clause;
    }

    @Override
    public final b_2 getProperty(String columnName) {
        // The name first goes through c_2.c, and the cases are written with backticks. Any name
        // other than the ten columns throws IllegalArgumentException.
        switch (c_2.c(columnName)) {
            case "`id`": {
                return id;
            }
            case "`remoteID`": {
                return remoteID;
            }
            case "`type`": {
                return type;
            }
            case "`personID`": {
                return personID;
            }
            case "`cep`": {
                return cep;
            }
            case "`stateID`": {
                return stateID;
            }
            case "`cityID`": {
                return cityID;
            }
            case "`neighborhood`": {
                return neighborhood;
            }
            case "`street`": {
                return street;
            }
            case "`number`": {
                return number;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final String getTableName() {
        return "`Address`";
    }

    /**
     * This is used for returning the class referenced in this Adapter.
     */
    @Override
    public final Class<Address> getModelClass() {
        return Address.class;
    }

    /**
     * Defines the {@link a_2} that this {@link Address} holds.
     */
    @Override
    public final a_2[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final String getCreationQuery() {
        // Only id has a constraint. Every other column accepts NULL, which matches the null
        // branches in the binding methods.
        return "CREATE TABLE IF NOT EXISTS `Address`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`remoteID` INTEGER,`type` INTEGER,`personID` INTEGER,`cep` TEXT,`stateID` INTEGER,`cityID` INTEGER,`neighborhood` TEXT,`street` TEXT,`number` TEXT);";
    }

    @Override
    public final String getInsertStatementQuery() {
        // id is left out so SQLite assigns it. updateAutoIncrement then copies the assigned key
        // back into the model.
        return "INSERT INTO `Address`(`remoteID`,`type`,`personID`,`cep`,`stateID`,`cityID`,`neighborhood`,`street`,`number`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `Address`(`id`,`remoteID`,`type`,`personID`,`cep`,`stateID`,`cityID`,`neighborhood`,`street`,`number`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final Address newInstance() {
        return new Address();
    }

    @Override
    public final boolean exists(Address model,
                                h databaseStatement) {
        // An id of 0 or less returns false at once, without touching the database. Otherwise the
        // answer comes from the chain started by r.b(), given Address.class and the id clause, run
        // against databaseStatement.
        return model.id > 0
        && r.b()
        .a(Address.class)
        .a(getPrimaryConditionClause(model))
        .c(databaseStatement);
    }

    @Override
    public final void loadFromCursor(Cursor cursor, Address model) {
        // Android's getColumnIndex gives -1 for a column missing from the cursor. A missing column
        // or an SQL NULL sets id to 0 and every other field to null, so a partial projection
        // overwrites the fields it lacks instead of leaving them untouched.
        int index_id = cursor.getColumnIndex("id");
        if (index_id != -1 && !cursor.isNull(index_id)) {
            model.id = cursor.getLong(index_id);
        } else {
            model.id = 0;
        }

        int index_remoteID = cursor.getColumnIndex("remoteID");
        if (index_remoteID != -1 && !cursor.isNull(index_remoteID)) {
            model.remoteID = cursor.getLong(index_remoteID);
        } else {
            model.remoteID = null;
        }

        int index_type = cursor.getColumnIndex("type");
        if (index_type != -1 && !cursor.isNull(index_type)) {
            model.type = cursor.getLong(index_type);
        } else {
            model.type = null;
        }

        int index_personID = cursor.getColumnIndex("personID");
        if (index_personID != -1 && !cursor.isNull(index_personID)) {
            model.personID = cursor.getLong(index_personID);
        } else {
            model.personID = null;
        }

        int index_cep = cursor.getColumnIndex("cep");
        if (index_cep != -1 && !cursor.isNull(index_cep)) {
            model.cep = cursor.getString(index_cep);
        } else {
            model.cep = null;
        }

        int index_stateID = cursor.getColumnIndex("stateID");
        if (index_stateID != -1 && !cursor.isNull(index_stateID)) {
            model.stateID = cursor.getLong(index_stateID);
        } else {
            model.stateID = null;
        }

        int index_cityID = cursor.getColumnIndex("cityID");
        if (index_cityID != -1 && !cursor.isNull(index_cityID)) {
            model.cityID = cursor.getLong(index_cityID);
        } else {
            model.cityID = null;
        }

        int index_neighborhood = cursor.getColumnIndex("neighborhood");
        if (index_neighborhood != -1 && !cursor.isNull(index_neighborhood)) {
            model.neighborhood = cursor.getString(index_neighborhood);
        } else {
            model.neighborhood = null;
        }

        int index_street = cursor.getColumnIndex("street");
        if (index_street != -1 && !cursor.isNull(index_street)) {
            model.street = cursor.getString(index_street);
        } else {
            model.street = null;
        }

        int index_number = cursor.getColumnIndex("number");
        if (index_number != -1 && !cursor.isNull(index_number)) {
            model.number = cursor.getString(index_number);
        } else {
            model.number = null;
        }
    }

    @Override
    public final void updateAutoIncrement(Address model, Number id) {
        // Stores the key SQLite assigned after an insert. id must be non-null, and any Number is
        // narrowed with longValue().
        model.id = id.longValue();
    }
}
