/*
 * Shows a follow-up care's person header and, below it, a child fragment chosen by the care's
 * status. That fragment is a guided quiz while executing and a resumed view for any other status.
 * The care arrives through loadCare's callback. A missing quiz link or missing quiz data shows a
 * message and is logged instead. One local receiver, registered in onCreate and unregistered in
 * onDestroy, turns guided quiz events into saved quiz progress and care status. It then refreshes
 * the action bar, picks the status fragment again and announces the change.
 */
package br.com.ixtatra.ais.ui.details.quiz3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.ixtatra.ais.R;
import br.com.ixtatra.ais.binding.Form2Binding;
import br.com.ixtatra.ais.common.ActivityUtils;
import br.com.ixtatra.ais.common.AppLogger;
import br.com.ixtatra.ais.model.FollowUpCare;
import br.com.ixtatra.ais.model.quiz.Quiz;
import br.com.ixtatra.ais.model.quiz.QuizChapter;
import br.com.ixtatra.ais.ui.details.FollowUpCareFragment;
import br.com.ixtatra.ais.ui.details.quiz.GuidedQuizFragment;
import br.com.ixtatra.ais.ui.details.quiz2.QuizResumedFragment;

import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;

import java.util.List;

public class HistoryFragment extends FollowUpCareFragment {
    /**
     * Set in onCreateView and used again by refresh() and the load callback.
     */
    private Form2Binding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppLogger.debug("NK-View-TimeBenchmark", "FollowUpCareQuizFragment onCreateView begin...");
        long start = System.nanoTime();

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_2_quiz, container, false);

        loadCare(new QueryTransaction.QueryResultSingleCallback<FollowUpCare>() {
            @Override
            public void onSingleQueryResult(QueryTransaction transaction, final FollowUpCare careObject) {
                // A null care leaves only the inflated, unfilled layout.
                if (careObject == null) {return;}
                binding.personView.bindFollowUpCare(careObject.person, careObject, true);

                // There are two failures here: no quiz link at all, or a link whose quiz is absent
                // after loading. Each shows its own message, logs, and skips the status fragment.
                if (careObject.quizToAnswer == null) {
                    binding.missingQuizMessageView.setText(R.string.quiz_not_registered_for_follow_up_care);
                    binding.missingQuizMessageView.setVisibility(View.VISIBLE);
                    AppLogger.logException(new IllegalStateException("Missing quiz_to_answer for FollowUpCare id: " + careObject.remoteID));
                    return;
                }

                careObject.quizToAnswer.load();     // Load the quiz from the database

                // This check is only meaningful after the load call above.
                if (careObject.quizToAnswer.getQuiz() == null) {
                    binding.missingQuizMessageView.setText(R.string.quiz_not_found_error_downloading);
                    binding.missingQuizMessageView.setVisibility(View.VISIBLE);
                    AppLogger.logException(new IllegalStateException("Missing quiz id " + careObject.quizToAnswer.quizID + " from object quiz_to_answer for FollowUpCare id " + careObject.remoteID));
                    return;
                }

                showStatusFragment(careObject);
            }
        });

        long stop = System.nanoTime();
        // Nanoseconds divided by 1e9 give seconds, so 2,500,000 ns logs 0.0025.
        double diff = stop - start;
        AppLogger.debug("NK-View-TimeBenchmark", "FollowUpCareQuizFragment onCreateView. Elapsed time: " + (diff / 1e9) + " seconds.");

        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Register custom receiver to get changes in Guided Quiz
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, new IntentFilter(Quiz.GUIDED_QUIZ_FINALIZED_BROADCAST));
        // The same receiver takes all four actions. The single unregisterReceiver call in
        // onDestroy removes it from every filter.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, new IntentFilter(Quiz.GUIDED_QUIZ_REOPEN_TO_EDIT_BROADCAST));
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, new IntentFilter(Quiz.GUIDED_QUIZ_READY_TO_SEND_BROADCAST));
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, new IntentFilter(Quiz.GUIDED_QUIZ_EXECUTING));
    }

    /**
     * Rebinds only the person header. It uses the binding, so it needs onCreateView to have run.
     */
    public void refresh() {
        final FollowUpCare careObject = getFollowUpCare();
        if (careObject == null) return;

        binding.personView.bindFollowUpCare(careObject.person, careObject, true);
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
        super.onDestroy();
    }

    private void showStatusFragment(FollowUpCare careObject) {
        FollowUpCareFragment statusFragment;
        String statusFragmentTag;

        // Only EXECUTING gets the guided fragment. REALIZED, READY_TO_SEND and every other status
        // get the resumed one.
        switch (careObject.status) {
            case EXECUTING:
                statusFragment = new GuidedQuizFragment();
                statusFragmentTag = "GUIDED";
                break;
            default:
                statusFragment = new QuizResumedFragment();
                statusFragmentTag = "RESUMED";
                break;
        }

        // Give the fragment its follow up care right after creation
        withFollowUpCareId(careObject.getID(), statusFragment);

        // A guided fragment that is already present is not added again while the status is still
        // EXECUTING. Otherwise the new fragment takes the place of the one before, with its tag.
        if (getChildFragmentManager().findFragmentByTag("GUIDED") == null ||
                (getChildFragmentManager().findFragmentByTag("GUIDED") != null && careObject.status != FollowUpCare.Status.EXECUTING) ) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // The tag given here is what the "GUIDED" lookup above finds on the next call.
            transaction.replace(R.id.form_2_content, statusFragment, statusFragmentTag);
            transaction.commit();
        }
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Works on the care the base fragment holds, and reloads its quiz before any field is
            // changed or saved.
            final FollowUpCare careObject = getFollowUpCare();
            careObject.quizToAnswer.load();     // Load the quiz from the database

            switch (intent.getAction()) {
                case Quiz.GUIDED_QUIZ_FINALIZED_BROADCAST:
                    // Finishing marks the quiz as finished once and clears the current chapter. It
                    // then makes the care REALIZED, so the fragment choice below switches to the
                    // resumed view.
                    careObject.quizToAnswer.alreadyFinishedOnce = true;
                    careObject.quizToAnswer.currentChapterNumber = null;
                    careObject.quizToAnswer.save();
                    careObject.status = FollowUpCare.Status.REALIZED;
                    careObject.save();
                    break;
                case Quiz.GUIDED_QUIZ_REOPEN_TO_EDIT_BROADCAST:
                    // The id is -1 when the extra is absent. Example: chapters with ids 7, 9 and
                    // 12 and a CHAPTER_ID of 9 give index 1. If several chapters match, the last
                    // one wins.
                    long chapterId = intent.getLongExtra("CHAPTER_ID", -1);
                    Integer index = null;

                    // Find the index of this Chapter
                    Quiz quiz = careObject.quizToAnswer.getQuiz();
                    List<QuizChapter> chapters = quiz.getChapters();
                    for (int i = 0; i < chapters.size(); i++) {
                        if (chapters.get(i).getID() == chapterId) {
                            index = i;
                        }
                    }

                    // Should always find Chapter data
                    if (index == null) {
                        throw new IllegalStateException("Should have found Chapter (local id " + chapterId + ") " +
                                "in quiz with remoteID " + quiz.getRemoteID());
                    }

                    // Set the current chapter to the found index
                    careObject.quizToAnswer.currentChapterNumber = index;
                    careObject.quizToAnswer.save();
                    // Back to EXECUTING, so showStatusFragment swaps in the guided fragment at the
                    // chapter index just saved.
                    careObject.status = FollowUpCare.Status.EXECUTING;
                    careObject.save();
                    break;
                case Quiz.GUIDED_QUIZ_READY_TO_SEND_BROADCAST:
                    careObject.quizToAnswer.save();
                    careObject.status = FollowUpCare.Status.READY_TO_SEND;
                    // sendBroadcastSync below runs the change listeners before finish() is called.
                    // Code after the switch still runs on the finishing activity.
                    careObject.save();

                    // Notify that the Status has changed
                    LocalBroadcastManager.getInstance(getContext())
                            .sendBroadcastSync(new Intent(FollowUpCare.FOLLOW_UP_CARE_CHANGED_BROADCAST));

                    // Close the details activity
                    getActivity().finish();
                    break;
                case Quiz.GUIDED_QUIZ_EXECUTING:
                    // Only the care status changes here. The quiz itself is not saved.
                    careObject.status = FollowUpCare.Status.EXECUTING;
                    careObject.save();
                    break;
                default:
                    break;
            }

            // Refresh the action bar
            ActivityUtils.refreshActionBar(getActivity(), true);

            // Re-create the fragment that displays the current status
            showStatusFragment(careObject);

            // Notify listeners that this object has been changed
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(FollowUpCare.FOLLOW_UP_CARE_CHANGED_BROADCAST));
        }
    };
}
