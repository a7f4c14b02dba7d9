/*
 * A function object taking a Throwable and doing nothing with it.
 */
package com.calbetro.rtc

internal object RtcStatsErrorHandler3 : (Throwable) -> Unit {
    override fun invoke(cause: Throwable) {
    }

}
