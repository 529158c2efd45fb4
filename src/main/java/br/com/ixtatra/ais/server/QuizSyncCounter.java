/*
 * Collects the outcome of the quiz requests, one per QuizToAnswer entry, and reports to the owning
 * QuizSyncTask once every one has finished. Each successful response starts an async save whose
 * success callback counts that item as done. Each failure records its error and counts down
 * directly. When the count reaches zero, the task's result callback fires if no request failed;
 * otherwise its error callback receives the recorded error.
 */
package br.com.ixtatra.ais.server;

import br.com.ixtatra.ais.model.QuizToAnswer;
import br.com.ixtatra.ais.model.quiz.Quiz;

import com.android.volley.VolleyError;

import java.util.List;

class QuizSyncCounter implements ApiRequest.ResponseListener<Quiz> {
    int remaining;
    VolleyError error;
    final List<QuizToAnswer> answers;
    final QuizSyncTask task;

    QuizSyncCounter(QuizSyncTask task, List<QuizToAnswer> answers) {
        this.task = task;
        this.answers = answers;
        this.remaining = this.answers.size();
    }

    /**
     * This is synchronized so two callers cannot decrement at the same moment and both miss, or
     * both hit, the zero check. For example, with 3 answers the third completion brings remaining
     * to 0 and triggers exactly one callback.
     */
    final synchronized void onItemDone() {
        this.remaining -= 1;
        if (this.remaining == 0) {
            if (this.error == null) {
                this.task.resultCallback.onResult(null);
                return;
            }
            this.task.errorCallback.onError(this.error);
        }
    }

    @Override
    public final void onResponse(final Quiz quiz) {
        final QuizSyncDoneCallback callback = new QuizSyncDoneCallback(this);
        final QuizSaveTransaction transaction = new QuizSaveTransaction(this, quiz);
        // The item counts as done only when its save transaction succeeds, not when the network
        // response arrives.
        this.task.database.beginTransactionAsync(transaction).success(callback).execute();
    }

    @Override
    public final void onError(final VolleyError error) {
        // Only the most recent error is kept, so a later failure overwrites an earlier one.
        this.error = error;
        onItemDone();
    }
}
