/*
 * Runs op on the engine scope and catches any Throwable, logging it and reporting onError unless
 * maybeRelayAfterPublisherFailure returns true.
 */
package com.calbetro.rtc

import kotlinx.coroutines.launch

internal fun launchSafely(engine: AppEngine, op: suspend () -> Unit) {
    engine.scope.launch {
        try {
            op()
        } catch (e: Throwable) {
            AppEngine.debug("error: ${e.javaClass.simpleName}: ${e.message}")
            if (!engine.maybeRelayAfterPublisherFailure(e)) {
                engine.eventHandler?.onError(e)
            }
        }
    }
}
