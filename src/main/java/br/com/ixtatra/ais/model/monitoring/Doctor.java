/*
 * A doctor and specialty linked to a person, stored locally through DBFlow's BaseModel, exchanged
 * as JSON by Gson and listed as a multi-selection option. It is built from a DoctorSpecialtyOption
 * with syncOperation INSERT. markAsDeleted uses that state to remove the row or keep it marked
 * DELETE.
 */
package br.com.ixtatra.ais.model.monitoring;

import br.com.ixtatra.ais.common.AppLogger;
import br.com.ixtatra.ais.common.view.multiselection.MultiSelectionOption;
import br.com.ixtatra.ais.model.SyncOperation;
import br.com.ixtatra.ais.model.options.monitoring.DoctorSpecialtyOption;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class Doctor
        extends BaseModel
        implements MultiSelectionOption {

    transient long id;

    String name;

    /**
     * JSON names differ from the fields: "specialty" fills specialtyID and "description" fills
     * specialtyName.
     */
    @SerializedName("specialty")
    Long specialtyID;

    @SerializedName("description")
    String specialtyName;

    @SerializedName("skype_user")
    String skypeUser;

    public transient Long personID;

    @SerializedName("_sync_operation")
    SyncOperation syncOperation;

    @SerializedName("id")
    public Long remoteID;

    Doctor() {
        // DBFlow requires an empty constructor.
    }

    public Doctor(final DoctorSpecialtyOption doctorSpecialtyOption,
                  final long personID) {
        // remoteID is not copied, so it stays null on a doctor created here.
        this.personID = personID;
        this.name = doctorSpecialtyOption.doctorName;
        this.specialtyID = doctorSpecialtyOption.specialtyID;
        this.specialtyName = doctorSpecialtyOption.specialtyName;
        this.skypeUser = doctorSpecialtyOption.doctorSkypeUser;
        this.syncOperation = SyncOperation.INSERT;
    }

    @Override
    public String getMultiSelectionName() {
        return name + " - " + specialtyName;
    }

    @Override
    public Long getMultiSelectionOptionID() {
        // Unlike Diagnostic and Medicine, the option ID is the local id, which is 0 until
        // Doctor_Table stores a generated or loaded key.
        return this.id;
    }

    public String getSkypeUser() {
        return skypeUser;
    }

    public void markAsDeleted() {
        // A null or UPDATE state becomes DELETE and is saved. INSERT is deleted at once. Anything
        // else is only logged.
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
