/*
 * Skips the form when SyncManager already reports a logged user. Otherwise it sends the entered
 * credentials through SyncManager.login. On success it stores the username and moves to the
 * follow-up list, asking the list to sync at once when user.hasFollowUpCare() is false. A failed
 * login re-enables the button and shows an error.
 */
package br.com.ixtatra.ais.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.VolleyError;

import br.com.ixtatra.ais.R;
import br.com.ixtatra.ais.model.User;
import br.com.ixtatra.ais.server.ApiRequest;
import br.com.ixtatra.ais.server.SyncManager;
import br.com.ixtatra.ais.ui.list.FollowUpCareListActivity;

/**
 * Launcher: logs the user in (online, or offline with the saved user) and opens the follow-up list.
 */
public class LoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Returning before setContentView means an existing session never shows the form, and the
        // list opens without a sync.
        if (SyncManager.getLoggedUser() != null) {
            openList(false);
            return;
        }

        setContentView(R.layout.activity_login);

        final EditText loginText = findViewById(R.id.login_text);
        final EditText passwordText = findViewById(R.id.password_text);
        final TextView errorText = findViewById(R.id.login_error_text);
        final Button loginButton = findViewById(R.id.login_button);

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the login is trimmed; the password is sent as typed, spaces included.
                final String login = loginText.getText().toString().trim();
                // The button stays disabled until onError, so repeated taps can't send overlapping
                // login requests; on success the activity finishes instead.
                loginButton.setEnabled(false);
                errorText.setText(null);

                SyncManager.login(LoginActivity.this, login, passwordText.getText().toString(),
                        new ApiRequest.ResponseListener<User>() {
                    @Override
                    public void onResponse(User user) {
                        // The saved name is the trimmed login, which ApiRequest later sends as the
                        // X-Username header.
                        SyncManager.saveUsername(login, LoginActivity.this);
                        openList(!user.hasFollowUpCare());
                    }

                    @Override
                    public void onError(VolleyError error) {
                        loginButton.setEnabled(true);
                        errorText.setText(R.string.login_error);
                    }
                });
            }
        });
    }

    private void openList(boolean syncNow) {
        Intent intent = new Intent(this, FollowUpCareListActivity.class);
        intent.putExtra(FollowUpCareListActivity.EXTRA_SYNC_NOW, syncNow);
        startActivity(intent);
        // finish removes the login screen from the back stack, so Back from the list does not
        // return to it.
        finish();
    }
}
