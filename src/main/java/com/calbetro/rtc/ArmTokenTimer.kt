package com.calbetro.rtc

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Fires once after waitMs; cancelling the scope also cancels a pending notice.
 */
internal fun CoroutineScope.armTokenTimer(waitMs: Long, token: String, engine: AppEngine) {
    launch {
        delay(waitMs)
        // Don't notify the host about a token this session has already moved past.
        if (engine.joinToken != token) return@launch
        AppEngine.debug("join token expires in about 30 s")
        engine.eventHandler?.onTokenWillExpire(token)
    }
}
