// Stand-in for DBFlow's SQLite query entry.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.f.a.r;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class SQLite extends r {

    public static Select select(IProperty... columns) {
        return new Select(false, columns);
    }

    public static Select selectCountOf() {
        return b();
    }
}
