// Stand-in for the camera's capture callback.
package cameraimpl;

public abstract class CaptureCallback {
    public void onCaptureCompleted(int captureConfigId, CaptureResult result) {
    }

    public void onCaptureFailed(int captureConfigId, CameraCaptureFailure failure) {
    }

    public void onCaptureProcessProgressed(int captureConfigId, int progress) {
    }

    public void onCaptureCancelled(int captureConfigId) {
    }
}
