/*
 * Maps Quiz objects to the `Quiz` table, with columns id, remoteID and name, and reads them back.
 * The static column properties serve getProperty and getAllColumnProperties. The bind methods fill
 * statement placeholders or ContentValues in the column order that the insert queries list, and
 * loadFromCursor fills a model from one row. Each insert, update, save and delete first runs the
 * inherited operation on the quiz, then repeats it on every element of getChapters(), and returns
 * only the quiz's own result.
 */
package br.com.ixtatra.ais.model.quiz;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.c;
import com.raizlabs.android.dbflow.config.d;
import com.raizlabs.android.dbflow.f.a.a.a_2;
import com.raizlabs.android.dbflow.f.a.a.b_2;
import com.raizlabs.android.dbflow.f.a.o;
import com.raizlabs.android.dbflow.f.a.r;
import com.raizlabs.android.dbflow.f.c_2;
import com.raizlabs.android.dbflow.g.b.h;
import com.raizlabs.android.dbflow.g.g;

public final class Quiz_Table extends g<Quiz> {


    public static final b_2<Long> id = new b_2<Long>((Class<?>) Quiz.class, "id");

    public static final b_2<Long> remoteID = new b_2<Long>((Class<?>) Quiz.class, "remoteID");

    public static final b_2<String> name = new b_2<String>((Class<?>) Quiz.class, "name");

    /**
     * The order id, remoteID, name matches the column order of getCompiledStatementQuery and of
     * the creation query.
     */
    public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{id, remoteID, name};

    public Quiz_Table(d databaseDefinition, c adapter) {
        super(adapter);
    }

