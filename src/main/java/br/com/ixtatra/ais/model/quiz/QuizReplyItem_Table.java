/*
 * Maps QuizReplyItem objects to the `QuizReplyItem` table, whose three columns are id, reply_id
 * and answerID. It supplies the CREATE and INSERT SQL, writes model fields into ContentValues or
 * numbered statement positions, and reads Cursor rows back into a model. The id column is
 * auto-increment: inserts can leave it out, and updateAutoIncrement writes the generated key into
 * the transient id. The parent reply is stored only as its id, and loading rebuilds it as a fresh
 * QuizReply that carries nothing but that id.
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

public final class QuizReplyItem_Table extends g<QuizReplyItem> {
  public static final b_2<Long> id = new b_2<Long>(QuizReplyItem.class, "id");

  public static final b_2<Long> reply_id = new b_2<Long>(QuizReplyItem.class, "reply_id");

  public static final b_2<Long> answerID = new b_2<Long>(QuizReplyItem.class, "answerID");

  /**
   * The order here (id, reply_id, answerID) matches the column order of getCompiledStatementQuery.
   */
  public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{id,reply_id,answerID};

  public QuizReplyItem_Table(d holder, c databaseDefinition) {
    super(databaseDefinition);
  }

  /**
   * Returns the transient id. It is 0 on a new model until updateAutoIncrement or loadFromCursor
   * sets it.
   */
  @Override
  public final Number getAutoIncrementingId(QuizReplyItem model) {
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
   * start offsets every position so both insert queries share this code. With start 0, reply id
   * goes to 1 and answerID to 2, matching the two ? of getInsertStatementQuery. bindToStatement
   * passes 1, which shifts them to 2 and 3.
   */
  @Override
  public final void bindToInsertStatement(f statement, QuizReplyItem model,
      int start) {
    // Only the parent's id is written, whatever its value; a reply that was never saved still
    // contributes its current id field rather than taking the null branch.
    if (model.reply != null) {
      statement.a(1  + start, model.reply.id);
    } else {
      statement.a(1 + start);
    }
    if (model.answerID != null) {
      statement.a(2 + start, model.answerID);
    } else {
      statement.a(2 + start);
    }
  }

  /**
   * Adds `id` first, then the two insert columns, so the result names all three columns.
   */
  @Override
  public final void bindToContentValues(ContentValues contentValues, QuizReplyItem model) {
    contentValues.put("`id`", model.id);
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, QuizReplyItem model) {
    if (model.reply != null) {
      values.put("`reply_id`", model.reply.id);
    } else {
      values.putNull("reply_id");
    }
    values.put("`answerID`", model.answerID != null ? model.answerID : null);
  }

  /**
   * Worked case: id 7, reply id 3 and answerID 12 bind as positions 1=7, 2=3, 3=12, the order of
   * getCompiledStatementQuery.
   */
  @Override
  public final void bindToStatement(f statement, QuizReplyItem model) {
    statement.a(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  /**
   * Narrows whatever Number the caller supplies with longValue. For example, an Integer 5 becomes
   * id 5L.
   */
  @Override
  public final void updateAutoIncrement(QuizReplyItem model, Number id) {
    model.id = id.longValue();
  }

  /**
   * An id of 0 or below returns false at once without running a query. Otherwise it selects from
   * QuizReplyItem on the id clause, and the wrapper is used only in the final call.
   */
  @Override
  public final boolean exists(QuizReplyItem model, h wrapper) {
    return model.id > 0 && r.b()
    .a(QuizReplyItem.class).a(new q[]{getPrimaryConditionClause(model)}).c(wrapper);
  }

  /**
   * Leaves id out so the database generates it; getCompiledStatementQuery is the form that binds
   * an explicit id.
   */
  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `QuizReplyItem`(`reply_id`,`answerID`) VALUES (?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `QuizReplyItem`(`id`,`reply_id`,`answerID`) VALUES (?,?,?)";
  }

  @Override
  public final Class<QuizReplyItem> getModelClass() {
    return QuizReplyItem.class;
  }

  @Override
  public final o getPrimaryConditionClause(QuizReplyItem model) {
    o clause = o.i();
    clause.b(id.a(model.id));
    return clause;
  }

  /**
   * Only the back-quoted names in the cases match the result of c_2.c. Anything else throws
   * IllegalArgumentException instead of returning null.
   */
  @Override
  public final b_2 getProperty(String columnName) {
    String name = c_2.c(columnName);
    switch (name) {
      case "`id`": {
        return id;
      }
      case "`reply_id`": {
        return reply_id;
      }
      case "`answerID`": {
        return answerID;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  /**
   * The foreign key uses NO ACTION on update and delete, so nothing cascades here;
   * QuizReply_Table's delete removes a reply's items itself.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `QuizReplyItem`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`reply_id` INTEGER,`answerID` INTEGER, FOREIGN KEY(`reply_id`) REFERENCES "
            + FlowManager.a(QuizReply.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final String getTableName() {
    return "`QuizReplyItem`";
  }

  @Override
  public final QuizReplyItem newInstance() {
    return new QuizReplyItem();
  }

  /**
   * Columns are looked up by unquoted name. A column missing from the cursor (index -1) is handled
   * the same way as SQL NULL.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, QuizReplyItem model) {

    // A null or absent id becomes 0, which exists() treats as not stored.
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getLong(index_id);
    } else {
      model.id = 0;
    }

    // The parent comes back as a new QuizReply whose only filled field is id. None of its other
    // columns are loaded here.
    int index_reply = cursor.getColumnIndex("reply_id");
    if(index_reply != -1 && !cursor.isNull(index_reply)) {
      model.reply = new QuizReply();
      model.reply.id = cursor.getLong(index_reply);
    } else {
      model.reply = null;
    }

    int index_answerID = cursor.getColumnIndex("answerID");
    if(index_answerID != -1 && !cursor.isNull(index_answerID)) {
      model.answerID = cursor.getLong(index_answerID);
    } else {
      model.answerID = null;
    }
  }
}
