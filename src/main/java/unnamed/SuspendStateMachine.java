/*
 * Holds the suspended state of RoomSession.resume: the owner, the last result, a label and saved
 * locals. invokeSuspend stores the result, sets the label's sign bit and re-enters resume with
 * this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.Iterator;

public final class SuspendStateMachine extends ContinuationImpl {
    public final RoomSession owner; public Object result; public int label; public RoomSession state; public Iterator iterator;
    public SuspendStateMachine(RoomSession m, ContinuationImpl completion) {super(completion); this.owner = m; }
    @Override public Object invokeSuspend(Object result) { this.result = result; label |= Integer.MIN_VALUE; return owner.resume(this);}
}
