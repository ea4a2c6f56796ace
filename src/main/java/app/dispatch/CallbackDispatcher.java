/*
 * Routes several unrelated callback interfaces through one class: the constructor captures two
 * objects and an int mode, and each interface method casts those objects to the types that mode
 * implies before running the matching branch. attachCompleter schedules work around a completer
 * and returns a text label. apply chains a follow-up step onto a result. b and c serve player
 * listeners and the building of track lists. d switches a renderer's input format, and e turns a
 * batch of player events into session updates and platform playback-metrics reports. a, d and e
 * ignore mode, and no state lives here beyond the three final fields.
 */
package app.dispatch;

import android.content.Context;
import android.graphics.Point;
import android.media.DeniedByServerException;
import android.media.MediaCodec;
import android.media.MediaDrm;
import android.media.MediaDrmResetException;
import android.media.NotProvisionedException;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.os.SystemClock;
import android.system.ErrnoException;
import android.system.OsConstants;
import android.util.SparseArray;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;
import kotlin.jvm.internal.Intrinsics;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/* Shared callback implementation; the mode selects which behaviour each entry point runs. */
public final class CallbackDispatcher
        implements f0.a_2,
        Resolver,
        a0.i2_2,
        s2.j_2,
        s2.k_2,
        p3.l_2,
        cc.k_2 {
    /* Selects the behaviour of each callback. */
    public final int mode;
    /* First captured value. */
    public final Object target;
    /* Second captured value. */
    public final Object argument;

    /**
     * Stores the pair unchanged. Each entry point casts target and argument to the types its mode
     * expects, so a mode paired with the wrong objects fails with ClassCastException on the first
     * cast.
     */
    public CallbackDispatcher(Object target, Object argument, int mode) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Each branch hands the completer to work that finishes later and returns at once with a label
     * naming that work. Modes 3 and 6, and any value not listed, fall to the default branch, which
     * expects a t0.u0_2 target and a c0.r2_2 argument.
     */
    @Override
    public String attachCompleter(Completer completer) {
        switch (mode) {
            case 0:
            {
                StillCapture owner = (StillCapture) this.target;
                RequestQueue queue = (RequestQueue) this.argument;
                // A missing owner fails the null check here, before anything is queued.
                Preconditions.checkNotNull(owner);
                // Nothing is completed on this thread; the queued StillCaptureTask holds the owner and
                // completer, and the label is returned immediately.
                queue.b(new StillCaptureTask(owner, completer));
                return "submitStillCapture";
            }
            case 1:
            {
                ScreenFlash owner = (ScreenFlash) this.target;
                AtomicReference completerRef = (AtomicReference) this.argument;
                Preconditions.checkNotNull(owner);
                // A DispatchTask built with variant 1 runs on the executor from a0.d_2.B(), carrying the
                // owner, the shared reference and the completer.
                a0.d_2.B().execute(new DispatchTask(owner, completerRef, completer, 1));
                return "OnScreenFlashStart";
            }
            case 2:
            {
                ZoomControl owner = (ZoomControl) this.target;
                a0.o2_2 request = (a0.o2_2) this.argument;
                owner.c.execute(new DispatchTask(owner, completer, request, 2));
                return "setLinearZoom";
            }
            case 4:
            {
                a0.y_2 cameraX = (a0.y_2) this.target;
                Context context = (Context) this.argument;
                Executor executor = cameraX.d;
                // The timestamp is read before scheduling, so it records when initialisation was
                // requested, not when the executor reaches the task.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                executor.execute(new a0.x_2(cameraX, context, executor, 1, completer, elapsedRealtime));
                return "CameraX initInternal";
            }
            case 5:
            {
                a0.j2_2 surfaceRequest = (a0.j2_2) this.target;
                AtomicReference completerRef = (AtomicReference) this.argument;
                Preconditions.checkNotNull(surfaceRequest);
                // The completer is published through the shared reference instead of being
                // finished here; the holder of completerRef finishes it later. A request whose
                // hash is 12345 yields the label SurfaceRequest-surface-recreation(12345).
                completerRef.set(completer);
                return "SurfaceRequest-surface-recreation(" + surfaceRequest.hashCode() + ")";
            }
            case 7:
            {
                g.e_2 processor = (g.e_2) this.target;
                g.k_2 request = (g.k_2) this.argument;
                ((Executor) processor.b).execute(new DispatchTask(processor, request, completer, 7));
                return "InternalImageProcessor#process " + request.hashCode();
            }
            case 8:
            {
                s0.f_2 provider = (s0.f_2) this.target;
                a0.y_2 cameraX = (a0.y_2) this.argument;
                Intrinsics.checkNotNullParameter(provider, "this$0");
                Intrinsics.checkNotNullParameter(cameraX, "$cameraX");
                // Holding provider.a keeps the read of provider.d and the chaining on it in one
                // step with respect to other code that locks the same object.
                synchronized (provider.a) {
                    f0.e_2 future = f0.e_2.a(provider.d);
                    s0.d_2 initStep = new s0.d_2(1, cameraX);
                    // initStep runs once provider.d completes. The callback, built from the
                    // completer and cameraX, is then attached to the chained future, and both use
                    // the executor from a0.d_2.p().
                    f0.e_2 chained = future.c(new AsyncStep(1, initStep), a0.d_2.p());
                    a0.t0_2 callback = new a0.t0_2(completer, cameraX);
                    e0.b_2 executor = a0.d_2.p();
                    chained.addListener(new f0.b_2(chained, callback), executor);
                }
                return "ProcessCameraProvider-initializeCameraX";
            }
            default:
            {
                t0.u0_2 videoCapture = (t0.u0_2) this.target;
                c0.r2_2 config = (c0.r2_2) this.argument;
                Preconditions.checkNotNull(videoCapture);
                Integer valueOf = Integer.valueOf(completer.hashCode());
                ((c0.u1_2) config.b.g).a.put("androidx.camera.video.VideoCapture.streamUpdate", valueOf);
                // One flag is shared by the stream callback and the cancellation task registered
                // below, so both see the same cancelled state.
                AtomicBoolean cancelled = new AtomicBoolean(false);
                t0.p0_2 streamCallback = new t0.p0_2(cancelled, completer, config);
                // The cancellation task is registered on the completer before the stream callback
                // is added to config.b.
                completer.addCancellationListener(new DispatchTask(cancelled, config, streamCallback, 12), a0.d_2.p());
                config.b.b(streamCallback);
                // The hash is printed in lowercase hex, so a hash of 31 gives
                // androidx.camera.video.VideoCapture.streamUpdate[0x1f].
                return String.format("%s[0x%x]", "androidx.camera.video.VideoCapture.streamUpdate",
                        Integer.valueOf(completer.hashCode()));
            }
        }
    }

    /**
     * owner.a is cleared before the delegate runs, so the delegate already sees it as false; both
     * strings are passed on unchanged.
     */
    @Override
    public void a(String first, String second) {
        cc.l_2 owner = (cc.l_2) this.target;
        cc.k_2 delegate = (cc.k_2) this.argument;
        owner.a = false;
        delegate.a(first, second);
    }

    /**
     * Returns the next stage of a chain as a ListenableFuture. Modes above 2 take the default
     * branch, which ignores value apart from its cast to Void.
     */
    @Override
    public ListenableFuture apply(Object value) {
        switch (mode) {
            case 0:
            {
                ClosingCaptureSession owner = (ClosingCaptureSession) this.target;
                c0.z0_2 surface = (c0.z0_2) this.argument;
                // owner.b() and surface.a() run in this order before owner.m() supplies the
                // returned result.
                owner.b();
                surface.a();
                return owner.m();
            }
            case 1:
            {
                ScreenFlash owner = (ScreenFlash) this.target;
                ListenableFuture future = (ListenableFuture) this.argument;
                Preconditions.checkNotNull(owner);
                // TimeUnit.SECONDS.toMillis(3) gives 3000, which goes into f0.i_2 together with
                // the incoming future and owner.c.
                return CallbackToFutureAdapter.getFuture(new f0.i_2(TimeUnit.SECONDS.toMillis(3L), future, owner.c));
            }
            case 2:
            {
                SynchronizedCaptureSession session = (SynchronizedCaptureSession) this.target;
                List surfaces = (List) this.argument;
                List results = (List) value;
                Preconditions.checkNotNull(session);
                androidx.camera.extensions.internal.sessionprocessor.f_2.c("SyncCaptureSessionBase",
                        "[" + session + "] getSurface done with results: " + results);
                // An empty result list can never open a session, so a failed result carrying
                // IllegalArgumentException is returned instead.
                if (results.isEmpty()) {
                    return new f0.n_2(
                            new IllegalArgumentException("Unable to open capture session without surfaces"));
                }
                // The first null result is matched by index to its surface, e.g. results [s0,
                // null] report surfaces.get(1) as closed.
                if (results.contains(null)) {
                    return new f0.n_2(new c0.y0_2((c0.z0_2) surfaces.get(results.indexOf(null)), "Surface closed"));
                }
                // Reached only when the list is non-empty and has no null entry.
                return re.b_2.z(results);
            }
            default:
            {
                o0.i_2 owner = (o0.i_2) this.target;
                List requests = (List) this.argument;
                Void ignored = (Void) value;
                Preconditions.checkNotNull(owner);
                // Only the first request is read, so requests must be non-empty or get(0) throws.
                // Options missing from it default to 100 for c0.r0_2.j and 0 for c0.r0_2.i.
                int jpegQuality = ((Integer) ((c0.r0_2) requests.get(0)).b.i(c0.r0_2.j, 100)).intValue();
                int rotation = ((Integer) ((c0.r0_2) requests.get(0)).b.i(c0.r0_2.i, 0)).intValue();
                j.g_2 pipeline = ((o0.d_2) owner.c.b).t;
                // With no pipeline in place, the call fails through a returned result instead of
                // throwing.
                if (pipeline != null) {
                    return ((k0.t_2) pipeline.a).a(jpegQuality, rotation);
                }
                return new f0.n_2(
                        new Exception("Failed to take picture: pipeline is not ready."));
            }
        }
    }

    /**
     * Modes 10 to 20, apart from 15, do nothing except throw NullPointerException on a null
     * listener. Mode 15 and every other value take the default branch, which expects a p2.k1_2
     * argument and an x2.a0_2 listener.
     */
    @Override
    public void b(Object listener) {
        switch (mode) {
            case 10:
            {
                Preconditions.checkNotNull((x2.c_2) listener);
                return;
            }
            case 11:
            {
                Preconditions.checkNotNull((x2.c_2) listener);
                return;
            }
            case 12:
            {
                Preconditions.checkNotNull((x2.c_2) listener);
                return;
            }
            case 13:
            {
                Preconditions.checkNotNull((x2.c_2) listener);
                return;
            }
            case 14:
            {
                Preconditions.checkNotNull((x2.c_2) listener);
                return;
            }
            case 16:
            {
                Preconditions.checkNotNull((x2.c_2) listener);
                return;
            }
            case 17:
            {
                Preconditions.checkNotNull((x2.c_2) listener);
                return;
            }
            case 18:
            {
                Preconditions.checkNotNull((x2.c_2) listener);
                return;
            }
            case 19:
            {
                Preconditions.checkNotNull((x2.c_2) listener);
                return;
            }
            case 20:
            {
                Preconditions.checkNotNull((x2.c_2) listener);
                return;
            }
            default:
            {
                p2.k1_2 videoSize = (p2.k1_2) this.argument;
                x2.a0_2 collector = (x2.a0_2) listener;
                PendingFormat pending = collector.o;
                // collector.o is the pending video format that e applies only once its height is
                // known, so filling the size here lets e apply it.
                if (pending != null) {
                    p2.s_2 format = pending.b;
                    // Fill in the missing size of the pending video format
                    if (format.u == -1) {
                        // The copy keeps every field of the format but takes width from
                        // videoSize.a and height from videoSize.b. A pending 1280 by -1 format
                        // with a 1280x720 size becomes 1280x720, and the pending reason and the
                        // third field are kept.
                        p2.r_2 builder = new p2.r_2(format);
                        builder.s = videoSize.a;
                        builder.t = videoSize.b;
                        collector.o = new PendingFormat(new p2.s_2(builder), pending.a, pending.c);
                    }
                }
                // Read so that a null size fails here even when no format is pending.
                int width = videoSize.a;
                return;
            }
        }
    }

    /**
     * Builds one info object per track of the group, in track order. mode 22 adds a pixel-limit
     * flag; every other mode builds language-aware entries from the String argument.
     */
    @Override
    public y8.u1_2 c(int groupIndex, p2.b1_2 group, int[] support) {
        switch (mode) {
            case 22:
            {
                p3.i_2 parameters = (p3.i_2) this.target;
                int[] mixedSupport = (int[]) this.argument;
                y8.t1_2 ordering = p3.o_2.j;
                // groupIndex must be a valid index into mixedSupport, and support must have at
                // least group.a entries.
                int groupMixedSupport = mixedSupport[groupIndex];
                int maxWidth = parameters.i;
                int maxHeight;
                int maxPixels;
                // A limit is computed only when both maximum dimensions are set. Otherwise
                // maxPixels stays Integer.MAX_VALUE and every track counts as within it.
                if (maxWidth != Integer.MAX_VALUE && (maxHeight = parameters.j) != Integer.MAX_VALUE) {
                    maxPixels = Integer.MAX_VALUE;
                    for (int i = 0; i < group.a; i++) {
                        p2.s_2 format = group.d[i];
                        int width = format.t;
                        // Formats with an unknown or non-positive width or height are skipped and
                        // cannot lower the limit.
                        if (width > 0) {
                            int height = format.u;
                            if (height > 0) {
                                int viewportWidth;
                                int viewportHeight;
                                // Optionally rotate the viewport to match the format's orientation
                                if (parameters.k && (width > height) != (maxWidth > maxHeight)) {
                                    // For example a 1920x1080 limit and a portrait 720x1280 format
                                    // give a 1080x1920 viewport.
                                    viewportHeight = maxWidth;
                                    viewportWidth = maxHeight;
                                } else {
                                    viewportWidth = maxWidth;
                                    viewportHeight = maxHeight;
                                }
                                // Cross-multiplying compares the format's aspect ratio with the
                                // viewport's without division.
                                int scaledWidth = width * viewportHeight;
                                int scaledHeight = height * viewportWidth;
                                Point point;
                                // A wider-or-equal format fills the viewport width and its height
                                // is scaled by ceiling division. For a 1920x1080 viewport and a
                                // 3840x2160 format, both products are 4147200, so point is (1920,
                                // (4147200+3839)/3840) = (1920, 1080).
                                if (scaledWidth >= scaledHeight) {
                                    point = new Point(viewportWidth, (scaledHeight + width - 1) / width);
                                } else {
                                    point = new Point((scaledWidth + height - 1) / height, viewportHeight);
                                }
                                int formatWidth = format.t;
                                int pixelCount = formatWidth * height;
                                // A format counts when both sides reach 98% of the fitted size.
                                // 3840x2160 passes (3840 >= 1881 and 2160 >= 1058) and sets
                                // maxPixels to 8294400, while 1280x720 fails. The smallest passing
                                // pixel count wins.
                                if (formatWidth >= (int) (point.x * 0.98F) && height >= (int) (point.y * 0.98F)
                                        && pixelCount < maxPixels) {
                                    maxPixels = pixelCount;
                                }
                            }
                        }
                    }
                } else {
                    maxPixels = Integer.MAX_VALUE;
                }
                y8.o0_2 emptyList = y8.q0_2.b;
                o8.a_2.d(4, "initialCapacity");
                Object[] contents = new Object[4];
                int size = 0;
                for (int i = 0; i < group.a; i++) {
                    int pixelCount = group.d[i].b();
                    // A track passes when no limit was found, or when its pixel count is known
                    // (not -1) and does not exceed the limit.
                    boolean withinMaxPixels = maxPixels == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels;
                    p3.n_2 trackInfo = new p3.n_2(groupIndex, group, i, parameters, support[i], groupMixedSupport,
                            withinMaxPixels);
                    int newSize = size + 1;
                    // y8.k0_2.b gives the capacity needed for newSize. The array is copied only
                    // when that exceeds the current length, so the first four tracks need no copy.
                    int newCapacity = y8.k0_2.b(contents.length, newSize);
                    if (newCapacity > contents.length) {
                        contents = Arrays.copyOf(contents, newCapacity);
                    }
                    contents[size] = trackInfo;
                    size = newSize;
                }
                // Only the first size slots of contents hold entries; the array and count go to
                // y8.q0_2.n together.
                return y8.q0_2.n(size, contents);
            }
            default:
            {
                p3.i_2 parameters = (p3.i_2) this.target;
                String language = (String) this.argument;
                y8.t1_2 ordering = p3.o_2.j;
                y8.o0_2 emptyList = y8.q0_2.b;
                o8.a_2.d(4, "initialCapacity");
                Object[] contents = new Object[4];
                int size = 0;
                for (int i = 0; i < group.a; i++) {
                    // Each entry carries the group index, the group, its track index, the
                    // parameters, that track's support value and the captured language.
                    p3.k_2 trackInfo = new p3.k_2(groupIndex, group, i, parameters, support[i], language);
                    int newCapacity = y8.k0_2.b(contents.length, size + 1);
                    if (newCapacity > contents.length) {
                        contents = Arrays.copyOf(contents, newCapacity);
                    }
                    contents[size] = trackInfo;
                    size++;
                }
                return y8.q0_2.n(size, contents);
            }
        }
    }

    /**
     * Picks the renderer's input format from the request and the result, and reconfigures the
     * renderer only when the choice changes.
     */
    @Override
    public void d(a0.l_2 result) {
        k0.i_2 owner = (k0.i_2) this.target;
        a0.j2_2 surfaceRequest = (a0.j2_2) this.argument;
        Preconditions.checkNotNull(owner);
        m0.f_2 inputFormat = m0.f_2.DEFAULT;
        // YUV is chosen only when surfaceRequest.c.a() and result.d are both true; any other case
        // keeps DEFAULT.
        if (surfaceRequest.c.a() && result.d) {
            inputFormat = m0.f_2.YUV;
        }
        k0.k_2 renderer = owner.a;
        // These two m0_2.i calls on the renderer's fields a and c run on every call, before the
        // format comparison.
        m0.i_2.d(renderer.a, true);
        m0.i_2.c(renderer.c);
        // renderer.k(renderer.m) runs only on a real change, so repeated calls with the same
        // format do no extra work.
        if (renderer.l != inputFormat) {
            renderer.l = inputFormat;
            renderer.k(renderer.m);
        }
    }

    /**
     * Handles one batch of event ids. It first updates the session manager for each id, then
     * reports track, error, network and state changes through collector.c, and finally closes
     * every session if the batch contains id 1028. Counters and flags on the collector carry state
     * from one batch to the next.
     */
    @Override
    public void e(Object listenerObject, p2.q_2 events) {
        x2.v_2 owner = (x2.v_2) this.target;
        p2.v0_2 player = (p2.v0_2) this.argument;
        x2.c_2 listener = (x2.c_2) listenerObject;
        SparseArray eventTimes = owner.e;
        // Every id in the batch must have an entry in owner.e; a missing one throws
        // NullPointerException on the null check.
        SparseArray eventsById = new SparseArray(events.b());
        for (int i = 0; i < events.b(); i++) {
            int eventId = events.a(i);
            x2.b_2 eventTime = (x2.b_2) eventTimes.get(eventId);
            Preconditions.checkNotNull(eventTime);
            eventsById.append(eventId, eventTime);
        }
        x2.a0_2 collector = (x2.a0_2) listener;
        Preconditions.checkNotNull(collector);
        // An empty batch stops here, so nothing is reported and no session changes.
        if (events.b() == 0) {
            return;
        }
        for (int i = 0; i < events.b(); i++) {
            int eventId = events.a(i);
            x2.b_2 eventTime = (x2.b_2) eventsById.get(eventId);
            Preconditions.checkNotNull(eventTime);
            // For id 0 the manager first swaps its stored timeline for eventTime.b and remembers
            // the old one for the per-session checks.
            if (eventId == 0) {
                x2.x_2 sessionManager = collector.b;
                synchronized (sessionManager) {
                    Preconditions.checkNotNull(sessionManager.d);
                    p2.a1_2 previousTimeline = sessionManager.e;
                    sessionManager.e = eventTime.b;
                    Iterator it = sessionManager.c.values().iterator();
                    while (it.hasNext()) {
                        x2.w_2 session = (x2.w_2) it.next();
                        // A session is kept only when session.b accepts the timeline change and
                        // session.a is false for this event. Otherwise it is dropped, and if its
                        // flag e is set it is finished when current and the listener is told of
                        // its end.
                        if (session.b(previousTimeline, sessionManager.e) && !session.a(eventTime)) {
                        } else {
                            it.remove();
                            if (session.e) {
                                if (session.a.equals(sessionManager.f)) {
                                    sessionManager.a(session);
                                }
                                ((x2.a0_2) sessionManager.d).e(eventTime, session.a);
                            }
                        }
                    }
                    // sessionManager.c runs after the sweep, so it sees only the sessions that
                    // survived it.
                    sessionManager.c(eventTime);
                }
            } else if (eventId == 11) {
                // For id 11 the collector's stored reason k is read; a reason of 0 sets
                // autoTransition.
                x2.x_2 sessionManager = collector.b;
                int discontinuityReason = collector.k;
                synchronized (sessionManager) {
                    Preconditions.checkNotNull(sessionManager.d);
                    boolean autoTransition = discontinuityReason == 0;
                    Iterator it = sessionManager.c.values().iterator();
                    while (it.hasNext()) {
                        x2.w_2 session = (x2.w_2) it.next();
                        // Here removal depends only on session.a for this event; a flagged session
                        // is finished when current and its end is reported, as for id 0.
                        if (session.a(eventTime)) {
                            it.remove();
                            if (session.e) {
                                boolean equals = session.a.equals(sessionManager.f);
                                if (autoTransition && equals) {
                                    boolean flag = session.f;
                                }
                                if (equals) {
                                    sessionManager.a(session);
                                }
                                ((x2.a0_2) sessionManager.d).e(eventTime, session.a);
                            }
                        }
                    }
                    sessionManager.c(eventTime);
                }
            } else {
                // Every id other than 0 and 11 goes to sessionManager.d.
                collector.b.d(eventTime);
            }
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The eventTime for id 0 is passed to collector.d only while collector.j exists.
        if (events.a.get(0)) {
            x2.b_2 eventTime = (x2.b_2) eventsById.get(0);
            Preconditions.checkNotNull(eventTime);
            if (collector.j != null) {
                collector.d(eventTime.b, eventTime.d);
            }
        }
        // Needs both event 2 and collector.j, which is used below as the PlaybackMetrics.Builder.
        if (events.a.get(2) && collector.j != null) {
            w2.i0_2 exoPlayer = (w2.i0_2) player;
            exoPlayer.X();
            y8.a_2 groups = exoPlayer.e0.i.d.a.listIterator(0);
            p2.p_2 drmInitData;
            // Find the DRM data of the first selected track that has any
            search:
            while (true) {
                if (!groups.hasNext()) {
                    drmInitData = null;
                    break;
                }
                p2.g1_2 trackGroup = (p2.g1_2) groups.next();
                for (int i = 0; i < trackGroup.a; i++) {
                    if (trackGroup.e[i]) {
                        drmInitData = trackGroup.b.d[i].r;
                        if (drmInitData != null) {
                            break search;
                        }
                    }
                }
            }
            if (drmInitData != null) {
                PlaybackMetrics.Builder builder = (PlaybackMetrics.Builder) collector.j;
                // drmType starts at 1 and stays 1 when no scheme UUID matches. Each scheme entry
                // is compared with p2.j_2.d, e and c in that order, giving 3, 2 or 6, and the
                // first match ends the scan.
                int drmType = 1;
                for (int i = 0; i < drmInitData.d; i++) {
                    UUID uuid = drmInitData.a[i].b;
                    if (uuid.equals(p2.j_2.d)) {
                        drmType = 3;
                        break;
                    }
                    if (uuid.equals(p2.j_2.e)) {
                        drmType = 2;
                        break;
                    }
                    if (uuid.equals(p2.j_2.c)) {
                        drmType = 6;
                        break;
                    }
                }
                x2.y_2.i(builder, drmType);
            }
        }
        // Each batch holding id 1011 adds one to collector.z.
        if (events.a.get(1011)) {
            collector.z++;
        }
        // A pending error is reported once and then cleared below, so the next batch does not
        // repeat it.
        p2.p0_2 error = collector.n;
        if (error != null) {
            // The manifest flag is true only when collector.v is 4; it picks code 10 over 11 for
            // the matching IO causes.
            boolean manifestData = collector.v == 4;
            int errorType = error.a;
            p2.m0_2 errorInfo;
            // Map the pending player error to a metrics error code
            if (errorType == 1001) {
                // Error type 1001 maps to code 20 without looking at the cause.
                errorInfo = new p2.m0_2(20, 0, 1);
            } else {
                boolean rendererError;
                int formatSupport;
                // Only a w2.o_2 supplies a renderer flag (c == 1) and a format-support value (g);
                // any other error uses false and 0.
                if (error instanceof w2.o_2) {
                    w2.o_2 playbackException = (w2.o_2) error;
                    rendererError = playbackException.c == 1;
                    formatSupport = playbackException.g;
                } else {
                    formatSupport = 0;
                    rendererError = false;
                }
                Throwable cause = error.getCause();
                // For every error type except 1001 the cause must be non-null, or this check
                // throws NullPointerException.
                Preconditions.checkNotNull(cause);
                // IO causes are classified first, so the renderer and format-support checks
                // further down apply only to non-IO causes.
                if (cause instanceof IOException) {
                    if (cause instanceof u2.y_2) {
                        // For u2.y_2 the sub-code is taken from its field d; all other codes here
                        // use a sub-code of 0.
                        errorInfo = new p2.m0_2(5, ((u2.y_2) cause).d, 1);
                    } else if ((cause instanceof u2.x_2) || (cause instanceof p2.o0_2)) {
                        errorInfo = new p2.m0_2(manifestData ? 10 : 11, 0, 1);
                    } else if ((cause instanceof u2.w_2) || (cause instanceof u2.f0_2)) {
                        s2.q_2 networkTypeSource = s2.q_2.i(collector.a);
                        int networkType;
                        synchronized (networkTypeSource.c) {
                            networkType = networkTypeSource.b;
                        }
                        // A network type of 1 gives code 3 no matter what the inner cause is.
                        if (networkType == 1) {
                            errorInfo = new p2.m0_2(3, 0, 1);
                        } else {
                            Throwable innerCause = cause.getCause();
                            if (innerCause instanceof UnknownHostException) {
                                errorInfo = new p2.m0_2(6, 0, 1);
                            } else if (innerCause instanceof SocketTimeoutException) {
                                errorInfo = new p2.m0_2(7, 0, 1);
                            } else if ((cause instanceof u2.w_2) && ((u2.w_2) cause).c == 1) {
                                errorInfo = new p2.m0_2(4, 0, 1);
                            } else {
                                errorInfo = new p2.m0_2(8, 0, 1);
                            }
                        }
                    } else if (errorType == 1002) {
                        // Error type 1002 is checked only after the network cases, so an IO cause
                        // of those types wins over it.
                        errorInfo = new p2.m0_2(21, 0, 1);
                    } else if (cause instanceof b3.j_2) {
                        // The DRM branch needs the cause's own cause to be non-null.
                        Throwable drmCause = cause.getCause();
                        Preconditions.checkNotNull(drmCause);
                        int sdkInt = s2.y_2.a;
                        // Sub-error code and error code come from the diagnostic text: s2.y_2.w
                        // parses it and x2.a0_2.c maps the result.
                        if (sdkInt >= 21 && (drmCause instanceof MediaDrm.MediaDrmStateException)) {
                            String diagnosticInfo = ((MediaDrm.MediaDrmStateException) drmCause).getDiagnosticInfo();
                            int subErrorCode = s2.y_2.w(diagnosticInfo);
                            errorInfo = new p2.m0_2(x2.a0_2.c(subErrorCode), subErrorCode, 1);
                        } else if (sdkInt >= 23 && (drmCause instanceof MediaDrmResetException)) {
                            errorInfo = new p2.m0_2(27, 0, 1);
                        } else if (drmCause instanceof NotProvisionedException) {
                            errorInfo = new p2.m0_2(24, 0, 1);
                        } else if (drmCause instanceof DeniedByServerException) {
                            errorInfo = new p2.m0_2(29, 0, 1);
                        } else if (drmCause instanceof b3.g0_2) {
                            errorInfo = new p2.m0_2(23, 0, 1);
                        } else {
                            errorInfo = new p2.m0_2((drmCause instanceof b3.f_2) ? 28 : 30, 0, 1);
                        }
                    } else if ((cause instanceof u2.t_2) && (cause.getCause() instanceof FileNotFoundException)) {
                        Throwable fileCause = cause.getCause();
                        Preconditions.checkNotNull(fileCause);
                        Throwable rootCause = fileCause.getCause();
                        // A file-not-found whose root cause is an ErrnoException with EACCES gives
                        // 32; any other root cause gives 31.
                        errorInfo = (s2.y_2.a >= 21 && (rootCause instanceof ErrnoException)
                                && ((ErrnoException) rootCause).errno == OsConstants.EACCES)
                                ? new p2.m0_2(32, 0, 1) : new p2.m0_2(31, 0, 1);
                    } else {
                        // Any IO cause that none of the checks above recognised gives 9.
                        errorInfo = new p2.m0_2(9, 0, 1);
                    }
                } else if (rendererError && (formatSupport == 0 || formatSupport == 1)) {
                    // Format-support values 0 and 1 give 35, 3 gives 15, and 2 gives 23, but only
                    // when the renderer flag is set.
                    errorInfo = new p2.m0_2(35, 0, 1);
                } else if (rendererError && formatSupport == 3) {
                    errorInfo = new p2.m0_2(15, 0, 1);
                } else if (rendererError && formatSupport == 2) {
                    errorInfo = new p2.m0_2(23, 0, 1);
                } else if (cause instanceof f3.q_2) {
                    // Here the sub-code is parsed from the exception's field d with s2.y_2.w.
                    errorInfo = new p2.m0_2(13, s2.y_2.w(((f3.q_2) cause).d), 1);
                } else if (cause instanceof f3.l_2) {
                    errorInfo = new p2.m0_2(14, ((f3.l_2) cause).a, 1);
                } else if (cause instanceof OutOfMemoryError) {
                    errorInfo = new p2.m0_2(14, 0, 1);
                } else if (cause instanceof y2.r_2) {
                    errorInfo = new p2.m0_2(17, ((y2.r_2) cause).a, 1);
                } else if (cause instanceof y2.s_2) {
                    errorInfo = new p2.m0_2(18, ((y2.s_2) cause).a, 1);
                } else if (cause instanceof MediaCodec.CryptoException) {
                    int errorCode = ((MediaCodec.CryptoException) cause).getErrorCode();
                    errorInfo = new p2.m0_2(x2.a0_2.c(errorCode), errorCode, 1);
                } else {
                    errorInfo = new p2.m0_2(22, 0, 1);
                }
            }
            // Time is measured from collector.d, and the error itself is attached to the event.
            PlaybackErrorEvent build = pc.a_2.i().setTimeSinceCreatedMillis(elapsedRealtime - collector.d).setErrorCode(
                    errorInfo.b).setSubErrorCode(errorInfo.c).setException(error).build();
            collector.c.reportPlaybackErrorEvent(build);
            // Setting A records that something was reported, and clearing n stops the same error
            // being sent again.
            collector.A = true;
            collector.n = null;
        }
        // Runs only when the batch has id 2 and at least one of the video (2), audio (1) or text
        // (3) track types is selected.
        if (events.a.get(2)) {
            w2.i0_2 exoPlayer = (w2.i0_2) player;
            exoPlayer.X();
            p2.h1_2 tracks = exoPlayer.e0.i.d;
            boolean videoSelected = tracks.b(2);
            boolean audioSelected = tracks.b(1);
            boolean textSelected = tracks.b(3);
            if (videoSelected || audioSelected || textSelected) {
                if (!videoSelected) {
                    p2.s_2 videoFormat = collector.r;
                    if (!s2.y_2.a(videoFormat, null)) {
                        // Each unselected type clears its stored format and reports a change to
                        // null. Video uses track type 1, audio 0 and text 2 in collector.f, and
                        // the reason is 1 only when the stored format was null.
                        int reason = videoFormat == null ? 1 : 0;
                        collector.r = null;
                        collector.f(1, elapsedRealtime, null, reason);
                    }
                }
                if (!audioSelected) {
                    p2.s_2 audioFormat = collector.s;
                    if (!s2.y_2.a(audioFormat, null)) {
                        int reason = audioFormat == null ? 1 : 0;
                        collector.s = null;
                        collector.f(0, elapsedRealtime, null, reason);
                    }
                }
                if (!textSelected) {
                    p2.s_2 textFormat = collector.t;
                    if (!s2.y_2.a(textFormat, null)) {
                        int reason = textFormat == null ? 1 : 0;
                        collector.t = null;
                        collector.f(2, elapsedRealtime, null, reason);
                    }
                }
            }
        }
        // A pending video format is applied only when its height is known (u != -1); otherwise it
        // stays pending until b fills in the size.
        if (collector.a(collector.o)) {
            PendingFormat pendingVideo = collector.o;
            p2.s_2 videoFormat = pendingVideo.b;
            if (videoFormat.u != -1) {
                int pendingReason = pendingVideo.a;
                if (!s2.y_2.a(collector.r, videoFormat)) {
                    // A first format with pending reason 0 is reported with reason 1, and any
                    // other case keeps the pending reason. The pending slot is cleared even when
                    // the format is unchanged.
                    int reason = collector.r == null && pendingReason == 0 ? 1 : pendingReason;
                    collector.r = videoFormat;
                    collector.f(1, elapsedRealtime, videoFormat, reason);
                }
                collector.o = null;
            }
        }
        // Audio and text follow the same rule as video but need no size check.
        if (collector.a(collector.p)) {
            PendingFormat pendingAudio = collector.p;
            p2.s_2 audioFormat = pendingAudio.b;
            int pendingReason = pendingAudio.a;
            if (!s2.y_2.a(collector.s, audioFormat)) {
                int reason = collector.s == null && pendingReason == 0 ? 1 : pendingReason;
                collector.s = audioFormat;
                collector.f(0, elapsedRealtime, audioFormat, reason);
            }
            collector.p = null;
        }
        if (collector.a(collector.q)) {
            PendingFormat pendingText = collector.q;
            p2.s_2 textFormat = pendingText.b;
            int pendingReason = pendingText.a;
            if (!s2.y_2.a(collector.t, textFormat)) {
                int reason = collector.t == null && pendingReason == 0 ? 1 : pendingReason;
                collector.t = textFormat;
                collector.f(2, elapsedRealtime, textFormat, reason);
            }
            collector.q = null;
        }
        // The current network type is read under networkTypeSource.c, the same lock used when
        // classifying network errors above.
        s2.q_2 networkTypeSource = s2.q_2.i(collector.a);
        int networkType;
        synchronized (networkTypeSource.c) {
            networkType = networkTypeSource.b;
        }
        int metricsNetworkType;
        // Converts the network type to the value sent to the platform, e.g. 1 becomes 9 and 7
        // becomes 3. Types 6, 8 and any value not listed become 1.
        switch (networkType) {
            case 0:
                metricsNetworkType = 0;
                break;
            case 1:
                metricsNetworkType = 9;
                break;
            case 2:
                metricsNetworkType = 2;
                break;
            case 3:
                metricsNetworkType = 4;
                break;
            case 4:
                metricsNetworkType = 5;
                break;
            case 5:
                metricsNetworkType = 6;
                break;
            case 7:
                metricsNetworkType = 3;
                break;
            case 9:
                metricsNetworkType = 8;
                break;
            case 10:
                metricsNetworkType = 7;
                break;
            default:
                metricsNetworkType = 1;
                break;
        }
        // A network event is sent only when the value differs from the last one sent, kept in
        // collector.m.
        if (metricsNetworkType != collector.m) {
            collector.m = metricsNetworkType;
            NetworkEvent build2 = x2.y_2.a().setNetworkType(metricsNetworkType)
                    .setTimeSinceCreatedMillis(elapsedRealtime - collector.d).build();
            collector.c.reportNetworkEvent(build2);
        }
        w2.i0_2 exoPlayer = (w2.i0_2) player;
        // Flag u holds only while the player state is 2 and is dropped as soon as the state is
        // anything else.
        if (exoPlayer.v() != 2) {
            collector.u = false;
        }
        exoPlayer.X();
        // Flag w is cleared when e0.f is null and set only when e0.f is non-null and the batch has
        // id 10; otherwise it keeps its value.
        if (exoPlayer.e0.f == null) {
            collector.w = false;
        } else {
            if (events.a.get(10)) {
                collector.w = true;
            }
        }
        // The state is picked in priority order: u gives 5, w gives 13, player state 4 gives 11,
        // and the player state and previous state l decide the rest.
        int playbackState = exoPlayer.v();
        int state;
        if (collector.u) {
            state = 5;
        } else if (collector.w) {
            state = 13;
        } else if (playbackState != 4) {
            // In state 2, a previous state of 0, 2 or 12 keeps 2. Otherwise the result is 7 when
            // u() is false, 6 when e0.n is 0, and 10 in every remaining case.
            if (playbackState == 2) {
                int previousState = collector.l;
                if (previousState == 0 || previousState == 2 || previousState == 12) {
                    state = 2;
                } else if (!exoPlayer.u()) {
                    state = 7;
                } else {
                    exoPlayer.X();
                    if (exoPlayer.e0.n == 0) {
                        state = 6;
                    } else {
                        state = 10;
                    }
                }
            } else if (playbackState != 3) {
                // Player state 1 gives 12 unless nothing has been reported yet (l == 0). Any other
                // unmatched state keeps the previous value, so no event follows.
                state = (playbackState != 1 || collector.l == 0) ? collector.l : 12;
            } else if (!exoPlayer.u()) {
                state = 4;
            } else {
                exoPlayer.X();
                if (exoPlayer.e0.n != 0) {
                    state = 9;
                } else {
                    state = 3;
                }
            }
        } else {
            state = 11;
        }
        // A state event is sent, and A set, only when the derived state differs from l. For
        // example player state 3 with u() true and e0.n of 0 gives 3.
        if (collector.l != state) {
            collector.l = state;
            collector.A = true;
            PlaybackStateEvent build3 = x2.y_2.e().setState(collector.l)
                    .setTimeSinceCreatedMillis(elapsedRealtime - collector.d).build();
            collector.c.reportPlaybackStateEvent(build3);
        }
        // Batches without id 1028 end here; with it, every session is closed.
        if (!events.a.get(1028)) {
            return;
        }
        x2.x_2 sessionManager = collector.b;
        x2.b_2 releaseTime = (x2.b_2) eventsById.get(1028);
        Preconditions.checkNotNull(releaseTime);
        synchronized (sessionManager) {
            // The current session is finished first, so it ends before the sweep below removes it.
            String currentSessionId = sessionManager.f;
            if (currentSessionId != null) {
                x2.w_2 currentSession = sessionManager.c.get(currentSessionId);
                Preconditions.checkNotNull(currentSession);
                sessionManager.a(currentSession);
            }
            // Every session is removed; those with flag e set are reported as ended to
            // sessionManager.d when a listener is present.
            Iterator it = sessionManager.c.values().iterator();
            while (it.hasNext()) {
                x2.w_2 session = (x2.w_2) it.next();
                it.remove();
                if (session.e) {
                    x2.b0_2 sessionListener = sessionManager.d;
                    if (sessionListener != null) {
                        ((x2.a0_2) sessionListener).e(releaseTime, session.a);
                    }
                }
            }
        }
    }
}
