// Stand-in for DBFlow's NameAlias under its obfuscated name (com.raizlabs.android.dbflow.f.a.m): a name written as given.
package com.raizlabs.android.dbflow.f.a;

public class m {

    private final String name;

    private m(String name) {
        this.name = name;
    }

    public static m a(String name) {
        return new m(name);
    }

    public m a() {
        return this;
    }

    @Override
    public String toString() {
        return name;
    }
}
