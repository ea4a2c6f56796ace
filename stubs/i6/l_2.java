// Stand-in for encoder options (no members used).
package i6;

public class l_2 {
}
