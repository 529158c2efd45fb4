/*
 * Maps HistorySection objects to the HistorySection table, which has an auto-increment id, a
 * nullable title, and followUpCare__id, a foreign key to FollowUpCare's _id column. The id value
 * of the FollowUpCare is always read and written through FollowUpCare_Helper, never through a
 * field of the model. Writes have an insert shape without id and a full shape with id first, which
 * reuses the insert binders. Each insert, save, update and delete cascades to two child
 * collections: getColumns() is handled in one bulk call on the HistorySectionColumn handle from
 * FlowManager, while getRows() is walked one element at a time. saveForeignKeys saves the
 * referenced FollowUpCare, and loadFromCursor restores it only as a stub carrying an id.
 */
package br.com.ixtatra.ais.model.history;

import android.content.ContentValues;
import android.database.Cursor;

import br.com.ixtatra.ais.model.FollowUpCare;
import br.com.ixtatra.ais.model.FollowUpCare_Helper;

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
public final class HistorySection_Table extends g<HistorySection> {

    /**
     * The three column fields are listed in table order, id, title, followUpCare__id; getProperty
     * returns these same instances.
     */
    public static final b_2<Long> id = new b_2<>(HistorySection.class, "id");
    public static final b_2<String> title = new b_2<>(HistorySection.class, "title");
    public static final b_2<Long> followUpCare__id = new b_2<>(HistorySection.class, "followUpCare__id");

    public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{id, title, followUpCare__id};

    public HistorySection_Table(d databaseDefinition, c holderDefinition) {
        super(holderDefinition);
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, HistorySection model) {

        // id is put before the insert values, so the full ContentValues hold all three columns,
        // while the insert values hold only title and followUpCare__id.
        contentValues.put("`id`", model.id);

        bindToInsertValues(contentValues, model);
    }

    @Override
    public final void bindToInsertStatement(f statement, HistorySection model, int start) {

        // With start 0, title and followUpCare__id are placeholders 1 and 2 of the insert query;
        // bindToStatement passes 1, moving them to 2 and 3.
        if (model.title != null) {
            statement.a(start + 1, model.title);
        } else {
            statement.a(start + 1);
        }

        if (model.followUpCare != null) {
            // The key is read through FollowUpCare_Helper and converted to a primitive long before
            // it is bound.
            statement.a(start + 2, FollowUpCare_Helper.get_id(model.followUpCare).longValue());
        } else {
            statement.a(start + 2);
        }
    }

    @Override
    public final void bindToInsertValues(ContentValues values, HistorySection model) {

        // A null title is stored as a null value under `title`; a non-null title is stored
        // unchanged.
        values.put("`title`", model.title != null ? model.title : null);

        if (model.followUpCare != null) {
            // The boxed id from FollowUpCare_Helper is put directly, with no conversion to long as
            // in bindToInsertStatement.
            values.put("`followUpCare__id`", FollowUpCare_Helper.get_id(model.followUpCare));
        } else {
            values.putNull("followUpCare__id");
        }
    }

