// Stand-in for a DRM key request error.
package b3;

public class g0_2 extends Exception {
    public g0_2(Throwable cause) {
        super(cause);
    }
}
