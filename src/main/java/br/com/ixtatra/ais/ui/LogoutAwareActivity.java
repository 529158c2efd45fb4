/*
 * Keeps a local broadcast receiver registered from onCreate to onDestroy, so every such screen
 * still in the back stack finishes on logout, not only the visible one.
 */
package br.com.ixtatra.ais.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;

/**
 * Screen that closes itself when the toolbar's logout broadcasts "force-logout".
 */
public class LogoutAwareActivity extends AppCompatActivity {

    private final BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses must call super.onCreate for this registration to happen.
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(logoutReceiver, new IntentFilter("force-logout"));
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so that a destroyed screen is never called back.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(logoutReceiver);
        super.onDestroy();
    }
}
