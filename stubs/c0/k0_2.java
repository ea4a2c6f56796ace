// Camera stand-in: the repository of the cameras known to CameraX.
package c0;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class k0_2 {
    public final List<h0_2> a = new ArrayList<>();

    public Collection<h0_2> t() {
        return a;
    }
}
