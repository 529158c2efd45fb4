/*
 * One stored cell of a history row, kept as text and reformatted on read when its column type is
 * date.
 */
package br.com.ixtatra.ais.model.history;

import br.com.ixtatra.ais.common.DateUtils;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.text.ParseException;
import java.util.Date;

public class HistorySectionRowValue extends BaseModel {
    transient long id;

    HistorySectionRow row;

    String value;

    public String getValue(String type) {
        if (type != null && type.equalsIgnoreCase("date")) {
            try {
                // Reads the value as an ISO date and reformats it. A parse failure or a swallowed
                // null pointer error falls through to returning the text unchanged.
                Date date = DateUtils.getIsoDateFormat().parse(value);
                return DateUtils.getDateFormat().format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
            }
        }

        return value;
    }
}
