/*
 * Holds the state of one suspended SettingsFlows.collect call: its result, its resume label and
 * the collector and flow it keeps between suspensions.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendContinuation5 extends ContinuationImpl {
    public Object result;
    public int label;
    public SettingsCollector collector;
    public SettingsHolder flow;

    public SuspendContinuation5(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks, by the Kotlin coroutine convention, that collect is
        // being resumed with this continuation instead of starting anew.
        this.label |= Integer.MIN_VALUE;
        return SettingsFlows.collect(null, this);
    }
}
