/*
 * Wraps a Toolbar inflated from a layout and sets up its menu. The user-name item shows the logged
 * user's full name from SyncManager and passes its clicks on to the user options item. The logout
 * item signs the user out. setBackButtonEnabled adds a back icon that hands off to the given
 * activity.
 */
package br.com.ixtatra.ais.common.view;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import br.com.ixtatra.ais.R;
import br.com.ixtatra.ais.server.SyncManager;
import br.com.ixtatra.ais.ui.LoginActivity;

public class MainToolbar extends FrameLayout {

    private Toolbar toolbar;

    public MainToolbar(Context context) {
        super(context);
        init();
    }

    public MainToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MainToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.main_toolbar, this);

        toolbar = findViewById(R.id.main_toolbar_root);

        setupMenu();
    }

    private void setupMenu() {
        toolbar.inflateMenu(R.menu.main_menu);

        ActionMenuItemView userNameMenuItem =
                findViewById(R.id.user_options_menu_name);

        final ActionMenuItemView userOptionsMenuItem =
                findViewById(R.id.user_options_menu);

        // A logged user must already exist when this view is built, because the result of
        // getLoggedUser is used directly.
        userNameMenuItem.setText(SyncManager.getLoggedUser().getFullName());
        // The options item is itself the click listener, so tapping the name acts like tapping the
        // options item.
        userNameMenuItem.setOnClickListener(userOptionsMenuItem);

        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.user_options_menu_logout) {
                    logout();
                }

                // Returning false reports the click as not consumed.
                return false;
            }
        });
    }

    /**
     * Ends the session through SyncManager, opens the login screen, then sends a local
     * "force-logout" broadcast to any registered receivers.
     */
    private void logout() {
        SyncManager.logout(getContext());

        Intent it = new Intent(getContext(), LoginActivity.class);

        getContext().startActivity(it);

        Intent intent = new Intent("force-logout");
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    public void setBackButtonEnabled(final android.support.v7.app.AppCompatActivity activity) {
        this.toolbar.setNavigationIcon(R.drawable.icon_back);
        this.toolbar.setNavigationOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon behaves like the system back button for that activity.
                activity.onBackPressed();
            }
        });
    }
}
