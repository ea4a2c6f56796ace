// Stand-in for the camera logger.
package androidx.camera.extensions.internal.sessionprocessor;

import android.util.Log;

public final class f_2 {
    public static void c(String tag, String message) {
        Log.d(tag, message);
    }
}
