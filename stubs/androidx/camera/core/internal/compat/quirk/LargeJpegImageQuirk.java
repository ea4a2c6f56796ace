// Stand-in for the large JPEG image quirk and its device checks.
package androidx.camera.core.internal.compat.quirk;

import android.os.Build;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class LargeJpegImageQuirk {
    /** Upper-case models of the affected Samsung devices. */
    public static final Set<String> a = new HashSet<>();

    /** Second check: an affected Samsung device named by its device code. */
    public static boolean e() {
        return "Samsung".equalsIgnoreCase(Build.BRAND) && a.contains(Build.DEVICE.toUpperCase(Locale.US));
    }

    public static boolean load() {
        return "Samsung".equalsIgnoreCase(Build.BRAND) && a.contains(Build.MODEL.toUpperCase(Locale.US)) || e();
    }
}
