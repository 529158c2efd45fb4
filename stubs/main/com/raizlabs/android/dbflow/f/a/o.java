// Stand-in for DBFlow's OperatorGroup under its obfuscated name (com.raizlabs.android.dbflow.f.a.o), the one the generated adapters build primary-key conditions with.
package com.raizlabs.android.dbflow.f.a;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;

public class o extends OperatorGroup implements q {

    /** clause */
    public static o i() {
        return new o();
    }

    /** and */
    public o b(SQLOperator operator) {
        and(operator);
        return this;
    }
}
