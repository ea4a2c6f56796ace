// Stand-in for a record of four longs.
package b6;

public class m0_2 {
    public final long a;
    public final long b;
    public final long c;
    public final long d;

    public m0_2(long a, long b, long c, long d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
