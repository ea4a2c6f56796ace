// Stand-in for the renderer: its state, GL thread, input format and reconfiguration count.
package k0;

import java.util.concurrent.atomic.AtomicBoolean;

public class k_2 {
    public final AtomicBoolean a = new AtomicBoolean(true);
    public Thread c = Thread.currentThread();
    public m0.f_2 l = m0.f_2.DEFAULT;
    public Object m = new Object();
    public int reconfigured;

    public void k(Object surface) {
        reconfigured++;
    }
}
