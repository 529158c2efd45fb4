/*
 * Checks the summary tab of the details screen. It covers the person's data, address, contacts and
 * last comment as shown, a changed contact being saved when the activity pauses, and the
 * complexity-level dialog, including after the activity is recreated. Each test logs in and syncs
 * first and reads the page as pager child 0 of a details screen opened by the follow-up's server
 * id.
 */
package br.com.ixtatra.ais.ui.details;

import static br.com.ixtatra.ais.ui.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import br.com.ixtatra.ais.R;
import br.com.ixtatra.ais.model.ComplexityUpdate;
import br.com.ixtatra.ais.model.Person;
import br.com.ixtatra.ais.model.Person_Table;
import br.com.ixtatra.ais.model.SyncOperation;
import br.com.ixtatra.ais.ui.Screens;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SummaryTest {

    @Before
    public void setUp() throws Exception {
        Screens.list();
    }

    private static String field(View root, int id) {
        // Editable summary fields are compound views, and their value sits in the inner
        // editable_edit_text.
        return text(root.findViewById(id), R.id.editable_edit_text);
    }

    @Test
    public void summaryShowsThePersonAddressContactsAndLastComment() {
        FollowUpCareActivity activity = Screens.open(101).get();
        View page = summary(activity);
        assertEquals("Ana Beatriz da Conceição", text(page, R.id.summary_person_name_view));
        assertEquals("67", text(page, R.id.summary_person_age_number));
        assertEquals("Anos", text(page, R.id.summary_person_age_label));
        TextView imc = page.findViewById(R.id.summary_person_imc);
        // The BMI is shown with two decimals and colored by its range; this one uses the
        // overweight color.
        assertEquals("28.32", imc.getText().toString());
        assertEquals(activity.getColor(R.color.imc2_overweight), imc.getCurrentTextColor());
        assertEquals("2", text(page, R.id.level_circle_view_text_view));
        // The level shows both in the level circle and in the editable field.
        assertEquals("2", field(page, R.id.summary_person_form_complexity_level));
        assertEquals("Avenida Paulista", field(page, R.id.summary_form_address_street));
        assertEquals("1000", field(page, R.id.summary_form_address_number));
        assertEquals("01310-100", field(page, R.id.summary_form_address_cep));
        assertEquals("Bela Vista", field(page, R.id.summary_form_address_neighborhood));
        assertEquals("(11) 98765-4321", field(page, R.id.summary_form_contact_cellphone));
        assertEquals("ana.conceicao@example.com", field(page, R.id.summary_form_contact_email));
        assertEquals("02/04/2024", text(page, R.id.last_comment_date));
        TextView observation = page.findViewById(R.id.last_comment_observation);
        TextView seeMore = page.findViewById(R.id.last_comment_observation_see_more);
        assertTrue(observation.getText().toString().startsWith("Paciente relata melhora"));
        assertEquals(View.VISIBLE, seeMore.getVisibility());
        // A long observation starts collapsed at five lines with the see-more link shown. Each
        // touch toggles the link's text and switches the line limit between five and six.
        assertEquals(5, observation.getMaxLines());
        touch(seeMore);
        assertEquals("Ver menos", seeMore.getText().toString());
        assertEquals(6, observation.getMaxLines());
        touch(seeMore);
        assertEquals("Ver mais", seeMore.getText().toString());
        assertEquals(5, observation.getMaxLines());

        // No comment yet: the last-comment block is hidden
        View baby = summary(Screens.open(103).get());
        assertEquals("Helena Matos Barbosa", text(baby, R.id.summary_person_name_view));
        assertEquals(View.GONE, baby.findViewById(R.id.last_comment).getVisibility());

        // A last comment without its observation shows its date alone
        View noObservation = summary(Screens.open(104).get());
        assertEquals("10/01/2024", text(noObservation, R.id.last_comment_date));
        // The observation view is still present and is just empty.
        assertEquals("", text(noObservation, R.id.last_comment_observation));
    }

    @Test
    public void contactChangedOnTheSummaryIsSavedWhenTheTabPausesAndMarksThePersonForUpdate() {
        ActivityController<FollowUpCareActivity> details = Screens.open(101);
        View page = summary(details.get());
        EditText cellphone = page.findViewById(R.id.summary_form_contact_cellphone).findViewById(R.id.editable_edit_text);
        // Raw digits are typed; the stored value gains the phone mask, as checked after the pause.
        cellphone.setText("11912345678");
        // Typing alone stores nothing: no person is marked UPDATE until the activity pauses.
        assertNull(updatedPerson());

        // Pausing the controller saves the summary's contact fields, so the unchanged email is
        // stored along with the new cellphone.
        details.pause();

        Person person = updatedPerson();
        assertEquals("(11) 91234-5678", person.getCellphone());
        assertEquals("ana.conceicao@example.com", person.getEmail());
    }

    private static Person updatedPerson() {
        // querySingle answers the person marked UPDATE, or null when there is none.
        return SQLite.select().from(Person.class).where(Person_Table.syncOperation.eq(SyncOperation.UPDATE)).querySingle();
    }

    @Test
    public void complexityDialogRefusesAnEmptyObservationAndSavesTheLevelThroughTheInsurerIds() {
        ActivityController<FollowUpCareActivity> details = Screens.open(101);
        // A rotation before the dialog has loaded its follow-up: the new dialog starts at the stored level
        summary(details.get()).findViewById(R.id.summary_person_form_complexity_level_edit_button).performClick();
        // Running the pending transaction adds the dialog fragment now, so the recreate that
        // follows has a dialog to restore.
        details.get().getFragmentManager().executePendingTransactions();
        details.recreate();
        Screens.idle();
        View page = summary(details.get());
        // The restored dialog is the latest one shown, and its decor view reaches its content
        // views.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(((RadioButton) dialog.findViewById(R.id.radio_two)).isChecked());
        dialog.findViewById(R.id.complexity_level_button_ok).performClick();
        // An empty observation shows the error text and saves no level.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.complexity_level_error_text).getVisibility());
        assertNull(Screens.care(101).person.newComplexityLevel);

        // No radio touched: the current level (insurer 3's id 32, shown as 2) is kept
        ((EditText) dialog.findViewById(R.id.complexity_level_observation_text)).setText("Sem alteração");
        dialog.findViewById(R.id.complexity_level_button_ok).performClick();
        Screens.idle();
        assertEquals(32, (int) Screens.care(101).person.newComplexityLevel.getNewComplexityLevel());

        // The page read after the recreate opens a new dialog.
        dialog = complexityDialog(page);
        dialog.findViewById(R.id.radio_four).performClick();
        ((EditText) dialog.findViewById(R.id.complexity_level_observation_text)).setText("Piora do quadro");
        dialog.findViewById(R.id.complexity_level_button_ok).performClick();
        Screens.idle();
        ComplexityUpdate update = Screens.care(101).person.newComplexityLevel;
        // The fourth radio is saved as 34, and both the level circle and the field then show 4.
        assertEquals(34, (int) update.getNewComplexityLevel());
        assertEquals("Piora do quadro", update.getComplexityObservation());
        assertEquals("4", text(page, R.id.level_circle_view_text_view));
        assertEquals("4", field(page, R.id.summary_person_form_complexity_level));
    }

    /**
     * Taps the edit button and answers the decor view of the dialog it shows, failing unless that
     * dialog is showing.
     */
    private static View complexityDialog(View page) {
        page.findViewById(R.id.summary_person_form_complexity_level_edit_button).performClick();
        Screens.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    private static View summary(FollowUpCareActivity activity) {
        return ((ViewGroup) activity.findViewById(R.id.details_viewpager)).getChildAt(0);
    }

    private static void touch(View view) {
        // Only ACTION_DOWN is sent and the link reacts to it; idling the main looper for a second
        // runs anything the touch posted with a delay.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
