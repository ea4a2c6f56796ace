// Stand-in for a DRM content error.
package b3;

public class f_2 extends Exception {
    public f_2(Throwable cause) {
        super(cause);
    }
}
