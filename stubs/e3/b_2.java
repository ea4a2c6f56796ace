// Stand-in for a value built from a kind and its source.
package e3;

public class b_2 {
    public final int a;
    public final Object b;

    public b_2(int kind, Object source) {
        this.a = kind;
        this.b = source;
    }
}
