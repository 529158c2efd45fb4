// Stand-in for DBFlow's AsyncQuery under its obfuscated name (com.raizlabs.android.dbflow.f.c.a).
package com.raizlabs.android.dbflow.f.c;

import android.os.Handler;
import android.os.Looper;

import com.raizlabs.android.dbflow.g.b.a.f;
import com.raizlabs.android.dbflow.sql.language.Where;

/** The query runs on the main thread once the caller's current work is done, unless cancelled first. */
public abstract class a<T> extends f {

    protected final Where<T> query;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable run = this::deliver;

    protected a(Where<T> query) {
        this.query = query;
    }

    protected abstract void deliver();

    /** execute */
    public void b() {
        handler.post(run);
    }

    /** cancel */
    public void a() {
        handler.removeCallbacks(run);
    }
}
