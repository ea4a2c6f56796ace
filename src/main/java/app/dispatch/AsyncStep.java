/*
 * Forwards each apply call to the wrapped step, cast to f0.a_2, and returns that step's
 * ListenableFuture as it is.
 */
package app.dispatch;

import com.google.common.util.concurrent.ListenableFuture;

/** Variant 1 hands apply on to the wrapped step. */
public final class AsyncStep implements f0.a_2 {
    private final int variant;
    private final Object step;

    public AsyncStep(int variant, Object step) {
        this.variant = variant;
        this.step = step;
    }

    @Override
    public ListenableFuture apply(Object value) {
        return ((f0.a_2) step).apply(value);
    }
}
