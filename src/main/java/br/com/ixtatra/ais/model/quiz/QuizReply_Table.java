/*
 * Maps QuizReply objects to the `QuizReply` table, which links to a QuizToAnswer and holds a
 * question ID, a Type enum, a Date and a free-text answer. Enums are stored by name, and dates
 * pass through a converter obtained from the holder when the table is built. Rows are bound by
 * position or into ContentValues and read back from a Cursor. The save, update, insert and delete
 * overrides first run the superclass operation on the reply and then repeat the same operation on
 * each element of getReplyItems(). Only the reply's own result is returned.
 */
package br.com.ixtatra.ais.model.quiz;

import android.content.ContentValues;
import android.database.Cursor;

import br.com.ixtatra.ais.model.QuizToAnswer;

import com.raizlabs.android.dbflow.b.f;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.f.a.a.a_2;
import com.raizlabs.android.dbflow.f.a.a.b_2;
import com.raizlabs.android.dbflow.f.a.a.c;
import com.raizlabs.android.dbflow.f.a.a.d;
import com.raizlabs.android.dbflow.f.a.o;
import com.raizlabs.android.dbflow.f.a.q;
import com.raizlabs.android.dbflow.f.a.r;
import com.raizlabs.android.dbflow.f.c_2;
import com.raizlabs.android.dbflow.g.b.h;
import com.raizlabs.android.dbflow.g.g;

import java.util.Date;

public final class QuizReply_Table extends g<QuizReply> {
  public static final b_2<Long> id = new b_2<Long>(QuizReply.class, "id");

  public static final b_2<Long> quizToAnswer_id = new b_2<Long>(QuizReply.class, "quizToAnswer_id");

  public static final b_2<Long> questionID = new b_2<Long>(QuizReply.class, "questionID");

  /**
   * The Type enum is kept in a TEXT column under its constant name.
   */
  public static final d<String, QuizReply.Type> type = new d<String, QuizReply.Type>(QuizReply.class, "type");

  /**
   * This static column has no converter of its own. The callback casts FlowManager.g's result for
   * the model class to QuizReply_Table and returns that instance's dateTypeConverter, so both
   * paths use one converter.
   */
  public static final c<Long, Date> date = new c<Long, Date>(QuizReply.class,"date", true, new c.a_2() {
    @Override
    public f getTypeConverter( Class<?> modelClass) {
      return ((QuizReply_Table) FlowManager.g(modelClass)).dateTypeConverter;
    }
  });

  public static final b_2<String> textAnswer = new b_2<String>(QuizReply.class, "textAnswer");

  public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{id,quizToAnswer_id,questionID,type,date,textAnswer};

  /**
   * This is set once in the constructor. The date column, the binders and loadFromCursor all read
   * it, so it must exist before any row is written or read.
   */
  private final com.raizlabs.android.dbflow.b.d dateTypeConverter;

  public QuizReply_Table(com.raizlabs.android.dbflow.config.d holder, com.raizlabs.android.dbflow.config.c databaseDefinition) {
    super(databaseDefinition);
    dateTypeConverter = (com.raizlabs.android.dbflow.b.d)holder.getTypeConverterForClass(Date.class);

  }

