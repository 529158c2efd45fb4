// Stand-in for DBFlow's QueryBuilder.
package com.raizlabs.android.dbflow.sql;

import com.raizlabs.android.dbflow.f.c_2;

public class QueryBuilder extends c_2 {

    public static String quoteIfNeeded(String name) {
        return c(name);
    }
}
