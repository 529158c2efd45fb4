/*
 * Shows one chapter of the follow-up care's quiz as a scrolling list. The chapter ID comes from
 * the arguments, the chapter is read from the database, and QuizAdapter renders it and stores its
 * replies; the quiz is flagged for update again whenever state is saved.
 */
package br.com.ixtatra.ais.ui.details.quiz;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.ixtatra.ais.R;
import br.com.ixtatra.ais.binding.ChapterListBinding;
import br.com.ixtatra.ais.model.FollowUpCare;
import br.com.ixtatra.ais.model.quiz.QuizChapter;
import br.com.ixtatra.ais.model.quiz.QuizChapter_Table;
import br.com.ixtatra.ais.ui.details.FollowUpCareFragment;

import com.raizlabs.android.dbflow.sql.language.SQLite;

public class QuizChapterFragment extends FollowUpCareFragment {

    private QuizAdapter adapter;
    private FollowUpCare followUpCare;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ChapterListBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_2_quiz_guided_chapter, container, false);

        // GuidedQuizFragment puts this ID in the arguments when it opens the chapter. A chapter
        // missing from the database stops with an AssertionError.
        long chapterId = getArguments().getLong("QuizChapter_id");
        QuizChapter quizChapter = SQLite.select()
                .from(QuizChapter.class)
                .where(QuizChapter_Table.id.eq(chapterId)).querySingle();
        if (quizChapter == null) {
            throw new AssertionError("Cant find QuizChapter with id: " + chapterId);
        }

        // Tells RecyclerView that changes to the adapter's contents do not change the list's own
        // size.
        binding.chapterListView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.chapterListView.setLayoutManager(layoutManager);

        followUpCare = getFollowUpCare();
        // The adapter receives the fragment manager this fragment is attached to, not its child
        // manager.
        adapter = new QuizAdapter(quizChapter, followUpCare.quizToAnswer, followUpCare.remoteID, getFragmentManager());
        binding.chapterListView.setAdapter(adapter);

        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The quiz is flagged for update whenever state is saved, in addition to the saves made
        // after each reply.
        adapter.saveAnswers();
        super.onSaveInstanceState(outState);
    }
}
