/*
 * Toggles the soft keyboard for whatever view currently has focus, and on request invalidates the
 * options menu so it is rebuilt.
 */
package br.com.ixtatra.ais.common;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Helpers for the soft keyboard and the action bar of an activity.
 */
public class ActivityUtils {

    public static void setKeyboardHidden(Activity activity, boolean hidden) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // With no focused view there is neither a window token nor a target view, so both
        // directions quietly do nothing.
        if (view == null) {
            return;
        }
        if (hidden) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } else {
            inputMethodManager.showSoftInput(view, 0);
        }
    }

    /**
     * Passing false makes this a no-op.
     */
    public static void refreshActionBar(Activity activity, boolean invalidateMenu) {
        if (invalidateMenu) {
            activity.invalidateOptionsMenu();
        }
    }
}
