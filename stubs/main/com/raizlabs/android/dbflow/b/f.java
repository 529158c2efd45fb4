// Stand-in for DBFlow's TypeConverter under its obfuscated name (com.raizlabs.android.dbflow.b.f), the type the generated adapters' converter getters return.
package com.raizlabs.android.dbflow.b;

import com.raizlabs.android.dbflow.converter.TypeConverter;

public abstract class f<DB, M> extends TypeConverter<DB, M> {
}
