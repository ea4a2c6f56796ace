// Stand-in for an empty value object (no members used).
package k6;

public class d0_2 {
}
