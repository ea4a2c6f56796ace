package app.dispatch;

/** A queued still capture: the owner captures and the completer gets the result or the failure. */
public final class StillCaptureTask implements Runnable {
    private final StillCapture a;
    private final e1.i_2 b;

    public StillCaptureTask(StillCapture owner, e1.i_2 completer) {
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
