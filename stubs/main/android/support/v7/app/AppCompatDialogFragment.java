// Stands in for the Android support library (appcompat-v7): AppCompatDialogFragment, a DialogFragment with the platform dialog.
package android.support.v7.app;

import android.support.v4.app.DialogFragment;

public class AppCompatDialogFragment extends DialogFragment {
}