  @Override
  public final Number getAutoIncrementingId(QuizReply model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final a_2[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * start shifts all five positions. With 0 they are 1 (quizToAnswer id) through 5 (textAnswer),
   * matching getInsertStatementQuery. bindToStatement passes 1 after placing id at 1, giving 2
   * through 6.
   */
  @Override
  public final void bindToInsertStatement(com.raizlabs.android.dbflow.g.b.f statement, QuizReply model,
      int start) {
    // Only the linked QuizToAnswer's id is written, never its other fields.
    if (model.quizToAnswer != null) {
      statement.a(1  + start, model.quizToAnswer.id);
    } else {
      statement.a(1 + start);
    }
    if (model.questionID != null) {
      statement.a(2 + start, model.questionID);
    } else {
      statement.a(2 + start);
    }
    // The enum is written as name(). A null type takes the one-argument call at position 3+start.
    String refStoreType = model.type != null ? model.type.name() : null;
    if (refStoreType != null) {
      statement.a(3 + start, refStoreType);
    } else {
      statement.a(3 + start);
    }
    // The Date is turned into a Long by the converter before binding. A null date skips the
    // converter and takes the one-argument call.
    Long refStoreDate  = model.date != null ? dateTypeConverter.a(model.date) : null;
    if (refStoreDate != null) {
      statement.a(4 + start, refStoreDate);
    } else {
      statement.a(4 + start);
    }
    if (model.textAnswer != null) {
      statement.a(5 + start, model.textAnswer);
    } else {
      statement.a(5 + start);
    }
  }

  /**
   * Puts `id` ahead of the five insert columns, giving the full six-column set.
   */
  @Override
  public final void bindToContentValues(ContentValues contentValues, QuizReply model) {
    contentValues.put("`id`", model.id);
    bindToInsertValues(contentValues, model);
  }

  /**
   * Uses the same conversions as bindToInsertStatement (enum name, converted date) so both paths
   * store identical values.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, QuizReply model) {
    if (model.quizToAnswer != null) {
      values.put("`quizToAnswer_id`", model.quizToAnswer.id);
    } else {
      values.putNull("quizToAnswer_id");
    }
    values.put("`questionID`", model.questionID != null ? model.questionID : null);
    String refStoreType = model.type != null ? model.type.name() : null;
    values.put("`type`", refStoreType != null ? refStoreType : null);
    Long refStoreDate  = model.date != null ? dateTypeConverter.a(model.date) : null;
    values.put("`date`", refStoreDate != null ? refStoreDate : null);
    values.put("`textAnswer`", model.textAnswer != null ? model.textAnswer : null);
  }

  @Override
  public final void bindToStatement(com.raizlabs.android.dbflow.g.b.f statement, QuizReply model) {
    statement.a(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void updateAutoIncrement(QuizReply model, Number id) {
    model.id = id.longValue();
  }

  /**
   * Any id of 0 or less, such as a reply that is unsaved or was loaded without an id, returns
   * false without touching the database.
   */
  @Override
  public final boolean exists(QuizReply model, h wrapper) {
    return model.id > 0 && r.b()
    .a(QuizReply.class).a(new q[]{getPrimaryConditionClause(model)}).c(wrapper);
  }

  /**
   * Leaves id out so the database assigns it; the compiled query below binds all six columns, id
   * included.
   */
  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `QuizReply`(`quizToAnswer_id`,`questionID`,`type`,`date`,`textAnswer`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `QuizReply`(`id`,`quizToAnswer_id`,`questionID`,`type`,`date`,`textAnswer`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final Class<QuizReply> getModelClass() {
    return QuizReply.class;
  }

  @Override
  public final o getPrimaryConditionClause(QuizReply model) {
    o clause = o.i();
    clause.b(id.a(model.id));
    return clause;
  }

  /**
   * Only the six back-quoted names in the cases are accepted after c_2.c. Any other name throws
   * IllegalArgumentException.
   */
  @Override
  public final b_2 getProperty(String columnName) {
    String name = c_2.c(columnName);
    switch (name) {
      case "`id`": {
        return id;
      }
      case "`quizToAnswer_id`": {
        return quizToAnswer_id;
      }
      case "`questionID`": {
        return questionID;
      }
      case "`type`": {
        return type;
      }
      case "`date`": {
        return date;
      }
      case "`textAnswer`": {
        return textAnswer;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  /**
   * The foreign key to QuizToAnswer's id has NO ACTION on update and delete, so changes to the
   * parent are not cascaded by SQL.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `QuizReply`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`quizToAnswer_id` INTEGER,`questionID` INTEGER,`type` TEXT,`date` TEXT,`textAnswer` TEXT, FOREIGN KEY(`quizToAnswer_id`) REFERENCES "
            + FlowManager.a(QuizToAnswer.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final String getTableName() {
    return "`QuizReply`";
  }

  @Override
  public final QuizReply newInstance() {
    return new QuizReply();
  }

  @Override
  public final void loadFromCursor(Cursor cursor, QuizReply model) {

    // A missing or NULL id becomes 0, which exists() reads as not stored.
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getLong(index_id);
    } else {
      model.id = 0;
    }

    // The parent is rebuilt as a bare QuizToAnswer holding only the stored id.
    int index_quizToAnswer = cursor.getColumnIndex("quizToAnswer_id");
    if(index_quizToAnswer != -1 && !cursor.isNull(index_quizToAnswer)) {
      model.quizToAnswer = new QuizToAnswer();
      model.quizToAnswer.id = cursor.getLong(index_quizToAnswer);
    } else {
      model.quizToAnswer = null;
    }

    int index_questionID = cursor.getColumnIndex("questionID");
    if(index_questionID != -1 && !cursor.isNull(index_questionID)) {
      model.questionID = cursor.getLong(index_questionID);
    } else {
      model.questionID = null;
    }

    // valueOf needs an exact, case-sensitive constant name. Stored text that matches no constant
    // throws IllegalArgumentException, which is caught here so that row loads with a null type
    // instead of aborting.
    int index_type = cursor.getColumnIndex("type");
    try {
      model.type = (index_type != -1 && !cursor.isNull(index_type))? QuizReply.Type.valueOf(cursor.getString(index_type)): null;
    } catch (IllegalArgumentException i) {
      model.type = null;
    }

    // Unlike the other columns, a missing or NULL date still goes through the converter, with a
    // null Long, so the converter decides the resulting field value.
    int index_date = cursor.getColumnIndex("date");
        model.date = (index_date != -1 && !cursor.isNull(index_date))? dateTypeConverter.a(cursor.getLong(index_date)) : dateTypeConverter.a((Long)null);

    int index_textAnswer = cursor.getColumnIndex("textAnswer");
    if(index_textAnswer != -1 && !cursor.isNull(index_textAnswer)) {
      model.textAnswer = cursor.getString(index_textAnswer);
    } else {
      model.textAnswer = null;
    }
    // Runs last, after every column field (including id) has been filled from the row.
    model.getReplyItems();
  }
  /**
   * The reply is deleted first, then each item. The result reflects only the reply, and item
   * outcomes are discarded. Afterwards replyItems is set to null.
   */
  @Override
  public final boolean delete(QuizReply model) {
    boolean successful = super.delete(model);
    if (model.getReplyItems() != null) {
      for (com.raizlabs.android.dbflow.g.b_2 m : model.getReplyItems()) {
        m.delete();
      }
    }
    model.replyItems = null;
    return successful;
  }
  /**
   * Same order as delete(model), with the same wrapper handed to the reply and to every item.
   */
  @Override
  public final boolean delete(QuizReply model, h wrapper) {
    boolean successful = super.delete(model, wrapper);
    if (model.getReplyItems() != null) {
      for (com.raizlabs.android.dbflow.g.b_2 m : model.getReplyItems()) {
        m.delete(wrapper);
      }
    }
    model.replyItems = null;
    return successful;
  }
  /**
   * The reply is saved before its items, because each item's reply_id binding reads the parent's
   * id at the moment the item is written. An item save failure does not change the returned value.
   */
  @Override
  public final boolean save(QuizReply model) {
    boolean successful = super.save(model);
    if (model.getReplyItems() != null) {
      for (com.raizlabs.android.dbflow.g.b_2 m : model.getReplyItems()) {
        m.save();
      }
    }
    return successful;
  }
  /**
   * Same sequence as save(model), passing the wrapper to every item save.
   */
  @Override
  public final boolean save(QuizReply model, h wrapper) {
    boolean successful = super.save(model, wrapper);
    if (model.getReplyItems() != null) {
      for (com.raizlabs.android.dbflow.g.b_2 m : model.getReplyItems()) {
        m.save(wrapper);
      }
    }
    return successful;
  }
  /**
   * Updates the reply, then every item from getReplyItems(). Only the reply's update result is
   * returned.
   */
  @Override
  public final boolean update(QuizReply model) {
    boolean successful = super.update(model);
    if (model.getReplyItems() != null) {
      for (com.raizlabs.android.dbflow.g.b_2 m : model.getReplyItems()) {
        m.update();
      }
    }
    return successful;
  }
  /**
   * Same as update(model), with the wrapper passed through to each item.
   */
  @Override
  public final boolean update(QuizReply model, h wrapper) {
    boolean successful = super.update(model, wrapper);
    if (model.getReplyItems() != null) {
      for (com.raizlabs.android.dbflow.g.b_2 m : model.getReplyItems()) {
        m.update(wrapper);
      }
    }
    return successful;
  }
  /**
   * Returns the id from the reply's own insert. Items are inserted afterwards and their ids are
   * not reported.
   */
  @Override
  public final long insert(QuizReply model) {
    long id = super.insert(model);
    if (model.getReplyItems() != null) {
      for (com.raizlabs.android.dbflow.g.b_2 m : model.getReplyItems()) {
        m.insert();
      }
    }
    return id;
  }
  /**
   * Same as insert(model), using the wrapper for the reply and for every item.
   */
  @Override
  public final long insert(QuizReply model, h wrapper) {
    long id = super.insert(model, wrapper);
    if (model.getReplyItems() != null) {
      for (com.raizlabs.android.dbflow.g.b_2 m : model.getReplyItems()) {
        m.insert(wrapper);
      }
    }
    return id;
  }
}
