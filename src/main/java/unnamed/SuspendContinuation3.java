/*
 * Holds the suspended state of RoomSession.resumeSuspend: saved locals, the state label and the
 * last result.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation3 extends ContinuationImpl {
    // Values kept across suspension points of RoomSession.resumeSuspend.
    public RoomSession savedSession;
    public String firstText;
    public String secondText;
    public String thirdText;
    public String fourthText;
    public long longValue;
    public int intValue;
    public int label;
    public Object result;
    public final RoomSession owner;

    public SuspendContinuation3(RoomSession roomSession, ContinuationImpl continuation) {
        super(continuation);
        this.owner = roomSession;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the next call as a resumption of this continuation,
        // as compiled Kotlin suspend functions expect.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resumeSuspend(null, null, null, null, 0L, 0, this);
    }
}
