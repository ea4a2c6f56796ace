// Stand-in for the camera's capture progress callback.
package cameraimpl;

import androidx.camera.extensions.internal.sessionprocessor.e_2;

public interface CaptureProgressCallback {
    void notifyCaptureStarted();

    void notifyCaptureFailed();

    void onCaptureProcessProgressed(int progress);

    void notifySequenceEnded();

    void setProcessor(e_2 processor);
}
