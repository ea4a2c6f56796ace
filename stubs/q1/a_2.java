// Stand-in for a source (no members used).
package q1;

public interface a_2 {
}
