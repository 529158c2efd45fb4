// Stand-in for DBFlow's QueryBuilder: its name quoting.
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder {

    /** Back-quotes a column or table name unless it is quoted already or is "*". */
    public static String quoteIfNeeded(String name) {
        // A null name throws here, whereas DBFlow returns null unchanged.
        return name.equals("*") || name.startsWith("`") ? name : "`" + name + "`";
    }

    /** quoteIfNeeded, under the obfuscated name the generated adapters call */
    public static String c(String name) {
        return quoteIfNeeded(name);
    }
}
