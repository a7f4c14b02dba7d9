/*
 * Hands a SignalListener to work launched on the scope's coroutine scope and starts reset work
 * there; both launch methods return at once, before the launched work runs.
 */
package unnamed

import java.util.LinkedList
import java.util.Objects

class SignalChannel(val source: SignalSource, val scope: SignalScope) : SignalSink {
    var listener: SignalListener? = null
    val buffer: SignalBuffer = SignalBuffer()
    val pending = LinkedList<Any?>()

    suspend fun process(signal: Signal?, target: SignalListener?) {
        if (DebugFlags.isEnabled("CXCP")) {
            Objects.toString(signal)
            Objects.toString(target)
        }
        val result = source.read()
        result.toInt()
        DebugFlags.isEnabled("CXCP")
        throw NullPointerException()
    }

    /**
     * The listener is stored before the launch, so the launched block can read it.
     */
    override fun attach(listener: SignalListener) {
        this.listener = listener
        Coroutines.async(scope.coroutineScope, null, null, ListenerBlock(this, null), 3)
    }

    override fun reset() {
        // Reset runs asynchronously; listener and pending are not cleared here.
        Coroutines.async(scope.coroutineScope, null, null, ResetBlock(this, null, 17), 3)
    }
}
