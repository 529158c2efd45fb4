/*
 * Holds one user reply to a quiz question and its link to QuizReplyItem rows. Gson reads the
 * chosen answer from answer_id for one choice, answers_id for several, or answer for text. Before
 * a save, beforeSave turns those fields into reply items. After a load, loadChild turns the items
 * back into singleAnswerID or answersID, depending on type. getReplyItems fetches the rows whose
 * reply_id equals id and caches them in replyItems, which all of these methods share.
 */
package br.com.ixtatra.ais.model.quiz;

import br.com.ixtatra.ais.model.CustomBaseModel;
import br.com.ixtatra.ais.model.QuizToAnswer;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class QuizReply extends CustomBaseModel {
    public Date date;
    public Type type;

    public enum Type {
        TEXT,
        SINGLE_CHOICE,
        MULTIPLE_CHOICE
    }

    @SerializedName("answers_id")
    private List<Long> answersID;
    @SerializedName("question_id")
    public Long questionID;
    @SerializedName("answer_id")
    public Long singleAnswerID;
    @SerializedName("answer")
    public String textAnswer;
    public transient QuizToAnswer quizToAnswer;
    transient List<QuizReplyItem> replyItems;
    transient long id;

    /**
     * For a single choice, the first existing item gets the new answer id, or a new item is added.
     * For multiple choices, an item is added only for an answer id that has no row yet with this
     * reply's id.
     */
    @Override
    protected void beforeSave() {

        if (replyItems == null) {
            replyItems = getReplyItems();
        }

        // Save single choice
        if (singleAnswerID != null) {
            if (replyItems.isEmpty()) {
                replyItems.add(new QuizReplyItem(this, singleAnswerID));
            } else {
                replyItems.get(0).answerID = singleAnswerID;
            }
        }

        // Save multiple choice.
        if (answersID != null) {
            for (Long answerID : answersID) {
                QuizReplyItem exists = SQLite
                        .select()
                        .from(QuizReplyItem.class)
                        .where(QuizReplyItem_Table.answerID.eq(answerID))
                        .and(QuizReplyItem_Table.reply_id.eq(id))
                        .querySingle();
                if (exists == null) {
                    replyItems.add(new QuizReplyItem(this, answerID));
                }
            }
            // Clearing answersID means a later beforeSave skips the multiple-choice loop unless
            // new ids arrive.
            answersID = null;
        }

        super.beforeSave();
    }

    /**
     * Does nothing for TEXT replies or when there are no items. SINGLE_CHOICE takes the first
     * item's answerID. MULTIPLE_CHOICE rebuilds answersID in item order, so items with answers 3
     * and 5 give [3, 5].
     */
    private void loadChild() {
        if (!replyItems.isEmpty() && type != Type.TEXT) {
            if (type == Type.SINGLE_CHOICE) {
                singleAnswerID = replyItems.get(0).answerID;
            }
            if (type == Type.MULTIPLE_CHOICE) {
                answersID = new ArrayList<>();
                for (QuizReplyItem replyItem : replyItems) {
                    answersID.add(replyItem.answerID);
                }
            }
        }
    }

    @Override
    public void load() {
        super.load();
        loadChild();
    }

    @Override
    public void load(DatabaseWrapper databaseWrapper) {
        super.load(databaseWrapper);
        loadChild();
    }

    public void addReplyItem(QuizReplyItem replyItem) {
        getReplyItems().add(replyItem);
    }

    /**
     * The cache is reused only when it is non-empty. A reply with no stored items therefore runs
     * the query again on every call, and addReplyItem adds to whatever list this call returns.
     */
    public List<QuizReplyItem> getReplyItems() {
        if (replyItems == null || replyItems.isEmpty()) {
            replyItems = SQLite.select().from(QuizReplyItem.class).where(
                    QuizReplyItem_Table.reply_id.eq(id)
            ).queryList();
        }
        return replyItems;
    }

    /**
     * True when any source holds an answer: non-empty text, a single id, a non-empty id list, or
     * stored items. For example, text "" with no ids is true only if the item query finds rows.
     * The last check may query the database.
     */
    public boolean hasReply() {
        boolean textEmpty = textAnswer == null || textAnswer.isEmpty();
        boolean singleEmpty = singleAnswerID == null;
        boolean multipleEmpty = answersID == null || answersID.isEmpty();
        boolean replyItemsEmpty = getReplyItems().isEmpty();

        return !textEmpty || !singleEmpty || !multipleEmpty || !replyItemsEmpty;
    }
}
