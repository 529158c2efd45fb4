/*
 * Robolectric tests for the layouts. Every layout with a binding must inflate through
 * DataBindingUtil into exactly the expected binding class, with no null reference fields. Every
 * plain layout must hold a view of the expected type under each listed id. Both tests share one
 * set-up Activity as the inflation context and use a fresh FrameLayout parent per layout. The
 * binding table mirrors DataBinderMapperImpl, so a layout added there needs a row here.
 */
package br.com.ixtatra.ais.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import br.com.ixtatra.ais.R;
import br.com.ixtatra.ais.common.view.EditableTextView;
import br.com.ixtatra.ais.common.view.LevelCircleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /**
     * setup drives the activity through create, start and resume before any inflation uses it as a
     * context.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Every reference field of the binding is set; a stub is inflated and its binding checked too. */
    private static void assertBound(String name, ViewDataBinding binding) throws IllegalAccessException {
        // Walks from the concrete class up to, but not including, ViewDataBinding. Fields declared
        // in both a generated Impl and its base binding class are checked, while the library's own
        // fields are not.
        for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Static constants and primitive fields are skipped because only reference fields
                // can be null.
                if (Modifier.isStatic(field.getModifiers()) || field.getType().isPrimitive()) {
                    continue;
                }
                // Needed because getDeclaredFields also returns non-public fields, which can't be
                // read without it.
                field.setAccessible(true);
                Object value = field.get(binding);
                // The message carries the dotted path, layout name then field names, so a failure
                // points at the unbound field.
                assertNotNull(name + "." + field.getName(), value);
                // A ViewStubProxy has no binding until its stub is inflated, so the stub is
                // inflated here and its binding is checked in place of the proxy.
                if (value instanceof ViewStubProxy) {
                    ((ViewStubProxy) value).getViewStub().inflate();
                    value = ((ViewStubProxy) value).getBinding();
                    // Every stub met in these layouts must hold the summary data layout; a null
                    // binding fails too, since instanceof is false for null.
                    assertTrue(name + " stub", value instanceof SummaryFragmentBinding);
                }
                if (value instanceof ViewDataBinding) {
                    // Nested bindings, including an inflated stub's, are checked recursively with
                    // the field name appended to the path.
                    assertBound(name + "." + field.getName(), (ViewDataBinding) value);
                }
            }
        }
    }

    @Test
    public void bindingLayoutsInflateIntoTheirBindings() throws Exception {
        // Pairs of layout id and the exact binding class DataBindingUtil should return for it.
        // fragment_1_summary_data is left out because it is reached only through a stub.
        Object[][] layouts = {
                {R.layout.fragment_1_summary, FragmentSummaryBindingImpl.class},
                {R.layout.fragment_1_summary_personal_data, PersonSummaryBinding.class},
                {R.layout.fragment_1_summary_location_data, AddressSummaryBinding.class},
                {R.layout.fragment_1_summary_contact_data, SummaryContactBinding.class},
                {R.layout.fragment_2_quiz, Form2ContentBinding.class},
                {R.layout.fragment_2_quiz_guided, GuidedQuizFragmentBinding.class},
                {R.layout.fragment_2_quiz_guided_chapter, ChapterListFragmentBinding.class},
                {R.layout.fragment_2_quiz_resumed, ResumedQuizFragmentBinding.class},
                {R.layout.fragment_3_monitoring, MonitoringFragmentBinding.class},
                {R.layout.fragment_4_history, Form4FragmentBinding.class},
                {R.layout.row_category_header, SingleTextViewBinding.class},
                {R.layout.row_chapter_header, ChapterRowFragmentBinding.class},
                {R.layout.row_guided_question_multiple_choice, GuidedQuestionMultipleChoiceBindingImpl.class},
                {R.layout.row_guided_question_single_choice, GuidedQuestionSingleChoiceBindingImpl.class},
                {R.layout.row_guided_question_text, GuidedQuestionTextBindingImpl.class},
                {R.layout.row_history_section_header, HistorySectionHeaderBindingImpl.class},
                {R.layout.row_history_section_item, HistorySectionItemBindingImpl.class},
                {R.layout.row_question, QuestionEditableTextBindingImpl.class},
                {R.layout.view_multi_selection_option_row, MultiSelectionRowBindingImpl.class},
                {R.layout.view_multi_selection_selected_option_row, MultiSelectionRowDeleteBindingImpl.class},
                // the custom views inflate these two into themselves
                {R.layout.view_multi_selection, MultiSelectionBindingImpl.class},
                {R.layout.view_person, PersonProfileBindingImpl.class},
        };
        for (Object[] layout : layouts) {
            // The entry name serves both for failure messages and for choosing how to inflate.
            String name = activity.getResources().getResourceEntryName((int) layout[0]);
            FrameLayout parent = new FrameLayout(activity);
            // view_ layouts are inflated attached to the parent, as their custom views do; the
            // rest are inflated detached, with the parent used only for layout params.
            boolean attach = name.startsWith("view_");
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), (int) layout[0], parent, attach);
            // Compares the class with assertEquals rather than instanceof, so a base binding or
            // another subclass fails.
            assertEquals(name, layout[1], binding.getClass());
            // The parent is new and empty, so when the layout is attached, its child 0 must be the
            // binding's root.
            assertSame(name, attach ? parent.getChildAt(0) : binding.getRoot(), binding.getRoot());
            assertBound(name, binding);
        }
    }

    @Test
    public void plainLayoutsHoldTheViewsTheirCodeLooksUp() {
        // Each row is a layout id followed by pairs of view id and expected view type.
        Object[][] layouts = {
                {R.layout.dialog_followupcare_finish, R.id.finish_spinner, Spinner.class,
                        R.id.finish_comment, EditText.class, R.id.reschedule_date, EditableTextView.class},
                {R.layout.dialog_question_history, R.id.history_question_label, TextView.class,
                        R.id.history_question_answer, TextView.class, R.id.history_spinner, Spinner.class,
                        R.id.history_ok_button, Button.class},
                {R.layout.fragment_1_summary_complexity_change, R.id.complexity_level_observation_text, EditText.class,
                        R.id.complexity_level_error_text, TextView.class, R.id.complexity_level_radio_group, RadioGroup.class,
                        R.id.radio_one, RadioButton.class, R.id.radio_two, RadioButton.class, R.id.radio_tree, RadioButton.class,
                        R.id.radio_four, RadioButton.class, R.id.radio_five, RadioButton.class,
                        R.id.complexity_level_button_ok, Button.class, R.id.complexity_level_button_cancel, Button.class},
                {R.layout.fragment_2_quiz_comment, R.id.comment_edit_text, EditText.class, R.id.signature_button, Button.class,
                        R.id.signature_view, ImageView.class, R.id.signature_layout, LinearLayout.class},
                {R.layout.monitoring_doctor_add, R.id.monitoring_doctor_name_field, EditText.class,
                        R.id.monitoring_doctor_call_field, EditText.class,
                        R.id.multi_selection_specialty_auto_complete_dialog, AutoCompleteTextView.class,
                        R.id.multi_selection_specialty_auto_complete_clear, ImageButton.class},
                {R.layout.row_comment, R.id.comment_text, TextView.class},
                {R.layout.row_diagnostic, R.id.row_diagnostic_text, TextView.class},
                {R.layout.row_follow_up_care, R.id.row_follow_up_care_profile_image_view, ImageView.class,
                        R.id.row_follow_up_care_insurance_image_view, ImageView.class,
                        R.id.row_follow_up_care_name, TextView.class, R.id.row_follow_up_care_age, TextView.class,
                        R.id.row_follow_up_care_date, TextView.class, R.id.row_follow_up_care_error, TextView.class,
                        R.id.row_follow_up_care_level, LevelCircleView.class,
                        R.id.row_follow_up_care_select_checkbox, CheckBox.class},
                {R.layout.row_follow_up_care_header, R.id.row_follow_up_care_header_title, TextView.class},
                {R.layout.row_signature, R.id.signature_view, ImageView.class, R.id.no_signatures_label, TextView.class},
                {R.layout.view_editable_text, R.id.editable_edit_text_read_only_container, View.class,
                        R.id.editable_text_view_label, TextView.class, R.id.editable_text_view, TextView.class,
                        R.id.editable_edit_text_layout, TextInputLayout.class, R.id.editable_edit_text, TextInputEditText.class},
                {R.layout.view_level_circle, R.id.level_circle_view_text_view, TextView.class},
        };
        for (Object[] layout : layouts) {
            // Inflated detached; the FrameLayout only supplies layout params.
            View root = LayoutInflater.from(activity).inflate((int) layout[0], new FrameLayout(activity), false);
            // i steps by two from 1; for row_comment (length 3) it visits only index 1, with the
            // class at index 2.
            for (int i = 1; i < layout.length; i += 2) {
                String name = activity.getResources().getResourceEntryName((int) layout[i]);
                // The same id can appear in several layouts, such as signature_view, but each
                // lookup is scoped to its own root.
                View view = root.findViewById((int) layout[i]);
                // isInstance is false for null, so an id with no view fails with that id's name as
                // the message; View.class accepts any view that exists.
                assertTrue(name, ((Class<?>) layout[i + 1]).isInstance(view));
            }
        }
    }
}
