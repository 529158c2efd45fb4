// Stand-in for DBFlow's SQLite under its obfuscated name (com.raizlabs.android.dbflow.f.a.r), the one the generated adapters query with.
package com.raizlabs.android.dbflow.f.a;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class r extends SQLite {

    /** select */
    public static Select a(IProperty... properties) {
        return select(properties);
    }
}
