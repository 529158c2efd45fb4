/*
 * Walks the user through a quiz one page at a time. Each chapter of the follow-up care's quiz gets
 * its own page, hosted in a child QuizChapterFragment, and one last page hosts QuizCommentFragment
 * for the comment and signature. The current page index is shared state: it is restored from saved
 * state or from the persisted current chapter number, written back to the quiz on each chapter
 * change, and read by the button listeners when they are clicked. Moving forward checks the
 * replies of the chapter being left against the database, and finishing checks every chapter
 * before a local broadcast is sent. Once the quiz has been finished once, the paging buttons give
 * way to a single finish or ready-to-send button.
 */
package br.com.ixtatra.ais.ui.details.quiz;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import br.com.ixtatra.ais.R;
import br.com.ixtatra.ais.binding.GuidedQuizBinding;
import br.com.ixtatra.ais.model.FollowUpCare;
import br.com.ixtatra.ais.model.quiz.Quiz;
import br.com.ixtatra.ais.model.quiz.QuizCategory;
import br.com.ixtatra.ais.model.quiz.QuizChapter;
import br.com.ixtatra.ais.model.quiz.QuizQuestion;
import br.com.ixtatra.ais.model.quiz.QuizReply;
import br.com.ixtatra.ais.model.quiz.QuizReply_Table;
import br.com.ixtatra.ais.common.AppLogger;
import br.com.ixtatra.ais.common.DateUtils;
import br.com.ixtatra.ais.ui.details.FollowUpCareFragment;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GuidedQuizFragment extends FollowUpCareFragment {

    private GuidedQuizBinding binding;
    /**
     * Set only once the comment page has been shown by this instance; while it is null,
     * saveCommentData does nothing.
     */
    private QuizCommentFragment commentFragment;
    private List<QuizChapter> chapters;

    /**
     * Zero-based page index. The value chapters.size(), which is chapterCount - 1, is the comment
     * page: with three chapters, pages run 0 to 3 and page 3 is the comment page.
     */
    private int currentPage;
    private int chapterCount;
    private FollowUpCare followUpCare;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_2_quiz_guided, container, false);

        followUpCare = getFollowUpCare();
        followUpCare.quizToAnswer.load();

        chapters = followUpCare.quizToAnswer.getQuiz().getChapters();
        // one extra page at the end for the comment and signature
        chapterCount = chapters.size() + 1;
        // A saved page takes priority over the persisted chapter number. A quiz with no stored
        // chapter number opens on page 0.
        if (savedInstanceState != null) {
            currentPage = savedInstanceState.getInt("selectedPage");
        } else if (followUpCare.quizToAnswer.currentChapterNumber == null) {
            currentPage = 0;
        } else {
            currentPage = followUpCare.quizToAnswer.currentChapterNumber;
        }

        // The comment page is not a chapter, so goToChapter is skipped and the stored chapter
        // number is left as it is. updateFinishButton follows so that the buttons get their
        // listeners.
        if (currentPage == chapterCount - 1) {
            showCommentPage();
            updateFinishButton();
        } else {
            goToChapter(followUpCare, currentPage);
        }
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Comment and signature are written to the follow-up care before the page index is saved,
        // so what was typed on the comment page is stored before the fragment may be destroyed.
        saveCommentData();
        outState.putInt("selectedPage", currentPage);
        super.onSaveInstanceState(outState);
    }

    private void openChapter(FollowUpCare followUpCare) {
        // currentPage must already point at a chapter, which means it must be below
        // chapters.size(); the comment page index would be out of range here.
        QuizChapter chapter = chapters.get(currentPage);

        Fragment fragment = new QuizChapterFragment();

        Bundle bundle = new Bundle();
        // Only IDs go in the arguments, and QuizChapterFragment queries the chapter again by this
        // ID.
        bundle.putLong("QuizChapter_id", chapter.getID());
        bundle.putLong("FollowUpCare_id", followUpCare.getID());
        fragment.setArguments(bundle);

        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // replace swaps out whichever page, chapter or comment, the container held.
        fragmentTransaction.replace(R.id.guided_quiz_container, fragment);
        fragmentTransaction.commit();
    }

    private void goToChapter(FollowUpCare followUpCare, Integer chapterNumber) {
        // Set before openChapter, which reads currentPage to pick the chapter.
        currentPage = chapterNumber;

        followUpCare.quizToAnswer.load();
        // The quiz is reloaded and saved only when the stored chapter number differs, so
        // revisiting the same chapter writes nothing. This number is what onCreateView resumes
        // from.
        if (!chapterNumber.equals(followUpCare.quizToAnswer.currentChapterNumber)) {
            followUpCare.quizToAnswer.currentChapterNumber = chapterNumber;
            followUpCare.quizToAnswer.save();
        }

        updateFinishButton();
        openChapter(followUpCare);
    }

    /**
     * A missing reply, or an empty text answer, passes only for an optional question; a non-text
     * reply passes when it has an answer or the question is optional. A non-empty text answer is
     * checked by input type even when the question is optional. With min 0 and max 10, INTEGER
     * "10" passes, "11" fails, and "10.5" throws NumberFormatException and fails. A null input
     * type also fails, and so does a null min or max, whose floatValue call throws the
     * NullPointerException caught below.
     */
    private boolean isReplyValid(QuizQuestion question, QuizReply reply) {
        if (reply == null) {
            return !question.isRequired();
        }
        if (question.getType() != QuizQuestion.Type.TEXT) {
            return reply.hasReply() || !question.isRequired();
        }
        if (reply.textAnswer == null || reply.textAnswer.isEmpty()) {
            return !question.isRequired();
        }
        float value;
        try {
            if (question.getInputType() == null) {
                return false;
            }
            switch (question.getInputType()) {

                case DATE:
                    return DateUtils.isValidDate(reply.textAnswer);
                case STRING:
                    return reply.textAnswer != null && !reply.textAnswer.isEmpty();
                case FLOAT:
                    value = Float.parseFloat(reply.textAnswer);
                    return (value >= question.getMinValue().floatValue()) && (value <= question.getMaxValue().floatValue());
                case INTEGER:
                    // The integer is widened to float so that the same inclusive bounds check
                    // serves both numeric types.
                    value = Integer.parseInt(reply.textAnswer);
                    return (value >= question.getMinValue().floatValue()) && (value <= question.getMaxValue().floatValue());
                default:
                    return false;
            }
        } catch (NullPointerException e) {
            AppLogger.logException(e);
            return false;
        } catch (NumberFormatException e) {
            AppLogger.logException(e);
            return false;
        }
    }

    private void showPreviousPage() {
        int targetPage = currentPage - 1;
        // Leaving the comment page stores its fields first, since goToChapter replaces that
        // fragment.
        if (currentPage == chapterCount - 1) {
            saveCommentData();
        }
        goToChapter(getFollowUpCare(), targetPage);
        currentPage = targetPage;
        hideKeyboard();
    }

    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when the input method is accepting text and some view has
        // focus, because the focused view supplies the window token.
        if (inputMethodManager.isAcceptingText()) {
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    private void updateNavigation() {
        // The page number is one-based: index 2 of 4 pages shows "3 / 4". The previous button
        // keeps its space in the layout but is hidden on the first page.
        binding.pageNumberView.setText(String.format(Locale.US,"%d / %d", currentPage + 1, chapterCount));
        binding.previousButton.setVisibility(currentPage == 0 ? View.INVISIBLE : View.VISIBLE);

        // On the last page the next button becomes a finish button. On any other page there must
        // be at least one chapter, so chapterCount is at least 2 there and the ordinary next label
        // is set.
        if (currentPage == chapterCount - 1) {
            binding.nextButton.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
            binding.nextButton.setText(getString(R.string.quiz_finish_first_time));
        } else if (chapterCount > 1) {
            binding.nextButton.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            binding.nextButton.setText(getString(R.string.quiz_navigation_next));
        }
    }

    private void updateFinishButton() {
        FollowUpCare followUpCare = getFollowUpCare();
        followUpCare.quizToAnswer.load();
        // After a first finish, every page has one button. A REALIZED status asks to mark the quiz
        // ready to send, and any other status finishes again. The page counter is not refreshed in
        // this branch.
        if (followUpCare.quizToAnswer.alreadyFinishedOnce) {
            switch (followUpCare.status) {
                case REALIZED: {
                    binding.nextButton.setText(getString(R.string.quiz_finish_ready_to_send));
                    binding.nextButton.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                    binding.previousButton.setVisibility(View.INVISIBLE);

                    binding.nextButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            markReadyToSend();
                        }
                    });
                    break;
                }
                default: {
                    binding.nextButton.setText(getString(R.string.quiz_finish_after_edit));
                    binding.nextButton.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                    binding.previousButton.setVisibility(View.INVISIBLE);

                    binding.nextButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finishQuiz();
                        }
                    });
                    break;
                }
            }
        } else {
            // Before the first finish, both buttons page through the quiz. The listeners read
            // currentPage when clicked, so they need not be reset on each page change.
            updateNavigation();
            binding.previousButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showPreviousPage();
                }
            });
            // With three chapters, the check on page 1 covers chapters.subList(1, 2). On page 3,
            // the comment page, it covers subList(3, 3), which is empty.
            binding.nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Moving forward is blocked while a question in the chapter being left is
                    // invalid; the comment page has no chapter and finishing checks them all.
                    if (!showInvalidQuestionsIfAny(chapters.subList(Math.min(currentPage, chapters.size()), Math.min(currentPage + 1, chapters.size())))) {
                        showNextPage();
                    }
                }
            });
        }
    }

    private void showCommentPage() {
        // A new comment fragment is created on each visit and filled from the follow-up care. The
        // setters only store fields, and the fragment applies them in onViewCreated once the
        // committed transaction has run.
        commentFragment = new QuizCommentFragment();

        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.guided_quiz_container, commentFragment);
        fragmentTransaction.commit();

        commentFragment.setComment(followUpCare.comment);
        commentFragment.setSignature(followUpCare.signature);
        commentFragment.setSignatureImagePath(followUpCare.signatureImagePath);
        updateNavigation();
    }

    private void saveCommentData() {
        // Copies the comment page's values into the follow-up care and saves it. An empty
        // signature comes back from getSignature as null.
        if (commentFragment != null) {
            followUpCare.comment = commentFragment.getComment();
            followUpCare.signature = commentFragment.getSignature();
            followUpCare.signatureImagePath = commentFragment.getSignatureImagePath();
            followUpCare.save();
        }
    }

    private void finishQuiz() {
        // The comment is saved before validation, so it is kept even when the dialog blocks
        // finishing. sendBroadcastSync delivers the broadcast to local receivers before it
        // returns.
        saveCommentData();
        if (!showInvalidQuestionsIfAny()) {
            LocalBroadcastManager.getInstance(getContext()).sendBroadcastSync(new Intent(Quiz.GUIDED_QUIZ_FINALIZED_BROADCAST));
        }
    }

    private void markReadyToSend() {
        // Follows the same flow as finishQuiz, used when the follow-up care is REALIZED, and sends
        // the ready-to-send broadcast instead.
        saveCommentData();
        if (!showInvalidQuestionsIfAny()) {
            LocalBroadcastManager.getInstance(getContext()).sendBroadcastSync(new Intent(Quiz.GUIDED_QUIZ_READY_TO_SEND_BROADCAST));
        }
    }

    private boolean showInvalidQuestionsIfAny() {
        // Validates every chapter of the quiz; the finish and ready-to-send actions use it.
        return showInvalidQuestionsIfAny(followUpCare.quizToAnswer.getQuiz().getChapters());
    }

    /**
     * Returns true when at least one question failed isReplyValid and a dialog listing those
     * questions was shown. Returns false when every question passed or the list of chapters was
     * empty.
     */
    private boolean showInvalidQuestionsIfAny(List<QuizChapter> chaptersToCheck) {
        final ArrayList<String> invalidQuestions = new ArrayList<>();
        // Each reply is looked up in the database rather than in the adapter's cache, so replies
        // from every chapter given are checked.
        for (QuizChapter chapter : chaptersToCheck) {
            for (QuizCategory category : chapter.getCategories()) {
                for (QuizQuestion question : category.getQuestions()) {
                    // Each reply is matched by the question's remote ID and this quiz's ID.
                    // querySingle yields null when no reply is stored, and isReplyValid accepts
                    // that only for optional questions.
                    QuizReply reply = SQLite.select()
                            .from(QuizReply.class)
                            .where(QuizReply_Table.questionID.eq(question.getRemoteID()))
                            .and(QuizReply_Table.quizToAnswer_id.eq(followUpCare.quizToAnswer.id)).querySingle();

                    if (!isReplyValid(question, reply)) {
                        invalidQuestions.add(question.getQuestion());
                    }
                }
            }
        }

        if (invalidQuestions.size() > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

            StringBuilder questionList = new StringBuilder();
            // Each invalid question text is upper-cased, indented with a tab and followed by a
            // blank line.
            for (String question : invalidQuestions) {
                questionList.append("\t");
                questionList.append(question.toUpperCase());
                questionList.append("\n\n");
            }

            builder.setTitle("Campos obrigat\u00f3rios")
                    .setMessage("Antes de finalizar, verifique se voc\u00ea preencheu corretamente as seguintes perguntas: \n\n " + questionList)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });

            AlertDialog dialog = builder.create();
            dialog.show();
            return true;
        }
        return false;
    }

    private void showNextPage() {
        int targetPage = currentPage + 1;
        // With three chapters, chapterCount is 4: target 2 opens a chapter, target 3 opens the
        // comment page, and target 4 finishes. The comment page is shown without goToChapter, so
        // the stored chapter number is not changed.
        if (targetPage == chapterCount) {
            finishQuiz();
        } else if (targetPage == chapterCount - 1) {
            currentPage = targetPage;
            showCommentPage();
        } else if (targetPage < chapterCount) {
            currentPage = targetPage;
            goToChapter(getFollowUpCare(), targetPage);
        }
        hideKeyboard();
    }
}
