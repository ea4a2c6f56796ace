/*
 * Waits out the gap the configured rate allows, then acquires one shared permit from the state's
 * gate and closes the ticket.
 */
package app.channel

import a0.j1_2
import kotlin.math.roundToLong
import kotlinx.coroutines.delay

class ThrottleCoroutine(private val state: ThrottleState, private val ticket: j1_2) {
    suspend fun run() {
        val rate = state.rate
        if (rate != null) {
            // A rate of 4 gives 250.0 ms between tickets. With no earlier ticket the whole gap is
            // waited; otherwise only the part left since the last ticket, and a negative remainder
            // makes delay return at once.
            val gapMillis = 1000 / rate.toDouble()
            val lastTicketTime = state.lastTicketTime
            if (lastTicketTime == null) {
                delay(gapMillis.roundToLong())
            } else {
                val interval = gapMillis.roundToLong()
                val elapsed = System.currentTimeMillis() - lastTicketTime
                delay(interval - elapsed)
            }
        }
        (state.gate.b as e6.a_2).acquireSharedInterruptibly(1)
        ticket.close()
    }
}
