// Stand-in for the renderer's state and thread checks.
package m0;

import java.util.concurrent.atomic.AtomicBoolean;

public final class i_2 {
    public static void d(AtomicBoolean state, boolean expected) {
        if (state.get() != expected) {
            throw new IllegalStateException(expected ? "Renderer not initialized" : "Renderer initialized");
        }
    }

    public static void c(Thread thread) {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Not on the GL thread");
        }
    }
}
