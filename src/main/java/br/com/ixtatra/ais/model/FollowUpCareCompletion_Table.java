/*
 * Maps FollowUpCareCompletion objects to a SQLite table with four columns: an auto-incrementing
 * id, a unique remoteID, and the text columns name and fields. Column order is the shared
 * contract: the static properties, getProperty's indexes and both INSERT queries all list id,
 * remoteID, name, fields. Writes bind remoteID, name and fields through bindToInsertStatement,
 * with bindToStatement putting id first. Reads go through loadFromCursor, which falls back to
 * defaults when a column is absent or NULL.
 */
package br.com.ixtatra.ais.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.c;
import com.raizlabs.android.dbflow.config.d;
import com.raizlabs.android.dbflow.f.a.a.a_2;
import com.raizlabs.android.dbflow.f.a.a.b_2;
import com.raizlabs.android.dbflow.f.a.o;
import com.raizlabs.android.dbflow.f.a.q;
import com.raizlabs.android.dbflow.f.a.r;
import com.raizlabs.android.dbflow.f.c_2;
import com.raizlabs.android.dbflow.g.b.f;
import com.raizlabs.android.dbflow.g.b.h;
import com.raizlabs.android.dbflow.g.g;

public final class FollowUpCareCompletion_Table extends g<FollowUpCareCompletion> {
    public static final b_2<Long> id;
    public static final b_2<Integer> remoteID;
    public static final b_2<String> name;
    public static final b_2<String> fields;
    /**
     * Same order as the table columns (id, remoteID, name, fields), which getProperty's indexes 0
     * to 3 follow.
     */
    public static final a_2[] ALL_COLUMN_PROPERTIES;

    public final Class<FollowUpCareCompletion> getModelClass() {
        return FollowUpCareCompletion.class;
    }

    public final String getTableName() {
        return "`FollowUpCareCompletion`";
    }

