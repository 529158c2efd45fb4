/*
 * Signs in by POSTing the login and password as JSON to /authentication, then turns the reply into
 * a User. Parsing reuses the local id of any stored user with the same login and attaches the
 * credentials this request was built with. It then registers the result as SyncManager's logged
 * user before handing it on.
 */
package br.com.ixtatra.ais.server;

import android.content.Context;

import br.com.ixtatra.ais.common.AppLogger;
import br.com.ixtatra.ais.model.User;
import br.com.ixtatra.ais.model.User_Table;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

class AuthenticationRequest extends ApiRequest<User> {

    private String login;
    private String password;

    AuthenticationRequest(Context context, String login, String password, ResponseListener<User> listener) {
        super(context, Method.POST, "/authentication", listener);
        this.login = login;
        this.password = password;
    }

    @Override
    protected Response<User> parseSuccessResponse(NetworkResponse response) {
        try {
            // The charset comes from the response headers and defaults to UTF-8; an unsupported
            // charset name ends in the ParseError below.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            User user = new Gson().fromJson(json, User.class);
            // Keep the local id of an already stored user with the same login
            User existingUser = SQLite.select().from(User.class)
                    .where(User_Table.login.eq(login))
                    .querySingle();
            if (existingUser != null) {
                user.id = existingUser.id;
            }
            // The credentials come from the constructor arguments, not from the response body.
            user.setCredentials(login, password);
            // Runs while the response is parsed, so the logged user changes before the listener
            // receives the result.
            SyncManager.setLoggedUser(user);
            return Response.success(user, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected String authorizationHeader() {
        return null;
    }

    @Override
    protected JSONObject getJsonBody() {
        // The body keys are username and password. A JSONException is logged and null is returned
        // instead of a body.
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("username", login);
            jsonBody.put("password", password);
        } catch (JSONException e) {
            AppLogger.logException(e);
            return null;
        }
        return jsonBody;
    }
}
