/*
 * Uploads one follow-up care with a POST to /followupcares and records the outcome on that same
 * object. The body is the object with its children loaded, serialized by Gson. A reply with a
 * non-empty body, or an HTTP status of 400 or more, marks it ERROR with a message, while an empty
 * body marks it REALIZED. Each of these outcomes is saved locally.
 */
package br.com.ixtatra.ais.server;

import android.content.Context;

import br.com.ixtatra.ais.common.AppLogger;
import br.com.ixtatra.ais.model.FollowUpCare;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.GsonBuilder;

import org.json.JSONException;
import org.json.JSONObject;

class FollowUpCarePostRequest extends ApiRequest<FollowUpCare> {
    private FollowUpCare followUpCare;

    FollowUpCarePostRequest(Context context, FollowUpCare followUpCare, ResponseListener<FollowUpCare> listener) {
        super(context, Method.POST, "/followupcares", listener);
        this.followUpCare = followUpCare;
    }

    @Override
    protected Response<FollowUpCare> parseSuccessResponse(NetworkResponse response) {
        // Decoded with the platform default charset rather than the header charset. Any text at
        // all, even whitespace, counts as an error below.
        String json = new String(response.data);
        if (!json.isEmpty()) {
            //deu algum erro ao salvar no servidor... repassar para o usuário
            followUpCare.status = FollowUpCare.Status.ERROR;
            followUpCare.errorStatusMessage = json;
        } else {
            followUpCare.status = FollowUpCare.Status.REALIZED;
        }
        followUpCare.save();
        return Response.success(followUpCare, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
        // HTTP error status: mark the follow-up care as failed
        if (volleyError.networkResponse != null && volleyError.networkResponse.statusCode >= 400) {
            // For example, a 500 reply stores "(500) Ocorreu um problema na sincronização. ".
            // Errors that carry no network response leave the status unchanged.
            followUpCare.status = FollowUpCare.Status.ERROR;
            followUpCare.errorStatusMessage =
                    "(" + String.valueOf(volleyError.networkResponse.statusCode) + ") Ocorreu um problema na sincronização. ";
            followUpCare.save();
        }

        return super.parseNetworkError(volleyError);
    }

    @Override
    protected JSONObject getJsonBody() {
        // Children are loaded first so they are part of the serialized JSON.
        followUpCare.loadChildren();
        try {
            // The trailing Z is a quoted literal, written as is rather than derived from a time
            // zone.
            String json = new GsonBuilder()
                    .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    .create().toJson(followUpCare);
            JSONObject obj = new JSONObject(json);
            AppLogger.debug("NK", "POST followUpCare: " + obj.toString(4));
            return obj;
        } catch (JSONException e) {
            // A JSONException is rethrown unchecked, so it is not reported through a null body.
            throw new RuntimeException(e);
        }
    }
}
