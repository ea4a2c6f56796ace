// Stand-in for the audio spec: source, format, channel count and sample rate range, -1 or AUTO when unset.
package audiospec;

import android.util.Range;

public class AudioSpecData {
    public static final Range<Integer> SAMPLE_RATE_RANGE_AUTO = new Range<>(0, Integer.MAX_VALUE);
    public int source = -1;
    public int sourceFormat = -1;
    public int channelCount = -1;
    public Range<Integer> sampleRate = SAMPLE_RATE_RANGE_AUTO;
}
