package br.com.ixtatra.ais.server;

import br.com.ixtatra.ais.common.AppLogger;
import br.com.ixtatra.ais.model.quiz.Quiz;
import br.com.ixtatra.ais.model.quiz.Quiz_Table;

import com.raizlabs.android.dbflow.f.a.q;
import com.raizlabs.android.dbflow.f.a.r;
import com.raizlabs.android.dbflow.g.b.h;

class QuizSaveTransaction implements com.raizlabs.android.dbflow.g.b.a.c {
    final QuizSyncCounter counter;
    final Quiz quiz;

    QuizSaveTransaction(QuizSyncCounter counter, Quiz quiz) {
        this.counter = counter;
        this.quiz = quiz;
    }

    @Override
    public void execute(h databaseWrapper) {

        Quiz existingQuiz = (Quiz) r.a(new com.raizlabs.android.dbflow.f.a.a.a_2[0]).a(Quiz.class)
                .a(new q[]{Quiz_Table.remoteID.a(QuizSaveTransaction.this.quiz.getRemoteID())}).e();

        if (existingQuiz != null) {
            existingQuiz.delete(databaseWrapper);
        }

        Long start = Long.valueOf(System.nanoTime());

        QuizSaveTransaction.this.quiz.save();

        Double interval = Double.valueOf(System.nanoTime() - start.longValue());
        AppLogger.debug("NK-View-TimeBenchmark", "Server get all quizzes to request. Elapsed time: " + interval.doubleValue() / 1000000000.0D + " seconds.");
    }
}
