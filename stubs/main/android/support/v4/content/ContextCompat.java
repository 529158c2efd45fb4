// Stands in for the Android support library: ContextCompat.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {

    /** The colour of a resource in the context's theme. */
    public static int getColor(Context context, int id) {
        // Needs API 23; the library falls back on older platforms.
        return context.getColor(id);
    }
}
