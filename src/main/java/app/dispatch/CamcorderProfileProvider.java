/*
 * Implements CamcorderProfileSource by passing both calls, with the same arguments, directly to
 * the static CamcorderProfile methods.
 */
package app.dispatch;

import android.media.CamcorderProfile;

public final class CamcorderProfileProvider implements CamcorderProfileSource {
    @Override
    public final CamcorderProfile get(int cameraId, int quality) {
        return CamcorderProfile.get(cameraId, quality);
    }

    @Override
    public final boolean hasProfile(int cameraId, int quality) {
        return CamcorderProfile.hasProfile(cameraId, quality);
    }
}
