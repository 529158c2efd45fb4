// Stands in for the Android support library: FragmentActivity, a platform activity whose support fragments run on the platform's FragmentManager.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {

    public FragmentManager getSupportFragmentManager() {
        // A new wrapper on every call; the library returns the same manager.
        return new FragmentManager(getFragmentManager());
    }
}
