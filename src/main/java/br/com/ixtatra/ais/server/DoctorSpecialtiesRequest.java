/*
 * Fetches one page of doctor specialty options with a GET to /monitoring/specialties, using a
 * since value, offset and limit, and turns the JSON array reply into a list.
 */
package br.com.ixtatra.ais.server;

import android.content.Context;

import br.com.ixtatra.ais.model.options.monitoring.DoctorSpecialtyOption;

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

class DoctorSpecialtiesRequest extends ApiRequest<List<DoctorSpecialtyOption>> {
    DoctorSpecialtiesRequest(Context context, Long last_update, int offset, int limit, ResponseListener<List<DoctorSpecialtyOption>> listener) {
        // Locale.US formatting keeps the numbers in ASCII digits, for example
        // since=200&_offset=50&_limit=50 for the second page of fifty.
        super(context, Method.GET,
                String.format(Locale.US, "/monitoring/specialties?since=%d&_offset=%d&_limit=%d", last_update, offset, limit),
                listener
        );
    }

    @Override
    protected Response<List<DoctorSpecialtyOption>> parseSuccessResponse(NetworkResponse response) {
        try {
            // The header charset is used, defaulting to UTF-8 when none is given.
            String json = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            // Captures the generic list type so Gson fills the list with DoctorSpecialtyOption
            // objects.
            Type listType = new TypeToken<ArrayList<DoctorSpecialtyOption>>() {
            }.getType();
            Gson gson = new Gson();
            List<DoctorSpecialtyOption> objects = gson.fromJson(json, listType);
            return Response.success(objects, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return Response.error(new ParseError(e));
        }
    }
}
