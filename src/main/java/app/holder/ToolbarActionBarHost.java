package app.holder;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

/**
 * Action bar over a toolbar: its decor toolbar and the window callback that gets its panel events.
 */
public class ToolbarActionBarHost {
    public final DecorToolbar decorToolbar;
    public final Window.Callback windowCallback;

    public ToolbarActionBarHost(Toolbar toolbar, Window.Callback windowCallback) {
        this.decorToolbar = new DecorToolbar(toolbar);
        this.windowCallback = windowCallback;
    }

    public static class DecorToolbar {
        public final Toolbar toolbar;

        public DecorToolbar(Toolbar toolbar) {
            this.toolbar = toolbar;
        }
    }
}
