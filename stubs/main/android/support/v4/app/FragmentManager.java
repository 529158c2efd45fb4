// Stands in for the Android support library: FragmentManager, on the platform's android.app.FragmentManager.
package android.support.v4.app;

public class FragmentManager {

    final android.app.FragmentManager platform;

    FragmentManager(android.app.FragmentManager platform) {
        this.platform = platform;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(platform.beginTransaction());
    }

    public Fragment findFragmentByTag(String tag) {
        android.app.Fragment found = platform.findFragmentByTag(tag);
        // A platform fragment with this tag that is not a Host gives null.
        return found instanceof Fragment.Host ? ((Fragment.Host) found).fragment : null;
    }
}
