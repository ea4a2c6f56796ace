// Stand-in for a timeout: forwards the source's outcome, or fails with TimeoutException after ms.
package f0;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class i_2 implements e1.j_2 {
    private final long ms;
    private final c9.b_2 source;
    private final ScheduledExecutorService timer;

    public i_2(long ms, c9.b_2 source, ScheduledExecutorService timer) {
        this.ms = ms;
        this.source = source;
        this.timer = timer;
    }

    @Override
    public String F(e1.i_2 completer) {
        ScheduledFuture<?> timeout = timer.schedule(
                () -> completer.setException(new TimeoutException("Timed out after " + ms + " ms")),
                ms, TimeUnit.MILLISECONDS);
        source.g(() -> timeout.cancel(false), Runnable::run);
        completer.future.forward(source);
        return "timeout " + ms;
    }
}
