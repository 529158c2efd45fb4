/*
 * Maps a layout resource id to a freshly built binding object wrapped around the view inflated
 * from that layout, so DataBindingUtil can hand callers a typed binding. Each call to
 * getDataBinder builds a new object, and nothing is cached or shared between calls. Layouts
 * without a case here yield no binding. The layout-to-class pairs must stay in step with the table
 * in LayoutsTest, which inflates each layout and checks the exact class that comes back.
 */
package br.com.ixtatra.ais;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import br.com.ixtatra.ais.binding.AddressSummaryBinding;
import br.com.ixtatra.ais.binding.ChapterListFragmentBinding;
import br.com.ixtatra.ais.binding.ChapterRowFragmentBinding;
import br.com.ixtatra.ais.binding.Form2ContentBinding;
import br.com.ixtatra.ais.binding.Form4FragmentBinding;
import br.com.ixtatra.ais.binding.FragmentSummaryBindingImpl;
import br.com.ixtatra.ais.binding.GuidedQuestionMultipleChoiceBindingImpl;
import br.com.ixtatra.ais.binding.GuidedQuestionSingleChoiceBindingImpl;
import br.com.ixtatra.ais.binding.GuidedQuestionTextBindingImpl;
import br.com.ixtatra.ais.binding.GuidedQuizFragmentBinding;
import br.com.ixtatra.ais.binding.HistorySectionHeaderBindingImpl;
import br.com.ixtatra.ais.binding.HistorySectionItemBindingImpl;
import br.com.ixtatra.ais.binding.MonitoringFragmentBinding;
import br.com.ixtatra.ais.binding.MultiSelectionBindingImpl;
import br.com.ixtatra.ais.binding.MultiSelectionRowBindingImpl;
import br.com.ixtatra.ais.binding.MultiSelectionRowDeleteBindingImpl;
import br.com.ixtatra.ais.binding.PersonProfileBindingImpl;
import br.com.ixtatra.ais.binding.PersonSummaryBinding;
import br.com.ixtatra.ais.binding.QuestionEditableTextBindingImpl;
import br.com.ixtatra.ais.binding.ResumedQuizFragmentBinding;
import br.com.ixtatra.ais.binding.SingleTextViewBinding;
import br.com.ixtatra.ais.binding.SummaryContactBinding;
import br.com.ixtatra.ais.binding.SummaryFragmentBinding;

/**
 * Which binding class serves which layout: the table the data-binding compiler would generate.
 * DataBindingUtil finds it by name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Receives the layout id of the view that was just inflated; the component and view are passed
     * unchanged into the chosen binding's constructor.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The cases compare against R.layout constants, so renaming or deleting a layout file
        // breaks compilation here rather than failing at run time.
        switch (layoutId) {
            case R.layout.fragment_1_summary:
                return new FragmentSummaryBindingImpl(component, view);
            // fragment_1_summary_data has no row in LayoutsTest's table; the test reaches it only
            // through a ViewStub and expects a SummaryFragmentBinding once the stub is inflated.
            case R.layout.fragment_1_summary_data:
                return new SummaryFragmentBinding(component, view);
            case R.layout.fragment_1_summary_personal_data:
                return new PersonSummaryBinding(component, view);
            case R.layout.fragment_1_summary_location_data:
                return new AddressSummaryBinding(component, view);
            case R.layout.fragment_1_summary_contact_data:
                return new SummaryContactBinding(component, view);
            case R.layout.fragment_2_quiz:
                return new Form2ContentBinding(component, view);
            case R.layout.fragment_2_quiz_guided:
                return new GuidedQuizFragmentBinding(component, view);
            case R.layout.fragment_2_quiz_guided_chapter:
                return new ChapterListFragmentBinding(component, view);
            case R.layout.fragment_2_quiz_resumed:
                return new ResumedQuizFragmentBinding(component, view);
            case R.layout.fragment_3_monitoring:
                return new MonitoringFragmentBinding(component, view);
            case R.layout.fragment_4_history:
                return new Form4FragmentBinding(component, view);
            case R.layout.row_category_header:
                return new SingleTextViewBinding(component, view);
            case R.layout.row_chapter_header:
                return new ChapterRowFragmentBinding(component, view);
            case R.layout.row_guided_question_multiple_choice:
                return new GuidedQuestionMultipleChoiceBindingImpl(component, view);
            case R.layout.row_guided_question_single_choice:
                return new GuidedQuestionSingleChoiceBindingImpl(component, view);
            case R.layout.row_guided_question_text:
                return new GuidedQuestionTextBindingImpl(component, view);
            case R.layout.row_history_section_header:
                return new HistorySectionHeaderBindingImpl(component, view);
            case R.layout.row_history_section_item:
                return new HistorySectionItemBindingImpl(component, view);
            case R.layout.row_question:
                return new QuestionEditableTextBindingImpl(component, view);
            // Per LayoutsTest, view_multi_selection and view_person are inflated by their custom
            // views into those views themselves, and the binding's root is then the first child of
            // that custom view.
            case R.layout.view_multi_selection:
                return new MultiSelectionBindingImpl(component, view);
            case R.layout.view_multi_selection_option_row:
                return new MultiSelectionRowBindingImpl(component, view);
            case R.layout.view_multi_selection_selected_option_row:
                return new MultiSelectionRowDeleteBindingImpl(component, view);
            case R.layout.view_person:
                return new PersonProfileBindingImpl(component, view);
        }
        // Any other layout, including the plain dialog and row layouts that LayoutsTest inflates
        // without binding, gets null rather than an exception.
        return null;
    }
}
