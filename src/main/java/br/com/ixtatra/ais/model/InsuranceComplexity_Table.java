/*
 * Maps InsuranceComplexity objects to the `InsuranceComplexity` SQLite table, which has two
 * columns: insuranceID, an integer primary key, and insuranceName, as text. Values go out through
 * bindToInsertStatement and bindToInsertValues, in the column order of the insert query, and come
 * back through loadFromCursor. Each insert, save, update and delete override first runs the
 * inherited operation on the row itself. It then repeats the same operation on every item returned
 * by model.getComplexityLevel(), passing the wrapper along when one is given. The value returned
 * is the parent row's result in each case.
 */
package br.com.ixtatra.ais.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.c;
import com.raizlabs.android.dbflow.config.d;
import com.raizlabs.android.dbflow.f.a.a.a_2;
import com.raizlabs.android.dbflow.f.a.a.b_2;
import com.raizlabs.android.dbflow.f.a.o;
import com.raizlabs.android.dbflow.f.a.r;
import com.raizlabs.android.dbflow.f.c_2;
import com.raizlabs.android.dbflow.g.b.f;
import com.raizlabs.android.dbflow.g.b.h;
import com.raizlabs.android.dbflow.g.g;

public final class InsuranceComplexity_Table extends g<InsuranceComplexity> {

  public static final b_2<Long> insuranceID = new b_2<Long>(InsuranceComplexity.class, "insuranceID");

  public static final b_2<String> insuranceName = new b_2<String>(InsuranceComplexity.class, "insuranceName");

  /**
   * Listed in the same order as the columns in the creation and insert queries, insuranceID first.
   */
  public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{insuranceID,insuranceName};

