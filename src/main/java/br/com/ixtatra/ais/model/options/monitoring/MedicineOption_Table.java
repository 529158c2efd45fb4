/*
 * Reads and writes MedicineOption rows in a table of local autoincrement id, remoteID and name.
 * Values flow from the model into prepared statements or ContentValues through the insert binders,
 * with the full binders putting id first, and flow back from cursors in loadFromCursor. The local
 * id is the only key and stays 0 until the database assigns one.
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
 * Table adapter for {@link MedicineOption}: column properties, statement binding and cursor loading.
 */
public final class MedicineOption_Table extends g<MedicineOption> {


  /**
   * Primary Key IProperty container
   */
  public static final b_2<Long> id = new b_2<Long>((Class<?>) MedicineOption.class, "id");

  /**
   * Mapped columns:
   */
  public static final b_2<Long> remoteID = new b_2<Long>((Class<?>) MedicineOption.class, "remoteID");

  /**
   * Mapped columns:
   */
  public static final b_2<String> name = new b_2<String>((Class<?>) MedicineOption.class, "name");

  /**
   * Getting list of Properties
   */
  public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{id, remoteID, name};

  public MedicineOption_Table(d databaseHolder, c databaseDefinition) {
    super(databaseDefinition);
  }

  /**
   * Expects backtick-quoted names after c_2.c; an unknown name raises IllegalArgumentException.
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
      case "`name`": {
        return name;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getTableName() {
    return "`MedicineOption`";
  }

  @Override
  public final Class<MedicineOption> getModelClass() {
    return MedicineOption.class;
  }

  @Override
  public final a_2[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * The condition is built from the local id, not remoteID.
   */
  @Override
  public final o getPrimaryConditionClause(MedicineOption model) {
    o clause = o.i();
    clause.b(id.a(model.id));
    return clause;
  }

  @Override
  public final void updateAutoIncrement(MedicineOption model, Number id) {
    model.id = id.longValue();
  }

  /**
   * Returns the boxed local id, which is 0 for a model never inserted or loaded.
   */
  @Override
  public final Number getAutoIncrementingId(MedicineOption model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  /**
   * remoteID has no unique constraint, so repeated inserts of the same medicine create separate
   * rows.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `MedicineOption`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`remoteID` INTEGER,`name` TEXT);";
  }

  /**
   * start shifts every position: 0 gives remoteID position 1 and name position 2, and 1 gives 2
   * and 3. A null field still takes its position via the one-argument call.
   */
  @Override
  public final void bindToInsertStatement(f statement, MedicineOption model, int start) {
    if (model.remoteID != null) {
      statement.a(1 + start, model.remoteID.longValue());
    } else {
      statement.a(1 + start);
    }
    if (model.name != null) {
      statement.a(2 + start, model.name);
    } else {
      statement.a(2 + start);
    }
  }

  /**
   * Writes remoteID and name under backtick-quoted keys, using putNull for null fields so both
   * keys are always set.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, MedicineOption model) {
    if (model.remoteID != null) {
      values.put("`remoteID`", model.remoteID);
    } else {
      values.putNull("`remoteID`");
    }
    if (model.name != null) {
      values.put("`name`", model.name);
    } else {
      values.putNull("`name`");
    }
  }

  @Override
  public final void bindToStatement(f statement, MedicineOption model) {
    statement.a(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  /**
   * Puts id first, then the same two data columns as the insert variant.
   */
  @Override
  public final void bindToContentValues(ContentValues values, MedicineOption model) {
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final MedicineOption newInstance() {
    return new MedicineOption();
  }

  /**
   * Any id of 0 or less short-circuits to false with no query.
   */
  @Override
  public final boolean exists(MedicineOption model, h wrapper) {
    return model.id > 0
        && r.b().a(MedicineOption.class).a(new q[]{getPrimaryConditionClause(model)}).c(wrapper);
  }

  /**
   * A column missing from the cursor is treated like NULL: id becomes 0 and remoteID or name
   * become null.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, MedicineOption model) {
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
    int index_name = cursor.getColumnIndex("name");
    if (index_name != -1 && !cursor.isNull(index_name)) {
      model.name = cursor.getString(index_name);
    } else {
      model.name = null;
    }
  }


  /**
   * Three placeholders in the order id, remoteID, name, as bound by bindToStatement.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `MedicineOption`(`id`,`remoteID`,`name`) VALUES (?,?,?)";
  }

  /**
   * Omits id so SQLite assigns it; pairs with bindToInsertStatement at start 0.
   */
  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `MedicineOption`(`remoteID`,`name`) VALUES (?,?)";
  }
}
