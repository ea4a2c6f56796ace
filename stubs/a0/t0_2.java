// Stand-in for the callback that completes CameraX's initialisation completer.
package a0;

public class t0_2 implements f0.b_2.Callback {
    private final e1.i_2 completer;

    public t0_2(e1.i_2 completer, y_2 cameraX) {
        this.completer = completer;
    }

    @Override
    public void onSuccess(Object result) {
        completer.set(null);
    }

    @Override
    public void onFailure(Throwable error) {
        completer.setException(error);
    }
}
