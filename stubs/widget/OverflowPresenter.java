// Stand-in for the action menu's overflow presenter.
package widget;

import menu.MenuModel;
import menu.PresenterCallback;

public class OverflowPresenter {
    public PresenterCallback callback;
    public MenuModel menu;
    public boolean overflowShown;

    public boolean isOverflowMenuShowing() {
        return overflowShown;
    }
}
