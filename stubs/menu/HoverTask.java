// Stand-in for the delayed hover action: closes the next shown menu, then acts on the hovered item.
package menu;

public class HoverTask implements Runnable {
    final Object holder;
    final ShownMenuInfo next;
    final MenuItemModel item;
    final MenuModel menu;
    final int kind;

    public HoverTask(Object holder, ShownMenuInfo next, MenuItemModel item, MenuModel menu, int kind) {
        this.holder = holder;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (next != null && next.menu != null) {
            next.menu.close(true);
        }
        menu.performItemAction(item);
    }
}
