package app.dispatch;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

/** A queued still capture: the owner captures and the completer gets the result or the failure. */
public final class StillCaptureTask implements Runnable {
    private final StillCapture a;
    private final Completer b;

    public StillCaptureTask(StillCapture owner, Completer completer) {
        this.a = owner;
        this.b = completer;
    }

    @Override
    public void run() {
        try {
            b.set(a.a());
        } catch (Exception e) {
            b.setException(e);
        }
    }
}
