/*
 * Robolectric tests of CompatUtils, OrderClauseMapper and SourceCollector. The number given to the
 * CompatUtils constructor picks what its instance methods do: 2 and 3 give preference summaries,
 * and 1 logs profile-install results under ProfileInstaller, which 4 does not. The two-argument
 * constructor maps that number to a stored type. The static helpers are checked on list decoding,
 * writing bundles to Parcel bytes, the hardware level of the first selected camera, version
 * parsing and a few factories.
 */
package app.codec

import android.hardware.camera2.CameraCharacteristics
import android.graphics.RectF
import android.os.Bundle
import android.os.Parcel
import android.util.Log
import android.view.View
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import app.coroutines.SourceCollector
import app.dispatch.Camera2CameraInfo
import app.sorting.OrderClauseMapper
import cameracompat.CameraCharacteristicsCompat
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class CodecTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun summaryShowsTheValueOrTheNotSetString() {
        // A preference with no value shows "Not set".
        assertEquals("Not set", CompatUtils(2).getSummary(EditTextPreference(context)))
        assertEquals("Not set", CompatUtils(3).getSummary(ListPreference(context)))
        assertEquals("Ann", CompatUtils(2).getSummary(EditTextPreference(context).apply { text = "Ann" }))
        // A ListPreference summary shows the entry whose value is selected, "High" rather than
        // "h".
        val list = ListPreference(context).apply { setEntries(arrayOf("High")); setEntryValues(arrayOf("h")); setValue("h") }
        assertEquals("High", CompatUtils(3).getSummary(list))
    }

    @Test
    fun setViewFlagsReplacesOnlyTheVisibilityBits() {
        val view = View(context)
        view.isClickable = true
        // Only the visibility bits change, so the clickable flag set earlier survives.
        CompatUtils().setViewFlags(view, View.GONE)
        assertEquals(View.GONE, view.visibility)
        assertTrue(view.isClickable)
    }

    @Test
    fun profileInstallResultsAreLoggedByName() {
        ShadowLog.clear()
        val error = IOException("x")
        CompatUtils(1).q(1, null)
        CompatUtils(1).q(7, error)
        CompatUtils(1).o()
        CompatUtils(4).q(1, null)
        CompatUtils(4).o()
        val logs = ShadowLog.getLogsForTag("ProfileInstaller")
        // Type 1 logs result codes 1 and 7 and the diagnostic by name, in call order, while the
        // type 4 calls add nothing.
        assertEquals(listOf("RESULT_INSTALL_SUCCESS", "RESULT_IO_EXCEPTION", "DIAGNOSTIC_PROFILE_IS_COMPRESSED"), logs.map { it.msg })
        // An error result is logged at ERROR together with its throwable, and a success is logged
        // at DEBUG.
        assertEquals(Log.ERROR, logs[1].type)
        assertSame(error, logs[1].throwable)
        assertEquals(Log.DEBUG, logs[0].type)
    }

    @Test
    fun encodeBundlesReadsBackListAndValue() {
        val item = Bundle().apply { putString("k", "v") }
        // The value lands under "d" and the list under "c"; the decoded list holds one bundle, the
        // one carrying k.
        val bytes = CompatUtils.encodeBundles(7L, y8.q0_2.n(1, arrayOf(item, Bundle())))
        // The bytes are read back through a Parcel, and the position must be reset to 0 before
        // readBundle.
        val parcel = Parcel.obtain()
        parcel.unmarshall(bytes, 0, bytes.size)
        parcel.setDataPosition(0)
        val bundle = parcel.readBundle(javaClass.classLoader)!!
        assertEquals(7L, bundle.getLong("d"))
        val list = bundle.getParcelableArrayList<Bundle>("c")!!
        assertEquals(1, list.size)
        assertEquals("v", list[0].getString("k"))
    }

    @Test
    fun listDecodersWidenIntsAndDropUnknownKinds() {
        // The Int 5 widens to 5L, and kind 1 is a known kind.
        val known = CompatUtils.parseIdAndKind(listOf(5, 1))
        assertEquals(5L, known.a)
        assertEquals(1, known.b!!.a)
        // A null id and the unknown kind 99 both give nulls, and a null kind does the same.
        val unknown = CompatUtils.parseIdAndKind(listOf(null, 99))
        assertNull(unknown.a)
        assertNull(unknown.b)
        assertNull(CompatUtils.parseIdAndKind(listOf(3L, null)).b)
        // Ints and Longs may be mixed; all four come out as Long.
        val longs = CompatUtils.parseFourLongs(listOf(1, 2L, 3, 4L))
        assertEquals(listOf(1L, 2L, 3L, 4L), listOf(longs.a, longs.b, longs.c, longs.d))
    }

    @Test
    fun hardwareLevelOfTheFirstSelectedCamera() {
        val provider = s0.f_2().apply { f = a0.y_2() }
        val selectAll = a0.v_2()
        // With no cameras the level is 0.
        assertEquals(0, CompatUtils.getSupportedHardwareLevel(selectAll, provider))
        val info = Camera2CameraInfo(CameraCharacteristicsCompat().put(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, 1))
        // The provider now holds a camera whose characteristics report level 1.
        provider.f!!.a.a.add(c0.h0_2 { info })
        assertEquals(1, CompatUtils.getSupportedHardwareLevel(selectAll, provider))
        // A selector that rejects every camera gives 0.
        assertEquals(0, CompatUtils.getSupportedHardwareLevel(a0.v_2 { false }, provider))
        val noValue = Camera2CameraInfo(CameraCharacteristicsCompat())
        // A selected camera without the hardware-level key also gives 0.
        assertEquals(0, CompatUtils.getSupportedHardwareLevel(a0.v_2 { it === noValue }, provider.also { it.f!!.a.a.add(c0.h0_2 { noValue }) }))
    }

    @Test
    fun parseVersionNeedsThreeNumbers() {
        // The three numbers fill b, c and d, and the text after the dash fills a.
        val version = CompatUtils.parseVersion("1.2.3-beta")!!
        assertEquals(listOf<Any>(1, 2, 3, "beta"), listOf(version.b, version.c, version.d, version.a))
        // Without a suffix, a is empty.
        assertEquals("", CompatUtils.parseVersion("10.0.7")!!.a)
        // The input rejected each time is passed as the assertion message. These are rejected: two
        // parts, blank, null, a bare dash, four parts and a letter prefix.
        for (bad in listOf("1.2", "  ", null, "1.2.3-", "1.2.3.4", "v1.2.3")) {
            assertNull(bad, CompatUtils.parseVersion(bad))
        }
    }

    @Test
    fun smallFactories() {
        val bounds = RectF()
        CompatUtils.createLine(0f, 0f, 10f, 5f).computeBounds(bounds, true)
        assertEquals(RectF(0f, 0f, 10f, 5f), bounds)
        val spec = CompatUtils.startSpecification("x", 2)
        assertEquals("x", spec.a)
        assertEquals(2, spec.b)
        // c is the shared v7.a_2.p instance.
        assertSame(v7.a_2.p, spec.c)
        val owner = object : e5.g_2 {}
        assertSame(owner, CompatUtils.create(owner).a)
        // The two-argument constructor maps the number: 5 and 30 become 7, while 13 and 29 stay.
        assertEquals(7, CompatUtils(5, 0).type)
        assertEquals(13, CompatUtils(13, 0).type)
        assertEquals(29, CompatUtils(29, 0).type)
        assertEquals(7, CompatUtils(30, 0).type)
    }

    @Test
    fun orderClausesByKind() {
        // Kind 1 reads a q7.g_2 and writes asc or desc in lower case.
        assertEquals("name asc", OrderClauseMapper(1)(q7.g_2("name", true)))
        assertEquals("name desc", OrderClauseMapper(1)(q7.g_2("name", false)))
        // Kind 2 reads a map with column and isAsc and writes DESC in upper case.
        assertEquals("name DESC", OrderClauseMapper(2)(mapOf("column" to "name", "isAsc" to false)))
        assertEquals("media_type = 1", OrderClauseMapper(6)(1))
        // Kind 6 writes an equality on media_type, and a null value is written as the word null.
        assertEquals("media_type = null", OrderClauseMapper(6)(null))
        // Kind 7 reports whether the value is null.
        assertEquals(true, OrderClauseMapper(7)(null))
        assertEquals(false, OrderClauseMapper(7)("x"))
        // Kinds 0, 3, 4 and 5 give "?", and a kind outside 0 to 7 passes the value through.
        for (kind in 0..5) if (kind != 1 && kind != 2) assertEquals("?", OrderClauseMapper(kind)("x"))
        assertEquals("as is", OrderClauseMapper(99)("as is"))
    }

    @Test
    fun sourceCollectorEmitsOneEventOfKindOne() = runBlocking {
        val received = ArrayList<Any?>()
        val source = object : q1.a_2 {}
        // A single invoke emits exactly one event, of kind 1, carrying the source.
        SourceCollector({ value -> received.add(value) }, source).invoke()
        assertEquals(1, received.size)
        val event = received[0] as z1.b0_2
        assertEquals(1, event.a)
        assertSame(source, event.b)
    }
}
