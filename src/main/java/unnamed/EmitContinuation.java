/*
 * Resumes a suspended emit: stores the result it was resumed with, sets the high bit of label, and
 * calls flow.emit again with a null value and this continuation as the resume point.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {
   public int label;
   public final FlowCollector flow;
   public Object result;
   public EmitOwner owner;
   public Object savedState;

   public EmitContinuation(FlowCollector flow, Continuation completion) {
      super(completion);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.flow.emit((Object)null, (Continuation)this);
   }
}
