/*
 * Passed to cont.resume as the cancellation handler; it ignores the cause.
 */
package com.calbetro.rtc

    internal object TrackStatsResumeHandler : (Throwable) -> Unit {
        override fun invoke(cause: Throwable) {}
    }
