// Stand-in for the info on a shown cascading menu.
package menu;

public class ShownMenuInfo {
    public MenuModel menu;

    public ShownMenuInfo(MenuModel menu) {
        this.menu = menu;
    }
}
