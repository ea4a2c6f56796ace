// Stand-in for a capture configuration with its options.
package c0;

import java.util.HashMap;
import java.util.Map;

public class r0_2 {
    /**
     * Option ids are plain string keys in this stub, whereas CameraX wraps each id in a
     * Config.Option.
     */
    public static final Object i = "camerax.core.captureConfig.rotation";
    public static final Object j = "camerax.core.captureConfig.jpegQuality";

    public static class Options {
        public final Map<Object, Object> a = new HashMap<>();

        public Object i(Object key, Object fallback) {
            return a.getOrDefault(key, fallback);
        }
    }

    public final Options b = new Options();
}
