// Stand-in for the dynamic ranges over the platform profiles; null profiles stand for SDR only.
package dynamicrange;

import android.hardware.camera2.params.DynamicRangeProfiles;

public class ProfilesImpl {
    public final DynamicRangeProfiles profiles;

    public ProfilesImpl(DynamicRangeProfiles profiles) {
        this.profiles = profiles;
    }
}
