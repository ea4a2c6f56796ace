// Stand-in for the cascading menu popup: its shown menus and the main-looper handler.
package menu;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class CascadingPopup {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List<ShownMenuInfo> showingMenus = new ArrayList<>();
}
