// Stands in for the Android support library: LocalBroadcastManager under its obfuscated name.
package android.support.v4.b;

import android.content.Context;
import android.support.v4.content.LocalBroadcastManager;

public class c extends LocalBroadcastManager {

    private static c instance;

    private c(Context context) {
        super(context);
    }

    /** getInstance: the manager of the context's application (a new application gets a new one). */
    public static synchronized c a(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new c(application);
        }
        return instance;
    }
}
