package unnamed;

public final class SessionContinuation extends ContinuationImpl2 {
    public ItemCallback session;

    public int label;
    public Object result;

    public SessionContinuation(Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the top bit of label, keeping the lower bits, before handing this continuation
        // back to Dispatcher.dispatch.
        this.label |= 0x80000000;
        return Dispatcher.dispatch(null, null, this);
    }
}
