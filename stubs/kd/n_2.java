// Stand-in for a collection helper: the first element, or null.
package kd;

import java.util.List;

public class n_2 {
    public static Object R(List<?> list) {
        return list.isEmpty() ? null : list.get(0);
    }
}
