// Stand-in for the makers of playback metrics builders.
package x2;

import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;

public final class y_2 {
    public static void i(PlaybackMetrics.Builder builder, int drmType) {
        builder.setDrmType(drmType);
    }

    public static NetworkEvent.Builder a() {
        return new NetworkEvent.Builder();
    }

    public static PlaybackStateEvent.Builder e() {
        return new PlaybackStateEvent.Builder();
    }
}
