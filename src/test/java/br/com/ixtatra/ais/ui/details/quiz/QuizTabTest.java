/*
 * Walks the quiz tab of the details screen through its states on follow-ups synced at login. It
 * covers the resumed view that lists chapters and questions, the guided quiz with validation on
 * Next, the comment page with a signature drawn on another screen, finishing and then editing a
 * chapter, moving the follow-up to ready to send, and calling a doctor by video. The details
 * activity opened last is kept in a field. Helpers read only the views visible on the selected
 * tab's page, so field indexes and button positions count visible views alone. Results are checked
 * both on screen and in the stored FollowUpCare fetched through Screens.care.
 */
package br.com.ixtatra.ais.ui.details.quiz;

import static br.com.ixtatra.ais.ui.Screens.care;
import static br.com.ixtatra.ais.ui.Screens.idle;
import static br.com.ixtatra.ais.ui.Screens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import br.com.ixtatra.ais.R;
import br.com.ixtatra.ais.model.CallHistory;
import br.com.ixtatra.ais.model.FollowUpCare;
import br.com.ixtatra.ais.model.FollowUpCareCompletion;
import br.com.ixtatra.ais.ui.Screens;
import br.com.ixtatra.ais.ui.details.FollowUpCareActivity;
import br.com.ixtatra.ais.ui.details.SignatureActivity;
import br.com.ixtatra.ais.ui.list.FollowUpCareListActivity;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/** The quiz tab (tab 1) of the details screen, on maria.lima's follow-ups synced from the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class QuizTabTest {

    /**
     * The follow-up list from the login in logInAndSync; a later login replaces it, and its
     * getString supplies the app's texts for comparisons.
     */
    private FollowUpCareListActivity list;
    /**
     * The details screen that openQuiz opened last; page and the other helpers read from it.
     */
    private FollowUpCareActivity details;

    @Before
    public void logInAndSync() throws Exception {
        list = Screens.list();
    }

    /** Starts the details screen on the follow-up and selects the quiz tab; answers its texts. */
    private String openQuiz(long remoteID) {
        // Each call builds a new details activity and replaces the one held in details.
        details = Screens.open(remoteID).get();
        ((ViewGroup) details.findViewById(R.id.details_tab_layout)).getChildAt(1).performClick();
        idle();
        return texts();
    }

    /** The quiz tab's page. */
    private View page() {
        ViewGroup pager = details.findViewById(R.id.details_viewpager);
        // Only the selected tab's page is visible, so the first visible child is the quiz page.
        for (int i = 0; ; i++) {
            if (pager.getChildAt(i).getVisibility() == View.VISIBLE) {
                return pager.getChildAt(i);
            }
        }
    }

    private String texts() {
        return Screens.texts(page());
    }

    private <T extends View> List<T> views(Class<T> type) {
        List<T> out = new ArrayList<>();
        collect(page(), type, out);
        return out;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> out) {
        // A hidden view hides its whole subtree, so skipping it keeps out the pages and rows the
        // user cannot see.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        // Children are visited in order, so the list follows screen order and indexes count
        // visible views from the top down.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), type, out);
        }
    }

    private <T extends TextView> T view(Class<T> type, String text) {
        for (T view : views(type)) {
            if (view.getText().toString().equals(text)) {
                return view;
            }
        }
        // Matching is on the exact text; on failure the message lists the page's texts.
        throw new AssertionError(text + " not in " + texts());
    }

    private void click(int id) {
        page().findViewById(id).performClick();
        idle();
    }

    private String pageNumber() {
        return ((TextView) page().findViewById(R.id.guided_page_number)).getText().toString();
    }

    /** Taps Next; answers the message of the dialog it opened, or null. */
    private String next() {
        // Clearing the recorded dialogs first keeps a dialog left from an earlier step from being
        // taken for one that this tap opened.
        ShadowAlertDialog.reset();
        click(R.id.quiz_guided_button_next);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // null means Next moved on without complaint.
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    /** Puts the text in the page's field at once, as a paste does. */
    private void paste(int field, String text) {
        // The field index counts only the EditTexts visible on the current page.
        views(EditText.class).get(field).setText(text);
        idle();
    }

    /** Types the text into the page's field key by key. */
    private void type(int field, String keys) {
        for (char key : keys.toCharArray()) {
            // Appending one character at a time lets the field's input mask act on each key, so
            // eight typed digits come out as a masked date, as the page-1 check in the
            // answer-history test shows.
            views(EditText.class).get(field).append(String.valueOf(key));
        }
        idle();
    }

    /** Starts the quiz and answers its required questions up to the comment page. */
    private void answerToCommentPage() {
        click(R.id.quiz_resumed_button);
        // On chapter 1, field 0 is the systolic pressure and field 2 the date of the last visit;
        // on chapter 2, field 0 is the count of emergency visits.
        paste(0, "120");
        type(2, "10032024");
        view(RadioButton.class, "Não").performClick();
        assertNull(next());
        paste(0, "2");
        assertNull(next());
        // Neither Next opened a dialog, so the required answers passed and the quiz reached its
        // last page, the comment page.
        assertEquals("3 / 3", pageNumber());
    }

    @Test
    public void followUpWithoutQuizOrWithAQuizNotDownloadedShowsWhy() throws Exception {
        // Follow-up 104 has no quiz, and a second user's follow-up 201 has one that was not
        // downloaded; each shows its own message.
        assertTrue(openQuiz(104).contains(list.getString(R.string.quiz_not_registered_for_follow_up_care)));
        list = Screens.list("joao.santos", "visita456");
        assertTrue(openQuiz(201).contains(list.getString(R.string.quiz_not_found_error_downloading)));
    }

    @Test
    public void pendingFollowUpShowsTheResumedQuizAndStartOpensTheGuidedQuizOnChapterOne() {
        String resumed = openQuiz(102);
        // The resumed view lists each chapter with its questions, the required ones marked with *.
        assertTrue(resumed, resumed.contains("|Condições gerais|Editar|Sinais vitais|* Pressão sistólica (mmHg)|Queixa principal|"
                + "* Data da última consulta|Hábitos|* Fuma?|Medicação e cuidados|Editar|Adesão ao tratamento|"));
        assertTrue(resumed, resumed.endsWith("|* Idas ao pronto-socorro no último mês|" + list.getString(R.string.no_signatures)
                + "|" + list.getString(R.string.quiz_start)));

        // Starting moves the follow-up to EXECUTING and opens the guided quiz on its first page.
        click(R.id.quiz_resumed_button);

        assertEquals(FollowUpCare.Status.EXECUTING, care(102).status);
        assertEquals("1 / 3", pageNumber());
        assertTrue(texts(), texts().contains("|Condições gerais|Sinais vitais|"));
    }

    @Test
    public void guidedQuizSavesAnswersChecksTheChapterLeftOnNextAndShowsAnswerHistory() throws Exception {
        openQuiz(102);
        click(R.id.quiz_resumed_button);
        // The first page has no Previous: the button is invisible but keeps its space.
        assertEquals(View.INVISIBLE, page().findViewById(R.id.quiz_guided_button_previous).getVisibility());

        // Required questions left empty are listed and keep the user on the chapter
        String message = next();
        // The message names each empty required question in upper case.
        assertTrue(message, message.contains("* PRESSÃO SISTÓLICA (MMHG)") && message.contains("* FUMA?"));
        assertEquals("1 / 3", pageNumber());

        // An INTEGER out of bounds still blocks; a DATE typed through its mask and a chosen answer pass
        paste(0, "300");
        paste(1, "Tontura");
        type(2, "10032024");
        view(RadioButton.class, "Não").performClick();
        message = next();
        // Only the out-of-range pressure is still listed.
        assertTrue(message, message.contains("PRESSÃO") && !message.contains("DATA") && !message.contains("FUMA"));
        paste(0, "120");

        // Next checks only the chapter it leaves: chapter 2's required question is still empty
        assertNull(next());
        assertEquals("2 / 3", pageNumber());
        assertTrue(texts(), texts().contains("|Medicação e cuidados|Adesão ao tratamento|"));
        view(CheckBox.class, "Esquecimento").performClick();
        view(CheckBox.class, "Custo").performClick();
        view(RadioButton.class, "Sempre").performClick();
        paste(0, "2");

        // Previous goes back, and the answers come back with each page, under their questions
        click(R.id.quiz_guided_button_previous);
        // Previous shows chapter 1 again and stores chapter 2's answers without checking them.
        assertEquals("1 / 3", pageNumber());
        assertTrue(texts(), texts().contains("|* Pressão sistólica (mmHg)|120|Queixa principal|Tontura|* Data da última consulta|10/03/2024|"));
        assertTrue(view(RadioButton.class, "Não").isChecked());
        // By now the replies from both chapters are stored on the follow-up's quiz.
        assertEquals(7, care(102).quizToAnswer.getReplies().size());
        assertNull(next());
        assertTrue(view(CheckBox.class, "Esquecimento").isChecked() && view(CheckBox.class, "Custo").isChecked());
        assertFalse(view(CheckBox.class, "Efeitos colaterais").isChecked());
        assertTrue(view(RadioButton.class, "Sempre").isChecked());
        assertEquals("2", views(EditText.class).get(0).getText().toString());
        assertNull(next());
        assertEquals("3 / 3", pageNumber());

        // The answer-history button of a question answered before shows that answer with its date
        click(R.id.quiz_guided_button_previous);
        click(R.id.quiz_guided_button_previous);
        List<View> historyButtons = new ArrayList<>();
        for (View button : views(View.class)) {
            if (button.getId() == R.id.history_picker_image) {
                historyButtons.add(button);
            }
        }
        // Only the smoking question has an earlier answer, so only it shows a history button.
        assertEquals(1, historyButtons.size());
        historyButtons.get(0).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The expected date is formatted with the same short DateFormat, so the check holds in any
        // default locale.
        assertEquals(DateFormat.getDateInstance(DateFormat.SHORT).format(new SimpleDateFormat("yyyy-MM-dd").parse("2024-03-20")),
                ((Spinner) dialog.findViewById(R.id.history_spinner)).getSelectedItem());
        assertEquals("Fuma?", ((TextView) dialog.findViewById(R.id.history_question_label)).getText().toString());
        assertEquals("Ex-fumante", ((TextView) dialog.findViewById(R.id.history_question_answer)).getText().toString());
    }

    @Test
    public void commentPageSavesItsCommentAndTheSignatureDrawnOnTheSignatureScreen() {
        openQuiz(102);
        answerToCommentPage();
        paste(0, "Paciente estável.");

        click(R.id.signature_button);
        // The signature button starts the signature screen for a result, and the test builds that
        // screen from the same intent.
        ShadowActivity.IntentForResult request = shadowOf(details).getNextStartedActivityForResult();
        SignatureActivity signature = Robolectric.buildActivity(SignatureActivity.class, request.intent).setup().get();
        View pad = signature.findViewById(R.id.signature_pad);
        for (int i = 0; i < 6; i++) {
            // Six events form one stroke: down, four moves and up, at x = 20 + 30i and y = 40 +
            // 5i², from (20, 40) to (170, 165).
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 5 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            pad.dispatchTouchEvent(MotionEvent.obtain(0, i * 20L, action, 20 + i * 30, 40 + i * i * 5, 0));
        }
        signature.findViewById(R.id.save_signature_button).performClick();
        assertTrue(signature.isFinishing());
        // The signature screen's result code and intent are handed back to details explicitly, as
        // the system would on return.
        shadowOf(details).receiveResult(request.intent, shadowOf(signature).getResultCode(), shadowOf(signature).getResultIntent());
        idle();

        // The page shows the signature, and leaving it saves comment, SVG and PNG path
        assertEquals(View.VISIBLE, page().findViewById(R.id.signature_layout).getVisibility());
        // The remove button is looked up here only for its label; after coming back to the page,
        // the click goes to the button shown at that point.
        Button remove = view(Button.class, list.getString(R.string.follow_up_care_signature_remove));
        // Leaving the page with Previous is what stores the comment and the signature.
        click(R.id.quiz_guided_button_previous);
        FollowUpCare care = care(102);
        assertEquals("Paciente estável.", care.comment);
        assertTrue(care.signature, care.signature.contains("<svg") && care.signature.contains("<path"));
        // The PNG file at the stored path exists and is not empty.
        assertTrue(new File(care.signatureImagePath).length() > 0);

        // Back on the page, clearing the signature deletes its file and saves none
        assertNull(next());
        assertEquals(View.VISIBLE, page().findViewById(R.id.signature_layout).getVisibility());
        view(Button.class, remove.getText().toString()).performClick();
        assertEquals(View.GONE, page().findViewById(R.id.signature_layout).getVisibility());
        // Removing deletes the image file at once, while the stored fields clear only when the
        // page is left.
        assertFalse(new File(care.signatureImagePath).exists());
        click(R.id.quiz_guided_button_previous);
        assertNull(care(102).signature);
        assertNull(care(102).signatureImagePath);
        assertEquals("Paciente estável.", care(102).comment);
    }

    @Test
    public void finishingThenEditingAChapterThenReadyToSendMovesTheFollowUpToReadyToSend() throws Exception {
        openQuiz(102);
        answerToCommentPage();

        assertNull(next());
        // Next on the comment page finishes the quiz: the follow-up becomes REALIZED and the
        // resumed view comes back showing the answers.
        assertEquals(FollowUpCare.Status.REALIZED, care(102).status);
        String resumed = texts();
        assertTrue(resumed, resumed.contains("|* Pressão sistólica (mmHg)|120|") && resumed.contains("|* Fuma?|Não|")
                && resumed.endsWith("|" + list.getString(R.string.quiz_finish_ready_to_send)));
        // A question row the list binds again for an unanswered question keeps no earlier answer
        assertEquals("Queixa principal", Screens.texts(rebind(2, 3)));

        // Editing chapter 2 reopens the guided quiz on that chapter; finishing the edit goes back
        views(Button.class).get(1).performClick();
        // The second visible button, tapped just above, is chapter 2's Editar; editing moves the
        // follow-up back to EXECUTING.
        idle();
        assertEquals(FollowUpCare.Status.EXECUTING, care(102).status);
        assertTrue(texts(), texts().contains("|Medicação e cuidados|") && !texts().contains("Condições gerais"));
        // The edited chapter is the only one shown, so Previous is hidden as on a first page.
        assertEquals(View.INVISIBLE, page().findViewById(R.id.quiz_guided_button_previous).getVisibility());
        // Fails unless the finish-after-edit button is shown.
        view(Button.class, list.getString(R.string.quiz_finish_after_edit));
        paste(0, "3");
        // Next on the edited chapter ends the edit, returns to REALIZED and shows the new answer
        // in the resumed view.
        assertNull(next());
        assertEquals(FollowUpCare.Status.REALIZED, care(102).status);
        assertTrue(texts(), texts().contains("|* Idas ao pronto-socorro no último mês|3|"));

        // Ready to send asks for the completion first, then closes the screen; the list shows the move
        click(R.id.quiz_resumed_button);
        // The alert asks for the completion; confirming it sets completion 1 and READY_TO_SEND and
        // finishes the details screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(FollowUpCare.Status.READY_TO_SEND, care(102).status);
        assertEquals(1, care(102).completion);
        assertTrue(details.isFinishing());
        List<String> rows = rows(list);
        // The list ends with the ready-to-send section header followed by this follow-up's row.
        assertEquals(list.getString(R.string.follow_up_care_type_ready_to_send), rows.get(rows.size() - 2));
        assertTrue(rows.get(rows.size() - 1).startsWith("José Carlos Ribeiro|"));
    }

    /** A new row of the quiz tab's list bound to one item, then to another, as the list does with a row it reuses. */
    private View rebind(int from, int to) throws ReflectiveOperationException {
        RecyclerView list = page().findViewById(R.id.resumed_quiz_recycler_view);
        // The adapter is read through RecyclerView's private field by reflection.
        Field field = RecyclerView.class.getDeclaredField("adapter");
        field.setAccessible(true);
        RecyclerView.Adapter adapter = (RecyclerView.Adapter) field.get(list);
        // A new holder gets item from's view type and is bound to item from and then to item to,
        // as the list does with a reused row; here item 2 is answered and item 3 is not, so any
        // answer left over would show.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list, adapter.getItemViewType(from));
        adapter.onBindViewHolder(row, from);
        adapter.onBindViewHolder(row, to);
        return row.itemView;
    }

    @Test
    public void readyToSendWithNoCompletionToPickKeepsTheFollowUpsCompletion() {
        // Follow-up 101 is made REALIZED directly, and every completion option is deleted so that
        // the dialog has none to offer.
        FollowUpCare realized = care(101);
        realized.status = FollowUpCare.Status.REALIZED;
        realized.save();
        for (FollowUpCareCompletion completion : SQLite.select().from(FollowUpCareCompletion.class).queryList()) {
            completion.delete();
        }
        openQuiz(101);
        click(R.id.quiz_resumed_button);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(FollowUpCare.Status.READY_TO_SEND, care(101).status);
        // With nothing to pick, the follow-up keeps the completion it already had.
        assertEquals(1, care(101).completion);
    }

    @Test
    public void videoCallOffersDoctorsWithSkypeAndCallsThroughSkypeOrOpensTheStore() {
        openQuiz(101);
        ListView doctors = callDoctor();
        // One doctor is offered, shown as name and specialty.
        assertEquals(1, doctors.getCount());
        assertEquals("Carlos Mendes - Cardiologia", doctors.getItemAtPosition(0));
        doctors.performItemClick(doctors.getChildAt(0), 0, 0);
        // Without the video-call app installed, the tap opens its store page and records no call.
        assertEquals(Uri.parse("market://details?id=com.skype.raider"), shadowOf(details).getNextStartedActivity().getData());
        assertTrue(SQLite.select().from(CallHistory.class).queryList().isEmpty());

        PackageInfo skype = new PackageInfo();
        skype.packageName = "com.skype.raider";
        // Installing a package with that name through the shadow package manager makes the app
        // count as present.
        shadowOf(list.getPackageManager()).installPackage(skype);
        doctors = callDoctor();
        doctors.performItemClick(doctors.getChildAt(0), 0, 0);
        assertEquals(Uri.parse("skype:dr.carlos.mendes?call&video=true"), shadowOf(details).getNextStartedActivity().getData());
        CallHistory call = SQLite.select().from(CallHistory.class).queryList().get(0);
        // The call is logged with the doctor's id and the follow-up's server id.
        assertEquals(7001L, (long) call.doctorID);
        assertEquals(101L, (long) call.followUpCareID);

        // A patient whose doctors have no Skype user gets a message instead
        openQuiz(102);
        // The doctors of follow-up 102 have no video-call user, so a titled alert takes the place
        // of the doctor list.
        page().findViewById(R.id.call_doctor_image_view).performClick();
        assertEquals("Contato não encontrado", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    private ListView callDoctor() {
        page().findViewById(R.id.call_doctor_image_view).performClick();
        // The alert's content view is the doctor list.
        ListView doctors = (ListView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        // A ListView has no child views until it is laid out; measuring and laying it out creates
        // the row that callers click through getChildAt(0).
        doctors.measure(0, 0);
        doctors.layout(0, 0, 400, 400);
        return doctors;
    }
}
