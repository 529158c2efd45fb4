/*
 * A medicine recorded for a person, stored locally through DBFlow's BaseModel, exchanged as JSON
 * by Gson and listed as a multi-selection option. It is copied from a MedicineOption with
 * syncOperation INSERT. markAsDeleted reads that state to delete the row or keep it marked DELETE.
 */
package br.com.ixtatra.ais.model.monitoring;

import br.com.ixtatra.ais.common.AppLogger;
import br.com.ixtatra.ais.common.view.multiselection.MultiSelectionOption;
import br.com.ixtatra.ais.model.SyncOperation;
import br.com.ixtatra.ais.model.options.monitoring.MedicineOption;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class Medicine
        extends BaseModel
        implements MultiSelectionOption {

    /**
     * Local key, left out of JSON because it is transient; the server id uses the "id" name
     * instead.
     */
    transient long id;

    public transient Long personID;

    @SerializedName("_sync_operation")
    SyncOperation syncOperation;

    @SerializedName("id")
    public Long remoteID;

    String name;

    Medicine() {
        // DBFlow requires an empty constructor.
    }

    public Medicine(final MedicineOption medicineOption,
                    final long personID) {
        this.remoteID = medicineOption.remoteID;
        this.name = medicineOption.name;
        this.personID = personID;
        this.syncOperation = SyncOperation.INSERT;
    }

    @Override
    public String getMultiSelectionName() {
        return name;
    }

    @Override
    public Long getMultiSelectionOptionID() {
        // The option ID is the server id, so it is null whenever the source option had none.
        return remoteID;
    }

    public void markAsDeleted() {
        // A null or UPDATE state is saved as DELETE, INSERT is removed at once, and any other
        // state is only logged.
        if ((syncOperation == null) || (syncOperation == SyncOperation.UPDATE)) {
            syncOperation = SyncOperation.DELETE;
            save();

        } else if (syncOperation == SyncOperation.INSERT) {
            // delete right away
            delete();

        } else {
            final IllegalStateException illegalStateException =
                    new IllegalStateException("SyncOperation type not expected: " + syncOperation);
            AppLogger.logException(illegalStateException);
        }
    }
}
