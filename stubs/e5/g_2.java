// Stand-in for a lifecycle owner (no members used).
package e5;

public interface g_2 {
}
