/*
 * Maps HistorySectionRowValue objects to and from the HistorySectionRowValue table. It supplies
 * column properties for queries, binds fields to statements and content values, reads fields from
 * a cursor, and gives the create statement. The owning row is kept only as its id in row_id, and a
 * loaded value gets a HistorySectionRow holding just that id. The id autoincrements, so the plain
 * insert omits it and the generated key is copied back by updateAutoIncrement.
 */
package br.com.ixtatra.ais.model.history;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.f.a.o;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class HistorySectionRowValue_Table extends ModelAdapter<HistorySectionRowValue> {
  public static final Property<Long> id = new Property<>(HistorySectionRowValue.class, "id");

  public static final Property<Long> row_id = new Property<>(HistorySectionRowValue.class, "row_id");

  public static final Property<String> value = new Property<>(HistorySectionRowValue.class, "value");

  /**
   * Same order as getCompiledStatementQuery: id, row_id, value.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,row_id,value};

  public HistorySectionRowValue_Table(DatabaseHolder databaseHolder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<HistorySectionRowValue> getModelClass() {
    return HistorySectionRowValue.class;
  }

  @Override
  public final String getTableName() {
    return "`HistorySectionRowValue`";
  }

  @Override
  public final HistorySectionRowValue newInstance() {
    return new HistorySectionRowValue();
  }

  @Override
  public final Property getProperty(String columnName) {
    columnName = QueryBuilder.c(columnName);
    // Only backtick-quoted id, row_id and value match; anything else throws.
    switch(columnName) {
      case "`id`": {
        return id;
      }
      case "`row_id`": {
        return row_id;
      }
      case "`value`": {
        return value;
      }
      default:  {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");

      }
    }
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, HistorySectionRowValue model,
      int start) {
    // With start 1 from bindToStatement these land at 2 and 3 after id; with start 0 they fill the
    // two placeholders of getInsertStatementQuery.
    if(model.row != null) {
      // Stores only the parent row's id, which is 0 if that row was never given a key.
      statement.bindLong(start + 1, model.row.id);
    } else {
      statement.bindNull(start + 1);
    }
    if(model.value != null) {
      statement.a(start + 2, model.value);
    } else {
      statement.bindNull(start + 2);
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues values, HistorySectionRowValue model) {
    if(model.row != null) {
      values.put("`row_id`", model.row.id);
    } else {
      values.putNull("row_id");
    }
    values.put("`value`", model.value != null ? model.value : null);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, HistorySectionRowValue model) {
    // Binds id at 1 ahead of the insert fields.
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToContentValues(ContentValues values, HistorySectionRowValue model) {
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void updateAutoIncrement(HistorySectionRowValue model, Number id) {
    // Copies the generated key onto the object for later updates and exists checks.
    model.id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(HistorySectionRowValue model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void loadFromCursor(Cursor cursor, HistorySectionRowValue model) {
    int columnIndex = cursor.getColumnIndex("id");
    // Missing or NULL id becomes 0.
    model.id = columnIndex != -1 && !cursor.isNull(columnIndex)?cursor.getLong(columnIndex):0;
    columnIndex = cursor.getColumnIndex("row_id");
    if(columnIndex != -1 && !cursor.isNull(columnIndex)) {
      // Placeholder row with only its id set; getValues can later fetch its values by that id.
      model.row = new HistorySectionRow();
      model.row.id = cursor.getLong(columnIndex);
    } else {
      model.row = null;
    }
    columnIndex = cursor.getColumnIndex("value");
    if(columnIndex != -1 && !cursor.isNull(columnIndex)) {
      model.value = cursor.getString(columnIndex);
    } else {
      model.value = null;
    }
  }

  @Override
  public final boolean exists(HistorySectionRowValue model, DatabaseWrapper databaseWrapper) {
    // Ids of 0 or less are reported absent with no query. Other ids depend on a query of this
    // table filtered by the primary key clause.
    return model.id > 0 && SQLite.b()
    .a(HistorySectionRowValue.class).a(getPrimaryConditionClause(model)).c(databaseWrapper);
  }

  @Override
  public final o getPrimaryConditionClause(HistorySectionRowValue model) {
    // The primary clause matches on id alone.
    o clause = o.i();
    clause.b(id.a(model.id));
    return clause;
  }

  @Override
  public final String getInsertStatementQuery() {
    // Leaves out id so the database assigns it.
    return "INSERT INTO `HistorySectionRowValue`(`row_id`,`value`) VALUES (?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `HistorySectionRowValue`(`id`,`row_id`,`value`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Row_id refers to the row table's id with NO ACTION on update and delete, so nothing cascades
    // to stored values.
    return "CREATE TABLE IF NOT EXISTS `HistorySectionRowValue`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`row_id` INTEGER,`value` TEXT, FOREIGN KEY(`row_id`) REFERENCES " + FlowManager.getTableName(HistorySectionRow.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }
}
