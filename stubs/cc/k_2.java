// Stand-in for a listener of a pair of strings.
package cc;

public interface k_2 {
    void a(String first, String second);
}
