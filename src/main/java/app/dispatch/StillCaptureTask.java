package app.dispatch;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

/** A queued still capture: the owner captures and the completer gets the result or the failure. */
public final class StillCaptureTask implements Runnable {
    private final StillCapture owner;
    private final Completer completer;

    public StillCaptureTask(StillCapture owner, Completer completer) {
        this.owner = owner;
        this.completer = completer;
    }

    @Override
    public void run() {
        try {
            completer.set(owner.a());
        } catch (Exception e) {
            completer.setException(e);
        }
    }
}
