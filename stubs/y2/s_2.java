// Stand-in for an audio sink write error with its code a.
package y2;

public class s_2 extends Exception {
    public final int a;

    public s_2(Throwable cause, int aValue) {
        super(cause);
        this.a = aValue;
    }
}
