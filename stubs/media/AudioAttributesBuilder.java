// Stand-in for the audio attributes builder.
package media;

import androidx.media.AudioAttributesImpl;

public interface AudioAttributesBuilder {
    AudioAttributesBuilder setUsage(int usage);

    AudioAttributesImpl build();
}
