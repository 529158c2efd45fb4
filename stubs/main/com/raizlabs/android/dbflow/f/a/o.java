// Stand-in for DBFlow's OperatorGroup under its obfuscated name (com.raizlabs.android.dbflow.f.a.o).
package com.raizlabs.android.dbflow.f.a;

import com.raizlabs.android.dbflow.sql.language.Operator;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;

public class o extends OperatorGroup implements q {

    public static o i() {
        return new o();
    }

    public static o a(q... operators) {
        o group = new o();
        for (q operator : operators) {
            group.b(operator);
        }
        return group;
    }

    /** OR */
    public o a(Operator operator) {
        add(" OR ", operator);
        return this;
    }

    /** AND */
    public o b(q operator) {
        add(" AND ", operator);
        return this;
    }
}
