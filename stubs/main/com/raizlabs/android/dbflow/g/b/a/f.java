// Stand-in for DBFlow's QueryTransaction and its result callbacks (com.raizlabs.android.dbflow.g.b.a.f).
package com.raizlabs.android.dbflow.g.b.a;

import java.util.List;

public class f {

    public interface c<T> {
        void a(f transaction, List<T> result);
    }

    public interface d<T> {
        void a(f transaction, T result);
    }
}
