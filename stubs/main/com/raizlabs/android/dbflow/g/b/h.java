// Stand-in for DBFlow's DatabaseWrapper under its obfuscated name (com.raizlabs.android.dbflow.g.b.h), the one the generated adapters take.
package com.raizlabs.android.dbflow.g.b;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public interface h extends DatabaseWrapper {
}
