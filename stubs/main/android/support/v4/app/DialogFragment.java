// Stands in for the Android support library: DialogFragment, shown by the platform DialogFragment that hosts it.
package android.support.v4.app;

import android.app.Dialog;
import android.os.Bundle;

public class DialogFragment extends Fragment {

    public void show(FragmentManager manager, String tag) {
        manager.platform.beginTransaction().add(host(this), tag).commit();
    }

    public void dismiss() {
        host.dismiss();
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return host.platformDialog(savedInstanceState);
    }
}
