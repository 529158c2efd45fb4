// Stands in for the Android support library: FragmentActivity under its obfuscated name.
package android.support.v4.a;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

public class j extends Activity {

    public FragmentManager getSupportFragmentManager() {
        return new n(getFragmentManager());
    }
}
