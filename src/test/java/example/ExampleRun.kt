package example

import androidx.media.AudioAttributesImplApi21
import androidx.preference.EditTextPreference
import app.channel.MapValue
import app.channel.TypedObjectCodec
import app.codec.CompatUtils
import app.dispatch.RtspClientSession
import app.holder.TypedHolder
import app.sorting.OrderClauseMapper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

/**
 * The short example: plays the host's part under Robolectric, calls a few of the project's classes
 * on made-up input and prints what they return. Run it with the README's example command.
 */
@RunWith(RobolectricTestRunner::class)
class ExampleRun {
    @Test
    fun run() {
        val context = RuntimeEnvironment.getApplication()
        println("summary: " + CompatUtils(2).getSummary(EditTextPreference(context)))
        println("version: " + CompatUtils.parseVersion("1.2.3-beta")?.let { "${it.b}.${it.c}.${it.d} ${it.a}" })
        println("order: " + OrderClauseMapper(2)(mapOf("column" to "name", "isAsc" to false)))
        val bytes = ByteArrayOutputStream().also { TypedObjectCodec.k(it, MapValue(1.5, -2.0)) }.toByteArray()
        println("codec: ${bytes.size} bytes, read back as " + TypedObjectCodec.e(ByteBuffer.wrap(bytes)))
        println("rotation index of 180 degrees: " + RtspClientSession(null, 180, null).rotationIndex)
        println("audio usage 16 becomes " + (TypedHolder(29, 0).setUsage(16).build() as AudioAttributesImplApi21).attributes.usage)
    }
}
