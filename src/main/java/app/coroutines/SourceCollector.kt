/*
 * Emits to flow one z1.b0_2 built from 1 and source.
 */
package app.coroutines

import kotlinx.coroutines.flow.FlowCollector

class SourceCollector(private val flow: FlowCollector<Any?>, private val source: q1.a_2) {
    suspend fun invoke() {
        flow.emit(z1.b0_2(1, source))
    }
}
