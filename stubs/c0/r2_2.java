// Stand-in for a session configuration with its tags and repeating callbacks.
package c0;

import java.util.ArrayList;
import java.util.List;

public class r2_2 {
    public static class Builder {
        public Object g = new u1_2();
        public final List<Object> callbacks = new ArrayList<>();

        public void b(Object callback) {
            callbacks.add(callback);
        }

        public boolean c(Object callback) {
            return callbacks.remove(callback);
        }
    }

    public final Builder b = new Builder();
}
