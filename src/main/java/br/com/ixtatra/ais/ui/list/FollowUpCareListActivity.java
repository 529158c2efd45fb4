/*
 * Shows the follow-ups through FollowUpCareListAdapter and passes the search text, sort choice and
 * selection mode straight to it. The adapter is reloaded whenever data may have changed: after a
 * sync callback, on a change broadcast and when the screen restarts. Starting a sync disables the
 * sync button until onResult or onError re-enables it, while onComplete only reloads. As a
 * LogoutAwareActivity, it also closes on a forced logout.
 */
package br.com.ixtatra.ais.ui.list;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.android.volley.VolleyError;

import br.com.ixtatra.ais.R;
import br.com.ixtatra.ais.model.FollowUpCare;
import br.com.ixtatra.ais.server.SyncManager;
import br.com.ixtatra.ais.ui.LogoutAwareActivity;

/**
 * The logged user's follow-ups, with search, sort, selection mode and sync.
 */
public class FollowUpCareListActivity extends LogoutAwareActivity
        implements SyncManager.CompletionCallback, SyncManager.ErrorCallback {

    /**
     * A boolean extra; when it is absent it reads as false, so the list opens without syncing.
     */
    public static final String EXTRA_SYNC_NOW = "SYNC_NOW";

    private FollowUpCareListAdapter adapter;
    private Button syncButton;

    /**
     * Reloads whenever FOLLOW_UP_CARE_CHANGED_BROADCAST arrives, even while this screen is
     * stopped, since the receiver stays registered until onDestroy.
     */
    private final BroadcastReceiver changedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            reloadFollowUpCares();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_up_care_list);

        adapter = new FollowUpCareListAdapter(this);
        RecyclerView list = findViewById(R.id.follow_up_care_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        ((EditText) findViewById(R.id.search_text)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every keystroke using the full current text, not just the changed
                // part.
                adapter.filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        ((RadioGroup) findViewById(R.id.sort_order_group)).setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the name button, including -1 when the group is
                // cleared, selects BY_DATE.
                adapter.setSortOrder(checkedId == R.id.sort_by_name_button
                        ? FollowUpCareListAdapter.SortOrder.BY_NAME
                        : FollowUpCareListAdapter.SortOrder.BY_DATE);
            }
        });

        ((CheckBox) findViewById(R.id.selection_mode_check)).setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                adapter.setSelectionMode(isChecked);
            }
        });

        syncButton = findViewById(R.id.sync_button);
        syncButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sync();
            }
        });

        LocalBroadcastManager.getInstance(this).registerReceiver(changedReceiver,
                new IntentFilter(FollowUpCare.FOLLOW_UP_CARE_CHANGED_BROADCAST));

        // LoginActivity sets this after a login whose user reports hasFollowUpCare() as false.
        if (getIntent().getBooleanExtra(EXTRA_SYNC_NOW, false)) {
            sync();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // This runs in onRestart, not onStart, so the first display does not reload; returning
        // from another screen does.
        reloadFollowUpCares();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, which removes the logout receiver.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(changedReceiver);
        super.onDestroy();
    }

    private void sync() {
        // The button is disabled first so further taps can't start a second sync before a callback
        // re-enables it.
        syncButton.setEnabled(false);
        SyncManager.syncAll(this, this, this);
    }

    public void reloadFollowUpCares() {
        adapter.reloadCares();
    }

    /**
     * Reloads without re-enabling the button; only onResult and onError do that.
     */
    @Override
    public void onComplete() {
        reloadFollowUpCares();
    }

    @Override
    public void onResult(Void result) {
        syncButton.setEnabled(true);
        reloadFollowUpCares();
    }

    @Override
    public void onError(VolleyError error) {
        syncButton.setEnabled(true);
        reloadFollowUpCares();
        // A null error reloads silently; only a real VolleyError shows the toast.
        if (error != null) {
            Toast.makeText(this, R.string.sync_error, Toast.LENGTH_LONG).show();
        }
    }
}
