// Stand-in for the window insets builder from API 30.
package viewcompat;

import android.view.WindowInsets;

public class InsetsBuilderApi30 {
    public final WindowInsets.Builder builder = new WindowInsets.Builder();
}
