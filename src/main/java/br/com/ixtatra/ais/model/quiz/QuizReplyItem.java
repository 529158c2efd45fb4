/*
 * Holds one selected answer within a quiz reply: the owning QuizReply and the answer's ID, plus a
 * transient id that Java serialization skips.
 */
package br.com.ixtatra.ais.model.quiz;

import br.com.ixtatra.ais.model.CustomBaseModel;

public class QuizReplyItem extends CustomBaseModel {

    transient long id;

    public QuizReply reply;

    public Long answerID;

    public QuizReplyItem() {
        super();
    }

    public QuizReplyItem(QuizReply reply, Long answerID) {
        this.reply = reply;
        this.answerID = answerID;
    }

    public Long getAnswerID() {
        return answerID;
    }
}
