// Camera stand-in: a ticket that can be closed.
package a0;

public class j1_2 {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
