/*
 * Maps ComplexityUpdate objects to the ComplexityUpdate SQLite table, whose id column is an
 * AUTOINCREMENT primary key. There are two insert forms: getInsertStatementQuery leaves id out so
 * SQLite assigns it, and bindToInsertStatement fills positions 1 and 2. getCompiledStatementQuery
 * includes id, and bindToStatement binds it at position 1 and shifts the other two columns by one.
 * After a generated insert, updateAutoIncrement writes the new key back into the model, and exists
 * treats an id of 0 or below as a row that was never saved.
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

public final class ComplexityUpdate_Table extends g<ComplexityUpdate> {

    public final static b_2<Long> id = new b_2<>(ComplexityUpdate.class, "id");

    public final static b_2<Integer> newComplexityLevel = new b_2<>(ComplexityUpdate.class, "newComplexityLevel");

    public final static b_2<String> complexityObservation = new b_2<>(ComplexityUpdate.class, "complexityObservation");

    public final static a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{id, newComplexityLevel,
            complexityObservation};

    public ComplexityUpdate_Table(d databaseHolder, c databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<ComplexityUpdate> getModelClass() {
        return ComplexityUpdate.class;
    }

    @Override
    public final o getPrimaryConditionClause(ComplexityUpdate model) {
        o clause = o.i();
        clause.b(id.a(model.id));
        return clause;
    }

    @Override
    public final b_2 getProperty(String columnName) {
        switch (c_2.c(columnName)) {
            case "`id`": {
                return id;
            }
            case "`newComplexityLevel`": {
                return newComplexityLevel;
            }
            case "`complexityObservation`": {
                return complexityObservation;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final void updateAutoIncrement(ComplexityUpdate model, Number id) {
        model.id = id.longValue();
    }

    @Override
    public final Number getAutoIncrementingId(ComplexityUpdate model) {
        // Returns the primitive id boxed; 0 means no key has been assigned, which matches the
        // default set in loadFromCursor.
        return model.id;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `ComplexityUpdate`(`newComplexityLevel`,`complexityObservation`) VALUES (?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `ComplexityUpdate`(`id`,`newComplexityLevel`,`complexityObservation`) VALUES (?,?,?)";
    }

    @Override
    public final void bindToInsertStatement(f sqLiteStatement, ComplexityUpdate model, int start) {
        if (model.newComplexityLevel != null) {
            sqLiteStatement.a(1 + start, model.newComplexityLevel);
        } else {
            sqLiteStatement.a(1 + start);
        }
        if (model.complexityObservation != null) {
            sqLiteStatement.a(2 + start, model.complexityObservation);
        } else {
            sqLiteStatement.a(2 + start);
        }
    }

    @Override
    public final void bindToInsertValues(ContentValues values, ComplexityUpdate model) {
        values.put("`newComplexityLevel`", model.newComplexityLevel != null ? model.newComplexityLevel : null);
        values.put("`complexityObservation`", model.complexityObservation != null ? model.complexityObservation : null);
    }

    @Override
    public final void bindToContentValues(ContentValues values, ComplexityUpdate model) {
        // id is put first, and bindToInsertValues then adds the remaining two columns, giving all
        // three.
        values.put("`id`", model.id);
        bindToInsertValues(values, model);
    }

    public final void bindToStatement(f sqLiteStatement, ComplexityUpdate model) {
        // id takes position 1 of the compiled query, so the other columns are bound from offset 1.
        sqLiteStatement.a(1, model.id);
        bindToInsertStatement(sqLiteStatement, model, 1);
    }

    @Override
    public final boolean exists(ComplexityUpdate model, h wrapper) {
        // The id <= 0 test short-circuits, so an unsaved model reports false without querying the
        // database.
        return model.id > 0 && r.b().a(ComplexityUpdate.class).a(getPrimaryConditionClause(model)).c(wrapper);
    }

    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `ComplexityUpdate`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`newComplexityLevel` INTEGER,`complexityObservation` TEXT);";
    }

    @Override
    public final String getTableName() {
        return "`ComplexityUpdate`";
    }

    @Override
    public final a_2[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void loadFromCursor(Cursor cursor, ComplexityUpdate o) {
        int index_ID = cursor.getColumnIndex("id");
        if (index_ID != -1 && !cursor.isNull(index_ID)) {
            o.id = cursor.getLong(index_ID);
        } else {
            // A missing or NULL id becomes 0, the same unsaved marker that exists checks.
            o.id = 0;
        }
        int index_newComplexityLevel = cursor.getColumnIndex("newComplexityLevel");
        if (index_newComplexityLevel != -1 && !cursor.isNull(index_newComplexityLevel)) {
            o.newComplexityLevel = cursor.getInt(index_newComplexityLevel);
        } else {
            o.newComplexityLevel = null;
        }
        int index_complexityObservation = cursor.getColumnIndex("complexityObservation");
        if (index_complexityObservation != -1 && !cursor.isNull(index_complexityObservation)) {
            o.complexityObservation = cursor.getString(index_complexityObservation);
        } else {
            o.complexityObservation = null;
        }
    }

    @Override
    public final ComplexityUpdate newInstance() {
        return new ComplexityUpdate();
    }
}
