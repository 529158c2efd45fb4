/*
 * Holds one titled history section, tied to a FollowUpCare, with its columns and rows. Before
 * saving it points each column and row at itself. The getters fill either list from the database
 * by section id when that list is null or empty.
 */
package br.com.ixtatra.ais.model.history;

import br.com.ixtatra.ais.model.CustomBaseModel;
import br.com.ixtatra.ais.model.FollowUpCare;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

public class HistorySection extends CustomBaseModel {
    /**
     * Key that getColumns and getRows filter children by; while it is 0 those queries look for
     * section_id 0.
     */
    transient long id;

    public FollowUpCare followUpCare;

    String title;

    List<HistorySectionColumn> columns;

    List<HistorySectionRow> rows;

    @Override
    protected void beforeSave() {
        // Link children back to this section so their foreign keys are stored
        if (columns != null) {
            for (HistorySectionColumn column : columns) {
                column.section = this;
            }
        }

        if (rows != null) {
            for (HistorySectionRow row : rows) {
                row.section = this;
            }
        }

        super.beforeSave();
    }

    public String getTitle() {
        return title;
    }

    public List<HistorySectionColumn> getColumns() {
        // An empty list counts as not loaded, so a section with no columns queries again on every
        // call.
        if (columns == null || columns.isEmpty()) {
            columns = SQLite.select()
                    .from(HistorySectionColumn.class)
                    .where(HistorySectionColumn_Table.section_id.eq(this.id))
                    .queryList();
        }

        return columns;
    }

    public List<HistorySectionRow> getRows() {
        if (rows == null || rows.isEmpty()) {
            rows = SQLite.select()
                    .from(HistorySectionRow.class)
                    .where(HistorySectionRow_Table.section_id.eq(this.id))
                    .queryList();

            for (HistorySectionRow row : rows) {
                row.section = this;
            }
        }

        return rows;
    }
}
