// Stand-in for a file data source error.
package u2;

public class t_2 extends java.io.IOException {
    public t_2(Throwable cause) {
        super(cause);
    }
}
