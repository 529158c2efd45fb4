/*
 * One row of a history section. Its cell values are fetched by this row's id when the list is null
 * or empty, so a row with no values queries again on each call.
 */
package br.com.ixtatra.ais.model.history;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;

public class HistorySectionRow extends BaseModel {
    transient long id;

    HistorySection section;

    List<HistorySectionRowValue> values;

    public List<HistorySectionRowValue> getValues() {
        if (values == null || values.isEmpty()) {
            values = SQLite.select()
                    .from(HistorySectionRowValue.class)
                    .where(HistorySectionRowValue_Table.row_id.eq(this.id))
                    .queryList();
        }

        return values;
    }
}
