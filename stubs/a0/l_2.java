// Stand-in for a camera capture result.
package a0;

public class l_2 {
    public boolean d;
}
