/*
 * Hands flow.a a z1.b0_2 built from 1 and source.
 */
package app.coroutines

class SourceCollector(private val flow: ge.d_2, private val source: q1.a_2) {
    suspend fun invoke() {
        flow.a(z1.b0_2(1, source))
    }
}
