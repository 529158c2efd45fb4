// Stand-in for DBFlow's ITransaction under its obfuscated name (com.raizlabs.android.dbflow.g.b.a.c).
package com.raizlabs.android.dbflow.g.b.a;

import com.raizlabs.android.dbflow.g.b.h;

public interface c {

    void execute(h databaseWrapper);
}
