/*
 * Covers RtspClientSession, SessionOpener and CaptureDispatcher, whose constructor overload
 * decides which role each instance plays. Roles include a sparse entry table, a seek search over
 * headers written by the header helper, RTSP request numbering and authorization, mapping
 * orientation to a rotation index, and fanning capture callbacks out to every listener. Others
 * open a capture session, reply over a channel, dispatch connection status and cancel exposure
 * requests. Each test builds real collaborators and checks their state afterwards. The configs
 * list is filled by the device's SessionCreator, and JUnit makes a new instance per test, so each
 * test starts with it empty.
 */
package app.dispatch

import android.app.Activity
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureFailure
import android.media.CamcorderProfile
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Range
import android.view.OrientationEventListener
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.camera.extensions.internal.sessionprocessor.e_2
import apiclient.ApiClient
import apicommon.ConnectionStatus
import apiinternal.ApiConnection
import apiinternal.ApiKey
import apiinternal.ApiManager
import cameracompat.CameraCharacteristicsCompat
import cameracompat.CameraDeviceCompat
import cameracore.OperationCanceledException
import cameraimpl.CameraCaptureFailure
import cameraimpl.CaptureCallback
import cameraimpl.CaptureResult
import cameraimpl.DeferrableSurface
import cameraimpl.SurfaceClosedException
import cameraparams.SessionConfigurationCompat
import channel.ChannelApi
import channel.ChannelError
import channel.CreationParams
import channel.ReplyResult
import executor.SerialExecutor
import extractor.ExtractorInput
import extractor.StreamMetadata
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamcorderProfile
import parsing.ParserException
import source.SampleMetadata
import streaming.StreamingClient
import tasks.SessionCreator
import unnamed.EmptyCaptureResult
import java.util.concurrent.ExecutionException

@RunWith(RobolectricTestRunner::class)
class DispatchTest {
    @Test
    fun sparseEntriesByStreamId() {
        val removed = mutableListOf<Any?>()
        val s = RtspClientSession(object : RemovalCallback { override fun accept(value: Any?) { removed += value } })
        val (a, b, c, d) = List(4) { SampleMetadata() }
        s.addEntry(0, a); s.addEntry(10, b); s.addEntry(20, c)
        // Lookup returns the entry with the greatest key not above the id: 15 falls between 10 and
        // 20, so b at index 1.
        assertSame(b, s.lookupEntry(15)); assertEquals(1, s.currentIndex)
        // Ids below the first key clamp to the first entry, and ids past the last key return the
        // last one.
        assertSame(a, s.lookupEntry(-3)); assertSame(c, s.lookupEntry(99)); assertSame(c, s.lastEntry)
        s.addEntry(20, d)
        // Re-adding key 20 replaces c with d and hands c to the removal callback.
        assertEquals(listOf(c), removed); assertSame(d, s.lastEntry)
        // A key below the last key is rejected.
        assertThrows(IllegalArgumentException::class.java) { s.addEntry(5, a) }
    }

    private fun header(bytes: ByteArray, at: Int, sample: Int, corrupt: Boolean = false) {
        // Two sync bytes followed by the sample number in big-endian order at bytes 2 to 5.
        val h = byteArrayOf(0xFF.toByte(), 0xF8.toByte(), (sample shr 24).toByte(), (sample shr 16).toByte(), (sample shr 8).toByte(), sample.toByte())
        h.copyInto(bytes, at)
        // Byte 6 is the XOR of the six header bytes; corrupt adds 1 so the check fails, and toByte
        // keeps only the low 8 bits.
        bytes[at + 6] = (h.fold(0) { x, y -> x xor y.toInt() } + if (corrupt) 1 else 0).toByte()
    }

    /**
     * The sync value 0xFFF8 matches the first two bytes that header writes.
     */
    private fun seeker() = RtspClientSession(StreamMetadata(5000, 10), 0xFFF8)

    @Test
    fun seekPointBracketsTheTarget() {
        val bytes = ByteArray(40).also { header(it, 0, 900); header(it, 20, 1100) }
        fun seek(t: Long) = seeker().findSeekPoint(ExtractorInput(bytes), t).let { listOf(it.sample, it.offset, it.type.toLong()) }
        // 1000 falls between samples 900 and 1100, giving type 0 with sample -1 and offset 0.
        assertEquals(listOf(-1L, 0L, 0L), seek(1000))
        // A target past the last header returns that header (1100 at offset 20) with type -2.
        assertEquals(listOf(1100L, 20L, -2L), seek(1200))
        // A target before the first header returns that header (900 at offset 0) with type -1.
        assertEquals(listOf(900L, 0L, -1L), seek(800))
    }

