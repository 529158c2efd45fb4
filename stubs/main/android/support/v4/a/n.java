// Stands in for the Android support library: FragmentManager under its obfuscated name.
package android.support.v4.a;

import android.support.v4.app.FragmentManager;

public class n extends FragmentManager {

    public n(android.app.FragmentManager platform) {
        super(platform);
    }
}
