/*
 * Stores one quiz received from the server inside a database transaction, first deleting any
 * stored quiz with the same remote ID so that the new copy replaces it, then logs how long the
 * save took.
 */
package br.com.ixtatra.ais.server;

import br.com.ixtatra.ais.common.AppLogger;
import br.com.ixtatra.ais.model.quiz.Quiz;
import br.com.ixtatra.ais.model.quiz.Quiz_Table;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

class QuizSaveTransaction implements ITransaction {
    final QuizSyncCounter counter;
    final Quiz quiz;

    QuizSaveTransaction(QuizSyncCounter counter, Quiz quiz) {
        this.counter = counter;
        this.quiz = quiz;
    }

    @Override
    public void execute(DatabaseWrapper databaseWrapper) {

        // Matching on the remote ID rather than the local key means a quiz that is sent again
        // replaces the earlier row instead of creating a second one.
        Quiz existingQuiz = SQLite.select().from(Quiz.class)
                .where(Quiz_Table.remoteID.eq(quiz.getRemoteID())).querySingle();

        if (existingQuiz != null) {
            existingQuiz.delete(databaseWrapper);
        }

        long start = System.nanoTime();

        quiz.save();

        // This is elapsed nanoseconds, which the log divides by one billion to show seconds; for
        // example, 250,000,000 ns is logged as 0.25.
        double interval = System.nanoTime() - start;
        AppLogger.debug("NK-View-TimeBenchmark", "Server get all quizzes to request. Elapsed time: " + interval / 1000000000.0D + " seconds.");
    }
}
