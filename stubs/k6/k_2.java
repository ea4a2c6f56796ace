// Stand-in for a disk cache writer (no members used).
package k6;

public interface k_2 {
}
