// Stand-in for DBFlow's DatabaseStatement under its obfuscated name (com.raizlabs.android.dbflow.g.b.f).
package com.raizlabs.android.dbflow.g.b;

public interface f {

    void a(int index);

    void a(int index, String value);

    void a(int index, long value);

    void a(int index, double value);
}
