// Stand-in for a timeline: its periods in play order and its duration.
package p2;

import java.util.Arrays;
import java.util.List;

public class a1_2 {
    public final List<Object> a;
    public final long b;

    public a1_2(long durationMs, Object... periods) {
        this.a = Arrays.asList(periods);
        this.b = durationMs;
    }
}
