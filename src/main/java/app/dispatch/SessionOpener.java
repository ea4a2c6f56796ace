/*
 * Implements two unrelated callbacks whose four constructor slots are read as different types by
 * each method. `attachCompleter`, which opens the capture session, reads them as a session, a
 * surface list, a device and a configuration. It swaps the session's configured surfaces, stores
 * the open completer and starts session creation, all while holding the session lock.
 * `reportResult` reads the same slots as a channel API, a reply, an identifier and creation
 * parameters. It answers the reply with either a created value or an error.
 */
package app.dispatch;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver;
import cameracompat.CameraAccessExceptionCompat;
import cameracompat.CameraDeviceCompat;
import cameraimpl.DeferrableSurface;
import cameraimpl.SurfaceClosedException;
import cameraparams.SessionConfigurationCompat;
import channel.ChannelApi;
import channel.ChannelError;
import channel.CreationParams;
import channel.Reply;
import channel.ReplyResult;
import channel.ResultListener;
import com.google.common.base.Preconditions;
import tasks.SessionCreator;

import java.util.List;

public final class SessionOpener implements Resolver, ResultListener {
    public final Object owner;
    public final Object captureStates;
    public final Object completer;
    public final Object config;

    public SessionOpener(Object owner, Object captureStates, Object completer, Object config) {
        this.owner = owner;
        this.captureStates = captureStates;
        this.completer = completer;
        this.config = config;
    }

    @Override
    public final String attachCompleter(Completer completer) throws SurfaceClosedException, CameraAccessExceptionCompat {
        CaptureSession session = (CaptureSession) this.owner;
        List surfaces = (List) this.captureStates;
        CameraDeviceCompat device = (CameraDeviceCompat) this.completer;
        SessionConfigurationCompat configuration = (SessionConfigurationCompat) this.config;
        String description;
        // Java monitors are reentrant, so the nested blocks on the same lock re-acquire the
        // monitor this thread already holds and never block.
        synchronized (session.lock) {
            synchronized (session.lock) {
                synchronized (session.lock) {
                    // Release the surfaces of the previous configuration
                    List configured = session.configuredSurfaces;
                    // The surfaces of the previous configuration each lose one use count, so they
                    // can be released before the new list takes their place.
                    if (configured != null) {
                        for (DeferrableSurface surface : (List<DeferrableSurface>) configured) {
                            surface.decrementUseCount();
                        }
                        session.configuredSurfaces = null;
                    }
                }
                // Use counts are raised in list order. If surface k throws, `index` is still k, so
                // only surfaces 0 to k-1 are decremented. For example, with three surfaces and the
                // second one closed, only the first is undone. `configuredSurfaces` stays null in
                // that case.
                if (!surfaces.isEmpty()) {
                    int index = 0;
                    try {
                        do {
                            ((DeferrableSurface) surfaces.get(index)).incrementUseCount();
                            index++;
                        } while (index < surfaces.size());
                    } catch (SurfaceClosedException e) {
                        // Undo the increments done before the failing surface
                        while (--index >= 0) {
                            ((DeferrableSurface) surfaces.get(index)).decrementUseCount();
                        }
                        throw e;
                    }
                }
                session.configuredSurfaces = surfaces;
            }
            // A helper is given the condition and message to check that no open completer was
            // stored before; the completer is meant to be assigned once per session.
            Preconditions.checkState(session.openCaptureSessionCompleter == null, "The openCaptureSessionCompleter can only set once!");
            session.openCaptureSessionCompleter = completer;
            ((SessionCreator) device.impl).createCaptureSession(configuration);
            description = "openCaptureSession[session=" + session + "]";
        }
        return description;
    }

    @Override
    public final void reportResult(String error, String message) {
        ChannelApi api = (ChannelApi) this.owner;
        Reply reply = (Reply) this.captureStates;
        String identifier = (String) this.completer;
        CreationParams params = (CreationParams) this.config;
        // A null error means the caller succeeded, so the object is created and its value is sent
        // back. If creation throws, the exception goes to `reportError` instead of escaping this
        // callback.
        if (error == null) {
            try {
                Long value = api.create(identifier, params);
                ((ReplyResult) reply).success(value);
            } catch (Exception e) {
                ChannelApi.reportError(e, reply);
            }
        } else {
            // A non-null error is passed on unchanged as a ChannelError with no details, and
            // nothing is created.
            ChannelError channelError = new ChannelError(error, message, null);
            ((ReplyResult) reply).error(channelError);
        }
    }
}
