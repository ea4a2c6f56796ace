// Stand-in for the audio settings builder and its immutable value.
package audiosettings;

public class AudioSettingsBuilder {
    public Integer audioSource;
    public Integer sampleRate;
    public Integer channelCount;
    public Integer audioFormat;

    public AudioSettings build() {
        // An unset field throws NullPointerException on unboxing, where CameraX's builder throws
        // IllegalStateException.
        return new AudioSettings(audioSource, sampleRate, channelCount, audioFormat);
    }

    public static final class AudioSettings {
        public final int audioSource;
        public final int sampleRate;
        public final int channelCount;
        public final int audioFormat;

        AudioSettings(int audioSource, int sampleRate, int channelCount, int audioFormat) {
            this.audioSource = audioSource;
            this.sampleRate = sampleRate;
            this.channelCount = channelCount;
            this.audioFormat = audioFormat;
        }
    }
}
