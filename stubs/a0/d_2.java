// Stand-in for the camera executors: the main thread and the direct one.
package a0;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public final class d_2 {
    private static final e0.b_2 DIRECT = new e0.b_2();

    public static Executor B() {
        return new Handler(Looper.getMainLooper())::post;
    }

    public static e0.b_2 p() {
        return DIRECT;
    }
}
