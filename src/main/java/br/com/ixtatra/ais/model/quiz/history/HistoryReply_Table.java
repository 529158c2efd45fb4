/*
 * Maps HistoryReply objects to the `HistoryReply` table, with columns id, quizHistoryId, date,
 * question and answer. date is stored as an INTEGER through dateConverter, which the constructor
 * takes from databaseDefinition for Date.class, and the static date property reaches it by casting
 * FlowManager.g(modelClass) to this class. The bind methods write the columns in the order of the
 * insert queries, loadFromCursor reads them back, and quizHistoryId is declared a foreign key to
 * the QuizHistory id column.
 */
package br.com.ixtatra.ais.model.quiz.history;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.b.d;
import com.raizlabs.android.dbflow.b.f;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.f.a.a.a_2;
import com.raizlabs.android.dbflow.f.a.a.b_2;
import com.raizlabs.android.dbflow.f.a.a.c;
import com.raizlabs.android.dbflow.f.a.o;
import com.raizlabs.android.dbflow.f.a.r;
import com.raizlabs.android.dbflow.f.c_2;
import com.raizlabs.android.dbflow.g.b.h;
import com.raizlabs.android.dbflow.g.g;

import java.util.Date;

public final class HistoryReply_Table extends g<HistoryReply> {


    public static final b_2<Long> id = new b_2<Long>((Class<?>) HistoryReply.class, "id");

    public static final b_2<Long> quizHistoryId = new b_2<Long>((Class<?>) HistoryReply.class, "quizHistoryId");

    /**
     * The anonymous callback fetches dateConverter from an instance rather than from a static
     * field, so the converter comes from whatever FlowManager.g(modelClass) returns; the cast
     * fails if that is not a HistoryReply_Table.
     */
    public static final c<Long, Date> date = new c<Long, Date>((Class<?>) HistoryReply.class, "date", true,
        new c.a_2() {
        @Override
        public f getTypeConverter(Class<?> modelClass) {
            return ((HistoryReply_Table) FlowManager.g(modelClass)).dateConverter;
        }
    });

    public static final b_2<String> question = new b_2<String>((Class<?>) HistoryReply.class, "question");

    public static final b_2<String> answer = new b_2<String>((Class<?>) HistoryReply.class, "answer");

    public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{id, quizHistoryId, date, question, answer};

    /**
     * Set once in the constructor; every conversion of date in this class goes through it.
     */
    private final d dateConverter;

    public HistoryReply_Table(com.raizlabs.android.dbflow.config.d databaseDefinition, com.raizlabs.android.dbflow.config.c adapter) {
        super(adapter);
        // The cast expects the definition to return a converter of type d for Date.class; any
        // other type throws ClassCastException here.
        dateConverter = (d) databaseDefinition.getTypeConverterForClass(Date.class);
    }

