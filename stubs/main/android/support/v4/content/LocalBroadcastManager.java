// Stands in for the Android support library: LocalBroadcastManager, broadcasts within the app's process.
package android.support.v4.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LocalBroadcastManager {

    private static LocalBroadcastManager instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Map.Entry<BroadcastReceiver, IntentFilter>> registrations = new ArrayList<>();

    private LocalBroadcastManager(Context context) {
        this.context = context;
    }

    /** The manager of the context's application (a new application gets a new one). */
    public static synchronized LocalBroadcastManager getInstance(Context context) {
        Context application = context.getApplicationContext();
        // A new instance, with no registrations, replaces the old one when the application context
        // differs; the support manager keeps one instance for the process.
        if (instance == null || instance.context != application) {
            instance = new LocalBroadcastManager(application);
        }
        return instance;
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        registrations.add(new AbstractMap.SimpleEntry<>(receiver, filter));
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            if (registrations.get(i).getKey() == receiver) {
                registrations.remove(i);
            }
        }
    }

    /** Delivers later on the main thread; false when no receiver matches. */
    public boolean sendBroadcast(final Intent intent) {
        final List<BroadcastReceiver> receivers = matching(intent);
        if (receivers.isEmpty()) {
            return false;
        }
        // Receivers are picked at send time, so one unregistered before delivery still gets the
        // intent; the support manager skips it.
        handler.post(() -> deliver(receivers, intent));
        return true;
    }

    /** Delivers at once, before returning. */
    public void sendBroadcastSync(Intent intent) {
        deliver(matching(intent), intent);
    }

    private List<BroadcastReceiver> matching(Intent intent) {
        List<BroadcastReceiver> receivers = new ArrayList<>();
        for (Map.Entry<BroadcastReceiver, IntentFilter> registration : registrations) {
            if (registration.getValue().match(intent.getAction(), intent.resolveTypeIfNeeded(context.getContentResolver()),
                    intent.getScheme(), intent.getData(), intent.getCategories(), "LocalBroadcastManager") >= 0) {
                receivers.add(registration.getKey());
            }
        }
        return receivers;
    }

    private void deliver(List<BroadcastReceiver> receivers, Intent intent) {
        for (BroadcastReceiver receiver : receivers) {
            receiver.onReceive(context, intent);
        }
    }
}
