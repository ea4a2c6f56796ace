// Stand-in for a deferrable surface.
package c0;

public class z0_2 {
    public boolean closed;

    public void a() {
        closed = true;
    }
}
