// Stand-in for the camera2 view of a camera info: b and c are the info itself, or null without camera2.
package l;

public class a0_2 {
    public final Object b;
    public final Object c;

    private a0_2(Object info) {
        this.b = info;
        this.c = info;
    }

    public static a0_2 Y(a0.t_2 info) {
        return info instanceof app.dispatch.Camera2CameraInfo ? new a0_2(info) : null;
    }
}
