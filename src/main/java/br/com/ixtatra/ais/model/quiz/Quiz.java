/*
 * Top of the quiz tree: a quiz owns chapters, which own categories, then questions and answer
 * options, each level stored through DBFlow.
 */
package br.com.ixtatra.ais.model.quiz;

import br.com.ixtatra.ais.model.CustomBaseModel;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

public class Quiz
        extends CustomBaseModel {

    public static final String GUIDED_QUIZ_READY_TO_SEND_BROADCAST = "GUIDED_QUIZ_READY_TO_SEND_BROADCAST";
    public static final String GUIDED_QUIZ_FINALIZED_BROADCAST     = "GUIDED_QUIZ_FINALIZED";
    public static final String GUIDED_QUIZ_EXECUTING               = "GUIDED_QUIZ_EXECUTING";
    public static final String GUIDED_QUIZ_REOPEN_TO_EDIT_BROADCAST = "GUIDED_QUIZ_REOPEN_TO_EDIT";

    /**
     * Transient keeps this local row id out of Gson, so the JSON id fills remoteID instead.
     */
    transient long id;
    String name;
    @SerializedName("id")
    Long remoteID;

    List<QuizChapter> chapters;

    @Override
    protected void beforeSave() {
        if (chapters != null) {
            // Each chapter points back here so QuizChapter_Table writes this quiz's id into
            // quiz_id.
            for (QuizChapter chapter : chapters) {
                chapter.quiz = this;
            }
        }
        super.beforeSave();
    }

    public List<QuizChapter> getChapters() {
        // Queries by quiz_id whenever the list is null or empty, so a quiz with no chapters
        // queries again on every call.
        if (chapters == null || chapters.isEmpty()) {
            //noinspection unchecked
            chapters = SQLite.select()
                             .from(QuizChapter.class)
                             .where(QuizChapter_Table.quiz_id.eq(id))
                             .queryList();
        }
        return chapters;
    }

    public Long getRemoteID() {
        return this.remoteID;
    }
}
