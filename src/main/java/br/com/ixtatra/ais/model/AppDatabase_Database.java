/*
 * Builds the AppDatabase definition for DBFlow. The constructor hands the holder, database class,
 * name and version to the superclass, registers one table adapter per model, and then attaches the
 * schema migrations. GeneratedDatabaseHolder constructs it with itself as the holder, and
 * FlowManager.init in AisApplication triggers that, so the whole registry is fixed at process
 * start. Adding a model to this database means adding its adapter here.
 */
package br.com.ixtatra.ais.model;

import br.com.ixtatra.ais.model.history.HistorySectionColumn_Table;
import br.com.ixtatra.ais.model.history.HistorySectionRowValue_Table;
import br.com.ixtatra.ais.model.history.HistorySectionRow_Table;
import br.com.ixtatra.ais.model.history.HistorySection_Table;
import br.com.ixtatra.ais.model.monitoring.Diagnostic_Table;
import br.com.ixtatra.ais.model.monitoring.Doctor;
import br.com.ixtatra.ais.model.monitoring.Doctor_Table;
import br.com.ixtatra.ais.model.monitoring.Medicine_Table;
import br.com.ixtatra.ais.model.quiz.QuizCategory_Table;
import br.com.ixtatra.ais.model.quiz.QuizChapter_Table;
import br.com.ixtatra.ais.model.quiz.QuizQuestion;
import br.com.ixtatra.ais.model.quiz.QuizQuestionAnswer_Table;
import br.com.ixtatra.ais.model.quiz.QuizQuestion_Table;
import br.com.ixtatra.ais.model.quiz.QuizReplyItem_Table;
import br.com.ixtatra.ais.model.quiz.QuizReply_Table;
import br.com.ixtatra.ais.model.quiz.Quiz_Table;
import br.com.ixtatra.ais.model.quiz.history.HistoryReply_Table;
import br.com.ixtatra.ais.model.quiz.history.QuizHistory_Table;

import com.raizlabs.android.dbflow.config.c;
import com.raizlabs.android.dbflow.config.d;

/**
 * The AppDatabase definition: its tables and its migrations at the versions their names give.
 */
public final class AppDatabase_Database extends c {

    /**
     * Each adapter receives both the holder and this database, which ties its table to AppDatabase
     * rather than OptionsDatabase.
     */
    public AppDatabase_Database(d holder) {
        super(holder, AppDatabase.class, AppDatabase.NAME, AppDatabase.VERSION);
        addModelAdapter(new Address_Table(holder, this));
        addModelAdapter(new CallHistory_Table(holder, this));
        addModelAdapter(new ComplexityRelation_Table(holder, this));
        addModelAdapter(new ComplexityUpdate_Table(holder, this));
        addModelAdapter(new FollowUpCare_Table(holder, this));
        addModelAdapter(new InsuranceComplexity_Table(holder, this));
        addModelAdapter(new Person_Table(holder, this));
        addModelAdapter(new QuizToAnswer_Table(holder, this));
        addModelAdapter(new User_Table(holder, this));
        addModelAdapter(new HistorySection_Table(holder, this));
        addModelAdapter(new HistorySectionRow_Table(holder, this));
        addModelAdapter(new HistorySectionColumn_Table(holder, this));
        addModelAdapter(new HistorySectionRowValue_Table(holder, this));
        addModelAdapter(new Diagnostic_Table(holder, this));
        addModelAdapter(new Doctor_Table(holder, this));
        addModelAdapter(new Medicine_Table(holder, this));
        addModelAdapter(new Quiz_Table(holder, this));
        addModelAdapter(new QuizChapter_Table(holder, this));
        addModelAdapter(new QuizCategory_Table(holder, this));
        addModelAdapter(new QuizQuestion_Table(holder, this));
        addModelAdapter(new QuizQuestionAnswer_Table(holder, this));
        addModelAdapter(new QuizReply_Table(holder, this));
        addModelAdapter(new QuizReplyItem_Table(holder, this));
        addModelAdapter(new HistoryReply_Table(holder, this));
        addModelAdapter(new QuizHistory_Table(holder, this));
        // Three migrations share version 4 (QuizQuestion, FollowUpCare, Doctor). One version can
        // carry several migrations, and each model migration is constructed with the model class
        // its name refers to.
        addMigration(4, new AppDatabase.MigrationQuizQuestion4(QuizQuestion.class));
        addMigration(4, new AppDatabase.MigrationFollowUpCare4(FollowUpCare.class));
        addMigration(4, new AppDatabase.MigrationDoctor4(Doctor.class));
        // FollowUpCare has migrations at both 4 and 5; they are distinct classes, one per version.
        addMigration(5, new AppDatabase.MigrationFollowUpCare5(FollowUpCare.class));
        // 7 is the highest migration version registered for this database.
        addMigration(7, new AppDatabase.MigrationPerson7(Person.class));
    }
}
