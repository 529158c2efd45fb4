/*
 * Holds one doctor specialty, read from JSON through its Gson names and stored by
 * DoctorSpecialtyOption_Table, and offers it to multi-selection lists keyed by specialtyID.
 */
package br.com.ixtatra.ais.model.options.monitoring;

import br.com.ixtatra.ais.common.view.multiselection.MultiSelectionOption;
import br.com.ixtatra.ais.model.SyncOperation;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class DoctorSpecialtyOption extends BaseModel implements MultiSelectionOption {

    //region - Mapped columns:

    transient long id;

    /**
     * JSON "id" fills specialtyID; the local id is transient, so Gson skips it while the table
     * still maps it.
     */
    @SerializedName("id")
    public Long specialtyID;
    @SerializedName("name")
    public String specialtyName;
    @SerializedName("_operation")
    public SyncOperation operation;

    //endregion

    //region - Dynamic properties not for persistence
    public transient String doctorSkypeUser;
    /**
     * Like the field above, transient and absent from the table's columns, so it lives only in
     * memory.
     */
    public transient String doctorName;
    //endregion

    //region - MultiSelectionOption methods:


    //region - Overrides:


    @Override
    public String getMultiSelectionName() {
        return specialtyName;
    }

    @Override
    public Long getMultiSelectionOptionID() {
        return specialtyID;
    }

    @Override
    public String toString() {
        return specialtyName;
    }

    //endregion

    //endregion
}
