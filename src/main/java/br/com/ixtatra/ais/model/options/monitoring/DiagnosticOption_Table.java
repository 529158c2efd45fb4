/*
 * Maps DiagnosticOption onto a SQLite table with a local autoincrement id plus remoteID, code and
 * description columns, and moves values between model fields, insert statements, ContentValues and
 * cursors. Binding methods come in pairs: the insert variants write only the three data columns,
 * and bindToStatement and bindToContentValues put id first and then delegate to them. The local id
 * is the sole key, and 0 marks a model not yet stored, which exists and loadFromCursor both rely
 * on.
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
 * Table adapter for {@link DiagnosticOption}: column properties, statement binding and cursor loading.
 */
public final class DiagnosticOption_Table extends g<DiagnosticOption> {


  /**
   * Primary Key IProperty container
   */
  public static final b_2<Long> id = new b_2<Long>((Class<?>) DiagnosticOption.class, "id");

  /**
   * Mapped columns:
   */
  public static final b_2<Long> remoteID = new b_2<Long>((Class<?>) DiagnosticOption.class, "remoteID");

  /**
   * Mapped columns:
   */
  public static final b_2<String> code = new b_2<String>((Class<?>) DiagnosticOption.class, "code");

  /**
   * Mapped columns:
   */
  public static final b_2<String> description = new b_2<String>((Class<?>) DiagnosticOption.class, "description");

  /**
   * Getting list of Properties
   */
  public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{id, remoteID, code, description};

  public DiagnosticOption_Table(d databaseHolder, c databaseDefinition) {
    super(databaseDefinition);
  }

  /**
   * Names are matched in their backtick-quoted form after passing through c_2.c; any name outside
   * the four columns throws IllegalArgumentException rather than returning null.
   */
  @Override
  public final b_2 getProperty(String columnName) {
    columnName = c_2.c(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`remoteID`": {
        return remoteID;
      }
      case "`code`": {
        return code;
      }
      case "`description`": {
        return description;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getTableName() {
    return "`DiagnosticOption`";
  }

  @Override
  public final Class<DiagnosticOption> getModelClass() {
    return DiagnosticOption.class;
  }

  @Override
  public final a_2[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * The clause uses only the local id, so lookups by this key ignore remoteID and code entirely.
   */
  @Override
  public final o getPrimaryConditionClause(DiagnosticOption model) {
    o clause = o.i();
    clause.b(id.a(model.id));
    return clause;
  }

  /**
   * Writes the generated key back into the model's id, which later binds and the existence check
   * read.
   */
  @Override
  public final void updateAutoIncrement(DiagnosticOption model, Number id) {
    model.id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(DiagnosticOption model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  /**
   * IF NOT EXISTS makes repeated creation harmless; the id column here is the one
   * getAutoIncrementingColumnName names.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `DiagnosticOption`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`remoteID` INTEGER,`code` TEXT,`description` TEXT);";
  }

  /**
   * Positions are offset by start: with start 0 the fields take positions 1 to 3, matching the
   * three placeholders of getInsertStatementQuery, while bindToStatement passes 1 and shifts them
   * to 2 to 4 behind id. A null field goes to the one-argument call at the same position, so no
   * position is skipped.
   */
  @Override
  public final void bindToInsertStatement(f statement, DiagnosticOption model, int start) {
    if (model.remoteID != null) {
      statement.a(1 + start, model.remoteID.longValue());
    } else {
      statement.a(1 + start);
    }
    if (model.code != null) {
      statement.a(2 + start, model.code);
    } else {
      statement.a(2 + start);
    }
    if (model.description != null) {
      statement.a(3 + start, model.description);
    } else {
      statement.a(3 + start);
    }
  }

  /**
   * Keys keep the backticks used in the creation query, and a null field is written with putNull
   * instead of being left out.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, DiagnosticOption model) {
    if (model.remoteID != null) {
      values.put("`remoteID`", model.remoteID);
    } else {
      values.putNull("`remoteID`");
    }
    if (model.code != null) {
      values.put("`code`", model.code);
    } else {
      values.putNull("`code`");
    }
    if (model.description != null) {
      values.put("`description`", model.description);
    } else {
      values.putNull("`description`");
    }
  }

  /**
   * Id takes position 1 before the other fields, giving the four positions that
   * getCompiledStatementQuery's placeholders expect.
   */
  @Override
  public final void bindToStatement(f statement, DiagnosticOption model) {
    statement.a(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToContentValues(ContentValues values, DiagnosticOption model) {
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final DiagnosticOption newInstance() {
    return new DiagnosticOption();
  }

  /**
   * The id > 0 test short-circuits, so a model that was never stored (id 0) is reported absent
   * without running the query.
   */
  @Override
  public final boolean exists(DiagnosticOption model, h wrapper) {
    return model.id > 0
        && r.b().a(DiagnosticOption.class).a(new q[]{getPrimaryConditionClause(model)}).c(wrapper);
  }

  /**
   * Lookups use unquoted names. A missing column (index -1) or a NULL value leaves id at 0 and the
   * other fields null, so a partial projection loads without throwing.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, DiagnosticOption model) {
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getLong(index_id);
    } else {
      model.id = 0;
    }
    int index_remoteID = cursor.getColumnIndex("remoteID");
    if (index_remoteID != -1 && !cursor.isNull(index_remoteID)) {
      model.remoteID = cursor.getLong(index_remoteID);
    } else {
      model.remoteID = null;
    }
    int index_code = cursor.getColumnIndex("code");
    if (index_code != -1 && !cursor.isNull(index_code)) {
      model.code = cursor.getString(index_code);
    } else {
      model.code = null;
    }
    int index_description = cursor.getColumnIndex("description");
    if (index_description != -1 && !cursor.isNull(index_description)) {
      model.description = cursor.getString(index_description);
    } else {
      model.description = null;
    }
  }


  /**
   * Includes id, for use with bindToStatement; getInsertStatementQuery leaves id out so SQLite
   * assigns it.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `DiagnosticOption`(`id`,`remoteID`,`code`,`description`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `DiagnosticOption`(`remoteID`,`code`,`description`) VALUES (?,?,?)";
  }
}
