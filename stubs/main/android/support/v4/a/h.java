// Stands in for the Android support library: DialogFragment under its obfuscated name.
package android.support.v4.a;

import android.support.v4.app.DialogFragment;

public class h extends DialogFragment {

    /** show */
    public void a(n manager, String tag) {
        show(manager, tag);
    }

    /** dismiss */
    public void b() {
        dismiss();
    }
}
