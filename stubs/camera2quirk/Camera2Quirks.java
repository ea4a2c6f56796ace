// Stand-in for the camera2 device quirk lookup; no device quirks are known here.
package camera2quirk;

import java.util.ArrayList;
import java.util.List;

public class Camera2Quirks {
    public static final List<Object> QUIRKS = new ArrayList<>();

    /** The device's quirk of that class, or null. */
    public static <T> T get(Class<T> type) {
        for (Object quirk : QUIRKS) {
            if (type.isInstance(quirk)) {
                return type.cast(quirk);
            }
        }
        return null;
    }
}
