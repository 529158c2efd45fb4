package br.com.ixtatra.ais.common;

/**
 * Log calls are forwarded to com.crashlytics.android.Crashlytics; debug lines are prefixed "D/tag: ".
 */
public class AppLogger {

    public static void debug(String tag, String message) {
        com.crashlytics.android.Crashlytics.log("D/" + tag + ": " + message);
    }

    public static void logException(Throwable exception) {
        com.crashlytics.android.Crashlytics.logException(exception);
    }
}
