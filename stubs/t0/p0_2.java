// Stand-in for the stream-update callback: completes the completer on the result tagged with its hash.
package t0;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import java.util.concurrent.atomic.AtomicBoolean;

public class p0_2 {
    private final AtomicBoolean cancelled;
    private final Completer completer;
    private final c0.r2_2 config;

    public p0_2(AtomicBoolean cancelled, Completer completer, c0.r2_2 config) {
        this.cancelled = cancelled;
        this.completer = completer;
        this.config = config;
    }

    /** A capture result carrying tags. */
    public void a(c0.u1_2 tags) {
        Object tag = tags.a.get("androidx.camera.video.VideoCapture.streamUpdate");
        if (!cancelled.get() && Integer.valueOf(completer.hashCode()).equals(tag)) {
            completer.set(null);
            config.b.c(this);
        }
    }
}
