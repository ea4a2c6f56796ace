// Stand-in for a math helper: rounds to the nearest long.
package d0;

public class s_2 {
    public static long L(double value) {
        return Math.round(value);
    }
}
