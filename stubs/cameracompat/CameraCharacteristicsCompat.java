// Stand-in for the camera characteristics compat wrapper: a map from key to value.
package cameracompat;

import android.hardware.camera2.CameraCharacteristics;
import java.util.HashMap;
import java.util.Map;

public class CameraCharacteristicsCompat {
    private final Map<CameraCharacteristics.Key<?>, Object> values = new HashMap<>();

    public <T> CameraCharacteristicsCompat put(CameraCharacteristics.Key<T> key, T value) {
        values.put(key, value);
        return this;
    }

    /** The value, or null when absent. */
    @SuppressWarnings("unchecked")
    public <T> T get(CameraCharacteristics.Key<T> key) {
        return (T) values.get(key);
    }

    public <T> T a(CameraCharacteristics.Key<T> key) {
        return get(key);
    }
}
