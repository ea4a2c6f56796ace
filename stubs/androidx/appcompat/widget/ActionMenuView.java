// Stand-in for the action menu view and its overflow presenter.
package androidx.appcompat.widget;

import widget.OverflowPresenter;

public class ActionMenuView {
    public OverflowPresenter t;
}
