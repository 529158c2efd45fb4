// Stand-in for DBFlow's QueryBuilder under its obfuscated name (com.raizlabs.android.dbflow.f.c_2), the one the generated adapters quote names with.
package com.raizlabs.android.dbflow.f;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

public class c_2 extends QueryBuilder {
}
