// Stand-in for a media format builder: width s, height t and DRM data q.
package p2;

public class r_2 {
    public int s = -1;
    public int t = -1;
    public p_2 q;

    public r_2() {
    }

    public r_2(s_2 format) {
        this.s = format.t;
        this.t = format.u;
        this.q = format.r;
    }
}
