/*
 * A single question in a category: its text, its answer kind in Type, the kind of value expected
 * in InputType, a required flag, and length or value bounds, with Gson names such as max_length
 * and input_type. Answer options point back to it before saving and are queried by question_id
 * when the list is null or empty.
 */
package br.com.ixtatra.ais.model.quiz;

import br.com.ixtatra.ais.model.CustomBaseModel;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

public class QuizQuestion
        extends CustomBaseModel {

    @SerializedName("id")
    Long remoteID;
    transient Long id;
    String question;
    Type type;
    @SerializedName("input_type")
    InputType inputType;
    boolean required;
    @SerializedName("max_length")
    int maxLength;
    /**
     * Boxed, so an absent bound stays null, whereas maxLength falls back to 0.
     */
    @SerializedName("min_value")
    Float minValue;
    @SerializedName("max_value")
    Float maxValue;

    QuizCategory category;

    List<QuizQuestionAnswer> answers;

    public enum Type {
        TEXT, SINGLE_CHOICE, MULTIPLE_CHOICE
    }

    public enum InputType {INTEGER, FLOAT, STRING, DATE}

    public List<QuizQuestionAnswer> getAnswers() {
        if (answers == null || answers.isEmpty()) {
            //noinspection unchecked
            answers = SQLite.select()
                            .from(QuizQuestionAnswer.class)
                            .where(QuizQuestionAnswer_Table.question_id.eq(id))
                            .queryList();
        }
        return answers;
    }

    public QuizCategory getCategory() {
        return this.category;
    }

    public InputType getInputType() {
        return this.inputType;
    }

    public int getMaxLength() {
        return this.maxLength;
    }

    public Float getMaxValue() {
        return this.maxValue;
    }

    public Float getMinValue() {
        return this.minValue;
    }

    public String getQuestion() {
        // Required questions gain a leading marker: text "Age" with required true comes back as "*
        // Age".
        return required ? "* " + this.question : this.question;
    }

    public Long getRemoteID() {
        return this.remoteID;
    }

    public Type getType() {
        return this.type;
    }

    public boolean isRequired() {
        return this.required;
    }

    @Override
    protected void beforeSave() {
        if (answers != null) {
            // Each option gets this question as its parent before the inherited save steps run.
            for (QuizQuestionAnswer answer : answers) {
                answer.question = this;
            }
        }
        super.beforeSave();
    }
}
