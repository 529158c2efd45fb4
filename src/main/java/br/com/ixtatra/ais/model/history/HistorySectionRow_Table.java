/*
 * Maps HistorySectionRow objects to and from the HistorySectionRow table, which has an
 * auto-increment id and a nullable section_id column whose FOREIGN KEY points at HistorySection's
 * id. Writes come in two shapes: the insert shape (getInsertStatementQuery, bindToInsertStatement,
 * bindToInsertValues) leaves id out so the database assigns it, while the full shape
 * (getCompiledStatementQuery, bindToStatement, bindToContentValues) puts id first and then reuses
 * the insert binders. Each insert, save, update and delete override runs the superclass operation
 * on the row first and then repeats the same operation on every element of model.getValues().
 * loadFromCursor rebuilds a row from a cursor, leaving its section as a stub that holds only an
 * id.
 */
package br.com.ixtatra.ais.model.history;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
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

import java.util.Iterator;

/**
 * This is generated code. Please do not modify and instead use the annotations
 * provided by dbflow.
 */
public final class HistorySectionRow_Table extends g<HistorySectionRow> {

    /**
     * The two column fields are listed in table order, id then section_id; ALL_COLUMN_PROPERTIES
     * and getProperty both return these same instances rather than new ones.
     */
    public static final b_2<Long> id = new b_2<>(HistorySectionRow.class, "id");
    public static final b_2<Long> section_id = new b_2<>(HistorySectionRow.class, "section_id");

    public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{id, section_id};

    public HistorySectionRow_Table(d databaseDefinition, c holderDefinition) {
        super(holderDefinition);
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, HistorySectionRow model) {

        // id is added before the insert values, so the full ContentValues carry both columns while
        // bindToInsertValues alone carries only section_id.
        contentValues.put("`id`", model.id);

        bindToInsertValues(contentValues, model);
    }

    @Override
    public final void bindToInsertStatement(f statement, HistorySectionRow model, int start) {

        // The slot index is relative to start: with start 0 and the one-placeholder insert query,
        // section_id is placeholder 1; with start 1 from bindToStatement, it is placeholder 2,
        // after id. A row with no section still gets that slot filled, through the one-argument
        // overload.
        if (model.section != null) {
            statement.a(start + 1, model.section.id);
        } else {
            statement.a(start + 1);
        }
    }

    @Override
    public final void bindToInsertValues(ContentValues values, HistorySectionRow model) {

        if (model.section != null) {
            values.put("`section_id`", model.section.id);
        } else {
            values.putNull("section_id");
        }
    }

