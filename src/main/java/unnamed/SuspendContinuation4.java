/*
 * Continuation for RoomSession.runSuspending: the saved fields keep its state across suspension,
 * and invokeSuspend stores the resume result, sets the top bit of stateFlags and calls
 * runSuspending again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation4 extends ContinuationImpl {
    public final RoomSession owner;
    public RoomSession savedSession;
    public RoomSessionArgument savedArgument;
    public int stateFlags;
    public Object resumeResult;

    public SuspendContinuation4(RoomSession roomSession, ContinuationImpl completion) {
        super(completion);
        this.owner = roomSession;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        resumeResult = obj;
        stateFlags |= Integer.MIN_VALUE;
        return owner.runSuspending(null, null, this);
    }
}