    @Test
    fun streamPositionSkipsCorruptHeadersAndEndsAtTotal() {
        val empty = ExtractorInput(ByteArray(40))
        // With no valid header, the scan returns the total from StreamMetadata (5000) and leaves
        // the peek position at the end of the input.
        assertEquals(5000L, seeker().findStreamPosition(empty)); assertEquals(40L, empty.peekPosition)
        val input = ExtractorInput(ByteArray(40).also { header(it, 3, 500, corrupt = true); header(it, 20, 1100) })
        // The corrupt header at offset 3 is skipped, and the scan stops at the valid header at
        // offset 20.
        assertEquals(1100L, seeker().findStreamPosition(input)); assertEquals(20L, input.peekPosition)
    }

    private val uri = Uri.parse("rtsp://example.com/live")
    private fun client() = StreamingClient().apply { userAgent = "UA"; sessionId = "S1" }
    /**
     * Reads everything written to the client's connection as UTF-8.
     */
    private fun sent(c: StreamingClient) = c.sender.connection.toString("UTF-8")

    @Test
    fun numberedRequestsAreBuiltSentAndResent() {
        val c = client()
        val s = RtspClientSession(c)
        s.sendMethodRequest(uri, "S1")
        // The first request gets CSeq 0, followed by User-Agent and Session, with a blank line
        // ending the headers.
        assertEquals("DESCRIBE $uri RTSP/1.0\r\nCSeq: 0\r\nUser-Agent: UA\r\nSession: S1\r\n\r\n", sent(c))
        // The pending request stored under CSeq 0 is the one kept in entries, and currentIndex
        // advances to the next CSeq.
        assertSame(c.pendingRequests[0], s.entries); assertEquals(1, s.currentIndex)
        s.dispatchRequest(s.buildRequest(5, "S1", mapOf("Range" to "npt=0-"), uri))
        // Extra headers come after the three standard ones, in insertion order.
        assertEquals(listOf("CSeq", "User-Agent", "Session", "Range"), c.pendingRequests[1].headers.namesAndValues.keySet().toList())
        s.forwardHeaders()
        val resent = c.pendingRequests[2]
        // forwardHeaders resends the last request with CSeq 2 and keeps its method and Range
        // header.
        assertEquals(5, resent.method); assertEquals("2", resent.headers.get("CSeq")); assertEquals("npt=0-", resent.headers.get("Range"))
        // A second session on the same client starts again at CSeq 0, which is still pending.
        assertThrows(IllegalStateException::class.java) { RtspClientSession(c).sendMethodRequest(uri, "S1") }
        // The rejected request adds nothing to pendingRequests.
        assertEquals(3, c.pendingRequests.size())
    }

    @Test
    fun authorizationIsAddedOrItsFailureReported() {
        val c = client().apply { authenticator = StreamingClient.Authenticator(); credentials = StreamingClient.Credentials("u", "p") }
        RtspClientSession(c).sendMethodRequest(uri, "S1")
        // The expected value uses the Basic scheme built from the credentials set on the client.
        assertEquals("Basic dTpw", c.pendingRequests[0].headers.get("Authorization"))
        val errors = mutableListOf<Any>()
        val f = client().apply {
            credentials = StreamingClient.Credentials("u", "p")
            errorListener = mediautil.Consumer { errors += it }
            authenticator = object : StreamingClient.Authenticator() {
                override fun getAuthorizationHeader(c: StreamingClient.Credentials?, u: Uri?, m: Int): String = throw ParserException("bad")
            }
        }
        RtspClientSession(f).sendMethodRequest(uri, "S1")
        // A ParserException from the authenticator goes to errorListener, and the request is still
        // sent without an Authorization header.
        assertEquals(1, errors.size); assertNull(f.pendingRequests[0].headers.get("Authorization"))
        assertTrue(sent(f).startsWith("DESCRIBE "))
    }

