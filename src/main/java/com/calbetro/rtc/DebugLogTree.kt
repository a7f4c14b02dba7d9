/*
 * Turns each Timber call into one line, passes it through AppEngine.whiteLabel, and hands the
 * result to the sink.
 */
package com.calbetro.rtc

import android.util.Log
import timber.log.Timber

/** Timber tree that writes white-labelled lines to the debug log sink. */
internal class DebugLogTree(private val sink: (String) -> Unit) : Timber.Tree() {
    public override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Priorities not listed map to V; for example, WARN with a null tag and message hi gives
        // W/engine: hi.
        val level = when (priority) {
            Log.DEBUG -> "D"; Log.INFO -> "I"; Log.WARN -> "W"; Log.ERROR -> "E"; else -> "V"
        }
        val tag1 = tag ?: "engine"
        val suffix = t?.let { " — $it" } ?: ""
        sink(AppEngine.whiteLabel("$level/$tag1: $message$suffix"))
    }
}
