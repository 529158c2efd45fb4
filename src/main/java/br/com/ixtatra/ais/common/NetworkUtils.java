/*
 * Answers whether an active network exists and is connected.
 */
package br.com.ixtatra.ais.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state as the connectivity service reports it.
 */
public class NetworkUtils {

    public static boolean isConnected(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        // No active network yields null and counts as offline, and so does one that is still
        // connecting.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
