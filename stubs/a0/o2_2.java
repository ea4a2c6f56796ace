// Stand-in for a linear zoom value.
package a0;

public class o2_2 {
    public final float a;

    public o2_2(float linearZoom) {
        this.a = linearZoom;
    }
}
