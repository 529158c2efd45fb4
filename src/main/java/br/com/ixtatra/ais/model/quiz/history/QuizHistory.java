/*
 * Groups the stored replies for one question, tagged with followupcareId. Deletion removes each
 * reply before the history row itself, and getReplyItems loads the replies by quizHistoryId when
 * none are held.
 */
package br.com.ixtatra.ais.model.quiz.history;

import br.com.ixtatra.ais.model.CustomBaseModel;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.List;

public class QuizHistory extends CustomBaseModel {

    transient long id;

    @SerializedName("followupcare_id")
    public long followupcareId;

    @SerializedName("question_id")
    public long questionId;

    /**
     * This field is transient, so Gson's default exclusion skips it despite the annotation;
     * QuizHistoryDeserializer fills it by hand.
     */
    @SerializedName("previous_answers")
    public transient List<HistoryReply> historyReplys;

    @Override
    public boolean delete() {
        for (HistoryReply historyReply : historyReplys) {
            historyReply.delete();
        }
        return super.delete();
    }

    @Override
    public boolean delete(DatabaseWrapper databaseWrapper) {
        for (HistoryReply historyReply : historyReplys) {
            historyReply.delete(databaseWrapper);
        }
        return super.delete(databaseWrapper);
    }

    public long getId() {
        return id;
    }

    public List<HistoryReply> getReplyItems() {
        // An empty list is treated like null, so a history with no replies queries the database on
        // every call.
        if(historyReplys == null || historyReplys.isEmpty()) {
            historyReplys = SQLite.select()
                    .from(HistoryReply.class)
                    .where(HistoryReply_Table.quizHistoryId.eq(id))
                    .queryList();
        }

        return historyReplys;
    }
}
