package app.dispatch;

import java.util.concurrent.Executor;

/** The zoom control: c is its executor and b the zoom last applied. */
public class ZoomControl {
    public final Executor c;
    public a0.o2_2 b;

    public ZoomControl(Executor executor) {
        this.c = executor;
    }

    public void a(a0.o2_2 zoom) {
        if (zoom.a < 0 || zoom.a > 1) {
            throw new IllegalArgumentException("Linear zoom out of range: " + zoom.a);
        }
        b = zoom;
    }
}