    @Override
    public final b_2 getProperty(String columnName) {
        // The cases are the backtick-quoted column names; any other value returned by
        // c_2.c(columnName) falls to the default and throws.
        switch (c_2.c(columnName)) {

            case "`id`": {
                return id;
            }
            case "`remoteID`": {
                return remoteID;
            }
            case "`name`": {
                return name;
            }
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final void bindToStatement(@android.support.annotation.NonNull com.raizlabs.android.dbflow.g.b.f databaseStatement, @android.support.annotation.NonNull Quiz model) {
        // id takes position 1 and the other columns follow it: with start 1, remoteID lands on 2
        // and name on 3, matching the three placeholders of getCompiledStatementQuery.
        databaseStatement.a(1, model.id);
        bindToInsertStatement(databaseStatement, model, 1);
    }

    /**
     * Positions are relative to start, so with start 0 remoteID and name fill the two placeholders
     * of getInsertStatementQuery, which leaves id to the autoincrement column. A null field takes
     * the one-argument call on its position instead of the value overload, so no position is
     * skipped.
     */
    @Override
    public final void bindToInsertStatement(@android.support.annotation.NonNull com.raizlabs.android.dbflow.g.b.f databaseStatement, @android.support.annotation.NonNull Quiz model, int start) {
        {
            if (model.remoteID != null) {
                databaseStatement.a(start + 1, model.remoteID);
            } else {
                databaseStatement.a(start + 1);
            }
        }
        {
            if (model.name != null) {
                databaseStatement.a(start + 2, model.name);
            } else {
                databaseStatement.a(start + 2);
            }
        }
    }

    @Override
    public final void bindToContentValues(@android.support.annotation.NonNull ContentValues contentValues, @android.support.annotation.NonNull Quiz model) {
        // The primitive id is boxed and written even when it is 0 for a quiz not yet stored.
        contentValues.put("`id`", model.id );
        bindToInsertValues(contentValues, model);
    }

    @Override
    public final void bindToInsertValues(@android.support.annotation.NonNull ContentValues contentValues, @android.support.annotation.NonNull Quiz model) {
        // A null remoteID or name is put as null under its quoted key rather than being left out
        // of the values.
        contentValues.put("`remoteID`", model.remoteID != null ? model.remoteID : null );
        contentValues.put("`name`", model.name != null ? model.name : null );
    }

    @Override
    public final long insert(Quiz model, h databaseWrapper) {
        // The quiz row is inserted before its chapters, and the returned row id comes from this
        // call alone; chapter inserts run on the same databaseWrapper and their results are not
        // checked.
        long change = super.insert(model, databaseWrapper);
                if (model.getChapters() != null) {
                    for(com.raizlabs.android.dbflow.g.b_2 v: model.getChapters()) {
                        v.insert(databaseWrapper);
                    }
                }
        return change;
    }

    @Override
    public final boolean update(Quiz model, h databaseWrapper) {
        // Each chapter is updated through the same databaseWrapper after the quiz; the returned
        // flag reflects only the quiz's own update.
        boolean change = super.update(model, databaseWrapper);
                if (model.getChapters() != null) {
                    for(com.raizlabs.android.dbflow.g.b_2 v: model.getChapters()) {
                        v.update(databaseWrapper);
                    }
                }
        return change;
    }

    @Override
    public final boolean update(Quiz model) {
        boolean change = super.update(model);
                if (model.getChapters() != null) {
                    for(com.raizlabs.android.dbflow.g.b_2 v: model.getChapters()) {
                        v.update();
                    }
                }
        return change;
    }

    @Override
    public final boolean delete(Quiz model, h databaseWrapper) {
        // The quiz is deleted first, then each chapter through the same databaseWrapper; a null
        // chapter list skips the loop.
        boolean change = super.delete(model, databaseWrapper);
                if (model.getChapters() != null) {
                    for(com.raizlabs.android.dbflow.g.b_2 v: model.getChapters()) {
                        v.delete(databaseWrapper);
                    }
                }
        // Drops the model's reference to the chapters just deleted, so the chapters field no
        // longer holds those rows.
        model.chapters = null;
        return change;
    }

    @Override
    public final boolean delete(Quiz model) {
        boolean change = super.delete(model);
        
                if (model.getChapters() != null) {
                    for(com.raizlabs.android.dbflow.g.b_2 v: model.getChapters()) {
                        v.delete();
                    }
                }
        model.chapters = null;
        return change;
    }

    @Override
    public final long insert(Quiz model) {
        long change = super.insert(model);
                if (model.getChapters() != null) {
                    for(com.raizlabs.android.dbflow.g.b_2 v: model.getChapters()) {
                        v.insert();
                    }
                }
        return change;
        }

    @Override
    public final boolean save(Quiz model) {
        // Saves the quiz, then each chapter; a false result for a chapter does not change the
        // returned flag.
        boolean change = super.save(model);
                if (model.getChapters() != null) {
                    for(com.raizlabs.android.dbflow.g.b_2 v: model.getChapters()) {
                        v.save();
                    }
                    }
        return change;
        }

    @Override
    public final boolean save(Quiz model, h databaseWrapper) {
        boolean change = super.save(model, databaseWrapper);
                if (model.getChapters() != null) {
                    for(com.raizlabs.android.dbflow.g.b_2 v: model.getChapters()) {
                        v.save(databaseWrapper);
                    }
                    }
        return change;
        }

    @Override
    public final boolean exists(Quiz model, h databaseWrapper) {
        // A quiz with id 0 or below, such as one loaded with a null id, is reported as absent
        // without running the select on the primary condition.
        return model.id > 0 && r.b().a(Quiz.class).a(getPrimaryConditionClause(model)).c(databaseWrapper);
    }

    @Override
    public final o getPrimaryConditionClause(Quiz model) {
        // The condition covers only id, so remoteID plays no part in matching a stored quiz.
        o clause = o.i();
        clause.b(id.a(model.id));
        return clause;
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `Quiz`(`remoteID`,`name`) VALUES (?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `Quiz`(`id`,`remoteID`,`name`) VALUES (?,?,?)";
    }

    @Override
    public final Quiz newInstance() {
        return new Quiz();
    }

    @Override
    public final Number getAutoIncrementingId(@android.support.annotation.NonNull Quiz model) {
        return model.id;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final String getCreationQuery() {
        // remoteID is UNIQUE ON CONFLICT FAIL, so inserting a second quiz with the same remoteID
        // fails that statement; SQLite still lets several rows keep a null remoteID.
        return "CREATE TABLE IF NOT EXISTS `Quiz`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`remoteID` INTEGER UNIQUE ON CONFLICT FAIL,`name` TEXT);";
    }

    @Override
    public final void loadFromCursor(android.database.Cursor cursor, Quiz model) {
        
        // Columns are looked up by their unquoted names; a missing column (index -1) or a SQL NULL
        // gives id 0, remoteID null and name null.
        int index_id = cursor.getColumnIndex("id");
        if(index_id != -1 && !cursor.isNull(index_id)) {
            model.id = cursor.getLong(index_id);
        } else {
            model.id =0;
        }
        int index_remoteID = cursor.getColumnIndex("remoteID");
        if(index_remoteID != -1 && !cursor.isNull(index_remoteID)) {
            model.remoteID = cursor.getLong(index_remoteID);
        } else {
            model.remoteID = null;
        }
        int index_name = cursor.getColumnIndex("name");
        if(index_name != -1 && !cursor.isNull(index_name)) {
            model.name = cursor.getString(index_name);
        } else {
            model.name = null;
        }
        // Runs after all three columns are read, so getChapters() sees this row's id; its return
        // value is discarded.
        model.getChapters();
    }

    @Override
    public final void updateAutoIncrement(Quiz model, Number id) {
        model.id = id.longValue();
    }

    @Override
    public final a_2[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final Class<Quiz> getModelClass() {
        return Quiz.class;
    }

    @Override
    public final String getTableName() {
        return "`Quiz`";
    }
}
