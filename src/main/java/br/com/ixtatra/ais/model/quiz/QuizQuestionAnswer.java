package br.com.ixtatra.ais.model.quiz;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Answer option; unlike the other models it extends BaseModel directly rather than CustomBaseModel.
 */
public class QuizQuestionAnswer
        extends BaseModel {

    /**
     * The server "id" goes here; the local id is transient.
     */
    @SerializedName("id")
    Long remoteID;

    transient Long id;

    String answer;

    QuizQuestion question;

    public String getAnswer() {
        return this.answer;
    }

    public Long getRemoteID() {
        return this.remoteID;
    }
}
