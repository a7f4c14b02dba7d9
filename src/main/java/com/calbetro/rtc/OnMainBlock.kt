package com.calbetro.rtc

import kotlinx.coroutines.launch

/**
 * Returns without waiting for the block; its thread follows the scope's dispatcher.
 */
internal fun onMain(engine: AppEngine, block: () -> Unit) {
    // Runs the block in a coroutine on the engine's scope.
    engine.scope.launch { block() }
}
