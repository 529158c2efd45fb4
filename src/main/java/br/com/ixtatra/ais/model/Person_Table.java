/*
 * Maps Person objects to and from the `Person` SQLite table through DBFlow: an auto-increment id
 * plus seventeen data columns. Writes use two parallel layouts. The insert query leaves id out and
 * is filled by bindToInsertStatement at positions start+1 to start+17. The compiled query puts id
 * first and is filled by bindToStatement, which sets id at 1 and calls bindToInsertStatement with
 * start 1. loadFromCursor reverses the mapping by column name. The Date converter fetched in the
 * constructor serves every birthDate conversion, and newComplexityLevel is stored as the id of a
 * ComplexityUpdate row referenced by a foreign key.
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

public final class Person_Table extends g<Person> {
  /**
   * Primary Key
   */
  @android.support.annotation.NonNull
  public static final b_2<Long> id = new b_2<Long>(Person.class, "id");

  /**
   * Stored as TEXT holding the SyncOperation constant's name(), which loadFromCursor turns back
   * into a constant with valueOf.
   */
  @android.support.annotation.NonNull
  public static final d<String, SyncOperation> syncOperation = new d<String, SyncOperation>(Person.class, "syncOperation");

  @android.support.annotation.NonNull
  public static final b_2<String> name = new b_2<String>(Person.class, "name");

  /**
   * The converter lives in an instance field set by the constructor, so a static field cannot
   * reach it directly; the anonymous callback below looks it up from the object FlowManager.g
   * returns for the model class.
   */
  public static final c<Long, Date> birthDate = new c<Long, Date>(Person.class, "birthDate", true,
    new c.a_2() {
      @Override
      public f getTypeConverter(
          Class<?> modelClass) {
        // The cast throws ClassCastException if FlowManager.g(modelClass) yields anything other
        // than a Person_Table.
        Person_Table adapter = (Person_Table) FlowManager.g(modelClass);
        return adapter.global_typeConverterDateConverter;
      }
    });

  @android.support.annotation.NonNull
  public static final b_2<Double> weight = new b_2<Double>(Person.class, "weight");

  @android.support.annotation.NonNull
  public static final b_2<Integer> height = new b_2<Integer>(Person.class, "height");

  @android.support.annotation.NonNull
  public static final b_2<String> registrationNumber = new b_2<String>(Person.class, "registrationNumber");

  @android.support.annotation.NonNull
  public static final b_2<String> dependentCode = new b_2<String>(Person.class, "dependentCode");

  @android.support.annotation.NonNull
  public static final b_2<String> cpfNumber = new b_2<String>(Person.class, "cpfNumber");

  @android.support.annotation.NonNull
  public static final b_2<String> gender = new b_2<String>(Person.class, "gender");

  @android.support.annotation.NonNull
  public static final b_2<String> maritalStatus = new b_2<String>(Person.class, "maritalStatus");

  @android.support.annotation.NonNull
  public static final b_2<Integer> complexityLevel = new b_2<Integer>(Person.class, "complexityLevel");

  /**
   * Holds only the id of the linked ComplexityUpdate, while the Person field newComplexityLevel is
   * the object itself; the bind and load methods translate between the two.
   */
  @android.support.annotation.NonNull
  public static final b_2<Long> newComplexityLevel_id = new b_2<Long>(Person.class, "newComplexityLevel_id");

  @android.support.annotation.NonNull
  public static final b_2<String> profilePhotoETag = new b_2<String>(Person.class, "profilePhotoETag");

  @android.support.annotation.NonNull
  public static final b_2<String> commercialPhone = new b_2<String>(Person.class, "commercialPhone");

  @android.support.annotation.NonNull
  public static final b_2<String> residentialPhone = new b_2<String>(Person.class, "residentialPhone");

  @android.support.annotation.NonNull
  public static final b_2<String> cellphone = new b_2<String>(Person.class, "cellphone");

  @android.support.annotation.NonNull
  public static final b_2<String> email = new b_2<String>(Person.class, "email");

  /**
   * Order is id first, then the column order of getCompiledStatementQuery; getAllColumnProperties
   * hands out this very array.
   */
  @android.support.annotation.NonNull
  public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{id, syncOperation, name, birthDate, weight, height, registrationNumber, dependentCode, cpfNumber, gender, maritalStatus, complexityLevel, newComplexityLevel_id, profilePhotoETag, commercialPhone, residentialPhone, cellphone, email};

  /**
   * Converts between Date and the Long kept in the INTEGER birthDate column; set once in the
   * constructor and read by both bind paths, loadFromCursor and the static birthDate callback.
   */
  private final com.raizlabs.android.dbflow.b.d global_typeConverterDateConverter;

  public Person_Table(com.raizlabs.android.dbflow.config.d databaseDefinition, com.raizlabs.android.dbflow.config.c holderDefinition) {
    super(holderDefinition);
    // The cast throws ClassCastException if the database definition registered a converter of
    // another type for Date.
    global_typeConverterDateConverter = (com.raizlabs.android.dbflow.b.d) databaseDefinition.getTypeConverterForClass(java.util.Date.class);
  }

  @Override
  @android.support.annotation.NonNull
  public final Class<Person> getModelClass() {
    return Person.class;
  }

  @Override
  @android.support.annotation.NonNull
  public final String getTableName() {
    // The backticks are part of the returned name, matching the quoted `Person` in the SQL strings
    // below.
    return "`Person`";
  }

  @Override
  public final Person newInstance() {
    return new Person();
  }

  @Override
  @android.support.annotation.NonNull
  public final b_2 getProperty(String columnName) {
    // The switch compares against backtick-quoted names, so the input is passed through c_2.c
    // first; a result such as "`height`" returns height, and any name not listed throws
    // IllegalArgumentException.
    columnName = c_2.c(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`syncOperation`": {
        return syncOperation;
      }
      case "`name`": {
        return name;
      }
      case "`birthDate`": {
        return birthDate;
      }
      case "`weight`": {
        return weight;
      }
      case "`height`": {
        return height;
      }
      case "`registrationNumber`": {
        return registrationNumber;
      }
      case "`dependentCode`": {
        return dependentCode;
      }
      case "`cpfNumber`": {
        return cpfNumber;
      }
      case "`gender`": {
        return gender;
      }
      case "`maritalStatus`": {
        return maritalStatus;
      }
      case "`complexityLevel`": {
        return complexityLevel;
      }
      case "`newComplexityLevel_id`": {
        return newComplexityLevel_id;
      }
      case "`profilePhotoETag`": {
        return profilePhotoETag;
      }
      case "`commercialPhone`": {
        return commercialPhone;
      }
      case "`residentialPhone`": {
        return residentialPhone;
      }
      case "`cellphone`": {
        return cellphone;
      }
      case "`email`": {
        return email;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void updateAutoIncrement(Person model, Number id) {
    // Writes the new key into the model so exists() and getPrimaryConditionClause see it;
    // longValue() truncates a fractional Number toward zero.
    model.id = id.longValue();
  }

  @Override
  @android.support.annotation.Nullable
  public final Number getAutoIncrementingId(Person model) {
    // model.id is a primitive long (it is assigned 0 and cursor.getLong), so the result is a boxed
    // value and is not null.
    return model.id;
  }

  @Override
  @android.support.annotation.NonNull
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  @android.support.annotation.NonNull
  public final String getCreationQuery() {
    // IF NOT EXISTS leaves an existing table as it is, so editing this column list does not alter
    // a table already created. The REFERENCES target is whatever
    // FlowManager.a(ComplexityUpdate.class) returns, spliced into the string. NO ACTION means
    // deleting or re-keying a ComplexityUpdate row does not cascade to Person rows.
    return "CREATE TABLE IF NOT EXISTS `Person`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`syncOperation` TEXT,`name` TEXT,`birthDate` INTEGER,`weight` REAL,`height` INTEGER,`registrationNumber` TEXT,`dependentCode` TEXT,`cpfNumber` TEXT,`gender` TEXT,`maritalStatus` TEXT,`complexityLevel` INTEGER,`newComplexityLevel_id` INTEGER,`profilePhotoETag` TEXT,`commercialPhone` TEXT,`residentialPhone` TEXT,`cellphone` TEXT,`email` TEXT, FOREIGN KEY(`newComplexityLevel_id`) REFERENCES " + FlowManager.a(ComplexityUpdate.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void bindToInsertStatement(@android.support.annotation.NonNull com.raizlabs.android.dbflow.g.b.f statement, @android.support.annotation.NonNull Person model, int start) {
    // Positions are offset by start: with start 0, syncOperation lands on 1, the first placeholder
    // of getInsertStatementQuery; with start 1, from bindToStatement, it lands on 2, right after
    // id. The enum is written as its name() text.
    String syncOperationName = null;
    if(model.syncOperation != null) {
      syncOperationName = model.syncOperation.name();
    }
    if (syncOperationName != null) {
      statement.a(1 + start, syncOperationName);
    } else {
      statement.a(1 + start);
    }
    if (model.name != null) {
      statement.a(2 + start, model.name);
    } else {
      statement.a(2 + start);
    }
    Long referentbirthDate = null;
    if(model.birthDate != null) {
      // The converter turns the Date into a Long, stored in the INTEGER column.
      referentbirthDate = global_typeConverterDateConverter.a(model.birthDate);
    }
    if (referentbirthDate != null) {
      statement.a(3 + start, referentbirthDate);
    } else {
      statement.a(3 + start);
    }
    if (model.weight != null) {
      statement.a(4 + start, model.weight);
    } else {
      statement.a(4 + start);
    }
    if (model.height != null) {
      statement.a(5 + start, model.height);
    } else {
      statement.a(5 + start);
    }
    if (model.registrationNumber != null) {
      statement.a(6 + start, model.registrationNumber);
    } else {
      statement.a(6 + start);
    }
    if (model.dependentCode != null) {
      statement.a(7 + start, model.dependentCode);
    } else {
      statement.a(7 + start);
    }
    if (model.cpfNumber != null) {
      statement.a(8 + start, model.cpfNumber);
    } else {
      statement.a(8 + start);
    }
    if (model.gender != null) {
      statement.a(9 + start, model.gender);
    } else {
      statement.a(9 + start);
    }
    if (model.maritalStatus != null) {
      statement.a(10 + start, model.maritalStatus);
    } else {
      statement.a(10 + start);
    }
    if (model.complexityLevel != null) {
      statement.a(11 + start, model.complexityLevel);
    } else {
      statement.a(11 + start);
    }
    // Only the referenced object's id is written, at 12 + start; a null newComplexityLevel takes
    // the one-argument call instead, like every other absent field.
    if (model.newComplexityLevel != null) {
      statement.a(12 + start, model.newComplexityLevel.id);
    } else {
      statement.a(12 + start);
    }
    if (model.profilePhotoETag != null) {
      statement.a(13 + start, model.profilePhotoETag);
    } else {
      statement.a(13 + start);
    }
    if (model.commercialPhone != null) {
      statement.a(14 + start, model.commercialPhone);
    } else {
      statement.a(14 + start);
    }
    if (model.residentialPhone != null) {
      statement.a(15 + start, model.residentialPhone);
    } else {
      statement.a(15 + start);
    }
    if (model.cellphone != null) {
      statement.a(16 + start, model.cellphone);
    } else {
      statement.a(16 + start);
    }
    // email is the 17th slot, 17 + start, so with start 1 it fills the 18th and last placeholder
    // of the compiled query.
    if (model.email != null) {
      statement.a(17 + start, model.email);
    } else {
      statement.a(17 + start);
    }
  }

  @Override
  public final void bindToContentValues(@android.support.annotation.NonNull ContentValues contentValues, @android.support.annotation.NonNull Person model) {
    // Keys are backtick-quoted column names. id goes in here and every other column comes from
    // bindToInsertValues, which omits id so an insert leaves it to the auto-increment.
    contentValues.put("`id`", model.id);
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertValues(@android.support.annotation.NonNull ContentValues contentValues, @android.support.annotation.NonNull Person model) {
    String syncOperationName = null;
    if(model.syncOperation != null) {
      syncOperationName = model.syncOperation.name();
    }
    // The enum goes in as its name() text, or null when syncOperation is null, mirroring
    // bindToInsertStatement.
    contentValues.put("`syncOperation`", syncOperationName != null ? syncOperationName  : null);
    contentValues.put("`name`", model.name != null ? model.name  : null);
    Long referentbirthDate = null;
    if(model.birthDate != null) {
      referentbirthDate = global_typeConverterDateConverter.a(model.birthDate);
    }
    contentValues.put("`birthDate`", referentbirthDate != null ? referentbirthDate  : null);
    contentValues.put("`weight`", model.weight != null ? model.weight  : null);
    contentValues.put("`height`", model.height != null ? model.height  : null);
    contentValues.put("`registrationNumber`", model.registrationNumber != null ? model.registrationNumber  : null);
    contentValues.put("`dependentCode`", model.dependentCode != null ? model.dependentCode  : null);
    contentValues.put("`cpfNumber`", model.cpfNumber != null ? model.cpfNumber  : null);
    contentValues.put("`gender`", model.gender != null ? model.gender  : null);
    contentValues.put("`maritalStatus`", model.maritalStatus != null ? model.maritalStatus  : null);
    contentValues.put("`complexityLevel`", model.complexityLevel != null ? model.complexityLevel  : null);
    // As in the statement binding, the column receives only newComplexityLevel.id, never the
    // object.
    if (model.newComplexityLevel != null) {
      contentValues.put("`newComplexityLevel_id`", model.newComplexityLevel.id);
    } else {
      contentValues.putNull("newComplexityLevel_id");
    }
    contentValues.put("`profilePhotoETag`", model.profilePhotoETag != null ? model.profilePhotoETag  : null);
    contentValues.put("`commercialPhone`", model.commercialPhone != null ? model.commercialPhone  : null);
    contentValues.put("`residentialPhone`", model.residentialPhone != null ? model.residentialPhone  : null);
    contentValues.put("`cellphone`", model.cellphone != null ? model.cellphone  : null);
    contentValues.put("`email`", model.email != null ? model.email  : null);
  }

  public final void bindToStatement(@android.support.annotation.NonNull com.raizlabs.android.dbflow.g.b.f statement, @android.support.annotation.NonNull Person model) {
    // id goes to position 1, then start 1 shifts the other seventeen columns to 2 through 18,
    // matching getCompiledStatementQuery.
    statement.a(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final boolean exists(Person model, h wrapper) {
    // The && short-circuits: an id of 0 or less returns false without running the chain. A Person
    // read with a NULL id, which loadFromCursor sets to 0, therefore never reaches the query.
    return model.id > 0 && r.b()
    .a(Person.class)
    .a(getPrimaryConditionClause(model))
    .c(wrapper);
  }

  @Override
  @android.support.annotation.NonNull
  public final o getPrimaryConditionClause(Person model) {
    // The clause uses only the id column, the table's sole primary key, paired with model.id; a
    // new clause is built on every call.
    o clause = o.i();
    clause.b(id.a(model.id));
    return clause;
  }

  @Override
  @android.support.annotation.NonNull
  public final String getInsertStatementQuery() {
    // Seventeen placeholders with id left out; their order is the position order used by
    // bindToInsertStatement.
    return "INSERT INTO `Person`(`syncOperation`,`name`,`birthDate`,`weight`,`height`,`registrationNumber`,`dependentCode`,`cpfNumber`,`gender`,`maritalStatus`,`complexityLevel`,`newComplexityLevel_id`,`profilePhotoETag`,`commercialPhone`,`residentialPhone`,`cellphone`,`email`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  @android.support.annotation.NonNull
  public final String getCompiledStatementQuery() {
    // The same as the insert query with id added first, giving eighteen placeholders filled by
    // bindToStatement.
    return "INSERT INTO `Person`(`id`,`syncOperation`,`name`,`birthDate`,`weight`,`height`,`registrationNumber`,`dependentCode`,`cpfNumber`,`gender`,`maritalStatus`,`complexityLevel`,`newComplexityLevel_id`,`profilePhotoETag`,`commercialPhone`,`residentialPhone`,`cellphone`,`email`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void loadFromCursor(@android.support.annotation.NonNull Cursor cursor, @android.support.annotation.NonNull Person model) {
    // Columns are looked up by unquoted name, and getColumnIndex returns -1 when the cursor lacks
    // the column. A missing or NULL column leaves the field null, except id, which falls back to
    // 0.
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getLong(index_id);
    } else {
      model.id = 0;
    }
    int index_syncOperation = cursor.getColumnIndex("syncOperation");
    if (index_syncOperation != -1 && !cursor.isNull(index_syncOperation)) {
      // valueOf throws IllegalArgumentException for text matching no SyncOperation constant;
      // catching it sets the field to null instead of aborting the whole load.
      try {
        model.syncOperation = SyncOperation.valueOf(cursor.getString(index_syncOperation));
      } catch (IllegalArgumentException e) {
        model.syncOperation = null;
      }
    } else {
      model.syncOperation = null;
    }
    int index_name = cursor.getColumnIndex("name");
    if (index_name != -1 && !cursor.isNull(index_name)) {
      model.name = cursor.getString(index_name);
    } else {
      model.name = null;
    }
    int index_birthDate = cursor.getColumnIndex("birthDate");
    if (index_birthDate != -1 && !cursor.isNull(index_birthDate)) {
      model.birthDate = global_typeConverterDateConverter.a(cursor.getLong(index_birthDate));
    } else {
      // Even a missing or NULL birthDate goes through the converter. The (Long) cast selects the
      // overload taking a Long, so the converter decides the resulting field value.
      model.birthDate = global_typeConverterDateConverter.a((Long) null);
    }
    int index_weight = cursor.getColumnIndex("weight");
    if (index_weight != -1 && !cursor.isNull(index_weight)) {
      model.weight = cursor.getDouble(index_weight);
    } else {
      model.weight = null;
    }
    int index_height = cursor.getColumnIndex("height");
    if (index_height != -1 && !cursor.isNull(index_height)) {
      model.height = cursor.getInt(index_height);
    } else {
      model.height = null;
    }
    int index_registrationNumber = cursor.getColumnIndex("registrationNumber");
    if (index_registrationNumber != -1 && !cursor.isNull(index_registrationNumber)) {
      model.registrationNumber = cursor.getString(index_registrationNumber);
    } else {
      model.registrationNumber = null;
    }
    int index_dependentCode = cursor.getColumnIndex("dependentCode");
    if (index_dependentCode != -1 && !cursor.isNull(index_dependentCode)) {
      model.dependentCode = cursor.getString(index_dependentCode);
    } else {
      model.dependentCode = null;
    }
    int index_cpfNumber = cursor.getColumnIndex("cpfNumber");
    if (index_cpfNumber != -1 && !cursor.isNull(index_cpfNumber)) {
      model.cpfNumber = cursor.getString(index_cpfNumber);
    } else {
      model.cpfNumber = null;
    }
    int index_gender = cursor.getColumnIndex("gender");
    if (index_gender != -1 && !cursor.isNull(index_gender)) {
      model.gender = cursor.getString(index_gender);
    } else {
      model.gender = null;
    }
    int index_maritalStatus = cursor.getColumnIndex("maritalStatus");
    if (index_maritalStatus != -1 && !cursor.isNull(index_maritalStatus)) {
      model.maritalStatus = cursor.getString(index_maritalStatus);
    } else {
      model.maritalStatus = null;
    }
    int index_complexityLevel = cursor.getColumnIndex("complexityLevel");
    if (index_complexityLevel != -1 && !cursor.isNull(index_complexityLevel)) {
      model.complexityLevel = cursor.getInt(index_complexityLevel);
    } else {
      model.complexityLevel = null;
    }
    int index_newComplexityLevel_id = cursor.getColumnIndex("newComplexityLevel_id");
    if (index_newComplexityLevel_id != -1 && !cursor.isNull(index_newComplexityLevel_id)) {
      // The stored key is passed, through ComplexityUpdate_Table.id, into the chain on r whose
      // result becomes newComplexityLevel. The linked object is therefore rebuilt from its id
      // rather than from columns of this cursor.
      model.newComplexityLevel = r.a()
      .a(ComplexityUpdate.class)
      .a()
      .a(ComplexityUpdate_Table.id.a(cursor.getLong(index_newComplexityLevel_id)))
      .e();
    } else {
      model.newComplexityLevel = null;
    }
    int index_profilePhotoETag = cursor.getColumnIndex("profilePhotoETag");
    if (index_profilePhotoETag != -1 && !cursor.isNull(index_profilePhotoETag)) {
      model.profilePhotoETag = cursor.getString(index_profilePhotoETag);
    } else {
      model.profilePhotoETag = null;
    }
    int index_commercialPhone = cursor.getColumnIndex("commercialPhone");
    if (index_commercialPhone != -1 && !cursor.isNull(index_commercialPhone)) {
      model.commercialPhone = cursor.getString(index_commercialPhone);
    } else {
      model.commercialPhone = null;
    }
    int index_residentialPhone = cursor.getColumnIndex("residentialPhone");
    if (index_residentialPhone != -1 && !cursor.isNull(index_residentialPhone)) {
      model.residentialPhone = cursor.getString(index_residentialPhone);
    } else {
      model.residentialPhone = null;
    }
    int index_cellphone = cursor.getColumnIndex("cellphone");
    if (index_cellphone != -1 && !cursor.isNull(index_cellphone)) {
      model.cellphone = cursor.getString(index_cellphone);
    } else {
      model.cellphone = null;
    }
    int index_email = cursor.getColumnIndex("email");
    if (index_email != -1 && !cursor.isNull(index_email)) {
      model.email = cursor.getString(index_email);
    } else {
      model.email = null;
    }
  }

  @Override
  public final void saveForeignKeys(@android.support.annotation.NonNull Person model,
      @android.support.annotation.NonNull h wrapper) {
    // Calls save on the referenced ComplexityUpdate with the same wrapper; its id is what both
    // bind methods write into newComplexityLevel_id. Nothing happens when the reference is null.
    if (model.newComplexityLevel != null) {
      model.newComplexityLevel.save(wrapper);
    }
  }

  @Override
  @android.support.annotation.NonNull
  public final a_2[] getAllColumnProperties() {
    // Returns the shared static array itself, not a copy, so a caller that altered its entries
    // would affect every later caller.
    return ALL_COLUMN_PROPERTIES;
  }

  public void bindToStatement(@android.support.annotation.NonNull com.raizlabs.android.dbflow.g.b.f statement, Object obj) {
    // Untyped entry point: the cast throws ClassCastException for a non-null argument that is not
    // a Person, then the typed overload puts id at position 1.
    bindToStatement(statement, (Person) obj);
  }
}
