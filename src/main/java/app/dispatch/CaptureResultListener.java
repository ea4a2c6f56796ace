package app.dispatch;

/**
 * A listener of the camera control's capture results.
 */
public interface CaptureResultListener {
}
