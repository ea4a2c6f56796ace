// Stand-in for an HTTP status error with its response code d.
package u2;

public class y_2 extends java.io.IOException {
    public final int d;

    public y_2(Throwable cause, int dValue) {
        super(cause);
        this.d = dValue;
    }
}
