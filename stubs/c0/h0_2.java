// Camera stand-in: a camera, which gives its info.
package c0;

public interface h0_2 {
    f0_2 l();
}
