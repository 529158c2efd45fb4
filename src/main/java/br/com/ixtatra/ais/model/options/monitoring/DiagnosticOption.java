package br.com.ixtatra.ais.model.options.monitoring;

import br.com.ixtatra.ais.common.view.multiselection.MultiSelectionOption;
import br.com.ixtatra.ais.model.SyncOperation;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Persisted model whose local key id is kept out of JSON by transient, while the server id arrives
 * as "id" and is stored as remoteID.
 */
public class DiagnosticOption extends BaseModel implements MultiSelectionOption {

    //region - Mapped columns:

    transient long id;

    @SerializedName("id")
    public Long remoteID;
    public String code;
    public String description;
    @SerializedName("_operation")
    public SyncOperation operation;

    //endregion

    //region - Helpers:

    private String getFullDescription() {
        // A null or empty code gives just the description, so "A01" and "Fever" give "A01 - Fever";
        // a null description gives just the code.
        String fullDescription = code != null ? code : "";
        if (!fullDescription.isEmpty() && description != null) {
            fullDescription += " - ";
        }
        if (description != null) {
            fullDescription += description;
        }
        return fullDescription;
    }

    //endregion

    //region - MultiSelectionOption methods:

    @Override
    public String getMultiSelectionName() {
        return getFullDescription();
    }

    @Override
    public String getMultiSelectionOptionID() {
        // The selection id is the code, not remoteID, so two options with the same code are
        // treated as one choice.
        return code;
    }

    //endregion
}