    @Test
    fun orientationMapsToRotationIndex() {
        val got = listOf(300, 225, 315, 180, 135, 100, 45, 44, 20, -1, 400).map { RtspClientSession(null, it, null).rotationIndex }
        // 225 to 314 map to 1, 135 to 224 to 2 and 45 to 134 to 3; anything else, including -1 and
        // 400, maps to 0.
        assertEquals(listOf(1, 1, 0, 2, 2, 3, 3, 0, 0, 0, 0), got)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val s = RtspClientSession(activity, emptyList<Any>())
        (s.target as OrientationEventListener).onOrientationChanged(180)
        assertEquals(2, s.rotationIndex)
    }

    /**
     * Logs each callback as a list holding the event name, the id and any argument.
     */
    class Recorder : CaptureCallback() {
        val events = mutableListOf<List<Any?>>()
        override fun onCaptureCompleted(id: Int, result: CaptureResult?) { events += listOf("completed", id, result) }
        override fun onCaptureFailed(id: Int, failure: CameraCaptureFailure?) { events += listOf("failed", id, failure) }
        override fun onCaptureProcessProgressed(id: Int, progress: Int) { events += listOf("progress", id, progress) }
        override fun onCaptureCancelled(id: Int) { events += listOf("cancelled", id) }
    }

    @Test
    fun captureEventsFanOutToEveryListener() {
        val rs = listOf(Recorder(), Recorder())
        val s = RtspClientSession(rs, 7, null)
        s.notifyCaptureStarted(); s.onCaptureProcessProgressed(50); s.notifySequenceEnded(); s.notifyCaptureFailed()
        for (r in rs) {
            // notifyCaptureStarted reports completion with an EmptyCaptureResult whose kind is 20.
            assertEquals(20, (r.events[0][2] as EmptyCaptureResult).kind)
            // Progress passes 50 through unchanged, and notifySequenceEnded arrives as a
            // cancellation.
            assertEquals(listOf(listOf("progress", 7, 50), listOf("cancelled", 7)), r.events.subList(1, 3))
            assertEquals(7, r.events[3][1])
        }
        val (f0, f1) = rs.map { it.events[3][2] }
        // Each listener gets its own failure instance, not one shared object.
        assertTrue(f0 is CameraCaptureFailure && f0 !== f1)
        val processor = e_2()
        s.setProcessor(processor); s.notifyCaptureStarted()
        // After setProcessor, the processor is delivered as the completion result.
        assertSame(processor, rs[0].events[4][2])
    }

    @Test
    fun exposureRangeComesFromTheCharacteristics() {
        val compat = CameraCharacteristicsCompat().put(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE, Range(-12, 12))
        assertEquals(Range(-12, 12), RtspClientSession(compat).exposureCompensationRange)
    }

    private val configs = mutableListOf<SessionConfigurationCompat>()
    private val device = CameraDeviceCompat(SessionCreator { configs += it })

    @Test
    fun openCaptureSessionSwapsSurfacesOnce() {
        val session = CaptureSession()
        val (a, b, c) = List(3) { DeferrableSurface() }
        // c starts with a use count of 1 and is the configured surface that opening will replace.
        c.incrementUseCount(); session.configuredSurfaces = listOf(c)
        val cfg = SessionConfigurationCompat()
        val comp = completer().first
        assertEquals("openCaptureSession[session=$session]", SessionOpener(session, listOf(a, b), device, cfg).attachCompleter(comp))
        // The old surface c is released to 0 and the new surfaces a and b rise to 1.
        assertEquals(listOf(0, 1, 1), listOf(c, a, b).map { it.useCount })
        assertEquals(listOf(a, b), session.configuredSurfaces); assertSame(comp, session.openCaptureSessionCompleter)
        assertEquals(listOf(cfg), configs)
        // A second open on the same session throws before changing any state or sending a config.
        val e = assertThrows(IllegalStateException::class.java) { SessionOpener(session, listOf(c), device, cfg).attachCompleter(completer().first) }
        assertEquals("The openCaptureSessionCompleter can only set once!", e.message)
        assertSame(comp, session.openCaptureSessionCompleter); assertEquals(1, configs.size)
    }

    @Test
    fun closedSurfaceUndoesTheIncrements() {
        val session = CaptureSession()
        val (x, y, z) = List(3) { DeferrableSurface() }
        y.close()
        assertThrows(SurfaceClosedException::class.java) { SessionOpener(session, listOf(x, y, z), device, null).attachCompleter(completer().first) }
        // Once y is found closed, the increment already made on x is undone, so every count ends
        // at 0.
        assertEquals(listOf(0, 0, 0), listOf(x, y, z).map { it.useCount })
        // A failed open stores no surfaces or completer and sends no configuration.
        assertNull(session.configuredSurfaces); assertNull(session.openCaptureSessionCompleter); assertTrue(configs.isEmpty())
    }

