/*
 * Renders one quiz question as a grid cell through a data-binding layout, filling it with the
 * reply's answer text and toggling its right and bottom dividers. The adapter creates the binding
 * with inflate and wraps it in the holder. It then calls bind and setDividersVisible each time the
 * row is bound.
 */
package br.com.ixtatra.ais.ui.details.quiz2;

import android.databinding.DataBindingUtil;
import android.support.v4.util.ArraySet;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.ixtatra.ais.R;
import br.com.ixtatra.ais.binding.QuestionEditableTextBinding;
import br.com.ixtatra.ais.model.quiz.QuizQuestion;
import br.com.ixtatra.ais.model.quiz.QuizQuestionAnswer;
import br.com.ixtatra.ais.model.quiz.QuizReply;
import br.com.ixtatra.ais.model.quiz.QuizReplyItem;

import java.util.Set;

class QuestionViewHolder extends RecyclerView.ViewHolder {
    public QuestionEditableTextBinding binding;

    QuestionViewHolder(QuestionEditableTextBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    static QuestionEditableTextBinding inflate(ViewGroup parent) {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_question, parent, false);
    }

    /**
     * The hint always shows the question text. The text shows the reply, or nothing without one,
     * so a recycled row keeps no answer of the question it showed before.
     */
    void bind(QuizQuestion question, QuizReply reply) {
        binding.editableText.setHint(question.getQuestion());

        String toDisplay = "";
        if (reply != null) {
            if (reply.questionID != null || reply.singleAnswerID != null || reply.textAnswer == null) {
                if (question.getType() == QuizQuestion.Type.TEXT) {
                    toDisplay = reply.textAnswer;
                } else {
                    // For choice questions, the answer IDs of the reply items are gathered into a
                    // set. The question's answers are then walked in their own order, and the
                    // matching ones are joined with ", ". For reply items 5 and 9 and answers
                    // A(5), B(7), C(9), the text is "A, C".
                    Set<Long> remoteAnswerIds = new ArraySet<>();
                    for (QuizReplyItem replyDisplay : reply.getReplyItems()) {
                        remoteAnswerIds.add(replyDisplay.answerID);
                    }

                    for (QuizQuestionAnswer answer : question.getAnswers()) {
                        if (remoteAnswerIds.contains(answer.getRemoteID())) {
                            if (!toDisplay.isEmpty()) {
                                toDisplay += ", ";
                            }
                            toDisplay += answer.getAnswer();
                        }
                    }
                }
            }
        }

        binding.editableText.setText(toDisplay);
    }

    /**
     * Each flag picks VISIBLE or GONE for its divider, and GONE also frees the space the divider
     * would take.
     */
    void setDividersVisible(boolean right, boolean bottom) {
        binding.rightDivider.setVisibility(right ? View.VISIBLE : View.GONE);
        binding.bottomDivider.setVisibility(bottom ? View.VISIBLE : View.GONE);
    }
}
