// Stand-in for a context helper: permission check, main executor, rotated aspect ratio.
package de;

import android.app.Activity;
import android.util.Rational;
import java.util.concurrent.Executor;

public class x_2 {
    /** 0 when the permission is granted, otherwise -1 (also without an activity). */
    public static int b(Activity activity, String permission) {
        return activity == null ? -1 : activity.checkSelfPermission(permission);
    }

    public static Executor i(Activity activity) {
        return activity.getMainExecutor();
    }

    /** The ratio turned by the given degrees: swapped at 90 and 270. */
    public static Rational j(int degrees, Rational ratio) {
        return ratio != null && degrees % 180 == 90 ? new Rational(ratio.getDenominator(), ratio.getNumerator()) : ratio;
    }
}
