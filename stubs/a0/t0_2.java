// Stand-in for the callback that completes CameraX's initialisation completer.
package a0;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

public class t0_2 implements f0.b_2.Callback {
    private final Completer completer;

    public t0_2(Completer completer, y_2 cameraX) {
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
