/*
 * Exercises the monitoring tab of the details screen. It picks medicines and diagnostics from
 * synced catalogues in the autocomplete fields of the tab's multi-selection views, removes them,
 * and adds a doctor through a dialog. setUp logs in and syncs, opens follow-up 101 and selects tab
 * 2. The tests then check both the rows shown and the database rows that carry a pending sync
 * operation, serialized with Gson. Helpers drive the widgets directly: text is set on a field, the
 * offered rows are read from its adapter, and a pick calls the item listener.
 */
package br.com.ixtatra.ais.ui.details;

import static br.com.ixtatra.ais.ui.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;

import br.com.ixtatra.ais.R;
import br.com.ixtatra.ais.model.SyncOperation;
import br.com.ixtatra.ais.model.monitoring.Diagnostic;
import br.com.ixtatra.ais.model.monitoring.Diagnostic_Table;
import br.com.ixtatra.ais.model.monitoring.Doctor;
import br.com.ixtatra.ais.model.monitoring.Doctor_Table;
import br.com.ixtatra.ais.model.monitoring.Medicine;
import br.com.ixtatra.ais.model.monitoring.Medicine_Table;
import br.com.ixtatra.ais.model.options.monitoring.DiagnosticOption;
import br.com.ixtatra.ais.ui.Screens;

