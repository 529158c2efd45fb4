// Stand-in for DBFlow's IProperty under its obfuscated name (com.raizlabs.android.dbflow.f.a.a.a_2).
package com.raizlabs.android.dbflow.f.a.a;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public interface a_2 extends IProperty {
}
