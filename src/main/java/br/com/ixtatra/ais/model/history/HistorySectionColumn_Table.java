/*
 * Maps HistorySectionColumn objects to and from the HistorySectionColumn table. It supplies column
 * properties for queries, binds fields to statements and content values, reads fields back from a
 * cursor, and gives the table's create statement. The owning section is stored only as its id in
 * section_id, and reading back yields a HistorySection holding just that id. The id column
 * autoincrements, so the insert query leaves it out and the generated value is written back
 * through updateAutoIncrement.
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

public final class HistorySectionColumn_Table extends ModelAdapter<HistorySectionColumn> {
  public static final Property<Long> id = new Property<>(HistorySectionColumn.class, "id");

  public static final Property<Long> section_id = new Property<>(HistorySectionColumn.class, "section_id");

  public static final Property<String> name = new Property<>(HistorySectionColumn.class, "name");

  public static final Property<String> type = new Property<>(HistorySectionColumn.class, "type");

  /**
   * Order matches the compiled statement's columns: id, section_id, name, type.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,section_id,name,type};

  public HistorySectionColumn_Table(DatabaseHolder databaseHolder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<HistorySectionColumn> getModelClass() {
    return HistorySectionColumn.class;
  }

  @Override
  public final String getTableName() {
    return "`HistorySectionColumn`";
  }

  @Override
  public final HistorySectionColumn newInstance() {
    return new HistorySectionColumn();
  }

  @Override
  public final Property getProperty(String columnName) {
    columnName = QueryBuilder.c(columnName);
    // Cases are backtick-quoted names; any name that does not end up as one of these four throws.
    switch(columnName) {
      case "`id`": {
        return id;
      }
      case "`section_id`": {
        return section_id;
      }
      case "`name`": {
        return name;
      }
      case "`type`": {
        return type;
      }
      default:  {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");

      }
    }
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, HistorySectionColumn model,
      int start) {
    // Parameters sit at start+1 to start+3. With start 1 from bindToStatement they are 2 to 4,
    // after id at 1, matching getCompiledStatementQuery; with start 0 they are 1 to 3, matching
    // the three placeholders of getInsertStatementQuery.
    if(model.section != null) {
      // Only the parent's id is stored; a section that was never given a key still has id 0 here.
      statement.bindLong(start + 1, model.section.id);
    } else {
      statement.bindNull(start + 1);
    }
    if(model.name != null) {
      statement.a(start + 2, model.name);
    } else {
      statement.bindNull(start + 2);
    }
    if(model.type != null) {
      statement.a(start + 3, model.type);
    } else {
      statement.bindNull(start + 3);
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues values, HistorySectionColumn model) {
    if(model.section != null) {
      values.put("`section_id`", model.section.id);
    } else {
      values.putNull("section_id");
    }
    values.put("`name`", model.name != null ? model.name : null);
    values.put("`type`", model.type != null ? model.type : null);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, HistorySectionColumn model) {
    // Id goes first, then the other three fields shift up by one.
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToContentValues(ContentValues values, HistorySectionColumn model) {
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void updateAutoIncrement(HistorySectionColumn model, Number id) {
    // Stores the database-generated key on the object so later updates and exists checks target
    // the right row.
    model.id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(HistorySectionColumn model) {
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
  public final void loadFromCursor(Cursor cursor, HistorySectionColumn model) {
    int columnIndex = cursor.getColumnIndex("id");
    // A missing or NULL id column leaves the id at 0, which exists treats as not stored.
    model.id = columnIndex != -1 && !cursor.isNull(columnIndex)?cursor.getLong(columnIndex):0;
    columnIndex = cursor.getColumnIndex("section_id");
    if(columnIndex != -1 && !cursor.isNull(columnIndex)) {
      // Builds a placeholder section with only its id set; its title, columns and rows are not
      // loaded here.
      model.section = new HistorySection();
      model.section.id = cursor.getLong(columnIndex);
    } else {
      model.section = null;
    }
    columnIndex = cursor.getColumnIndex("name");
    if(columnIndex != -1 && !cursor.isNull(columnIndex)) {
      model.name = cursor.getString(columnIndex);
    } else {
      model.name = null;
    }
    columnIndex = cursor.getColumnIndex("type");
    if(columnIndex != -1 && !cursor.isNull(columnIndex)) {
      model.type = cursor.getString(columnIndex);
    } else {
      model.type = null;
    }
  }

  @Override
  public final boolean exists(HistorySectionColumn model, DatabaseWrapper databaseWrapper) {
    // Ids of 0 or below are reported absent without any query. Other ids depend on a query of this
    // table filtered by the primary key clause.
    return model.id > 0 && SQLite.b()
    .a(HistorySectionColumn.class).a(getPrimaryConditionClause(model)).c(databaseWrapper);
  }

  @Override
  public final o getPrimaryConditionClause(HistorySectionColumn model) {
    o clause = o.i();
    clause.b(id.a(model.id));
    return clause;
  }

  @Override
  public final String getInsertStatementQuery() {
    // Leaves out id so the database assigns it.
    return "INSERT INTO `HistorySectionColumn`(`section_id`,`name`,`type`) VALUES (?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `HistorySectionColumn`(`id`,`section_id`,`name`,`type`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Section_id refers to the section table's id with NO ACTION on update and delete, so nothing
    // cascades to the columns.
    return "CREATE TABLE IF NOT EXISTS `HistorySectionColumn`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`section_id` INTEGER,`name` TEXT,`type` TEXT, FOREIGN KEY(`section_id`) REFERENCES " + FlowManager.getTableName(HistorySection.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }
}
