/*
 * Runs one of four jobs picked by variant, with its inputs taken from the untyped fields a, b and
 * c, whose roles change from case to case. Variants 2 and 7 settle a completer, either with a
 * value or with the RuntimeException thrown on the way. Variant 1 publishes a completer before the
 * flash starts, and variant 12 raises a flag before passing c on. Any other variant throws.
 */
package app.dispatch;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A task of CallbackDispatcher: variant 1 starts the screen flash, 2 applies a zoom, 7 processes
 * an image and 12 cancels a stream update.
 */
public final class DispatchTask implements Runnable {
    private final Object a;
    private final Object b;
    private final Object c;
    private final int variant;

    public DispatchTask(Object a, Object b, Object c, int variant) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.variant = variant;
    }

    @Override
    public void run() {
        switch (variant) {
            case 1:
                // The completer is published before the flash starts; the flash handler completes it.
                ((AtomicReference) b).set(c);
                ((ScreenFlash) a).b((AtomicReference) b);
                return;
            case 2:
            {
                Completer completer = (Completer) b;
                try {
                    ((ZoomControl) a).a((a0.o2_2) c);
                    // This line is reached only when the zoom was accepted. ZoomControl.a throws
                    // IllegalArgumentException for a linear zoom outside 0 to 1, and the catch
                    // below hands that exception to the completer.
                    completer.set(null);
                } catch (RuntimeException e) {
                    completer.setException(e);
                }
                return;
            }
            case 7:
            {
                // Unlike variant 2, here c is the completer and b is the input passed to a.
                Completer completer = (Completer) c;
                try {
                    completer.set(((g.e_2) a).c((g.k_2) b));
                } catch (RuntimeException e) {
                    completer.setException(e);
                }
                return;
            }
            case 12:
                ((AtomicBoolean) a).set(true);
                ((c0.r2_2) b).b.c(c);
                return;
            default:
                throw new IllegalStateException("Unknown variant " + variant);
        }
    }
}
