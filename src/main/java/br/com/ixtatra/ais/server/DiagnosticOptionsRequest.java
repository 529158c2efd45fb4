/*
 * Fetches one page of diagnostic options with a GET to /monitoring/diagnostics, passing a since
 * value, offset and limit, and parses the JSON array reply into a list.
 */
package br.com.ixtatra.ais.server;

import android.content.Context;

import br.com.ixtatra.ais.model.options.monitoring.DiagnosticOption;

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

class DiagnosticOptionsRequest extends ApiRequest<List<DiagnosticOption>> {
    DiagnosticOptionsRequest(Context context, Long last_update, int offset, int limit, ResponseListener<List<DiagnosticOption>> listener) {
        // For example, last_update 0, offset 100 and limit 50 give
        // /monitoring/diagnostics?since=0&_offset=100&_limit=50.
        super(context, Method.GET,
                String.format(Locale.US, "/monitoring/diagnostics?since=%d&_offset=%d&_limit=%d", last_update, offset, limit),
                listener
        );
    }

    @Override
    protected Response<List<DiagnosticOption>> parseSuccessResponse(NetworkResponse response) {
        try {
            String json = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            // The TypeToken subclass carries the full ArrayList<DiagnosticOption> type, so each
            // array element becomes a DiagnosticOption.
            Type listType = new TypeToken<ArrayList<DiagnosticOption>>() {
            }.getType();
            Gson gson = new Gson();
            List<DiagnosticOption> objects = gson.fromJson(json, listType);
            return Response.success(objects, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // Reached only when the header charset is unsupported; the exception travels inside
            // the ParseError.
            return Response.error(new ParseError(e));
        }
    }
}
