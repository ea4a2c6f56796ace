// Stand-in for the video capture's default configuration.
package t0;

public class s0_2 {
}
