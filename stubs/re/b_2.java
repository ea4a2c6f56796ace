// Stand-in for an already done future of a list.
package re;

import java.util.List;

public final class b_2 {
    public static f0.e_2 z(List results) {
        f0.e_2 future = new f0.e_2();
        future.set(results);
        return future;
    }
}
