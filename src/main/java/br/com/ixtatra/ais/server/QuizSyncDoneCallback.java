/*
 * Passes a finished quiz-save transaction back to its QuizSyncCounter, which then counts that quiz
 * as done and may report the whole sync.
 */
package br.com.ixtatra.ais.server;

import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;

class QuizSyncDoneCallback implements Transaction.Success {
    final QuizSyncCounter counter;

    QuizSyncDoneCallback(QuizSyncCounter counter) {
        this.counter = counter;
    }

    @Override
    public void onSuccess(Transaction transaction) {
        this.counter.onItemDone();
    }
}
