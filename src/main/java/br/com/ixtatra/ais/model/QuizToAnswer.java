/*
 * Tracks one quiz being answered. quizID links to the stored Quiz by its remoteID, and the replies
 * are tied back to this object before saving and otherwise fetched by this object's local id.
 */
package br.com.ixtatra.ais.model;

import br.com.ixtatra.ais.model.quiz.Quiz;
import br.com.ixtatra.ais.model.quiz.QuizReply;
import br.com.ixtatra.ais.model.quiz.QuizReply_Table;
import br.com.ixtatra.ais.model.quiz.Quiz_Table;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

public class QuizToAnswer extends CustomBaseModel {

    /**
     * transient keeps this local id out of Gson serialization; getReplies matches replies against
     * it.
     */
    transient public long id;

    @SerializedName("quiz_id")
    public long quizID;

    public Integer currentChapterNumber;

    List<QuizReply> replies;

    @Override
    protected void beforeSave() {
        if(replies != null){
            for(final QuizReply reply : replies){
                reply.quizToAnswer = this;
            }
        }
    }

    public Quiz getQuiz() {
        return SQLite.select().from(Quiz.class)
                .where(Quiz_Table.remoteID.eq(quizID)).querySingle();
    }

    public List<QuizReply> getReplies() {
        // An empty list counts as not loaded, so an attempt with no replies queries again on every
        // call; load() is then called on each fetched reply.
        if(replies == null || replies.isEmpty()){
            replies = SQLite.select().from(QuizReply.class)
                    .where(QuizReply_Table.quizToAnswer_id.eq(id)).queryList();
            for(QuizReply reply : replies) {
                reply.load();
            }
        }
        return replies;
    }

    transient public boolean alreadyFinishedOnce;

    transient public SyncOperation syncOperation;
}
