// Stand-in for the surface processor that owns a renderer.
package k0;

public class i_2 {
    public final k_2 a = new k_2();
}
