/*
 * Maps QuizChapter objects to the QuizChapter SQLite table, with columns id, name and quiz_id,
 * following the same pattern as QuizCategory_Table one level up. Fields are copied into numbered
 * statement positions or ContentValues. loadFromCursor rebuilds the quiz link as a stub Quiz
 * before loading the categories. Insert, update, save and delete each act on the chapter first and
 * then on every category from getCategories, returning only the chapter's result.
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

public final class QuizChapter_Table extends g<QuizChapter> {
  /**
   * QuizCategory's foreign key refers to id here, and Quiz.getChapters filters on quiz_id.
   */
  public static final b_2<Long> id = new b_2<Long>(QuizChapter.class, "id");

  public static final b_2<String> name = new b_2<String>(QuizChapter.class, "name");

  public static final b_2<Long> quiz_id = new b_2<Long>(QuizChapter.class, "quiz_id");

  public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{id,name,quiz_id};

  public QuizChapter_Table(d databaseDefinition, c holderDefinition) {
    super(holderDefinition);
  }

  public final Class<QuizChapter> getModelClass() {
    return QuizChapter.class;
  }

  public final String getTableName() {
    return "`QuizChapter`";
  }

  public final QuizChapter newInstance() {
    return new QuizChapter();
  }

  public final b_2 getProperty(String columnName) {
    // Only the backtick-quoted id, name and quiz_id are accepted; a column from another table
    // throws IllegalArgumentException.
    switch (c_2.c(columnName)) {
      case "`id`": {
        return id;
      }
      case "`name`": {
        return name;
      }
      case "`quiz_id`": {
        return quiz_id;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  /**
   * Takes the generated key as a long; getAutoIncrementingId returns the same field, which may
   * still be null.
   */
  public final void updateAutoIncrement(QuizChapter model, Number id) {
    model.id = id.longValue();
  }

  public final Number getAutoIncrementingId(QuizChapter model) {
    return model.id;
  }

  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  public final a_2[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * With start 0, name and quiz_id fill positions 1 and 2 of getInsertStatementQuery. With start 1
   * they follow id at 2 and 3.
   */
  public final void bindToInsertStatement(f statement, QuizChapter model, int start) {
    if (model.name != null) {
      statement.a(1 + start, model.name);
    } else {
      statement.a(1 + start);
    }

    if (model.quiz != null) {
      // Quiz.id is a primitive long, so no unboxing happens here, and a quiz that was never given
      // a row id binds 0.
      statement.a(2 + start, model.quiz.id);
    } else {
      statement.a(2 + start);
    }
  }

  public final void bindToInsertValues(ContentValues values, QuizChapter model) {
    values.put("`name`", model.name != null ? model.name : null);
    if (model.quiz != null) {
      // Long.valueOf boxes the primitive quiz id; a missing quiz stores null in quiz_id.
      values.put("`quiz_id`", Long.valueOf(model.quiz.id));
    } else {
      values.putNull("quiz_id");
    }
  }

  public final void bindToContentValues(ContentValues values, QuizChapter model) {
    // Prepends id, so the values cover all three columns.
    values.put("`id`", model.id != null ? model.id : null);
    bindToInsertValues(values, model);
  }

  public void bindToStatement(f statement, Object object) {
    bindToStatement(statement, (QuizChapter)object);
  }

  public final void bindToStatement(f statement, QuizChapter model) {
    if (model.id != null) {
      statement.a(1, model.id.longValue());
    } else {
      statement.a(1);
    }

    bindToInsertStatement(statement, model, 1);
  }

  public final void loadFromCursor(Cursor cursor, QuizChapter model) {
    // Each column is read only when it is present and non-NULL; otherwise the field is set to
    // null.
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getLong(index_id);
    } else {
      model.id = null;
    }

    int index_name = cursor.getColumnIndex("name");
    if (index_name != -1 && !cursor.isNull(index_name)) {
      model.name = cursor.getString(index_name);
    } else {
      model.name = null;
    }

    int index_quiz = cursor.getColumnIndex("quiz_id");
    if (index_quiz != -1 && !cursor.isNull(index_quiz)) {
      // A stub Quiz holding just the key; its name, remoteID and chapters are left unset.
      model.quiz = new Quiz();
      model.quiz.id = cursor.getLong(index_quiz);
    } else {
      model.quiz = null;
    }
    // Fetches the categories by chapter_id when the list is null or empty, so loading 5 chapters
    // this way issues 5 extra queries.
    model.getCategories();
  }

  public final boolean exists(QuizChapter model, h wrapper) {
    // Returns false for an id of zero or below without the chained check. A null or positive id
    // goes on to the check built from getPrimaryConditionClause.
    return ((model.id != null && model.id > 0) || model.id == null) && r.b().a(QuizChapter.class).a(new q[]{getPrimaryConditionClause(model)}).c(wrapper);
  }

  public final o getPrimaryConditionClause(QuizChapter model) {
    o clause = o.i();
    clause.b(id.a(model.id));
    return clause;
  }

  public final String getInsertStatementQuery() {
    return "INSERT INTO `QuizChapter`(`name`,`quiz_id`) VALUES (?,?)";
  }

  public final long insert(QuizChapter model) {
    // The chapter goes first, then each category from getCategories; returnValue comes only from
    // the chapter.
    long returnValue = super.insert(model);
    if (model.getCategories() != null) {
      for (com.raizlabs.android.dbflow.g.b_2 modelContainer : model.getCategories()) {
        modelContainer.insert();
      }
    }
    return returnValue;
  }

  public final long insert(QuizChapter model, h wrapper) {
    long returnValue = super.insert(model, wrapper);
    if (model.getCategories() != null) {
      for (com.raizlabs.android.dbflow.g.b_2 modelContainer : model.getCategories()) {
        modelContainer.insert(wrapper);
      }
    }
    return returnValue;
  }

  public final boolean update(QuizChapter model) {
    boolean success = super.update(model);
    if (model.getCategories() != null) {
      for (com.raizlabs.android.dbflow.g.b_2 modelContainer : model.getCategories()) {
        modelContainer.update();
      }
    }
    return success;
  }

  public final boolean update(QuizChapter model, h wrapper) {
    boolean success = super.update(model, wrapper);
    if (model.getCategories() != null) {
      for (com.raizlabs.android.dbflow.g.b_2 modelContainer : model.getCategories()) {
        modelContainer.update(wrapper);
      }
    }
    return success;
  }

  public final boolean delete(QuizChapter model) {
    boolean success = super.delete(model);
    if (model.getCategories() != null) {
      for (com.raizlabs.android.dbflow.g.b_2 modelContainer : model.getCategories()) {
        modelContainer.delete();
      }
    }
    // Nulling categories after the loop makes the next getCategories call query afresh.
    model.categories = null;
    return success;
  }

  public final boolean delete(QuizChapter model, h wrapper) {
    boolean success = super.delete(model, wrapper);
    if (model.getCategories() != null) {
      for (com.raizlabs.android.dbflow.g.b_2 modelContainer : model.getCategories()) {
        modelContainer.delete(wrapper);
      }
    }
    model.categories = null;
    return success;
  }

  public final boolean save(QuizChapter model) {
    boolean success = super.save(model);
    if (model.getCategories() != null) {
      for (com.raizlabs.android.dbflow.g.b_2 modelContainer : model.getCategories()) {
        modelContainer.save();
      }
    }
    return success;
  }

  public final boolean save(QuizChapter model, h wrapper) {
    boolean success = super.save(model, wrapper);
    if (model.getCategories() != null) {
      for (com.raizlabs.android.dbflow.g.b_2 modelContainer : model.getCategories()) {
        modelContainer.save(wrapper);
      }
    }
    return success;
  }

  public final String getCreationQuery() {
    // quiz_id references Quiz's id with NO ACTION on update and delete, so the categories are
    // removed by the delete loops rather than by SQL.
    return "CREATE TABLE IF NOT EXISTS `QuizChapter`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`name` TEXT,`quiz_id` INTEGER, FOREIGN KEY(`quiz_id`) REFERENCES " + FlowManager.a(Quiz.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  public final String getCompiledStatementQuery() {
    // Columns are in ALL_COLUMN_PROPERTIES order, which bindToStatement fills as id, name,
    // quiz_id.
    return "INSERT INTO `QuizChapter`(`id`,`name`,`quiz_id`) VALUES (?,?,?)";
  }
}
