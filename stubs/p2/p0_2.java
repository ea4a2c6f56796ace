// Stand-in for a playback error with its error code a.
package p2;

public class p0_2 extends Exception {
    public final int a;

    public p0_2(String message, Throwable cause, int code) {
        super(message, cause);
        this.a = code;
    }
}
