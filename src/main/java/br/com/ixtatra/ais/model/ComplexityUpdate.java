/*
 * Holds a requested new complexity level and its reason, which Gson reads and writes as
 * new_complexity_level and reason.
 */
package br.com.ixtatra.ais.model;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class ComplexityUpdate extends BaseModel {

    @SerializedName("reason")
    String complexityObservation;

    @SerializedName("new_complexity_level")
    Integer newComplexityLevel;

    /**
     * Being transient, the local row key stays out of JSON; ComplexityUpdate_Table writes it back
     * after an insert.
     */
    public transient long id;

    public String getComplexityObservation() {
        return complexityObservation;
    }

    public Integer getNewComplexityLevel() {
        return newComplexityLevel;
    }

    public void setComplexityObservation(String observation) {
        complexityObservation = observation;
    }

    public void setNewComplexityLevel(Integer level) {
        newComplexityLevel = level;
    }
}
