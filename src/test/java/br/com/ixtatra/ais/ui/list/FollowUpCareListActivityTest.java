/*
 * Robolectric tests that drive the follow-up care list screen end to end: login, the status
 * sections, search, sorting, selection mode, the finish dialog, opening details, logout and sync
 * against the in-process ApiServer. The private helpers wrap the steps most tests repeat: reading
 * row texts, picking a row view, changing statuses in the database and finishing a follow-up
 * through its dialog. Tests share the local database, read through care(remoteID), and the
 * ApiServer, and list updates are asynchronous, so they poll with await rather than assert right
 * after an action. Each row reads as texts joined by "|", whose first text is a section title or a
 * person's name.
 */
package br.com.ixtatra.ais.ui.list;

import static br.com.ixtatra.ais.ui.Screens.await;
import static br.com.ixtatra.ais.ui.Screens.care;
import static br.com.ixtatra.ais.ui.Screens.idle;
import static br.com.ixtatra.ais.ui.Screens.launch;
import static br.com.ixtatra.ais.ui.Screens.login;
import static br.com.ixtatra.ais.ui.Screens.next;
import static br.com.ixtatra.ais.ui.Screens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import br.com.ixtatra.ais.R;
import br.com.ixtatra.ais.common.view.EditableTextView;
import br.com.ixtatra.ais.model.FollowUpCare;
import br.com.ixtatra.ais.model.FollowUpCareCompletion;
import br.com.ixtatra.ais.server.SyncManager;
import br.com.ixtatra.ais.ui.LoginActivity;
import br.com.ixtatra.ais.ui.Screens;
import br.com.ixtatra.ais.ui.details.FollowUpCareActivity;

import com.google.gson.JsonObject;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import apiserver.ApiServer;

