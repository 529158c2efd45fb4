/*
 * Fetches one page of follow-up care completions with a GET to /completions, filtered by a since
 * value, and parses the JSON array reply into a list.
 */
package br.com.ixtatra.ais.server;

import android.content.Context;

import br.com.ixtatra.ais.model.FollowUpCareCompletion;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class CompletionsRequest extends ApiRequest<List<FollowUpCareCompletion>> {
    CompletionsRequest(Context context, Long last_update, int offset, int limit, ResponseListener<List<FollowUpCareCompletion>> listener) {
        // Locale.US keeps the digits ASCII. For example, last_update 1500, offset 0 and limit 50
        // give /completions?since=1500&_offset=0&_limit=50, and a null last_update is written as
        // the text null.
        super(context, Method.GET,
                String.format(Locale.US, "/completions?since=%d&_offset=%d&_limit=%d", last_update, offset, limit),
                listener
        );
    }

    @Override
    protected Response<List<FollowUpCareCompletion>> parseSuccessResponse(NetworkResponse response) {
        try {
            String json = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            // The anonymous TypeToken subclass keeps the element type that erasure would otherwise
            // drop, so Gson builds FollowUpCareCompletion objects rather than generic maps.
            Type listType = new TypeToken<ArrayList<FollowUpCareCompletion>>() {
            }.getType();
            Gson gson = new Gson();
            List<FollowUpCareCompletion> completions = gson.fromJson(json, listType);
            return Response.success(completions, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return Response.error(new ParseError(e));
        }
    }
}
