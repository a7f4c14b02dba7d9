package unnamed;

public final class EmitContinuation5 extends ContinuationImpl2 {

  public EmitContinuation5(FlowEmitter2 collector, Continuation2 completion) {
    super(completion);
    this.collector = collector;
  }

  public final FlowEmitter2 collector;
  public int labelState;
  public Object result;
  public FlowEmitter2 upstream;
  public Object savedArgument;

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sets the high bit on each resume, before re-entering emit with this object as the
    // continuation.
    labelState |= Integer.MIN_VALUE;
    return collector.emit(null, this);
  }
}
