// Camera stand-in: the internal camera info.
package c0;

public interface f0_2 extends a0.t_2 {
}
