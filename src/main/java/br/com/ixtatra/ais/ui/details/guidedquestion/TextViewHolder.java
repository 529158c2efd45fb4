/*
 * Shows one free-text question as an EditableTextView and keeps the textAnswer of a TEXT QuizReply
 * in step with what is typed. The question sets the field's input type, length limit, date mask
 * and numeric range. bind clears the field and shows the history button only when a history record
 * exists. It then configures the field, restores an existing reply's text, and finally sets the
 * text-change listener. That listener creates the reply on the first edit and reports whether the
 * text differs from the stored answer.
 */
package br.com.ixtatra.ais.ui.details.guidedquestion;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.ixtatra.ais.R;
import br.com.ixtatra.ais.binding.GuidedQuestionTextBinding;
import br.com.ixtatra.ais.common.view.EditableTextView;
import br.com.ixtatra.ais.model.quiz.QuizQuestion;
import br.com.ixtatra.ais.model.quiz.QuizReply;
import br.com.ixtatra.ais.model.quiz.history.QuizHistory;
import br.com.ixtatra.ais.model.quiz.history.QuizHistory_Table;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.Date;

public class TextViewHolder extends QuestionViewHolder {

    private GuidedQuestionTextBinding binding;

    /**
     * Null until bind gets an existing reply or the first edit creates one.
     */
    private QuizReply reply;

    public TextViewHolder(GuidedQuestionTextBinding binding) {
        super(binding);
        this.binding = binding;
    }

    public static GuidedQuestionTextBinding inflate(ViewGroup parent) {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_guided_question_text, parent, false);
    }

    @Override
    public void bind(final QuizQuestion question, QuizReply reply, final ReplyListener listener, final Long followUpCareRemoteId, final FragmentManager manager) {
        // Holders are reused, so the previous question's reply and text are dropped first.
        this.reply = null;
        binding.textView.clear();

        binding.historyPickerImage.setImageResource(R.drawable.icon_date);
        binding.historyPickerImage.setColorFilter(Color.rgb(16, 113, 119));
        // Only whether a matching row exists is used here; the dialog loads the record again
        // itself.
        QuizHistory localHistory = SQLite.select().from(QuizHistory.class).where(QuizHistory_Table.followupcareId.eq(followUpCareRemoteId)).and(QuizHistory_Table.questionId.eq(question.getRemoteID())).querySingle();

        if (localHistory == null){
            binding.historyPickerImage.setVisibility(View.GONE);
        } else {
            binding.historyPickerImage.setVisibility(View.VISIBLE);

            // Each bind replaces the click listener, and the captured final parameters give the
            // dialog the ids of the question bound in that call.
            binding.historyPickerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    QuestionHistoryDialog dialogFragment = new QuestionHistoryDialog();
                    Bundle dialogBundle = new Bundle();
                    dialogBundle.putLong("followUpCareID", followUpCareRemoteId);
                    dialogBundle.putLong("questionID", question.getRemoteID());
                    dialogFragment.setArguments(dialogBundle);
                    dialogFragment.show(manager, "QuestionHistoryDialog");

                }
            });
        }

        binding.textView.setHint(question.getQuestion());

        // With no input type the switch is skipped; the range below is then cleared.
        if (question.getInputType() != null) {
            switch (question.getInputType()) {
                case STRING:
                    binding.textView.setInputType(InputType.TYPE_CLASS_TEXT);
                    // Uses the question's limit when it is positive, otherwise 255: a maxLength of
                    // 40 gives 40, while 0 or -1 gives 255.
                    binding.textView.setMaxLength(question.getMaxLength() > 0 ? question.getMaxLength() : 255);
                    break;
                case INTEGER:
                    binding.textView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                    break;
                case FLOAT:
                    binding.textView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    break;
                case DATE:
                    binding.textView.setInputType(InputType.TYPE_CLASS_DATETIME);
                    // DATE input is shaped by a mask of two, two and four characters separated by
                    // slashes.
                    binding.textView.setMask("##/##/####");
                    break;
            }
        }

        // Only numeric types get bounds; every other type gets null so a range from a numeric
        // question bound earlier does not carry over.
        if (question.getInputType() == QuizQuestion.InputType.INTEGER || question.getInputType() == QuizQuestion.InputType.FLOAT) {
            binding.textView.setMinValue(question.getMinValue());
            binding.textView.setMaxValue(question.getMaxValue());
        } else {
            binding.textView.setMinValue(null);
            binding.textView.setMaxValue(null);
        }

        if (reply != null) {
            // A reply of another type is thrown, naming the question id.
            if (reply.type != QuizReply.Type.TEXT)
                throw new IllegalStateException("Reply for this Question must only be from type TEXT. Question: " + question.getRemoteID());

            binding.textView.setText(reply.textAnswer);
            this.reply = reply;
        }

        // Set after the field is configured and the saved text restored; it reads and updates
        // this.reply.
        binding.textView.setOnTextChangedListener(new EditableTextView.OnTextChangedListener() {
            @Override
            public void onChanged(String text) {
                // The first edit on an unanswered question creates a TEXT reply that later edits
                // reuse.
                if (TextViewHolder.this.reply == null) {
                    TextViewHolder.this.reply = new QuizReply();
                    TextViewHolder.this.reply.type = QuizReply.Type.TEXT;
                }

                TextViewHolder.this.reply.date = new Date();

                // A fresh reply's textAnswer is null, so the first edit always counts as changed;
                // retyping the stored text gives false.
                boolean changed = !text.equals(TextViewHolder.this.reply.textAnswer);
                TextViewHolder.this.reply.textAnswer = text;
                // Reports every edit, changed or not, to the listener captured from this bind.
                listener.onReplyChanged(TextViewHolder.this.reply, changed);
            }
        });
    }
}
