// Stand-in for a submenu: a menu under a parent menu.
package menu;

public class SubMenuModel extends MenuModel {
    public final MenuModel parent;

    public SubMenuModel(MenuModel parent) {
        this.parent = parent;
    }

    @Override
    public MenuModel getRootMenu() {
        return parent.getRootMenu();
    }
}
