// Stand-in for a track group: a formats in d.
package p2;

public class b1_2 {
    public final int a;
    public final s_2[] d;

    public b1_2(s_2... formats) {
        this.a = formats.length;
        this.d = formats;
    }
}
