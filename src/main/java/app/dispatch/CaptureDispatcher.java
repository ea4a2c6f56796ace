/*
 * Holds three construction modes in one class, so the fields mean different things depending on
 * which constructor ran. In the ApiManager mode, `dispatch` posts each incoming status to the
 * manager's message handler as a runnable. `dispatchToTarget` forwards a status straight to the
 * connection registered under the ApiKey kept in `callback`. In the camera-control mode,
 * `cancelPending` fails any waiting completer and detaches a capture-result listener. Nothing here
 * guards the fields against concurrent access.
 */
package app.dispatch;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import apiclient.ApiClient;
import apiclient.ReportCallbacks;
import apicommon.ConnectionStatus;
import apiinternal.ApiConnection;
import apiinternal.ApiKey;
import apiinternal.ApiManager;
import cameracompat.CameraCharacteristicsCompat;
import cameracore.OperationCanceledException;
import executor.SerialExecutor;
import mediautil.Defaults;
import player.PlayerCallback;
import tasks.DispatchRunnable;

public final class CaptureDispatcher implements ReportCallbacks {
    public final Object appContext;
    public final Object callback;
    public Object handler;
    public Object pendingTask;

    public Object pendingCompleter;

    public boolean cancelled;

    public CaptureDispatcher(Context context, PlayerCallback callback) {
        appContext = context.getApplicationContext();
        this.callback = callback;
        handler = Defaults.DEFAULT;
    }

    @Override
    public final void dispatch(ConnectionStatus status) {
        ((ApiManager) handler).messageHandler.post(new DispatchRunnable(this, status, 10));
    }

    /**
     * Each of the two steps is skipped when its field is already null, so calling this again does
     * nothing. The completer is failed and then cleared, so a later completion cannot reach it.
     * The listener kept in `handler` is removed from the camera control in `appContext`, then
     * `handler` is nulled.
     */
    public final void cancelPending() {
        Completer completer = (Completer) pendingCompleter;
        if (completer != null) {
            completer.setException(new OperationCanceledException("Cancelled by another setExposureCompensationIndex()"));
            pendingCompleter = null;
        }
        CaptureResultListener listener = (CaptureResultListener) handler;
        if (listener != null) {
            ((CameraControlImpl) appContext).removeCaptureResultListener(listener);
            this.handler = null;
        }
    }

    /**
     * When no connection is registered under the key, the status is dropped without any error.
     */
    public final void dispatchToTarget(ConnectionStatus status) {
        ApiConnection connection = ((ApiManager) handler).connections.get((ApiKey) callback);
        if (connection != null) connection.handleStatus(status);
    }

    public CaptureDispatcher(ApiManager handler, ApiClient client, ApiKey callback) {
        this.handler = handler;
        this.pendingTask = null;
        this.pendingCompleter = null;
        this.cancelled = false;
        this.appContext = client;
        this.callback = callback;
    }

    /**
     * The RtspClientSession built here only wraps the characteristics, for later
     * exposure-compensation range queries.
     */
    public CaptureDispatcher(CameraControlImpl cameraControl, CameraCharacteristicsCompat characteristics, SerialExecutor executor) {
        cancelled = false;
        appContext = cameraControl;
        callback = new RtspClientSession(characteristics);
        pendingTask = executor;
    }
}
