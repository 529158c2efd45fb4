/*
 * Fetches the quiz history of one follow-up care with a GET to /followupcares/{id}/history. The
 * reply must be a JSON object, which is handed to QuizHistoryDeserializer through a Gson instance
 * where that deserializer is registered for QuizHistory.
 */
package br.com.ixtatra.ais.server;

import android.content.Context;

import br.com.ixtatra.ais.model.quiz.history.QuizHistory;
import br.com.ixtatra.ais.model.quiz.history.QuizHistoryDeserializer;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;

class QuizHistoryRequest extends ApiRequest<List<QuizHistory>> {

    QuizHistoryRequest(Context context, long followUpCareId, ResponseListener<List<QuizHistory>> listener) {
        // For example, followUpCareId 42 gives /followupcares/42/history.
        super(context, Method.GET, String.format(Locale.US, "/followupcares/%d/history", followUpCareId), listener);
    }

    @Override
    protected Response<List<QuizHistory>> parseSuccessResponse(NetworkResponse response) {
        try {
            String json = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers, "UTF-8"));

            JsonElement jsonElement = new JsonParser().parse(json);
            // A non-object reply makes getAsJsonObject throw IllegalStateException.
            JsonObject jsonObject = jsonElement.getAsJsonObject();

            // The token names QuizHistory, the type the deserializer is registered for, so the
            // top-level fromJson call is routed to it.
            Type listType = new TypeToken<QuizHistory>() {
            }.getType();

            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(QuizHistory.class, new QuizHistoryDeserializer())
                    .create();

            List<QuizHistory> quizHistories = gson.fromJson(jsonObject, listType);
            return Response.success(quizHistories, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // This ParseError is built without the caught exception.
            return Response.error(new ParseError());
        }
    }
}
