// Stand-in for DBFlow's QueryBuilder under its obfuscated name (com.raizlabs.android.dbflow.f.c_2).
package com.raizlabs.android.dbflow.f;

public class c_2 {

    /** Back-quotes a column or table name unless it is quoted already or is "*". */
    public static String c(String name) {
        return name.equals("*") || name.startsWith("`") ? name : "`" + name + "`";
    }
}
