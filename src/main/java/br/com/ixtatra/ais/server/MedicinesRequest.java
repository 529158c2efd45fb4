/*
 * Fetches one page of medicine options with a GET to /monitoring/medicines, with a since value,
 * offset and limit, and parses the JSON array reply into a list.
 */
package br.com.ixtatra.ais.server;

import android.content.Context;

import br.com.ixtatra.ais.model.options.monitoring.MedicineOption;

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

class MedicinesRequest extends ApiRequest<List<MedicineOption>> {
    MedicinesRequest(Context context, Long last_update, int offset, int limit, ResponseListener<List<MedicineOption>> listener) {
        // For example, last_update 300, offset 0 and limit 25 give
        // /monitoring/medicines?since=300&_offset=0&_limit=25.
        super(context, Method.GET,
                String.format(Locale.US, "/monitoring/medicines?since=%d&_offset=%d&_limit=%d", last_update, offset, limit),
                listener
        );
    }

    @Override
    protected Response<List<MedicineOption>> parseSuccessResponse(NetworkResponse response) {
        try {
            // Charset from the response headers, UTF-8 when absent.
            String json = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            // Keeps the element type MedicineOption past erasure so Gson builds the right objects.
            Type listType = new TypeToken<ArrayList<MedicineOption>>() {
            }.getType();
            Gson gson = new Gson();
            List<MedicineOption> objects = gson.fromJson(json, listType);
            return Response.success(objects, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return Response.error(new ParseError(e));
        }
    }
}
