package app.dispatch;

/** A queued still capture: the owner captures and the completer gets the result or the failure. */
public final class o_2 implements Runnable {
    private final v0_2 a;
    private final e1.i_2 b;

    public o_2(v0_2 owner, e1.i_2 completer) {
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
