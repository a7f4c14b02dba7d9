package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendFlowCollector extends ContinuationImpl {
    public final LibrarySharedState flow;
    public int label;
    public Object value;
    public int index;
    public SuspendFlowCollector(LibrarySharedState e, ContinuationImpl completion) {super(completion); this.flow = e; }
    /** Sets label's top bit and re-enters collectFlow, reporting what collectFlow returns. */
    @Override public Object invokeSuspend(Object result) { value = result; label |= Integer.MIN_VALUE; return flow.collectFlow(this); }
}
