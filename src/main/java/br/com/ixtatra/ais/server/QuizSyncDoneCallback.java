package br.com.ixtatra.ais.server;

class QuizSyncDoneCallback implements com.raizlabs.android.dbflow.structure.database.transaction.Transaction.Success {
    final QuizSyncCounter counter;

    QuizSyncDoneCallback(QuizSyncCounter counter) {
        this.counter = counter;
    }

    @Override
    public void onSuccess(com.raizlabs.android.dbflow.structure.database.transaction.Transaction transaction) {
        this.counter.onItemDone();
    }
}
