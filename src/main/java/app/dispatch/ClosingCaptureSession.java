package app.dispatch;

import com.google.common.util.concurrent.ListenableFuture;

/** A capture session being closed: b marks it closed and m gives its close future. */
public class ClosingCaptureSession {
    public final f0.e_2 a = new f0.e_2();
    public boolean closed;

    public void b() {
        closed = true;
    }

    public ListenableFuture m() {
        return a;
    }
}
