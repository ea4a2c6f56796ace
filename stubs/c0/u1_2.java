// Stand-in for a mutable tag bundle.
package c0;

import java.util.HashMap;
import java.util.Map;

public class u1_2 {
    public final Map<String, Object> a = new HashMap<>();
}
