package br.com.ixtatra.ais.model.quiz.history;

import br.com.ixtatra.ais.model.CustomBaseModel;

import com.google.gson.a.c;

import java.util.Date;

/**
 * Answers come from JSON through the Gson names shown; id is transient, so it is never serialized.
 */
public class HistoryReply extends CustomBaseModel {

    transient long id;

    @c(a = "value")
    public String answer;

    @c(a = "field")
    public String question;

    @c(a = "date")
    public Date date;

    /**
     * No Gson name is given; QuizHistoryDeserializer does not set this field.
     */
    public long quizHistoryId;
}
