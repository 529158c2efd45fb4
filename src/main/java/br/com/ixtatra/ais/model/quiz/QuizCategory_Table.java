/*
 * Maps QuizCategory objects to the QuizCategory SQLite table, with columns id, name and
 * chapter_id. Binding methods copy fields into numbered statement positions or ContentValues.
 * loadFromCursor reads a row back, turning chapter_id into a stub QuizChapter and then loading the
 * questions. Each insert, update, save and delete acts on the category first and then repeats the
 * same call on every question from getQuestions, returning only the category's result. The chapter
 * link comes from model.chapter.id, which QuizChapter.beforeSave sets.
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

public final class QuizCategory_Table extends g<QuizCategory> {
  /**
   * QuizChapter.getCategories filters on the chapter_id handle below, and
   * getPrimaryConditionClause uses id.
   */
  public static final b_2<Long> id = new b_2<Long>(QuizCategory.class, "id");

  public static final b_2<String> name = new b_2<String>(QuizCategory.class, "name");

  public static final b_2<Long> chapter_id = new b_2<Long>(QuizCategory.class, "chapter_id");

  public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{id,name,chapter_id};

  public QuizCategory_Table(d databaseDefinition, c holderDefinition) {
    super(holderDefinition);
  }

  public final Class<QuizCategory> getModelClass() {
    return QuizCategory.class;
  }

  public final String getTableName() {
    return "`QuizCategory`";
  }

  public final QuizCategory newInstance() {
    return new QuizCategory();
  }

  public final b_2 getProperty(String columnName) {
    // The value derived from columnName must match a backtick-quoted column name. Any other
    // column, including one from another table, throws IllegalArgumentException.
    switch (c_2.c(columnName)) {
      case "`id`": {
        return id;
      }
      case "`name`": {
        return name;
      }
      case "`chapter_id`": {
        return chapter_id;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  public final void updateAutoIncrement(QuizCategory model, Number id) {
    model.id = id.longValue();
  }

  public final Number getAutoIncrementingId(QuizCategory model) {
    return model.id;
  }

  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  public final a_2[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Positions shift by start. With 0, name and chapter_id take 1 and 2, as in
   * getInsertStatementQuery. bindToStatement passes 1, moving them to 2 and 3 behind id.
   */
  public final void bindToInsertStatement(f statement, QuizCategory model, int start) {
    if (model.name != null) {
      statement.a(1 + start, model.name);
    } else {
      statement.a(1 + start);
    }

    if (model.chapter != null) {
      // chapter.id is unboxed here, so the chapter must already hold a row id.
      statement.a(2 + start, model.chapter.id.longValue());
    } else {
      statement.a(2 + start);
    }
  }

  /**
   * Leaves id out, as getInsertStatementQuery does, and stores null in chapter_id when there is no
   * chapter.
   */
  public final void bindToInsertValues(ContentValues values, QuizCategory model) {
    values.put("`name`", model.name != null ? model.name : null);
    if (model.chapter != null) {
      values.put("`chapter_id`", model.chapter.id);
    } else {
      values.putNull("chapter_id");
    }
  }

  public final void bindToContentValues(ContentValues values, QuizCategory model) {
    values.put("`id`", model.id != null ? model.id : null);
    bindToInsertValues(values, model);
  }

  public void bindToStatement(f statement, Object object) {
    bindToStatement(statement, (QuizCategory)object);
  }

  public final void bindToStatement(f statement, QuizCategory model) {
    // Position 1 takes id, or the one-argument form when id is null, matching the first
    // placeholder of getCompiledStatementQuery.
    if (model.id != null) {
      statement.a(1, model.id.longValue());
    } else {
      statement.a(1);
    }

    bindToInsertStatement(statement, model, 1);
  }

  public final void loadFromCursor(Cursor cursor, QuizCategory model) {
    // getColumnIndex returns -1 for a column the cursor lacks. That case and SQL NULL both set the
    // field to null instead of keeping a prior value.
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

    int index_chapter = cursor.getColumnIndex("chapter_id");
    if (index_chapter != -1 && !cursor.isNull(index_chapter)) {
      // Only the key is in this row, so chapter is a stub whose name, quiz and categories stay
      // null.
      model.chapter = new QuizChapter();
      model.chapter.id = cursor.getLong(index_chapter);
    } else {
      model.chapter = null;
    }
    // With a null or empty questions list this queries by category_id, so reading 10 fresh
    // categories costs 10 more queries.
    model.getQuestions();
  }

  public final boolean exists(QuizCategory model, h wrapper) {
    // The chained check built from getPrimaryConditionClause runs for a null or positive id. Zero
    // or a negative id returns false without it.
    return ((model.id != null && model.id > 0) || model.id == null) && r.b().a(QuizCategory.class).a(new q[]{getPrimaryConditionClause(model)}).c(wrapper);
  }

  public final o getPrimaryConditionClause(QuizCategory model) {
    // Matches on id alone; name and chapter_id play no part.
    o clause = o.i();
    clause.b(id.a(model.id));
    return clause;
  }

  public final String getInsertStatementQuery() {
    return "INSERT INTO `QuizCategory`(`name`,`chapter_id`) VALUES (?,?)";
  }

  public final long insert(QuizCategory model) {
    long returnValue = super.insert(model);
    // getQuestions may first query by category_id when the list is null or empty. The children are
    // inserted only after the category, and their results do not change returnValue.
    if (model.getQuestions() != null) {
      for (com.raizlabs.android.dbflow.g.b_2 modelContainer : model.getQuestions()) {
        modelContainer.insert();
      }
    }
    return returnValue;
  }

  public final long insert(QuizCategory model, h wrapper) {
    long returnValue = super.insert(model, wrapper);
    if (model.getQuestions() != null) {
      for (com.raizlabs.android.dbflow.g.b_2 modelContainer : model.getQuestions()) {
        modelContainer.insert(wrapper);
      }
    }
    return returnValue;
  }

  public final boolean update(QuizCategory model) {
    boolean success = super.update(model);
    if (model.getQuestions() != null) {
      for (com.raizlabs.android.dbflow.g.b_2 modelContainer : model.getQuestions()) {
        modelContainer.update();
      }
    }
    return success;
  }

  public final boolean update(QuizCategory model, h wrapper) {
    boolean success = super.update(model, wrapper);
    if (model.getQuestions() != null) {
      for (com.raizlabs.android.dbflow.g.b_2 modelContainer : model.getQuestions()) {
        modelContainer.update(wrapper);
      }
    }
    return success;
  }

  public final boolean delete(QuizCategory model) {
    boolean success = super.delete(model);
    if (model.getQuestions() != null) {
      for (com.raizlabs.android.dbflow.g.b_2 modelContainer : model.getQuestions()) {
        modelContainer.delete();
      }
    }
    // Clearing the list after deleting makes a later getQuestions call query again instead of
    // returning the deleted objects.
    model.questions = null;
    return success;
  }

  public final boolean delete(QuizCategory model, h wrapper) {
    boolean success = super.delete(model, wrapper);
    if (model.getQuestions() != null) {
      for (com.raizlabs.android.dbflow.g.b_2 modelContainer : model.getQuestions()) {
        modelContainer.delete(wrapper);
      }
    }
    model.questions = null;
    return success;
  }

  public final boolean save(QuizCategory model) {
    boolean success = super.save(model);
    if (model.getQuestions() != null) {
      for (com.raizlabs.android.dbflow.g.b_2 modelContainer : model.getQuestions()) {
        modelContainer.save();
      }
    }
    return success;
  }

  public final boolean save(QuizCategory model, h wrapper) {
    boolean success = super.save(model, wrapper);
    if (model.getQuestions() != null) {
      for (com.raizlabs.android.dbflow.g.b_2 modelContainer : model.getQuestions()) {
        modelContainer.save(wrapper);
      }
    }
    return success;
  }

  public final String getCreationQuery() {
    // chapter_id references QuizChapter's id with NO ACTION on update and delete, so SQL removes
    // no categories; QuizChapter_Table.delete removes them in its loop.
    return "CREATE TABLE IF NOT EXISTS `QuizCategory`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`name` TEXT,`chapter_id` INTEGER, FOREIGN KEY(`chapter_id`) REFERENCES " + FlowManager.a(QuizChapter.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  public final String getCompiledStatementQuery() {
    return "INSERT INTO `QuizCategory`(`id`,`name`,`chapter_id`) VALUES (?,?,?)";
  }
}
