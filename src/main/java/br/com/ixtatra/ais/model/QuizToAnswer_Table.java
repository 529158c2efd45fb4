/*
 * Maps QuizToAnswer objects to and from the `QuizToAnswer` SQLite table. It declares one column
 * property per field, supplies the CREATE and INSERT SQL, writes field values into numbered
 * statement slots or ContentValues, and reads them back from an Android Cursor. The plain insert
 * SQL leaves out `id` so AUTOINCREMENT picks it, and updateAutoIncrement then stores that key on
 * the model. The compiled form puts `id` in slot 1 and shifts the other columns by one. Insert,
 * save, update and delete each run the inherited operation first, then repeat the same operation
 * on every reply returned by getReplies().
 */
package br.com.ixtatra.ais.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.c;
import com.raizlabs.android.dbflow.f.a.a.a_2;
import com.raizlabs.android.dbflow.f.a.a.b_2;
import com.raizlabs.android.dbflow.f.a.a.d;
import com.raizlabs.android.dbflow.f.a.o;
import com.raizlabs.android.dbflow.f.a.r;
import com.raizlabs.android.dbflow.f.c_2;
import com.raizlabs.android.dbflow.g.b.f;
import com.raizlabs.android.dbflow.g.b.h;
import com.raizlabs.android.dbflow.g.g;

public final class QuizToAnswer_Table extends g<QuizToAnswer> {
  public static final b_2<Long> id
      = new b_2<Long>(QuizToAnswer.class, "id");

  public static final b_2<Long> quizID
      = new b_2<Long>(QuizToAnswer.class, "quizID");

  /**
   * The enum is kept in a TEXT column as its name(), so a row whose text no longer names a
   * SyncOperation constant loads as null.
   */
  public static final d<String, SyncOperation> syncOperation
      = new d<String, SyncOperation>(QuizToAnswer.class, "syncOperation");

  /**
   * Kept as an INTEGER holding 1 or 0.
   */
  public static final b_2<Boolean> alreadyFinishedOnce
      = new b_2<Boolean>(QuizToAnswer.class, "alreadyFinishedOnce");

  public static final b_2<Integer> currentChapterNumber
      = new b_2<Integer>(QuizToAnswer.class, "currentChapterNumber");

  /**
   * Lists the columns in the same order as the CREATE and compiled INSERT SQL: id, quizID,
   * syncOperation, alreadyFinishedOnce, currentChapterNumber.
   */
  public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{id,quizID,syncOperation,alreadyFinishedOnce,currentChapterNumber};

  /**
   * No type converter is fetched here, because each field is a number, a boolean or an enum
   * written by name.
   */
  public QuizToAnswer_Table(com.raizlabs.android.dbflow.config.d databaseDefinition, c holderDefinition) {
    super(holderDefinition);
  }

