// Stand-in for DBFlow's DatabaseStatement under its obfuscated name (com.raizlabs.android.dbflow.g.b.f), the one the generated adapters bind.
package com.raizlabs.android.dbflow.g.b;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;

public interface f extends DatabaseStatement {
}
