/*
 * Binds a section header: the section's title plus up to five column labels, filled in column
 * order from the section's columns.
 */
package br.com.ixtatra.ais.ui.details.history;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.ixtatra.ais.R;
import br.com.ixtatra.ais.binding.HistorySectionHeaderBinding;
import br.com.ixtatra.ais.model.history.HistorySection;
import br.com.ixtatra.ais.model.history.HistorySectionColumn;

import java.util.ArrayList;
import java.util.List;

class HistorySectionHeaderHolder extends RecyclerView.ViewHolder {

    public HistorySectionHeaderBinding binding;
    /**
     * There are five slots in layout order. Columns past the fifth are not shown.
     */
    private List<TextView> textViews;

    HistorySectionHeaderHolder(HistorySectionHeaderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        textViews = new ArrayList<>();
        textViews.add(binding.column1);
        textViews.add(binding.column2);
        textViews.add(binding.column3);
        textViews.add(binding.column4);
        textViews.add(binding.column5);
    }

    public static HistorySectionHeaderBinding inflate(ViewGroup parent) {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                        R.layout.row_history_section_header, parent, false);
    }

    void bind(HistorySection historySection, boolean isFirst) {
        binding.label.setText(historySection.getTitle());

        List<HistorySectionColumn> columns = historySection.getColumns();
        // With 3 columns, slots 0 to 2 show the names and slots 3 and 4 are GONE. A "more" column
        // keeps its slot visible but blank, which lines it up with the tappable image in the rows
        // below.
        for (int i = 0; i < textViews.size(); i++) {
            TextView textView = textViews.get(i);
            final boolean hasColumn = i < columns.size();
            if (hasColumn && columns.get(i).getType() != null && columns.get(i).getType().equals("more")) {
                textView.setText("");
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setText(hasColumn ? columns.get(i).getName() : null);
                textView.setVisibility(hasColumn ? View.VISIBLE : View.GONE);
            }
        }
        // The divider is hidden only for the header at position 0.
        binding.divider.setVisibility(isFirst ? View.GONE : View.VISIBLE);
    }
}
