/*
 * Coordinates data exchange between the app and the server: login and logout, the cached logged-in
 * user, token refresh, and several sync flows. These flows upload pending follow-up cares,
 * download follow-up cares and quizzes, and page through option and completion lists. Most flows
 * add Volley requests to one shared queue and, on each response, write the data in a DBFlow
 * transaction before calling the caller's result callback, so callers are notified only after the
 * rows are stored. Paged downloads call themselves again with the next page number until an empty
 * page arrives. In the follow-up care flow the order matters: unsent local changes are resolved
 * first, then uploads, then downloads, then quizzes.
 */
package br.com.ixtatra.ais.server;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.TypedValue;

import br.com.ixtatra.ais.R;
import br.com.ixtatra.ais.common.AppLogger;
import br.com.ixtatra.ais.common.NetworkUtils;
import br.com.ixtatra.ais.model.AppDatabase;
import br.com.ixtatra.ais.model.FollowUpCare;
import br.com.ixtatra.ais.model.FollowUpCareCompletion;
import br.com.ixtatra.ais.model.FollowUpCareCompletion_Table;
import br.com.ixtatra.ais.model.FollowUpCare_Table;
import br.com.ixtatra.ais.model.InsuranceComplexity;
import br.com.ixtatra.ais.model.InsuranceComplexity_Table;
import br.com.ixtatra.ais.model.Person;
import br.com.ixtatra.ais.model.Person_Table;
import br.com.ixtatra.ais.model.QuizToAnswer;
import br.com.ixtatra.ais.model.QuizToAnswer_Table;
import br.com.ixtatra.ais.model.SyncOperation;
import br.com.ixtatra.ais.model.User;
import br.com.ixtatra.ais.model.User_Table;
import br.com.ixtatra.ais.model.history.HistorySection;
import br.com.ixtatra.ais.model.monitoring.Diagnostic;
import br.com.ixtatra.ais.model.monitoring.Diagnostic_Table;
import br.com.ixtatra.ais.model.monitoring.Doctor;
import br.com.ixtatra.ais.model.monitoring.Doctor_Table;
import br.com.ixtatra.ais.model.monitoring.Medicine;
import br.com.ixtatra.ais.model.monitoring.Medicine_Table;
import br.com.ixtatra.ais.model.options.monitoring.DiagnosticOption;
import br.com.ixtatra.ais.model.options.monitoring.DiagnosticOption_Table;
import br.com.ixtatra.ais.model.options.monitoring.DoctorSpecialtyOption;
import br.com.ixtatra.ais.model.options.monitoring.DoctorSpecialtyOption_Table;
import br.com.ixtatra.ais.model.options.monitoring.MedicineOption;
import br.com.ixtatra.ais.model.options.monitoring.MedicineOption_Table;
import br.com.ixtatra.ais.model.quiz.history.HistoryReply;
import br.com.ixtatra.ais.model.quiz.history.QuizHistory;
import br.com.ixtatra.ais.model.quiz.history.QuizHistory_Table;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.StringSignature;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class SyncManager {

    /**
     * This caches the logged-in user. getLoggedUser fills it lazily, and setLoggedUser replaces or
     * clears it.
     */
    private static User currentUser;
    /**
     * This counts token refreshes across all requests. refreshToken gives up, and sets it back to
     * 0, once it goes above 2.
     */
    static int refreshAttempts = 0;

    /**
     * Converts density-independent pixels to physical pixels for the current screen. For example,
     * 132 dp on a display with density 2.0 gives 264 px; the int cast drops any fraction.
     */
    private static int dpToPx(Context context, int dps) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, context.getResources().getDisplayMetrics());
    }

    /**
     * Returns the cached user, or on first use the first stored user that still has an access
     * token; a user whose token was cleared is never picked. A null result is not cached, so each
     * call queries again until a user is found. A non-null result stays cached until setLoggedUser
     * changes it.
     */
    public static User getLoggedUser() {
        if (currentUser == null) {
            currentUser = SQLite.select().from(User.class)
                    .where(User_Table.accessToken.isNotNull())
                    .querySingle();
        }
        return currentUser;
    }

    /**
     * Builds the address that cacheImages preloads as the person's photo for a follow-up care. For
     * example, remote ID 42 gives the fixed gateway base followed by /followupcares/42/person. A
     * null ID appears as the text null.
     */
    public static String buildPersonUrl(Long remoteID){

        String route = "/followupcares/"+remoteID+"/person";

        return String.format("https://gateway.health-api.example%s", route);
    }
    /**
     * Uses the same fixed gateway base with /insurance/ and the ID appended.
     */
    public static String buildInsuranceUrl(Long remoteID){

        String route = "/insurance/"+remoteID;

        return String.format("https://gateway.health-api.example%s", route);
    }

    /**
     * Starts the follow-up care flow and four independent paged downloads, all running at once and
     * not chained to one another. The completion and error callbacks go only to the follow-up care
     * flow. The paged downloads get no error callback, so a failed page simply ends its loop and
     * leaves that list's stored timestamp unchanged.
     */
    public static void syncAll (final Activity activity,
                                final CompletionCallback completion,
                                final ErrorCallback error){

        syncFollowUpCares(activity, completion, error, false);

        final SharedPreferences prefs =
                activity.getSharedPreferences(activity.getString(R.string.shared_preferences_key),
                        Context.MODE_PRIVATE);

        // This is the time each list last finished downloading, or 0 if it never has. Each request
        // receives it as lastSync, and it stays fixed for every page of the loop.
        final long lastSyncDiag = prefs.getLong("PREFS_DIAGNOSTIC_LAST_SYNC_KEY", 0);
        final long lastSyncSpec = prefs.getLong("PREFS_SPECIALTIES_LAST_SYNC_KEY", 0);
        final long lastSyncMedic = prefs.getLong("PREFS_MEDICINES_LAST_SYNC_KEY", 0);
        final long lastSyncComple = prefs.getLong("PREFS_COMPLETIONS_LAST_SYNC_KEY", 0);

        // Sync diagnostic options
        syncDiagnosticOptions(activity, lastSyncDiag, 1, 1000,
                new ResultCallback<List<DiagnosticOption>>() {
            // The page counter lives in the anonymous callback, which passes itself to the next
            // call. Each non-empty page therefore triggers a request for the next one. For
            // example, pages 1 and 2 with data followed by an empty page 3 end the loop after
            // three requests.
            int page = 1;
            @Override public void onResult(List<DiagnosticOption> result) {
                if (!result.isEmpty()) {
                    syncDiagnosticOptions(activity, lastSyncDiag, ++page, 1000, this, null);
                } else {
                    // The timestamp is written only after the empty final page, so an interrupted
                    // download starts again from the old timestamp next time.
                    prefs.edit().putLong("PREFS_DIAGNOSTIC_LAST_SYNC_KEY", new Date().getTime()).apply();
                }
            }
        }, null);


        // Sync Specialty options
        syncSpecialtyOptions(activity, lastSyncSpec, 1, 1000,
                new ResultCallback<List<DoctorSpecialtyOption>>() {
            // This uses the same page loop and timestamp rule as the diagnostic options, with its
            // own preference key.
            int page = 1;
            @Override public void onResult(List<DoctorSpecialtyOption> result) {
                if (!result.isEmpty()) {
                    syncSpecialtyOptions(activity, lastSyncSpec, ++page, 1000, this, null);
                } else {
                    prefs.edit().putLong("PREFS_SPECIALTIES_LAST_SYNC_KEY", new Date().getTime()).apply();
                }
            }
        }, null);


        // Sync Medicines options
        syncMedicineOptions(activity, lastSyncMedic, 1, 1000,
                new ResultCallback<List<MedicineOption>>() {
            // This is the same loop again, for medicines.
            int page = 1;
            @Override public void onResult(List<MedicineOption> result) {
                if (!result.isEmpty()) {
                    syncMedicineOptions(activity, lastSyncMedic, ++page, 1000, this, null);
                } else {
                    prefs.edit().putLong("PREFS_MEDICINES_LAST_SYNC_KEY", new Date().getTime()).apply();
                }
            }
        }, null);


        // Sync Completions
        syncCompletions(activity, lastSyncComple, 1, 1000,
                new ResultCallback<List<FollowUpCareCompletion>>() {
            // This is the same loop again, for completions; its timestamp key is separate from the
            // other three lists.
            int page = 1;
            @Override public void onResult(List<FollowUpCareCompletion> result) {
                if (!result.isEmpty()) {
                    syncCompletions(activity, lastSyncComple, ++page, 1000, this, null);
                } else {
                    prefs.edit().putLong("PREFS_COMPLETIONS_LAST_SYNC_KEY", new Date().getTime()).apply();
                }
            }
        }, null);
    }


    /**
     * Logs out the currently logged user, if there is one
     */
    @SuppressWarnings("WeakerAccess") public static void logout(Context context) {
        // The saved username is removed first. setLoggedUser(null) then clears the cache and wipes
        // the access token of every stored user, so getLoggedUser finds nobody afterwards.
        SyncManager.clearUsername(context);
        setLoggedUser(null);
    }

    /**
     * Fetches one page of follow-up care completions for lastSync and merges it into the database.
     * It then passes the raw page to onDone so the caller's loop can decide whether to ask for the
     * next page. Network errors go to onFailed when one is given and are dropped when it is null.
     */
    public static void syncCompletions(Context context,
                                           long lastSync,
                                           int page,
                                           int pageSize,
                                           final ResultCallback<List<FollowUpCareCompletion>> onDone,
                                           final ErrorCallback onFailed){
        getRequestQueue(context).add(
                new CompletionsRequest(context, lastSync, page, pageSize, new ApiRequest.ResponseListener<List<FollowUpCareCompletion>>() {
                    @Override public void onError(VolleyError error) {
                        if (onFailed != null) {
                            onFailed.onError(error);
                        }
                    }
                    @Override public void onResponse(final List<FollowUpCareCompletion> result) {
                        FlowManager.getDatabase(AppDatabase.class)
                                .beginTransactionAsync(new ITransaction() {
                                    @Override public void execute(DatabaseWrapper databaseWrapper) {

                                        int createdCount = 0;
                                        int updatedCount = 0;
                                        int deletedCount = 0;

                                        // Each server item is matched by remote ID. A DELETE
                                        // removes the local row if one exists, an existing row
                                        // gets its name and raw fields overwritten, and anything
                                        // else is inserted as received. A DELETE for an ID that is
                                        // not stored is ignored and counted nowhere.
                                        for (FollowUpCareCompletion serverResult : result) {
                                            FollowUpCareCompletion existingCompletion = SQLite.select()
                                                    .from(FollowUpCareCompletion.class)
                                                    .where(FollowUpCareCompletion_Table.remoteID.eq(serverResult.remoteID))
                                                    .querySingle();

                                            if (serverResult.operation != null &&
                                                    serverResult.operation == SyncOperation.DELETE) {

                                                if (existingCompletion != null) {
                                                    existingCompletion.delete();
                                                    deletedCount++;
                                                }
                                            } else if (existingCompletion != null) {
                                                existingCompletion.name = serverResult.name;
                                                existingCompletion.rawFields = serverResult.rawFields;

                                                existingCompletion.save();
                                                updatedCount++;
                                            } else {
                                                serverResult.save();
                                                createdCount++;
                                            }
                                        }
                                        // The three counters are used only for this log line; for
                                        // example, a page of 5 items might log 2 created, 2
                                        // updated and 1 deleted.
                                        AppLogger.debug("NK-", String.format(Locale.getDefault(),
                                                "Follow Up Care Completions sync: %d created, %d updated and %d deleted.",
                                                createdCount, updatedCount, deletedCount));
                                    }
                                })
                                .success(new Transaction.Success() {
                                    @Override public void onSuccess(Transaction transaction) {
                                        // This runs only after the transaction has succeeded. An
                                        // empty page also reaches this point, which is how the
                                        // caller's loop detects the end.
                                        onDone.onResult(result);
                                    }
                                })
                                .execute();
                    }
                })
        );
    }

    /**
     * Re-authenticates the current user and, if that succeeds, queues the original request again.
     * Passing a login request is a programming error and throws AssertionError. The shared counter
     * allows two refreshes in a row; the third call fails the request with AuthFailureError and
     * sets the counter back to 0.
     */
    static void refreshToken(final Context context, final ApiRequest request) {
        if (request instanceof AuthenticationRequest) {
            throw new AssertionError("Should not refresh token to login request");
        }
        refreshAttempts++;

        // For example, the first two calls go on to refresh, and the third gives up.
        if (refreshAttempts > 2) {
            refreshAttempts = 0;
            request.listener.onError(new AuthFailureError());
            return;
        }

        getRequestQueue(context).add(new CurrentUserAuthenticationRequest(context, new ApiRequest.ResponseListener<User>() {
            @Override public void onResponse(User response) {
                // The same request object is queued again, so its own listener receives the final
                // result.
                getRequestQueue(context).add(request);
            }
            @Override public void onError(VolleyError error) {
                // A failed refresh is reported through the original request's listener, not
                // through a separate callback.
                request.listener.onError(error);
            }
        }));
    }

    /**
     * Logs in online by queuing an AuthenticationRequest that reports to onDone. Without a
     * network, it instead matches the username and password against users stored on this device.
     * Calling it while a user is logged in throws IllegalStateException, so logout must come
     * first.
     */
    public static void login(final Context context, final String username,
                             final String password, ApiRequest.ResponseListener<User> onDone) {

        if (getLoggedUser() != null) {
            throw new IllegalStateException(
                    "Cannot begin login if user already is logged in - already logged: "
                            + getLoggedUser().getLogin()
                            + ", trying to log in as "
                            + username);
        }


        if (!NetworkUtils.isConnected(context)) {
            AppLogger.debug("NK-" + "Login", "Not connected, login OFFLINE");
            // Offline login compares against the password column exactly as stored. If no row
            // matches, the caller receives NoConnectionError rather than an authentication error.
            User savedUser = SQLite.select().from(User.class)
                    .where(User_Table.login.eq(username))
                    .and(User_Table.password.eq(password))
                    .querySingle();

            if (savedUser != null) {
                // Only a successful offline match sets the logged user here. This also refreshes
                // its lastLogin and prunes other stale users before onDone runs.
                SyncManager.setLoggedUser(savedUser);
                onDone.onResponse(savedUser);

            } else {
                onDone.onError(new NoConnectionError());
            }
        } else {
            // onDone is handed to the request, and the request reports the online result to it.
            AuthenticationRequest request = new AuthenticationRequest(context, username, password, onDone);

            getRequestQueue(context).add(request);
        }
    }

    /**
     * Runs synchronously in one transaction. With null, it clears the cache and sets the access
     * token of every stored user to null. Otherwise, it caches the user, saves it with the current
     * time as lastLogin, and deletes every other user whose last login is more than seven days
     * old.
     */
    static void setLoggedUser(final User user) {

        FlowManager.getDatabase(AppDatabase.class)
                .executeTransaction(new ITransaction() {
            @Override public void execute(DatabaseWrapper databaseWrapper) {
                if (user == null) {
                    AppLogger.debug("NK-", "User logged out: " + currentUser.getLogin());
                    currentUser = null;

                    SQLite.update(User.class)
                            .set(User_Table.accessToken.eq((String) null))
                            .execute(databaseWrapper);
                    return;
                }

                currentUser = user;
                currentUser.lastLogin = new Date();
                currentUser.save(databaseWrapper);
                AppLogger.debug("NK-", "User logged in: " + currentUser.getLogin());

                Calendar calendar = Calendar.getInstance();
                // The cutoff is the current moment minus seven calendar days. Users whose
                // lastLogin is null are not matched by lessThan under SQL comparison rules, so
                // they are kept.
                calendar.add(Calendar.DATE, -7);
                Date aWeekAgo = calendar.getTime();

                // Excluding the current id keeps the user who has just logged in, whatever its
                // stored lastLogin.
                List<User> outdatedUsers  = SQLite.select()
                        .from(User.class)
                        .where(User_Table.id.notEq(currentUser.id))
                        .and(User_Table.lastLogin.lessThan(aWeekAgo))
                        .queryList(databaseWrapper);

                for (User user : outdatedUsers) {
                    user.delete(databaseWrapper);
                }

            }
        });
    }

    /**
     * Stores the username under a fixed key in a separate preferences file; getSavedUsername reads
     * it back and clearUsername removes it. The two apply calls each commit the editor's pending
     * changes asynchronously.
     */
    public static void saveUsername (String username, Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                "SP_IXTATRA_APP_KEY", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.remove(username).apply();
        edit.putString("X-Username", username).apply();
    }

    /**
     * Returns null when nobody is logged in or the logged-in user has no token.
     */
    static String getAccessToken() {
        User loggedUser = getLoggedUser();
        return loggedUser != null && loggedUser.hasAccessToken() ? loggedUser.getAccessToken() : null;
    }

    /**
     * Returns null when no username has been saved or it has been cleared.
     */
    static String getSavedUsername(Context context) {
        return context
                .getSharedPreferences("SP_IXTATRA_APP_KEY", Context.MODE_PRIVATE)
                .getString("X-Username", null);
    }

    /**
     * With delete false, it first looks for the logged-in user's open follow-up cares (pending,
     * realized or executing) whose person, diagnostics, doctors, medicines or quiz answer still
     * carry a sync operation. If there are any, a dialog lists the people and the flow continues
     * only if the user picks the delete-and-continue option. With delete true, or when nothing is
     * found, it uploads pending items, deletes the local pending follow-up cares, downloads all
     * follow-up cares and finally syncs quizzes.
     */
    private static void syncFollowUpCares(final Activity activity,
                                          final CompletionCallback onDone,
                                          final ErrorCallback onFailed,
                                          boolean delete) {

        // The application context is used for the async steps; the activity itself is needed only
        // to build the dialog.
        final Context context = activity.getApplicationContext();

        if (!delete) {
            // A non-null syncOperation on any joined row marks a local change that has not been
            // sent. The left joins let a follow-up care match through any one of those tables, and
            // grouping by its id returns each follow-up care once even when several joined rows
            // match. A logged-in user is required at this point.
            final List<FollowUpCare> results = SQLite.select(FollowUpCare.STAR)
                    .from(FollowUpCare.class)
                    .innerJoin(Person.class).on(FollowUpCare_Table.person_id.withTable().eq(Person_Table.id.withTable()))
                    .leftOuterJoin(Diagnostic.class).on(Diagnostic_Table.personID.withTable().eq(Person_Table.id.withTable()))
                    .leftOuterJoin(Doctor.class).on(Doctor_Table.personID.withTable().eq(Person_Table.id.withTable()))
                    .leftOuterJoin(Medicine.class).on(Medicine_Table.personID.withTable().eq(Person_Table.id.withTable()))
                    .leftOuterJoin(QuizToAnswer.class).on(FollowUpCare_Table.quizToAnswer_id.eq(QuizToAnswer_Table.id.withTable()))
                    .where(FollowUpCare_Table.status.withTable()
                            .in(FollowUpCare.Status.PENDING,
                                    FollowUpCare.Status.REALIZED, FollowUpCare.Status.EXECUTING))
                    .and(FollowUpCare_Table.userID.eq(getLoggedUser().id))
                    .and(OperatorGroup
                            .clause(Person_Table.syncOperation.withTable().isNotNull())
                            .or(Diagnostic_Table.syncOperation.withTable().isNotNull())
                            .or(Doctor_Table.syncOperation.withTable().isNotNull())
                            .or(Medicine_Table.syncOperation.withTable().isNotNull())
                            .or(QuizToAnswer_Table.syncOperation.withTable().isNotNull()))
                    .groupBy(FollowUpCare_Table._id)
                    .queryList();

            if (!results.isEmpty()) {

                // Builds a newline-separated dash list; for example, two people produce a leading
                // newline followed by one dash line per name.
                String pendingPersons = "\n";
                for (FollowUpCare followUpCare : results) {
                    pendingPersons+= "- " + followUpCare.person.getName() + "\n";
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // The dialog cannot be cancelled, so the user must choose one of the two buttons
                // and one of the two paths always runs.
                builder.setCancelable(false);
                builder.setTitle(R.string.sync_pending_followupcares_title);
                builder.setMessage(context.getString(R.string.sync_pending_followupcares_message,
                        pendingPersons));
                builder.setPositiveButton(R.string.sync_pending_followupcares_delete_and_continue_option,
                        new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialogInterface, int i) {
                        // Calling again with delete true skips this check, so the dialog does not
                        // reappear.
                        syncFollowUpCares(activity, onDone, onFailed, true);
                    }
                });
                builder.setNegativeButton(R.string.sync_pending_followupcares_cancel_option,
                        new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialogInterface, int i) {
                        // The error callback receives null here, unlike every other failure path
                        // in this class, which passes a VolleyError.
                        onFailed.onError(null);
                    }
                });
                builder.create().show();
                return;
            }
        }

        // Uploads go first. onDone is reached only if every upload succeeded, so a failed upload
        // stops the flow before anything local is deleted.
        sendPendingFollowUpCares(activity, new ResultCallback<Void>() {
            @Override public void onResult(Void result) {

                // This check comes after the upload step because sendPendingFollowUpCares reports
                // success at once when nothing is pending, even while offline.
                if (!NetworkUtils.isConnected(context)) {
                    onFailed.onError(new NoConnectionError());
                    return;
                }

                // The transaction is synchronous, so the deletions finish before the download
                // below begins.
                FlowManager.getDatabase(AppDatabase.class).executeTransaction(new ITransaction() {
                    @Override public void execute(DatabaseWrapper databaseWrapper) {
                        List<FollowUpCare> followUpCares = SQLite.select()
                                .from(FollowUpCare.class)
                                .where(FollowUpCare_Table.userID.eq(getLoggedUser().id))
                                .and(FollowUpCare_Table.status.eq(FollowUpCare.Status.PENDING))
                                .queryList();

                        // The user's pending follow-up cares are removed together with their quiz
                        // history, matched by remote ID; the download that follows brings the
                        // server copies back.
                        for (FollowUpCare followUpCare : followUpCares) {

                            followUpCare.delete(databaseWrapper);

                            List<QuizHistory> history = SQLite.select()
                                    .from(QuizHistory.class)
                                    .where(QuizHistory_Table.followupcareId.eq(followUpCare.remoteID))
                                    .queryList();

                            for (QuizHistory quizHistory : history) {
                                quizHistory.delete(databaseWrapper);
                            }
                        }

                    }
                });

                // onComplete fires once every page of follow-up cares is stored and before quiz
                // sync starts. The same callback then becomes the quiz sync's result callback, so
                // its onResult(null) follows when the quizzes finish.
                fetchAllFollowUpCares(context, new ResultCallback<List<FollowUpCare>>() {

                    @Override public void onResult(List<FollowUpCare> result) {
                        onDone.onComplete();
                        syncQuizzes(context, onDone, onFailed);
                    }
                }, onFailed);

            }
        }, onFailed);
    }


    /**
     * Fetches pages of ten until an empty page arrives. For example, 23 items take pages 1 to 3
     * plus an empty page 4. onDone receives that final empty list, not the items collected along
     * the way. Any page error goes straight to onFailed and ends the loop.
     */
    private static void fetchAllFollowUpCares(final Context context,
                                              final ResultCallback<List<FollowUpCare>> onDone,
                                              final ErrorCallback onFailed) {
        fetchFollowUpCares(context, 1, 10, new ResultCallback<List<FollowUpCare>>() {

            int page = 1;

            @Override public void onResult(List<FollowUpCare> result) {
                if (!result.isEmpty()) {
                    fetchFollowUpCares(context, ++page, 10, this, onFailed);
                } else {
                    onDone.onResult(result);
                }
            }
        }, onFailed);
    }




    /**
     * Posts every follow-up care whose status is ready to send or error, one request each. All the
     * requests share one listener that counts answers down from the list size. onDone fires only
     * if no request failed; otherwise onFailed receives the last error, once every request has
     * answered.
     */
    private static void sendPendingFollowUpCares(final Context context,
                                                 final ResultCallback<Void> onDone,
                                                 final ErrorCallback onFailed) {

        final List<FollowUpCare> pendingFollowUpCares = SQLite.select()
                .from(FollowUpCare.class)
                .where(FollowUpCare_Table.status.eq(FollowUpCare.Status.READY_TO_SEND))
                .or(FollowUpCare_Table.status.eq(FollowUpCare.Status.ERROR))
                .queryList();

        // An empty list succeeds immediately, without any network call.
        if (pendingFollowUpCares.isEmpty()) {
            onDone.onResult(null);
            return;
        }

        ApiRequest.ResponseListener<FollowUpCare> requestListener =
                new ApiRequest.ResponseListener<FollowUpCare>() {
            private int remaining = pendingFollowUpCares.size();
            private VolleyError error;


            // For example, with 3 posts of which one fails, onFailed fires when the third answer
            // arrives, whatever order the answers come in.
            private void onItemDone() {
                remaining--;
                if (remaining == 0) {
                    if (error != null) {
                        onFailed.onError(error);
                    } else {
                        onDone.onResult(null);
                    }
                }
            }

            @Override public void onResponse(FollowUpCare response) {
                // A response whose status is ERROR keeps its local row, so the next run selects it
                // again. Any other response has its signature image file removed, if one exists,
                // and the returned follow-up care deleted.
                if (response.status != FollowUpCare.Status.ERROR) {
                    if (response.signatureImagePath != null) {
                        File signature = new File(response.signatureImagePath);

                        if (signature.exists()) {
                            //noinspection ResultOfMethodCallIgnored
                            signature.delete();
                        }
                    }
                    response.delete();
                }

                onItemDone();
            }

            @Override public void onError(VolleyError volleyError) {
                // A network failure deletes nothing. The follow-up care keeps its ready or error
                // status and is sent again on the next sync.
                error = volleyError;
                onItemDone();
            }
        };

        for (FollowUpCare c : pendingFollowUpCares) {
            getRequestQueue(context).add(new FollowUpCarePostRequest(context, c, requestListener));
        }
    }

    /**
     * Follows the same page-merge pattern as syncCompletions. Options are matched by code, and
     * only the description of an existing option is updated. The full page goes to onDone after
     * the transaction succeeds.
     */
    public static void syncDiagnosticOptions(final Context context,
                                             long lastSync,
                                             int page,
                                             int pageSize,
                                             final ResultCallback<List<DiagnosticOption>> onDone,
                                             final ErrorCallback onFailed) {
        getRequestQueue(context).add(
                new DiagnosticOptionsRequest(context, lastSync, page, pageSize, new ApiRequest.ResponseListener<List<DiagnosticOption>>() {
                    @Override public void onError(VolleyError error) {
                        if (onFailed != null) {
                            onFailed.onError(error);
                        }
                    }
                    @Override public void onResponse(final List<DiagnosticOption> result) {
                        FlowManager.getDatabase(AppDatabase.class)
                                .beginTransactionAsync(new ITransaction() {
                                    @Override public void execute(DatabaseWrapper databaseWrapper) {

                                        int createdCount = 0;
                                        int updatedCount = 0;
                                        int deletedCount = 0;

                                        for (DiagnosticOption option : result) {
                                            DiagnosticOption existingOption = SQLite.select()
                                                    .from(DiagnosticOption.class)
                                                    .where(DiagnosticOption_Table.code.eq(option.code))
                                                    .querySingle();

                                            // A DELETE for a code that is not stored changes
                                            // nothing and is not counted.
                                            if (option.operation != null && option.operation == SyncOperation.DELETE) {
                                                if (existingOption != null) {
                                                    existingOption.delete();
                                                    deletedCount++;
                                                }

                                            } else if (existingOption != null) {
                                                existingOption.description = option.description;
                                                existingOption.save();
                                                updatedCount++;

                                            } else {
                                                option.save();
                                                createdCount++;
                                            }
                                        }

                                        AppLogger.debug("NK-", String.format(Locale.getDefault(),
                                                "Diagnostic options sync: %d created, %d updated and %d deleted.",
                                                createdCount, updatedCount, deletedCount));
                                    }
                                })
                                .success(new Transaction.Success() {
                                    @Override public void onSuccess(Transaction transaction) {
                                        onDone.onResult(result);
                                    }
                                })
                                .execute();
                    }
                })
        );
    }
    /**
     * Follows the same page-merge pattern. Specialties are matched by specialtyID, and only the
     * name of an existing specialty is updated.
     */
    public static void syncSpecialtyOptions(final Context context,
                                            long lastSync,
                                            int page,
                                            int pageSize,
                                            final ResultCallback<List<DoctorSpecialtyOption>> onDone,
                                            final ErrorCallback onFailed) {
        getRequestQueue(context).add(
                new DoctorSpecialtiesRequest(context, lastSync, page, pageSize, new ApiRequest.ResponseListener<List<DoctorSpecialtyOption>>() {
                    @Override public void onError(VolleyError error) {
                        if (onFailed != null) {
                            onFailed.onError(error);
                        }
                    }
                    @Override public void onResponse(final List<DoctorSpecialtyOption> result) {
                        FlowManager.getDatabase(AppDatabase.class)
                                .beginTransactionAsync(new ITransaction() {
                                    @Override public void execute(DatabaseWrapper databaseWrapper) {

                                        int createdCount = 0;
                                        int updatedCount = 0;
                                        int deletedCount = 0;

                                        for (DoctorSpecialtyOption option : result) {
                                            DoctorSpecialtyOption existingOption = SQLite.select()
                                                    .from(DoctorSpecialtyOption.class)
                                                    .where(DoctorSpecialtyOption_Table.specialtyID.eq(option.specialtyID))
                                                    .querySingle();
                                            if (option.operation != null && option.operation == SyncOperation.DELETE) {
                                                if (existingOption != null) {
                                                    existingOption.delete();
                                                    deletedCount++;
                                                }

                                            } else if (existingOption != null) {
                                                existingOption.specialtyName = option.specialtyName;

                                                existingOption.save();
                                                updatedCount++;
                                            } else {
                                                option.save();
                                                createdCount++;
                                            }
                                        }

                                        AppLogger.debug("NK-", String.format(Locale.getDefault(),
                                                "Specialties options sync: %d created, %d updated and %d deleted.",
                                                createdCount, updatedCount, deletedCount));
                                    }
                                })
                                .success(new Transaction.Success() {
                                    @Override public void onSuccess(Transaction transaction) {
                                        onDone.onResult(result);
                                    }
                                })
                                .execute();
                    }
                })
        );
    }

    /**
     * Follows the same page-merge pattern. Medicines are matched by remoteID, and only the name of
     * an existing medicine is updated.
     */
    public static void syncMedicineOptions(final Context context,
                                            long lastSync,
                                            int page,
                                            int pageSize,
                                            final ResultCallback<List<MedicineOption>> onDone,
                                            final ErrorCallback onFailed) {
        getRequestQueue(context).add(
                new MedicinesRequest(context, lastSync, page, pageSize, new ApiRequest.ResponseListener<List<MedicineOption>>() {
                    @Override public void onError(VolleyError error) {
                        if (onFailed != null) {
                            onFailed.onError(error);
                        }
                    }
                    @Override public void onResponse(final List<MedicineOption> result) {
                        FlowManager.getDatabase(AppDatabase.class)
                                .beginTransactionAsync(new ITransaction() {
                                    @Override public void execute(DatabaseWrapper databaseWrapper) {

                                        int createdCount = 0;
                                        int updatedCount = 0;
                                        int deletedCount = 0;

                                        for (MedicineOption option : result) {

                                            MedicineOption existingOption = SQLite.select()
                                                    .from(MedicineOption.class)
                                                    .where(MedicineOption_Table.remoteID.eq(option.remoteID))
                                                    .querySingle();

                                            if (option.operation != null && option.operation == SyncOperation.DELETE) {
                                                if (existingOption != null) {
                                                    existingOption.delete();
                                                    deletedCount++;
                                                }
                                            }
                                            else if (existingOption != null) {
                                                existingOption.name = option.name;

                                                existingOption.save();

                                                updatedCount++;
                                            } else {
                                                option.save();
                                                createdCount++;
                                            }
                                        }

                                        AppLogger.debug("NK-", String.format(Locale.getDefault(),
                                                "Medicine options sync: %d created, %d updated and %d deleted.",
                                                createdCount, updatedCount, deletedCount));
                                    }
                                })
                                .success(new Transaction.Success() {
                                    @Override public void onSuccess(Transaction transaction) {
                                        onDone.onResult(result);
                                    }
                                })
                                .execute();
                    }
                }));
    }

    /**
     * Runs QuizSyncTask as a synchronous transaction. The task only queues network requests, so
     * this method returns before any quiz is saved; the callbacks report the end.
     */
    private static void syncQuizzes(Context context,
                                    ResultCallback<Void> onDone,
                                    ErrorCallback onFailed) {

        DatabaseDefinition db = FlowManager.getDatabase(AppDatabase.class);
        db.executeTransaction(new QuizSyncTask(onDone, db, onFailed, context));
    }

    /**
     * Fetches one page of follow-up cares and, in one async transaction, replaces each one by
     * remote ID, saving its quiz answer and history sections with it. It then preloads images
     * before passing the page to onDone. For each item it also queues an insurance complexity
     * request and a quiz history request when nothing is stored locally for them. Their results
     * are saved on their own and their failures ignored, so onDone does not wait for them.
     */
    private static void fetchFollowUpCares(final Context context,
                                           int page,
                                           int pageSize,
                                           final ResultCallback<List<FollowUpCare>> onDone,
                                           final ErrorCallback onFailed) {

        getRequestQueue(context).add(new FollowUpCaresRequest(context, page, pageSize, new ApiRequest.ResponseListener<List<FollowUpCare>>() {
            @Override public void onError(VolleyError error) {
                onFailed.onError(error);
            }
            @Override public void onResponse(final List<FollowUpCare> result) {

                FlowManager.getDatabase(AppDatabase.class).beginTransactionAsync(new ITransaction() {
                    @Override public void execute(final DatabaseWrapper databaseWrapper) {

                        // result.size() is the page length the caller's loop checks; 0 here marks
                        // the last page.
                        AppLogger.debug("NK-", "FollowUpCares received - "+result.size()+ " FollowUpCares.");
                        for (FollowUpCare followUpCare : result) {

                            InsuranceComplexity existingInsuranceComplexity = SQLite.select()
                                    .from(InsuranceComplexity.class)
                                    .where(InsuranceComplexity_Table.insuranceID.eq(followUpCare.getInsuranceID()))
                                    .querySingle();

                            // A complexity request is queued only when none is stored for this
                            // insurance ID.
                            if (existingInsuranceComplexity == null){
                                getRequestQueue(context).add(new InsuranceComplexityRequest(context, followUpCare.getInsuranceID().intValue(), new ApiRequest.ResponseListener<InsuranceComplexity>() {
                                    @Override public void onError(VolleyError error) {}
                                    @Override public void onResponse(InsuranceComplexity response) {
                                        response.save(databaseWrapper);
                                    }
                                }));
                            }

                            List<QuizHistory> quizHistory = SQLite.select()
                                    .from(QuizHistory.class)
                                    .where(QuizHistory_Table.followupcareId.eq(followUpCare.remoteID))
                                    .queryList();

                            // History is requested only when none is stored for this follow-up
                            // care's remote ID.
                            if (quizHistory.isEmpty()){
                                getRequestQueue(context).add(new QuizHistoryRequest(context, followUpCare.remoteID, new ApiRequest.ResponseListener<List<QuizHistory>>() {
                                    @Override public void onError(VolleyError error) {
                                        // Doesn't matter if it fails.
                                        // If it is successful, the results will be saved
                                    }
                                    @Override public void onResponse(List<QuizHistory> response) {
                                        for (QuizHistory quizHistory : response){
                                            quizHistory.save();
                                            // Each reply is saved after its parent history, which
                                            // lets it copy the parent's id into quizHistoryId.
                                            for (HistoryReply reply : quizHistory.historyReplys){
                                                reply.quizHistoryId = quizHistory.getId();
                                                reply.save();
                                            }
                                        }
                                    }
                                }));
                            }

                            FollowUpCare existingFollowUp = SQLite.select()
                                    .from(FollowUpCare.class)
                                    .where(FollowUpCare_Table.remoteID.eq(followUpCare.remoteID))
                                    .querySingle();

                            if (existingFollowUp != null) {

                                // A local copy that is realized or errored is kept, and the server
                                // copy is skipped. Any other existing copy is deleted and replaced
                                // by the server copy.
                                if (existingFollowUp.status.equals(FollowUpCare.Status.REALIZED) || existingFollowUp.status.equals(FollowUpCare.Status.ERROR)){
                                    continue;
                                }

                                existingFollowUp.delete(databaseWrapper);
                            }
                            // This tags the row with the current user, so per-user queries such as
                            // the pending cleanup and the unsent-changes check can find it.
                            followUpCare.userID = getLoggedUser().id;
                            // Child rows are saved before the follow-up care itself, and each
                            // history section gets its back-reference before being saved.
                            if (followUpCare.quizToAnswer != null) {
                                followUpCare.quizToAnswer.save(databaseWrapper);
                            }
                            if (followUpCare.getHistorySections() != null) {
                                for (HistorySection section : followUpCare.getHistorySections()) {
                                    section.followUpCare = followUpCare;
                                    section.save(databaseWrapper);
                                }
                            }
                            followUpCare.save(databaseWrapper);
                        }
                        AppLogger.debug("NK-", "FollowUpCares saved - "+result.size()+ " FollowUpCares.");
                    }
                }).success(new Transaction.Success() {
                    @Override public void onSuccess(Transaction transaction) {
                        // Images are preloaded after the transaction. onDone waits for them, and
                        // any image failure sends onFailed instead of onDone.
                        cacheImages(context, result, new ResultCallback<Void>() {
                            @Override public void onResult(Void result1) {
                                AppLogger.debug("NK-", "Images caches - "+result.size()+ " FollowUpCares.");
                                onDone.onResult(result);
                            }
                        }, onFailed);
                    }
                }).execute();
            }
        }));
    }


    /**
     * Preloads each follow-up care's circle-cropped profile photo and insurance logo into Glide's
     * cache, then calls onDone once all have finished, or onFailed if any load failed. An empty
     * list calls onDone at once. Both callbacks may be null.
     */
    private static void cacheImages(final Context context,
                                    final List<FollowUpCare> followUpCares,
                                    final ResultCallback<Void> onDone,
                                    final ErrorCallback onFailed) {

        if (followUpCares.isEmpty()) {
            if (onDone != null) {
                onDone.onResult(null);
            }
            return;
        }

        // Two images per follow-up care: the person's photo and the insurance logo
        int count = followUpCares.size() * 2;
        // For example, 3 follow-up cares expect 6 finishes; an item without a photo counts one of
        // them immediately.
        ImageLoadListener listener = new ImageLoadListener(count, onDone, onFailed);

        for (FollowUpCare followUpCare : followUpCares) {
            if (followUpCare.person.hasProfilePhoto()) {
                // The ETag signature makes Glide treat a changed photo as a new cache entry, while
                // an unchanged one keeps being served from the disk cache. The size, 132 dp
                // square, is converted to pixels for this screen.
                Glide.with(context)
                        .load(buildPersonUrl(followUpCare.remoteID))
                        .signature(new StringSignature(followUpCare.person.getProfilePhotoETag()))
                        .bitmapTransform(new CropCircleTransformation(context))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .listener(listener)
                        .preload(dpToPx(context, 132), dpToPx(context, 132));

            } else {
                // This counts the missing photo as finished straight away, so the expected total
                // can still reach zero.
                listener.onImageFinished();
            }

            // The logo is preloaded at 100 by 50 dp and keyed by its own ETag signature.
            if (followUpCare.hasInsuranceLogo()){
                Glide.with(context)
                        .load(followUpCare.getInsuranceLogoURL())
                        .signature(new StringSignature(followUpCare.getInsuranceLogoETag()))
                        .listener(listener)
                        .preload(dpToPx(context,100), dpToPx(context, 50));
            }
            else {
                // A missing logo likewise counts as finished at once.
                listener.onImageFinished();
            }
        }
    }

    static void clearUsername(Context context) {
        context.getSharedPreferences("SP_IXTATRA_APP_KEY", Context.MODE_PRIVATE)
                .edit()
                .remove("X-Username")
                .apply();
    }

    /**
     * Lazily creates one queue for the whole app from the application context. Keeping it in a
     * static field therefore holds no reference to an activity.
     */
    static RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    /**
     * This field is the single queue shared by every request this class issues.
     */
    private static RequestQueue requestQueue;

    /**
     * CompletionCallback carries two signals: onComplete means follow-up cares are stored, and the
     * inherited onResult means quiz sync has finished.
     */
    public interface CompletionCallback extends ResultCallback<Void>{
        void onComplete();
    }
    public interface ResultCallback<T> {
        void onResult(T result);
    }

    public interface ErrorCallback {
        void onError(VolleyError error);
    }

    /**
     * Counts Glide completions down from the expected total. Failures are remembered, with a later
     * one replacing an earlier one. When the count reaches zero, it calls onFailed with the error
     * wrapped in a VolleyError, or onDone if nothing failed; either callback is skipped when null.
     */
    private static class ImageLoadListener implements RequestListener<String, GlideDrawable> {

        private int pendingCount;
        private ResultCallback<Void> onDone;
        private ErrorCallback onFailed;
        private Exception loadError;

        ImageLoadListener(int count, ResultCallback<Void> onDone, ErrorCallback onFailed) {
            this.pendingCount = count;
            this.onDone = onDone;
            this.onFailed = onFailed;
        }

        void onImageFinished () {
            pendingCount--;

            if (pendingCount == 0) {
                if (loadError != null) {
                    if (onFailed != null) {
                        onFailed.onError(new VolleyError(loadError));
                    }
                } else if (onDone != null){
                    onDone.onResult(null);
                }
            }
        }

        @Override
        public boolean onResourceReady(GlideDrawable resource, String model,
                         Target<GlideDrawable> target,
                         boolean isFromMemoryCache, boolean isFirstResource) {
            onImageFinished();
            // Returning true tells Glide the event has been handled, so Glide does not pass the
            // resource on to the target.
            return true;
        }

        @Override
        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
            // Only the most recent exception is kept, and it is reported once the last image has
            // finished.
            loadError = e;
            onImageFinished();
            return true;
        }
    }
}
