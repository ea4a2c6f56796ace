// Stand-in for a video size.
package p2;

public class k1_2 {
    public final int a;
    public final int b;

    public k1_2(int width, int height) {
        this.a = width;
        this.b = height;
    }
}
