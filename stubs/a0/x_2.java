// Stand-in for CameraX initialisation: binds the context, then completes the completer or fails it.
package a0;

import android.content.Context;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import java.util.concurrent.Executor;

public class x_2 implements Runnable {
    private final y_2 cameraX;
    private final Context context;
    private final Completer completer;

    public x_2(y_2 cameraX, Context context, Executor executor, int attempts, Completer completer, long startMs) {
        this.cameraX = cameraX;
        this.context = context;
        this.completer = completer;
    }

    @Override
    public void run() {
        // Ignores attempts and start time: fails at once, where CameraX retries.
        try {
            cameraX.context = context.getApplicationContext();
            completer.set(null);
        } catch (RuntimeException e) {
            completer.setException(e);
        }
    }
}
