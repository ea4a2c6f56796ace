// Stand-in for a value built from a kind and its source.
package y2;

public class s0_2 {
    public final int a;
    public final Object b;

    public s0_2(int kind, Object source) {
        this.a = kind;
        this.b = source;
    }
}
