/*
 * Names the local database and its schema version, and groups the table migrations that add
 * columns to existing tables. Each nested class extends DBFlow's AlterTableMigration for one model
 * and, in onPreMigrate, lists the columns with their SQLite types. That base class then applies
 * them to the model's table as ALTER TABLE ADD COLUMN statements.
 */
package br.com.ixtatra.ais.model;

import br.com.ixtatra.ais.model.monitoring.Doctor;
import br.com.ixtatra.ais.model.quiz.QuizQuestion;

import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;
import com.raizlabs.android.dbflow.sql.SQLiteType;

public class AppDatabase {

    static final String NAME = "AppDatabase";
    /**
     * Schema version of AppDatabase. Adding a migration for a newer schema means raising this
     * number as well.
     */
    static final int VERSION = 8;

    public static class MigrationQuizQuestion4 extends AlterTableMigration<QuizQuestion> {

        public MigrationQuizQuestion4(Class<QuizQuestion> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // The columns are added one by one in the listed order. Existing rows read NULL in
            // each new column until it is written.
            addColumn(SQLiteType.TEXT, "inputType");
            addColumn(SQLiteType.INTEGER, "maxLength");
            // The REAL type gives maxValue and minValue floating-point storage, while maxLength
            // stays INTEGER.
            addColumn(SQLiteType.REAL, "maxValue");
            addColumn(SQLiteType.REAL, "minValue");
        }
    }

    public static class MigrationFollowUpCare4 extends AlterTableMigration<FollowUpCare> {

        public MigrationFollowUpCare4(Class<FollowUpCare> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            addColumn(SQLiteType.TEXT, "errorStatusMessage");
            addColumn(SQLiteType.TEXT, "signature");
            addColumn(SQLiteType.TEXT, "signatureImagePath");
        }
    }


    public static class MigrationDoctor4 extends AlterTableMigration<Doctor> {

        public MigrationDoctor4(Class<Doctor> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            addColumn(SQLiteType.TEXT, "skypeUser");
        }
    }

    public static class MigrationFollowUpCare5 extends AlterTableMigration<FollowUpCare> {

        public MigrationFollowUpCare5(Class<FollowUpCare> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            addColumn(SQLiteType.TEXT, "rescheduleDate");
        }
    }

    static public class MigrationPerson7 extends AlterTableMigration<Person> {

        public MigrationPerson7(Class<Person> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // Only this one INTEGER column is added to Person's table; its other columns stay as
            // they were.
            addColumn(SQLiteType.INTEGER, "newComplexityLevel_id");
        }
    }
}
