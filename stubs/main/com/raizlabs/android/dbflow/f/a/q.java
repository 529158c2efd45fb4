// Stand-in for DBFlow's SQLOperator under its obfuscated name (com.raizlabs.android.dbflow.f.a.q), the element type of the generated adapters' condition arrays.
package com.raizlabs.android.dbflow.f.a;

import com.raizlabs.android.dbflow.sql.language.SQLOperator;

public interface q extends SQLOperator {
}
