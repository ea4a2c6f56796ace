// Stand-in for the menu item hover listener.
package widget;

import android.view.MenuItem;
import menu.MenuItemModel;
import menu.MenuModel;

public interface ItemHoverListener {
    void onItemHoverEnter(MenuModel menu, MenuItemModel item);

    void onItemHoverExit(MenuModel menu, MenuItem item);
}
