/*
 * Maps QuizHistory objects to the SQLite table QuizHistory, whose columns are an autoincrementing
 * id plus followupcareId and questionId. It does so by supplying the table's SQL text, binding
 * model fields to positional statement slots or to ContentValues, and reading them back from a
 * Cursor. The three static column handles built in the static block back getProperty,
 * getPrimaryConditionClause and getAllColumnProperties. Every save, delete, insert and update
 * override first runs the inherited operation on the row. It then repeats the same operation on
 * each item from getReplyItems, passing the wrapper when one is given, and returns the parent's
 * result.
 */
package br.com.ixtatra.ais.model.quiz.history;

import android.content.ContentValues;
import android.database.Cursor;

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

public final class QuizHistory_Table extends g<QuizHistory> {
   public static final b_2<Long> id;
   public static final b_2<Long> followupcareId;
   public static final b_2<Long> questionId;
   /**
    * Column handles in the order id, followupcareId, questionId, which is also the column order of
    * getCompiledStatementQuery and getCreationQuery.
    */
   public static final a_2[] ALL_COLUMN_PROPERTIES;

   public QuizHistory_Table(d adapter, c databaseHolder) {
      super(databaseHolder);
   }

   /**
    * Binds id at position 1, then delegates with start 1 so followupcareId lands at 2 and
    * questionId at 3, filling the three placeholders of getCompiledStatementQuery in order.
    */
   public final void bindToStatement(f statement, QuizHistory model) {
      statement.a(1, model.id);
      this.bindToInsertStatement(statement, model, 1);
   }

   @Override
   public final void bindToInsertStatement(f statement, QuizHistory model, int start) {
      // Positions are offsets from start. With start 0 the two fields fill slots 1 and 2, matching
      // getInsertStatementQuery, which leaves id out. With start 1 they fill slots 2 and 3, after
      // the id.
      statement.a(start + 1, model.followupcareId);
      statement.a(start + 2, model.questionId);
   }

   @Override
   public final void bindToContentValues(ContentValues values, QuizHistory model) {
      // Keys are the backtick-quoted column names. id is put first, and the remaining fields are
      // added through bindToInsertValues.
      values.put("`id`", model.id);
      this.bindToInsertValues(values, model);
   }

   @Override
   public final void bindToInsertValues(ContentValues values, QuizHistory model) {
      values.put("`followupcareId`", model.followupcareId);
      values.put("`questionId`", model.questionId);
   }

   @Override
   public final boolean exists(QuizHistory model, h wrapper) {
      // A model with id 0 or below gives false without building any query, for example a fresh
      // newInstance or a row loaded with a NULL id. Otherwise the query filters on the primary
      // condition clause, and the wrapper goes to its final call.
      return model.id > 0L && r.b().a(QuizHistory.class).a(new q[]{this.getPrimaryConditionClause(model)}).c(wrapper);
   }

   @Override
   public final o getPrimaryConditionClause(QuizHistory model) {
      // Built only from the id column handle and model.id, the key declared PRIMARY KEY in
      // getCreationQuery. exists uses it to look the row up.
      o clause = o.i();
      clause.b(id.a(model.id));
      return clause;
   }

   @Override
   public final String getInsertStatementQuery() {
      // Its two placeholders leave id to the AUTOINCREMENT column and match the positions
      // bindToInsertStatement uses when start is 0.
      return "INSERT INTO `QuizHistory`(`followupcareId`,`questionId`) VALUES (?,?)";
   }

   @Override
   public final String getCompiledStatementQuery() {
      return "INSERT INTO `QuizHistory`(`id`,`followupcareId`,`questionId`) VALUES (?,?,?)";
   }

   @Override
   public final boolean save(QuizHistory model) {
      // Children are saved only after the parent row, and their results are ignored. A null reply
      // list skips the loop, and an empty one does nothing.
      boolean retValue = super.save(model);
      if (model.getReplyItems() != null) {
         Iterator iterator = model.getReplyItems().iterator();

         while(iterator.hasNext()) {
            com.raizlabs.android.dbflow.g.b_2 item = (com.raizlabs.android.dbflow.g.b_2)iterator.next();
            item.save();
         }
      }

      return retValue;
   }

   @Override
   public final boolean save(QuizHistory model, h wrapper) {
      boolean retValue = super.save(model, wrapper);
      if (model.getReplyItems() != null) {
         Iterator iterator = model.getReplyItems().iterator();

         while(iterator.hasNext()) {
            com.raizlabs.android.dbflow.g.b_2 item = (com.raizlabs.android.dbflow.g.b_2)iterator.next();
            item.save(wrapper);
         }
      }

      return retValue;
   }

   @Override
   public final boolean delete(QuizHistory model) {
      // Deletes the parent row first, then each reply item, and finally clears historyReplys so
      // the model no longer refers to the deleted children.
      boolean retValue = super.delete(model);
      if (model.getReplyItems() != null) {
         Iterator iterator = model.getReplyItems().iterator();

         while(iterator.hasNext()) {
            com.raizlabs.android.dbflow.g.b_2 item = (com.raizlabs.android.dbflow.g.b_2)iterator.next();
            item.delete();
         }
      }

      model.historyReplys = null;
      return retValue;
   }