    @Override
    public final void bindToStatement(f statement, HistorySection model) {

        // Fills the compiled query: id is placeholder 1, then title is 2 and followUpCare__id is
        // 3, which are the insert binders shifted by start = 1.
        statement.a(1, model.id);
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final boolean delete(HistorySection model) {
        // Order: the section is deleted first, then all columns in one bulk call, then each row in
        // turn. Both collection fields are then set to null, and the returned flag reflects only
        // the section's own delete.
        boolean successful = super.delete(model);
        if (model.getColumns() != null) {
            FlowManager.h(HistorySectionColumn.class).deleteAll(model.getColumns());
        }
        model.columns = null;
        if (model.getRows() != null) {
            Iterator<? extends com.raizlabs.android.dbflow.g.b_2> rowIterator = model.getRows().iterator();
            com.raizlabs.android.dbflow.g.b_2 entity;
            while (rowIterator.hasNext()) {
                entity = rowIterator.next();
                entity.delete();
            }
        }
        model.rows = null;
        return successful;
    }

    @Override
    public final boolean delete(HistorySection model, h wrapper) {
        // Same order as delete(model), with wrapper passed to the section delete, to the bulk
        // column delete and to each row delete.
        boolean successful = super.delete(model, wrapper);
        if (model.getColumns() != null) {
            FlowManager.h(HistorySectionColumn.class).deleteAll(model.getColumns(), wrapper);
        }
        model.columns = null;
        if (model.getRows() != null) {
            Iterator<? extends com.raizlabs.android.dbflow.g.b_2> rowIterator = model.getRows().iterator();
            com.raizlabs.android.dbflow.g.b_2 entity;
            while (rowIterator.hasNext()) {
                entity = rowIterator.next();
                entity.delete(wrapper);
            }
        }
        model.rows = null;
        return successful;
    }

    @Override
    public final boolean exists(HistorySection model, h wrapper) {
        // An id of 0 or less returns false without a query, the same rule as for rows; otherwise
        // the lookup is filtered by id alone.
        return model.id > 0
                && r.b().a(HistorySection.class)
                        .a(new q[]{getPrimaryConditionClause(model)})
                        .c(wrapper);
    }

    @Override
    public final a_2[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final Number getAutoIncrementingId(HistorySection model) {
        return model.id;
    }

    @Override
    public final String getCompiledStatementQuery() {
        // This includes id and has three placeholders, matching the layout that bindToStatement
        // fills.
        return "INSERT INTO `HistorySection`(`id`,`title`,`followUpCare__id`) VALUES (?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // The foreign key points at FollowUpCare's `_id`, not `id`; ON DELETE NO ACTION means SQL
        // does not cascade a delete from FollowUpCare to sections.
        return "CREATE TABLE IF NOT EXISTS `HistorySection`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`title` TEXT,`followUpCare__id` INTEGER, FOREIGN KEY(`followUpCare__id`) REFERENCES "
                + FlowManager.a(FollowUpCare.class)
                + "(`_id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `HistorySection`(`title`,`followUpCare__id`) VALUES (?,?)";
    }

    @Override
    public final Class<HistorySection> getModelClass() {
        return HistorySection.class;
    }

    @Override
    public final o getPrimaryConditionClause(HistorySection model) {
        // The condition uses only id, so equality here is by primary key, not by title or
        // followUpCare.
        o clause = o.i();
        clause.b(id.a(model.id));
        return clause;
    }

    @Override
    public final b_2 getProperty(String name) {
        // Matching is done on backtick-quoted names, and any name that is not one of the three
        // columns ends in the IllegalArgumentException.
        String courtesyName = c_2.c(name);
        int index;
        // Each case is confirmed with equals after the hash matches, because different strings can
        // share a hash.
        switch (courtesyName.hashCode()) {
            case -1816443608:
                if (courtesyName.equals("`followUpCare__id`")) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            case -1572445848:
                if (courtesyName.equals("`title`")) {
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
                return title;
            case 2:
                return followUpCare__id;
            default:
                throw new IllegalArgumentException(
                        "Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final String getTableName() {
        return "`HistorySection`";
    }

    @Override
    public final long insert(HistorySection model) {
        // The section is inserted before its children. Columns go in as one bulk call and rows one
        // at a time; completed is the section's own result.
        long completed = super.insert(model);
        if (model.getColumns() != null) {
            FlowManager.h(HistorySectionColumn.class).insertAll(model.getColumns());
        }
        if (model.getRows() != null) {
            Iterator<? extends com.raizlabs.android.dbflow.g.b_2> rowIterator = model.getRows().iterator();
            com.raizlabs.android.dbflow.g.b_2 entity;
            while (rowIterator.hasNext()) {
                entity = rowIterator.next();
                entity.insert();
            }
        }
        return completed;
    }

    @Override
    public final long insert(HistorySection model, h wrapper) {
        // Same as insert(model), with wrapper passed to every step, the bulk column insert
        // included.
        long completed = super.insert(model, wrapper);
        if (model.getColumns() != null) {
            FlowManager.h(HistorySectionColumn.class).insertAll(model.getColumns(), wrapper);
        }
        if (model.getRows() != null) {
            Iterator<? extends com.raizlabs.android.dbflow.g.b_2> rowIterator = model.getRows().iterator();
            com.raizlabs.android.dbflow.g.b_2 entity;
            while (rowIterator.hasNext()) {
                entity = rowIterator.next();
                entity.insert(wrapper);
            }
        }
        return completed;
    }

    @Override
    public final void loadFromCursor(Cursor cursor, HistorySection model) {

        int indexid = cursor.getColumnIndex("id");
        // A missing or NULL id becomes 0, which makes exists() return false without a query.
        model.id = indexid != -1 && !cursor.isNull(indexid) ? cursor.getLong(indexid) : 0;

        int indextitle = cursor.getColumnIndex("title");
        if (indextitle != -1 && !cursor.isNull(indextitle)) {
            model.title = cursor.getString(indextitle);
        } else {
            model.title = null;
        }

        int indexfollowUpCare_id = cursor.getColumnIndex("followUpCare__id");
        if (indexfollowUpCare_id != -1 && !cursor.isNull(indexfollowUpCare_id)) {
            // A new FollowUpCare is created holding only the id from followUpCare__id, set through
            // FollowUpCare_Helper; none of its other fields are read here.
            model.followUpCare = new FollowUpCare();
            FollowUpCare_Helper.set_id(model.followUpCare, cursor.getLong(indexfollowUpCare_id));
        } else {
            model.followUpCare = null;
        }
        // getColumns() and then getRows() are called once the scalar fields are loaded; their
        // return values are discarded.
        model.getColumns();
        model.getRows();
    }

    @Override
    public final HistorySection newInstance() {
        return new HistorySection();
    }

    @Override
    public final boolean save(HistorySection model) {
        // Saves the section first, then all columns in bulk, then each row; only the section's
        // result is returned.
        boolean successful = super.save(model);
        if (model.getColumns() != null) {
            FlowManager.h(HistorySectionColumn.class).saveAll(model.getColumns());
        }
        if (model.getRows() != null) {
            Iterator<? extends com.raizlabs.android.dbflow.g.b_2> rowIterator = model.getRows().iterator();
            com.raizlabs.android.dbflow.g.b_2 entity;
            while (rowIterator.hasNext()) {
                entity = rowIterator.next();
                entity.save();
            }
        }
        return successful;
    }

    @Override
    public final boolean save(HistorySection model, h wrapper) {
        // Same order as save(model), with wrapper passed to the bulk save and to each row save.
        boolean successful = super.save(model, wrapper);
        if (model.getColumns() != null) {
            FlowManager.h(HistorySectionColumn.class).saveAll(model.getColumns(), wrapper);
        }
        if (model.getRows() != null) {
            Iterator<? extends com.raizlabs.android.dbflow.g.b_2> rowIterator = model.getRows().iterator();
            com.raizlabs.android.dbflow.g.b_2 entity;
            while (rowIterator.hasNext()) {
                entity = rowIterator.next();
                entity.save(wrapper);
            }
        }
        return successful;
    }

    @Override
    public final boolean update(HistorySection model) {
        // Updates the section first and then cascades to the columns in bulk and to each row; the
        // children's results are not returned.
        boolean successful = super.update(model);
        if (model.getColumns() != null) {
            FlowManager.h(HistorySectionColumn.class).updateAll(model.getColumns());
        }
        if (model.getRows() != null) {
            Iterator<? extends com.raizlabs.android.dbflow.g.b_2> rowIterator = model.getRows().iterator();
            com.raizlabs.android.dbflow.g.b_2 entity;
            while (rowIterator.hasNext()) {
                entity = rowIterator.next();
                entity.update();
            }
        }
        return successful;
    }

    @Override
    public final boolean update(HistorySection model, h wrapper) {
        // Same order as update(model), with wrapper passed to each step.
        boolean successful = super.update(model, wrapper);
        if (model.getColumns() != null) {
            FlowManager.h(HistorySectionColumn.class).updateAll(model.getColumns(), wrapper);
        }
        if (model.getRows() != null) {
            Iterator<? extends com.raizlabs.android.dbflow.g.b_2> rowIterator = model.getRows().iterator();
            com.raizlabs.android.dbflow.g.b_2 entity;
            while (rowIterator.hasNext()) {
                entity = rowIterator.next();
                entity.update(wrapper);
            }
        }
        return successful;
    }

    @Override
    public final void updateAutoIncrement(HistorySection model, Number id) {
        // Copies the database-assigned key into model.id, for example a Number holding 12 becomes
        // 12L.
        model.id = id.longValue();
    }

    @Override
    public final void saveForeignKeys(HistorySection model, h wrapper) {
        // Only followUpCare is saved here, and a null reference is skipped; columns and rows are
        // handled by the save, insert and update overrides, not in this method.
        if (model.followUpCare != null) {
            model.followUpCare.save(wrapper);
        }
    }
}
