// Stand-in for the menu builder: a list of items that can be closed; items are added to the list directly.
package menu;

import android.content.ComponentName;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import java.util.ArrayList;
import java.util.List;

public class MenuModel implements Menu {
    public final List<MenuItem> items = new ArrayList<>();
    public boolean open = true;

    public MenuModel getRootMenu() {
        return this;
    }

    public void close(boolean allMenusAreClosing) {
        open = false;
    }

    /** Opens the item's submenu, if it has one. */
    public boolean performItemAction(MenuItemModel item) {
        if (item == null || item.subMenu == null) {
            return false;
        }
        item.subMenu.open = true;
        return true;
    }

    /**
     * Each add and addSubMenu overload throws here, whereas the Menu interface creates and returns
     * a new item or submenu.
     */
    public MenuItem add(CharSequence title) { throw new UnsupportedOperationException(); }
    public MenuItem add(int titleRes) { throw new UnsupportedOperationException(); }
    public MenuItem add(int groupId, int itemId, int order, CharSequence title) { throw new UnsupportedOperationException(); }
    public MenuItem add(int groupId, int itemId, int order, int titleRes) { throw new UnsupportedOperationException(); }
    public SubMenu addSubMenu(CharSequence title) { throw new UnsupportedOperationException(); }
    public SubMenu addSubMenu(int titleRes) { throw new UnsupportedOperationException(); }
    public SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) { throw new UnsupportedOperationException(); }
    public SubMenu addSubMenu(int groupId, int itemId, int order, int titleRes) { throw new UnsupportedOperationException(); }

    /**
     * This throws, whereas the Menu interface adds items for the matching activities and returns
     * how many it added.
     */
    public int addIntentOptions(int groupId, int itemId, int order, ComponentName caller, Intent[] specifics,
            Intent intent, int flags, MenuItem[] outSpecificItems) {
        throw new UnsupportedOperationException();
    }

    public void removeItem(int id) {
        items.removeIf(i -> i.getItemId() == id);
    }

    public void removeGroup(int groupId) {
        items.removeIf(i -> i.getGroupId() == groupId);
    }

    public void clear() {
        items.clear();
    }

    /**
     * The exclusive flag is ignored, so checking one item never unchecks the others in its group
     * as the Menu interface describes.
     */
    public void setGroupCheckable(int group, boolean checkable, boolean exclusive) {
        for (MenuItem i : items) if (i.getGroupId() == group) i.setCheckable(checkable);
    }

    public void setGroupVisible(int group, boolean visible) {
        for (MenuItem i : items) if (i.getGroupId() == group) i.setVisible(visible);
    }

    public void setGroupEnabled(int group, boolean enabled) {
        for (MenuItem i : items) if (i.getGroupId() == group) i.setEnabled(enabled);
    }

    public boolean hasVisibleItems() {
        for (MenuItem i : items) if (i.isVisible()) return true;
        return false;
    }

    public MenuItem findItem(int id) {
        for (MenuItem i : items) if (i.getItemId() == id) return i;
        return null;
    }

    public int size() {
        return items.size();
    }

    public MenuItem getItem(int index) {
        return items.get(index);
    }

    public void close() {
        close(true);
    }

    public boolean performShortcut(int keyCode, KeyEvent event, int flags) {
        return false;
    }

    public boolean isShortcutKey(int keyCode, KeyEvent event) {
        return false;
    }

    public boolean performIdentifierAction(int id, int flags) {
        return false;
    }

    public void setQwertyMode(boolean isQwerty) {
    }
}
