// Stand-in for the audio config helpers: spec values with defaults, and a sample rate from a range.
package camerax;

import android.media.AudioFormat;
import android.media.MediaRecorder;
import android.util.Range;
import audiospec.AudioSpecData;

public class AudioConfigs {
    static final int[] COMMON_RATES = {48000, 44100, 22050, 16000, 11025, 8000};

    public static int resolveAudioSource(AudioSpecData spec) {
        return spec.source != -1 ? spec.source : MediaRecorder.AudioSource.CAMCORDER;
    }

    public static int resolveSourceFormat(AudioSpecData spec) {
        return spec.sourceFormat != -1 ? spec.sourceFormat : AudioFormat.ENCODING_PCM_16BIT;
    }

    /** The preferred rate if the range holds it, else the first common rate in range, else the upper bound. */
    public static int selectSampleRate(Range<Integer> range, int channelCount, int format, int preferred) {
        if (range.contains(preferred)) {
            return preferred;
        }
        for (int rate : COMMON_RATES) {
            if (range.contains(rate)) {
                return rate;
            }
        }
        return range.getUpper();
    }
}
