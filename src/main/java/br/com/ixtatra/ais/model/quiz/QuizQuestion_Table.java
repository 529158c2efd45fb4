/*
 * Maps QuizQuestion objects to rows and back. Enums are stored as their names in TEXT columns,
 * required is stored as 0 or 1, and the category is stored as its id in category_id. The binders
 * fill insert statements or ContentValues, and loadFromCursor reads the ten columns back with
 * fixed defaults for nulls. The save, delete, insert and update overrides first run the base
 * operation on the question. They then run the same operation on every answer that getAnswers
 * returns, passing on the wrapper when one is given.
 */
package br.com.ixtatra.ais.model.quiz;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.c;
import com.raizlabs.android.dbflow.f.a.a.a_2;
import com.raizlabs.android.dbflow.f.a.a.b_2;
import com.raizlabs.android.dbflow.f.a.a.d;
import com.raizlabs.android.dbflow.f.a.o;
import com.raizlabs.android.dbflow.f.a.q;
import com.raizlabs.android.dbflow.f.a.r;
import com.raizlabs.android.dbflow.f.c_2;
import com.raizlabs.android.dbflow.g.b.f;
import com.raizlabs.android.dbflow.g.b.h;
import com.raizlabs.android.dbflow.g.g;

public final class QuizQuestion_Table extends g<QuizQuestion> {
    public static final b_2<Long> id = new b_2<>(QuizQuestion.class, "id");
    public static final b_2<Long> remoteID = new b_2<>(QuizQuestion.class, "remoteID");
    public static final b_2<Long> category_id = new b_2<>(QuizQuestion.class, "category_id");
    /**
     * type and inputType are d properties pairing a String column with an enum type, unlike the
     * b_2 properties around them.
     */
    public static final d<String, QuizQuestion.Type> type = new d<>(QuizQuestion.class, "type");
    public static final d<String, QuizQuestion.InputType> inputType = new d<>(QuizQuestion.class, "inputType");
    public static final b_2<Integer> maxLength = new b_2<>(QuizQuestion.class, "maxLength");
    public static final b_2<Float> maxValue = new b_2<>(QuizQuestion.class, "maxValue");
    public static final b_2<Float> minValue = new b_2<>(QuizQuestion.class, "minValue");
    public static final b_2<Boolean> required = new b_2<>(QuizQuestion.class, "required");
    public static final b_2<String> question = new b_2<>(QuizQuestion.class, "question");
    /**
     * Listed in the same order as the columns of getCompiledStatementQuery.
     */
    public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{id, remoteID, category_id, type, inputType, maxLength, maxValue, minValue, required, question};

    public QuizQuestion_Table(com.raizlabs.android.dbflow.config.d d, c holderDefinition) {
        super(holderDefinition);
    }

