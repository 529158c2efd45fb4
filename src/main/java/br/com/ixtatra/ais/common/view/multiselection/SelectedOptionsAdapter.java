/*
 * Shows the chosen options in a RecyclerView, with a delete button on each row. It edits the list
 * it was given directly, so additions and removals also show up in the caller's list. addOption
 * appends and notifies the last index. A delete click removes the row and reports the removed
 * option and its former position to the listener.
 */
package br.com.ixtatra.ais.common.view.multiselection;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.ixtatra.ais.R;
import br.com.ixtatra.ais.binding.MultiSelectionRowDeleteBinding;

import java.util.List;

class SelectedOptionsAdapter extends RecyclerView.Adapter {

    private List<MultiSelectionOption> options;
    /**
     * Must be set before any delete click, since the click handler calls it without a null check.
     */
    private SelectionListener listener;

    SelectedOptionsAdapter(final List<MultiSelectionOption> options) {
        this.options = options;
    }

    interface SelectionListener {
        void onOptionRemoved(final int position, final MultiSelectionOption option);
    }

    //--------------------------------------------------------------------------
    //region Overridden methods

    @Override
    public int getItemCount() {
        return options.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindOption((SelectedOptionHolder) holder, position);
    }

    //endregion

    //--------------------------------------------------------------------------
    //region Helper methods

    void addOption(final MultiSelectionOption option) {
        options.add(option);
        // After an add, the new item sits at size minus one, for example index 2 when the list
        // grows to three.
        notifyItemInserted(options.size() - 1);
    }

    public void bindOption(final SelectedOptionHolder holder, final int position) {
        MultiSelectionOption option = options.get(position);
        holder.binding.text.setText(option.getMultiSelectionName());

        holder.binding.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The position is read at click time rather than captured at bind time, because
                // earlier removals shift rows without rebinding them. A negative value means the
                // row has no adapter position, and the click is ignored.
                int selectedPosition = holder.getAdapterPosition();
                if (selectedPosition >= 0) {
                    MultiSelectionOption removedOption = options.remove(selectedPosition);
                    notifyItemRemoved(holder.getLayoutPosition());
                    listener.onOptionRemoved(selectedPosition, removedOption);
                }
            }
        });
    }

    void setListener(final SelectionListener listener) {
        this.listener = listener;
    }

    public SelectedOptionHolder createHolder(final ViewGroup parent, final int viewType) {
        MultiSelectionRowDeleteBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_multi_selection_selected_option_row, parent, false);
        return new SelectedOptionHolder(binding);
    }

    //endregion

}
