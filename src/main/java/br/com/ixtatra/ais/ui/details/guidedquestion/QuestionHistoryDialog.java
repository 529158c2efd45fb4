/*
 * Dialog fragment that lists the stored past replies to one question in one follow-up care and
 * shows the question and answer text of the reply picked in a spinner. The two ids come from the
 * arguments bundle on first creation and from saved state after recreation; onSaveInstanceState
 * writes them back under the same keys. onCreateView loads the matching history record and turns
 * each reply's date into a spinner label. The selection listener then reads the reply at the same
 * position from the record's list.
 */
package br.com.ixtatra.ais.ui.details.guidedquestion;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import br.com.ixtatra.ais.R;
import br.com.ixtatra.ais.model.quiz.history.HistoryReply;
import br.com.ixtatra.ais.model.quiz.history.QuizHistory;
import br.com.ixtatra.ais.model.quiz.history.QuizHistory_Table;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

public class QuestionHistoryDialog extends AppCompatDialogFragment {

    private Long followUpCareId;
    private Long questionId;

    private TextView questionLabel;
    private TextView answerLabel;

    private Spinner spinner;
    private Button okButton;

    /**
     * One date label per history reply, in the same order, so a spinner position is also an index
     * into history.historyReplys.
     */
    private List<String> replies;

    /**
     * Loaded in onCreateView and read again by the spinner listener whenever the selection
     * changes.
     */
    private QuizHistory history;

    /**
     * The fragment manager recreates the dialog through this no-argument constructor, so all input
     * has to come from the arguments or saved state.
     */
    public QuestionHistoryDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_question_history, container, false);

        // The arguments are set by the view holders before show; after recreation the values
        // written by onSaveInstanceState are used.
        if (savedInstanceState == null) {
            followUpCareId = getArguments().getLong("followUpCareID");
            questionId = getArguments().getLong("questionID");
        } else {
            followUpCareId = savedInstanceState.getLong("followUpCareID");
            questionId = savedInstanceState.getLong("questionID");
        }

        questionLabel = view.findViewById(R.id.history_question_label);
        answerLabel = view.findViewById(R.id.history_question_answer);

        spinner = view.findViewById(R.id.history_spinner);
        okButton = view.findViewById(R.id.history_ok_button);

        // The view holders run the same query to decide whether to show the history button at all.
        history = SQLite.select().from(QuizHistory.class).where(QuizHistory_Table.followupcareId.eq(followUpCareId)).and(QuizHistory_Table.questionId.eq(questionId)).querySingle();
        replies = new ArrayList<>();
        for (HistoryReply reply : history.historyReplys) {
            // Uses the device locale's short date style, so two replies on the same day get
            // identical labels.
            replies.add(DateFormat.getDateInstance(DateFormat.SHORT).format(reply.date));
        }

        // The adapter keeps the order of replies, which matches history.historyReplys.
        ArrayAdapter<String> adp = new ArrayAdapter<>(getContext(), R.layout.support_simple_spinner_dropdown_item, replies);
        spinner.setAdapter(adp);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // Position maps straight into historyReplys because the spinner labels were
                    // built from that list in order; the labels are written only here.
                    HistoryReply currentReply = history.historyReplys.get(position);
                    questionLabel.setText(currentReply.question);
                    answerLabel.setText(currentReply.answer);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // OK only closes the dialog; nothing is saved or changed.
                QuestionHistoryDialog.this.dismiss();

            }
        });

        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onCreateView reads these back when the dialog is recreated
        if (followUpCareId != null && questionId != null) {
            outState.putLong("followUpCareID", followUpCareId);
            outState.putLong("questionID", questionId);
        }
    }
}
