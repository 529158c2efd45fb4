// Stand-in for DBFlow's TypeConverter (obfuscated com.raizlabs.android.dbflow.b.f): model value to stored value.
package com.raizlabs.android.dbflow.b;

public abstract class f<DB, M> {

    public abstract DB a(M model);
}
