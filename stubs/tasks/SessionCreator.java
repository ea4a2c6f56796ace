// Stand-in for the camera device part that creates capture sessions.
package tasks;

import cameracompat.CameraAccessExceptionCompat;
import cameraparams.SessionConfigurationCompat;

public interface SessionCreator {
    void createCaptureSession(SessionConfigurationCompat configuration) throws CameraAccessExceptionCompat;
}
