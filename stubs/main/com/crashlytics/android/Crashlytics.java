// Stands in for the crash-reporting library's logger (Crashlytics), which is not served here: messages and exceptions go to android.util.Log.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    private static final String TAG = "AppLogger";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void logException(Throwable exception) {
        Log.e(TAG, String.valueOf(exception.getMessage()), exception);
    }
}
