/*
 * Second level of the quiz tree: a chapter belongs to a quiz and owns categories, reloading them
 * by chapter_id when its list is null or empty.
 */
package br.com.ixtatra.ais.model.quiz;

import br.com.ixtatra.ais.model.CustomBaseModel;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

public class QuizChapter
        extends CustomBaseModel {

    transient Long id;
    String name;

    Quiz quiz;

    List<QuizCategory> categories;

    public List<QuizCategory> getCategories() {
        if (categories == null || categories.isEmpty()) {
            //noinspection unchecked
            categories = SQLite.select()
                               .from(QuizCategory.class)
                               .where(QuizCategory_Table.chapter_id.eq(id))
                               .queryList();
        }
        return categories;
    }

    public long getID() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    @Override
    protected void beforeSave() {
        if (categories != null) {
            for (QuizCategory category : categories) {
                // QuizCategory_Table binds chapter_id from category.chapter.id. This link must
                // therefore be set, and this chapter's id must be non-null, before a category is
                // written.
                category.chapter = this;
            }
        }
        super.beforeSave();
    }
}
