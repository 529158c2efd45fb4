package br.com.ixtatra.ais.model.quiz.history;

import com.google.gson.j;
import com.google.gson.k;
import com.google.gson.l;
import com.google.gson.o;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Expects an object with a "followupcare_id" and a "previous_answers" array; each entry gives one
 * QuizHistory with its "answers".
 */
public class QuizHistoryDeserializer implements k<List<QuizHistory>> {

    @Override
    public List<QuizHistory> deserialize(l json, Type typeOfT, j context) {

        List<QuizHistory> quizHistorys = new ArrayList<>();
        o jsonObject = json.k();

        for (l entryJson : jsonObject.a("previous_answers").l()) {
            o entryObject = entryJson.k();

            QuizHistory quizHistory = new QuizHistory();
            quizHistory.questionId = entryObject.a("question_id").d();
            // The care id is read from the top-level object, so every entry shares it.
            quizHistory.followupcareId = jsonObject.a("followupcare_id").d();

            quizHistory.historyReplys = new ArrayList<>();

            for (l replayJson : entryObject.b("answers")) {
                o replyObject = replayJson.k();

                HistoryReply historyReply = new HistoryReply();
                historyReply.answer = replyObject.a("value").b();
                historyReply.question = replyObject.a("field").b();

                // Only the date part is parsed, for example "2020-01-31"; any time of day is lost.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                try {
                    historyReply.date = simpleDateFormat.parse(replyObject.a("date").b());
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                quizHistory.historyReplys.add(historyReply);
            }

            quizHistorys.add(quizHistory);
        }

        return quizHistorys;
    }
}