  @Override
  public final a_2[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final b_2 getProperty(String str) {
    // The switch compares against backtick-quoted names, so the value produced here must be in
    // that quoted form. Any other column name, including one from a different table, ends in
    // IllegalArgumentException.
    String id = c_2.c(str);
    switch (id) {
      case "`insuranceID`":
        return insuranceID;
      case "`insuranceName`":
        return insuranceName;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }

  }

  /**
   * Only parameter is handed to the superclass; holder is neither passed on nor stored.
   */
  public InsuranceComplexity_Table(d holder, c parameter) {
    super(parameter);
  }

  @Override
  public final void bindToInsertStatement(f statement, InsuranceComplexity model, int start) {
    if (model.insuranceID != null) {
      statement.a(start + 1, model.insuranceID);
    } else {
      statement.a(start + 1);
    }

    if (model.insuranceName != null) {
      statement.a(start + 2, model.insuranceName);
    } else {
      statement.a(start + 2);
    }

  }

  @Override
  public final void bindToStatement(f statement,  InsuranceComplexity model) {
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final long insert( InsuranceComplexity model) {
    // The parent row is written before its children. The children's own return values are neither
    // checked nor folded into the result, so a child failure does not change it.
    long id = super.insert(model);
    if (model.getComplexityLevel() != null) {
      for (com.raizlabs.android.dbflow.g.b_2 complexityLevelModel : model.getComplexityLevel()) {
        complexityLevelModel.insert();
      }
    }
    return id;
 }
  /**
   * A null child list skips the cascade entirely; an empty list loops zero times.
   */
  @Override
  public final boolean save( InsuranceComplexity model) {
    boolean id = super.save(model);
    if (model.getComplexityLevel() != null) {
      for (com.raizlabs.android.dbflow.g.b_2 complexityLevelModel : model.getComplexityLevel()) {
        complexityLevelModel.save();
      }
    }
    return id;
 }
  @Override
  public final long insert( InsuranceComplexity model,  h wrapper) {
    long id = super.insert(model, wrapper);
    if (model.getComplexityLevel() != null) {
      for (com.raizlabs.android.dbflow.g.b_2 complexityLevelModel : model.getComplexityLevel()) {
        complexityLevelModel.insert(wrapper);
      }
    }
    return id;
 }
  @Override
  public final void bindToInsertValues(ContentValues contentValues, InsuranceComplexity model) {
    contentValues.put("`insuranceID`", model.insuranceID != null ? model.insuranceID :  null);
    contentValues.put("`insuranceName`", model.insuranceName != null ? model.insuranceName :  null);
  }

  @Override
  public final boolean save( InsuranceComplexity model,  h wrapper) {
    boolean id = super.save(model, wrapper);
    if (model.getComplexityLevel() != null) {
      for (com.raizlabs.android.dbflow.g.b_2 complexityLevelModel : model.getComplexityLevel()) {
        complexityLevelModel.save(wrapper);
      }
    }
    return id;
 }
  @Override
  public final boolean update( InsuranceComplexity model) {
    boolean id = super.update(model);
    if (model.getComplexityLevel() != null) {
      for (com.raizlabs.android.dbflow.g.b_2 complexityLevelModel : model.getComplexityLevel()) {
        complexityLevelModel.update();
      }
    }
    return id;
 }
  @Override
  public final boolean update( InsuranceComplexity model,  h wrapper) {
    boolean id = super.update(model, wrapper);
    if (model.getComplexityLevel() != null) {
      for (com.raizlabs.android.dbflow.g.b_2 complexityLevelModel : model.getComplexityLevel()) {
        complexityLevelModel.update(wrapper);
      }
    }
    return id;
 }
  @Override
  public final boolean delete( InsuranceComplexity model) {
    // The parent row is deleted first. The children are then read from the model and deleted one
    // by one, and only after that loop is model.complexityLevel set to null.
    boolean id = super.delete(model);

    if (model.getComplexityLevel() != null) {
      for (com.raizlabs.android.dbflow.g.b_2 complexityLevel : model.getComplexityLevel()) {
        complexityLevel.delete();
      }
    }
    model.complexityLevel = null;
 return id;
 }
  @Override
  public final boolean delete( InsuranceComplexity model,  h wrapper) {
    boolean id = super.delete(model, wrapper);

    if (model.getComplexityLevel() != null) {
      for (com.raizlabs.android.dbflow.g.b_2 complexityLevel : model.getComplexityLevel()) {
        complexityLevel.delete(wrapper);
      }
    }
    model.complexityLevel = null;
 return id;
 }
  @Override
  public final Class<InsuranceComplexity> getModelClass() {
    return InsuranceComplexity.class;
  }

  @Override
  public final o getPrimaryConditionClause(InsuranceComplexity model) {
    // Rows are identified by insuranceID alone, matching the single-column primary key in the
    // creation query. exists reuses this same clause.
    o clause = o.i();
    clause.b(insuranceID.a(model.insuranceID));
    return clause;
  }

  @Override
  public final String getTableName() {
    return "`InsuranceComplexity`";
  }

  @Override
  public final boolean exists( InsuranceComplexity model,  h wrapper) {
    return r.b().a(InsuranceComplexity.class).a(getPrimaryConditionClause(model)).c(wrapper);
  }

  @Override
  public final InsuranceComplexity newInstance() {
    return new InsuranceComplexity();
  }

  @Override
  public final void loadFromCursor(Cursor cursor, InsuranceComplexity model) {
    // getColumnIndex returns -1 when the cursor lacks the column. That case and SQL NULL both set
    // the field to null, so a cursor without this column overwrites any earlier value rather than
    // keeping it.
    int index_insuranceID = cursor.getColumnIndex("insuranceID");
    if ( index_insuranceID != -1 && !cursor.isNull(index_insuranceID)) {
      model.insuranceID = cursor.getLong(index_insuranceID);
    } else {
      model.insuranceID = null;
    }

    int index_insuranceName = cursor.getColumnIndex("insuranceName");
    if ( index_insuranceName != -1 && !cursor.isNull(index_insuranceName)) {
      model.insuranceName = cursor.getString(index_insuranceName);
    } else {
      model.insuranceName = null;
    }
   model.getComplexityLevel();
 }
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `InsuranceComplexity`(`insuranceID`,`insuranceName`) VALUES (?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this statement run again against an existing table without error.
    return "CREATE TABLE IF NOT EXISTS `InsuranceComplexity`(`insuranceID` INTEGER,`insuranceName` TEXT, PRIMARY KEY(`insuranceID`));";
  }
}
