// Stand-in for a playback error.
package streaming;

public class PlaybackException extends Exception {
    public PlaybackException(Throwable cause) {
        super(cause);
    }
}
