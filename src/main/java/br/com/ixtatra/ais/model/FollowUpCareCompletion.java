/*
 * Holds a completion option with a name and a list of field definitions. Gson fills rawFields as a
 * JSON tree, and beforeSave stores its text in fields so that getFieldByKeypath can later search
 * it by each entry's keypath.
 */
package br.com.ixtatra.ais.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonElement;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FollowUpCareCompletion extends CustomBaseModel {

    transient long id;

    @SerializedName("id")
    public int remoteID;

    public transient String fields;

    public String name;

    @SerializedName("fields")
    public JsonElement rawFields;

    @SerializedName("_operation")
    public SyncOperation operation;

    @Override
    protected void beforeSave() {
        // When rawFields is null, the existing fields text is kept instead of being cleared.
        fields = rawFields != null ? rawFields.toString() : fields;
        super.beforeSave();
    }

    public JSONObject getFieldByKeypath(String keypath) {
        // Returns the first array element whose keypath equals the argument. A null or empty
        // fields value, no match, or text that fails to parse as a JSON array all give null.
        if (fields != null && !fields.isEmpty()) {
            try {
                JSONArray jarray = new JSONArray(fields);
                for (int i = 0; i < jarray.length(); i++) {
                    JSONObject object = jarray.getJSONObject(i);
                    String k = object.optString("keypath");
                    if (k != null && k.equals(keypath)) {
                        return object;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return name;
    }
}
