package app.dispatch;

import cameracompat.CameraCharacteristicsCompat;

/**
 * The camera2 camera info: the characteristics b that camera-level queries read.
 */
public class Camera2CameraInfo implements c0.f0_2 {
    public final CameraCharacteristicsCompat b;

    public Camera2CameraInfo(CameraCharacteristicsCompat characteristics) {
        this.b = characteristics;
    }
}
