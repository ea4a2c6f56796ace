// Stand-in for the core device quirk lookup.
package corequirk;

import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk;
import java.util.ArrayList;
import java.util.List;

public class CoreQuirks {
    static final List<Object> QUIRKS = new ArrayList<>();

    static {
        if (LargeJpegImageQuirk.load()) {
            QUIRKS.add(new LargeJpegImageQuirk());
        }
    }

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
