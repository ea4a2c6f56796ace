// Stand-in for the audio attributes implementation over the platform AudioAttributes.
package androidx.media;

import android.media.AudioAttributes;

public class AudioAttributesImplApi21 implements AudioAttributesImpl {
    public final AudioAttributes attributes;

    public AudioAttributesImplApi21(AudioAttributes attributes) {
        this.attributes = attributes;
    }
}
