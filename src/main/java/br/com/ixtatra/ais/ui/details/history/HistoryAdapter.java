/*
 * Flattens history sections into one list in which each section is followed by its rows, and
 * renders that list with two holder kinds. The item's class sets its view type, and the view type
 * picks the holder. The sectionByRow map lets a row reach its section's columns at bind time.
 */
package br.com.ixtatra.ais.ui.details.history;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import br.com.ixtatra.ais.model.history.HistorySection;
import br.com.ixtatra.ais.model.history.HistorySectionRow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class HistoryAdapter extends RecyclerView.Adapter {
    /**
     * Items run as a section, its rows, then the next section. For example, sections with 2 rows
     * and 1 row give 5 items: S1, r, r, S2, r.
     */
    private List<Object> items = new ArrayList<>();
    /**
     * A row equal to one already stored is mapped to the later section.
     */
    private HashMap<HistorySectionRow, HistorySection> sectionByRow = new HashMap<>();

    HistoryAdapter(List<HistorySection> sections) {
        populateItems(sections);
    }

    private void populateItems(List<HistorySection> sections) {
        for (HistorySection section : sections) {
            items.add(section);
            for (HistorySectionRow row : section.getRows()) {
                items.add(row);
                sectionByRow.put(row, section);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        ViewType viewType;
        if (item instanceof HistorySection) {
            viewType = ViewType.SECTION_HEADER;
        } else if (item instanceof HistorySectionRow) {
            viewType = ViewType.SECTION_ROW;
        } else {
            throw new IllegalStateException("Trying to create a view holder type for an object that is not expected: " + item);
        }

        // The enum ordinal is the type int, and onCreateViewHolder compares against the same
        // ordinals, so the two methods stay in step.
        return viewType.ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int typeInt) {
        if (typeInt == ViewType.SECTION_HEADER.ordinal()) {
            return new HistorySectionHeaderHolder(HistorySectionHeaderHolder.inflate(parent));
        } else if (typeInt == ViewType.SECTION_ROW.ordinal()) {
            return new HistorySectionRowHolder(HistorySectionRowHolder.inflate(parent));
        } else {
            throw new IllegalStateException("Trying to create a view holder type that is not expected: " + typeInt);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position){
        Object item = items.get(position);
        if (item instanceof HistorySection) {
            ((HistorySectionHeaderHolder)viewHolder).bind((HistorySection)item, position == 0);
        } else if (item instanceof HistorySectionRow) {
            // A row always comes after its section or a sibling row, so position - 1 is never
            // negative here. The flag is true only for the first row under a header.
            final boolean isFirstRow = items.get(position - 1) instanceof HistorySection;
            HistorySectionRow row = (HistorySectionRow) item;
            HistorySection section = sectionByRow.get(row);
            ((HistorySectionRowHolder)viewHolder).bind(row, section.getColumns(), isFirstRow);
        }
    }

    enum ViewType {
        SECTION_HEADER,
        SECTION_ROW;
    }
}
