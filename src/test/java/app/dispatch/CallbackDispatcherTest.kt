/*
 * Exercises CallbackDispatcher, whose integer mode picks which behaviour its attachCompleter,
 * apply and lettered methods run for a given target and argument. Each test builds a dispatcher,
 * calls one entry point, and checks the returned label, how the future ends, and the side effects
 * on the target. The metrics tests route every report call through a proxied service into the
 * shared reports list, then read events back by type. Helpers build completer and future pairs,
 * fake active networks, formats and id batches. A null target or argument is expected to throw
 * NullPointerException at the call itself.
 */
package app.dispatch

import android.content.Context
import android.media.MediaCodec
import android.media.MediaDrmResetException
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.telephony.TelephonyManager
import android.media.metrics.*
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import com.google.common.util.concurrent.ListenableFuture
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import java.lang.reflect.Proxy
import java.net.UnknownHostException
import java.util.concurrent.*
import java.util.concurrent.atomic.AtomicReference

/** A completer with the future it completes, as the futures library hands them to a resolver. */
internal fun completer(): Pair<Completer<Any>, ListenableFuture<Any>> {
    // getFuture runs the resolver before it returns, so completer is already assigned when the
    // pair is built; "test" is only the resolver's debug tag.
    var completer: Completer<Any>? = null
    val future = CallbackToFutureAdapter.getFuture<Any> { completer = it; "test" }
    return completer!! to future
}

