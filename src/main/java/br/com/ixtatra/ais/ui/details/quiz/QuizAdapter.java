/*
 * Shows one quiz chapter as a flat list: the chapter title, then each category followed by its
 * questions, with each kind of row mapped to its own view holder. Replies already stored for the
 * quiz are cached by question ID and handed to the question holders when they are bound. When a
 * holder reports a changed reply, the reply is saved or deleted in a database transaction, the
 * cache is updated, and the quiz is flagged with SyncOperation.UPDATE.
 */
package br.com.ixtatra.ais.ui.details.quiz;

import android.support.v4.app.FragmentManager;
import android.support.v4.util.LongSparseArray;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import br.com.ixtatra.ais.common.AppLogger;
import br.com.ixtatra.ais.model.AppDatabase;
import br.com.ixtatra.ais.model.QuizToAnswer;
import br.com.ixtatra.ais.model.SyncOperation;
import br.com.ixtatra.ais.model.quiz.QuizCategory;
import br.com.ixtatra.ais.model.quiz.QuizChapter;
import br.com.ixtatra.ais.model.quiz.QuizQuestion;
import br.com.ixtatra.ais.model.quiz.QuizReply;
import br.com.ixtatra.ais.ui.details.quiz3.QuizCategoryHolder;
import br.com.ixtatra.ais.ui.details.quiz3.QuizChapterHolder;
import br.com.ixtatra.ais.ui.details.guidedquestion.MultipleChoiceViewHolder;
import br.com.ixtatra.ais.ui.details.guidedquestion.QuestionViewHolder;
import br.com.ixtatra.ais.ui.details.guidedquestion.SingleChoiceViewHolder;
import br.com.ixtatra.ais.ui.details.guidedquestion.TextViewHolder;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.util.ArrayList;
import java.util.List;

class QuizAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The ordinals double as RecyclerView view type numbers, so the question constants must stay
     * last and in the order of QuizQuestion's types.
     */
    enum ViewType {
        CHAPTER_TITLE,
        CATEGORY_TITLE,
        QUESTION_TEXT,
        QUESTION_SINGLE_CHOICE,
        QUESTION_MULTIPLE_CHOICE
    }

    /**
     * Holds QuizChapter, QuizCategory and QuizQuestion objects in display order; any other type
     * makes getItemViewType throw.
     */
    private List<Object> items = new ArrayList<>();
    private QuizToAnswer quizToAnswer;
    private Long followUpCareRemoteId;
    private FragmentManager fragmentManager;

    /**
     * Maps a question's remote ID to its reply so that binding a row needs no query. Replies
     * cleared through a holder are removed from it.
     */
    private LongSparseArray<QuizReply> repliesByQuestion = new LongSparseArray<>();

    QuizAdapter(QuizChapter chapter, QuizToAnswer quizToAnswer, Long followUpCareRemoteId, FragmentManager fragmentManager) {
        super();
        this.quizToAnswer = quizToAnswer;
        this.followUpCareRemoteId = followUpCareRemoteId;
        this.fragmentManager = fragmentManager;

        items.add(chapter);
        for (QuizCategory category : chapter.getCategories()) {
            items.add(category);
            for (QuizQuestion question : category.getQuestions()) {
                items.add(question);
            }
        }

        // append falls back to put when IDs arrive out of order, so when question IDs are
        // duplicated the last reply wins.
        for (QuizReply reply : quizToAnswer.getReplies()) {
            repliesByQuestion.append(reply.questionID, reply);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        ViewType viewType;
        if (item instanceof QuizChapter) {
            viewType = ViewType.CHAPTER_TITLE;
        } else if (item instanceof QuizCategory) {
            viewType = ViewType.CATEGORY_TITLE;
        } else if (item instanceof QuizQuestion) {
            QuizQuestion question = (QuizQuestion) item;
            // question view types follow QUESTION_TEXT in the order of the question types
            return ViewType.QUESTION_TEXT.ordinal() + question.getType().ordinal();
        } else {
            throw new IllegalStateException("Trying to create a view holder type for an object that is not expected: " + item);
        }
        return viewType.ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ViewType.CHAPTER_TITLE.ordinal()) {
            return new QuizChapterHolder(QuizChapterHolder.inflate(parent));
        } else if (viewType == ViewType.CATEGORY_TITLE.ordinal()) {
            return new QuizCategoryHolder(QuizCategoryHolder.inflate(parent));
        } else if (viewType == ViewType.QUESTION_TEXT.ordinal()) {
            return new TextViewHolder(TextViewHolder.inflate(parent));
        } else if (viewType == ViewType.QUESTION_SINGLE_CHOICE.ordinal()) {
            return new SingleChoiceViewHolder(SingleChoiceViewHolder.inflate(parent));
        } else if (viewType == ViewType.QUESTION_MULTIPLE_CHOICE.ordinal()) {
            return new MultipleChoiceViewHolder(MultipleChoiceViewHolder.inflate(parent));
        }

        throw new IllegalStateException("Trying to create a view holder type that is not expected: " + viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        // These casts hold because getItemViewType and onCreateViewHolder map each item class to
        // this holder class. Position 0 always holds the chapter, so its flag is always true.
        if (item instanceof QuizChapter) {
            ((QuizChapterHolder) holder).bind((QuizChapter) item, position == 0, false);
        } else if (item instanceof QuizCategory) {
            ((QuizCategoryHolder) holder).bind((QuizCategory) item);
        } else if (item instanceof QuizQuestion) {
            // The holder gets the cached reply, or null when the question has none yet, along with
            // a listener that persists edits.
            final QuizQuestion question = (QuizQuestion) item;
            long startTime = System.nanoTime();
            ((QuestionViewHolder) holder).bind(question, repliesByQuestion.get(question.getRemoteID()), new QuestionViewHolder.ReplyListener() {
                @Override
                public void onReplyChanged(final QuizReply reply, boolean repliesChanged) {
                    // A call that reports no change writes nothing.
                    if (!repliesChanged) {
                        return;
                    }
                    final long startTime = System.nanoTime();
                    FlowManager.getDatabase(AppDatabase.class).executeTransaction(new ITransaction() {
                        @Override
                        public void execute(DatabaseWrapper databaseWrapper) {
                            // The keys are set before every save so that the row is tied to this
                            // quiz and this question.
                            reply.quizToAnswer = quizToAnswer;
                            reply.questionID = question.getRemoteID();
                            reply.save(databaseWrapper);
                            // A reply that no longer holds an answer is saved and then deleted
                            // within the same transaction, and it is dropped from the cache, so
                            // validation then finds no reply for that question.
                            if (reply.hasReply()) {
                                repliesByQuestion.put(reply.questionID, reply);
                            } else {
                                repliesByQuestion.remove(reply.questionID);
                                reply.delete(databaseWrapper);
                            }
                            // The quiz is reloaded before it is flagged and saved, so the save
                            // starts from the stored values rather than older ones held in memory.
                            quizToAnswer.load(databaseWrapper);
                            quizToAnswer.syncOperation = SyncOperation.UPDATE;
                            quizToAnswer.save(databaseWrapper);
                            // Dividing the nanoTime difference by 1E9 gives seconds.
                            AppLogger.debug("NK-View-TimeBenchmark", "Reply changed. Elapsed time: " + (System.nanoTime() - startTime) / 1E9 + " seconds.");
                        }
                    });
                }
            }, followUpCareRemoteId, fragmentManager);
            AppLogger.debug("NK-View-TimeBenchmark", "Question cell bind: " + holder + ". Elapsed time: " + (System.nanoTime() - startTime) / 1E9 + " seconds.");
        }
    }

    public void saveAnswers() {
        // Does the same reload, flag and save as after each reply, without touching any reply;
        // QuizChapterFragment calls it when state is saved.
        quizToAnswer.load();
        quizToAnswer.syncOperation = SyncOperation.UPDATE;
        quizToAnswer.save();
    }
}
