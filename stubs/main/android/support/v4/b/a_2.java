// Stands in for the Android support library: ContextCompat under its obfuscated name.
package android.support.v4.b;

import android.content.Context;

public class a_2 {

    /** getColor: the colour of a resource in the context's theme. */
    public static int c(Context context, int id) {
        return context.getColor(id);
    }
}
