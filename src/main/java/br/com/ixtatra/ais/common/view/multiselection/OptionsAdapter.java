/*
 * Supplies auto-complete suggestions through an ArrayAdapter subclass that keeps its own list and
 * leaves ArrayAdapter's storage unused. Typing runs the Filter, which hands the constraint and the
 * list given at construction to the caller's OptionsFilter. The resulting list replaces the
 * adapter's options and the dropdown redraws. getCount, getItem and getView all read that replaced
 * list, so the dropdown shows only the latest filter result.
 */
package br.com.ixtatra.ais.common.view.multiselection;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import br.com.ixtatra.ais.R;
import br.com.ixtatra.ais.binding.MultiSelectionRowBinding;

import java.util.ArrayList;
import java.util.List;

class OptionsAdapter extends ArrayAdapter implements Filterable {

    private final Filter filter;
    /**
     * Not set by the constructor, so it stays null until the first filter results are published
     * and getCount reports zero before any typing.
     */
    private List<MultiSelectionOption> options;

    OptionsAdapter(final Context context, final MultiSelectionView.OptionsFilter optionsFilter, final List<MultiSelectionOption> options) {
        super(context, R.layout.view_multi_selection_option_row);

        filter = new Filter() {

            // Per the Filter contract this runs on a background worker thread, so
            // OptionsFilter.filter executes off the UI thread.
            @Override
            protected FilterResults performFiltering(final CharSequence constraint) {
                // the filter receives the list passed to the constructor, not the current results
                ArrayList<MultiSelectionOption> filterResult = optionsFilter.filter(constraint, options);
                FilterResults results = new FilterResults();
                results.values = filterResult;
                results.count = filterResult.size();
                return results;
            }

            @Override
            protected void publishResults(final CharSequence constraint, final FilterResults results) {
                // Runs on the UI thread, and results.values is always the ArrayList built in
                // performFiltering.
                OptionsAdapter.this.options = (ArrayList<MultiSelectionOption>) results.values;
                notifyDataSetChanged();
            }

        };

    }

    //--------------------------------------------------------------------------
    //region Public Methods

    public MultiSelectionOption getOption(final int position) {
        return options.get(position);
    }


    //endregion

    //--------------------------------------------------------------------------
    //region Overridden Methods

    @Override
    public int getCount() {
        return options == null ? 0 : options.size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public Object getItem(final int position) {
        return getOption(position);
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        OptionRowHolder holder = null;

        if (convertView == null) {
            MultiSelectionRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_multi_selection_option_row, parent, false);
            holder = new OptionRowHolder(binding);
            // The tag stores the holder so that a recycled convertView can be rebound without
            // being inflated again.
            holder.itemView.setTag(holder);
        } else {
            holder = (OptionRowHolder) convertView.getTag();
        }

        MultiSelectionOption option = options.get(position);
        holder.binding.text.setText(option.getMultiSelectionName());

        return holder.itemView;
    }

    //endregion

}
