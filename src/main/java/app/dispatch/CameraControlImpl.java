package app.dispatch;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The camera control: keeps the listeners of its capture results.
 */
public class CameraControlImpl {
    public final Set<CaptureResultListener> captureResultListeners = new LinkedHashSet<>();

    public void addCaptureResultListener(CaptureResultListener listener) {
        captureResultListeners.add(listener);
    }

    public void removeCaptureResultListener(CaptureResultListener listener) {
        captureResultListeners.remove(listener);
    }
}
