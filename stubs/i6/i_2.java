// Stand-in for a cache key (no members used).
package i6;

public class i_2 {
}
