package br.com.ixtatra.ais.ui.details.guidedquestion;

import android.databinding.ViewDataBinding;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;

import br.com.ixtatra.ais.model.quiz.QuizQuestion;
import br.com.ixtatra.ais.model.quiz.QuizReply;

/**
 * Base for question rows, each built on a data-binding root view.
 */
public abstract class QuestionViewHolder extends RecyclerView.ViewHolder {

    QuestionViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
    }

    /**
     * followUpCareRemoteId and manager are used to look up and show the answer history for this
     * question.
     */
    public abstract void bind(QuizQuestion question, QuizReply reply, ReplyListener listener, Long followUpCareRemoteId, FragmentManager manager);

    public interface ReplyListener {
        /**
         * isChanged is false when an event leaves the stored answer value as it was.
         */
        void onReplyChanged(QuizReply reply, boolean isChanged);
    }
}
