// Stand-in for the extensions session processor's scheduler.
package androidx.camera.extensions.internal.sessionprocessor;

import android.os.Handler;
import android.os.Looper;

public class f_2 {
    /** Runs the callback on the main thread after the delay in milliseconds; the callback is the handle. */
    public static Object j(int delayMs, Runnable callback) {
        new Handler(Looper.getMainLooper()).postDelayed(callback, delayMs);
        return callback;
    }
}
