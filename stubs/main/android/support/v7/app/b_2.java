// Stands in for the Android support library (appcompat-v7): AlertDialog and its Builder under their obfuscated names.
package android.support.v7.app;

import android.content.Context;

public class b_2 extends AlertDialog {

    b_2(Context context) {
        super(context);
    }

    public static class a_2 extends AlertDialog.Builder {

        public a_2(Context context) {
            super(context);
        }
    }
}
