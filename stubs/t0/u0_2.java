// Stand-in for the video capture use case.
package t0;

public class u0_2 {
    public static final s0_2 D = new s0_2();
}
