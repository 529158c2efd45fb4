/*
 * Middle of the quiz tree: a category sits under one chapter and owns questions. beforeSave points
 * each question back at the category, and getQuestions reloads them by category_id when the list
 * is null or empty.
 */
package br.com.ixtatra.ais.model.quiz;

import br.com.ixtatra.ais.model.CustomBaseModel;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

public class QuizCategory
        extends CustomBaseModel {

    transient Long id;
    String name;

    QuizChapter chapter;

    List<QuizQuestion> questions;

    @Override
    protected void beforeSave() {
        if (questions != null) {
            // Each question then carries this category when it is saved.
            for (QuizQuestion question : questions) {
                question.category = this;
            }
        }
        super.beforeSave();
    }

    public String getName() {
        return this.name;
    }

    public List<QuizQuestion> getQuestions() {
        if (questions == null || questions.isEmpty()) {
            //noinspection unchecked
            questions = SQLite.select()
                              .from(QuizQuestion.class)
                              .where(QuizQuestion_Table.category_id.eq(id))
                              .queryList();
        }
        return questions;
    }
}
