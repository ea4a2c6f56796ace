// Stand-in for a one-argument function.
package ud;

public interface l_2 {
    Object b(Object value);
}
