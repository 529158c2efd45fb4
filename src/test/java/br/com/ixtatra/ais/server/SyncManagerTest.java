/*
 * Runs SyncManager against the test server that Screens.startServer brings up before each test,
 * which the tests control through ApiServer. It checks login online and offline, full and
 * incremental syncs, sending finished follow-up cares, and renewing an expired token. Every
 * response or error from a listener goes into the shared results list. The helpers wait on that
 * list, or on shared preferences, with Screens.await, since the requests complete asynchronously.
 * ApiServer.change, remove and expireTokens alter what the server answers between syncs, and
 * ApiServer.received shows what it got.
 */
package br.com.ixtatra.ais.server;

import static br.com.ixtatra.ais.ui.Screens.await;
import static br.com.ixtatra.ais.ui.Screens.care;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import br.com.ixtatra.ais.R;
import br.com.ixtatra.ais.model.FollowUpCare;
import br.com.ixtatra.ais.model.FollowUpCareCompletion;
import br.com.ixtatra.ais.model.InsuranceComplexity;
import br.com.ixtatra.ais.model.User;
import br.com.ixtatra.ais.model.history.HistorySection;
import br.com.ixtatra.ais.model.options.monitoring.DiagnosticOption;
import br.com.ixtatra.ais.model.options.monitoring.DoctorSpecialtyOption;
import br.com.ixtatra.ais.model.options.monitoring.MedicineOption;
import br.com.ixtatra.ais.model.quiz.Quiz;
import br.com.ixtatra.ais.model.quiz.history.QuizHistory;
import br.com.ixtatra.ais.ui.Screens;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class SyncManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Filled by every listener() in arrival order; callers take the oldest entry off the front.
     */
    private final List<Object> results = new ArrayList<>();
    private VolleyError syncError;

    @Before
    public void setUp() throws Exception {
        Screens.startServer();
    }

    /**
     * Both a response and a VolleyError land in results, so callers tell success from failure by
     * the object's type.
     */
    private <T> ApiRequest.ResponseListener<T> listener() {
        return new ApiRequest.ResponseListener<T>() {
            @Override public void onResponse(T response) {
                results.add(response);
            }
            @Override public void onError(VolleyError error) {
                results.add(error);
            }
        };
    }

    private Object login(String login, String password) throws InterruptedException {
        SyncManager.login(context, login, password, listener());
        // Blocks until the login callback has delivered something, then removes it, so the list is
        // empty again for the next call.
        await(() -> !results.isEmpty());
        return results.remove(0);
    }

    /** Runs syncAll to its end: quizzes done or failed, and every catalogue synced again. */
    private void syncAll(Activity activity) throws InterruptedException {
        SharedPreferences prefs = activity.getSharedPreferences(activity.getString(R.string.shared_preferences_key), 0);
        // The first catalogue's last stored time is the baseline; the wait below needs every
        // catalogue's time to pass it as well as the done flag.
        long before = prefs.getLong(Screens.CATALOGUE_KEYS[0], 0);
        boolean[] done = {false};
        syncError = null;
        SyncManager.syncAll(activity, new SyncManager.CompletionCallback() {
            @Override public void onComplete() {
            }
            @Override public void onResult(Void result) {
                done[0] = true;
            }
        }, error -> {
            syncError = error;
            done[0] = true;
        });
        await(() -> {
            for (String key : Screens.CATALOGUE_KEYS) {
                if (prefs.getLong(key, 0) <= before) {
                    return false;
                }
            }
            return done[0];
        });
    }

    private static <T> List<T> all(Class<T> table) {
        return SQLite.select().from(table).queryList();
    }

    @Test
    public void loginOnlineStoresTheUserAndOfflineChecksTheSavedPassword() throws Exception {
        // A wrong password online comes back as a 401 auth failure and logs no one in.
        assertEquals(401, ((AuthFailureError) login("maria.lima", "errada")).networkResponse.statusCode);
        assertNull(SyncManager.getLoggedUser());

        User user = (User) login("maria.lima", "cuidado123");
        assertEquals("Maria Aparecida Lima", user.getFullName());
        User stored = all(User.class).get(0);
        assertEquals("maria.lima", stored.getLogin());
        assertEquals(user.getAccessToken(), stored.getAccessToken());
        assertNotNull(stored.getAccessToken());

        SyncManager.logout(context);
        // With no active network the next login checks the password saved by the first; a wrong
        // one yields a connection error rather than a 401.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertTrue(login("maria.lima", "errada") instanceof NoConnectionError);
        assertNull(SyncManager.getLoggedUser());
        assertEquals("Maria Aparecida Lima", ((User) login("maria.lima", "cuidado123")).getFullName());
        assertEquals("maria.lima", SyncManager.getLoggedUser().getLogin());
    }

    @Test
    public void syncAllFillsTheDatabaseAndThenBringsOnlyChanges() throws Exception {
        login("maria.lima", "cuidado123");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        syncAll(activity);
        // Insurance complexities and quiz histories are awaited separately, as the catalogue and
        // done checks in syncAll do not cover them.
        await(() -> all(InsuranceComplexity.class).size() == 2 && all(QuizHistory.class).size() == 3);

        assertNull(syncError);
        List<FollowUpCare> cares = all(FollowUpCare.class);
        assertEquals(6, cares.size());
        // Care 201 belongs to another user and appears only after logging in as that user at the
        // end.
        assertNull(care(201));
        FollowUpCare care = care(101);
        assertEquals("Ana Beatriz da Conceição", care.person.getName());
        assertEquals("Avenida Paulista", care.person.getAddress().street);
        List<HistorySection> sections = care.getHistorySections();
        assertEquals("Exames", sections.get(0).getTitle());
        assertEquals("02/04/2024", sections.get(1).getRows().get(0).getValues().get(3).getValue("date"));
        assertEquals(2, all(Quiz.class).get(0).getChapters().size());
        assertEquals(5, all(InsuranceComplexity.class).get(0).getComplexityLevel().size());
        assertEquals(7, all(DiagnosticOption.class).size());
        assertEquals(6, all(DoctorSpecialtyOption.class).size());
        assertEquals(7, all(MedicineOption.class).size());
        // The second completion requires a reschedule date, the rule the send test relies on.
        FollowUpCareCompletion rescheduled = all(FollowUpCareCompletion.class).get(1);
        assertTrue(rescheduled.getFieldByKeypath("data_reagendamento").getBoolean("required"));
        int historySections = all(HistorySection.class).size();

        // Second run: only what changed since the first comes, so a locally removed option stays away
        all(MedicineOption.class).get(2).delete();
        ApiServer.change("medicines", "{\"id\": 2, \"name\": \"Losartana 100mg\"}");
        ApiServer.change("diagnostics", "{\"id\": 7, \"code\": \"I50\", \"_operation\": \"DELETE\"}");
        ApiServer.change("quizzes", "{\"id\": 7, \"name\": \"Sem capítulos\"}");
        syncAll(activity);
        assertNull(syncError);
        // An unchanged history section count shows the second sync does not store the cares'
        // sections twice.
        assertEquals(historySections, all(HistorySection.class).size());
        List<String> medicines = new ArrayList<>();
        for (MedicineOption option : all(MedicineOption.class)) {
            medicines.add(option.name);
        }
        assertEquals(6, medicines.size());
        assertTrue(medicines.contains("Losartana 100mg"));
        assertEquals(6, all(DiagnosticOption.class).size());
        assertEquals(6, all(FollowUpCare.class).size());

        // A quiz the server lacks fails the quiz step, and one it withdrew stays stored
        SyncManager.logout(context);
        login("joao.santos", "visita456");
        // The 404 comes from fetching the removed quiz 7; the quiz table still holds one row, and
        // the care step still stores care 201.
        ApiServer.remove("quizzes", 7);
        syncAll(activity);
        assertEquals(404, syncError.networkResponse.statusCode);
        assertEquals(1, all(Quiz.class).size());
        assertEquals("Francisca das Chagas", care(201).person.getName());
    }

    @Test
    public void sendPendingPostsReadyFollowUpCaresAndKeepsRefusedOnesAsErrors() throws Exception {
        login("maria.lima", "cuidado123");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        syncAll(activity);
        FollowUpCare accepted = care(101);
        FollowUpCare refused = care(102);
        FollowUpCare unknown = care(104);
        // Completion 2 is sent without its required reschedule date, and remote id 999 is unknown
        // to the server, so only care 101 is accepted.
        refused.completion = 2;
        unknown.remoteID = 999L;
        for (FollowUpCare care : new FollowUpCare[]{accepted, refused, unknown}) {
            care.status = FollowUpCare.Status.READY_TO_SEND;
            care.save();
        }

        syncAll(activity);

        // The run reports the 404, the accepted care is removed locally, and the refused ones turn
        // to ERROR with the server's message or a generic one prefixed by the status.
        assertEquals(404, syncError.networkResponse.statusCode);
        assertNull(care(101));
        assertEquals("Ana Beatriz da Conceição", ApiServer.received(101).getAsJsonObject("person").get("name").getAsString());
        assertEquals(FollowUpCare.Status.ERROR, care(102).status);
        assertEquals("O campo data_reagendamento é obrigatório para a conclusão Reagendado", care(102).errorStatusMessage);
        assertEquals(FollowUpCare.Status.ERROR, care(999).status);
        assertEquals("(404) Ocorreu um problema na sincronização. ", care(999).errorStatusMessage);
    }

    @Test
    public void requestWithAnExpiredTokenLogsInAgainAndSucceeds() throws Exception {
        String firstToken = ((User) login("maria.lima", "cuidado123")).getAccessToken();
        // Three rounds each expire every token before a medicine sync; each still returns all
        // seven options, so the request logs in again and retries.
        for (int expiry = 0; expiry < 3; expiry++) {
            ApiServer.expireTokens();

            // results::add serves as both callbacks, so an error would fail the cast in the size
            // check below.
            SyncManager.syncMedicineOptions(context, 0, 1, 1000, results::add, results::add);
            await(() -> !results.isEmpty());

            assertEquals(7, ((List<?>) results.remove(0)).size());
        }
        assertNotEquals(firstToken, SyncManager.getLoggedUser().getAccessToken());
    }
}
