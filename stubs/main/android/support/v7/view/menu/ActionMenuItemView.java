// Stands in for the Android support library (appcompat-v7): ActionMenuItemView, a toolbar's action item shown as text.
package android.support.v7.view.menu;

import android.content.Context;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

/** A click reports the item to the toolbar's listener, or opens its sub-menu and reports the pick. */
public class ActionMenuItemView extends TextView implements View.OnClickListener {

    private final MenuItem item;
    private final MenuItem.OnMenuItemClickListener listener;

    public ActionMenuItemView(Context context, MenuItem item, MenuItem.OnMenuItemClickListener listener) {
        super(context);
        this.item = item;
        this.listener = listener;
        setId(item.getItemId());
        // Only the title is shown here; the support view also shows the item's icon.
        setText(item.getTitle());
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (!item.hasSubMenu()) {
            listener.onMenuItemClick(item);
            return;
        }
        final SubMenu subMenu = item.getSubMenu();
        PopupMenu popup = new PopupMenu(getContext(), this);
        for (int i = 0; i < subMenu.size(); i++) {
            MenuItem subItem = subMenu.getItem(i);
            popup.getMenu().add(0, subItem.getItemId(), i, subItem.getTitle());
        }
        popup.setOnMenuItemClickListener(chosen -> listener.onMenuItemClick(subMenu.findItem(chosen.getItemId())));
        popup.show();
    }
}
