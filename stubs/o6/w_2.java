// Stand-in for a result with its kind.
package o6;

public abstract class w_2 {
    public final int a;

    protected w_2(int kind) {
        this.a = kind;
    }
}
