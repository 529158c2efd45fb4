package br.com.ixtatra.ais.server;

import br.com.ixtatra.ais.model.quiz.Quiz;

import com.android.volley.VolleyError;

import java.util.List;

class QuizSyncCounter implements ApiRequest.ResponseListener<Quiz> {
    int remaining;
    VolleyError error;
    final List answers;
    final QuizSyncTask outer;

    QuizSyncCounter(QuizSyncTask task, List answers) {
        this.outer = task;
        this.answers = answers;
        this.remaining = this.answers.size();
    }

    final synchronized void onItemDone() {
        this.remaining -= 1;
        if (this.remaining == 0) {
            if (this.error == null) {
                this.outer.resultCallback.onResult(null);
                return;
            }
            this.outer.errorCallback.onError(this.error);
        }
    }

    @Override
    public final void onResponse(final Quiz quiz) {
        final QuizSyncDoneCallback callback = new QuizSyncDoneCallback(this);
        final QuizSaveTransaction transaction = new QuizSaveTransaction(this, quiz);
        this.outer.database.beginTransactionAsync(transaction).success(callback).execute();
    }

    @Override
    public final void onError(final VolleyError error) {
        this.error = error;
        onItemDone();
    }
}
