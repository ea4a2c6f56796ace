// Stand-in for a media format: width t, height u and DRM data r.
package p2;

import java.util.Objects;

public class s_2 {
    public final int t;
    public final int u;
    public final p_2 r;

    public s_2(r_2 builder) {
        this.t = builder.s;
        this.u = builder.t;
        this.r = builder.q;
    }

    /** The pixel count, or -1 when a side is unknown. */
    public int b() {
        return t == -1 || u == -1 ? -1 : t * u;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof s_2 && ((s_2) other).t == t && ((s_2) other).u == u
                && Objects.equals(((s_2) other).r, r);
    }

    @Override
    public int hashCode() {
        return Objects.hash(t, u, r);
    }
}
