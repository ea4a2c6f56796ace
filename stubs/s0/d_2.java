// Stand-in for the provider step that yields CameraX's initialisation future.
package s0;

import com.google.common.util.concurrent.ListenableFuture;

public class d_2 implements f0.a_2 {
    private final a0.y_2 cameraX;

    public d_2(int variant, a0.y_2 cameraX) {
        this.cameraX = cameraX;
    }

    @Override
    public ListenableFuture apply(Object value) {
        return cameraX.initFuture;
    }
}
