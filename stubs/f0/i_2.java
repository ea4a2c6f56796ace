// Stand-in for a timeout: forwards the source's outcome, or fails with TimeoutException after ms.
package f0;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class i_2 implements Resolver {
    private final long ms;
    private final ListenableFuture source;
    private final ScheduledExecutorService timer;

    public i_2(long ms, ListenableFuture source, ScheduledExecutorService timer) {
        this.ms = ms;
        this.source = source;
        this.timer = timer;
    }

    @Override
    public String attachCompleter(Completer completer) {
        ScheduledFuture<?> timeout = timer.schedule(
                () -> completer.setException(new TimeoutException("Timed out after " + ms + " ms")),
                ms, TimeUnit.MILLISECONDS);
        source.addListener(() -> timeout.cancel(false), Runnable::run);
        // Cancelling the resulting future does not cancel source here, whereas CameraX's timeout
        // future passes that cancellation on to its input.
        source.addListener(new b_2(source, new b_2.Callback() {
            @Override
            public void onSuccess(Object result) {
                completer.set(result);
            }

            @Override
            public void onFailure(Throwable error) {
                completer.setException(error);
            }
        }), Runnable::run);
        return "timeout " + ms;
    }
}
