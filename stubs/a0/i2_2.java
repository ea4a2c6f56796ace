// Stand-in for the listener of a camera's capture result.
package a0;

public interface i2_2 {
    void d(l_2 result);
}
