// Stand-in for a result that carries a value.
package o6;

public class e_2 extends w_2 {
    public final Object b;

    public e_2(int kind, Object value) {
        super(kind);
        this.b = value;
    }
}
