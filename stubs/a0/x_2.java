// Stand-in for CameraX initialisation: binds the context, then completes the completer or fails it.
package a0;

import android.content.Context;
import java.util.concurrent.Executor;

public class x_2 implements Runnable {
    private final y_2 cameraX;
    private final Context context;
    private final e1.i_2 completer;

    public x_2(y_2 cameraX, Context context, Executor executor, int attempts, e1.i_2 completer, long startMs) {
        this.cameraX = cameraX;
        this.context = context;
        this.completer = completer;
    }

    @Override
    public void run() {
        try {
            cameraX.context = context.getApplicationContext();
            completer.set(null);
        } catch (RuntimeException e) {
            completer.setException(e);
        }
    }
}
