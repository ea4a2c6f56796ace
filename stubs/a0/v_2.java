// Camera stand-in: a selector that keeps the cameras its filter accepts (all by default).
package a0;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class v_2 {
    private final Predicate<t_2> filter;

    public v_2() {
        this(info -> true);
    }

    public v_2(Predicate<t_2> filter) {
        this.filter = filter;
    }

    public List<t_2> a(List<? extends t_2> infos) {
        List<t_2> kept = new ArrayList<>();
        for (t_2 info : infos) {
            if (filter.test(info)) {
                kept.add(info);
            }
        }
        return kept;
    }
}