    /**
     * Matches only back-quoted column names; any other name throws IllegalArgumentException.
     */
    public final b_2 getProperty(String columnName) {
        switch (c_2.c(columnName)) {
            case "`category_id`":
                return category_id;
            case "`remoteID`":
                return remoteID;
            case "`maxLength`":
                return maxLength;
            case "`required`":
                return required;
            case "`inputType`":
                return inputType;
            case "`type`":
                return type;
            case "`question`":
                return question;
            case "`maxValue`":
                return maxValue;
            case "`id`":
                return id;
            case "`minValue`":
                return minValue;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    public final String getCompiledStatementQuery() {
        return "INSERT INTO `QuizQuestion`(`id`,`remoteID`,`category_id`,`type`,`inputType`,`maxLength`,`maxValue`,`minValue`,`required`,`question`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    public final String getCreationQuery() {
        // Ten columns: maxValue and minValue are REAL, required is INTEGER, and both enums are
        // TEXT. A duplicate remoteID fails the insert, and the foreign key to QuizCategory's id
        // takes no action on update or delete.
        return "CREATE TABLE IF NOT EXISTS `QuizQuestion`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`remoteID` INTEGER UNIQUE ON CONFLICT FAIL,`category_id` INTEGER,`type` TEXT,`inputType` TEXT,`maxLength` INTEGER,`maxValue` REAL,`minValue` REAL,`required` INTEGER,`question` TEXT, FOREIGN KEY(`category_id`) REFERENCES " + FlowManager.a(QuizCategory.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    /**
     * Fills nine positions, start+1 to start+9, in the order remoteID, category_id, type,
     * inputType, maxLength, maxValue, minValue, required, question. Start 0 suits
     * getInsertStatementQuery, and start 1 places them after id for the compiled query.
     */
    public final void bindToInsertStatement(f statement, QuizQuestion model, int start) {
        if (model.remoteID != null) {
            statement.a(start + 1, model.remoteID.longValue());
        } else {
            statement.a(start + 1);
        }
        if (model.category != null) {
            statement.a(start + 2, model.category.id.longValue());
        } else {
            statement.a(start + 2);
        }
        // An enum is bound by its name() string, and a null enum takes the null branch. Reading it
        // back relies on valueOf accepting that same name.
        String str;
        if (model.type != null) {
            str = model.type.name();
        } else {
            str = null;
        }
        if (str != null) {
            statement.a(start + 3, str);
        } else {
            statement.a(start + 3);
        }
        if (model.inputType != null) {
            str = model.inputType.name();
        } else {
            str = null;
        }
        if (str != null) {
            statement.a(start + 4, str);
        } else {
            statement.a(start + 4);
        }
        // maxLength has no null branch. When the column is absent or null, loadFromCursor reads it
        // back as 0.
        statement.a(start + 5, model.maxLength);
        if (model.maxValue != null) {
            statement.a(start + 6, model.maxValue.floatValue());
        } else {
            statement.a(start + 6);
        }
        if (model.minValue != null) {
            statement.a(start + 7, model.minValue.floatValue());
        } else {
            statement.a(start + 7);
        }
        // required becomes 1 or 0. loadFromCursor treats only a stored 1 as true, so for example a
        // stored 2 reads back as false.
        statement.a(start + 8, model.required ? 1L : 0L);
        if (model.question != null) {
            statement.a(start + 9, model.question);
        } else {
            statement.a(start + 9);
        }
    }

    /**
     * Writes the same nine columns as bindToInsertStatement, but into ContentValues keyed by
     * back-quoted column names.
     */
    public final void bindToInsertValues(ContentValues values, QuizQuestion model) {
        values.put("`remoteID`", model.remoteID != null ? model.remoteID : null);
        if (model.category != null) {
            values.put("`category_id`", model.category.id);
        } else {
            values.putNull("category_id");
        }
        String str = "`type`";
        // The outer conditional yields model.type.name() when type is set and null otherwise, so
        // the column gets the enum's name or null.
        String str2 = (model.type != null ? model.type.name() : null) == null ? null : model.type.name();
        values.put(str, str2);
        str = "`inputType`";
        str2 = (model.inputType != null ? model.inputType.name() : null) == null ? null : model.inputType.name();
        values.put(str, str2);
        values.put("`maxLength`", Integer.valueOf(model.maxLength));
        values.put("`maxValue`", model.maxValue != null ? model.maxValue : null);
        values.put("`minValue`", model.minValue != null ? model.minValue : null);
        values.put("`required`", Integer.valueOf(model.required ? 1 : 0));
        values.put("`question`", model.question != null ? model.question : null);
    }

    /**
     * id goes at position 1 and the other nine at positions 2 to 10, matching the ten placeholders
     * of getCompiledStatementQuery.
     */
    public final void bindToStatement(f statement, QuizQuestion model) {
        if (model.id != null) {
            statement.a(1, model.id.longValue());
        } else {
            statement.a(1);
        }
        bindToInsertStatement(statement, model, 1);
    }

    public final void bindToContentValues(ContentValues values, QuizQuestion model) {
        values.put("`id`", model.id != null ? model.id : null);
        bindToInsertValues(values, model);
    }

    /**
     * Returns false without querying only when id is zero or negative; a positive or null id is
     * decided by the query on the primary-key clause.
     */
    public final boolean exists(QuizQuestion model, h wrapper) {
        return ((model.id != null && model.id.longValue() > 0) || model.id == null) && r.b().a(QuizQuestion.class).a(new q[]{getPrimaryConditionClause(model)}).c(wrapper);
    }

    public final Class<QuizQuestion> getModelClass() {
        return QuizQuestion.class;
    }

    public final o getPrimaryConditionClause(QuizQuestion model) {
        o clause = o.i();
        clause.b(id.a(model.id));
        return clause;
    }

    public final a_2[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    public final String getTableName() {
        return "`QuizQuestion`";
    }

    public final QuizQuestion newInstance() {
        return new QuizQuestion();
    }

    public final String getInsertStatementQuery() {
        return "INSERT INTO `QuizQuestion`(`remoteID`,`category_id`,`type`,`inputType`,`maxLength`,`maxValue`,`minValue`,`required`,`question`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    /**
     * The returned flag comes only from saving the question, and each answer's own result is
     * ignored. Answers are saved after the question, one by one, in list order.
     */
    public final boolean save(QuizQuestion model) {
        boolean retValue = super.save(model);
        if (model.getAnswers() != null) {
            for (com.raizlabs.android.dbflow.g.b_2 answers : model.getAnswers()) {
                answers.save();
            }
        }
        return retValue;
    }

    /**
     * Same as save(model), but the wrapper is passed to the base call and to each answer's save.
     */
    public final boolean save(QuizQuestion model, h wrapper) {
        boolean retValue = super.save(model, wrapper);
        if (model.getAnswers() != null) {
            for (com.raizlabs.android.dbflow.g.b_2 answers : model.getAnswers()) {
                answers.save(wrapper);
            }
        }
        return retValue;
    }

    /**
     * The answers' foreign key does no cascading, so this loop is what removes answer rows.
     * model.answers is cleared after the loop, once getAnswers has already been read.
     */
    public final boolean delete(QuizQuestion model) {
        boolean retValue = super.delete(model);
        if (model.getAnswers() != null) {
            for (com.raizlabs.android.dbflow.g.b_2 answers : model.getAnswers()) {
                answers.delete();
            }
        }
        model.answers = null;
        return retValue;
    }

    /**
     * Wrapper variant of delete, with the same order: question first, then answers, then
     * model.answers is cleared.
     */
    public final boolean delete(QuizQuestion model, h wrapper) {
        boolean retValue = super.delete(model, wrapper);
        if (model.getAnswers() != null) {
            for (com.raizlabs.android.dbflow.g.b_2 answers : model.getAnswers()) {
                answers.delete(wrapper);
            }
        }
        model.answers = null;
        return retValue;
    }

    /**
     * Returns the value of super.insert for the question alone; the answers are inserted
     * afterwards and their results are not checked.
     */
    public final long insert(QuizQuestion model) {
        long retValue = super.insert(model);
        if (model.getAnswers() != null) {
            for (com.raizlabs.android.dbflow.g.b_2 answers : model.getAnswers()) {
                answers.insert();
            }
        }
        return retValue;
    }

    /**
     * Wrapper variant of insert: the same wrapper goes to the base insert and to each answer.
     */
    public final long insert(QuizQuestion model, h wrapper) {
        long retValue = super.insert(model, wrapper);
        if (model.getAnswers() != null) {
            for (com.raizlabs.android.dbflow.g.b_2 answers : model.getAnswers()) {
                answers.insert(wrapper);
            }
        }
        return retValue;
    }

    /**
     * The flag reflects only the question's update; each answer is then updated in turn.
     */
    public final boolean update(QuizQuestion model) {
        boolean retValue = super.update(model);
        if (model.getAnswers() != null) {
            for (com.raizlabs.android.dbflow.g.b_2 answers : model.getAnswers()) {
                answers.update();
            }
        }
        return retValue;
    }

    /**
     * Wrapper variant of update, forwarding the wrapper to every answer update.
     */
    public final boolean update(QuizQuestion model, h wrapper) {
        boolean retValue = super.update(model, wrapper);
        if (model.getAnswers() != null) {
            for (com.raizlabs.android.dbflow.g.b_2 answers : model.getAnswers()) {
                answers.update(wrapper);
            }
        }
        return retValue;
    }

    public final void updateAutoIncrement(QuizQuestion model, Number id) {
        model.id = Long.valueOf(id.longValue());
    }

    public final Number getAutoIncrementingId(QuizQuestion model) {
        return model.id;
    }

    /**
     * A missing column or SQL NULL gives null for object fields, 0 for maxLength and false for
     * required. A category_id value produces a new QuizCategory holding only that id.
     */
    public final void loadFromCursor(Cursor cursor, QuizQuestion model) {
        boolean z;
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
        index = cursor.getColumnIndex("category_id");
        if (index != -1 && !cursor.isNull(index)) {
            model.category = new QuizCategory();
            model.category.id = Long.valueOf(cursor.getLong(index));
        } else {
            model.category = null;
        }
        index = cursor.getColumnIndex("type");
        if (index != -1 && !cursor.isNull(index)) {
            // A stored name that matches no Type constant makes valueOf throw
            // IllegalArgumentException; the catch turns that into a null type instead of failing
            // the whole load.
            try {
                model.type = QuizQuestion.Type.valueOf(cursor.getString(index));
            } catch (IllegalArgumentException e) {
                model.type = null;
            }
        } else {
            model.type = null;
        }
        index = cursor.getColumnIndex("inputType");
        if (index != -1 && !cursor.isNull(index)) {
            try {
                model.inputType = QuizQuestion.InputType.valueOf(cursor.getString(index));
            } catch (IllegalArgumentException e2) {
                model.inputType = null;
            }
        } else {
            model.inputType = null;
        }
        index = cursor.getColumnIndex("maxLength");
        if (index == -1 || cursor.isNull(index)) {
            model.maxLength = 0;
        } else {
            model.maxLength = cursor.getInt(index);
        }
        index = cursor.getColumnIndex("maxValue");
        if (index == -1 || cursor.isNull(index)) {
            model.maxValue = null;
        } else {
            model.maxValue = Float.valueOf(cursor.getFloat(index));
        }
        index = cursor.getColumnIndex("minValue");
        if (index == -1 || cursor.isNull(index)) {
            model.minValue = null;
        } else {
            model.minValue = Float.valueOf(cursor.getFloat(index));
        }
        index = cursor.getColumnIndex("required");
        if (index == -1 || cursor.isNull(index)) {
            z = false;
        } else {
            // Only exactly 1 counts as true, matching the 1/0 written by the binders.
            z = cursor.getInt(index) == 1;
        }
        model.required = z;
        index = cursor.getColumnIndex("question");
        if (index == -1 || cursor.isNull(index)) {
            model.question = null;
        } else {
            model.question = cursor.getString(index);
        }
        // The list returned by getAnswers is not kept here.
        model.getAnswers();
    }
}
