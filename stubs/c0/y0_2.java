// Stand-in for the exception for a surface that was closed.
package c0;

public class y0_2 extends Exception {
    public final z0_2 a;

    public y0_2(z0_2 surface, String message) {
        super(message);
        this.a = surface;
    }
}
