// Stand-in for a future's completer.
package e1;

import java.util.concurrent.Executor;

public class i_2 {
    public final f0.e_2 future;

    public i_2(f0.e_2 future) {
        this.future = future;
    }

    /** Runs task on executor if the future gets cancelled. */
    public void a(Runnable task, Executor executor) {
        future.g(() -> {
            if (future.isCancelled()) {
                task.run();
            }
        }, executor);
    }

    public boolean set(Object result) {
        return future.set(result);
    }

    public boolean setException(Throwable error) {
        return future.setException(error);
    }

    public boolean setCancelled() {
        return future.cancel(false);
    }
}