/**
 * Every test starts from the helpers' fixture of six pending follow-ups, and row indexes below
 * count section headers as rows.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowUpCareListActivityTest {

    /** The first text of each row: section titles and names. */
    private static List<String> names(Activity list) {
        List<String> names = new ArrayList<>();
        for (String row : rows(list)) {
            // The pipe is escaped because split takes a regex; a header row such as "Pendentes"
            // has no pipe and comes back whole.
            names.add(row.split("\\|")[0]);
        }
        return names;
    }

    private static View row(Activity list, int index) {
        // Child indexes include the headers, so index 0 is the first section title and index 1 the
        // first follow-up under it.
        return ((ViewGroup) list.findViewById(R.id.follow_up_care_list)).getChildAt(index);
    }

    /** Sets the status of follow-ups as other screens do, and tells the list. */
    private static void setStatus(Activity list, FollowUpCare.Status status, String message, long... remoteIDs) throws Exception {
        // Each follow-up is loaded by remote ID, changed and saved before the broadcast, so the
        // list reloads only once, after every save.
        for (long remoteID : remoteIDs) {
            FollowUpCare care = care(remoteID);
            care.status = status;
            care.errorStatusMessage = message;
            care.save();
        }
        // The list learns of the change only through this broadcast; callers still await the new
        // order because it arrives asynchronously.
        LocalBroadcastManager.getInstance(list).sendBroadcast(new Intent(FollowUpCare.FOLLOW_UP_CARE_CHANGED_BROADCAST));
    }

    /** Long press on the row, then OK on the finish dialog with the completion at that spinner position. */
    private static void finish(Activity list, int index, int completion, String comment) {
        row(list, index).performLongClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((Spinner) dialog.findViewById(R.id.finish_spinner)).setSelection(completion);
        // Lets the spinner's selection listener run before the comment is typed, since a choice
        // can change the dialog, as the reschedule field in the date test shows.
        idle();
        ((TextView) dialog.findViewById(R.id.finish_comment)).setText(comment);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Flushes the save and reload the OK button starts.
        idle();
    }

    @Test
    public void wrongPasswordKeepsTheLoginScreenWithItsMessage() throws Exception {
        Activity login = launch();
        // A refused login leaves no next screen, so the helper yields null and the login screen
        // stays open.
        assertNull(login(login, "maria.lima", "errada"));
        assertFalse(login.isFinishing());
        assertEquals(login.getString(R.string.login_error), ((TextView) login.findViewById(R.id.login_error_text)).getText().toString());
    }

    @Test
    public void loginOpensTheListWhoseSectionsHoldTheRows() throws Exception {
        Activity login = launch();
        FollowUpCareListActivity list = (FollowUpCareListActivity) login(login, "maria.lima", "cuidado123");
        assertTrue(login.isFinishing());
        // Seven rows: the "Pendentes" header plus the six pending follow-ups.
        await(() -> rows(list).size() == 7);
        // The fixture schedules this follow-up at noon UTC yesterday; the row shows it in the
        // device zone with a 12-hour "hh", so at UTC-3 it reads 09:00.
        String schedule = ZonedDateTime.of(LocalDate.now(ZoneOffset.UTC).minusDays(1).atTime(12, 0), ZoneOffset.UTC)
                .withZoneSameInstant(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("dd/MM/yyyy hh:mm"));
        assertEquals("Pedro Henrique Gomes|4 anos •|1|" + schedule, rows(list).get(1));

        // Moves three follow-ups into three other statuses, so each non-pending section gets
        // exactly one row.
        setStatus(list, FollowUpCare.Status.REALIZED, null, 103);
        setStatus(list, FollowUpCare.Status.READY_TO_SEND, null, 104);
        setStatus(list, FollowUpCare.Status.ERROR, "Conclusão desconhecida", 105);
        // Sections appear in this fixed order, each followed by its own rows, with empty sections
        // left out.
        List<String> sections = Arrays.asList("Pendentes", "Pedro Henrique Gomes", "Ana Beatriz da Conceição",
                "José Carlos Ribeiro", "Realizados", "Helena Matos Barbosa", "Prontos para envio", "Raimundo Nonato Alves",
                "Com erro", "Lúcia Ferreira Souza");
        await(() -> names(list).equals(sections));
        // An error row carries the error message as one more field after the schedule.
        assertTrue(rows(list).get(9), rows(list).get(9).matches("Lúcia Ferreira Souza\\|30 anos •\\|3\\|.*\\|Conclusão desconhecida"));
    }

    @Test
    public void searchNarrowsTheRowsToMatchingNamesAndClearingRestoresThem() throws Exception {
        FollowUpCareListActivity list = Screens.list();
        TextView search = list.findViewById(R.id.search_text);
        // Upper case, no accents and a skipped middle name still match, so the filter ignores
        // case, accents and word gaps.
        search.setText("ANA CONCEICAO");
        await(() -> rows(list).size() == 2);
        assertEquals(Arrays.asList("Pendentes", "Ana Beatriz da Conceição"), names(list));
        search.setText("jose");
        await(() -> names(list).contains("José Carlos Ribeiro"));
        assertEquals(2, rows(list).size());
        // A reload must keep the current filter; waiting for layout to settle makes sure the count
        // is read after the reload redraws.
        list.reloadFollowUpCares();
        idle();
        await(() -> !list.findViewById(R.id.follow_up_care_list).isLayoutRequested());
        assertEquals(2, rows(list).size());
        search.setText("");
        // Clearing the text brings back all seven rows.
        await(() -> rows(list).size() == 7);
    }

    @Test
    public void byNamePutsTheRowsInNameOrder() throws Exception {
        FollowUpCareListActivity list = Screens.list();
        list.findViewById(R.id.sort_by_name_button).performClick();
        // The re-sort is asynchronous, so the test waits for the first name to change before
        // comparing the whole order.
        await(() -> names(list).get(1).startsWith("Ana"));
        assertEquals(Arrays.asList("Pendentes", "Ana Beatriz da Conceição", "Helena Matos Barbosa", "José Carlos Ribeiro",
                "Lúcia Ferreira Souza", "Pedro Henrique Gomes", "Raimundo Nonato Alves"), names(list));
    }

    @Test
    public void selectionModeShowsCheckBoxesOnPendingRowsAndATapChecksOne() throws Exception {
        FollowUpCareListActivity list = Screens.list();
        setStatus(list, FollowUpCare.Status.READY_TO_SEND, null, 104);
        // Index 7: header at 0, five pending rows at 1 to 5, "Prontos para envio" at 6, the moved
        // row at 7.
        await(() -> names(list).indexOf("Raimundo Nonato Alves") == 7);
        list.findViewById(R.id.selection_mode_check).performClick();
        await(() -> row(list, 1).findViewById(R.id.row_follow_up_care_select_checkbox).isShown());
        // Only pending rows offer a check box; the ready-to-send row hides it.
        assertFalse(row(list, 7).findViewById(R.id.row_follow_up_care_select_checkbox).isShown());

        row(list, 1).performClick();
        assertTrue(((CheckBox) row(list, 1).findViewById(R.id.row_follow_up_care_select_checkbox)).isChecked());
        // In selection mode a tap checks the row instead of opening details.
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void finishDialogRefusesAnEmptyOrImpossibleRescheduleDateAndSavesAValidOne() throws Exception {
        FollowUpCareListActivity list = Screens.list();
        // The same dialog flow runs three times: an empty date, an impossible 31 February, then a
        // valid date.
        for (String date : new String[]{"", "31/02/2030", "15/01/2030"}) {
            row(list, 3).performLongClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            ((Spinner) dialog.findViewById(R.id.finish_spinner)).setSelection(1);
            idle();
            EditableTextView reschedule = dialog.findViewById(R.id.reschedule_date);
            assertTrue(reschedule.isShown());
            reschedule.setText(date);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            // For the two bad dates a toast names the problem and the follow-up stays pending.
            if (!date.startsWith("15")) {
                assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains(date.isEmpty() ? "obrigatória" : "inválida"));
                assertEquals(FollowUpCare.Status.PENDING, care(101).status);
            }
        }
        // The date typed as dd/MM/yyyy is stored as ISO yyyy-MM-dd, and spinner position 1 saved
        // completion 2.
        assertEquals("2030-01-15", care(101).rescheduleDate);
        assertEquals(2, care(101).completion);
        // Once saved, the follow-up moves to the ready-to-send section, whose header sits at index
        // 6.
        await(() -> names(list).indexOf("Ana Beatriz da Conceição") == 7);
        assertEquals("Prontos para envio", names(list).get(6));

        // With no completion synced to pick, saving keeps the follow-up's own
        for (FollowUpCareCompletion completion : SQLite.select().from(FollowUpCareCompletion.class).queryList()) {
            completion.delete();
        }
        // OK is pressed without touching the spinner, so the follow-up's stored completion 1 must
        // survive.
        row(list, 2).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(FollowUpCare.Status.READY_TO_SEND, care(103).status);
        assertEquals(1, care(103).completion);
    }

    @Test
    public void tapOnARowOpensItsDetails() throws Exception {
        FollowUpCareListActivity list = Screens.list();
        row(list, 1).performClick();
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(FollowUpCareActivity.class.getName(), details.getComponent().getClassName());
        // The extra carries the local database ID, not the remote one; the -1 default makes a
        // missing extra fail.
        assertEquals(care(106).getID().longValue(), details.getLongExtra("FollowUpCare_id", -1));
    }

    @Test
    public void logoutFromTheToolbarMenuReturnsToLoginAndClosesTheList() throws Exception {
        FollowUpCareListActivity list = Screens.list();
        assertEquals("Maria Aparecida Lima", ((TextView) list.findViewById(R.id.user_options_menu_name)).getText().toString());
        list.findViewById(R.id.user_options_menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup item click goes straight to the listener through its shadow.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.user_options_menu_logout));
        Activity login = next(list);
        await(list::isFinishing);
        assertTrue(login instanceof LoginActivity);
        assertTrue(login.findViewById(R.id.login_button).isShown());
        // Logging out clears the logged user as well as switching screens.
        assertNull(SyncManager.getLoggedUser());
    }

    @Test
    public void syncWithALocallyChangedPendingFollowUpAsksBeforeDeletingIt() throws Exception {
        FollowUpCareListActivity list = Screens.list();
        FollowUpCare changed = care(101);
        // A locally edited contact on a pending follow-up is what makes sync ask before replacing
        // it.
        changed.person.setContactDataIfNeeded("", "", "(11) 90000-0000", "");
        changed.person.save();
        View sync = list.findViewById(R.id.sync_button);
        // The toast count is the baseline to prove that cancelling shows no toast.
        int toasts = ShadowToast.shownToastCount();
        // Cancel first, then confirm, each with its own sync press and dialog.
        for (int button : new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            sync.performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(shadowOf(dialog).getMessage().toString().contains("- Ana Beatriz da Conceição\n"));
            // While the dialog is open nothing has been overwritten yet.
            assertEquals("(11) 90000-0000", care(101).person.getCellphone());
            dialog.getButton(button).performClick();
            await(sync::isEnabled);
            if (button == DialogInterface.BUTTON_NEGATIVE) {
                assertEquals(toasts, ShadowToast.shownToastCount());
            }
        }
        // After confirming, the server copy replaces the local edit; the null check covers the
        // follow-up being briefly gone.
        await(() -> care(101) != null && !"(11) 90000-0000".equals(care(101).person.getCellphone()));
    }

    @Test
    public void syncSendsContactsEditedOnTheSummaryAndKeepsARefusedFollowUpUnderErrorsWithTheServersText() throws Exception {
        FollowUpCareListActivity list = Screens.list();
        row(list, 4).performClick();
        // The details screen is built from the intent the list started and taken through create,
        // start and resume.
        ActivityController<FollowUpCareActivity> details = Robolectric.buildActivity(FollowUpCareActivity.class,
                shadowOf(list).getNextStartedActivity()).setup();
        // The summary form is the first page of the details pager.
        View summary = ((ViewGroup) details.get().findViewById(R.id.details_viewpager)).getChildAt(0);
        ((TextView) summary.findViewById(R.id.summary_form_contact_cellphone).findViewById(R.id.editable_edit_text)).setText("21911112222");
        ((TextView) summary.findViewById(R.id.summary_form_contact_email).findViewById(R.id.editable_edit_text)).setText("jose@example.com");
        // Closing details runs its lifecycle to the end, then the list restarts as it would on
        // return.
        details.pause().stop().destroy();
        new Instrumentation().callActivityOnRestart(list);
        idle();
        // Completion position 0 with no comment makes this follow-up ready to send.
        finish(list, 4, 0, "");
        await(() -> names(list).indexOf("José Carlos Ribeiro") == 7);

        // The server dropped the completion Ana is finished with, so it refuses her with a text
        ApiServer.change("completions", "{\"id\": 3, \"_operation\": \"DELETE\"}");
        finish(list, 3, 2, "Ninguém atendeu");
        View sync = list.findViewById(R.id.sync_button);
        int toasts = ShadowToast.shownToastCount();
        sync.performClick();
        // Waits until sync has ended and the ready section has emptied.
        await(() -> sync.isEnabled() && !names(list).contains("Prontos para envio"));

        // A refused follow-up shows no toast; it is reported only in its row.
        assertEquals(toasts, ShadowToast.shownToastCount());
        JsonObject person = ApiServer.received(102).getAsJsonObject("person");
        // The cellphone typed as digits is sent formatted as (21) 91111-2222.
        assertEquals("(21) 91111-2222", person.get("cellphone").getAsString());
        assertEquals("jose@example.com", person.get("email").getAsString());
        assertEquals(Arrays.asList("Pendentes", "Pedro Henrique Gomes", "Helena Matos Barbosa", "Lúcia Ferreira Souza",
                "Raimundo Nonato Alves", "Com erro", "Ana Beatriz da Conceição"), names(list));
        // The server's text ends with the refused completion ID, 3.
        assertTrue(rows(list).get(6), rows(list).get(6).endsWith("|Conclusão desconhecida: 3"));
        assertEquals(3, care(101).completion);
        assertEquals("Ninguém atendeu", care(101).comment);
    }

    @Test
    public void failedSyncShowsTheFollowUpItsHttpErrorMarked() throws Exception {
        FollowUpCareListActivity list = Screens.list();
        finish(list, 3, 0, "");
        FollowUpCare unknown = care(101);
        // A remote ID the server does not know makes the upload fail with an HTTP error.
        unknown.remoteID = 999L;
        unknown.save();
        View sync = list.findViewById(R.id.sync_button);
        sync.performClick();
        await(sync::isEnabled);
        assertEquals(list.getString(R.string.sync_error), ShadowToast.getTextOfLatestToast());
        await(() -> names(list).contains("Com erro"));
        // The row's message starts with the HTTP status in parentheses and keeps the trailing
        // space of the sync error text.
        assertTrue(rows(list).get(7), rows(list).get(7).endsWith("|(404) Ocorreu um problema na sincronização. "));
    }
}
