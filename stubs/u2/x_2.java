// Stand-in for a data source error for content that cannot be parsed.
package u2;

public class x_2 extends java.io.IOException {
    public x_2(Throwable cause) {
        super(cause);
    }
}
