// Stand-in for DBFlow's NameAlias: a name written as given.
package com.raizlabs.android.dbflow.sql.language;

public class NameAlias {

    private final String name;

    private NameAlias(String name) {
        this.name = name;
    }

    public static Builder rawBuilder(String name) {
        return new Builder(name);
    }

    @Override
    public String toString() {
        return name;
    }

    public static class Builder {

        private final String name;

        public Builder(String name) {
            this.name = name;
        }

        public NameAlias build() {
            return new NameAlias(name);
        }
    }
}
