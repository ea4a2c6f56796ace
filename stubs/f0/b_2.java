// Stand-in for the listener that hands a future's outcome to a callback.
package f0;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

public class b_2 implements Runnable {
    public interface Callback {
        void onSuccess(Object result);

        void onFailure(Throwable error);
    }

    private final ListenableFuture future;
    private final Callback callback;

    public b_2(ListenableFuture future, Callback callback) {
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object result;
        try {
            // Blocks if the future is not done yet; CameraX's listener expects an already finished
            // future.
            result = future.get();
        } catch (ExecutionException e) {
            callback.onFailure(e.getCause());
            return;
        } catch (CancellationException | InterruptedException e) {
            callback.onFailure(e);
            return;
        }
        callback.onSuccess(result);
    }
}
