package br.com.ixtatra.ais.common;

/**
 * Log calls are forwarded to com.a.a.a_2.a; debug lines are prefixed "D/tag: ".
 */
public class AppLogger {

    public static void debug(String tag, String message) {
        com.a.a.a_2.a("D/" + tag + ": " + message);
    }

    public static void logException(Throwable exception) {
        com.a.a.a_2.a(exception);
    }
}
