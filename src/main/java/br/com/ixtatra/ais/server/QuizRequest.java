/*
 * Fetches one quiz by id with a GET to /quiz/{id} and maps the JSON reply onto Quiz with a plain
 * Gson instance.
 */
package br.com.ixtatra.ais.server;

import android.content.Context;

import br.com.ixtatra.ais.model.quiz.Quiz;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;

class QuizRequest extends ApiRequest<Quiz> {

    QuizRequest(Context context, Long idQuiz, ResponseListener<Quiz> listener) {
        // idQuiz is unboxed by Long.toString, so it must not be null; for example, 12 gives
        // /quiz/12.
        super(context, Method.GET, "/quiz/" + Long.toString(idQuiz), listener);
    }

    @Override
    protected Response<Quiz> parseSuccessResponse(NetworkResponse response) {
        try {
            // The header charset is used, defaulting to UTF-8.
            String json = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers, "UTF-8"));

            Gson gson = new Gson();
            Quiz quiz = gson.fromJson(json, Quiz.class);
            return Response.success(quiz, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return Response.error(new ParseError(e));
        }
    }
}
