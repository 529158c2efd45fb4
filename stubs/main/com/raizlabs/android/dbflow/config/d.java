// Stand-in for DBFlow's DatabaseHolder under its obfuscated name (com.raizlabs.android.dbflow.config.d), the one the generated holder extends.
package com.raizlabs.android.dbflow.config;

public abstract class d extends DatabaseHolder {
}
