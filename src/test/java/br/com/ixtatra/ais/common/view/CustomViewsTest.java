/*
 * Exercises the app's custom views inside a Robolectric activity: EditableTextView with a date
 * mask, numeric bounds, a read-only mode and saved state, LevelCircleView colouring, and
 * MultiSelectionView's search, pick and delete flow. EditableTextView is driven through its inner
 * field, found by the editable_edit_text id. Typing, focus and errors are checked on that field,
 * while the text is read from the outer view. The multi-selection test wires a filter and an
 * action listener first. It then idles the main looper so filtering and list updates finish before
 * each check.
 */
package br.com.ixtatra.ais.common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.os.Parcelable;
import android.text.InputType;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import br.com.ixtatra.ais.R;
import br.com.ixtatra.ais.common.view.multiselection.MultiSelectionOption;
import br.com.ixtatra.ais.common.view.multiselection.MultiSelectionView;
import br.com.ixtatra.ais.model.options.monitoring.MedicineOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {

    /**
     * A fully set-up activity gives the views a context and a window they can be attached to, and
     * JUnit builds a new one for each test.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static void type(EditText editText, String keys) {
        for (char key : keys.toCharArray()) {
            editText.append(String.valueOf(key));
        }
    }

    @Test
    public void editableTextMasksChecksDatesAndShowsReadOnlyText() {
        // the finish dialog's reschedule field, set up as the list's finish dialog does
        View dialog = LayoutInflater.from(activity).inflate(R.layout.dialog_followupcare_finish, null);
        // The dialog is shown in the activity so its field can be focused and unfocused as in real
        // use.
        activity.setContentView(dialog);
        EditableTextView reschedule = dialog.findViewById(R.id.reschedule_date);
        reschedule.setInputType(InputType.TYPE_CLASS_DATETIME);
        reschedule.setMask("##/##/####");
        reschedule.setVisibility(View.VISIBLE);
        EditText input = reschedule.findViewById(R.id.editable_edit_text);

        assertTrue(input.requestFocus());
        // Eight digits typed into the ##/##/#### mask come out as 31/02/2020, an impossible date,
        // so the field gets an error while still focused.
        type(input, "31022020");
        assertEquals("31/02/2020", reschedule.getText());
        assertNotNull(input.getError());
        // Leaving the field with an invalid date discards it, so the text reads empty.
        input.clearFocus();
        assertEquals("", reschedule.getText());

        input.requestFocus();
        type(input, "29022020");
        input.clearFocus();
        assertEquals("29/02/2020", reschedule.getText());
        assertNull(input.getError());

        // a bounded number keeps each typed digit and flags only what is out of bounds
        EditableTextView weight = new EditableTextView(activity);
        weight.setInputType(InputType.TYPE_CLASS_NUMBER);
        weight.setMinValue(60f);
        weight.setMaxValue(300f);
        EditText weightInput = weight.findViewById(R.id.editable_edit_text);
        // A lone 1 is below the minimum of 60, so it is flagged, yet the digit stays so typing can
        // continue to 120.
        type(weightInput, "1");
        assertNotNull(weightInput.getError());
        type(weightInput, "20");
        assertEquals("120", weight.getText());
        assertNull(weightInput.getError());

        // a question row of the resumed quiz is read-only
        ViewGroup row = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.row_question, null);
        EditableTextView question = row.findViewById(R.id.row_question_editable_text_view);
        question.setText("Sim");
        // INVISIBLE rather than GONE keeps the input's place in the layout while the read-only
        // text is shown.
        assertEquals(View.INVISIBLE, question.findViewById(R.id.editable_edit_text_layout).getVisibility());
        assertEquals(View.VISIBLE, question.findViewById(R.id.editable_edit_text_read_only_container).getVisibility());
        assertEquals("Sim", ((TextView) question.findViewById(R.id.editable_text_view)).getText().toString());
    }

    @Test
    public void editableTextsOfOneFormKeepTheirOwnTextWhenRecreated() {
        // the summary's contact form, its state saved and restored into a new one as a rotation does
        View form = LayoutInflater.from(activity).inflate(R.layout.fragment_1_summary_contact_data, null);
        ((EditableTextView) form.findViewById(R.id.summary_form_contact_commercial_phone)).setText("3222-1000");
        ((EditableTextView) form.findViewById(R.id.summary_form_contact_cellphone)).setText("99988-7766");
        // Every EditableTextView has an inner field with the same editable_edit_text id, so
        // restoring the whole form checks that each field gets back its own value and not the
        // other's.
        SparseArray<Parcelable> state = new SparseArray<>();
        form.saveHierarchyState(state);
        View recreated = LayoutInflater.from(activity).inflate(R.layout.fragment_1_summary_contact_data, null);
        recreated.restoreHierarchyState(state);
        assertEquals("3222-1000", ((EditableTextView) recreated.findViewById(R.id.summary_form_contact_commercial_phone)).getText());
        assertEquals("99988-7766", ((EditableTextView) recreated.findViewById(R.id.summary_form_contact_cellphone)).getText());
    }

    @Test
    public void levelCircleTintsEachLevel() {
        LevelCircleView circle = new LevelCircleView(activity);
        TextView text = circle.findViewById(R.id.level_circle_view_text_view);
        // Levels 1 to 5 map to their own colours; a null level shows 0 and, like the out-of-range
        // 7, is tinted black.
        Integer[] levels = {1, 2, 3, 4, 5, null, 7};
        int[] colors = {R.color.level1, R.color.level2, R.color.level3, R.color.level4, R.color.level5, R.color.black, R.color.black};
        for (int i = 0; i < levels.length; i++) {
            circle.setLevel(levels[i]);
            assertEquals(levels[i] == null ? "0" : levels[i].toString(), text.getText().toString());
            // The background's filter must equal a MULTIPLY PorterDuff filter of the expected
            // colour, so the tint mode is checked as well as the colour.
            assertEquals("level " + levels[i], new PorterDuffColorFilter(activity.getColor(colors[i]), PorterDuff.Mode.MULTIPLY),
                    text.getBackground().getColorFilter());
        }
    }

    private static MedicineOption medicine(long id, String name) {
        MedicineOption option = new MedicineOption();
        option.remoteID = id;
        option.name = name;
        return option;
    }

    @Test
    public void multiSelectionOffersFilteredOptionsAddsAPickAndRemovesASelection() {
        final List<MedicineOption> catalogue = Arrays.asList(medicine(1, "Losartana"), medicine(2, "Metformina"), medicine(3, "Insulina"));
        final List<MultiSelectionOption> resolved = new ArrayList<>(), removed = new ArrayList<>();
        MultiSelectionView view = new MultiSelectionView(activity);
        activity.setContentView(view);
        view.setOptionsFilter(new MultiSelectionView.OptionsFilter() {
            @Override
            protected ArrayList<MultiSelectionOption> filter(CharSequence constraint, List<MultiSelectionOption> selected) {
                ArrayList<MultiSelectionOption> options = new ArrayList<>();
                for (MedicineOption option : catalogue) {
                    if (!selected.contains(option) && (constraint == null || option.name.contains(constraint))) {
                        options.add(option);
                    }
                }
                return options;
            }
        });
        // Metformina starts selected, so one row exists before any pick.
        view.setSelectedOptions(Arrays.asList(catalogue.get(1)));
        view.setListener(new MultiSelectionView.ActionListener() {
            @Override
            public void onOptionSelected(MultiSelectionOption option) {
                removed.add(option);
            }

            @Override
            public MultiSelectionOption resolveOption(MultiSelectionOption option) {
                resolved.add(option);
                return option;
            }
        });
        ViewGroup rows = view.findViewById(R.id.multi_selection_recycler_view);

        AutoCompleteTextView search = view.findViewById(R.id.multi_selection_auto_complete);
        search.setText("in");
        // Autocomplete filtering finishes asynchronously; idling the main looper lets its results
        // reach the adapter before the count is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Metformina is selected already, so the filter leaves only Insulina
        assertEquals(1, search.getAdapter().getCount());
        assertEquals(catalogue.get(2), search.getAdapter().getItem(0));

        // Calls the click listener directly with position 0, as a tap on the single suggestion
        // would.
        search.getOnItemClickListener().onItemClick(null, null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(catalogue.get(2)), resolved);
        assertEquals("", search.getText().toString());
        // The pick is added after the existing Metformina row.
        assertEquals(2, rows.getChildCount());
        assertEquals("Insulina", ((TextView) rows.getChildAt(1).findViewById(R.id.view_multi_selection_row_text_view)).getText().toString());

        // Deleting the first row reports Metformina to the listener and leaves Insulina as the
        // only row.
        rows.getChildAt(0).findViewById(R.id.view_multi_selection_row_delete_button).performClick();
        assertEquals(Arrays.asList(catalogue.get(1)), removed);
        assertEquals(1, rows.getChildCount());
        assertEquals("Insulina", ((TextView) rows.getChildAt(0).findViewById(R.id.view_multi_selection_row_text_view)).getText().toString());
    }
}
