/*
 * Acts as one object behind several interfaces: it writes a ByteBuffer to a file and reports
 * success, tracks a pending dead key for composing accented characters, and chooses a result
 * object in k. The companion decodes positional lists into RecordConfig and MapValue. Because
 * combineDeadKey and k both read the mutable deadKey, calling combineDeadKey changes what k
 * returns.
 */
package app.channel

import android.util.Log
import android.view.KeyCharacterMap
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer

class ByteBufferEncoder(var deadKey: Int = 0) : c7.a_2, m6.a_2, n6.b_2, o6.x_2, i6.c_2, o6.m_2 {

    // Only the variants 1 to 13 are kept, any other value falls back to 0; the second argument is not used.
    constructor(variant: Int, extra: Int) : this(if (variant in 1..13) variant else 0)

    override fun t(
        data: Any?,
        file: File,
        options: i6.l_2
    ): Boolean {
        val buffer = data as ByteBuffer?
        var result = false
        // Returns true only when the call below finishes without IOException. The cast above sits
        // outside the try, so data that is not a ByteBuffer throws instead of returning false.
        try {
            b7.c_2.d(buffer, file)
            result = true
        } catch (e: IOException) {
            if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e)
            }
        }
        return result
    }

    override fun a(key: i6.i_2): File? {
        return null
    }

    override fun b(key: i6.i_2, writer: k6.k_2) {}

    /**
     * Combines a pending dead key with the given character, or stores the given
     * combining accent as the new pending dead key.
     */
    fun combineDeadKey(decodeKey: Int) :Char? {
        var result = decodeKey.toChar()
        if ((decodeKey and KeyCharacterMap.COMBINING_ACCENT) != 0) {
            val accent = decodeKey and KeyCharacterMap.COMBINING_ACCENT_MASK
            // When two accents arrive in a row they are merged through getDeadChar. If they do not
            // combine, it returns 0, which leaves no key pending.
            deadKey = if (deadKey != 0) {
                KeyCharacterMap.getDeadChar(deadKey, accent)
            } else {
                accent
            }
        } else if (deadKey != 0) {
            // For example, a pending acute accent followed by 'e' gives 'é'. When no combination
            // exists, getDeadChar returns 0 and the plain character is kept; the pending key is
            // dropped either way.
            val combinedChar = KeyCharacterMap.getDeadChar(deadKey, decodeKey)
            if (combinedChar > 0){
                result = combinedChar.toChar()
            }
            deadKey = 0
        }
        return result
    }

    override fun clear() {}

    override fun j(): Any {
        return k6.d0_2()
    }

    override fun k(option : o6.c0_2): o6.w_2 {
        // The result depends only on the current deadKey, not on option.
        return when (deadKey) {
            24 ->
                o6.e_2(0, y2.s0_2(21, this))
            25 ->
                o6.e_2(0, e3.b_2(18, this))
            else -> o6.g_2(0)
        }
    }

    companion object {
        fun decodeRecord(recordList : List<Any?>): RecordConfig {
            // Positions 0 and 1 hold raw codes, and a null or unknown code becomes null rather
            // than failing. Position 2 accepts either Int or Long, so 5 becomes 5L.
            val mode = (recordList[0] as Int?)?.let { raw -> RecordMode.values().firstOrNull { it.raw == raw } }
            val strategy = (recordList[1] as Int?)?.let { raw -> RecordStrategy.values().firstOrNull { it.raw == raw } }
            return RecordConfig(mode, strategy, recordList[2].let {
                if (it is Int)
                    it.toLong()
                else
                    it as Long?
            })
        }
        fun decodePoint(recordList : List<Any?>): MapValue {
            return MapValue(recordList[0] as Double, recordList[1] as Double)
        }
    }


}
