// Stand-in for an audio sink initialisation error with its state a.
package y2;

public class r_2 extends Exception {
    public final int a;

    public r_2(Throwable cause, int aValue) {
        super(cause);
        this.a = aValue;
    }
}
