// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Hand-built two-argument suspend body with two modes: mode 0 collects the holder's dataStore flow
 * into a StateValue wrapping holder.current, and any other mode returns what awaitValue yields for
 * that flow.
 */
class StateCollector(private val holder: StateHolder, completion: Continuation<Any?>?, private val mode: Byte) :
    SuspendLambda(2, completion), (CoroutineScope, Continuation<Any?>) -> Any? {
    private var invoked = false

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The scope argument is ignored, and any nonzero mode becomes 1.
        return when (mode) {
            0.toByte() -> StateCollector(holder, completion as Continuation<Any?>, 0)
            else -> StateCollector(holder, completion as Continuation<Any?>, 1)
        }
    }

    /**
     * Each invoke builds a new instance, so every run begins with invoked false.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as StateCollector).invokeSuspend(Result.success(kotlin.Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (mode) {
            0.toByte() -> {
                result.getOrThrow()
                // invoked tells a first entry from a resumption; after collect suspends and
                // resumes, getOrThrow rethrows any failure, and otherwise this branch skips
                // restarting and returns Unit.
                if (!invoked) {
                    val data = holder.dataStore.data
                    val reference = holder.current
                    val collector = StateValue(reference)
                    invoked = true
                    // Collects every value of the data flow into the holder's reference.
                    val outcome = suspend { data.collect(collector) }.startCoroutineUninterceptedOrReturn(this)
                    // Passing COROUTINE_SUSPENDED up suspends the caller, and this instance, as
                    // the continuation, is entered again through invokeSuspend.
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return kotlin.Unit
            }

            else -> {
                val value = result.getOrThrow()
                // On resumption, result already carries awaitValue's value, which is returned as
                // is.
                if (invoked) {
                    return value
                }
                val data = holder.dataStore.data
                invoked = true
                // If awaitValue finishes without suspending, its value is returned at once.
                return suspend { awaitValue(data) }.startCoroutineUninterceptedOrReturn(this)
            }
        }
    }
}
