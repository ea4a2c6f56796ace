package app.dispatch;

/** A capture session being closed: b marks it closed and m gives its close future. */
public class ClosingCaptureSession {
    public final f0.e_2 a = new f0.e_2();
    public boolean closed;

    public void b() {
        closed = true;
    }

    public c9.b_2 m() {
        return a;
    }
}
