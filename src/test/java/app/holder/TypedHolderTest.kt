/*
 * Tests TypedHolder, whose constructor arguments choose its role. Roles include building audio
 * attributes, writing protobuf-style fields and forwarding menu events for a toolbar, action bar
 * host, presenter or cascading popup. Others measure JPEG length, resolve audio settings, pick
 * dynamic ranges, reset flash, settle a list future and pick API-level delegates. atSdk changes
 * Build.VERSION.SDK_INT through reflection and restores it in a finally block, so the SDK branches
 * can be tested without leaking into later assertions.
 */
package app.holder

import android.content.ClipDescription
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.DynamicRangeProfiles
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.util.Range
import android.view.Window
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk
import androidx.datastore.preferences.protobuf.b_2
import androidx.datastore.preferences.protobuf.f1_2
import androidx.datastore.preferences.protobuf.p_2
import app.dispatch.completer
import androidx.fragment.app.n0_2
import androidx.media.AudioAttributesImplApi21
import audiosettings.AudioSettingsBuilder.AudioSettings
import audiospec.AudioSpecData
import cameraimpl.ConfigBundle
import camerax.StillImageCapture
import characteristics.CharacteristicsCompat
import delegates.Api30Delegate
import dynamicrange.DynamicRangeDefaults
import dynamicrange.ProfilesImpl
import fontprovider.FontResult
import futureutils.ListResultFuture
import inputcontent.ContentInfoApi25
import menu.CascadingPopup
import menu.MenuCallback
import menu.MenuItemModel
import menu.MenuModel
import menu.PresenterCallback
import menu.ShownMenuInfo
import menu.SubMenuModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers
import unnamed.LegacyDelegate
import viewcompat.InsetsBuilderLegacy
import widget.OverflowPresenter
import java.lang.reflect.Proxy
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TypedHolderTest {
    /**
     * Two uppercase hex digits per byte, so the expected output can be written as one string.
     */
    private fun hex(p: p_2) = p.toByteArray().joinToString("") { "%02X".format(it) }

    private fun <T> atSdk(sdk: Int, block: () -> T): T {
        val old = Build.VERSION.SDK_INT
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        try { return block() } finally { ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", old) }
    }

    @Test
    fun audioAttributesMapUsage16To12AndKeepContentTypeAndFlags() {
        val holder = TypedHolder(29, 0)
        holder.setUsage(16)
        holder.setContentType2(2)
        holder.setFlags2(1)
        val attrs = (holder.build() as AudioAttributesImplApi21).attributes
        // Usage 16 is stored as 12, while content type and flags pass through unchanged.
        assertEquals(listOf(12, 2, 1), listOf(attrs.usage, attrs.contentType, attrs.flags))
        // Other usages, such as 5, pass through unchanged.
        assertEquals(5, ((TypedHolder(29, 0).setUsage(5).build()) as AudioAttributesImplApi21).attributes.usage)
    }

    @Test
    fun fieldWriterWritesWireBytesAndRegistersOnItsOutput() {
        val out = p_2()
        val w = TypedHolder(out)
        // The writer registers itself on its output as out.p.
        assertSame(w, out.p)
        // Zigzag encoding turns sint32 -1 into 1 and 1 into 2, and sint64 -2 into 3, giving the
        // 0801, 0802 and 1003 pairs.
        w.writeSInt32(1, -1); w.writeSInt32(1, 1); w.writeSInt64(2, -2)
        // writeFloat takes the value before the field number, unlike the other writers.
        w.writeDouble(3, 1.0); w.writeFloat(1.0f, 4)
        // The group is written as start tag 2B, then the nested field, then end tag 2C.
        w.writeGroup(5, f1_2 { _, writer -> (writer as TypedHolder).writeBool(1, true) }, b_2())
        // The message is length-prefixed: 32, then length 03, then field 1 holding 150.
        w.writeMessage(6, f1_2 { _, writer -> (writer as TypedHolder).writeInt32(1, 150) }, b_2())
        // Negative int32 and enum values are sign-extended to ten-byte varints, while uint32
        // treats Int.MIN_VALUE as 2^31 and gives 8080808008.
        w.writeInt32(1, -1); w.writeEnum(1, -1); w.writeUInt32(1, Int.MIN_VALUE)
        assertEquals("0801" + "0802" + "1003" + "19000000000000F03F" + "250000803F" + "2B08012C" + "3203089601" +
            "08" + "FF".repeat(9) + "01" + "08" + "FF".repeat(9) + "01" + "08" + "8080808008", hex(out))
        // A null output throws with the message "output".
        assertEquals("output", assertThrows(NullPointerException::class.java) { TypedHolder(null as p_2?) }.message)
    }

    /**
     * Returns a fixed answer for item selection and records every menu passed to onMenuModeChange.
     */
    private class Callback(val answer: Boolean) : MenuCallback {
        val modes = mutableListOf<MenuModel>()
        override fun onMenuItemSelected(menu: MenuModel, item: android.view.MenuItem?) = answer
        override fun onMenuModeChange(menu: MenuModel) { modes += menu }
    }

    @Test
    fun toolbarForwardsSelectionAndModeChangesAfterItsProviders() {
        val toolbar = Toolbar()
        val holder = TypedHolder(0, toolbar)
        val menu = MenuModel()
        // With no toolbar callback set, selection returns false.
        assertFalse(holder.onMenuItemSelected(menu, null))
        val cb = Callback(true)
        toolbar.O = cb
        assertTrue(holder.onMenuItemSelected(menu, null))
        val provider = n0_2()
        toolbar.G.menuProviders += provider
        holder.onMenuModeChange(menu)
        toolbar.a.t = OverflowPresenter().apply { overflowShown = true }
        holder.onMenuModeChange(menu)
        // The provider is notified only for the call made while the overflow is shown.
        assertEquals(1, provider.a.menuChanges)
        // The toolbar callback gets every mode change, whatever the overflow state.
        assertEquals(listOf(menu, menu), cb.modes)
    }

    @Test
    fun actionBarHostOpensOrClosesThePanel() {
        val calls = mutableListOf<String>()
        var prepare = false
        val window = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Window.Callback::class.java)) { _, m, args ->
            calls += m.name + args[0]
            // Boolean methods return the current prepare value, which decides whether the panel
            // may open.
            if (m.returnType == java.lang.Boolean.TYPE) prepare else null
        } as Window.Callback
        val toolbar = Toolbar()
        val holder = TypedHolder(1, ToolbarActionBarHost(toolbar, window))
        val menu = MenuModel()
        holder.onMenuModeChange(menu)
        prepare = true
        holder.onMenuModeChange(menu)
        toolbar.a.t = OverflowPresenter().apply { overflowShown = true }
        holder.onMenuModeChange(menu)
        // First change: the panel is only prepared. Second change: it is prepared and opened. With
        // the overflow shown, the change closes it without preparing.
        assertEquals(listOf("onPreparePanel0", "onPreparePanel0", "onMenuOpened108", "onPanelClosed108"), calls)
        toolbar.O = Callback(true)
        // This host returns false even when the toolbar has a callback.
        assertFalse(holder.onMenuItemSelected(menu, null))
    }

    @Test
    fun presenterClosesTheRootAndAsksItsCallbackForOtherMenus() {
        val presenter = OverflowPresenter()
        val holder = TypedHolder(0, presenter)
        val root = MenuModel()
        val sub = SubMenuModel(root)
        // With no presenter callback, opening a submenu returns false.
        assertFalse(holder.onOpenSubMenu(sub))
        val closed = mutableListOf<Pair<MenuModel, Boolean>>()
        presenter.callback = object : PresenterCallback {
            override fun onCloseMenu(menu: MenuModel, all: Boolean) { closed += menu to all }
            override fun onOpenSubMenu(subMenu: MenuModel) = true
        }
        presenter.menu = root
        holder.onCloseMenu(sub, true)
        assertFalse(root.open)
        // Closing a submenu with all set closes the root and reports the submenu itself to the
        // callback.
        assertEquals(listOf<Pair<MenuModel, Boolean>>(sub to true), closed)
        assertTrue(holder.onOpenSubMenu(sub))
        // Passing the root instead of a submenu returns false.
        assertFalse(holder.onOpenSubMenu(root))
    }

    @Test
    fun hoverRunsTheNextMenusTask200msLaterUnlessCancelled() {
        val popup = CascadingPopup()
        val root = MenuModel()
        val sub = SubMenuModel(root)
        popup.showingMenus += listOf(ShownMenuInfo(root), ShownMenuInfo(sub))
        val item = MenuItemModel().apply { subMenu = SubMenuModel(root).apply { open = false } }
        val holder = TypedHolder(0, popup)
        val looper = shadowOf(Looper.getMainLooper())
        holder.onItemHoverEnter(root, item)
        looper.idleFor(Duration.ofMillis(199))
        // Hovering posts a task that has not run after 199 ms, so sub is still open.
        assertTrue(sub.open)
        looper.idleFor(Duration.ofMillis(1))
        assertFalse(sub.open)
        // At 200 ms the task closes sub and opens the hovered item's submenu.
        assertTrue(item.subMenu.open)

        sub.open = true
        holder.onItemHoverEnter(root, item)
        holder.onItemHoverExit(root, null)
        holder.onItemHoverEnter(root, item)
        holder.onItemHoverEnter(MenuModel(), item)
        looper.idleFor(Duration.ofMillis(300))
        // The exit and the hover over a menu not being shown leave no task to run, so sub is still
        // open after 300 ms.
        assertTrue(sub.open)
    }

    @Test
    fun jpegLengthEndsAfterTheEndOfImageMarker() {
        fun jpeg(size: Int) = ByteArray(size).also {
            // Start-of-image marker followed by an APP1 segment of length 16.
            byteArrayOf(-1, -40, -1, -31, 0, 16).copyInto(it)
            byteArrayOf(-1, -38, 0, 12).copyInto(it, 20)
            // Start-of-scan marker at 20 and end-of-image marker at 100.
            byteArrayOf(-1, -39).copyInto(it, 100)
        }
        val holder = TypedHolder(14, LargeJpegImageQuirk())
        val big = jpeg(10_000_001)
        // With the quirk and a buffer over ten million bytes, the length ends just after the end
        // marker: 100 + 2 = 102.
        assertEquals(102, holder.getJpegDataLength(big))
        assertEquals(200, holder.getJpegDataLength(jpeg(200)))
        // Without the quirk, or for the small 200-byte buffer, the full array size is returned.
        assertEquals(big.size, TypedHolder(14, 0).getJpegDataLength(big))
        big[101] = 0
        assertEquals(big.size, holder.getJpegDataLength(big))
        big[101] = -39; big[20] = 0
        // A broken end marker or a missing start-of-scan marker falls back to the full size.
        assertEquals(big.size, holder.getJpegDataLength(big))
    }

    @Test
    fun audioSettingsFallBackOrResolveFromTheSpec() {
        ShadowLog.clear()
        val auto = TypedHolder(0, AudioSpecData()).get() as AudioSettings
        // An empty spec gives source 5, format 2, one channel and 44100 Hz.
        assertEquals(listOf(5, 2, 1, 44100), listOf(auto.audioSource, auto.audioFormat, auto.channelCount, auto.sampleRate))
        val spec = AudioSpecData().apply { channelCount = 2; sampleRate = Range(8000, 48000) }
        val set = TypedHolder(0, spec).get() as AudioSettings
        // A supplied channel count is used as is, and the sample rate is taken from the range:
        // 48000 here.
        assertEquals(listOf(2, 48000), listOf(set.channelCount, set.sampleRate))
        assertEquals(listOf("Using fallback AUDIO channel count: 1", "Using fallback AUDIO sample rate: 44100Hz",
            "Using supplied AUDIO channel count: 2", "Using AUDIO sample rate resolved from AudioSpec: 48000Hz"),
            ShadowLog.getLogsForTag("DefAudioResolver").map { it.msg })
    }

    @Test
    fun dynamicRangesComeFromTheProfilesOrTheDefaults() {
        val chars = ShadowCameraCharacteristics.newCameraCharacteristics()
        val compat = CharacteristicsCompat(chars)
        // Without the profiles key, the shared DEFAULT is returned.
        assertSame(DynamicRangeDefaults.DEFAULT, TypedHolder.fromCharacteristics(compat))
        val profiles = DynamicRangeProfiles(longArrayOf(2, 2, 0))
        shadowOf(chars).set(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES, profiles)
        val holder = TypedHolder.fromCharacteristics(compat)
        assertEquals(7, holder.kind)
        // With profiles present, the holder has kind 7 and wraps that same profiles object.
        assertSame(profiles, (holder.target as ProfilesImpl).profiles)
        // At SDK 32, DEFAULT is returned even though profiles are present.
        assertSame(DynamicRangeDefaults.DEFAULT, atSdk(32) { TypedHolder.fromCharacteristics(compat) })
    }

    @Test
    fun flashCompleterFontsConfigAndConstructors() {
        val capture = StillImageCapture().apply { flashMode = 1; lockedFlashMode.set(0) }
        TypedHolder(0, capture).resetPending()
        // Resetting clears the locked flash mode and applies flashMode 1.
        assertEquals(null, capture.lockedFlashMode.get())
        assertEquals(1, capture.appliedFlashMode)
        capture.flashMode = 2; capture.lockedFlashMode.set(2)
        TypedHolder(0, capture).resetPending()
        // With flashMode 2 locked, the applied mode stays 1.
        assertEquals(1, capture.appliedFlashMode)

        val future = ListResultFuture()
        val holder = TypedHolder(0, future)
        val (first, second) = List(2) { completer().first }
        assertEquals("ListFuture[$holder]", holder.attachCompleter(first))
        val e = assertThrows(IllegalStateException::class.java) { holder.attachCompleter(second) }
        // A second completer is rejected, and the first stays attached to the future.
        assertEquals("The result can only set once!", e.message)
        assertSame(first, future.completer)

        // Weight and italic come straight from the FontResult.
        assertEquals(700 to true, holder.getWeight(FontResult(700, true)) to holder.isItalic(FontResult(700, true)))
        val bundle = ConfigBundle()
        assertSame(bundle, TypedHolder(bundle).config)
        assertEquals(0, TypedHolder(cn.jpush.android.ab.e_2()).counter)
        assertEquals(25, TypedHolder(FlagHost()).kind)
        assertTrue(TypedHolder.create().target is Api30Delegate)
        assertTrue(TypedHolder(RuntimeEnvironment.getApplication()).target is viewcompat.InsetsBuilderApi30)
        val uri = Uri.parse("content://a/b")
        val desc = ClipDescription("x", arrayOf("image/png"))
        assertTrue(TypedHolder(uri, desc, null).target is ContentInfoApi25)
        atSdk(24) {
            // At SDK 24 the legacy delegate is chosen and holds 22.
            assertEquals(22, (TypedHolder.create().target as LegacyDelegate).value)
            assertTrue(TypedHolder(Any()).target is InsetsBuilderLegacy)
            val info = TypedHolder(uri, desc, null).target as ContentInfoCompatImpl
            // Legacy content info is expected to hold source 14 and flags 0.
            assertEquals(listOf(14, 0), listOf(info.source, info.flags))
        }
        assertEquals(28, TypedHolder(TextView(RuntimeEnvironment.getApplication())).kind)
        val npe = assertThrows(NullPointerException::class.java) { TypedHolder(null as TextView?) }
        // A null TextView is rejected with this message.
        assertEquals("textView cannot be null", npe.message)
    }
}
