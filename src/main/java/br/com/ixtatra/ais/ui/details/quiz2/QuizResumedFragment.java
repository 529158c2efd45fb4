/*
 * Shows a follow-up care's quiz as a read-only summary grid with one action button. onCreateView
 * loads the quiz, builds a three-column QuizAdapter with a matching GridLayoutManager, and sets
 * the button label from the care's status. A click on a REALIZED care opens a finish dialog that
 * edits the completion, reschedule date and comment, then saves the care and broadcasts. Any other
 * status broadcasts at once through LocalBroadcastManager.
 */
package br.com.ixtatra.ais.ui.details.quiz2;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import br.com.ixtatra.ais.R;
import br.com.ixtatra.ais.binding.ResumedQuizBinding;
import br.com.ixtatra.ais.common.DateUtils;
import br.com.ixtatra.ais.common.view.EditableTextView;
import br.com.ixtatra.ais.model.FollowUpCare;
import br.com.ixtatra.ais.model.FollowUpCareCompletion;
import br.com.ixtatra.ais.model.FollowUpCareCompletion_Table;
import br.com.ixtatra.ais.model.quiz.Quiz;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

import org.json.JSONObject;

public class QuizResumedFragment extends br.com.ixtatra.ais.ui.details.FollowUpCareFragment {
    /**
     * PENDING sends the executing action, while READY_TO_SEND and REALIZED both send the
     * ready-to-send action; any other status sends nothing. sendBroadcastSync runs the receivers
     * before it returns, so they have finished when the caller continues.
     */
    private void broadcastStatus(FollowUpCare followUpCare) {
        Intent intent;
        switch (followUpCare.status) {
            case PENDING:
                intent = new Intent(Quiz.GUIDED_QUIZ_EXECUTING);
                break;

            case READY_TO_SEND:
                intent = new Intent(Quiz.GUIDED_QUIZ_READY_TO_SEND_BROADCAST);
                break;

            case REALIZED:
                intent = new Intent(Quiz.GUIDED_QUIZ_READY_TO_SEND_BROADCAST);
                break;

            default:
                return;
        }
        LocalBroadcastManager.getInstance(getContext()).sendBroadcastSync(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ResumedQuizBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_2_quiz_resumed, container, false);

        FollowUpCare followUpCare = getFollowUpCare();
        // Loads the linked quiz and replies before the adapter reads them in its constructor.
        followUpCare.quizToAnswer.load();
        // The three columns here must equal the span count below, since the adapter places
        // dividers by this count.
        final QuizAdapter adapter = new QuizAdapter(followUpCare, followUpCare.quizToAnswer, 3);

        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                boolean isQuestion = adapter.getItemViewType(position) == QuizAdapter.ViewType.QUESTION.ordinal();
                // 1/3 so three questions fit in one row
                // 3/3 (full) line for every other item
                return isQuestion ? 1 : 3;
            }
        });

        binding.resumedListView.setLayoutManager(layoutManager);
        binding.resumedListView.setAdapter(adapter);

        // The default label serves READY_TO_SEND and REALIZED; any status not listed in the switch
        // keeps the button text from the layout.
        int buttonLabelId = R.string.quiz_finish_ready_to_send;
        switch (followUpCare.status) {
            case PENDING:
                buttonLabelId = R.string.quiz_start;

            // let's fall here since the other status have the same button label
            case READY_TO_SEND:

            case REALIZED:
                binding.resumedButton.setText(buttonLabelId);
                break;
        }

        final FollowUpCare finalFollowUpCare = followUpCare;
        binding.resumedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only REALIZED opens the dialog; every other status goes straight to
                // broadcastStatus.
                if (finalFollowUpCare.status.equals(FollowUpCare.Status.REALIZED)) {
                    showFinishDialog(finalFollowUpCare);
                } else {
                    broadcastStatus(finalFollowUpCare);
                }
            }
        });

        return binding.getRoot();
    }

    /**
     * Edits the care's completion, reschedule date and comment, and the positive button validates
     * the date, saves the care and broadcasts its status. Completion options come from the local
     * FollowUpCareCompletion table, sorted by remote ID ascending.
     */
    private void showFinishDialog(final FollowUpCare followUpCare) {
        final FragmentActivity activity = getActivity();

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        dialogBuilder.setTitle(R.string.follow_up_care_finish);

        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_followupcare_finish, null);
        final Spinner finishSpinner = dialogView.findViewById(R.id.finish_spinner);
        final EditText commentInput = dialogView.findViewById(R.id.finish_comment);
        final EditableTextView rescheduleInput = dialogView.findViewById(R.id.reschedule_date);
        rescheduleInput.setInputType(InputType.TYPE_CLASS_DATETIME);

        List<FollowUpCareCompletion> completions = SQLite.select()
                .from(FollowUpCareCompletion.class)
                .orderBy(FollowUpCareCompletion_Table.remoteID, true)
                .queryList();

        final ArrayAdapter<FollowUpCareCompletion> finishAdapter =
                new ArrayAdapter<>(activity, R.layout.support_simple_spinner_dropdown_item, completions);
        finishSpinner.setAdapter(finishAdapter);

        dialogBuilder.setView(dialogView);

        // A one-element array lets the anonymous listeners share a flag: the spinner listener
        // writes it for the chosen completion and the OK handler reads it.
        final boolean[] completionRequiresReschedule = {false};
        finishSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                FollowUpCareCompletion completion = (FollowUpCareCompletion) parent.getSelectedItem();

                // Completions that define this field show the date input, masked as two, two and
                // four digits. The input is marked required when the field's required flag is
                // true; completions without the field hide the input.
                JSONObject rescheduleDateField = completion.getFieldByKeypath("data_reagendamento");
                if (rescheduleDateField != null) {
                    completionRequiresReschedule[0] = rescheduleDateField.optBoolean("required", false);
                    rescheduleInput.setHint("Data de reagendamento " + (completionRequiresReschedule[0] ? "(obrigatório)" : ""));
                    rescheduleInput.setMask("##/##/####");

                    rescheduleInput.setVisibility(View.VISIBLE);
                } else {
                    rescheduleInput.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                rescheduleInput.setVisibility(View.GONE);
            }
        });

        // Preselects the care's current completion; with no match, the spinner stays on its first
        // entry. The listener set above then sets up the date input for the selected item.
        for (FollowUpCareCompletion completion : completions) {
            if (completion.remoteID == followUpCare.completion) {
                int position = finishAdapter.getPosition(completion);
                finishSpinner.setSelection(position);
                break;
            }
        }

        // Shown in Brazilian date form to match the input's mask; the OK handler converts it back
        // with toIsoDate.
        if (followUpCare.rescheduleDate != null) {
            rescheduleInput.setText(DateUtils.toBrDate(followUpCare.rescheduleDate));
        }

        commentInput.setText(followUpCare.comment);

        dialogBuilder.setNegativeButton(R.string.follow_up_care_finish_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        dialogBuilder.setPositiveButton(R.string.follow_up_care_finish_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog closes after either button, so when a check fails only the toast
                // appears and nothing is saved.
                String rescheduledDate = rescheduleInput.getText();
                if (completionRequiresReschedule[0] && rescheduleInput.getText().isEmpty()) {
                    Toast.makeText(activity, "Não foi possível salvar pois a data de reagendamento é obrigatória", Toast.LENGTH_LONG).show();
                } else if (!rescheduledDate.isEmpty() && !DateUtils.isValidDate(rescheduledDate)) {
                    Toast.makeText(activity, "Não foi possível salvar pois a data de reagendamento informada é inválida", Toast.LENGTH_LONG).show();
                } else {
                    // With no completions no item is selected, and the care keeps its completion.
                    FollowUpCareCompletion newCompletion = (FollowUpCareCompletion) finishSpinner.getSelectedItem();
                    String newComment = commentInput.getText().toString();
                    followUpCare.comment = newComment;
                    if (newCompletion != null) {
                        followUpCare.completion = newCompletion.remoteID;
                    }
                    // The date is always overwritten with the converted input, whether empty or
                    // not.
                    followUpCare.rescheduleDate = DateUtils.toIsoDate(rescheduledDate);

                    // Saved before broadcasting, so the care is stored before any receiver runs.
                    followUpCare.save();
                    broadcastStatus(followUpCare);
                }
            }
        });

        AlertDialog dialog = dialogBuilder.create();
        // Keeps the keyboard hidden when the dialog opens; focus is then cleared from both inputs
        // after show.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        dialog.show();

        rescheduleInput.clearFocus();
        commentInput.clearFocus();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
