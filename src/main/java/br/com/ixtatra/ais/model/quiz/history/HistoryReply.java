/*
 * Holds one past answer; the JSON keys value, field and date fill answer, question and date, and
 * Gson skips the transient id.
 */
package br.com.ixtatra.ais.model.quiz.history;

import br.com.ixtatra.ais.model.CustomBaseModel;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class HistoryReply extends CustomBaseModel {

    transient long id;

    @SerializedName("value")
    public String answer;

    @SerializedName("field")
    public String question;

    @SerializedName("date")
    public Date date;

    public long quizHistoryId;
}
