// Stand-in for DBFlow's SQLite query entry under its obfuscated name (com.raizlabs.android.dbflow.f.a.r).
package com.raizlabs.android.dbflow.f.a;

import com.raizlabs.android.dbflow.f.a.a.a_2;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Update;

public class r {

    public static Select a() {
        return new Select(false);
    }

    public static Select a(a_2... columns) {
        return new Select(false, columns);
    }

    public static Select b() {
        return new Select(true);
    }

    public static <T> Update<T> a(Class<T> table) {
        return new Update<>(table);
    }
}
