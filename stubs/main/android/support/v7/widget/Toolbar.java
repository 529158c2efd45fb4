// Stands in for the Android support library (appcompat-v7): Toolbar, the platform Toolbar showing its menu as ActionMenuItemViews.
package android.support.v7.widget;

import android.content.Context;
import android.support.v7.view.menu.ActionMenuItemView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.widget.PopupMenu;

public class Toolbar extends android.widget.Toolbar {

    private OnMenuItemClickListener listener;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Every top-level item becomes an action item at the end of the bar. */
    public void inflateMenu(int menuRes) {
        // Unlike the support Toolbar, no item goes to an overflow menu here.
        PopupMenu holder = new PopupMenu(getContext(), this);
        holder.inflate(menuRes);
        Menu menu = holder.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            addView(new ActionMenuItemView(getContext(), menu.getItem(i), item -> listener != null && listener.onMenuItemClick(item)),
                    new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        }
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(android.view.MenuItem item);
    }
}
