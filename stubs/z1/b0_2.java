// Stand-in for an event built from a kind and its source.
package z1;

public class b0_2 {
    public final int a;
    public final q1.a_2 b;

    public b0_2(int kind, q1.a_2 source) {
        this.a = kind;
        this.b = source;
    }
}