@RunWith(RobolectricTestRunner::class)
class CallbackDispatcherTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Runs each task on the calling thread, so futures that use this executor are done before the
     * next assertion without idling a looper.
     */
    private val direct = Executor { it.run() }
    /**
     * Shared by every collector a test builds; it is never cleared automatically, so tests that
     * loop call clear() or read only the latest event through last().
     */
    private val reports = mutableListOf<Any>()

    /**
     * Returns the label that attachCompleter gives back, paired with the future that this
     * completer settles.
     */
    private fun complete(target: Any?, argument: Any?, mode: Int): Pair<String?, ListenableFuture<Any>> {
        val (completer, future) = completer()
        return CallbackDispatcher(target, argument, mode).attachCompleter(completer) to future
    }

    private fun collector(): x2.a0_2 {
        // Records args[1] of any method whose name starts with "report" and returns null for every
        // call, so the service needs no real implementation.
        val service = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IMediaMetricsManager::class.java)) { _, m, args ->
            if (m.name.startsWith("report")) reports.add(args[1]); null
        } as IMediaMetricsManager
        return x2.a0_2(context, PlaybackSession("s", MediaMetricsManager(service, 0)))
    }

    /**
     * Maps each id to the same time value in owner.e before calling e, because e looks ids up
     * there; with no ids, nothing is reported.
     */
    private fun batch(c: x2.a0_2, player: w2.i0_2, vararg ids: Int, time: x2.b_2 = x2.b_2(null, null)) {
        val owner = x2.v_2()
        ids.forEach { owner.e.put(it, time) }
        CallbackDispatcher(owner, player, 0).e(c, p2.q_2(*ids))
    }

    /**
     * A negative type clears the active network to simulate no connectivity; otherwise a connected
     * NetworkInfo with the given type and subtype is installed.
     */
    private fun network(type: Int, subtype: Int = 0) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(if (type < 0) null else ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, type, subtype, true, NetworkInfo.State.CONNECTED))
    }

    private fun npe(block: () -> Unit) = assertThrows(NullPointerException::class.java, block)

    /**
     * Waits up to 5 seconds and returns the cause of the ExecutionException; a success or a
     * TimeoutException from get itself fails the assertion.
     */
    private fun failure(f: Future<*>) = assertThrows(ExecutionException::class.java) { f.get(5, TimeUnit.SECONDS) }.cause

    /**
     * Latest reported event of type T, or null when none was reported.
     */
    private inline fun <reified T> last() = reports.filterIsInstance<T>().lastOrNull()

    /**
     * Sets the builder fields s, t and q from w, h and drm, so -1 can stand for a dimension that
     * is not filled in yet.
     */
    private fun format(w: Int, h: Int, drm: p2.p_2? = null) = p2.s_2(p2.r_2().apply { s = w; t = h; q = drm })

    @Test
    fun completerTasksRunOnTheirExecutorsAndComplete() {
        // In mode 0, the Callable set on b produces the future's value, and the label is
        // "submitStillCapture".
        val (still, stillFuture) = complete(StillCapture().apply { b = Callable { "img" } }, RequestQueue(), 0)
        assertEquals("submitStillCapture" to "img", still to stillFuture.get())

        val flash = ScreenFlash(null)
        val ref = AtomicReference<Any>()
        val (flashLabel, flashFuture) = complete(flash, ref, 1)
        // Mode 1 posts its work to the main looper, so the looper is idled before the completer in
        // ref and the flash count are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("OnScreenFlashStart", flashLabel)
        assertTrue(flashFuture.isDone && ref.get() is Completer<*> && flash.flashes == 1)

        val zoom = ZoomControl(direct)
        // In mode 2 the zoom runs on the direct executor, so by the next line the future is done
        // and 0.5 has been stored.
        val (zoomLabel, zoomFuture) = complete(zoom, a0.o2_2(0.5f), 2)
        assertTrue(zoomLabel == "setLinearZoom" && zoomFuture.isDone && zoom.b.a == 0.5f)

        val cameraX = a0.y_2()
        val (initLabel, initFuture) = complete(cameraX, context, 4)
        assertTrue(initLabel == "CameraX initInternal" && initFuture.isDone && cameraX.context === context)

        val image = g.k_2("img")
        // In mode 7 the label carries the image's hash code. The processor's return value, "img!",
        // completes the future, and an exception it throws becomes the failure cause.
        val (processLabel, processFuture) = complete(g.e_2(direct) { "$it!" }, image, 7)
        assertEquals("InternalImageProcessor#process ${image.hashCode()}", processLabel)
        assertEquals("img!", processFuture.get())
        val failing = complete(g.e_2(direct) { throw IllegalStateException("bad") }, image, 7).second
        assertTrue(failure(failing) is IllegalStateException)

        // A null target throws when attachCompleter is called; the failure never reaches the
        // future.
        npe { complete(null, RequestQueue(), 0) }
        npe { complete(null, ref, 1) }
    }

    @Test
    fun surfaceRecreationPublishesTheCompleter() {
        val request = a0.j2_2()
        val ref = AtomicReference<Any>()
        // Mode 5 leaves the future pending and publishes its completer into ref, so the caller
        // decides when the surface arrives.
        val (label, future) = complete(request, ref, 5)
        assertEquals("SurfaceRequest-surface-recreation(${request.hashCode()})", label)
        @Suppress("UNCHECKED_CAST") (ref.get() as Completer<Any>).set("surface")
        assertEquals("surface", future.get())
        npe { complete(null, AtomicReference<Any>(), 5) }
    }

    @Test
    fun cameraXInitialisationChainsOnTheProvider() {
        val cameraX = a0.y_2()
        // Mode 4 is used as a resolver here to create cameraX.initFuture before mode 8 chains onto
        // the provider.
        cameraX.initFuture = CallbackToFutureAdapter.getFuture(CallbackDispatcher(cameraX, context, 4))
        val provider = s0.f_2().apply { d = f0.e_2() }
        val (label, future) = complete(provider, cameraX, 8)
        assertEquals("ProcessCameraProvider-initializeCameraX", label)
        // The future stays pending until provider.d completes; setting it to null then completes
        // the chained future with null.
        assertFalse(future.isDone)
        (provider.d as f0.e_2).set(null)
        assertTrue(future.isDone && future.get() == null)
        val e = npe { complete(null, cameraX, 8) }
        // The NullPointerException message is expected to name this$0.
        assertTrue(e.message!!.contains("this\$0"))
    }

    @Test
    fun streamUpdateIsTaggedRegisteredAndCancellable() {
        val config = c0.r2_2()
        val (completer, future) = completer()
        // The expected label embeds the completer's hash code in hex, and the same hash is stored
        // as an integer under the bare key in the config's tag map.
        assertEquals("androidx.camera.video.VideoCapture.streamUpdate[0x%x]".format(completer.hashCode()),
            CallbackDispatcher(t0.u0_2(), config, 3).attachCompleter(completer))
        val tags = config.b.g as c0.u1_2
        assertEquals(completer.hashCode(), tags.a["androidx.camera.video.VideoCapture.streamUpdate"])
        (config.b.callbacks.single() as t0.p0_2).a(tags)
        assertTrue(future.isDone && config.b.callbacks.isEmpty())

        val (_, cancelled) = complete(t0.u0_2(), config, 6)
        // Mode 6 registers a callback that cancelling the future removes again.
        cancelled.cancel(false)
        assertTrue(config.b.callbacks.isEmpty())
        npe { complete(null, config, 3) }
    }

    @Test
    fun pairIsForwardedAfterTheFlagIsCleared() {
        val owner = cc.l_2().apply { a = true }
        val seen = mutableListOf<Any>()
        // The callback sees owner.a already false, so the flag is cleared before the pair is
        // forwarded.
        CallbackDispatcher(owner, cc.k_2 { x, y -> seen.addAll(listOf(x, y, owner.a)) }, 0).a("x", "y")
        assertEquals(listOf("x", "y", false), seen)
        owner.a = true
        npe { CallbackDispatcher(owner, null, 0).a("x", "y") }
        // Even when the null argument throws, the flag has already been cleared.
        assertFalse(owner.a)
    }

    @Test
    fun followUpSteps() {
        val session = ClosingCaptureSession()
        val surface = c0.z0_2()
        // In mode 0, apply closes both the session and the surface, then returns session.m().
        assertSame(session.m(), CallbackDispatcher(session, surface, 0).apply(null))
        assertTrue(session.closed && surface.closed)

        val timer = ScreenFlash(Executors.newSingleThreadScheduledExecutor())
        val source = f0.e_2()
        // Mode 1 relays source's value through the timer's scheduled executor; a source that is
        // never set makes the future fail with TimeoutException.
        val timed = CallbackDispatcher(timer, source, 1).apply(null)
        source.set("X")
        assertEquals("X", timed.get(1, TimeUnit.SECONDS))
        val late = CallbackDispatcher(timer, f0.e_2(), 1).apply(null)
        assertTrue(failure(late) is TimeoutException)
        npe { CallbackDispatcher(null, source, 1).apply(null) }

        val s0 = c0.z0_2()
        val s1 = c0.z0_2()
        val open = CallbackDispatcher(SynchronizedCaptureSession(), listOf(s0, s1), 2)
        assertEquals(listOf(s0, s1), open.apply(listOf(s0, s1)).get())
        // An empty surface list fails with IllegalArgumentException instead of opening anything.
        val none = failure(open.apply(emptyList<Any>())) as IllegalArgumentException
        assertEquals("Unable to open capture session without surfaces", none.message)
        // A null at index 1 of the input makes the failure carry s1, the surface at that same
        // index in the dispatcher's own list.
        assertSame(s1, (failure(open.apply(listOf(s0, null))) as c0.y0_2).a)

        val calls = mutableListOf<Pair<Int, Int>>()
        val state = o0.d_2()
        val capture = o0.i_2().apply { c.b = state }
        state.t = j.g_2().apply { a = k0.t_2 { q, r -> calls += q to r; re.b_2.z(emptyList<Any>()) } }
        val options = c0.r0_2().apply { b.a[c0.r0_2.j] = 95 }
        CallbackDispatcher(capture, listOf(options), 3).apply(null)
        CallbackDispatcher(capture, listOf(c0.r0_2()), -1).apply(null)
        // Mode 3 passes the value stored under c0.r0_2.j, 95, as the first argument, while mode -1
        // with default options passes 100; the second argument is 0 in both cases.
        assertEquals(listOf(95 to 0, 100 to 0), calls)
        state.t = null
        // With no pipeline in state.t, apply returns a failed future instead of throwing.
        assertEquals("Failed to take picture: pipeline is not ready.",
            failure(CallbackDispatcher(capture, listOf(options), 3).apply(null))!!.message)
    }

    @Test
    fun videoSizeFillsThePendingFormat() {
        val c = collector()
        c.o = PendingFormat(format(1280, -1), 3, "sess")
        // Mode 15 fills the pending format's missing height from the video size (1280x720) and
        // keeps the other two fields, 3 and "sess".
        CallbackDispatcher(null, p2.k1_2(1280, 720), 15).b(c)
        assertTrue(c.o.b == format(1280, 720) && c.o.a == 3 && c.o.c == "sess")
        val known = c.o
        CallbackDispatcher(null, p2.k1_2(1, 1), 15).b(c)
        // Once the height is known, a later size leaves the same PendingFormat instance in place.
        assertSame(known, c.o)
        npe { CallbackDispatcher(null, null, 10).b(null) }
    }

    @Test
    fun trackInfos() {
        val group = p2.b1_2(format(1280, 720), format(3840, 2160), format(4096, -1), format(720, 1280), format(7680, 4320))
        val params = p3.i_2().apply { i = 1920; j = 1080; k = true }
        val support = intArrayOf(4, 4, 3, 4, 2)
        // Mode 22 with params i=1920, j=1080 builds one entry per format in the group, using the
        // matching value in support.
        fun flags() = CallbackDispatcher(params, intArrayOf(9, 7), 22).c(1, group, support).map { it as p3.n_2 }
        assertEquals(listOf(true, true, false, true, false), flags().map { it.withinMaxPixels })
        params.k = false
        // Clearing k flips only the 3840x2160 entry to false; 4096 with height -1 and 7680x4320
        // stay false either way.
        assertEquals(listOf(true, false, false, true, false), flags().map { it.withinMaxPixels })

        // In mode 0 each info holds its track index, its support value and the language taken from
        // the dispatcher's argument.
        val infos = CallbackDispatcher(params, "en", 0).c(0, p2.b1_2(format(1, 1), format(2, 2)), intArrayOf(4, 3))
        assertEquals(listOf(Triple(0, 4, "en"), Triple(1, 3, "en")),
            infos.map { (it as p3.k_2).let { k -> Triple(k.track, k.support, k.language) } })
        // An empty group returns the shared y8.q0_2.b instance instead of a new list.
        assertSame(y8.q0_2.b, CallbackDispatcher(params, "en", 0).c(0, p2.b1_2(), IntArray(0)))
    }

    @Test
    fun rendererSwitchesFormatOnlyOnAChange() {
        val owner = k0.i_2()
        val request = a0.j2_2().apply { c.yuv = true }
        val result = a0.l_2().apply { d = true }
        val dispatcher = CallbackDispatcher(owner, request, 0)
        dispatcher.d(result)
        // A second call with the same result does not reconfigure again, so the count stays at 1.
        dispatcher.d(result)
        assertTrue(owner.a.l == m0.f_2.YUV && owner.a.reconfigured == 1)
        result.d = false
        dispatcher.d(result)
        // Once result.d turns false, the format switches to DEFAULT and the count rises to 2.
        assertTrue(owner.a.l == m0.f_2.DEFAULT && owner.a.reconfigured == 2)
    }

    @Test
    fun sessionsAreSweptAndReleased() {
        val c = collector()
        val timeline = p2.a1_2(5000, "pA")
        c.b.c["A"] = x2.w_2("A", "pA").apply { e = true }
        c.b.c["C"] = x2.w_2("C", "pC").apply { e = true }
        c.b.f = "A"
        c.g(x2.b_2(null, null), "A")
        // Ids 0 and 1028, with a one-period timeline at pA, drop both entries and clear the
        // current session f.
        batch(c, w2.i0_2(), 0, 1028, time = x2.b_2(timeline, "pA"))
        assertTrue(c.b.c.isEmpty() && c.b.f == null)
        // Only one metrics report is expected, carrying the timeline's 5000 ms duration.
        assertEquals(listOf(5000L), reports.filterIsInstance<PlaybackMetrics>().map { it.mediaDurationMillis })

        val next = x2.a0_2(context, c.c)
        next.b.c["A"] = x2.w_2("A", "pA").apply { e = true }
        // A new collector that reuses the first one's c.c keeps only the entry for period pB once
        // the time moves there.
        batch(next, w2.i0_2(), 11, time = x2.b_2(p2.a1_2(0, "pA", "pB"), "pB"))
        assertEquals(listOf("pB"), next.b.c.values.map { it.d })
    }

    @Test
    fun networkAndStateAreReportedOnChange() {
        network(ConnectivityManager.TYPE_WIFI)
        val c = collector()
        val player = w2.i0_2().apply { state = 3; playWhenReady = true }
        batch(c, player, 2)
        // A network event (2) is reported before a playback-state event (3).
        assertEquals(listOf(2, 3), reports.map { (it as? NetworkEvent)?.networkType ?: (it as PlaybackStateEvent).state })
        batch(c, player, 2)
        // A repeated batch with unchanged network and state reports nothing new.
        assertEquals(2, reports.size)
        npe { CallbackDispatcher(x2.v_2(), player, 0).e(c, p2.q_2(1)) }
        // An empty batch reports nothing.
        batch(c, player)
        assertEquals(2, reports.size)

        // No network gives 9, ethernet 3, LTE 6 and GPRS 4; each row uses a fresh collector, so
        // every row counts as a change.
        for ((type, subtype, expected) in listOf(Triple(-1, 0, 9), Triple(ConnectivityManager.TYPE_ETHERNET, 0, 3),
            Triple(0, TelephonyManager.NETWORK_TYPE_LTE, 6), Triple(0, TelephonyManager.NETWORK_TYPE_GPRS, 4))) {
            network(type, subtype)
            batch(collector(), player, 1)
            assertEquals(expected, last<NetworkEvent>()!!.networkType)
        }

        // player state, playWhenReady, e0.n, previous state l, flag u, error with id 10, expected state (-1: no event)
        for (r in listOf(intArrayOf(2, 1, 0, 0, 1, 0, 5), intArrayOf(3, 0, 0, 0, 0, 1, 13), intArrayOf(4, 0, 0, 0, 0, 0, 11),
            intArrayOf(2, 0, 0, 12, 0, 0, 2), intArrayOf(2, 0, 0, 3, 0, 0, 7), intArrayOf(2, 1, 0, 3, 0, 0, 6),
            intArrayOf(2, 1, 1, 3, 0, 0, 10), intArrayOf(3, 0, 0, 0, 0, 0, 4), intArrayOf(3, 1, 1, 0, 0, 0, 9),
            intArrayOf(1, 1, 0, 3, 0, 0, 12), intArrayOf(1, 1, 0, 0, 0, 0, -1))) {
            // Cleared so that last() can only see events from this row.
            reports.clear()
            // Example: state 2 with playWhenReady set and flag u expects state 5; the same state
            // with l=3 and playWhenReady unset expects 7.
            val p = w2.i0_2().apply { state = r[0]; playWhenReady = r[1] == 1; e0.n = r[2]; if (r[5] == 1) e0.f = p2.p0_2("e", null, 1) }
            batch(collector().apply { l = r[3]; u = r[4] == 1 }, p, 10)
            assertEquals(r[6], last<PlaybackStateEvent>()?.state ?: -1)
        }
    }

    @Test
    fun errorsAreMappedAndReportedOnce() {
        network(ConnectivityManager.TYPE_WIFI)
        val c = collector()
        val player = w2.i0_2()
        // Builds an error with the given cause and type, paired with the expected errorCode and
        // subErrorCode.
        fun t(cause: Throwable?, type: Int, code: Int, sub: Int = 0) = Triple(p2.p0_2("e", cause, type), code, sub)
        for ((error, code, sub) in listOf(
            t(u2.w_2(UnknownHostException(), 0), 2001, 6),
            Triple(w2.o_2(RuntimeException(), 4003, 1, 3), 15, 0),
            Triple(w2.o_2(u2.t_2(null), 4003, 1, 3), 9, 0),
            t(null, 1001, 20),
            t(u2.y_2(null, 404), 2004, 5, 404),
            t(IllegalStateException(), 1002, 22),
            t(b3.j_2(MediaDrmResetException("r")), 6000, 27),
            t(f3.l_2(null, 7), 4001, 14, 7),
            t(f3.q_2(null, "android.media.MediaCodec.error_neg_5"), 4001, 13, -5),
            t(MediaCodec.CryptoException(2, "c"), 6000, 25, 2))) {
            // Example: a wrapped UnknownHostException with type 2001 expects code 6 and sub 0, and
            // a codec error named error_neg_5 expects sub -5.
            c.n = error
            batch(c, player, 1)
            val event = last<PlaybackErrorEvent>()!!
            assertEquals(listOf(code, sub), listOf(event.errorCode, event.subErrorCode))
            // After each report the pending error is cleared and flag A is set.
            assertTrue(c.n == null && c.A)
        }
        val count = reports.size
        batch(c, player, 1)
        // With no pending error, another batch adds no report.
        assertEquals(count, reports.size)
        c.n = p2.p0_2("e", null, 2001)
        // Type 2001 with a null cause throws during the batch instead of reporting.
        npe { batch(c, player, 1) }
    }

    @Test
    fun drmTypeUnderrunsAndTrackChanges() {
        val c = collector()
        c.g(x2.b_2(null, null), "sess")
        // One scheme uses a random UUID and the other uses p2.j_2.e; the test expects drmType 2.
        val drm = format(1, 1, p2.p_2(p2.p_2.Scheme(java.util.UUID.randomUUID()), p2.p_2.Scheme(p2.j_2.e)))
        val audio = p2.g1_2(p2.b1_2(format(3, 3), drm), 1, false, true)
        val player = w2.i0_2().apply { e0.i.d = p2.h1_2(y8.q0_2.n(1, arrayOf(audio))) }
        c.r = format(9, 9)
        c.s = format(9, 9)
        c.p = PendingFormat(format(1, 1), 0, "sess")
        c.q = PendingFormat(format(2, 2), 3, "sess")
        c.o = PendingFormat(format(5, -1), 0, "sess")
        // Ids 2 and 1011 are processed together in one batch.
        batch(c, player, 2, 1011)
        assertEquals(1, c.z)
        assertEquals(2, (c.j as PlaybackMetrics.Builder).build().drmType)
        // Three track changes are expected: type 1 ending (state 0), type 0 starting with reason 1
        // and type 2 starting with reason 3.
        assertEquals(listOf(Triple(1, 0, 0), Triple(0, 1, 1), Triple(2, 1, 3)), reports.filterIsInstance<TrackChangeEvent>()
            .map { Triple(it.trackType, it.trackState, if (it.trackState == 0) 0 else it.trackChangeReason) })
        // Pending formats p and r are consumed, while o, whose height is still -1, stays pending.
        assertTrue(c.r == null && c.o != null && c.p == null)
    }
}
