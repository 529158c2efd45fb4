/*
 * Shows one single-choice question as a radio group with one button per answer and keeps the
 * singleAnswerID of a QuizReply in step with the checked button. bind resets the row and shows the
 * history button only when a history record exists for the follow-up care and question. It takes
 * the preselected answer from the lone item of any existing reply, builds the buttons, and
 * attaches the group listener last. That listener maps the checked view id back to an answer id
 * through answerIds, creates the reply on first use, and tells the listener whether the answer
 * actually changed.
 */
package br.com.ixtatra.ais.ui.details.guidedquestion;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.LongSparseArray;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import br.com.ixtatra.ais.R;
import br.com.ixtatra.ais.binding.GuidedQuestionSingleChoiceBinding;
import br.com.ixtatra.ais.common.AppLogger;
import br.com.ixtatra.ais.model.quiz.QuizQuestion;
import br.com.ixtatra.ais.model.quiz.QuizQuestionAnswer;
import br.com.ixtatra.ais.model.quiz.QuizReply;
import br.com.ixtatra.ais.model.quiz.history.QuizHistory;
import br.com.ixtatra.ais.model.quiz.history.QuizHistory_Table;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.Date;

public class SingleChoiceViewHolder extends QuestionViewHolder {

    private GuidedQuestionSingleChoiceBinding binding;

    /**
     * Null until bind gets an existing reply or the user makes a first selection; the group
     * listener creates it then and reuses it afterwards.
     */
    private QuizReply reply;
    /**
     * Maps each radio button's view id, the answer id as an int, to the full answer id; emptied
     * and refilled on every bind.
     */
    private LongSparseArray<Long> answerIds = new LongSparseArray<>();

    public SingleChoiceViewHolder(GuidedQuestionSingleChoiceBinding binding) {
        super(binding);
        this.binding = binding;
    }

    /**
     * Inflated without attaching to the parent, as RecyclerView expects for a new holder.
     */
    public static GuidedQuestionSingleChoiceBinding inflate(ViewGroup parent) {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_guided_question_single_choice, parent, false);
    }

    @Override
    public void bind(final QuizQuestion question, QuizReply reply, final QuestionViewHolder.ReplyListener listener, final Long followUpCareRemoteId, final FragmentManager manager) {
        // Holders are reused, so the previous question's reply and id map are dropped first.
        this.reply = null;
        answerIds.clear();

        binding.label.setHint(question.getQuestion());
        // The previous question's group listener is dropped and the new one only set further down,
        // so clearing and rebuilding the buttons here fires no listener.
        binding.radioGroup.setOnCheckedChangeListener(null);
        binding.radioGroup.removeAllViews();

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

        final Context context = binding.radioGroup.getContext();
        // Stays null when there is no reply or its item count is not one, so no button starts
        // checked.
        Long selectedAnswerId = null;

        if (reply != null) {
            // A reply of another type is thrown, naming the question id.
            if (reply.type != QuizReply.Type.SINGLE_CHOICE)
                throw new IllegalStateException("Reply for this Question must only be from type SINGLE_CHOICE. Question: " + question.getRemoteID());

            this.reply = reply;
            // The preselected answer is read from the reply's item list, while the group listener
            // below records choices in singleAnswerID.
            if (reply.getReplyItems().size() == 1) {
                selectedAnswerId = reply.getReplyItems().get(0).getAnswerID();
            } else {
                // Zero or several items are logged with the count, for example "found <2>
                // answers", and the reply is kept with nothing checked.
                AppLogger.logException(new IllegalStateException("SINGLE_CHOICE reply must have one and only one selected Answer. Question: " + question.getRemoteID() + ", found <" + reply.getReplyItems().size() + "> answers."));
            }
        }

        for (QuizQuestionAnswer answer : question.getAnswers()) {
            AppCompatRadioButton radioButton = new AppCompatRadioButton(context);

            // Each button spans the full width of the group, one row per answer, in the order
            // getAnswers returns.
            radioButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            radioButton.setMinimumHeight((int) context.getResources().getDimension(R.dimen.quiz_fields_min_height));
            radioButton.setTextColor(ContextCompat.getColor(context, R.color.defaultTextColor));
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) context.getResources().getDimension(R.dimen.quiz_fields_selection_text_size));
            radioButton.setPadding((int) context.getResources().getDimension(R.dimen.quiz_fields_selection_padding_left), 0, 0, 0);
            radioButton.setButtonDrawable(R.drawable.radio_button);

            // keyed by the view id so the checked id can be mapped back to the answer
            answerIds.put(answer.getRemoteID().intValue(), answer.getRemoteID());
            // RadioGroup reports this view id as checkedId, which answerIds turns back into the
            // answer id.
            radioButton.setId(answer.getRemoteID().intValue());
            radioButton.setText(answer.getAnswer());

            // equals against a null selectedAnswerId is false, so with no preselection every
            // button stays unchecked.
            if (answer.getRemoteID().equals(selectedAnswerId)) {
                radioButton.setChecked(true);
            }

            binding.radioGroup.addView(radioButton);
        }

        // Attached only after all buttons exist and the saved choice is checked, so building the
        // group reports nothing.
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // The first selection on an unanswered question creates a SINGLE_CHOICE reply that
                // is reused for later selections.
                if (SingleChoiceViewHolder.this.reply == null) {
                    SingleChoiceViewHolder.this.reply = new QuizReply();
                    SingleChoiceViewHolder.this.reply.type = QuizReply.Type.SINGLE_CHOICE;
                }

                final Long selectedAnswer = answerIds.get(checkedId);
                SingleChoiceViewHolder.this.reply.date = new Date();

                // False only when the same answer is picked again; on a fresh reply singleAnswerID
                // is null, so the first pick always counts as a change.
                boolean changed = !selectedAnswer.equals(SingleChoiceViewHolder.this.reply.singleAnswerID);
                SingleChoiceViewHolder.this.reply.singleAnswerID = selectedAnswer;
                // Calls the listener captured from this bind, passing the same reply object on
                // each call.
                listener.onReplyChanged(SingleChoiceViewHolder.this.reply, changed);
            }
        });
    }
}
