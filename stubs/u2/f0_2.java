// Stand-in for an UDP data source error.
package u2;

public class f0_2 extends java.io.IOException {
    public f0_2(Throwable cause) {
        super(cause);
    }
}
