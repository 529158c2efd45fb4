/*
 * Shows a chapter header row with its name, an optional divider and an optional edit button.
 * Tapping edit sends a synchronous reopen-to-edit local broadcast with the chapter's id under
 * CHAPTER_ID. HistoryFragment's receiver uses that id to find the chapter index and return the
 * quiz to executing.
 */
package br.com.ixtatra.ais.ui.details.quiz3;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.ixtatra.ais.R;
import br.com.ixtatra.ais.binding.ChapterRowBinding;
import br.com.ixtatra.ais.model.quiz.Quiz;
import br.com.ixtatra.ais.model.quiz.QuizChapter;

import com.raizlabs.android.dbflow.config.FlowManager;

public class QuizChapterHolder extends RecyclerView.ViewHolder {

    public ChapterRowBinding binding;

    public QuizChapterHolder(ChapterRowBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public static ChapterRowBinding inflate(ViewGroup parent) {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.row_chapter_header, parent, false);
    }

    public void bind(QuizChapter chapter, boolean hideDivider, boolean showEditButton) {
        binding.labelView.setText(chapter.getName());
        if (hideDivider) {
            binding.dividerView.setVisibility(View.GONE);
        } else {
            binding.dividerView.setVisibility(View.VISIBLE);
        }
        if (showEditButton) {
            binding.editButton.setVisibility(View.VISIBLE);
            binding.editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The broadcast manager is obtained from the context FlowManager holds, not
                    // from the row's view.
                    LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(FlowManager.getContext());
                    Intent intent = new Intent(Quiz.GUIDED_QUIZ_REOPEN_TO_EDIT_BROADCAST);
                    intent.putExtra("CHAPTER_ID", chapter.getID());
                    // The sync send runs the receivers before onClick returns, so the status save
                    // and fragment swap happen during this tap.
                    broadcastManager.sendBroadcastSync(intent);
                }
            });
        } else {
            // INVISIBLE rather than GONE keeps the button's space, so the label keeps the same
            // width either way.
            binding.editButton.setVisibility(View.INVISIBLE);
        }
    }
}
