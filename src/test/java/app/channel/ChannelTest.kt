/*
 * Robolectric tests of the channel layer. They round-trip records through TypedObjectCodec and
 * CaptureCodec, and cover ByteBufferEncoder's file writing, dead keys and positional decoders,
 * then the PermissionManager with the permission, photo and throttle flows. Flows start on an
 * unconfined dispatcher, so each runs until it suspends on a permission prompt or a capture. The
 * test then resumes it by feeding onRequestPermissionsResult or by idling the main looper. asked
 * reads the activity's latest permission request from its shadow, so a check sees only the most
 * recent prompt.
 */
package app.channel

import android.Manifest.permission.CAMERA
import android.Manifest.permission.RECORD_AUDIO
import android.app.Activity
import android.os.Looper
import android.util.Rational
import android.view.KeyCharacterMap.COMBINING_ACCENT
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChannelTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val asked get() = shadowOf(activity).lastRequestedPermission

    // Runs on this thread until the first suspension; the flow then goes on where it is resumed.
    private fun start(block: suspend CoroutineScope.() -> Unit) = CoroutineScope(Dispatchers.Unconfined).launch(block = block)

    /**
     * encode writes one value with the codec's k into fresh bytes, and decode reads one value back
     * with e from a wrapped buffer.
     */
    private fun encode(codec: yb.u_2, value: Any?) = ByteArrayOutputStream().also { codec.k(it, value) }.toByteArray()

    /**
     * Builds a frame by hand, one tag byte followed by the base codec's bytes, to feed payloads
     * the typed codec never writes, such as a non-list.
     */
    private fun tagged(tag: Int, value: Any?) = byteArrayOf(tag.toByte()) + encode(yb.u_2(), value)

    private fun decode(codec: yb.u_2, bytes: ByteArray) = codec.e(ByteBuffer.wrap(bytes))

    @Test
    fun typedCodecRoundTripsEveryRecord() {
        val stats = ListValue(3, 1.5)
        val records = listOf(
            LongValue(5), LabeledValue(7, AspectRatio.RATIO_16_9), stats, BoolValue(true),
            DeviceSettings(FlashMode.FRONT, LensDirection.EXTERNAL, null), ConfigRecord(LensDirection.BACK, "id", 0.5, true, "auto"),
            MapValue(1.5, -2.0), CompositeValue(true, null, LabeledValue(3, AspectRatio.RATIO_4_3), stats),
        )
        // MapValue is written with tag 134, while tag 135 also decodes to a MapValue; the
        // hand-built frame after the loop checks that.
        for ((record, tag) in records.zip(listOf(128, 129, 130, 131, 132, 133, 134, 136))) {
            val bytes = encode(TypedObjectCodec, record)
            // The mask turns the signed byte back into 0 to 255: the byte -128 reads as 128.
            assertEquals(tag, bytes[0].toInt() and 0xff)
            assertEquals(record, decode(TypedObjectCodec, bytes))
        }
        assertEquals(MapValue(1.0, 2.0), decode(TypedObjectCodec, tagged(135, listOf(1.0, 2.0))))
    }

    @Test
    fun typedCodecGivesNullForANonListAndForAnUnknownCode() {
        // A tag whose payload is not a list decodes to null instead of throwing.
        assertNull(decode(TypedObjectCodec, tagged(128, 7)))
        // The unknown code 99 only nulls its own field; the record is still built from the rest.
        assertEquals(CompositeValue(false, null, null, null), decode(TypedObjectCodec, tagged(136, listOf(false, 99, null, null))))
        assertEquals(LabeledValue(2, null), decode(TypedObjectCodec, tagged(129, listOf(2, 99))))
    }

    @Test
    fun captureCodecRoundTripsItsRecords() {
        val bytes = encode(CaptureCodec, CaptureResult(byteArrayOf(1, 2), 10, null, 480, 30))
        // Tag 0x82 is 130.
        assertEquals(0x82, bytes[0].toInt() and 0xff)
        val result = decode(CaptureCodec, bytes) as CaptureResult
        // path is compared by content here, because the decoded array is a distinct object.
        assertArrayEquals(byteArrayOf(1, 2), result.path)
        // The null width survives the round trip next to the widened Longs.
        assertEquals(listOf(10L, null, 480L, 30L), listOf(result.size, result.width, result.height, result.fps))
        val request = CaptureRequest(Orientation.LANDSCAPE, null, 1, 2, listOf(3.0, 4.0), ByteValue(64000), Quality.HIGH)
        // This request compares equal because its only array field, transaction, is null on both
        // sides.
        assertEquals(request, decode(CaptureCodec, encode(CaptureCodec, request)))
        assertEquals(ByteValue(8), decode(CaptureCodec, encode(CaptureCodec, ByteValue(8))))
        // The stabilization code 99 decodes to null, and the other fields still come through.
        val unknownStabilization = tagged(128, listOf(Orientation.PORTRAIT.value, null, 1, 2, null, null, 99))
        assertEquals(CaptureRequest(Orientation.PORTRAIT, null, 1, 2, null, null, null), decode(CaptureCodec, unknownStabilization))
    }

    @Test
    fun bufferIsWrittenToTheFileOrGivesFalse() {
        val file = File(tmp.root, "out.bin")
        assertTrue(ByteBufferEncoder().t(ByteBuffer.wrap(byteArrayOf(1, 2, 3)), file, i6.l_2()))
        assertArrayEquals(byteArrayOf(1, 2, 3), file.readBytes())
        // Writing to a path that is a directory reports false rather than throwing.
        assertFalse(ByteBufferEncoder().t(ByteBuffer.wrap(byteArrayOf(1)), tmp.root, i6.l_2()))
    }

    @Test
    fun deadKeysComposeAndChooseWhatKGives() {
        val encoder = ByteBufferEncoder()
        // A code with COMBINING_ACCENT set is a dead key, which returns the accent itself and
        // keeps it pending in deadKey.
        assertEquals('´', encoder.combineDeadKey(COMBINING_ACCENT or 0xB4))
        assertEquals(0xB4, encoder.deadKey)
        // The next key combines with the pending accent, e giving é, and the pending accent is
        // cleared.
        assertEquals('é', encoder.combineDeadKey('e'.code))
        assertEquals(0, encoder.deadKey)
        encoder.combineDeadKey(COMBINING_ACCENT or 0xB4)
        // A key with no combined form comes back as it is, and the pending accent is still
        // dropped.
        assertEquals('q', encoder.combineDeadKey('q'.code))
        assertEquals(0, encoder.deadKey)
        encoder.combineDeadKey(COMBINING_ACCENT or 0xB4)
        // A second dead key while one is pending leaves nothing pending.
        encoder.combineDeadKey(COMBINING_ACCENT or '`'.code)
        assertEquals(0, encoder.deadKey)

        // What k returns depends on the first constructor argument. With 24 or 25 it wraps a
        // y2.s0_2 or an e3.b_2 holding 21 or 18 and the encoder itself; with 7 it gives an o6.g_2
        // holding 0.
        val first = ByteBufferEncoder(24)
        val s0 = (first.k(o6.c0_2()) as o6.e_2).b as y2.s0_2
        assertEquals(21, s0.a)
        assertSame(first, s0.b)
        val second = ByteBufferEncoder(25)
        val b = (second.k(o6.c0_2()) as o6.e_2).b as e3.b_2
        assertEquals(18, b.a)
        assertSame(second, b.b)
        assertEquals(0, (ByteBufferEncoder(7).k(o6.c0_2()) as o6.g_2).a)
        // With a second argument given, deadKey starts at 0 for 24 and at the first argument for
        // 7.
        assertEquals(0, ByteBufferEncoder(24, 0).deadKey)
        assertEquals(7, ByteBufferEncoder(7, 0).deadKey)
    }

    @Test
    fun positionalDecodeWidensIntsAndDropsUnknownCodes() {
        // Null and the unknown 999 give null enums, and the Int 5 widens to 5L.
        assertEquals(RecordConfig(null, null, 5L), ByteBufferEncoder.decodeRecord(listOf(null, 999, 5)))
        assertEquals(RecordConfig(RecordMode.AUDIO, RecordStrategy.SINGLE, null), ByteBufferEncoder.decodeRecord(listOf(1, 0, null)))
        assertEquals(MapValue(1.0, 2.0), ByteBufferEncoder.decodePoint(listOf(1.0, 2.0)))
    }

    @Test
    fun permissionResultsResumeTheWaitingRequestAndTheSink() {
        val manager = PermissionManager()
        val events = mutableListOf<Any?>()
        var ends = 0
        // The sink's success receives one boolean per permission result, and a receives the end.
        manager.b(null, object : yb.h_2 {
            override fun success(event: Any?) { events += event }
            override fun a() { ends++ }
        })
        var got: List<String>? = null
        start { manager.requestPermissions(activity, listOf(CAMERA, RECORD_AUDIO), 1) { got = it } }
        assertEquals(1, asked.requestCode)
        assertEquals(listOf(CAMERA, RECORD_AUDIO), asked.requestedPermissions.toList())
        // This first result for code 1 returns true and leaves the flow waiting, while the sink
        // still gets true.
        assertTrue(manager.onRequestPermissionsResult(1, arrayOf(CAMERA), intArrayOf(0)))
        assertNull(got)
        // The next result resumes the flow with only the granted entries, in the result's order,
        // and returns false, which the sink also gets.
        assertFalse(manager.onRequestPermissionsResult(1, arrayOf(RECORD_AUDIO, CAMERA), intArrayOf(0, -1)))
        assertEquals(listOf(RECORD_AUDIO), got)
        assertEquals(listOf(true, false), events)
        start { manager.requestPermissions(activity, listOf(CAMERA), 1) { got = it } }
        // An empty result resumes the flow with an empty list.
        assertFalse(manager.onRequestPermissionsResult(1, arrayOf(), intArrayOf()))
        assertEquals(listOf<String>(), got)
        assertEquals(listOf(true, false, false), events)
        // Ending twice reaches the sink's end only once.
        manager.a()
        manager.a()
        assertEquals(1, ends)

        // An empty list counts as held.
        assertTrue(PermissionManager.hasPermissions(activity, listOf()))
        assertFalse(PermissionManager.hasPermissions(activity, listOf(CAMERA)))
        shadowOf(activity.application).grantPermissions(CAMERA)
        assertTrue(PermissionManager.hasPermissions(activity, listOf(CAMERA)))
    }

    @Test
    fun checkFlowStoresTheRequestWhenHeldAndAsksWith560Otherwise() {
        val results = mutableListOf<Result<Boolean>>()
        val request = BoolValue(true)
        // CAMERA is granted up front, so the flow finds it held and never prompts.
        shadowOf(activity.application).grantPermissions(CAMERA)
        val held = CameraController(activity)
        start { PermissionCheckCoroutine(held, listOf(CAMERA), request) { results += it }.run() }
        assertNull(asked)
        assertSame(request, held.pendingRequest)

        val controller = CameraController(activity)
        start { PermissionCheckCoroutine(controller, listOf(RECORD_AUDIO), request) { results += it }.run() }
        // Permissions that are not held are asked for with code 560, and the flow resumes once the
        // result for that code arrives.
        assertEquals(560, asked.requestCode)
        controller.permissionManager.onRequestPermissionsResult(560, arrayOf(RECORD_AUDIO), intArrayOf(0))
        assertSame(request, controller.pendingRequest)
        // Each path reports success(true): the held one without asking, the asked one after the
        // grant.
        assertEquals(listOf(Result.success(true), Result.success(true)), results)
    }

    @Test
    fun requestFlowPassesOnOnlyGrantedRequestedPermissions() {
        val manager = PermissionManager()
        var got: List<String>? = null
        // The prompt asks for the whole first list with code 550, but the flow passes on only the
        // granted names that are also in the last argument.
        start(manager.requestPermissionsCoroutine(activity, mutableListOf(CAMERA, RECORD_AUDIO), { got = it }, listOf(CAMERA)))
        assertEquals(550, asked.requestCode)
        // Both are granted, yet only CAMERA is in the filter list, so only CAMERA comes out.
        manager.onRequestPermissionsResult(550, arrayOf(CAMERA, RECORD_AUDIO), intArrayOf(0, 0))
        assertEquals(listOf(CAMERA), got)
    }

    @Test
    fun recordAudioFlowAsksWith570AndReportsADenial() {
        val controller = CameraController(activity)
        val results = mutableListOf<Result<Boolean>>()
        start { RecordAudioPermissionCoroutine(controller, true) { results += it }.run() }
        // This flow prompts with code 570 for RECORD_AUDIO alone.
        assertEquals(570, asked.requestCode)
        assertEquals(listOf(RECORD_AUDIO), asked.requestedPermissions.toList())
        // A result of -1 is a denial, which is reported as success(false) rather than as a
        // failure.
        controller.permissionManager.onRequestPermissionsResult(570, arrayOf(RECORD_AUDIO), intArrayOf(-1))
        assertEquals(listOf(Result.success(false)), results)
    }

    private fun capture(controller: CameraController, paths: Map<String, String?>): List<Result<Boolean>> {
        val results = mutableListOf<Result<Boolean>>()
        start { PhotoCaptureCoroutine(paths.toMutableMap(), controller) { results += it }.run() }
        // Idling the main looper runs the capture callbacks, which resume the flow before the
        // results are read.
        shadowOf(Looper.getMainLooper()).idle()
        return results
    }

    @Test
    fun photoBatchSavesEachPhotoAndTurnsTheCrop() {
        // The first slot starts with a 4:3 crop. Only the front camera is bound, mirrorFront is
        // true, and the session reports rotation 1.
        val slot = a0.CaptureSlot().apply { t_3 = Rational(4, 3) }
        val state = CameraState(listOf(slot, a0.CaptureSlot()), listOf(Camera(FlashMode.FRONT)), true)
        val controller = CameraController(activity, state).apply { session = CameraSession { 1 } }
        val a = File(tmp.root, "sub/a.jpg")
        val b = File(tmp.root, "b.jpg")
        // The whole batch yields one result, not one per photo, and the missing sub directory for
        // the first photo is created.
        assertEquals(listOf(Result.success(true)), capture(controller, linkedMapOf("a" to a.path, "b" to b.path)))
        assertArrayEquals(byteArrayOf(1), a.readBytes())
        assertTrue(b.isFile)
        // After the batch the slot's crop reads 3:4, turned from 4:3.
        assertEquals(Rational(3, 4), slot.t_3)

        // An empty batch still reports success(true).
        assertEquals(listOf(Result.success(true)), capture(controller, mapOf()))
        // The parent of this path is a plain file, so the save fails, the handler resumes with
        // false and the batch reports success(false).
        val blocked = File(tmp.newFile("plain"), "c.jpg")
        assertEquals(listOf(Result.success(false)), capture(controller, mapOf("c" to blocked.path)))
    }

    /**
     * Measures in milliseconds how long one blocking throttle run takes.
     */
    private fun millisToRun(state: ThrottleState, ticket: a0.j1_2): Long {
        val start = System.nanoTime()
        runBlocking { ThrottleCoroutine(state, ticket).run() }
        return (System.nanoTime() - start) / 1_000_000
    }

    @Test
    fun throttleWaitsOutTheGapAndTakesAPermit() {
        // The gate starts with three permits, and each of the three runs below takes one.
        val gate = ThrottleState.Gate(e6.a_2(3))
        val ticket = a0.j1_2()
        val waited = millisToRun(ThrottleState(4, null, gate), ticket)
        // With rate 4 and no earlier ticket the run waits at least 240 ms; the upper bound leaves
        // room for timer slack.
        assertTrue("$waited ms", waited in 240..900)
        // One permit has been taken, so three became two.
        assertEquals(2, (gate.b as e6.a_2).a())
        assertTrue(ticket.closed)
        // A last ticket a second old needs no wait, and neither does a null rate.
        assertTrue(millisToRun(ThrottleState(4, System.currentTimeMillis() - 1000, gate), a0.j1_2()) < 200)
        assertTrue(millisToRun(ThrottleState(null, null, gate), a0.j1_2()) < 200)
        // Three runs took all three permits.
        assertEquals(0, (gate.b as e6.a_2).a())
    }
}
