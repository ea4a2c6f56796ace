// Stand-in for a streaming session's timing.
package streaming;

public class SessionTiming {
}
