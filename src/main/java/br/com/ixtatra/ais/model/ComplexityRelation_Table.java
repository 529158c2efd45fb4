/*
 * Maps ComplexityRelation objects to and from the SQLite table of the same name. Static column
 * descriptors name its five columns, getCreationQuery supplies the table definition, the bind
 * methods copy the model's fields into positional parameters or ContentValues, and loadFromCursor
 * copies a result row back into an instance. The primary key is _id, which the model supplies
 * rather than the database generating it, so getPrimaryConditionClause and exists both depend on
 * _id being set. ALL_COLUMN_PROPERTIES, the INSERT column list and the 1-based bind positions
 * share one column order, so adding or reordering a column means changing all three together.
 */
package br.com.ixtatra.ais.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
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

public final class ComplexityRelation_Table extends g<ComplexityRelation> {

    /**
     * _id is the primary key in the creation query but is not AUTOINCREMENT, so its value always
     * comes from the model.
     */
    public final static b_2<Long> _id = new b_2<>(ComplexityRelation.class, "_id");

    public final static b_2<Long> parentID = new b_2<>(ComplexityRelation.class, "parentID");

    public final static b_2<Long> complexityID = new b_2<>(ComplexityRelation.class, "complexityID");

    public final static b_2<String> compLevelDesc = new b_2<>(ComplexityRelation.class, "compLevelDesc");

    public final static b_2<Integer> complexityLevel = new b_2<>(ComplexityRelation.class, "complexityLevel");

    /**
     * The order here matches the INSERT column list and the bind positions used below.
     */
    public final static a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{_id, parentID,
            complexityID, compLevelDesc, complexityLevel};

    public ComplexityRelation_Table(d databaseHolder, c databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<ComplexityRelation> getModelClass() {
        return ComplexityRelation.class;
    }

    @Override
    public final o getPrimaryConditionClause(ComplexityRelation model) {
        // The clause holds a single condition on _id, so a row is identified by _id alone.
        o clause = o.i();
        clause.b(_id.a(model._id));
        return clause;
    }

    @Override
    public final b_2 getProperty(String columnName) {
        // The incoming name is passed through c_2.c and then compared with backtick-quoted column
        // names; any name outside the five columns throws IllegalArgumentException instead of
        // returning null.
        switch (c_2.c(columnName)) {
            case "`_id`": {
                return _id;
            }
            case "`parentID`": {
                return parentID;
            }
            case "`complexityID`": {
                return complexityID;
            }
            case "`compLevelDesc`": {
                return compLevelDesc;
            }
            case "`complexityLevel`": {
                return complexityLevel;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Placeholders 1 to 5 are filled by bindToInsertStatement in this same column order.
        return "INSERT INTO `ComplexityRelation`(`_id`,`parentID`,`complexityID`,`compLevelDesc`,`complexityLevel`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bindToInsertStatement(f sqLiteStatement, ComplexityRelation model, int start) {
        if (model._id != null) {
            sqLiteStatement.a(1 + start, model._id);
        } else {
            sqLiteStatement.a(1 + start);
        }
        if (model.parentID != null) {
            sqLiteStatement.a(2 + start, model.parentID);
        } else {
            sqLiteStatement.a(2 + start);
        }
        if (model.complexityID != null) {
            sqLiteStatement.a(3 + start, model.complexityID);
        } else {
            sqLiteStatement.a(3 + start);
        }
        if (model.compLevelDesc != null) {
            sqLiteStatement.a(4 + start, model.compLevelDesc);
        } else {
            sqLiteStatement.a(4 + start);
        }
        if (model.complexityLevel != null) {
            sqLiteStatement.a(5 + start, model.complexityLevel);
        } else {
            sqLiteStatement.a(5 + start);
        }
    }

    @Override
    public final void bindToInsertValues(ContentValues values, ComplexityRelation model) {
        // Both branches of each ternary yield the same value, so a null field is put as a null
        // entry. The keys keep the backticks used in the column names elsewhere.
        values.put("`_id`", model._id != null ? model._id : null);
        values.put("`parentID`", model.parentID != null ? model.parentID : null);
        values.put("`complexityID`", model.complexityID != null ? model.complexityID : null);
        values.put("`compLevelDesc`", model.compLevelDesc != null ? model.compLevelDesc : null);
        values.put("`complexityLevel`", model.complexityLevel != null ? model.complexityLevel : null);
    }

    /**
     * The offset is 0 because _id is itself the first insert column, so no position is reserved
     * ahead of the others.
     */
    public final void bindToStatement(f sqLiteStatement, ComplexityRelation model) {
        bindToInsertStatement(sqLiteStatement, model, 0);
    }

    @Override
    public final boolean exists(ComplexityRelation model, h wrapper) {
        // Runs a query built from the primary condition clause through the given wrapper. There is
        // no guard on _id, so a null _id still reaches the query.
        return r.b().a(ComplexityRelation.class).a(getPrimaryConditionClause(model)).c(wrapper);
    }

    @Override
    public final String getCreationQuery() {
        // parentID refers to the insuranceID column of the InsuranceComplexity table, whose name
        // is fetched from FlowManager each time this is called. With NO ACTION on both update and
        // delete, removing the parent does not cascade to these rows.
        return "CREATE TABLE IF NOT EXISTS `ComplexityRelation`(`_id` INTEGER,`parentID` INTEGER,`complexityID` INTEGER,`compLevelDesc` TEXT,`complexityLevel` INTEGER, PRIMARY KEY(`_id`), FOREIGN KEY(`parentID`) REFERENCES " + FlowManager.a(InsuranceComplexity.class) + "(`insuranceID`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    @Override
    public final String getTableName() {
        return "`ComplexityRelation`";
    }

    @Override
    public final a_2[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void loadFromCursor(Cursor cursor, ComplexityRelation o) {
        int index_ID = cursor.getColumnIndex("_id");
        if (index_ID != -1 && !cursor.isNull(index_ID)) {
            o._id = cursor.getLong(index_ID);
        } else {
            o._id = null;
        }
        int index_parentID = cursor.getColumnIndex("parentID");
        if (index_parentID != -1 && !cursor.isNull(index_parentID)) {
            o.parentID = cursor.getLong(index_parentID);
        } else {
            o.parentID = null;
        }
        int index_complexityID = cursor.getColumnIndex("complexityID");
        if (index_complexityID != -1 && !cursor.isNull(index_complexityID)) {
            o.complexityID = cursor.getLong(index_complexityID);
        } else {
            o.complexityID = null;
        }
        int index_compLevelDesc = cursor.getColumnIndex("compLevelDesc");
        if (index_compLevelDesc != -1 && !cursor.isNull(index_compLevelDesc)) {
            o.compLevelDesc = cursor.getString(index_compLevelDesc);
        } else {
            o.compLevelDesc = null;
        }
        int index_complexityLevel = cursor.getColumnIndex("complexityLevel");
        if (index_complexityLevel != -1 && !cursor.isNull(index_complexityLevel)) {
            o.complexityLevel = cursor.getInt(index_complexityLevel);
        } else {
            o.complexityLevel = null;
        }
    }

    @Override
    public final ComplexityRelation newInstance() {
        return new ComplexityRelation();
    }
}
