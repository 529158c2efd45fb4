/*
 * Shows one multiple-choice question in a RecyclerView row as a column of check boxes, one per
 * answer, and keeps a QuizReply in step with the boxes the user ticks. bind resets the row and
 * shows the history button only when a stored history record exists for the follow-up care and
 * question. It then copies the items of any existing reply into a map keyed by answer id and
 * builds the check boxes, ticking those found in the map. onCheckedChanged is registered on every
 * box: it creates the reply on first use, adds or removes reply items, and reports each toggle to
 * the listener given to the latest bind.
 */
package br.com.ixtatra.ais.ui.details.guidedquestion;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import br.com.ixtatra.ais.R;
import br.com.ixtatra.ais.binding.GuidedQuestionMultipleChoiceBinding;
import br.com.ixtatra.ais.common.AppLogger;
import br.com.ixtatra.ais.model.quiz.QuizQuestion;
import br.com.ixtatra.ais.model.quiz.QuizQuestionAnswer;
import br.com.ixtatra.ais.model.quiz.QuizReply;
import br.com.ixtatra.ais.model.quiz.QuizReplyItem;
import br.com.ixtatra.ais.model.quiz.history.QuizHistory;
import br.com.ixtatra.ais.model.quiz.history.QuizHistory_Table;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.Date;
import java.util.HashMap;

/**
 * The holder is itself the check-change listener of every box it creates, so the handling for all
 * answers lives in onCheckedChanged.
 */
public class MultipleChoiceViewHolder extends QuestionViewHolder implements CompoundButton.OnCheckedChangeListener {

    private GuidedQuestionMultipleChoiceBinding binding;

    /**
     * Null until bind receives an existing reply or the first box is toggled, when
     * onCheckedChanged creates it.
     */
    private QuizReply reply;
    /**
     * Maps answer remote id to the reply item made for it, so unticking a box finds the exact item
     * to take out of the reply; emptied and refilled on every bind.
     */
    private HashMap<Long, QuizReplyItem> selectedItems = new HashMap<>();

    private QuestionViewHolder.ReplyListener listener;

    public MultipleChoiceViewHolder(GuidedQuestionMultipleChoiceBinding binding) {
        super(binding);
        this.binding = binding;
    }

    /**
     * Inflated without attaching to the parent, as RecyclerView expects for a new holder.
     */
    public static GuidedQuestionMultipleChoiceBinding inflate(ViewGroup parent) {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_guided_question_multiple_choice, parent, false);
    }

    @Override
    public void bind(final QuizQuestion question, QuizReply reply, ReplyListener listener, final Long followUpCareRemoteId, final FragmentManager manager) {
        // Holders are reused, so the previous question's reply is dropped before anything else is
        // bound.
        this.reply = null;
        this.listener = listener;

        binding.answersContainer.removeAllViews();
        selectedItems.clear();
        final Context context = binding.answersContainer.getContext();

        binding.historyPickerImage.setImageResource(R.drawable.icon_date);
        binding.historyPickerImage.setColorFilter(Color.rgb(16, 113, 119));
        // Only whether a matching row exists is used here; the dialog runs the same query itself
        // to load the replies.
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
                    // These keys must match the ones QuestionHistoryDialog reads in onCreateView
                    // and writes in onSaveInstanceState.
                    dialogBundle.putLong("followUpCareID", followUpCareRemoteId);
                    dialogBundle.putLong("questionID", question.getRemoteID());
                    dialogFragment.setArguments(dialogBundle);
                    dialogFragment.show(manager, "QuestionHistoryDialog");

                }
            });
        }

        binding.label.setHint(question.getQuestion());

        if (reply != null) {
            // A reply of any other type is thrown rather than shown, naming the question id in the
            // message.
            if (reply.type != QuizReply.Type.MULTIPLE_CHOICE)
                throw new IllegalStateException("Reply for this Question must only be from type MULTIPLE_CHOICE. Question: " + question.getRemoteID());
            this.reply = reply;

            // An empty reply is still kept as this.reply and only logged, so the row shows with no
            // box ticked.
            if (reply.getReplyItems().size() != 0) {
                for (QuizReplyItem item : reply.getReplyItems()) {
                    // If two items share an answer id, the later one stays in the map.
                    selectedItems.put(item.getAnswerID(), item);
                }
            } else {
                AppLogger.logException(new IllegalStateException("MULTIPLE_CHOICE reply should (for processing and network performances sake) have at least one selected Answer"));
            }
        }

        for (QuizQuestionAnswer answer : question.getAnswers()) {
            CheckBox checkBox = new CheckBox(context);
            checkBox.setMinimumHeight((int) context.getResources().getDimension(R.dimen.quiz_fields_min_height));
            checkBox.setTextColor(ContextCompat.getColor(context, R.color.defaultTextColor));
            checkBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) context.getResources().getDimension(R.dimen.quiz_fields_selection_text_size));
            checkBox.setPadding((int) context.getResources().getDimension(R.dimen.quiz_fields_selection_padding_left), 0, 0, 0);
            checkBox.setButtonDrawable(R.drawable.checkbox_button);
            // The view id is the answer id as an int; the full Long travels in the tag set below,
            // which onCheckedChanged reads back.
            checkBox.setId(answer.getRemoteID().intValue());
            checkBox.setText(answer.getAnswer());

            if (selectedItems.containsKey(answer.getRemoteID())) {
                // Ticked before the listener is attached further down, so restoring a saved choice
                // does not reach onCheckedChanged and add a second item for the same answer.
                checkBox.setChecked(true);
            }

            checkBox.setTag(R.id.TAG_ANSWER_ID, answer.getRemoteID());
            checkBox.setOnCheckedChangeListener(this);

            binding.answersContainer.addView(checkBox);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Reads the tag set in bind.
        final Long answerID = (Long) buttonView.getTag(R.id.TAG_ANSWER_ID);

        if (reply == null) {
            reply = new QuizReply();
            reply.type = QuizReply.Type.MULTIPLE_CHOICE;
        }

        // Every toggle, on or off, stamps the reply with the current time.
        reply.date = new Date();
        if (isChecked) {
            QuizReplyItem item = new QuizReplyItem(reply, answerID);
            reply.addReplyItem(item);
            selectedItems.put(answerID, item);
        } else {
            // Unticking removes the item from the reply's list, calls delete on it, and drops it
            // from the map.
            final QuizReplyItem item = selectedItems.get(answerID);
            reply.getReplyItems().remove(item);
            item.delete();
            selectedItems.remove(answerID);
        }

        // Always passes true for isChanged, whereas the single-choice and text holders first
        // compare the new value with the stored one.
        listener.onReplyChanged(reply, true);
    }
}
