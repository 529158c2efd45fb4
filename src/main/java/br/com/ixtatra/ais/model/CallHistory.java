/*
 * Records one call as the doctor's remote id, the follow-up care's remote id and a timestamp. The
 * two-argument constructor stamps the current time and uses 0 when the doctor has no remote id.
 */
package br.com.ixtatra.ais.model;

import br.com.ixtatra.ais.model.monitoring.Doctor;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class CallHistory extends CustomBaseModel {

    public transient Long _id;

    @SerializedName("doctor")
    public Long doctorID;

    public Date datetime;

    transient public Long followUpCareID;

    public CallHistory() {}

    public CallHistory(Doctor doctor, FollowUpCare followUpCare) {
        this.doctorID = doctor.remoteID == null ? 0 : doctor.remoteID;
        this.followUpCareID = followUpCare.remoteID;

        this.datetime = new Date();
    }
}