  @Override
  public final Number getAutoIncrementingId(QuizToAnswer model) {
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

  @Override
  public final b_2 getProperty(String columnName) {
    columnName = c_2.c(columnName);
    // Cases match backtick-quoted names such as `quizID`; any other name, including a column of
    // another table, throws IllegalArgumentException.
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`quizID`": {
        return quizID;
      }
      case "`syncOperation`": {
        return syncOperation;
      }
      case "`alreadyFinishedOnce`": {
        return alreadyFinishedOnce;
      }
      case "`currentChapterNumber`": {
        return currentChapterNumber;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void updateAutoIncrement(QuizToAnswer model, Number id) {
    // Copies the generated key onto the model; a key of 7 sets model.id to 7L.
    model.id = id.longValue();
  }

  @Override
  public final void bindToInsertStatement(f statement, QuizToAnswer model, int start) {
    // Slots run from start+1 to start+4 in insert-SQL column order. With start 0 that is quizID=1,
    // syncOperation=2, alreadyFinishedOnce=3 and currentChapterNumber=4. quizID is written without
    // a null check.
    statement.a(start + 1, model.quizID);
    String syncOperationName = null;
    if (model.syncOperation != null) {
      syncOperationName = model.syncOperation.name();
    }
    // A null enum takes the one-argument call instead of passing a null name.
    if (syncOperationName != null) {
      statement.a(start + 2, syncOperationName);
    } else {
      statement.a(start + 2);
    }
    // loadFromCursor treats only exactly 1 as true, so this must write 1 for true.
    statement.a(start + 3, model.alreadyFinishedOnce ? 1L : 0L);
    // currentChapterNumber may be null, unlike quizID, so it needs its own branch.
    if (model.currentChapterNumber != null) {
      statement.a(start + 4, model.currentChapterNumber);
    } else {
      statement.a(start + 4);
    }
  }

  @Override
  public final void bindToStatement(f statement, QuizToAnswer model) {
    // Puts id in slot 1 and passes start 1, so the other four columns land in slots 2 to 5,
    // matching getCompiledStatementQuery.
    statement.a(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToContentValues(ContentValues values, QuizToAnswer model) {
    // Only this path writes `id`; bindToInsertValues by itself leaves it out.
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, QuizToAnswer model) {
    values.put("`quizID`", model.quizID);
    String syncOperationName = null;
    if (model.syncOperation != null) {
      syncOperationName = model.syncOperation.name();
    }
    // A null enum stores a null value under the key, so the column is still listed in the values.
    values.put("`syncOperation`", syncOperationName != null ? syncOperationName : null);
    values.put("`alreadyFinishedOnce`", model.alreadyFinishedOnce ? 1 : 0);
    values.put("`currentChapterNumber`", model.currentChapterNumber != null ? model.currentChapterNumber : null);
  }

  @Override
  public final void loadFromCursor(Cursor cursor, QuizToAnswer model) {
    // Each column is looked up by name. A missing column (-1) or an SQL NULL falls back to a
    // default: 0 for id and quizID, null for syncOperation and currentChapterNumber, and false for
    // alreadyFinishedOnce.
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getLong(index_id);
    } else {
      model.id = 0;
    }
    int index_quizID = cursor.getColumnIndex("quizID");
    if(index_quizID != -1 && !cursor.isNull(index_quizID)) {
      model.quizID = cursor.getLong(index_quizID);
    } else {
      model.quizID = 0;
    }
    int index_syncOperation = cursor.getColumnIndex("syncOperation");
    if(index_syncOperation != -1 && !cursor.isNull(index_syncOperation)) {
      try { 
        // valueOf throws IllegalArgumentException for text that is not an exact constant name,
        // such as lowercase "insert". That case becomes null instead of failing the whole load.
        model.syncOperation = SyncOperation.valueOf(cursor.getString(index_syncOperation));
      } catch(IllegalArgumentException i) {
        model.syncOperation = null;
      }
    } else {
      model.syncOperation = null;
    }
    int index_alreadyFinishedOnce = cursor.getColumnIndex("alreadyFinishedOnce");
    if(index_alreadyFinishedOnce != -1 && !cursor.isNull(index_alreadyFinishedOnce)) {
      // Only the value 1 gives true; 0, 2 or -1 all give false.
      model.alreadyFinishedOnce = cursor.getInt(index_alreadyFinishedOnce) == 1;
    } else {
      model.alreadyFinishedOnce = false;
    }
    int index_currentChapterNumber = cursor.getColumnIndex("currentChapterNumber");
    if(index_currentChapterNumber != -1 && !cursor.isNull(index_currentChapterNumber)) {
      model.currentChapterNumber = cursor.getInt(index_currentChapterNumber);
    } else {
      model.currentChapterNumber = null;
    }
    // Drops any replies held from an earlier row before getReplies() is called for this one.
    model.replies = null;
    model.getReplies();
  }

  @Override
  public final boolean exists(QuizToAnswer model, h wrapper) {
    // An id of 0 or below returns false without a query, so a model with the default id 0 counts
    // as absent. Otherwise a select filtered by the id clause decides.
    return model.id > 0 && r.b().a(QuizToAnswer.class).a(getPrimaryConditionClause(model)).c(wrapper);
  }

  @Override
  public final com.raizlabs.android.dbflow.f.a.o getPrimaryConditionClause(QuizToAnswer model) {
    // The clause holds only the id condition, so a row is identified by id alone.
    o clause = o.i();
    clause.b(id.a(model.id));
    return clause;
  }

  @Override
  public final String getInsertStatementQuery() {
    // Four placeholders, matching slots start+1 to start+4 when start is 0.
    return "INSERT INTO `QuizToAnswer`(`quizID`,`syncOperation`,`alreadyFinishedOnce`,`currentChapterNumber`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Five placeholders, with `id` first, matching bindToStatement.
    return "INSERT INTO `QuizToAnswer`(`id`,`quizID`,`syncOperation`,`alreadyFinishedOnce`,`currentChapterNumber`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final long insert(QuizToAnswer model, h wrapper) {
    // The parent row is written first, then each reply; a null list skips the loop. The return
    // value reflects only the parent, and reply results are dropped.
    long rowId = super.insert(model, wrapper);
    if(model.getReplies() != null) {
      for(com.raizlabs.android.dbflow.g.b_2 reply : model.getReplies()) {
        reply.insert(wrapper);
      }
    }
    return rowId;
  }

  @Override
  public final long insert(QuizToAnswer model) {
    long rowId = super.insert(model);
    if(model.getReplies() != null) {
      for(com.raizlabs.android.dbflow.g.b_2 reply : model.getReplies()) {
        reply.insert();
      }
    }
    return rowId;
  }

  @Override
  public final boolean save(QuizToAnswer model, h wrapper) {
    // Same order as insert: the parent is saved first, then each reply is saved with the same
    // wrapper.
    boolean retVal = super.save(model, wrapper);
    if(model.getReplies() != null) {
      for(com.raizlabs.android.dbflow.g.b_2 reply : model.getReplies()) {
        reply.save(wrapper);
      }
    }
    return retVal;
  }

  @Override
  public final boolean save(QuizToAnswer model) {
    boolean retVal = super.save(model);
    if(model.getReplies() != null) {
      for(com.raizlabs.android.dbflow.g.b_2 reply : model.getReplies()) {
        reply.save();
      }
    }
    return retVal;
  }

  @Override
  public final boolean delete(QuizToAnswer model, h wrapper) {
    // The parent is deleted before its replies. A failing reply delete does not change retVal.
    boolean retVal = super.delete(model, wrapper);
    if(model.getReplies() != null) {
      for(com.raizlabs.android.dbflow.g.b_2 reply : model.getReplies()) {
        reply.delete(wrapper);
      }
    }
    // Clearing the list after the loop stops the model from still holding the deleted replies.
    model.replies = null;
    return retVal;
  }

  @Override
  public final boolean delete(QuizToAnswer model) {
    boolean retVal = super.delete(model);
    if(model.getReplies() != null) {
      for(com.raizlabs.android.dbflow.g.b_2 reply : model.getReplies()) {
        reply.delete();
      }
    }
    model.replies = null;
    return retVal;
  }

  @Override
  public final boolean update(QuizToAnswer model, h wrapper) {
    // The parent is updated first, then every reply; only the parent's result is returned.
    boolean retVal = super.update(model, wrapper);
    if(model.getReplies() != null) {
      for(com.raizlabs.android.dbflow.g.b_2 reply : model.getReplies()) {
        reply.update(wrapper);
      }
    }
    return retVal;
  }

  @Override
  public final boolean update(QuizToAnswer model) {
    boolean retVal = super.update(model);
    if(model.getReplies() != null) {
      for(com.raizlabs.android.dbflow.g.b_2 reply : model.getReplies()) {
        reply.update();
      }
    }
    return retVal;
  }

  @Override
  public final String getTableName() {
    return "`QuizToAnswer`";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes repeated creation a no-op. The enum is TEXT, and the boolean and chapter
    // number are INTEGER.
    return "CREATE TABLE IF NOT EXISTS `QuizToAnswer`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`quizID` INTEGER,`syncOperation` TEXT,`alreadyFinishedOnce` INTEGER,`currentChapterNumber` INTEGER);";
  }

  @Override
  public final Class<QuizToAnswer> getModelClass() {
    return QuizToAnswer.class;
  }

  @Override
  public final QuizToAnswer newInstance() {
    return new QuizToAnswer();
  }
}
