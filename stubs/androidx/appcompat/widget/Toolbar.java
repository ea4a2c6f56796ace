// Stand-in for the toolbar: its menu callback, menu view and menu providers.
package androidx.appcompat.widget;

import java.util.concurrent.CopyOnWriteArrayList;
import menu.MenuCallback;
import viewcompat.MenuItemsProvider;

public class Toolbar {
    public MenuCallback O;
    public final ActionMenuView a = new ActionMenuView();
    public final MenuHost G = new MenuHost();

    public static class MenuHost {
        public final CopyOnWriteArrayList<MenuItemsProvider> menuProviders = new CopyOnWriteArrayList<>();
    }
}
