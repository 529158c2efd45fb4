/*
 * Fetches one page of follow-up cares with a GET to /followupcares, using offset and limit but no
 * since value, and parses the reply into a list. HistorySectionRowDeserializer is registered for
 * HistorySectionRow, so those nested values inside each follow-up care are built by it rather than
 * by Gson's default field mapping.
 */
package br.com.ixtatra.ais.server;

import android.content.Context;

import br.com.ixtatra.ais.model.FollowUpCare;
import br.com.ixtatra.ais.model.history.HistorySectionRow;
import br.com.ixtatra.ais.model.history.HistorySectionRowDeserializer;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class FollowUpCaresRequest extends ApiRequest<List<FollowUpCare>> {
    FollowUpCaresRequest(final Context context, int offset, int limit, ResponseListener<List<FollowUpCare>> listener) {
        // For example, offset 20 and limit 10 give /followupcares?_offset=20&_limit=10.
        super(context, Method.GET, String.format(
                        Locale.US,
                        "/followupcares?_offset=%d&_limit=%d",
                        offset, limit
                ), listener
        );
    }

    @Override
    protected Response<List<FollowUpCare>> parseSuccessResponse(NetworkResponse response) {
        try {
            String json = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            final JsonElement jsonElement = new JsonParser().parse(json);
            // The body must be a JSON array; anything else makes getAsJsonArray throw
            // IllegalStateException, which is not among the caught exceptions.
            final JsonArray jsonArray = jsonElement.getAsJsonArray();

            Type listType = new TypeToken<ArrayList<FollowUpCare>>() {}.getType();
            // The adapter applies wherever a HistorySectionRow appears in the FollowUpCare type
            // tree.
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(HistorySectionRow.class, new HistorySectionRowDeserializer())
                    .create();
            List<FollowUpCare> followUpCares = gson.fromJson(jsonArray, listType);

            return Response.success(followUpCares, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return Response.error(new ParseError(e));
        }
    }
}
