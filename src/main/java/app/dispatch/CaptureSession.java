package app.dispatch;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import java.util.List;

/**
 * A capture session's state: the surfaces now configured (null when none) and the completer of
 * its opening, both guarded by `lock`.
 */
public class CaptureSession {
    public final Object lock = new Object();
    public List configuredSurfaces;
    public Completer openCaptureSessionCompleter;
}
