/*
 * A diagnostic recorded for a person, stored locally through DBFlow's BaseModel, written to and
 * read from JSON by Gson, and shown as a multi-selection option. A new instance is copied from a
 * DiagnosticOption and starts with syncOperation INSERT. markAsDeleted later reads that state to
 * choose between removing the row at once and keeping it marked DELETE.
 */
package br.com.ixtatra.ais.model.monitoring;

import br.com.ixtatra.ais.common.AppLogger;
import br.com.ixtatra.ais.common.view.multiselection.MultiSelectionOption;
import br.com.ixtatra.ais.model.SyncOperation;
import br.com.ixtatra.ais.model.options.monitoring.DiagnosticOption;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class Diagnostic
        extends BaseModel
        implements MultiSelectionOption {

    public static final String DIAGNOSTICS_CHANGED_BROADCAST =
            "FOLLOW_UP_CARE_PERSON_DIAGNOSTICS_CHANGED";

    /**
     * Local key, 0 until the table adapter sets it; being transient, Gson leaves it out of JSON,
     * where "id" carries remoteID instead.
     */
    transient long id;

    public transient Long personID;

    @SerializedName("_sync_operation")
    SyncOperation syncOperation;

    @SerializedName("id")
    public Long remoteID;

    String code;

    String description;

    Diagnostic() {
        // DBFlow requires an empty constructor.
    }

    public Diagnostic(final DiagnosticOption option,
                      final long personID) {
        this.remoteID = option.remoteID;
        this.code = option.code;
        this.description = option.description;
        this.personID = personID;
        this.syncOperation = SyncOperation.INSERT;
    }

    /**
     * Code and description joined by " - ", e.g. "A01" and "Fever" give "A01 - Fever"; an empty
     * code gives just the description, and so does a null one.
     */
    public String getFullDescription() {
        String result = code != null ? code : "";
        if(! result.isEmpty()){
            result += " - ";
        }
        result += description;
        return result;
    }

    @Override
    public String getMultiSelectionName() {
        return getFullDescription();
    }

    @Override
    public String getMultiSelectionOptionID() {
        // The code, not an id, identifies the option, so two diagnostics with the same code share
        // one option ID.
        return this.code;
    }

    public void markAsDeleted() {
        // A row with no pending change or a pending UPDATE is kept and saved as DELETE. One still
        // pending INSERT is removed outright. Any other state, such as DELETE already set, is only
        // logged and left unchanged.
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
