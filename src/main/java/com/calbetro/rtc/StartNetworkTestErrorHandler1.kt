/*
 * A no-op cancellation handler: the Throwable it receives is ignored.
 */
package com.calbetro.rtc

internal object StartNetworkTestErrorHandler1 : (Throwable) -> Unit {
    override fun invoke(cause: Throwable) {
    }

}
