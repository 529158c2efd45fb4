/*
 * Maps User objects to and from the `User` table columns. It declares one property per field,
 * binds values slot by slot for insert statements, fills ContentValues, and loads rows from an
 * Android Cursor. lastLogin is the only converted column: the constructor fetches the database's
 * Date converter, and every write and read of that column goes through it, so the stored form is a
 * Long. bindToInsertStatement and bindToInsertValues leave out id, while bindToStatement and
 * bindToContentValues write id first and then delegate to them.
 */
package br.com.ixtatra.ais.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.b.d;
import com.raizlabs.android.dbflow.b.f;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.f.a.a.a_2;
import com.raizlabs.android.dbflow.f.a.a.b_2;
import com.raizlabs.android.dbflow.f.a.a.c;
import com.raizlabs.android.dbflow.f.a.o;
import com.raizlabs.android.dbflow.f.a.r;
import com.raizlabs.android.dbflow.f.c_2;
import com.raizlabs.android.dbflow.g.b.h;
import com.raizlabs.android.dbflow.g.g;

import java.util.Date;

public final class User_Table extends g<User> {
  public static final b_2<Long> id
      = new b_2<Long>(User.class, "id");

  public static final b_2<String> login
      = new b_2<String>(User.class, "login");

  public static final b_2<String> fullName
      = new b_2<String>(User.class, "fullName");

  public static final b_2<String> password
      = new b_2<String>(User.class, "password");

  public static final b_2<String> accessToken
      = new b_2<String>(User.class, "accessToken");

  public static final b_2<String> expiresIn
      = new b_2<String>(User.class, "expiresIn");

  /**
   * Typed as a Long column and a Date field. The callback casts the object returned for key to
   * User_Table and hands back its dateConverter, because the converter is an instance field set in
   * the constructor.
   */
  public static final c<Long, Date> lastLogin
      = new c<Long, Date>(User.class, "lastLogin", true,
      new c.a_2() {
        @Override
        public f getTypeConverter(Class<?> key) {
          return ((User_Table) FlowManager.g(key)).dateConverter;
        }
      });

  public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{id,login,fullName,password,accessToken,expiresIn,lastLogin};

  /**
   * Converts lastLogin in both directions, between Date on the model and the Long in the column.
   */
  private final d dateConverter;

  public User_Table(com.raizlabs.android.dbflow.config.d databaseDefinition, com.raizlabs.android.dbflow.config.c holderDefinition) {
    super(holderDefinition);
    // The cast expects the converter registered for Date to be of type d; anything else fails here
    // with ClassCastException.
    dateConverter = (d) databaseDefinition.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Number getAutoIncrementingId(User model) {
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
    // Matching is on backtick-quoted names; any name not listed throws IllegalArgumentException.
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`login`": {
        return login;
      }
      case "`fullName`": {
        return fullName;
      }
      case "`password`": {
        return password;
      }
      case "`accessToken`": {
        return accessToken;
      }
      case "`expiresIn`": {
        return expiresIn;
      }
      case "`lastLogin`": {
        return lastLogin;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void updateAutoIncrement(User model, Number id) {
    model.id = id.longValue();
  }

  @Override
  public final void bindToInsertStatement(com.raizlabs.android.dbflow.g.b.f statement, User model, int start) {
    // Each string column is null-checked, and null takes the one-argument call. With start 0 the
    // slots run from login=1 to lastLogin=6.
    if (model.login != null) {
      statement.a(start + 1, model.login);
    } else {
      statement.a(start + 1);
    }
    if (model.fullName != null) {
      statement.a(start + 2, model.fullName);
    } else {
      statement.a(start + 2);
    }
    if (model.password != null) {
      statement.a(start + 3, model.password);
    } else {
      statement.a(start + 3);
    }
    if (model.accessToken != null) {
      statement.a(start + 4, model.accessToken);
    } else {
      statement.a(start + 4);
    }
    if (model.expiresIn != null) {
      statement.a(start + 5, model.expiresIn);
    } else {
      statement.a(start + 5);
    }
    // A null date skips the converter and leaves the Long null, so it takes the same one-argument
    // path as the other null columns.
    Long dateloginColumnValue = null;
    if (model.lastLogin != null) {
      dateloginColumnValue = dateConverter.a(model.lastLogin);
    }
    if (dateloginColumnValue != null) {
      statement.a(start + 6, dateloginColumnValue);
    } else {
      statement.a(start + 6);
    }
  }

  @Override
  public final void bindToStatement(com.raizlabs.android.dbflow.g.b.f statement, User model) {
    // id goes in slot 1, and start 1 shifts login through lastLogin into slots 2 to 7.
    statement.a(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToContentValues(ContentValues values, User model) {
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, User model) {
    // Both branches of each check yield the same value, so every field is put as is, null
    // included.
    values.put("`login`", model.login != null ? model.login : null);
    values.put("`fullName`", model.fullName != null ? model.fullName : null);
    values.put("`password`", model.password != null ? model.password : null);
    values.put("`accessToken`", model.accessToken != null ? model.accessToken : null);
    values.put("`expiresIn`", model.expiresIn != null ? model.expiresIn : null);
    // The Date becomes a Long through the same converter used for statements, so both write paths
    // store the same form.
    Long dateloginColumnValue = null;
    if (model.lastLogin != null) {
      dateloginColumnValue = dateConverter.a(model.lastLogin);
    }
    values.put("`lastLogin`", dateloginColumnValue != null ? dateloginColumnValue : null);
  }

  @Override
  public final void loadFromCursor(Cursor cursor, User model) {
    // Missing (-1) or NULL columns fall back to 0 for id and null for the string fields.
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getLong(index_id);
    } else {
      model.id = 0;
    }
    int index_login = cursor.getColumnIndex("login");
    if(index_login != -1 && !cursor.isNull(index_login)) {
      model.login = cursor.getString(index_login);
    } else {
      model.login = null;
    }
    int index_fullName = cursor.getColumnIndex("fullName");
    if(index_fullName != -1 && !cursor.isNull(index_fullName)) {
      model.fullName = cursor.getString(index_fullName);
    } else {
      model.fullName = null;
    }
    int index_password = cursor.getColumnIndex("password");
    if(index_password != -1 && !cursor.isNull(index_password)) {
      model.password = cursor.getString(index_password);
    } else {
      model.password = null;
    }
    int index_accessToken = cursor.getColumnIndex("accessToken");
    if(index_accessToken != -1 && !cursor.isNull(index_accessToken)) {
      model.accessToken = cursor.getString(index_accessToken);
    } else {
      model.accessToken = null;
    }
    int index_expiresIn = cursor.getColumnIndex("expiresIn");
    if(index_expiresIn != -1 && !cursor.isNull(index_expiresIn)) {
      model.expiresIn = cursor.getString(index_expiresIn);
    } else {
      model.expiresIn = null;
    }
    int index_lastLogin = cursor.getColumnIndex("lastLogin");
    if(index_lastLogin != -1 && !cursor.isNull(index_lastLogin)) {
      model.lastLogin = dateConverter.a(Long.valueOf(cursor.getLong(index_lastLogin)));
    } else {
      // A missing or NULL column still goes through the converter with a null Long, so lastLogin
      // takes whatever the converter returns for null.
      model.lastLogin = dateConverter.a((Long)null);
    }
  }

  @Override
  public final User newInstance() {
    // Can reach the package-private User constructor because both classes share a package.
    return new User();
  }
}
