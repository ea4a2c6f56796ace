package example

import androidx.preference.EditTextPreference
import app.codec.CompatUtils
import app.sorting.OrderClauseMapper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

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
        println("order: " + OrderClauseMapper(2).b(mapOf("column" to "name", "isAsc" to false)))
    }
}
