/*
 * Builds a list of QuizHistory objects from a JSON object whose previous_answers array holds one
 * entry per question, each with an answers array of value, field and date. Every history gets the
 * top-level followupcare_id, and its replies are built by hand rather than through the context.
 */
package br.com.ixtatra.ais.model.quiz.history;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class QuizHistoryDeserializer implements JsonDeserializer<List<QuizHistory>> {

    @Override
    public List<QuizHistory> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        List<QuizHistory> quizHistorys = new ArrayList<>();
        JsonObject jsonObject = json.getAsJsonObject();

        for (JsonElement entryJson : jsonObject.get("previous_answers").getAsJsonArray()) {
            JsonObject entryObject = entryJson.getAsJsonObject();

            QuizHistory quizHistory = new QuizHistory();
            quizHistory.questionId = entryObject.get("question_id").getAsLong();
            // Read from the outer object on each pass, so all histories in the result share one
            // followupcareId; ids and each reply's quizHistoryId stay 0 here.
            quizHistory.followupcareId = jsonObject.get("followupcare_id").getAsLong();

            quizHistory.historyReplys = new ArrayList<>();

            for (JsonElement replyJson : entryObject.getAsJsonArray("answers")) {
                JsonObject replyObject = replyJson.getAsJsonObject();

                HistoryReply historyReply = new HistoryReply();
                historyReply.answer = replyObject.get("value").getAsString();
                historyReply.question = replyObject.get("field").getAsString();

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                try {
                    // The pattern covers only the date part, and parse(String) ignores trailing
                    // text such as a time. On a ParseException, date stays null and the reply is
                    // still added.
                    historyReply.date = simpleDateFormat.parse(replyObject.get("date").getAsString());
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
