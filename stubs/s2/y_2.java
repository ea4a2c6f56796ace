// Stand-in for the platform helpers: SDK level, null-safe equals, diagnostic code parse.
package s2;

import android.os.Build;
import java.util.Objects;

public final class y_2 {
    public static final int a = Build.VERSION.SDK_INT;

    public static boolean a(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /** The code at the end of a diagnostic text "...error_N" or "...error_neg_N", or 0. */
    public static int w(String diagnosticInfo) {
        if (diagnosticInfo == null) {
            return 0;
        }
        int at = diagnosticInfo.lastIndexOf("error_");
        if (at < 0) {
            return 0;
        }
        String code = diagnosticInfo.substring(at + 6);
        boolean negative = code.startsWith("neg_");
        try {
            int value = Integer.parseInt(negative ? code.substring(4) : code);
            return negative ? -value : value;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
