// Stand-in for the camera logger and the session processor's scheduler.
package androidx.camera.extensions.internal.sessionprocessor;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class f_2 {
    public static void c(String tag, String msg) {
        Log.d(tag, msg);
    }

    /** Runs the callback on the main thread after the delay in milliseconds; the callback is the handle. */
    public static Object j(int delayMs, Runnable callback) {
        new Handler(Looper.getMainLooper()).postDelayed(callback, delayMs);
        return callback;
    }
}
