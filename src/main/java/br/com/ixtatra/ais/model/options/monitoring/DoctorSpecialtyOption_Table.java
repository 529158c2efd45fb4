/*
 * Persists DoctorSpecialtyOption rows in a table with a local autoincrement id, specialtyID and
 * specialtyName, converting between model fields, prepared statements, ContentValues and cursors.
 * The insert binders cover the two data columns, and bindToStatement and bindToContentValues add
 * id ahead of them and reuse those binders, so column order must stay the same in all four and in
 * both INSERT queries. A local id of 0 stands for an unsaved model.
 */
package br.com.ixtatra.ais.model.options.monitoring;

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

/**
 * Table adapter for {@link DoctorSpecialtyOption}: column properties, statement binding and cursor loading.
 */
public final class DoctorSpecialtyOption_Table extends g<DoctorSpecialtyOption> {


  /**
   * Primary Key IProperty container
   */
  public static final b_2<Long> id = new b_2<Long>((Class<?>) DoctorSpecialtyOption.class, "id");

  /**
   * Mapped columns:
   */
  public static final b_2<Long> specialtyID = new b_2<Long>((Class<?>) DoctorSpecialtyOption.class, "specialtyID");

  /**
   * Mapped columns:
   */
  public static final b_2<String> specialtyName = new b_2<String>((Class<?>) DoctorSpecialtyOption.class, "specialtyName");

  /**
   * Getting list of Properties
   */
  public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{id, specialtyID, specialtyName};

  public DoctorSpecialtyOption_Table(d databaseHolder, c databaseDefinition) {
    super(databaseDefinition);
  }

  /**
   * Only the three backtick-quoted column names, as produced by c_2.c, resolve; anything else,
   * including another table's column, throws.
   */
  @Override
  public final b_2 getProperty(String columnName) {
    columnName = c_2.c(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`specialtyID`": {
        return specialtyID;
      }
      case "`specialtyName`": {
        return specialtyName;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getTableName() {
    return "`DoctorSpecialtyOption`";
  }

  @Override
  public final Class<DoctorSpecialtyOption> getModelClass() {
    return DoctorSpecialtyOption.class;
  }

  @Override
  public final a_2[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * The clause tests the local id only; specialtyID has no part in it.
   */
  @Override
  public final o getPrimaryConditionClause(DoctorSpecialtyOption model) {
    o clause = o.i();
    clause.b(id.a(model.id));
    return clause;
  }

  @Override
  public final void updateAutoIncrement(DoctorSpecialtyOption model, Number id) {
    model.id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(DoctorSpecialtyOption model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  /**
   * specialtyID carries no unique constraint, so the same remote specialty can be stored in
   * several rows.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `DoctorSpecialtyOption`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`specialtyID` INTEGER,`specialtyName` TEXT);";
  }

  /**
   * With start 0, specialtyID and specialtyName land on positions 1 and 2; with start 1, as
   * bindToStatement passes, they land on 2 and 3. The null branches keep each position in use.
   */
  @Override
  public final void bindToInsertStatement(f statement, DoctorSpecialtyOption model, int start) {
    if (model.specialtyID != null) {
      statement.a(1 + start, model.specialtyID.longValue());
    } else {
      statement.a(1 + start);
    }
    if (model.specialtyName != null) {
      statement.a(2 + start, model.specialtyName);
    } else {
      statement.a(2 + start);
    }
  }

  /**
   * Null fields are put explicitly with putNull, so both data column keys are always present in
   * the values.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, DoctorSpecialtyOption model) {
    if (model.specialtyID != null) {
      values.put("`specialtyID`", model.specialtyID);
    } else {
      values.putNull("`specialtyID`");
    }
    if (model.specialtyName != null) {
      values.put("`specialtyName`", model.specialtyName);
    } else {
      values.putNull("`specialtyName`");
    }
  }

  /**
   * Id goes to position 1 first, so the delegated fields must start one slot later.
   */
  @Override
  public final void bindToStatement(f statement, DoctorSpecialtyOption model) {
    statement.a(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToContentValues(ContentValues values, DoctorSpecialtyOption model) {
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final DoctorSpecialtyOption newInstance() {
    return new DoctorSpecialtyOption();
  }

  /**
   * Returns false for an id of 0 or below without touching the database; otherwise the result
   * comes from the query built on the primary clause.
   */
  @Override
  public final boolean exists(DoctorSpecialtyOption model, h wrapper) {
    return model.id > 0
        && r.b().a(DoctorSpecialtyOption.class).a(new q[]{getPrimaryConditionClause(model)}).c(wrapper);
  }

  /**
   * Each column is looked up by its unquoted name; when absent or NULL, id falls back to 0 and the
   * boxed fields to null. The transient doctor fields are not touched.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, DoctorSpecialtyOption model) {
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getLong(index_id);
    } else {
      model.id = 0;
    }
    int index_specialtyID = cursor.getColumnIndex("specialtyID");
    if (index_specialtyID != -1 && !cursor.isNull(index_specialtyID)) {
      model.specialtyID = cursor.getLong(index_specialtyID);
    } else {
      model.specialtyID = null;
    }
    int index_specialtyName = cursor.getColumnIndex("specialtyName");
    if (index_specialtyName != -1 && !cursor.isNull(index_specialtyName)) {
      model.specialtyName = cursor.getString(index_specialtyName);
    } else {
      model.specialtyName = null;
    }
  }


  /**
   * Its three placeholders follow the order id, specialtyID, specialtyName used by
   * bindToStatement.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `DoctorSpecialtyOption`(`id`,`specialtyID`,`specialtyName`) VALUES (?,?,?)";
  }

  /**
   * Leaves id out so the AUTOINCREMENT column supplies it, matching bindToInsertStatement with
   * start 0.
   */
  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `DoctorSpecialtyOption`(`specialtyID`,`specialtyName`) VALUES (?,?)";
  }
}
