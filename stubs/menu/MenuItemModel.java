// Stand-in for a menu item: the submenu it opens, if any.
package menu;

public class MenuItemModel {
    public SubMenuModel subMenu;
}
