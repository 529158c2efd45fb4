// Stand-in for DBFlow's BaseModel.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.g.b_2;

public class BaseModel extends b_2 {
}
