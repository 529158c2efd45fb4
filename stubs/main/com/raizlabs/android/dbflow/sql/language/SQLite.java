// Stand-in for DBFlow's SQLite: where SELECT and UPDATE statements start.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class SQLite {

    public static Select select(IProperty... properties) {
        return new Select(false, properties);
    }

    public static Select selectCountOf() {
        return new Select(true);
    }

    public static <T> Update<T> update(Class<T> table) {
        return new Update<>(table);
    }

    /** selectCountOf, under the obfuscated name the generated adapters call */
    public static Select b() {
        return selectCountOf();
    }
}
