// Stand-in for the still image capture use case: its flash mode, the locked one, and the mode applied on the camera.
package camerax;

import java.util.concurrent.atomic.AtomicReference;

public class StillImageCapture {
    public final AtomicReference<Integer> lockedFlashMode = new AtomicReference<>();
    public int flashMode;
    public int appliedFlashMode = -1;

    public int getFlashMode() {
        return flashMode;
    }

    public void updateFlashMode() {
        appliedFlashMode = getFlashMode();
    }
}
