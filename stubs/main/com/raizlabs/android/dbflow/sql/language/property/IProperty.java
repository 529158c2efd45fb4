// Stand-in for DBFlow's IProperty: a column; its toString() is its SQL name.
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {
}