    @Override
    public final void bindToStatement(f statement, HistorySectionRow model) {

        // id takes placeholder 1 of the compiled query's two, and passing start = 1 shifts
        // section_id to placeholder 2, matching the column order in getCompiledStatementQuery.
        statement.a(1, model.id);
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final boolean delete(HistorySectionRow model) {
        // The row is deleted before its values, and the returned flag comes only from
        // super.delete; the results of the child deletes are not returned.
        boolean successful = super.delete(model);
        if (model.getValues() != null) {
            Iterator<? extends com.raizlabs.android.dbflow.g.b_2> roweIterator = model.getValues().iterator();
            com.raizlabs.android.dbflow.g.b_2 entity;
            while (roweIterator.hasNext()) {
                entity = roweIterator.next();
                entity.delete();
            }
        }
        // values is set to null whether or not getValues() returned anything, dropping the
        // in-memory list of children that were just deleted.
        model.values = null;
        return successful;
    }

    @Override
    public final boolean delete(HistorySectionRow model, h wrapper) {
        // Same order as delete(model), but wrapper is passed to both the row's delete and each
        // child's delete, so every statement goes through the same handle.
        boolean successful = super.delete(model, wrapper);
        if (model.getValues() != null) {
            Iterator<? extends com.raizlabs.android.dbflow.g.b_2> roweIterator = model.getValues().iterator();
            com.raizlabs.android.dbflow.g.b_2 entity;
            while (roweIterator.hasNext()) {
                entity = roweIterator.next();
                entity.delete(wrapper);
            }
        }
        model.values = null;
        return successful;
    }

    @Override
    public final boolean exists(HistorySectionRow model, h wrapper) {
        // An id of 0 or less returns false without building a query; loadFromCursor sets id to 0
        // when the column is absent or NULL. Otherwise the query is filtered by
        // getPrimaryConditionClause, that is, by id alone.
        return model.id > 0
                && r.b().a(HistorySectionRow.class)
                        .a(new q[]{getPrimaryConditionClause(model)})
                        .c(wrapper);
    }

    @Override
    public final a_2[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        // The column name given here must match the AUTOINCREMENT column in getCreationQuery, and
        // it is the column that updateAutoIncrement fills back into the model.
        return "id";
    }

    @Override
    public final Number getAutoIncrementingId(HistorySectionRow model) {
        return model.id;
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Unlike getInsertStatementQuery, this text includes id and has two placeholders, which is
        // the layout bindToStatement fills.
        return "INSERT INTO `HistorySectionRow`(`id`,`section_id`) VALUES (?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // ON DELETE NO ACTION means that removing a HistorySection does not remove its rows here
        // at the SQL level; any cascading is left to the delete overrides in Java. The table name
        // after REFERENCES comes from a FlowManager call on HistorySection.class.
        return "CREATE TABLE IF NOT EXISTS `HistorySectionRow`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`section_id` INTEGER, FOREIGN KEY(`section_id`) REFERENCES "
                + FlowManager.a(HistorySection.class)
                + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `HistorySectionRow`(`section_id`) VALUES (?)";
    }

    @Override
    public final Class<HistorySectionRow> getModelClass() {
        return HistorySectionRow.class;
    }

    @Override
    public final o getPrimaryConditionClause(HistorySectionRow model) {
        // The condition is built from id only, so two objects with the same id match the same
        // database row.
        o clause = o.i();
        clause.b(id.a(model.id));
        return clause;
    }

    @Override
    public final b_2 getProperty(String name) {
        // The switch compares against backtick-quoted names, so only the form that courtesyName
        // ends up in is matched. A name from another table, such as title, falls through to index
        // -1 and the exception.
        String courtesyName = c_2.c(name);
        int index;
        // The cases dispatch first on hashCode and then confirm with equals, because two different
        // strings can have the same hash.
        switch (courtesyName.hashCode()) {
            case 82202091:
                if (courtesyName.equals("`section_id`")) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case 2964037:
                if (courtesyName.equals("`id`")) {
                    index = 0;
                    break;
                }
                index = -1;
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            case 0:
                return id;
            case 1:
                return section_id;
            default:
                throw new IllegalArgumentException(
                        "Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final String getTableName() {
        return "`HistorySectionRow`";
    }

    @Override
    public final long insert(HistorySectionRow model) {
        // The row is inserted before its children; completed is the row's own result, and the
        // children's results are not used.
        long completed = super.insert(model);
        if (model.getValues() != null) {
            Iterator<? extends com.raizlabs.android.dbflow.g.b_2> roweIterator = model.getValues().iterator();
            com.raizlabs.android.dbflow.g.b_2 entity;
            while (roweIterator.hasNext()) {
                entity = roweIterator.next();
                entity.insert();
            }
        }
        return completed;
    }

    @Override
    public final long insert(HistorySectionRow model, h wrapper) {
        long completed = super.insert(model, wrapper);
        if (model.getValues() != null) {
            Iterator<? extends com.raizlabs.android.dbflow.g.b_2> roweIterator = model.getValues().iterator();
            com.raizlabs.android.dbflow.g.b_2 entity;
            while (roweIterator.hasNext()) {
                entity = roweIterator.next();
                entity.insert(wrapper);
            }
        }
        return completed;
    }

    @Override
    public final void loadFromCursor(Cursor cursor, HistorySectionRow model) {

        int indexid = cursor.getColumnIndex("id");
        // A missing or NULL id becomes 0, which exists() treats as not stored.
        model.id = indexid != -1 && !cursor.isNull(indexid) ? cursor.getLong(indexid) : 0;

        int indexsection_id = cursor.getColumnIndex("section_id");
        if (indexsection_id != -1 && !cursor.isNull(indexsection_id)) {
            // A new HistorySection is created with only its id set from section_id; its other
            // fields are not read from this cursor.
            model.section = new HistorySection();
            model.section.id = cursor.getLong(indexsection_id);
        } else {
            model.section = null;
        }
        // Called last, after id and section are filled in; its return value is discarded.
        model.getValues();
    }

    @Override
    public final HistorySectionRow newInstance() {
        return new HistorySectionRow();
    }

    @Override
    public final boolean save(HistorySectionRow model) {
        // Same pattern as insert: the row is saved first, each child is then saved, and only the
        // row's result is returned.
        boolean successful = super.save(model);
        if (model.getValues() != null) {
            Iterator<? extends com.raizlabs.android.dbflow.g.b_2> roweIterator = model.getValues().iterator();
            com.raizlabs.android.dbflow.g.b_2 entity;
            while (roweIterator.hasNext()) {
                entity = roweIterator.next();
                entity.save();
            }
        }
        return successful;
    }

    @Override
    public final boolean save(HistorySectionRow model, h wrapper) {
        boolean successful = super.save(model, wrapper);
        if (model.getValues() != null) {
            Iterator<? extends com.raizlabs.android.dbflow.g.b_2> roweIterator = model.getValues().iterator();
            com.raizlabs.android.dbflow.g.b_2 entity;
            while (roweIterator.hasNext()) {
                entity = roweIterator.next();
                entity.save(wrapper);
            }
        }
        return successful;
    }

    @Override
    public final boolean update(HistorySectionRow model) {
        // The row is updated first, then each child; the children's results do not affect the
        // returned flag.
        boolean successful = super.update(model);
        if (model.getValues() != null) {
            Iterator<? extends com.raizlabs.android.dbflow.g.b_2> roweIterator = model.getValues().iterator();
            com.raizlabs.android.dbflow.g.b_2 entity;
            while (roweIterator.hasNext()) {
                entity = roweIterator.next();
                entity.update();
            }
        }
        return successful;
    }

    @Override
    public final boolean update(HistorySectionRow model, h wrapper) {
        boolean successful = super.update(model, wrapper);
        if (model.getValues() != null) {
            Iterator<? extends com.raizlabs.android.dbflow.g.b_2> roweIterator = model.getValues().iterator();
            com.raizlabs.android.dbflow.g.b_2 entity;
            while (roweIterator.hasNext()) {
                entity = roweIterator.next();
                entity.update(wrapper);
            }
        }
        return successful;
    }

    @Override
    public final void updateAutoIncrement(HistorySectionRow model, Number id) {
        // Copies the generated key back into the model, for example a Number holding 7 becomes
        // model.id = 7L, so later updates and deletes match by that id.
        model.id = id.longValue();
    }
}
