/*
 * Kotlin coroutine continuation that keeps state for a suspended FlowCollector.emit call, and on
 * resumption calls emit again with itself as the continuation.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class EmitContinuation6 extends ContinuationImpl {
	public Object result;
	public int label;
	public FlowCollector savedCollector;
	public Object savedState;

	public EmitContinuation6(final FlowCollector completion, final Continuation continuation) {
		super(continuation);
		this.collector = completion;
	}

	@Override
	public final Object invokeSuspend(final Object o) {
		this.result = o;
		// By Kotlin coroutine convention, setting the sign bit of label marks the next call as a
		// resumption rather than a fresh start.
		this.label |= Integer.MIN_VALUE;
		return this.collector.emit((Object)null, this);
	}

	public final FlowCollector collector;
}
