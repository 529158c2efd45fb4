/*
 * Holds one medicine option with a remote id and a name, stored by MedicineOption_Table and listed
 * in multi-selection views by name, with remoteID as its identifier.
 */
package br.com.ixtatra.ais.model.options.monitoring;

import br.com.ixtatra.ais.common.view.multiselection.MultiSelectionOption;
import br.com.ixtatra.ais.model.SyncOperation;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class MedicineOption extends BaseModel implements MultiSelectionOption {

    //region - Mapped columns:

    transient long id;

    /**
     * JSON "id" arrives in remoteID; the transient local id is left to the database.
     */
    @SerializedName("id")
    public Long remoteID;

    public String name;

    @SerializedName("_operation")
    public SyncOperation operation;

    //endregion

    //region - MultiSelectionOption methods:


    //region - Overrides:

    @Override
    public String getMultiSelectionName() {
        return name;
    }

    @Override
    public Long getMultiSelectionOptionID() {
        return remoteID;
    }

    //endregion

    //endregion
}