    @Override
    public final b_2 getProperty(String columnName) {
        switch (c_2.c(columnName)) {

            case "`id`": {
                return id;
            }
            case "`quizHistoryId`": {
                return quizHistoryId;
            }
            case "`date`": {
                return date;
            }
            case "`question`": {
                return question;
            }
            case "`answer`": {
                return answer;
            }
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final void bindToStatement(@android.support.annotation.NonNull com.raizlabs.android.dbflow.g.b.f databaseStatement, @android.support.annotation.NonNull HistoryReply model) {
        // With id at 1 and start 1, quizHistoryId, date, question and answer fill positions 2 to
        // 5, the five placeholders of getCompiledStatementQuery.
        databaseStatement.a(1, model.id);
        bindToInsertStatement(databaseStatement, model, 1);
    }

    @Override
    public final void bindToInsertStatement(@android.support.annotation.NonNull com.raizlabs.android.dbflow.g.b.f databaseStatement, @android.support.annotation.NonNull HistoryReply model, int start) {
        // quizHistoryId is a primitive, so it is bound directly with no null branch, and an
        // unlinked reply writes 0.
        databaseStatement.a(start + 1, model.quizHistoryId);
        // A null date skips the converter and takes the one-argument call at start + 2. A non-null
        // date is bound as the Long the converter returns, and a null result from the converter is
        // treated the same way as a null date.
        Long datdateValue = model.date != null ? dateConverter.a(model.date) : null;
        if (datdateValue != null) {
            databaseStatement.a(start + 2, datdateValue);
        } else {
            databaseStatement.a(start + 2);
        }
        if (model.question != null) {
            databaseStatement.a(start + 3, model.question);
        } else {
            databaseStatement.a(start + 3);
        }
        if (model.answer != null) {
            databaseStatement.a(start + 4, model.answer);
        } else {
            databaseStatement.a(start + 4);
        }
    }

    @Override
    public final void bindToContentValues(@android.support.annotation.NonNull ContentValues contentValues, @android.support.annotation.NonNull HistoryReply model) {
        // id is written as it stands, including 0 for a reply not yet stored.
        contentValues.put("`id`", model.id);
        bindToInsertValues(contentValues, model);
    }

    @Override
    public final void bindToInsertValues(@android.support.annotation.NonNull ContentValues contentValues, @android.support.annotation.NonNull HistoryReply model) {
        contentValues.put("`quizHistoryId`", model.quizHistoryId);
        // date goes in as the converter's Long, or as null when the field is null.
        contentValues.put("`date`", model.date != null ? dateConverter.a(model.date) : null );
        contentValues.put("`question`", model.question != null ? model.question : null);
        contentValues.put("`answer`", model.answer != null ? model.answer : null);
    }

    @Override
    public final boolean exists(HistoryReply model, h databaseWrapper) {
        // A reply with id 0 or below is reported as absent without running a query.
        return model.id > 0 && r.b().a(HistoryReply.class).a(getPrimaryConditionClause(model)).c(databaseWrapper);
    }

    @Override
    public final o getPrimaryConditionClause(HistoryReply model) {
        o clause =  o.i();
        clause.b(id.a(model.id));
        return clause;
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `HistoryReply`(`quizHistoryId`,`date`,`question`,`answer`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `HistoryReply`(`id`,`quizHistoryId`,`date`,`question`,`answer`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final HistoryReply newInstance() {
        return new HistoryReply();
    }

    @Override
    public final Number getAutoIncrementingId(@android.support.annotation.NonNull HistoryReply model) {
        return model.id;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final String getCreationQuery() {
        // ON UPDATE and ON DELETE NO ACTION mean the schema does not cascade to replies when their
        // QuizHistory row changes or is removed; QuizHistory.delete removes its replies itself.
        // The referenced table name comes from FlowManager.a(QuizHistory.class) rather than a
        // literal.
        return "CREATE TABLE IF NOT EXISTS `HistoryReply`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`quizHistoryId` INTEGER,`date` INTEGER,`question` TEXT,`answer` TEXT, FOREIGN KEY(`quizHistoryId`) REFERENCES " + FlowManager.a(QuizHistory.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    @Override
    public final void loadFromCursor(android.database.Cursor cursor, HistoryReply model) {
        int index_id = cursor.getColumnIndex("id");
        if (index_id != -1 && !cursor.isNull(index_id)) {
            model.id = cursor.getLong(index_id);
        } else {
            model.id = 0;
        }
        int index_quizHistoryId = cursor.getColumnIndex("quizHistoryId");
        if (index_quizHistoryId != -1 && !cursor.isNull(index_quizHistoryId)) {
            // A missing or null quizHistoryId reads back as 0, the same value an unlinked reply is
            // written with.
            model.quizHistoryId = cursor.getLong(index_quizHistoryId);
        } else {
            model.quizHistoryId = 0;
        }
        int index_date = cursor.getColumnIndex("date");
        // Even a missing or SQL NULL date goes through the converter, with a null Long; the cast
        // picks the Long overload, and the model gets whatever the converter returns for it.
        model.date = (index_date != -1 && !cursor.isNull(index_date)) ? dateConverter.a(cursor.getLong(index_date)) : dateConverter.a((Long) null);
        int index_question = cursor.getColumnIndex("question");
        if (index_question != -1 && !cursor.isNull(index_question)) {
            model.question = cursor.getString(index_question);
        } else {
            model.question = null;
        }
        int index_answer = cursor.getColumnIndex("answer");
        if (index_answer != -1 && !cursor.isNull(index_answer)) {
            model.answer = cursor.getString(index_answer);
        } else {
            model.answer = null;
        }
    }

    @Override
    public final void updateAutoIncrement(HistoryReply model, Number id) {
        model.id = id.longValue();
    }

    @Override
    public final a_2[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final Class<HistoryReply> getModelClass() {
        return HistoryReply.class;
    }

    @Override
    public final String getTableName() {
        return "`HistoryReply`";
    }
}
