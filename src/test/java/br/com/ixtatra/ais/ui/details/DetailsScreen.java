package br.com.ixtatra.ais.ui.details;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import br.com.ixtatra.ais.R;
import br.com.ixtatra.ais.model.FollowUpCare;
import br.com.ixtatra.ais.model.User;
import br.com.ixtatra.ais.server.ApiRequest;
import br.com.ixtatra.ais.server.SyncManager;

import com.android.volley.VolleyError;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/** Logs maria.lima in against the API stand-in, syncs, and opens a row's details as the list does. */
class DetailsScreen {

    /** Runs the main looper until done holds (at most 30 s); tells whether it does. */
    static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        return done.getAsBoolean();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in and runs syncAll until the quizzes and the catalogues are done. */
    static void loginAndSync() throws Exception {
        ApiServer.start();
        if (SyncManager.getLoggedUser() != null) {
            SyncManager.logout(RuntimeEnvironment.getApplication());
        }
        boolean[] done = {false, false};
        SyncManager.login(RuntimeEnvironment.getApplication(), "maria.lima", "cuidado123", new ApiRequest.ResponseListener<User>() {
            @Override public void onResponse(User response) {
                done[0] = true;
            }
            @Override public void onError(VolleyError error) {
            }
        });
        assertTrue(await(() -> done[0]));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        android.content.SharedPreferences prefs = activity.getSharedPreferences(activity.getString(R.string.shared_preferences_key), 0);
        SyncManager.syncAll(activity, new SyncManager.CompletionCallback() {
            @Override public void onComplete() {
            }
            @Override public void onResult(Void result) {
                done[1] = true;
            }
        }, error -> done[1] = true);
        assertTrue(await(() -> done[1] && prefs.getLong("PREFS_MEDICINES_LAST_SYNC_KEY", 0) > 0
                && prefs.getLong("PREFS_DIAGNOSTIC_LAST_SYNC_KEY", 0) > 0 && prefs.getLong("PREFS_SPECIALTIES_LAST_SYNC_KEY", 0) > 0));
    }

    static FollowUpCare care(long remoteID) {
        for (FollowUpCare care : SQLite.select().from(FollowUpCare.class).d()) {
            if (care.remoteID == remoteID) {
                return care;
            }
        }
        throw new AssertionError("no follow-up " + remoteID);
    }

    /** A tap on the row of the synced follow-up: the details screen with its extra, shown. */
    static ActivityController<FollowUpCareActivity> open(long remoteID) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FollowUpCareActivity.class)
                .putExtra("FollowUpCare_id", care(remoteID).getID());
        ActivityController<FollowUpCareActivity> controller = Robolectric.buildActivity(FollowUpCareActivity.class, intent).setup();
        idle();
        return controller;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
