// Stand-in for a decoder error with its code a.
package f3;

public class l_2 extends Exception {
    public final int a;

    public l_2(Throwable cause, int aValue) {
        super(cause);
        this.a = aValue;
    }
}
