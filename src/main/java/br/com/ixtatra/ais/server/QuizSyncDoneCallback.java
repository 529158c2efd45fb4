package br.com.ixtatra.ais.server;

class QuizSyncDoneCallback implements com.raizlabs.android.dbflow.g.b.a.g.c {
    final QuizSyncCounter counter;

    QuizSyncDoneCallback(QuizSyncCounter counter) {
        this.counter = counter;
    }

    @Override
    public void a(com.raizlabs.android.dbflow.g.b.a.g transaction) {
        this.counter.onItemDone();
    }
}
