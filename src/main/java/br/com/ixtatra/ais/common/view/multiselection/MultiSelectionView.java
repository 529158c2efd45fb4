/*
 * Compound view that lets the user build a list of chosen options. The user either picks
 * suggestions from an auto-complete field or, after showAddButton, adds custom entries through a
 * dialog. Every pick goes through ActionListener.resolveOption, and the result is appended to the
 * selected-options list shown in a RecyclerView. Removing a row reports the removed option to the
 * listener. Both adapters share one list, selectedOptions: the options filter receives it and
 * SelectedOptionsAdapter edits it. Callers need setOptionsFilter, setListener and
 * setSelectedOptions before the user picks anything, since a pick uses all three.
 */
package br.com.ixtatra.ais.common.view.multiselection;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import br.com.ixtatra.ais.R;
import br.com.ixtatra.ais.binding.MultiSelectionBinding;

import java.util.ArrayList;
import java.util.List;

public class MultiSelectionView extends LinearLayout {

    public interface ActionListener {
        void onOptionSelected(MultiSelectionOption option);
        MultiSelectionOption resolveOption(MultiSelectionOption option);
    }

    /**
     * Never reassigned, because setSelectedOptions refills it in place so that the options adapter
     * keeps pointing at the same list.
     */
    private List<MultiSelectionOption> selectedOptions = new ArrayList<>();
    MultiSelectionBinding binding;
    SelectedOptionsAdapter selectedAdapter;
    OptionsAdapter optionsAdapter;
    ActionListener listener;

    public static abstract class OptionsFilter {
        protected abstract ArrayList<MultiSelectionOption> filter(final CharSequence constraint, final List<MultiSelectionOption> options);
    }

    public MultiSelectionView(final Context context) {
        super(context);
        initView();
    }

    public MultiSelectionView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MultiSelectionView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_multi_selection, this, true);

        binding.autoCompleteText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                final MultiSelectionOption option = optionsAdapter.getOption(position);
                // Clears the typed text so the field is ready for the next search right after a
                // pick.
                binding.autoCompleteText.setText(null);
                if (listener == null) {
                    throw new AssertionError("ActionListener must be set");
                }

                MultiSelectionOption resolvedOption = listener.resolveOption(option);
                selectedAdapter.addOption(resolvedOption);
            }
        });

        final LinearLayoutManager lm = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(lm);
        binding.recyclerView.setNestedScrollingEnabled(false);
        // With no item animator, inserted and removed rows appear at once.
        binding.recyclerView.setItemAnimator(null);
    }

    private void setupAddButton() {
        // Each call attaches a new AddOptionListener, replacing the previous one.
        binding.addButton.setOnClickListener(new AddOptionListener(this));
    }

    //--------------------------------------------------------------------------
    //region Public methods

    public void showAddButton() {
        setupAddButton();
        binding.autoCompleteText.setVisibility(GONE);
        binding.addButton.setVisibility(VISIBLE);
    }

    public void setListener(final ActionListener listener) {
        this.listener = listener;
    }

    public void setOptionsFilter(final OptionsFilter optionsFilter) {
        optionsAdapter = new OptionsAdapter(getContext(), optionsFilter, selectedOptions);
        binding.autoCompleteText.setAdapter(optionsAdapter);
    }

    public void setSelectedOptions(final List<? extends MultiSelectionOption> options) {
        selectedOptions.clear();
        selectedOptions.addAll(options);
        // The adapter is rebuilt on every call with a new removal callback. A removal is reported
        // through onOptionSelected, and only when a listener is set.
        selectedAdapter = new SelectedOptionsAdapter(selectedOptions);
        selectedAdapter.setListener(new SelectedOptionsAdapter.SelectionListener() {
            @Override
            public void onOptionRemoved(final int position, final MultiSelectionOption option) {
                if (listener != null) listener.onOptionSelected(option);
            }
        });
        binding.recyclerView.setAdapter(selectedAdapter);
    }

    //endregion

}
