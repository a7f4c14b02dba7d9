package unnamed;

public final class CoroutineContinuation extends ContinuationImpl2 {

    public String text;
    public FallbackMode mode;
    public Object result;
    public int label;
    public final FallbackModeResolver owner;

    public CoroutineContinuation(FallbackModeResolver owner, Continuation2 sq) {
        super(sq);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the result and sets label's top bit, then re-enters resolve with this object as
        // the continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolve(null, null, this);
    }
}
