// Camera stand-in: the public camera info.
package a0;

public interface t_2 {
}
