package app.dispatch;

import cameracompat.CameraCharacteristicsCompat;

/**
 * The camera2 camera info: the characteristics b that camera-level queries read.
 */
public class i0_2 implements c0.f0_2 {
    public final CameraCharacteristicsCompat b;

    public i0_2(CameraCharacteristicsCompat characteristics) {
        this.b = characteristics;
    }
}
