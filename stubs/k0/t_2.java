// Stand-in for the take-picture manager.
package k0;

public interface t_2 {
    c9.b_2 a(int jpegQuality, int rotation);
}
