/*
 * Maps CallHistory to the SQLite table `CallHistory`. It differs from a plain mapping in two ways:
 * the key _id is a nullable Long, and datetime passes through a Date converter in both directions.
 * The converter is fetched from the database in the constructor and shared by the bind methods, by
 * loadFromCursor and by the datetime column field. As with the other tables, id-first binding
 * delegates to the insert variants, so the positions must follow the column order of the SQL
 * strings.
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

public final class CallHistory_Table extends g<CallHistory> {


    public static final b_2<Long> _id =
        new b_2<>(CallHistory.class, "_id");

    public static final b_2<Long> doctorID =
        new b_2<>(CallHistory.class, "doctorID");

    /**
     * The anonymous object's getTypeConverter casts the result of FlowManager.g(modelClass) to
     * CallHistory_Table and returns its dateConverter. The column therefore converts with the same
     * instance the bind methods use.
     */
    public static final c<Long, Date> datetime =
        new c<>(CallHistory.class, "datetime", true,
            new c.a_2() {
                @Override
                public f getTypeConverter(
                    Class<?> modelClass) {
                    CallHistory_Table adapter = (CallHistory_Table)
                        FlowManager.g(modelClass);
                    return adapter.dateConverter;
                }
            });

    public static final b_2<Long> followUpCareID =
        new b_2<>(CallHistory.class, "followUpCareID");

    public static final a_2[] ALL_COLUMN_PROPERTIES =
        new a_2[] {
            _id,
            doctorID,
            datetime,
            followUpCareID
        };
    /**
     * Set once in the constructor from database.getTypeConverterForClass(Date.class) and cast to
     * d. dateConverter.a(Date) gives the stored Long, and dateConverter.a(Long) gives the Date
     * back.
     */
    private final d dateConverter;

    public CallHistory_Table(com.raizlabs.android.dbflow.config.d database,
                             com.raizlabs.android.dbflow.config.c holder) {
        super(holder);
        dateConverter = (d)
            database.getTypeConverterForClass(Date.class);

    }

    @Override
    public final Number getAutoIncrementingId(CallHistory model) {
        return model._id;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "_id";
    }


    /**
     * Turn a {@link CallHistory}'s properties into a {@link ContentValues}.
     */

    @Override
    public final void bindToContentValues(ContentValues contentValues,
                                          CallHistory model) {
        // Unlike Address, the key is a Long, so an unsaved record can put a null _id here.
        contentValues.put("`_id`", model._id != null ? model._id : null);

        bindToInsertValues(contentValues, model);
    }

    /**
     * Binds the whole {@link CallHistory} to an existing statement.
     */
    @Override
    public final void bindToStatement(com.raizlabs.android.dbflow.g.b.f statement, CallHistory model) {
        // A null _id gets the one-argument call at position 1. Passing start = 1 then moves the
        // other three columns to positions 2..4.
        if (model._id != null) {
            statement.a(1, model._id.longValue());
        } else {
            statement.a(1);
        }

        bindToInsertStatement(statement, model, 1);
    }


    /**
     * Bind {@link CallHistory} with insert values, excluding auto-incrementing primary key.
     */

    @Override
    public final void bindToInsertValues(ContentValues values,
                                         CallHistory model) {
        values.put("`doctorID`", model.doctorID != null ? model.doctorID : null);
        // The converter is only called for a non-null Date. A null datetime is stored as a null
        // entry.
        Long refdatetime = null;
        if (model.datetime != null) {
            refdatetime = dateConverter.a(model.datetime);
        }
        values.put("`datetime`", refdatetime != null ? refdatetime : null);
        values.put("`followUpCareID`", model.followUpCareID != null ? model.followUpCareID : null);
    }

    @Override
    public final void bindToInsertStatement(com.raizlabs.android.dbflow.g.b.f statement, CallHistory model, int start) {
        if (model.doctorID != null) {
            statement.a(1 + start, model.doctorID.longValue());
        } else {
            statement.a(1 + start);
        }

        Long refdatetime = null;
        if (model.datetime != null) {
            refdatetime = dateConverter.a(model.datetime);
        }
        if (refdatetime != null) {
            statement.a(2 + start, refdatetime.longValue());
        } else {
            statement.a(2 + start);
        }

        if (model.followUpCareID != null) {
            statement.a(3 + start, model.followUpCareID.longValue());
        } else {
            statement.a(3 + start);
        }
    }

    /**
     * Creates an {@link o} with the primary key conditions from this {@link CallHistory}.
     *
     * @return A new {@link o} with the specified table's where clause
     */
    @Override
    public final o getPrimaryConditionClause(CallHistory model) {
        o clause = o.i();
        // The clause matches on _id alone. _id.a receives model._id as it is, null included.
        clause.b(_id.a(model._id));
        return clause;
    }

    @Override
    public final b_2 getProperty(String columnName) {
        switch (c_2.c(columnName)) {
            case "`_id`": {
                return _id;
            }
            case "`doctorID`": {
                return doctorID;
            }
            case "`datetime`": {
                return datetime;
            }
            case "`followUpCareID`": {
                return followUpCareID;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final String getTableName() {
        return "`CallHistory`";
    }

    /**
     * This is used for returning the class referenced in this Adapter.
     */
    @Override
    public final Class<CallHistory> getModelClass() {
        return CallHistory.class;
    }

    /**
     * Defines the {@link a_2} that this {@link CallHistory} holds.
     */
    @Override
    public final a_2[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `CallHistory`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT,`doctorID` INTEGER,`datetime` TEXT,`followUpCareID` INTEGER);";
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `CallHistory`(`doctorID`,`datetime`,`followUpCareID`) VALUES (?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `CallHistory`(`_id`,`doctorID`,`datetime`,`followUpCareID`) VALUES (?,?,?,?)";
    }

    @Override
    public final CallHistory newInstance() {
        return new CallHistory();
    }

    @Override
    public final boolean exists(CallHistory model,
                                h databaseStatement) {
        // Returns false without a query only when _id is non-null and 0 or less. For example, _id
        // = 5 or _id = null runs the r.b() chain with the _id clause, while _id = 0 stops at once.
        return ((model._id != null && model._id > 0)
        || (model._id == null))
        && r.b()
        .a(CallHistory.class)
        .a(getPrimaryConditionClause(model))
        .c(databaseStatement);
    }

    @Override
    public final void loadFromCursor(Cursor cursor, CallHistory model) {
        // getColumnIndex gives -1 for a missing column. A missing column or an SQL NULL sets the
        // field to null, and none of the fields fall back to 0.
        int index_id = cursor.getColumnIndex("_id");
        if (index_id != -1 && !cursor.isNull(index_id)) {
            model._id = cursor.getLong(index_id);
        } else {
            model._id = null;
        }

        int index_doctorID = cursor.getColumnIndex("doctorID");
        if (index_doctorID != -1 && !cursor.isNull(index_doctorID)) {
            model.doctorID = cursor.getLong(index_doctorID);
        } else {
            model.doctorID = null;
        }

        int index_datetime = cursor.getColumnIndex("datetime");
        if (index_datetime != -1 && !cursor.isNull(index_datetime)) {
            model.datetime = dateConverter.a(cursor.getLong(index_datetime));
        } else {
            // The (Long) cast picks the Long overload of a over the Date one, so a missing or NULL
            // value still goes through the converter.
            model.datetime = dateConverter.a((Long) null);
        }

        int index_followUpCareID = cursor.getColumnIndex("followUpCareID");
        if (index_followUpCareID != -1 && !cursor.isNull(index_followUpCareID)) {
            model.followUpCareID = cursor.getLong(index_followUpCareID);
        } else {
            model.followUpCareID = null;
        }
    }

    @Override
    public final void updateAutoIncrement(CallHistory model, Number id) {
        // Copies the key SQLite assigned after an insert into the boxed _id.
        model._id = id.longValue();
    }
}
