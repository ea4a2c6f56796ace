/*
 * Gathers unrelated helpers behind one type code: instance methods choose their behaviour from
 * type, while the companion holds stateless converters for lists, bundles, version strings and
 * camera data. The reflective view-flags field is looked up once and cached in companion fields
 * shared by every instance, so only the first setViewFlags call pays for the lookup. The
 * profile-install callbacks o and q stay silent when type is 4 and otherwise log under the
 * ProfileInstaller tag.
 */
package app.codec

import a0.t_2
import a0.v_2
import a0.y_2
import a5.a_2
import b5.c_2
import android.graphics.Path
import android.hardware.camera2.CameraCharacteristics
import android.os.Trace
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import c0.f0_2
import c0.h0_2
import com.google.common.base.Preconditions
import com.zyf.tzoa.R
import java.lang.reflect.Field
import java.util.regex.Pattern
import l.a0_2
import app.dispatch.Camera2CameraInfo
import app.dispatch.ItemConverter
import y8.q0_2

open class CompatUtils(var type: Int) : a_2, c_2 {
    constructor() : this(10)

    // Types 8, 9 and 12 to 29 are kept as given; every other type falls back to 7.
    constructor(type: Int, sub: Int) : this(
        when (type) {
            8, 9, in 12..29 -> type
            else -> 7
        }
    )

    /**
     * Type 2 treats the preference as an EditTextPreference and shows its text, every other type
     * as a ListPreference and shows its entry, so passing the other kind throws
     * ClassCastException; an empty value gives the not_set string.
     */
    fun getSummary(preference: Preference): CharSequence? {
        when (type) {
            2 -> {
                val editTextPreference = preference as EditTextPreference
                val summary = editTextPreference.text
                return if (TextUtils.isEmpty(summary)) editTextPreference.a.getString(R.string.not_set) else summary
            }
            else -> {
                val listPreference = preference as ListPreference
                val summary = listPreference.entry
                return if (TextUtils.isEmpty(summary)) listPreference.a.getString(R.string.not_set) else summary
            }
        }
    }

