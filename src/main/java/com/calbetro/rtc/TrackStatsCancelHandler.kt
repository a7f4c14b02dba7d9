/*
 * Accepts a Throwable and ignores it, so invoking it has no effect.
 */
package com.calbetro.rtc

    internal object TrackStatsCancelHandler : (Throwable) -> Unit {
        override fun invoke(cause: Throwable) {}
    }
