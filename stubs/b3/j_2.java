// Stand-in for a DRM session error.
package b3;

public class j_2 extends java.io.IOException {
    public j_2(Throwable cause) {
        super(cause);
    }
}