    @Test
    fun reportResultRepliesCreatedValueOrError() {
        val api = ChannelApi()
        val ok = ReplyResult()
        SessionOpener(api, ok, "id-1", CreationParams()).reportResult(null, null)
        // On success the reply is the created handle, 1, and id-1 is registered.
        assertEquals(1L, ok.result)
        val denied = ReplyResult()
        SessionOpener(api, denied, "id-2", CreationParams()).reportResult("denied", "no camera")
        val e = denied.failure as ChannelError
        // An error code and message become a ChannelError with null details, and the failed id is
        // not registered.
        assertEquals(listOf("denied", "no camera", null), listOf(e.code, e.message, e.details)); assertEquals(setOf("id-1"), api.handles.keys)
        val dup = ReplyResult()
        SessionOpener(api, dup, "id-1", CreationParams()).reportResult(null, null)
        // A duplicate id replies with an IllegalArgumentException code and no result.
        assertEquals("IllegalArgumentException", (dup.failure as ChannelError).code); assertNull(dup.result)
    }

    @Test
    fun dispatchPostsTheStatusToTheConnection() {
        val got = mutableListOf<ConnectionStatus>()
        val k = ApiKey("k")
        val manager = ApiManager(Handler(Looper.getMainLooper())).apply { connections[k] = ApiConnection { got += it } }
        val st = ConnectionStatus(4)
        CaptureDispatcher(manager, ApiClient(), ApiKey("k")).dispatch(st)
        // dispatch posts to the main looper, so nothing arrives until the looper is idled.
        assertTrue(got.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(st), got)
        // dispatchToTarget delivers at once; the new ApiKey("k") finds the connection registered
        // under k because keys compare by value.
        CaptureDispatcher(manager, ApiClient(), k).dispatchToTarget(st)
        // A key with no connection is ignored.
        CaptureDispatcher(manager, ApiClient(), ApiKey("other")).dispatchToTarget(st)
        assertEquals(listOf(st, st), got)
    }

    @Test
    fun cancelPendingFailsTheCompleterOnce() {
        val ctl = CameraControlImpl()
        val l = object : CaptureResultListener {}
        ctl.addCaptureResultListener(l)
        val d = CaptureDispatcher(ctl, CameraCharacteristicsCompat(), SerialExecutor())
        val future = CallbackToFutureAdapter.getFuture<Any> { d.pendingCompleter = it; "test" }
        d.handler = l
        d.cancelPending()
        val cause = { assertThrows(ExecutionException::class.java) { future.get() }.cause }
        // cancelPending fails the pending future with OperationCanceledException and this message.
        assertEquals("Cancelled by another setExposureCompensationIndex()", (cause() as OperationCanceledException).message)
        // It also removes the listener and clears both pendingCompleter and handler.
        assertTrue(ctl.captureResultListeners.isEmpty()); assertNull(d.pendingCompleter); assertNull(d.handler)
        d.cancelPending()
        // A second cancel has no effect, and the future keeps its first failure.
        assertTrue(cause() is OperationCanceledException)
    }

    @Test
    fun failureWrapperAndCamcorderProfiles() {
        val f = CaptureFailure(null, CaptureFailure.REASON_ERROR, false, 1, 5L, null)
        // The wrapper exposes the raw CaptureFailure, while a plain CameraCaptureFailure holds
        // none.
        assertSame(f, CaptureFailureResult(f).value); assertNull(CameraCaptureFailure().value)
        val p = ShadowCamcorderProfile.createProfile(10, CamcorderProfile.QUALITY_HIGH, 2, 2, 1000, 30, 640, 480, 3, 96000, 44100, 1)
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_HIGH, p)
        val src: CamcorderProfileSource = CamcorderProfileProvider()
        assertTrue(src.hasProfile(0, CamcorderProfile.QUALITY_HIGH)); assertSame(p, src.get(0, CamcorderProfile.QUALITY_HIGH))
        // Camera 1 has no profile installed, so hasProfile is false and get returns null.
        assertTrue(!src.hasProfile(1, CamcorderProfile.QUALITY_HIGH)); assertNull(src.get(1, CamcorderProfile.QUALITY_LOW))
    }
}
