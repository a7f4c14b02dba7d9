/*
 * Suspension state for ShutdownHolder.process: the fields hold locals saved across a suspension,
 * and resuming stores the result and calls process again with this object so it can continue.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
    public int I$0;
    public long J$0;
    public String L$0;
    public SessionHandle session;
    public StoreHandle store;
    public Object result;
    public int state;
    public final ShutdownHolder owner;

    public ProcessContinuation(ShutdownHolder owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of state marks the call as a resumption, telling process to read
        // its saved fields rather than the placeholder arguments passed below.
        this.state |= Integer.MIN_VALUE;
        return this.owner.process(null, 0, 0L, null, null, this);
    }
}
