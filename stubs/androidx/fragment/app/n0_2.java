// Stand-in for a fragment's menu provider; its owner is told when the menu changes.
package androidx.fragment.app;

import viewcompat.MenuItemsProvider;

public class n0_2 implements MenuItemsProvider {
    public final Owner a = new Owner();

    public static class Owner {
        public int menuChanges;

        public void t() {
            menuChanges++;
        }
    }
}
