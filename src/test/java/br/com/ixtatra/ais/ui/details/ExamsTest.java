/*
 * Checks the exams tab of the details screen by the views the user sees. Each history section
 * shows a header row of captions and then one row per entry. Cells past the section's column count
 * stay hidden, and the icon in a row's fifth column opens a dialog with that row's extra text.
 * Each test step first logs in and syncs through Screens.list, then opens a follow-up by its
 * server id and selects tab 3.
 */
package br.com.ixtatra.ais.ui.details;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.ixtatra.ais.R;
import br.com.ixtatra.ais.ui.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExamsTest {

    /**
     * Ids of a section header: its label, then up to five column captions. A visible caption with
     * empty text still adds an entry, so a trailing "|" means the fifth caption is shown but
     * blank.
     */
    private static final int[] HEADER = {R.id.row_history_section_header_label, R.id.row_history_section_header_col1,
            R.id.row_history_section_header_col2, R.id.row_history_section_header_col3,
            R.id.row_history_section_header_col4, R.id.row_history_section_header_col5};
    /**
     * Ids of the four text cells of an entry row; the fifth column holds the 'more' icon, which is
     * checked by its visibility instead.
     */
    private static final int[] ROW = {R.id.row_history_section_col1, R.id.row_history_section_col2,
            R.id.row_history_section_col3, R.id.row_history_section_col4};

    /** The visible texts of a list row, in column order. */
    private static String texts(View row, int[] ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            TextView view = row.findViewById(id);
            // Hidden cells are skipped, so a three-column section yields three entries after its
            // label and no blanks.
            if (view != null && view.getVisibility() == View.VISIBLE) {
                texts.add(view.getText().toString());
            }
        }
        return String.join("|", texts);
    }

    /** The exams tab's list of the follow-up's details screen. */
    private static ViewGroup exams(long remoteID) {
        FollowUpCareActivity activity = Screens.open(remoteID).get();
        ((ViewGroup) activity.findViewById(R.id.details_tab_layout)).getChildAt(3).performClick();
        // Pager child 3 is the exams page; asserting that its empty view is gone makes sure the
        // list holds entries before it is read.
        View page = ((ViewGroup) activity.findViewById(R.id.details_viewpager)).getChildAt(3);
        assertEquals(View.GONE, page.findViewById(R.id.form_4_empty_view).getVisibility());
        return page.findViewById(R.id.form_4_recycler_view);
    }

    @Test
    public void examsTabShowsEachHistorySectionWithColumnsRowsDatesAndMoreInADialog() throws Exception {
        Screens.list();
        ViewGroup list = exams(101);

        // For follow-up 101 the list has six rows: the first header, its two entries, the comments
        // header and its two entries; row 4 goes unchecked.
        assertEquals(6, list.getChildCount());
        assertEquals("Exames|Data|Exame|Resultado|Referência|", texts(list.getChildAt(0), HEADER));
        assertEquals("10/03/2024|Hemoglobina glicada|6,8%|até 5,7%", texts(list.getChildAt(1), ROW));
        assertEquals("22/01/2024|Colesterol total|212 mg/dL|até 190 mg/dL", texts(list.getChildAt(2), ROW));
        assertEquals("Comentários|Profissional|Tipo|Canal|Data|", texts(list.getChildAt(3), HEADER));
        assertEquals("Enf. Maria Lima|Acompanhamento|Visita|01/03/2024", texts(list.getChildAt(5), ROW));

        // The icon of row 2 opens an alert titled Detalhes whose message is that row's 'more'
        // value.
        list.getChildAt(2).findViewById(R.id.row_history_section_col5).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Detalhes", shadowOf(dialog).getTitle().toString());
        assertEquals("Manter dieta e sinvastatina.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // A three-column section shows no captions, cells or icon past its own columns
        list = exams(102);
        assertEquals("Exames|Data|Exame|Resultado", texts(list.getChildAt(0), HEADER));
        assertEquals("14/02/2024|Espirometria|VEF1 62%", texts(list.getChildAt(1), ROW));
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.row_history_section_col5).getVisibility());

        // A row that lacks its 'more' value shows its other cells and no icon
        list = exams(104);
        assertEquals("Enf. Maria Lima|Orientação|Telefone|10/01/2024", texts(list.getChildAt(3), ROW));
        assertEquals(View.GONE, list.getChildAt(3).findViewById(R.id.row_history_section_col5).getVisibility());
    }
}
