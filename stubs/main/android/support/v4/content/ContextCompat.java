// Stands in for the Android support library: ContextCompat, also reachable as android.support.v4.b.a_2.
package android.support.v4.content;

import android.content.Context;
import android.support.v4.b.a_2;

public class ContextCompat extends a_2 {

    public static int getColor(Context context, int id) {
        return c(context, id);
    }
}
