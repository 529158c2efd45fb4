package br.com.ixtatra.ais.model;

import br.com.ixtatra.ais.model.monitoring.Doctor;
import br.com.ixtatra.ais.model.quiz.QuizQuestion;

import com.raizlabs.android.dbflow.f.b.a_2;
import com.raizlabs.android.dbflow.f.d_2;

/**
 * NAME and VERSION identify the database; raising VERSION is what runs pending migrations.
 */
public class AppDatabase {

    static final String NAME = "AppDatabase";
    /**
     * Each Migration class below adds columns to a table that already existed at an earlier
     * version.
     */
    static final int VERSION = 8;

    public static class MigrationQuizQuestion4 extends a_2<QuizQuestion> {

        public MigrationQuizQuestion4(Class<QuizQuestion> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // Columns are added before the table is migrated; the column names must match the
            // model fields exactly.
            addColumn(d_2.TEXT, "inputType");
            addColumn(d_2.INTEGER, "maxLength");
            addColumn(d_2.REAL, "maxValue");
            addColumn(d_2.REAL, "minValue");
        }
    }

    public static class MigrationFollowUpCare4 extends a_2<FollowUpCare> {

        public MigrationFollowUpCare4(Class<FollowUpCare> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            addColumn(d_2.TEXT, "errorStatusMessage");
            addColumn(d_2.TEXT, "signature");
            addColumn(d_2.TEXT, "signatureImagePath");
        }
    }


    public static class MigrationDoctor4 extends a_2<Doctor> {

        public MigrationDoctor4(Class<Doctor> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            addColumn(d_2.TEXT, "skypeUser");
        }
    }

    public static class MigrationFollowUpCare5 extends a_2<FollowUpCare> {

        public MigrationFollowUpCare5(Class<FollowUpCare> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // Adds only rescheduleDate; the earlier FollowUpCare columns come from
            // MigrationFollowUpCare4.
            addColumn(d_2.TEXT, "rescheduleDate");
        }
    }

    static public class MigrationPerson7 extends a_2<Person> {

        public MigrationPerson7(Class<Person> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // Stores the foreign key of the newComplexityLevel reference.
            addColumn(d_2.INTEGER, "newComplexityLevel_id");
        }
    }
}
