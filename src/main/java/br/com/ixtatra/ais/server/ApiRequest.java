package br.com.ixtatra.ais.server;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of the requests to the app's server: the path is appended to the server's URL, the logged
 * user's token goes in the Authorization header and the JSON body, if any, is sent. Results and
 * errors go to the listener; an expired token (HTTP 401) logs in again and repeats the request, and
 * each answer starts SyncManager's count of logins in a row again.
 */
public abstract class ApiRequest<T> extends Request<T> {

    private static final String BASE_URL = "https://gateway.health-api.example";

    private final Context context;
    ResponseListener<T> listener;

    ApiRequest(Context context, int method, String path, ResponseListener<T> listener) {
        // Volley gets no error listener because deliverError is overridden and reports errors
        // through listener.
        super(method, BASE_URL + path, null);
        this.context = context;
        this.listener = listener;
    }

    protected abstract Response<T> parseSuccessResponse(NetworkResponse response);

    /**
     * Null when no token is stored, and then no Authorization header is sent.
     */
    protected String authorizationHeader() {
        String token = SyncManager.getAccessToken();
        return token != null ? "Bearer " + token : null;
    }

    protected JSONObject getJsonBody() {
        return null;
    }

    @Override public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        String authorization = authorizationHeader();
        if (authorization != null) {
            headers.put("Authorization", authorization);
        }
        // X-Username goes with every request once a username is saved, whether or not a token
        // exists.
        String username = SyncManager.getSavedUsername(context);
        if (username != null) {
            headers.put("X-Username", username);
        }
        return headers;
    }

    @Override public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override public byte[] getBody() {
        JSONObject body = getJsonBody();
        // Requests without a JSON body send no body at all.
        return body != null ? body.toString().getBytes(StandardCharsets.UTF_8) : null;
    }

    @Override protected Response<T> parseNetworkResponse(NetworkResponse response) {
        return parseSuccessResponse(response);
    }

    @Override protected void deliverResponse(T response) {
        // An authentication request leaves SyncManager's count alone; any other answer sets it
        // back to 0.
        if (!(this instanceof AuthenticationRequest)) {
            SyncManager.refreshAttempts = 0;
        }
        listener.onResponse(response);
    }

    @Override public void deliverError(VolleyError error) {
        // Only a 401 on a request that is not itself an authentication request is handed to
        // refreshToken. Its listener is not called here. A 401 from login goes to the listener as
        // an error.
        if (error.networkResponse != null && error.networkResponse.statusCode == 401
                && !(this instanceof AuthenticationRequest)) {
            SyncManager.refreshToken(context, this);
        } else {
            listener.onError(error);
        }
    }

    public interface ResponseListener<T> {
        void onResponse(T response);

        void onError(VolleyError error);
    }
}
