package br.com.ixtatra.ais.server;

import android.content.Context;

import br.com.ixtatra.ais.model.QuizToAnswer;
import br.com.ixtatra.ais.model.QuizToAnswer_Table;
import br.com.ixtatra.ais.model.quiz.Quiz;

import com.raizlabs.android.dbflow.f.a.r;
import com.raizlabs.android.dbflow.g.b.h;

import java.util.List;

final class QuizSyncTask implements com.raizlabs.android.dbflow.g.b.a.c {
    final SyncManager.ResultCallback resultCallback;
    final com.raizlabs.android.dbflow.config.c database;
    final SyncManager.ErrorCallback errorCallback;
    final Context context;

    QuizSyncTask(SyncManager.ResultCallback resultCallback, com.raizlabs.android.dbflow.config.c database, SyncManager.ErrorCallback errorCallback, Context context) {
        this.resultCallback = resultCallback;
        this.database = database;
        this.errorCallback = errorCallback;
        this.context = context;
    }

    @Override
    public void execute(h databaseWrapper) {

        List<Quiz> quizs = r.a(new com.raizlabs.android.dbflow.f.a.a.a_2[0]).a(Quiz.class).d();
        for (Quiz quiz : quizs) {
            // A quiz still to be answered is replaced when it arrives again, so a failed request keeps it.
            if (r.b().a(QuizToAnswer.class).a(QuizToAnswer_Table.quizID.a(quiz.getRemoteID())).h() == 0) {
                quiz.delete(databaseWrapper);
            }
        }

        final List<QuizToAnswer> quizToAnswerList = r.a(new com.raizlabs.android.dbflow.f.a.a.a_2[0])
                .a(QuizToAnswer.class)
                .a(new com.raizlabs.android.dbflow.f.a.a.a_2[]{QuizToAnswer_Table.quizID})
                .a(databaseWrapper);

        if (quizToAnswerList.isEmpty()) {
            resultCallback.onResult(null);
            return;
        }
        QuizSyncCounter callback = new QuizSyncCounter(this, quizToAnswerList);

        for (QuizToAnswer follow : quizToAnswerList) {
            SyncManager.getRequestQueue(context)
                    .add(new QuizRequest(context, follow.quizID, callback));
        }

    }
}
