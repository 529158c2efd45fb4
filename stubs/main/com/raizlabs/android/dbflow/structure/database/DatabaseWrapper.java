// Stand-in for DBFlow's DatabaseWrapper.
package com.raizlabs.android.dbflow.structure.database;

import com.raizlabs.android.dbflow.g.b.h;

public interface DatabaseWrapper extends h {
}
