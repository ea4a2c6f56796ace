// Stand-in for an HTTP data source error with its kind c.
package u2;

public class w_2 extends java.io.IOException {
    public final int c;

    public w_2(Throwable cause, int cValue) {
        super(cause);
        this.c = cValue;
    }
}
