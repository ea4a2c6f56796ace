// Stand-in for the camera's exposure state.
package cameracore;

import android.util.Range;

public interface ExposureState {
    Range getExposureCompensationRange();
}
