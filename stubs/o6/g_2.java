// Stand-in for a result without a value.
package o6;

public class g_2 extends w_2 {
    public g_2(int kind) {
        super(kind);
    }
}
