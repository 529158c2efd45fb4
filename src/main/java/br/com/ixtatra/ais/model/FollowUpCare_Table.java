/*
 * Maps FollowUpCare objects to and from rows of the FollowUpCare SQLite table for DBFlow. Static
 * column properties, the CREATE TABLE text and two INSERT templates describe the schema. The bind
 * methods fill statement slots or ContentValues from a model, and loadFromCursor fills a model
 * from a row. Both date columns go through the Date converter taken from the database holder in
 * the constructor, status is kept as its enum name, and the person and quiz links are kept only as
 * ids. bindToStatement and bindToContentValues write _id first and then delegate, so the column
 * order in the two INSERT strings must match the bind order.
 */
package br.com.ixtatra.ais.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.b.f;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.f.a.a.a_2;
import com.raizlabs.android.dbflow.f.a.a.b_2;
import com.raizlabs.android.dbflow.f.a.a.c;
import com.raizlabs.android.dbflow.f.a.a.d;
import com.raizlabs.android.dbflow.f.a.o;
import com.raizlabs.android.dbflow.f.a.r;
import com.raizlabs.android.dbflow.f.c_2;
import com.raizlabs.android.dbflow.g.b.h;
import com.raizlabs.android.dbflow.g.g;

import java.util.Date;

public final class FollowUpCare_Table extends g<FollowUpCare> {
    /**
     * Converter the database holder registered for Date, set once in the constructor; it handles
     * scheduleDate and lastFollowUpDate in every load and bind here, and the two date properties
     * below return it.
     */
    private final com.raizlabs.android.dbflow.b.d dateConverter;

    public static final b_2<Long> _id = new b_2<>(FollowUpCare.class, "_id");

    public static final b_2<Long> userID = new b_2<>(FollowUpCare.class, "userID");

    public static final b_2<Long> remoteID = new b_2<>(FollowUpCare.class, "remoteID");

    /**
     * The converter is not held in a static field: it is fetched on each call from the adapter
     * that FlowManager.g returns for the model class, so it is only available once that adapter
     * exists.
     */
    public static final c<Long, Date> scheduleDate = new c<>(FollowUpCare.class, "scheduleDate", true,

new c.a_2() {
        @Override
        public final f getTypeConverter(Class<?> modelClass) {
          // The cast expects FlowManager.g to return this adapter type for FollowUpCare; any other
          // adapter type throws ClassCastException here.
          FollowUpCare_Table adapter = (FollowUpCare_Table)FlowManager.g(modelClass);
          return adapter.dateConverter;
        }
      });

    /**
     * Same per-call converter lookup as scheduleDate.
     */
    public static final c<Long, Date> lastFollowUpDate = new c<>(FollowUpCare.class, "lastFollowUpDate", true,

new c.a_2() {
        @Override
        public final f getTypeConverter(Class<?> modelClass) {
          FollowUpCare_Table adapter = (FollowUpCare_Table)FlowManager.g(modelClass);
          return adapter.dateConverter;
        }
      });

    public static final b_2<Long> insuranceID = new b_2<>(FollowUpCare.class, "insuranceID");

    public static final b_2<String> insuranceLogoETag = new b_2<>(FollowUpCare.class, "insuranceLogoETag");

    public static final b_2<Long> person_id = new b_2<>(FollowUpCare.class, "person_id");

    /**
     * Unlike the two Date columns, rescheduleDate is a plain String and passes through no
     * converter.
     */
    public static final b_2<String> rescheduleDate = new b_2<>(FollowUpCare.class, "rescheduleDate");

    /**
     * The model field is a primitive int, so a NULL column loads as 0 and a value is always bound,
     * never null.
     */
    public static final b_2<Integer> completion = new b_2<>(FollowUpCare.class, "completion");

    /**
     * Enum property; the value written and read back is the constant's name.
     */
    public static final d<String, FollowUpCare.Status> status = new d<>(FollowUpCare.class, "status");

    public static final b_2<String> errorStatusMessage = new b_2<>(FollowUpCare.class, "errorStatusMessage");

    public static final b_2<String> comment = new b_2<>(FollowUpCare.class, "comment");

    public static final b_2<String> signature = new b_2<>(FollowUpCare.class, "signature");

    public static final b_2<String> signatureImagePath = new b_2<>(FollowUpCare.class, "signatureImagePath");

    /**
     * Foreign key column; the model holds a QuizToAnswer object, and only its id is stored here.
     */
    public static final b_2<Long> quizToAnswer_id = new b_2<>(FollowUpCare.class, "quizToAnswer_id");

