/*
 * A singleton function that accepts a Throwable and takes no action.
 */
package com.calbetro.rtc

internal object StartNetworkTestErrorHandler2 : (Throwable) -> Unit {
    override fun invoke(cause: Throwable) {
    }

}
