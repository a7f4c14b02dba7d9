/*
 * Provides a CancellableContinuation for a caller, reusing the instance cached in a
 * ReusableContinuation's state field when that instance can be reset. The state field is read and
 * swapped through Unsafe at fixed offsets. A cached instance is taken by swapping the CLAIMED
 * marker into the field, then reset before it is returned. Any other continuation, an empty state,
 * or a cached instance that still carries a handler gets a newly built instance instead.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuation;
import kotlin.coroutines.Continuation;
import sun.misc.Unsafe;

public abstract class AtomicStateHelper {
    // Claims the continuation cached in a reusable continuation's state, or creates a fresh one
    public static final CancellableContinuation getOrCreate(Continuation continuation) {
        // Only a ReusableContinuation can hold a cached instance, so any other continuation gets a
        // new one built with mode 1.
        if (!(continuation instanceof ReusableContinuation)) {
            return new CancellableContinuation(1, continuation);
        }
        ReusableContinuation reusable = (ReusableContinuation) continuation;
        long stateOffset = ReusableContinuation.STATE_OFFSET;
        Unsafe unsafe;
        CancellableContinuation result;
        CancellableContinuation claimed;
        claimLoop: while (true) {
            unsafe = UnsafeHolder.unsafe;
            Object state = unsafe.getObjectVolatile(reusable, stateOffset);
            result = null;
            MarkerSymbol claimedMarker = ReusableMarkers.CLAIMED;
            if (state == null) {
                // An empty state is marked claimed and left with nothing taken, so control reaches
                // the mode 2 constructor at the end.
                unsafe.putObjectVolatile(reusable, stateOffset, claimedMarker);
                claimed = null;
                break;
            }
            if (state instanceof CancellableContinuation) {
                do {
                    unsafe = UnsafeHolder.unsafe;
                    // The swap is retried while the field still holds the same instance. If
                    // another thread changed it, the outer loop rereads the field and classifies
                    // the new value.
                    if (unsafe.compareAndSwapObject(reusable, ReusableContinuation.STATE_OFFSET, state, claimedMarker)) {
                        claimed = (CancellableContinuation) state;
                        break claimLoop;
                    }
                } while (unsafe.getObjectVolatile(reusable, stateOffset) == state);
                continue;
            }
            // Already claimed or holding a failure: spin until the state changes
            if (state != claimedMarker && !(state instanceof Throwable)) {
                StateErrors.fail(state, "Inconsistent state ");
                return null;
            }
        }
        if (claimed != null) {
            long claimedStateOffset = CancellableContinuation.STATE_OFFSET;
            Object claimedState = unsafe.getObjectVolatile(claimed, claimedStateOffset);
            // An instance whose own state still carries a handler is released, not reused, and a
            // fresh mode 2 instance is returned below.
            if (claimedState instanceof HandlerState && ((HandlerState) claimedState).handler != null) {
                claimed.releaseClaimed();
            } else {
                unsafe.putIntVolatile(claimed, CancellableContinuation.DECISION_OFFSET, 536870911);
                unsafe.putObjectVolatile(claimed, claimedStateOffset, ActiveState.INSTANCE);
                result = claimed;
            }
            if (result != null) {
                return result;
            }
        }
        return new CancellableContinuation(2, continuation);
    }
}
