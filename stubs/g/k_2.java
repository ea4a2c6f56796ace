// Stand-in for an image processing request.
package g;

public class k_2 {
    public final Object a;

    public k_2(Object image) {
        this.a = image;
    }
}