    public final a_2[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * databaseDefinition is ignored; only holderDefinition reaches the superclass.
     */
    public FollowUpCareCompletion_Table(d databaseDefinition, c holderDefinition) {
        super(holderDefinition);
    }

    public final String getCreationQuery() {
        // ON CONFLICT FAIL makes an insert whose remoteID already exists in another row fail
        // instead of replacing that row.
        return "CREATE TABLE IF NOT EXISTS `FollowUpCareCompletion`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`remoteID` INTEGER UNIQUE ON CONFLICT FAIL,`name` TEXT,`fields` TEXT);";
    }

    public final b_2 getProperty(String columnName) {
        // The returned name is compared against backtick-quoted names, so callers must pass a form
        // that becomes one of those.
        columnName = c_2.c(columnName);
        // The hash only narrows the candidates; equals still confirms the text, so a different
        // name with a colliding hash gets -1 and throws below.
        int hashCode = columnName.hashCode();
        int index;
        if (hashCode != -1441983787) {
            if (hashCode != -1055183769) {
                if (hashCode != -404922305) {
                    if (hashCode == 2964037 && columnName.equals("`id`")) {
                        index = 0;
                    } else {
                        index = -1;
                    }
                } else if (columnName.equals("`remoteID`")) {
                    index = 1;
                } else {
                    index = -1;
                }
            } else if (columnName.equals("`fields`")) {
                index = 3;
            } else {
                index = -1;
            }
        } else if (columnName.equals("`name`")) {
            index = 2;
        } else {
            index = -1;
        }
        switch (index) {
            case 0:
                return id;
            case 1:
                return remoteID;
            case 2:
                return name;
            case 3:
                return fields;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    /**
     * Positions are start+1 to start+3. With start 0 they fill the three placeholders of
     * getInsertStatementQuery; with start 1, from bindToStatement, they fill positions 2 to 4. A
     * null name or fields takes the one-argument call instead of passing null.
     */
    public final void bindToInsertStatement(f statement, FollowUpCareCompletion model, int start) {
        statement.a(start + 1, model.remoteID);
        if (model.name != null) {
            statement.a(start + 2, model.name);
        } else {
            statement.a(start + 2);
        }
        if (model.fields != null) {
            statement.a(start + 3, model.fields);
        } else {
            statement.a(start + 3);
        }
    }

    public final void bindToContentValues(ContentValues contentValues, FollowUpCareCompletion model) {
        // id is added here because bindToInsertValues leaves it out; that lets the database assign
        // id on insert.
        contentValues.put("`id`", Long.valueOf(model.id));
        bindToInsertValues(contentValues, model);
    }

    public final void bindToStatement(f statement, FollowUpCareCompletion model) {
        // id takes position 1, so the shared binding is shifted by 1 to fill positions 2 to 4 of
        // getCompiledStatementQuery's four placeholders.
        statement.a(1, model.id);
        bindToInsertStatement(statement, model, 1);
    }

    public final void bindToInsertValues(ContentValues contentValues, FollowUpCareCompletion model) {
        String key;
        String value;
        contentValues.put("`remoteID`", Integer.valueOf(model.remoteID));
        key = "`name`";
        // Both branches give the same value, so a null name is still stored as a key with a null
        // value, not left out.
        if (model.name != null) {
            value = model.name;
        } else {
            value = null;
        }
        contentValues.put(key, value);
        key = "`fields`";
        if (model.fields != null) {
            value = model.fields;
        } else {
            value = null;
        }
        contentValues.put(key, value);
    }

    public final String getInsertStatementQuery() {
        return "INSERT INTO `FollowUpCareCompletion`(`remoteID`,`name`,`fields`) VALUES (?,?,?)";
    }

    public final void loadFromCursor(Cursor cursor, FollowUpCareCompletion model) {
        // Lookups use unquoted names. A missing column (index -1) or SQL NULL gives 0 for numbers
        // and null for strings, so a partial cursor leaves defaults instead of failing.
        int index = cursor.getColumnIndex("id");
        if (index == -1 || cursor.isNull(index)) {
            model.id = 0L;
        } else {
            model.id = cursor.getLong(index);
        }
        index = cursor.getColumnIndex("remoteID");
        if (index == -1 || cursor.isNull(index)) {
            model.remoteID = 0;
        } else {
            model.remoteID = cursor.getInt(index);
        }
        index = cursor.getColumnIndex("name");
        if (index == -1 || cursor.isNull(index)) {
            model.name = null;
        } else {
            model.name = cursor.getString(index);
        }
        index = cursor.getColumnIndex("fields");
        if (index == -1 || cursor.isNull(index)) {
            model.fields = null;
        } else {
            model.fields = cursor.getString(index);
        }
    }

    public final boolean exists(FollowUpCareCompletion model, h wrapper) {
        // An id of 0 or less means the row was never saved, so the method returns false before
        // building the query; otherwise the result depends on getPrimaryConditionClause matching
        // on id.
        return model.id > 0 && r.b().a(FollowUpCareCompletion.class).a(new q[]{getPrimaryConditionClause(model)}).c(wrapper);
    }

    public final o getPrimaryConditionClause(FollowUpCareCompletion model) {
        o clause = o.i();
        // The clause matches on id alone, since id is the only primary-key column.
        clause.b(id.a(Long.valueOf(model.id)));
        return clause;
    }

    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    public final Number getAutoIncrementingId(FollowUpCareCompletion model) {
        return Long.valueOf(model.id);
    }

    public final String getCompiledStatementQuery() {
        return "INSERT INTO `FollowUpCareCompletion`(`id`,`remoteID`,`name`,`fields`) VALUES (?,?,?,?)";
    }

    public final FollowUpCareCompletion newInstance() {
        return new FollowUpCareCompletion();
    }

    public final void updateAutoIncrement(FollowUpCareCompletion model, Number id) {
        // id.longValue() throws NullPointerException if id is null.
        model.id = id.longValue();
    }

    static {
        // Runs once when the class loads; the order of these lines sets the order of
        // ALL_COLUMN_PROPERTIES.
        id = new b_2<>(FollowUpCareCompletion.class, "id");
        remoteID = new b_2<>(FollowUpCareCompletion.class, "remoteID");
        name = new b_2<>(FollowUpCareCompletion.class, "name");
        fields = new b_2<>(FollowUpCareCompletion.class, "fields");
        ALL_COLUMN_PROPERTIES = new a_2[]{id, remoteID, name, fields};
    }
}
