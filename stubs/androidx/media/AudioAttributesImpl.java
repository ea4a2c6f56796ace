// Stand-in for the audio attributes implementation.
package androidx.media;

public interface AudioAttributesImpl {
}
