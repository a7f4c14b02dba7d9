package unnamed;

public final class EmitContinuation2 extends ContinuationImpl2 {

    public Object result;

    public int label;

    public final FlowCollector2 collector;

    public EmitContinuation2(FlowCollector2 collector, Continuation2 completion) {
        super(completion);

        this.collector = collector;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
