package app.dispatch;

import android.media.CamcorderProfile;

/**
 * Camcorder profiles by camera id and quality.
 */
public interface CamcorderProfileSource {
    CamcorderProfile get(int cameraId, int quality);

    boolean hasProfile(int cameraId, int quality);
}
