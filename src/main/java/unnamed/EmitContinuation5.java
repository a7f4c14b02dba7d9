/*
 * Continuation state for a suspending emit call on a FlowCollector.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation5 extends ContinuationImpl {

  public EmitContinuation5(FlowCollector collector, Continuation completion) {
    super(completion);
    this.collector = collector;
  }

  public final FlowCollector collector;
  public int labelState;
  public Object result;
  public FlowCollector upstream;
  public Object savedArgument;

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Setting the sign bit of labelState marks the call as a resumption, and emit is then
    // re-entered with this continuation.
    labelState |= Integer.MIN_VALUE;
    return collector.emit(null, this);
  }
}
