// Stand-in for a listener event of one listener.
package s2;

public interface j_2 {
    void b(Object listener);
}