    /**
     * Replaces only the bits covered by the mask 12 in the view's private mViewFlags and keeps the
     * rest, while any other bits in flags are ORed in too: stored 14 with flags 4 gives 14 and not
     * 12 = 2, then 2 or 4 = 6.
     */
    open fun setViewFlags(view: View, flags: Int) {
        if (!viewFlagsFieldReady) {
            try {
                val declaredField = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField = declaredField
                declaredField.isAccessible = true
            } catch (unused: NoSuchFieldException) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
            }
            // Set even when the field is missing, so the lookup runs only once; after a failure
            // viewFlagsField stays null and later calls change nothing.
            viewFlagsFieldReady = true
        }
        if (viewFlagsField != null) {
            try {
                val viewFlags = viewFlagsField!!.getInt(view)
                viewFlagsField!!.setInt(view, flags or (viewFlags and 12.inv()))
            } catch (unused: IllegalAccessException) {
            }
        }
    }

    /**
     * Type 4 ignores the callback; every other type logs one diagnostic line.
     */
    final override fun o() {
        when (type) {
            4 -> return
        }
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Maps the result code to its name; codes 6 to 8 are logged as errors with data cast to
     * Throwable, so data must then be null or a Throwable, the rest at debug level, and any
     * unlisted code logs an empty message.
     */
    final override fun q(code: Int, data: Any?) {
        when (type) {
            4 -> return
        }
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", message, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", message)
        }
    }

    companion object {
        @JvmField
        var instanceA: CompatUtils? = null

        @JvmField
        var instanceB: CompatUtils? = null

        /**
         * Shared by every instance and filled in by setViewFlags, with viewFlagsFieldReady
         * recording that the lookup was tried.
         */
        @JvmField
        var viewFlagsField: Field? = null

        @JvmField
        var viewFlagsFieldReady = false

        @JvmStatic
        fun create(owner: e5.g_2): e5.f_2 {
            return e5.f_2(owner)
        }

        /**
         * Converts each item to a Bundle with ItemConverter(11), stores the list under "c" and value under
         * "d" in one outer Bundle, then flattens it through a Parcel that is recycled once the
         * bytes are taken.
         */
        @JvmStatic
        fun encodeBundles(value: Long, items: q0_2): ByteArray {
            val converter = ItemConverter(11)
            val bundles = ArrayList<android.os.Bundle>(items.size)
            val iterator = items.iterator()
            while (iterator.hasNext()) {
                val bundle = converter.apply(iterator.next()) as android.os.Bundle
                bundles.add(bundle)
            }
            val bundle = android.os.Bundle()
            bundle.putParcelableArrayList("c", bundles)
            bundle.putLong("d", value)
            val parcel = android.os.Parcel.obtain()
            parcel.writeBundle(bundle)
            val bytes = parcel.marshall()
            parcel.recycle()
            return bytes
        }

        /**
         * The first element may be an Int widened to Long, a Long or null; the second is matched
         * against each e1_2 constant's a, and a null or unmatched code leaves kind null.
         */
        @JvmStatic
        fun parseIdAndKind(list: List<Any?>): b6.k_2 {
            val first = if (list[0] is Int) (list[0] as Int).toLong() else list[0] as Long?
            val second = list[1] as Int?
            var kind: b6.e1_2? = null
            if (second != null) {
                kind = b6.e1_2.values().firstOrNull { it.a == second }
            }
            return b6.k_2(first, kind)
        }

        /**
         * Each of the four elements is widened from Int or read as Long; a shorter list or a null
         * element throws.
         */
        @JvmStatic
        fun parseFourLongs(list: List<Any?>): b6.m0_2 {
            val first = if (list[0] is Int) (list[0] as Int).toLong() else list[0] as Long
            val second = if (list[1] is Int) (list[1] as Int).toLong() else list[1] as Long
            val third = if (list[2] is Int) (list[2] as Int).toLong() else list[2] as Long
            val fourth = if (list[3] is Int) (list[3] as Int).toLong() else list[3] as Long
            return b6.m0_2(first, second, third, fourth)
        }

        /**
         * Collects the info of every camera known to the provider's f, lets the selector filter
         * them and reads INFO_SUPPORTED_HARDWARE_LEVEL from the camera picked, returning 0 when no
         * camera, camera2 info or value is found.
         */
        @JvmStatic
        fun getSupportedHardwareLevel(cameraSelector: v_2, cameraProvider: s0.f_2): Int {
            Trace.beginSection(com.bumptech.glide.d_2.a0("CX:getAvailableCameraInfos"))
            val cameraInfos = ArrayList<f0_2>()
            try {
                val cameraX: y_2 = cameraProvider.f!!
                val iterator = cameraX.a.t().iterator()
                while (iterator.hasNext()) {
                    cameraInfos.add((iterator.next() as h0_2).l())
                }
            } finally {
                // Runs even if listing cameras throws, keeping the trace sections paired.
                Trace.endSection()
            }
            val filtered = cameraSelector.a(cameraInfos)
            val cameraInfo = filtered.firstOrNull() as t_2?
            if (cameraInfo != null) {
                val camera2CameraInfo = a0_2.Y(cameraInfo)
                if (camera2CameraInfo != null) {
                    val key = CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL
                    Preconditions.checkNotNull(camera2CameraInfo.c)
                    val value = (camera2CameraInfo.b as Camera2CameraInfo).b.a(key) as Int?
                    if (value != null) {
                        return value
                    }
                }
            }
            return 0
        }

        @JvmStatic
        fun createLine(x1: Float, y1: Float, x2: Float, y2: Float): Path {
            val line = Path()
            line.moveTo(x1, y1)
            line.lineTo(x2, y2)
            return line
        }

        @JvmStatic
        fun parseVersion(version: String?): o5.i_2? {
            if (version == null || version.isBlank()) {
                return null
            }
            // Needs major, minor and patch with an optional -suffix: "1.2.3-beta" yields 1, 2, 3
            // and "beta", no suffix gives empty text, and "1.2" fails and returns null.
            val matcher = Pattern.compile("(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:-(.+))?").matcher(version)
            if (!matcher.matches()) {
                return null
            }

            val group1 = matcher.group(1) ?: return null
            val major = Integer.parseInt(group1)
            val group2 = matcher.group(2) ?: return null
            val minor = Integer.parseInt(group2)
            val group3 = matcher.group(3) ?: return null
            val patch = Integer.parseInt(group3)
            val group4 = matcher.group(4); var suffix = ""
            if (group4 != null) { suffix = group4 }

            return o5.i_2(suffix, major, minor, patch)
        }

        @JvmStatic
        fun <T : Any> startSpecification(value: T, verificationMode: Int): o5.h_2<T> {
            val logger = v7.a_2.p
            return o5.h_2(value, verificationMode, logger)
        }
    }
}
