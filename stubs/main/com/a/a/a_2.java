// Stands in for the crash-reporting library's logger (Crashlytics), which is not served here:
// messages and exceptions go to android.util.Log instead of a crash-report service.
package com.a.a;

import android.util.Log;

public class a_2 {

    private static final String TAG = "AppLogger";

    public static void a(String message) {
        Log.d(TAG, message);
    }

    public static void a(Throwable exception) {
        Log.e(TAG, String.valueOf(exception.getMessage()), exception);
    }
}
