/*
 * Maps QuizQuestionAnswer objects to rows and back. It declares the four column properties and the
 * SQL that creates the table and inserts rows. Its routines copy model fields into statement
 * positions or ContentValues and read them back from a Cursor. The insert binders leave out id so
 * AUTOINCREMENT can assign it, while the full binders put id first and then reuse the insert
 * binders with an offset. The question relation is stored only as the question's id in
 * question_id.
 */
package br.com.ixtatra.ais.model.quiz;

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

public final class QuizQuestionAnswer_Table extends g<QuizQuestionAnswer> {
    public static final b_2<Long> id = new b_2<>(QuizQuestionAnswer.class, "id");
    public static final b_2<Long> remoteID = new b_2<>(QuizQuestionAnswer.class, "remoteID");
    public static final b_2<Long> question_id = new b_2<>(QuizQuestionAnswer.class, "question_id");
    public static final b_2<String> answer = new b_2<>(QuizQuestionAnswer.class, "answer");
    /**
     * The order here is the same as the column order of getCompiledStatementQuery: id, remoteID,
     * question_id, answer.
     */
    public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{id, remoteID, question_id, answer};

    public QuizQuestionAnswer_Table(d d, c holderDefinition) {
        super(holderDefinition);
    }

    /**
     * The case labels are back-quoted column names, so only a value from c_2.c that carries the
     * quotes can match; any other name throws IllegalArgumentException.
     */
    public final b_2 getProperty(String columnName) {
        switch (c_2.c(columnName)) {
            case "`remoteID`":
                return remoteID;
            case "`question_id`":
                return question_id;
            case "`id`":
                return id;
            case "`answer`":
                return answer;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    public final String getCompiledStatementQuery() {
        return "INSERT INTO `QuizQuestionAnswer`(`id`,`remoteID`,`question_id`,`answer`) VALUES (?,?,?,?)";
    }

    public final String getCreationQuery() {
        // Because remoteID is UNIQUE ON CONFLICT FAIL, a second row with an existing remoteID
        // makes the statement fail. The foreign key on question_id takes no action on update or
        // delete, so the database does not remove answers when their question goes.
        return "CREATE TABLE IF NOT EXISTS `QuizQuestionAnswer`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`remoteID` INTEGER UNIQUE ON CONFLICT FAIL,`question_id` INTEGER,`answer` TEXT, FOREIGN KEY(`question_id`) REFERENCES " + FlowManager.a(QuizQuestion.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    /**
     * Fills positions start+1 to start+3 in the order remoteID, question_id, answer. With start 0
     * these are the three placeholders of getInsertStatementQuery; bindToStatement passes 1, so
     * they become positions 2 to 4 after id.
     */
    public final void bindToInsertStatement(f statement, QuizQuestionAnswer model, int start) {
        if (model.remoteID != null) {
            statement.a(start + 1, model.remoteID.longValue());
        } else {
            statement.a(start + 1);
        }
        // Only the related question's id is written, so the rest of the QuizQuestion object is
        // never stored from here.
        if (model.question != null) {
            statement.a(start + 2, model.question.id.longValue());
        } else {
            statement.a(start + 2);
        }
        if (model.answer != null) {
            statement.a(start + 3, model.answer);
        } else {
            statement.a(start + 3);
        }
    }

    public final void bindToInsertValues(ContentValues values, QuizQuestionAnswer model) {
        values.put("`remoteID`", model.remoteID != null ? model.remoteID : null);
        if (model.question != null) {
            values.put("`question_id`", model.question.id);
        } else {
            values.putNull("question_id");
        }
        values.put("`answer`", model.answer != null ? model.answer : null);
    }

    /**
     * Puts id at position 1 and then delegates the other three columns, which together cover the
     * four placeholders of getCompiledStatementQuery.
     */
    public final void bindToStatement(f statement, QuizQuestionAnswer model) {
        if (model.id != null) {
            statement.a(1, model.id.longValue());
        } else {
            statement.a(1);
        }
        bindToInsertStatement(statement, model, 1);
    }

    public final void bindToContentValues(ContentValues values, QuizQuestionAnswer model) {
        values.put("`id`", model.id != null ? model.id : null);
        bindToInsertValues(values, model);
    }

    /**
     * The id test passes for any positive id and also for a null id, so only a zero or negative id
     * returns false without a query. For example, id 0 gives false at once, while id 7 is decided
     * by the query built on getPrimaryConditionClause.
     */
    public final boolean exists(QuizQuestionAnswer model, h wrapper) {
        return ((model.id != null && model.id.longValue() > 0) || model.id == null) && r.b().a(QuizQuestionAnswer.class).a(new q[]{getPrimaryConditionClause(model)}).c(wrapper);
    }

    public final Class<QuizQuestionAnswer> getModelClass() {
        return QuizQuestionAnswer.class;
    }

    /**
     * The primary-key clause matches only the id column against model.id.
     */
    public final o getPrimaryConditionClause(QuizQuestionAnswer model) {
        o clause = o.i();
        clause.b(id.a(model.id));
        return clause;
    }

    public final a_2[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    public final String getTableName() {
        return "`QuizQuestionAnswer`";
    }

    public final QuizQuestionAnswer newInstance() {
        return new QuizQuestionAnswer();
    }

    public final String getInsertStatementQuery() {
        return "INSERT INTO `QuizQuestionAnswer`(`remoteID`,`question_id`,`answer`) VALUES (?,?,?)";
    }

    /**
     * Stores the generated key back on the model as a Long, which getAutoIncrementingId later
     * returns.
     */
    public final void updateAutoIncrement(QuizQuestionAnswer model, Number id) {
        model.id = Long.valueOf(id.longValue());
    }

    public final Number getAutoIncrementingId(QuizQuestionAnswer model) {
        return model.id;
    }

    /**
     * Each column is looked up by name. A missing column (index -1) or an SQL NULL sets the field
     * to null, so a narrow projection never leaves old values in the model.
     */
    public final void loadFromCursor(Cursor cursor, QuizQuestionAnswer model) {
        int index = cursor.getColumnIndex("id");
        if (index != -1 && !cursor.isNull(index)) {
            model.id = Long.valueOf(cursor.getLong(index));
        } else {
            model.id = null;
        }
        index = cursor.getColumnIndex("remoteID");
        if (index != -1 && !cursor.isNull(index)) {
            model.remoteID = Long.valueOf(cursor.getLong(index));
        } else {
            model.remoteID = null;
        }
        index = cursor.getColumnIndex("question_id");
        if (index != -1 && !cursor.isNull(index)) {
            // Builds a QuizQuestion holding only the id read from question_id; its other fields
            // stay at their defaults.
            model.question = new QuizQuestion();
            model.question.id = Long.valueOf(cursor.getLong(index));
        } else {
            model.question = null;
        }
        index = cursor.getColumnIndex("answer");
        if (index == -1 || cursor.isNull(index)) {
            model.answer = null;
        } else {
            model.answer = cursor.getString(index);
        }
    }
}
