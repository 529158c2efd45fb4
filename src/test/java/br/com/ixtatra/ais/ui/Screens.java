package br.com.ixtatra.ais.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.ixtatra.ais.R;
import br.com.ixtatra.ais.model.FollowUpCare;
import br.com.ixtatra.ais.server.SyncManager;
import br.com.ixtatra.ais.ui.details.FollowUpCareActivity;
import br.com.ixtatra.ais.ui.list.FollowUpCareListActivity;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/** Drives the app as its user does: from the manifest's launcher, against the API stand-in. */
public final class Screens {

    public static final String[] CATALOGUE_KEYS = {"PREFS_DIAGNOSTIC_LAST_SYNC_KEY",
            "PREFS_SPECIALTIES_LAST_SYNC_KEY", "PREFS_MEDICINES_LAST_SYNC_KEY", "PREFS_COMPLETIONS_LAST_SYNC_KEY"};

    /** Lets background work and the main looper run until done holds (at most 30 s). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Each of the at most 3000 rounds sleeps 10 ms so background threads can progress, then
        // runs what they posted to the main looper. The bound is about 30 s in all.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        // Checks once more after the loop, so a condition that never held fails the test instead
        // of returning quietly.
        assertTrue(done.getAsBoolean());
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the API stand-in with fresh data and nobody logged in. */
    public static void startServer() throws Exception {
        ApiServer.start();
        // Logs out whoever an earlier test left logged in, so every test starts at the login.
        if (SyncManager.getLoggedUser() != null) {
            SyncManager.logout(RuntimeEnvironment.getApplication());
        }
    }

    /** Starts the API stand-in and the launcher with nobody logged in. */
    public static Activity launch() throws Exception {
        startServer();
        Application app = RuntimeEnvironment.getApplication();
        // The first activity comes from the manifest's launcher entry instead of a class named
        // here.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    /** Types the login and password and taps the button; answers the activity it started, or null. */
    public static Activity login(Activity login, String user, String password) throws Exception {
        ((TextView) login.findViewById(R.id.login_text)).setText(user);
        ((TextView) login.findViewById(R.id.password_text)).setText(password);
        View button = login.findViewById(R.id.login_button);
        button.performClick();
        // Waits until the attempt has ended either way: the button enabled again, or the login
        // screen finishing.
        await(() -> button.isEnabled() || login.isFinishing());
        return next(login);
    }

    /** The list after maria.lima's login, once its first sync (follow-ups, quizzes, catalogues) ended. */
    public static FollowUpCareListActivity list() throws Exception {
        return list("maria.lima", "cuidado123");
    }

    public static FollowUpCareListActivity list(String user, String password) throws Exception {
        FollowUpCareListActivity list = (FollowUpCareListActivity) login(launch(), user, password);
        View sync = list.findViewById(R.id.sync_button);
        // An enabled sync button alone does not mean the catalogues arrived, so the wait also
        // needs every catalogue timestamp set.
        await(() -> sync.isEnabled() && catalogued(list));
        return list;
    }

    private static boolean catalogued(Activity activity) {
        for (String key : CATALOGUE_KEYS) {
            // A key still at 0, the default when it is absent, means that catalogue has not been
            // stored by a sync yet. Mode 0 is MODE_PRIVATE.
            if (activity.getSharedPreferences(activity.getString(R.string.shared_preferences_key), 0).getLong(key, 0) == 0) {
                return false;
            }
        }
        return true;
    }

    /** Creates and shows the activity that from started last, or null when it started none. */
    public static Activity next(Activity from) throws ClassNotFoundException {
        // Robolectric hands each started intent out once, so a second call answers the start after
        // it, or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** The visible texts in the view, in screen order, joined by "|". */
    public static String texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return String.join("|", texts);
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE hides its whole subtree, so its children are skipped too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so the "|"-joined string has no empty parts.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // Depth first, a parent's text before its children's, in child order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** The texts of each row of the list. */
    public static List<String> rows(Activity list) {
        ViewGroup rows = list.findViewById(R.id.follow_up_care_list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Only rows the list has attached as children are read.
            texts.add(texts(rows.getChildAt(i)));
        }
        return texts;
    }

    /** The synced follow-up with this server id, or null. */
    public static FollowUpCare care(long remoteID) {
        // Answers the first row with that server id, or null when no sync stored it.
        for (FollowUpCare care : SQLite.select().from(FollowUpCare.class).queryList()) {
            if (care.remoteID == remoteID) {
                return care;
            }
        }
        return null;
    }

    /** A tap on the row of the synced follow-up: the details screen with its extra, shown. */
    public static ActivityController<FollowUpCareActivity> open(long remoteID) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FollowUpCareActivity.class)
                .putExtra("FollowUpCare_id", care(remoteID).getID());
        ActivityController<FollowUpCareActivity> controller = Robolectric.buildActivity(FollowUpCareActivity.class, intent).setup();
        // Runs work the screen posted during setup before the caller checks it.
        idle();
        return controller;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
