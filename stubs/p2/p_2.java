// Stand-in for DRM init data: d schemes in a.
package p2;

import java.util.UUID;

public class p_2 {
    public static class Scheme {
        public final UUID b;

        public Scheme(UUID uuid) {
            this.b = uuid;
        }
    }

    public final Scheme[] a;
    public final int d;

    public p_2(Scheme... schemes) {
        this.a = schemes;
        this.d = schemes.length;
    }
}
