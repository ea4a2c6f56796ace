// Stand-in for a request for a surface from a camera.
package a0;

import android.util.Range;

public class j2_2 {
    public static final Range p = new Range<>(0, 0);

    /** The camera asking for the surface. */
    public static class Camera {
        public boolean yuv;

        public boolean a() {
            return yuv;
        }
    }

    public final Camera c = new Camera();
}