    /**
     * Lists all sixteen columns in the same order as the creation query and the compiled INSERT.
     */
    public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{_id,userID,remoteID,scheduleDate,lastFollowUpDate,insuranceID,insuranceLogoETag,person_id,rescheduleDate,completion,status,errorStatusMessage,comment,signature,signatureImagePath,quizToAnswer_id};

    @Override
    public final a_2[] getAllColumnProperties() {
      return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final b_2 getProperty(String columnName) {
      // Names are matched only after passing through c_2.c, and they are compared against
      // backtick-quoted keys; a name that matches none of the sixteen cases throws
      // IllegalArgumentException.
      columnName = c_2.c(columnName);
      switch (columnName) {
        case "`_id`": {
          return _id;
        }
        case "`userID`": {
          return userID;
        }
        case "`remoteID`": {
          return remoteID;
        }
        case "`scheduleDate`": {
          return scheduleDate;
        }
        case "`lastFollowUpDate`": {
          return lastFollowUpDate;
        }
        case "`insuranceID`": {
          return insuranceID;
        }
        case "`insuranceLogoETag`": {
          return insuranceLogoETag;
        }
        case "`person_id`": {
          return person_id;
        }
        case "`rescheduleDate`": {
          return rescheduleDate;
        }
        case "`completion`": {
          return completion;
        }
        case "`status`": {
          return status;
        }
        case "`errorStatusMessage`": {
          return errorStatusMessage;
        }
        case "`comment`": {
          return comment;
        }
        case "`signature`": {
          return signature;
        }
        case "`signatureImagePath`": {
          return signatureImagePath;
        }
        case "`quizToAnswer_id`": {
          return quizToAnswer_id;
        }
        default: {
          throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
      }
    }

    @Override
    public final String getTableName() {
      return "`FollowUpCare`";
    }

    public FollowUpCare_Table(com.raizlabs.android.dbflow.config.d databaseHolder, com.raizlabs.android.dbflow.config.c databaseDefinition) {
      super(databaseDefinition);
      // The holder's converter for Date is cast to the b.d type, and every date load and bind in
      // this adapter then uses that instance.
      this.dateConverter = (com.raizlabs.android.dbflow.b.d)databaseHolder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final Class<FollowUpCare> getModelClass() {
      return FollowUpCare.class;
    }

    @Override
    public final o getPrimaryConditionClause(FollowUpCare model) {
      // A row is identified by _id alone; remoteID is unique too but plays no part in this clause.
      o clause = o.i();
      clause.b(_id.a(model._id));
      return clause;
    }

    @Override
    public final String getInsertStatementQuery() {
      // Leaves out _id so that SQLite assigns it through AUTOINCREMENT; with start 0,
      // bindToInsertStatement fills these fifteen placeholders as slots 1 to 15.
      return "INSERT INTO `FollowUpCare`(`userID`,`remoteID`,`scheduleDate`,`lastFollowUpDate`,`insuranceID`,`insuranceLogoETag`,`person_id`,`rescheduleDate`,`completion`,`status`,`errorStatusMessage`,`comment`,`signature`,`signatureImagePath`,`quizToAnswer_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
      // Has sixteen placeholders, including _id. bindToStatement puts _id in slot 1 and shifts the
      // rest by one, so userID lands in slot 2 and quizToAnswer_id in slot 16.
      return "INSERT INTO `FollowUpCare`(`_id`,`userID`,`remoteID`,`scheduleDate`,`lastFollowUpDate`,`insuranceID`,`insuranceLogoETag`,`person_id`,`rescheduleDate`,`completion`,`status`,`errorStatusMessage`,`comment`,`signature`,`signatureImagePath`,`quizToAnswer_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
      // Because remoteID is UNIQUE ON CONFLICT FAIL, a second row with the same non-null remoteID
      // fails instead of replacing the first. Both foreign keys are declared NO ACTION, so they
      // cascade nothing on update or delete.
      return "CREATE TABLE IF NOT EXISTS `FollowUpCare`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT,`userID` INTEGER,`remoteID` INTEGER UNIQUE ON CONFLICT FAIL,`scheduleDate` TEXT,`lastFollowUpDate` TEXT,`insuranceID` INTEGER,`insuranceLogoETag` TEXT,`person_id` INTEGER,`rescheduleDate` TEXT,`completion` INTEGER,`status` TEXT,`errorStatusMessage` TEXT,`comment` TEXT,`signature` TEXT,`signatureImagePath` TEXT,`quizToAnswer_id` INTEGER, FOREIGN KEY(`person_id`) REFERENCES " + FlowManager.a(Person.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`quizToAnswer_id`) REFERENCES " + FlowManager.a(QuizToAnswer.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    @Override
    public final void loadFromCursor(Cursor cursor, FollowUpCare model) {
      // Each column is looked up by its unquoted name; a column missing from the cursor (index -1)
      // or holding NULL takes the fallback branch, so a partial projection still loads.
      final int indexId = cursor.getColumnIndex("_id");
      if(indexId != -1 && !cursor.isNull(indexId)) {
        model._id = cursor.getLong(indexId);
      } else {
        model._id = null;
      }
      final int indexUserID = cursor.getColumnIndex("userID");
      if(indexUserID != -1 && !cursor.isNull(indexUserID)) {
        model.userID = cursor.getLong(indexUserID);
      } else {
        model.userID = null;
      }
      final int indexRemoteID = cursor.getColumnIndex("remoteID");
      if(indexRemoteID != -1 && !cursor.isNull(indexRemoteID)) {
        model.remoteID = cursor.getLong(indexRemoteID);
      } else {
        model.remoteID = null;
      }
      final int indexScheduleDate = cursor.getColumnIndex("scheduleDate");
      if(indexScheduleDate != -1 && !cursor.isNull(indexScheduleDate)) {
        model.scheduleDate = dateConverter.a(cursor.getLong(indexScheduleDate));
      } else {
        // A NULL or missing date is not set to null directly; a null Long is still handed to the
        // converter, and the model gets whatever it returns.
        model.scheduleDate = dateConverter.a((Long)null);
      }
      final int indexLastFollowUpDate = cursor.getColumnIndex("lastFollowUpDate");
      if(indexLastFollowUpDate != -1 && !cursor.isNull(indexLastFollowUpDate)) {
        model.lastFollowUpDate = dateConverter.a(cursor.getLong(indexLastFollowUpDate));
      } else {
        model.lastFollowUpDate = dateConverter.a((Long)null);
      }
      final int indexInsuranceID = cursor.getColumnIndex("insuranceID");
      if(indexInsuranceID != -1 && !cursor.isNull(indexInsuranceID)) {
        model.insuranceID = cursor.getLong(indexInsuranceID);
      } else {
        model.insuranceID = null;
      }
      final int indexInsuranceLogoETag = cursor.getColumnIndex("insuranceLogoETag");
      if(indexInsuranceLogoETag != -1 && !cursor.isNull(indexInsuranceLogoETag)) {
        model.insuranceLogoETag = cursor.getString(indexInsuranceLogoETag);
      } else {
        model.insuranceLogoETag = null;
      }
      final int indexPerson = cursor.getColumnIndex("person_id");
      if(indexPerson != -1 && !cursor.isNull(indexPerson)) {
        // The Person is loaded eagerly: each row with a non-null person_id runs a separate select
        // on Person by id, so loading many rows costs one extra query per row.
        model.person = r.a().a(Person.class).a().a(Person_Table.id.a(cursor.getLong(indexPerson))).e();
      } else {
        model.person = null;
      }
      final int indexRescheduleDate = cursor.getColumnIndex("rescheduleDate");
      if(indexRescheduleDate != -1 && !cursor.isNull(indexRescheduleDate)) {
        model.rescheduleDate = cursor.getString(indexRescheduleDate);
      } else {
        model.rescheduleDate = null;
      }
      final int indexCompletion = cursor.getColumnIndex("completion");
      if(indexCompletion != -1 && !cursor.isNull(indexCompletion)) {
        model.completion = cursor.getInt(indexCompletion);
      } else {
        // Because completion is an int, NULL becomes 0 and cannot be told apart from a stored 0.
        model.completion = 0;
      }
      final int indexStatus = cursor.getColumnIndex("status");
      if(indexStatus != -1 && !cursor.isNull(indexStatus)) {
        try {
          // A stored name that matches no Status constant makes valueOf throw; the catch sets
          // status to null instead of failing the whole load.
          model.status = FollowUpCare.Status.valueOf(cursor.getString(indexStatus));
        } catch (final IllegalArgumentException e) {
          model.status = null;
        }
      } else {
        model.status = null;
      }
      final int indexErrorStatusMessage = cursor.getColumnIndex("errorStatusMessage");
      if(indexErrorStatusMessage != -1 && !cursor.isNull(indexErrorStatusMessage)) {
        model.errorStatusMessage = cursor.getString(indexErrorStatusMessage);
      } else {
        model.errorStatusMessage = null;
      }
      final int indexComment = cursor.getColumnIndex("comment");
      if(indexComment != -1 && !cursor.isNull(indexComment)) {
        model.comment = cursor.getString(indexComment);
      } else {
        model.comment = null;
      }
      final int indexSignature = cursor.getColumnIndex("signature");
      if(indexSignature != -1 && !cursor.isNull(indexSignature)) {
        model.signature = cursor.getString(indexSignature);
      } else {
        model.signature = null;
      }
      final int indexSignatureImagePath = cursor.getColumnIndex("signatureImagePath");
      if(indexSignatureImagePath != -1 && !cursor.isNull(indexSignatureImagePath)) {
        model.signatureImagePath = cursor.getString(indexSignatureImagePath);
      } else {
        model.signatureImagePath = null;
      }
      final int indexQuizToAnswer = cursor.getColumnIndex("quizToAnswer_id");
      if(indexQuizToAnswer != -1 && !cursor.isNull(indexQuizToAnswer)) {
        // Unlike person, quizToAnswer is not queried: a new object is created that carries only
        // the id, and its other fields stay at their defaults.
        model.quizToAnswer = new QuizToAnswer();
        model.quizToAnswer.id = cursor.getLong(indexQuizToAnswer);
      } else {
        model.quizToAnswer = null;
      }
    }

    /**
     * The first test passes only when _id is null or greater than zero, so a zero or negative _id
     * returns false without a query; otherwise a select on the primary condition clause decides.
     * For example, _id 5 runs the query and _id 0 does not.
     */
    @Override
    public final boolean exists(FollowUpCare model, h wrapper) {
      return ((model._id != null && model._id > 0) || model._id == null) && r.b().a(FollowUpCare.class).a(getPrimaryConditionClause(model)).c(wrapper);
    }

    /**
     * Binds the fifteen columns other than _id at slots start+1 through start+15; a field that is
     * null takes the one-argument call. With start 1, as bindToStatement passes, userID goes to
     * slot 2 and quizToAnswer_id to slot 16.
     */
    @Override
    public final void bindToInsertStatement(com.raizlabs.android.dbflow.g.b.f statement, FollowUpCare model, int start) {
      if(model.userID != null) {
        statement.a(start + 1, model.userID);
      } else {
        statement.a(start + 1);
      }
      if(model.remoteID != null) {
        statement.a(start + 2, model.remoteID);
      } else {
        statement.a(start + 2);
      }
      // The Date is converted before binding; a null Date skips the converter and its slot takes
      // the one-argument call.
      Long refscheduleDate = null;
      if(model.scheduleDate != null) {
        refscheduleDate = dateConverter.a(model.scheduleDate);
      }
      if(refscheduleDate != null) {
        statement.a(start + 3, refscheduleDate);
      } else {
        statement.a(start + 3);
      }
      Long reflastFollowUpDate = null;
      if(model.lastFollowUpDate != null) {
        reflastFollowUpDate = dateConverter.a(model.lastFollowUpDate);
      }
      if(reflastFollowUpDate != null) {
        statement.a(start + 4, reflastFollowUpDate);
      } else {
        statement.a(start + 4);
      }
      if(model.insuranceID != null) {
        statement.a(start + 5, model.insuranceID);
      } else {
        statement.a(start + 5);
      }
      if(model.insuranceLogoETag != null) {
        statement.a(start + 6, model.insuranceLogoETag);
      } else {
        statement.a(start + 6);
      }
      if(model.person  != null) {
        // Only the related Person's id is written here; writing the Person row itself is left to
        // saveForeignKeys.
        statement.a(start + 7, model.person.id);
      } else {
        statement.a(start + 7);
      }
      if(model.rescheduleDate != null) {
        statement.a(start + 8, model.rescheduleDate);
      } else {
        statement.a(start + 8);
      }
      // Bound without a null check, since the int field cannot be null.
      statement.a(start + 9, model.completion);
      String refstatus = null;
      if(model.status != null) {
        // Written as the enum constant name, which is what valueOf in loadFromCursor expects to
        // read back.
        refstatus = model.status.name();
      }
      if(refstatus != null) {
        statement.a(start + 10, refstatus);
      } else {
        statement.a(start + 10);
      }
      if(model.errorStatusMessage != null) {
        statement.a(start + 11, model.errorStatusMessage);
      } else {
        statement.a(start + 11);
      }
      if(model.comment != null) {
        statement.a(start + 12, model.comment);
      } else {
        statement.a(start + 12);
      }
      if(model.signature != null) {
        statement.a(start + 13, model.signature);
      } else {
        statement.a(start + 13);
      }
      if(model.signatureImagePath != null) {
        statement.a(start + 14, model.signatureImagePath);
      } else {
        statement.a(start + 14);
      }
      if(model.quizToAnswer != null) {
        statement.a(start + 15, model.quizToAnswer.id);
      } else {
        statement.a(start + 15);
      }
    }

    /**
     * Fills slot 1 with _id, using the one-argument call while _id is still null, then binds the
     * other fifteen columns from slot 2 onward by calling bindToInsertStatement with start 1.
     */
    @Override
    public final void bindToStatement(com.raizlabs.android.dbflow.g.b.f statement, FollowUpCare model) {
      if(model._id != null) {
        statement.a(1, model._id);
      } else {
        statement.a(1);
      }
      bindToInsertStatement(statement, model, 1);
    }

    /**
     * The ContentValues counterpart of bindToStatement: _id goes in first, then bindToInsertValues
     * adds the other columns.
     */
    @Override
    public final void bindToContentValues(ContentValues values, FollowUpCare model) {
      if(model._id != null) {
        values.put("`_id`", model._id);
      } else {
        values.putNull("`_id`");
      }
      bindToInsertValues(values, model);
    }

    /**
     * Mirrors bindToInsertStatement field for field, using put for values and putNull for nulls;
     * dates pass through dateConverter and status is stored by its name.
     */
    @Override
    public final void bindToInsertValues(ContentValues values, FollowUpCare model) {
      if(model.userID != null) {
        values.put("`userID`", model.userID);
      } else {
        values.putNull("`userID`");
      }
      if(model.remoteID != null) {
        values.put("`remoteID`", model.remoteID);
      } else {
        values.putNull("`remoteID`");
      }
      Long refscheduleDate = null;
      if(model.scheduleDate != null) {
        refscheduleDate = dateConverter.a(model.scheduleDate);
      }
      if(refscheduleDate != null) {
        values.put("`scheduleDate`", refscheduleDate);
      } else {
        values.putNull("`scheduleDate`");
      }
      Long reflastFollowUpDate = null;
      if(model.lastFollowUpDate != null) {
        reflastFollowUpDate = dateConverter.a(model.lastFollowUpDate);
      }
      if(reflastFollowUpDate != null) {
        values.put("`lastFollowUpDate`", reflastFollowUpDate);
      } else {
        values.putNull("`lastFollowUpDate`");
      }
      if(model.insuranceID != null) {
        values.put("`insuranceID`", model.insuranceID);
      } else {
        values.putNull("`insuranceID`");
      }
      if(model.insuranceLogoETag != null) {
        values.put("`insuranceLogoETag`", model.insuranceLogoETag);
      } else {
        values.putNull("`insuranceLogoETag`");
      }
      if(model.person  != null) {
        values.put("`person_id`", model.person.id);
      } else {
        values.putNull("person_id");
      }
      if(model.rescheduleDate != null) {
        values.put("`rescheduleDate`", model.rescheduleDate);
      } else {
        values.putNull("`rescheduleDate`");
      }
      values.put("`completion`", model.completion);
      String refstatus = null;
      if(model.status != null) {
        refstatus = model.status.name();
      }
      if(refstatus != null) {
        values.put("`status`", refstatus);
      } else {
        values.putNull("`status`");
      }
      if(model.errorStatusMessage != null) {
        values.put("`errorStatusMessage`", model.errorStatusMessage);
      } else {
        values.putNull("`errorStatusMessage`");
      }
      if(model.comment != null) {
        values.put("`comment`", model.comment);
      } else {
        values.putNull("`comment`");
      }
      if(model.signature != null) {
        values.put("`signature`", model.signature);
      } else {
        values.putNull("`signature`");
      }
      if(model.signatureImagePath != null) {
        values.put("`signatureImagePath`", model.signatureImagePath);
      } else {
        values.putNull("`signatureImagePath`");
      }
      if(model.quizToAnswer != null) {
        values.put("`quizToAnswer_id`", model.quizToAnswer.id);
      } else {
        values.putNull("quizToAnswer_id");
      }
    }

    /**
     * Stores the given number in _id as a long; _id is the column that
     * getAutoIncrementingColumnName names.
     */
    @Override
    public final void updateAutoIncrement(FollowUpCare model, Number id) {
      model._id = id.longValue();
    }

    @Override
    public final Number getAutoIncrementingId(FollowUpCare model) {
      return model._id;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
      return "_id";
    }

    @Override
    public final FollowUpCare newInstance() {
      return new FollowUpCare();
    }

    /**
     * Only person is saved here; quizToAnswer is linked by id but is not saved along with this
     * model.
     */
    @Override
    public final void saveForeignKeys(FollowUpCare model, h wrapper) {
      if(model.person  != null) {
        model.person.save(wrapper);
      }
    }
}
