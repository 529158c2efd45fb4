// Stand-in for DBFlow's model type under its obfuscated name (com.raizlabs.android.dbflow.g.b_2), the one the generated adapters cascade through; every BaseModel is one.
package com.raizlabs.android.dbflow.g;

import com.raizlabs.android.dbflow.structure.Model;

public interface b_2 extends Model {
}
