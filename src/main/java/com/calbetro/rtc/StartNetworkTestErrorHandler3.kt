/*
 * A cancellation handler whose invoke discards the cause it is passed.
 */
package com.calbetro.rtc

internal object StartNetworkTestErrorHandler3 : (Throwable) -> Unit {
    override fun invoke(cause: Throwable) {
    }

}
