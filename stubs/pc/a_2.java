// Stand-in for the maker of playback error event builders.
package pc;

import android.media.metrics.PlaybackErrorEvent;

public final class a_2 {
    public static PlaybackErrorEvent.Builder i() {
        return new PlaybackErrorEvent.Builder();
    }
}
