/*
 * A singleton cancellation handler whose invoke ignores the given cause.
 */
package com.calbetro.rtc

internal object RtcStatsErrorHandler2 : (Throwable) -> Unit {
    override fun invoke(cause: Throwable) {
    }

}
