// Stand-in for DBFlow's AsyncQuery with its result callbacks (com.raizlabs.android.dbflow.f.c.a_2).
package com.raizlabs.android.dbflow.f.c;

import com.raizlabs.android.dbflow.g.b.a.f;
import com.raizlabs.android.dbflow.sql.language.Where;

public class a_2<T> extends a<T> {

    private f.d<T> single;
    private f.c<T> list;

    public a_2(Where<T> query) {
        super(query);
    }

    public a_2<T> a(f.d<T> callback) {
        single = callback;
        return this;
    }

    public a_2<T> a(f.c<T> callback) {
        list = callback;
        return this;
    }

    @Override
    protected void deliver() {
        if (single != null) {
            single.a(this, query.e());
        }
        if (list != null) {
            list.a(this, query.d());
        }
    }
}
