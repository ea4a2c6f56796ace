// Stand-in for a controller bound to its owner.
package e5;

public class f_2 {
    public final g_2 a;

    public f_2(g_2 owner) {
        this.a = owner;
    }
}
