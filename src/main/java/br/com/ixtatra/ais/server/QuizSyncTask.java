/*
 * Refreshes the locally stored quizzes inside a database transaction. It first drops each stored
 * quiz that no QuizToAnswer row refers to. It then queues one quiz request per distinct quiz ID
 * among those answers. One QuizSyncCounter is shared by all the requests; it saves each response
 * and reports through the result and error callbacks kept here. When there are no answers at all,
 * success is reported at once.
 */
package br.com.ixtatra.ais.server;

import android.content.Context;

import br.com.ixtatra.ais.model.QuizToAnswer;
import br.com.ixtatra.ais.model.QuizToAnswer_Table;
import br.com.ixtatra.ais.model.quiz.Quiz;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.util.List;

final class QuizSyncTask implements ITransaction {
    final SyncManager.ResultCallback<Void> resultCallback;
    /**
     * The counter uses this to start the async save transaction for each quiz it receives.
     */
    final DatabaseDefinition database;
    final SyncManager.ErrorCallback errorCallback;
    final Context context;

    QuizSyncTask(SyncManager.ResultCallback<Void> resultCallback, DatabaseDefinition database, SyncManager.ErrorCallback errorCallback, Context context) {
        this.resultCallback = resultCallback;
        this.database = database;
        this.errorCallback = errorCallback;
        this.context = context;
    }

    @Override
    public void execute(DatabaseWrapper databaseWrapper) {

        List<Quiz> quizs = SQLite.select().from(Quiz.class).queryList();
        for (Quiz quiz : quizs) {
            // A quiz still to be answered is replaced when it arrives again, so a failed request keeps it.
            if (SQLite.selectCountOf().from(QuizToAnswer.class).where(QuizToAnswer_Table.quizID.eq(quiz.getRemoteID())).count() == 0) {
                quiz.delete(databaseWrapper);
            }
        }

        // Grouping by quizID gives one row per quiz, so a quiz is requested only once even when
        // several answers point to it. The size of this list becomes the counter's expected total.
        final List<QuizToAnswer> quizToAnswerList = SQLite.select()
                .from(QuizToAnswer.class)
                .groupBy(QuizToAnswer_Table.quizID)
                .queryList(databaseWrapper);

        // Without this early return, the counter would start at zero and no request would ever
        // call it, so the caller would never hear back.
        if (quizToAnswerList.isEmpty()) {
            resultCallback.onResult(null);
            return;
        }
        QuizSyncCounter callback = new QuizSyncCounter(this, quizToAnswerList);

        for (QuizToAnswer quizToAnswer : quizToAnswerList) {
            // Every request shares the same counter instance, which is what lets it know when the
            // last one has answered.
            SyncManager.getRequestQueue(context)
                    .add(new QuizRequest(context, quizToAnswer.quizID, callback));
        }

    }
}
