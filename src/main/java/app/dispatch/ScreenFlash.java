package app.dispatch;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

/** The screen flash: c is its timer; a started flash completes the completer held in the reference. */
public class ScreenFlash {
    public final ScheduledExecutorService c;
    public int flashes;

    public ScreenFlash(ScheduledExecutorService timer) {
        this.c = timer;
    }

    public void b(AtomicReference completerRef) {
        flashes++;
        ((Completer) completerRef.get()).set(null);
    }
}