   @Override
   public final boolean delete(QuizHistory model, h wrapper) {
      // Same order as the single-argument delete, with the same wrapper passed to the parent and
      // to every child delete.
      boolean retValue = super.delete(model, wrapper);
      if (model.getReplyItems() != null) {
         Iterator iterator = model.getReplyItems().iterator();

         while(iterator.hasNext()) {
            com.raizlabs.android.dbflow.g.b_2 item = (com.raizlabs.android.dbflow.g.b_2)iterator.next();
            item.delete(wrapper);
         }
      }

      model.historyReplys = null;
      return retValue;
   }

   @Override
   public final long insert(QuizHistory model) {
      // Returns the parent's insert result. The children are inserted afterwards, one by one, and
      // their results are discarded.
      long retValue = super.insert(model);
      if (model.getReplyItems() != null) {
         Iterator iterator = model.getReplyItems().iterator();

         while(iterator.hasNext()) {
            com.raizlabs.android.dbflow.g.b_2 item = (com.raizlabs.android.dbflow.g.b_2)iterator.next();
            item.insert();
         }
      }

      return retValue;
   }

   @Override
   public final long insert(QuizHistory model, h wrapper) {
      long retValue = super.insert(model, wrapper);
      if (model.getReplyItems() != null) {
         Iterator iterator = model.getReplyItems().iterator();

         while(iterator.hasNext()) {
            com.raizlabs.android.dbflow.g.b_2 item = (com.raizlabs.android.dbflow.g.b_2)iterator.next();
            item.insert(wrapper);
         }
      }

      return retValue;
   }

   @Override
   public final boolean update(QuizHistory model) {
      boolean retValue = super.update(model);
      if (model.getReplyItems() != null) {
         Iterator iterator = model.getReplyItems().iterator();

         while(iterator.hasNext()) {
            com.raizlabs.android.dbflow.g.b_2 item = (com.raizlabs.android.dbflow.g.b_2)iterator.next();
            item.update();
         }
      }

      return retValue;
   }

   @Override
   public final boolean update(QuizHistory model, h wrapper) {
      boolean retValue = super.update(model, wrapper);
      if (model.getReplyItems() != null) {
         Iterator iterator = model.getReplyItems().iterator();

         while(iterator.hasNext()) {
            com.raizlabs.android.dbflow.g.b_2 item = (com.raizlabs.android.dbflow.g.b_2)iterator.next();
            item.update(wrapper);
         }
      }

      return retValue;
   }

   @Override
   public final Class<QuizHistory> getModelClass() {
      return QuizHistory.class;
   }

   @Override
   public final String getTableName() {
      return "`QuizHistory`";
   }

   @Override
   public final QuizHistory newInstance() {
      return new QuizHistory();
   }

   @Override
   public final Number getAutoIncrementingId(QuizHistory model) {
      // Reports model.id as the autoincrement value; updateAutoIncrement writes a new one back
      // into the same field.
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
   public final void loadFromCursor(Cursor cursor, QuizHistory model) {
      // Each column is looked up by name. A column missing from the cursor (index -1) or holding
      // SQL NULL sets its field to 0, so a partial projection still leaves every field set.
      int index_id = cursor.getColumnIndex("id");
      if (index_id != -1 && !cursor.isNull(index_id)) {
         model.id = cursor.getLong(index_id);
      } else {
         model.id = 0L;
      }

      int index_followupcareId = cursor.getColumnIndex("followupcareId");
      if (index_followupcareId != -1 && !cursor.isNull(index_followupcareId)) {
         model.followupcareId = cursor.getLong(index_followupcareId);
      } else {
         model.followupcareId = 0L;
      }

      int index_questionId = cursor.getColumnIndex("questionId");
      if (index_questionId != -1 && !cursor.isNull(index_questionId)) {
         model.questionId = cursor.getLong(index_questionId);
      } else {
         model.questionId = 0L;
      }

      // The returned list is not kept; only the call's effect on the model, if any, matters here.
      model.getReplyItems();
   }

   @Override
   public final void updateAutoIncrement(QuizHistory model, Number id) {
      // The id parameter shadows the static column handle of the same name. longValue drops any
      // fractional part of the Number.
      model.id = id.longValue();
   }

   @Override
   public final b_2 getProperty(String columnName) {
      // The name passes through c_2.c before matching, and the cases expect backtick-quoted names.
      // For example `questionId` gives index 2 and returns the questionId handle.
      String quotedName = c_2.c(columnName);
      byte index = -1;
      // The hash picks a case and equals confirms it, so another string sharing a hash keeps index
      // -1 and ends in the exception.
      switch(quotedName.hashCode()) {
      case -1516344856:
         if (quotedName.equals("`followupcareId`")) {
            index = 1;
         }
         break;
      case 2964037:
         if (quotedName.equals("`id`")) {
            index = 0;
         }
         break;
      case 471307391:
         if (quotedName.equals("`questionId`")) {
            index = 2;
         }
      }

      switch(index) {
      case 0:
         return id;
      case 1:
         return followupcareId;
      case 2:
         return questionId;
      default:
         throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
   }

   @Override
   public final String getCreationQuery() {
      // IF NOT EXISTS lets this run without error when the table is already present.
      return "CREATE TABLE IF NOT EXISTS `QuizHistory`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`followupcareId` INTEGER,`questionId` INTEGER);";
   }

   static {
      id = new b_2(QuizHistory.class, "id");
      followupcareId = new b_2(QuizHistory.class, "followupcareId");
      questionId = new b_2(QuizHistory.class, "questionId");
      ALL_COLUMN_PROPERTIES = new a_2[]{id, followupcareId, questionId};
   }
}
