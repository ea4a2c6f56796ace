// Stand-in for the listener of playback sessions.
package x2;

public interface b0_2 {
    /** The session became the active one. */
    void g(b_2 eventTime, String sessionId);

    /** The session ended. */
    void e(b_2 eventTime, String sessionId);
}
