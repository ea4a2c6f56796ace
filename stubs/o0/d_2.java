// Stand-in for the image capture state that may hold a pipeline.
package o0;

public class d_2 {
    public j.g_2 t;
}