import com.google.gson.Gson;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MonitoringTest {

    /**
     * The details pager of follow-up 101, set by setUp; each tab's page is one of its children.
     */
    private ViewGroup pager;

    @Before
    public void setUp() throws Exception {
        Screens.list();
        pager = Screens.open(101).get().findViewById(R.id.details_viewpager);
        ((ViewGroup) pager.getRootView().findViewById(R.id.details_tab_layout)).getChildAt(2).performClick();
    }

    /** Types into an option field and checks the offered rows as shown. */
    private static void type(AutoCompleteTextView field, String words, String... offered) throws InterruptedException {
        field.setText(words);
        // Filtering may end after setText returns, so await keeps running the main looper until
        // the offered rows equal the expected list, in order.
        Screens.await(() -> offered(field).equals(List.of(offered)));
    }

    private static List<String> offered(AutoCompleteTextView field) {
        ListAdapter adapter = field.getAdapter();
        List<String> offered = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // The adapter builds each row with no view to reuse, and the row is read through its
            // text view as the dropdown would show it.
            offered.add(text(adapter.getView(i, null, (ViewGroup) field.getParent()), R.id.view_multi_selection_row_text_view));
        }
        return offered;
    }

    private static void pick(AutoCompleteTextView field, int row) {
        // Calls the item listener with the row as both position and id and with no parent or view,
        // in place of a tap on that dropdown row.
        field.getOnItemClickListener().onItemClick(null, null, row, row);
        Screens.idle();
    }

    /** The selected rows of a MultiSelectionView, as shown. */
    private static List<String> selected(View view) {
        ViewGroup rows = view.findViewById(R.id.multi_selection_recycler_view);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            shown.add(text(rows.getChildAt(i), R.id.view_multi_selection_row_text_view));
        }
        return shown;
    }

    /**
     * Taps the delete button of the shown row at this index; the indexes of the rows after it
     * shift down by one after each removal.
     */
    private static void remove(View view, int row) {
        ((ViewGroup) view.findViewById(R.id.multi_selection_recycler_view)).getChildAt(row)
                .findViewById(R.id.view_multi_selection_row_delete_button).performClick();
        Screens.idle();
    }

    private static String json(Object model) {
        return new Gson().toJson(model);
    }

    @Test
    public void medicinePickedFromTheCatalogueIsAddedForSendingAndRemovalsDeleteOrMarkDeleted() throws Exception {
        View medicines = pager.findViewById(R.id.monitoring_medicines_view);
        AutoCompleteTextView field = medicines.findViewById(R.id.multi_selection_auto_complete);
        assertEquals(List.of("Metformina 850mg", "Losartana 50mg"), selected(medicines));
        // Already selected medicines are not offered: both selected ones contain "na" yet are
        // absent. "ina 50" narrows the four to one.
        type(field, "na", "Sinvastatina 20mg", "Enalapril 10mg", "Insulina NPH", "Sertralina 50mg");
        type(field, "ina 50", "Sertralina 50mg");

        pick(field, 0);
        assertEquals(List.of("Metformina 850mg", "Losartana 50mg", "Sertralina 50mg"), selected(medicines));
        // The picked medicine is stored as a new row marked INSERT; Gson leaves out null fields,
        // so only the fields that are set appear.
        assertEquals("[{\"_sync_operation\":\"INSERT\",\"id\":7,\"name\":\"Sertralina 50mg\"}]",
                json(SQLite.select().from(Medicine.class).where(Medicine_Table.syncOperation.eq(SyncOperation.INSERT)).queryList()));

        // After row 0 goes, the list is Losartana then Sertralina, so row 1 is the medicine just
        // added.
        remove(medicines, 0);
        remove(medicines, 1);
        assertEquals(List.of("Losartana 50mg"), selected(medicines));
        // The synced medicine stays in the table marked DELETE, while the one added here is gone
        // from it entirely; the untouched one has no sync operation.
        assertEquals("[{\"_sync_operation\":\"DELETE\",\"id\":1,\"name\":\"Metformina 850mg\"},{\"id\":2,\"name\":\"Losartana 50mg\"}]",
                json(SQLite.select().from(Medicine.class).where(Medicine_Table.personID.eq(Screens.care(101).person.id)).queryList()));
    }

    @Test
    public void diagnosticPickedOnMonitoringAppearsInTheSummaryList() throws Exception {
        View diagnostics = pager.findViewById(R.id.monitoring_diagnostics_view);
        AutoCompleteTextView field = diagnostics.findViewById(R.id.multi_selection_auto_complete);
        // Typed words match regardless of case and need not be adjacent: "doença cr" finds two
        // chronic diseases, and "i5" finds code I50.
        type(field, "doença cr", "J44 - Doença pulmonar obstrutiva crônica", "N18 - Doença renal crônica");
        type(field, "i5", "I50 - Insuficiência cardíaca");
        pick(field, 0);
        Screens.idle();

        // Pager child 0 is the summary page; its diagnostic list shows the pick without the screen
        // being reopened.
        ViewGroup summaryList = pager.getChildAt(0).findViewById(R.id.summary_card_diagnostics);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < summaryList.getChildCount(); i++) {
            shown.add(text(summaryList.getChildAt(i), R.id.row_diagnostic_text));
        }
        assertEquals(List.of("E11 - Diabetes mellitus tipo 2", "I10 - Hipertensão essencial (primária)", "I50 - Insuficiência cardíaca"), shown);
        assertEquals("[{\"_sync_operation\":\"INSERT\",\"id\":7,\"code\":\"I50\",\"description\":\"Insuficiência cardíaca\"}]",
                json(SQLite.select().from(Diagnostic.class).where(Diagnostic_Table.syncOperation.eq(SyncOperation.INSERT)).queryList()));

        // An option stored with no code is offered and shown by its description (to a person with no diagnostics)
        DiagnosticOption noCode = new DiagnosticOption();
        noCode.description = "Dor lombar";
        noCode.save();
        // Reaches the monitoring tab of follow-up 106 the same way setUp does for 101.
        ViewGroup pedro = Screens.open(106).get().findViewById(R.id.details_viewpager);
        ((ViewGroup) pedro.getRootView().findViewById(R.id.details_tab_layout)).getChildAt(2).performClick();
        field = pedro.findViewById(R.id.monitoring_diagnostics_view).findViewById(R.id.multi_selection_auto_complete);
        type(field, "lomb", "Dor lombar");
        pick(field, 0);
        summaryList = pedro.getChildAt(0).findViewById(R.id.summary_card_diagnostics);
        assertEquals("Dor lombar", text(summaryList.getChildAt(0), R.id.row_diagnostic_text));
    }

    @Test
    public void addDoctorDialogRefusesAMissingSpecialtyOrNameAndAddsTheDoctor() throws Exception {
        View doctors = pager.findViewById(R.id.monitoring_doctors_view);
        doctors.findViewById(R.id.multi_selection_add_button).performClick();
        // Adicionar is pressed with no specialty; the name field keeps its text while the error
        // dialog shows.
        EditText name = fillDoctor("Marta Lins", null);
        assertEquals("Marta Lins", name.getText().toString());
        confirm("É obrigatório escolher uma especialidade");

        // An empty name with a valid specialty is refused too; confirm has reopened an empty add
        // dialog for this attempt.
        fillDoctor("", "cardio");
        confirm("É obrigatório inserir um nome");

        fillDoctor("Marta Lins", "cardio");
        // With both filled in, the dialog closes and the new doctor is listed last as name and
        // specialty.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(List.of("Carlos Mendes - Cardiologia", "Paula Nogueira - Endocrinologia", "Marta Lins - Cardiologia"), selected(doctors));
        // The new doctor has no id yet, so Gson omits it; the row is marked INSERT.
        assertEquals("[{\"name\":\"Marta Lins\",\"specialty\":1,\"description\":\"Cardiologia\",\"_sync_operation\":\"INSERT\"}]",
                json(SQLite.select().from(Doctor.class).where(Doctor_Table.syncOperation.eq(SyncOperation.INSERT)).queryList()));
    }

    /** Fills the open add-doctor dialog (a specialty picked from the offered ones) and presses Adicionar. */
    private static EditText fillDoctor(String name, String specialty) throws InterruptedException {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText nameField = dialog.findViewById(R.id.monitoring_doctor_name_field);
        nameField.setText(name);
        if (specialty != null) {
            AutoCompleteTextView field = dialog.findViewById(R.id.multi_selection_specialty_auto_complete_dialog);
            // The specialty must come from the offered catalogue rows, so "cardio" has to offer
            // Cardiologia alone before row 0 is picked.
            type(field, specialty, "Cardiologia");
            pick(field, 0);
        }
        // The positive button runs the checks; idle lets the main looper finish showing either the
        // error or the updated list.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.idle();
        return nameField;
    }

    /** The error dialog shows its message; OK reopens an empty add dialog. */
    private static void confirm(String message) {
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, ((android.widget.TextView) error.findViewById(android.R.id.message)).getText().toString());
        // OK closes the error; the latest dialog after it is a new add dialog with an empty name,
        // not the one filled before.
        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.idle();
        AlertDialog add = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("", ((EditText) add.findViewById(R.id.monitoring_doctor_name_field)).getText().toString());
    }
}
