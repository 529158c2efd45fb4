/*
 * Flattens a quiz into one grid list: each chapter, then each of its categories followed by that
 * category's questions, then a comment row and a signature row. Replies are indexed by question
 * ID, and each question's index inside its category is kept. Binding a question uses these to find
 * its answer and to choose dividers from its place in a row of columns cells. View types are
 * ViewType ordinals, so getItemViewType, onCreateViewHolder and onBindViewHolder must agree on
 * them.
 */
package br.com.ixtatra.ais.ui.details.quiz2;

import android.support.v4.util.LongSparseArray;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import br.com.ixtatra.ais.model.FollowUpCare;
import br.com.ixtatra.ais.model.QuizToAnswer;
import br.com.ixtatra.ais.model.quiz.QuizCategory;
import br.com.ixtatra.ais.model.quiz.QuizChapter;
import br.com.ixtatra.ais.model.quiz.QuizQuestion;
import br.com.ixtatra.ais.model.quiz.QuizReply;
import br.com.ixtatra.ais.ui.details.quiz3.QuizCategoryHolder;
import br.com.ixtatra.ais.ui.details.quiz3.QuizChapterHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class QuizAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Cells per grid row, used for the divider math; it must match the span count the layout gives
     * question rows, or dividers land in the wrong cells.
     */
    private final int columns;
    /**
     * Holds chapters, categories and questions in display order. The two trailing rows are not
     * stored here, so positions items.size() and items.size()+1 stand for them.
     */
    private List<Object> items = new ArrayList<>();
    /**
     * Replies keyed by question ID; a question with no entry gets null here and shows empty text.
     */
    private LongSparseArray<QuizReply> replies = new LongSparseArray<>();
    /**
     * Zero-based index of each question within its own category.
     */
    private HashMap<QuizQuestion, Integer> questionPositions = new HashMap<>();
    private HashMap<QuizCategory, Integer> categorySizes = new HashMap<>();
    private FollowUpCare followUpCare;

    /**
     * The ordinals are the int view types, and all three adapter methods go through ordinal(), so
     * they stay consistent.
     */
    enum ViewType {
        CHAPTER_TITLE,
        CATEGORY_TITLE,
        QUESTION,
        COMMENT,
        SIGNATURE
    }

    QuizAdapter(FollowUpCare followUpCare, QuizToAnswer quizToAnswer, int columns) {
        this.followUpCare = followUpCare;
        this.columns = columns;
        populate(quizToAnswer);
    }

    /**
     * Runs in the constructor, before any bind. For a category with questions Q1 and Q2, it adds
     * the category, then Q1 at position 0 and Q2 at position 1. If several replies share one
     * question ID, the later one replaces the earlier, since LongSparseArray append falls back to
     * put.
     */
    private void populate(QuizToAnswer quizToAnswer) {
        for (QuizChapter chapter : quizToAnswer.getQuiz().getChapters()) {
            items.add(chapter);

            for (QuizCategory category : chapter.getCategories()) {
                items.add(category);

                int position = 0;
                List<QuizQuestion> questions = category.getQuestions();
                categorySizes.put(category, questions.size());
                for (QuizQuestion question : questions) {
                    items.add(question);
                    questionPositions.put(question, position);
                    position++;
                }
            }
        }

        for (QuizReply reply : quizToAnswer.getReplies()) {
            replies.append(reply.questionID, reply);
        }
    }

    @Override
    public int getItemCount() {
        // there are two special types of views: one for displaying the comments and other for displaying
        // the signature
        return items.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        ViewType viewType;
        // Checked before items.get, which would throw for these two positions past the end of the
        // list.
        if (position == items.size()) {
            viewType = ViewType.COMMENT;
        } else if (position == items.size() + 1) {
            viewType = ViewType.SIGNATURE;
        } else {
            Object item = items.get(position);
            if (item instanceof QuizChapter) {
                viewType = ViewType.CHAPTER_TITLE;
            } else if (item instanceof QuizCategory) {
                viewType = ViewType.CATEGORY_TITLE;
            } else if (item instanceof QuizQuestion) {
                viewType = ViewType.QUESTION;
            } else {
                throw new IllegalStateException("Trying to create a view holder type for an object that is not expected: " + item);
            }
        }
        return viewType.ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ViewType.CHAPTER_TITLE.ordinal()) {
            return new QuizChapterHolder(QuizChapterHolder.inflate(parent));
        } else if (viewType == ViewType.CATEGORY_TITLE.ordinal()) {
            return new QuizCategoryHolder(QuizCategoryHolder.inflate(parent));
        } else if (viewType == ViewType.QUESTION.ordinal()) {
            return new QuestionViewHolder(QuestionViewHolder.inflate(parent));
        } else if (viewType == ViewType.COMMENT.ordinal()) {
            return new CommentViewHolder(parent);
        } else if (viewType == ViewType.SIGNATURE.ordinal()) {
            return new SignatureViewHolder(parent);
        } else {
            throw new IllegalStateException("Trying to create a view holder type that is not expected: " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // there are two special types of views: one for displaying the comments and other for displaying
        // the signature. There is one comment view holder and one signature, so the onbind should use its special
        // handling.
        if (position == items.size()) {
            CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
            commentViewHolder.setComment(followUpCare.comment);
        } else if (position == items.size() + 1) {
            SignatureViewHolder signatureViewHolder = (SignatureViewHolder) holder;
            signatureViewHolder.setSignature(followUpCare.signatureImagePath);
        } else {
            Object item = items.get(position);
            if (item instanceof QuizChapter) {
                QuizChapterHolder chapterHolder = (QuizChapterHolder) holder;
                // Passes whether this chapter is the very first row, plus a fixed true.
                chapterHolder.bind((QuizChapter) item, position == 0, true);
            } else if (item instanceof QuizCategory) {
                QuizCategoryHolder categoryHolder = (QuizCategoryHolder) holder;
                categoryHolder.bind((QuizCategory) item);
            } else if (item instanceof QuizQuestion) {
                QuizQuestion question = (QuizQuestion) item;
                QuizReply reply = replies.get(question.getRemoteID());
                QuestionViewHolder questionHolder = (QuestionViewHolder) holder;
                questionHolder.bind(question, reply);

                // populate put every listed question in this map, so the unboxing finds a value.
                int questionPosition = questionPositions.get(question);
                int categorySize;
                // With no category name, the size comes from the category's own question list
                // instead of the stored count.
                if (question.getCategory().getName() == null) {
                    categorySize = question.getCategory().getQuestions().size();
                } else {
                    categorySize = categorySizes.get(question.getCategory());
                }
                // With columns 3 and categorySize 5, position 2 is last in its row, so it gets no
                // right divider. Its row is 2/3=0 while the last row is 4/3=1, so its bottom
                // divider shows. Position 4 is last in the category and in the last row, so it
                // shows neither divider. The divisions are integer, so Math.floor changes nothing.
                boolean isLastInRow = (questionPosition % columns) == (columns - 1);
                boolean isInLastRow = Math.floor(questionPosition / columns) == (Math.floor((categorySize - 1) / columns));
                boolean isLastInCategory = questionPosition == (categorySize - 1);
                questionHolder.setDividersVisible(!isLastInRow && !isLastInCategory, !isInLastRow);
            }
        }
    }
}
