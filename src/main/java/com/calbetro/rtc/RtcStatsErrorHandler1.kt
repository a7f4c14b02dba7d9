/*
 * A cancellation handler that ignores the Throwable it is given.
 */
package com.calbetro.rtc

internal object RtcStatsErrorHandler1 : (Throwable) -> Unit {
    override fun invoke(cause: Throwable) {
    }

}
