/*
 * Builds a HistorySectionRow from a JSON array, one value per element in order, each linked back
 * to the new row.
 */
package br.com.ixtatra.ais.model.history;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class HistorySectionRowDeserializer implements JsonDeserializer<HistorySectionRow> {
    @Override
    public HistorySectionRow deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        HistorySectionRow row = new HistorySectionRow();
        row.values = new ArrayList<>();

        for (JsonElement item : json.getAsJsonArray()) {
            HistorySectionRowValue value = new HistorySectionRowValue();
            value.row = row;

            // JSON null leaves value null; other elements are read as strings, so ["12", null]
            // yields values "12" and null.
            if (!item.isJsonNull()) {
                value.value = item.getAsString();
            }

            row.values.add(value);
        }

        return row;
    }
}
