/*
 * Resumable continuation for SuspendingOperation.perform: it holds the resumed result, a label
 * word and the operation to re-enter.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.CoroutineScope;

public final class ContinuationState extends ContinuationImpl {
   public Object result;
   public int labelState;
   public final SuspendingOperation outer;

   public AutoCloseable resource;
   public Function1 source;
   public long offset;
   public TaskOwner owner;
   public CoroutineScope scope;
   public String label;
   public WarpMesh collector;
   
   public ContinuationState(SuspendingOperation outer, ContinuationImpl completion) {
      super(completion);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks the label as resumed, following the Kotlin suspend
      // state-machine convention, before perform is re-entered with null arguments and this object
      // as its continuation.
      this.labelState |= -2147483648;
      return this.outer.perform(null, null, null, this);
   }
}
