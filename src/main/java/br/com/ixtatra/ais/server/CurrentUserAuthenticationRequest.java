/*
 * Re-authenticates with the login and password of SyncManager's logged user, read when the request
 * is built, so a user must already be logged in.
 */
package br.com.ixtatra.ais.server;

import android.content.Context;

import br.com.ixtatra.ais.model.User;

class CurrentUserAuthenticationRequest extends AuthenticationRequest {
    CurrentUserAuthenticationRequest(Context context, ResponseListener<User> listener) {
        super(context,
                SyncManager.getLoggedUser().getLogin(),
                SyncManager.getLoggedUser().getPassword(),
                listener);
    }
}
