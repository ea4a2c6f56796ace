// Camera stand-in: the process camera provider.
package s0;

public class f_2 {
    public static f_2 i;

    public final Object a = new Object();
    public a0.y_2 f;
    public c9.b_2 d;
}
