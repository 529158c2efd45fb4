/*
 * Fetches the complexity levels of one insurance with a GET to /insurance/{id}/complexitylevels
 * and builds a single InsuranceComplexity from the JSON object reply through
 * InsuranceComplexityDeserializer.
 */
package br.com.ixtatra.ais.server;

import android.content.Context;

import br.com.ixtatra.ais.model.InsuranceComplexityDeserializer;
import br.com.ixtatra.ais.model.InsuranceComplexity;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

public class InsuranceComplexityRequest extends ApiRequest<InsuranceComplexity> {
    /**
     * For example, insuranceId 7 gives /insurance/7/complexitylevels.
     */
    InsuranceComplexityRequest(Context context, int insuranceId, ResponseListener<InsuranceComplexity> listener) {
        super(context, Method.GET,
                String.format(Locale.US, "/insurance/%d/complexitylevels", insuranceId),
                listener);
    }

    @Override
    protected Response<InsuranceComplexity> parseSuccessResponse(NetworkResponse response) {
        try {
            String json = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers, "UTF-8"));

            JsonElement jsonElement = new JsonParser().parse(json);
            // The reply must be a JSON object; an array or primitive makes getAsJsonObject throw
            // IllegalStateException.
            JsonObject jsonObject = jsonElement.getAsJsonObject();

            // Because the deserializer is registered for InsuranceComplexity itself, the top-level
            // fromJson call hands the whole object to it.
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(InsuranceComplexity.class, new InsuranceComplexityDeserializer())
                    .create();

            InsuranceComplexity insuranceComplexity = gson.fromJson(jsonObject, InsuranceComplexity.class);
            return Response.success(insuranceComplexity, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return Response.error(new ParseError(e));
        }
    }
}
