/*
 * Counts events up to a positive threshold and turns an IdleListener on when the count reaches it.
 * The count lives in a FrameIdGenerator and is updated through compare-and-swap loops, so
 * concurrent callers do not lose steps. release resets the count to 0 and turns the listener off.
 * cancel sets the sticky value -1, which increment and release both leave unchanged. The listener
 * must be assigned before increment reaches the threshold and before release or cancel run,
 * because each of those calls it without a null check.
 */
package unnamed;

import java.util.Objects;

public final class ThresholdNotifier implements Incrementer, ResettableCounter {
    public final FrameIdGenerator counter;
    public IdleListener listener;
    public final long threshold;

    public ThresholdNotifier(long j) {
        this.threshold = j;
        // The threshold must be positive. ErrorLog.fail runs and then throw null raises a
        // NullPointerException.
        if (j <= 0L) {
            ErrorLog.fail("Failed requirement.");
            throw null;
        }
        FrameIdGenerator frameIdGenerator = new FrameIdGenerator();
        frameIdGenerator.value = 0L;
        this.counter = frameIdGenerator;
    }

    @Override // unnamed.Incrementer
    public final void increment(FrameParams frameParams, long j, FrameInfo frameInfo) {
        long j2;
        long j3;
        FrameIdGenerator frameIdGenerator = this.counter;
        // -1 marks a cancelled counter and is left unchanged
        do {
            j2 = frameIdGenerator.value;
            j3 = -1;
            if (j2 != -1) {
                j3 = j2 + 1;
            }
        } while (!UnsafeHolder.unsafe.compareAndSwapLong(frameIdGenerator, FrameIdGenerator.VALUE_OFFSET, j2, j3));
        // Exact equality fires only once per count from 0. Example: with a threshold of 3 the
        // third call activates the listener, and a fourth does not fire again. A cancelled counter
        // stays at -1, so it never fires.
        if (j3 == this.threshold) {
            Objects.toString(this.listener);
            IdleListener idleListener = this.listener;
            idleListener.getClass();
            idleListener.setActive(true);
        }
    }

    @Override // unnamed.ResettableCounter
    public final void release() {
        long j;
        long j2;
        FrameIdGenerator frameIdGenerator = this.counter;
        do {
            j = frameIdGenerator.value;
            j2 = -1;
            // The count goes back to 0 so counting can start over, unless it was cancelled.
            if (j != -1) {
                j2 = 0;
            }
        } while (!UnsafeHolder.unsafe.compareAndSwapLong(frameIdGenerator, FrameIdGenerator.VALUE_OFFSET, j, j2));
        IdleListener idleListener = this.listener;
        idleListener.getClass();
        idleListener.setActive(false);
        IdleListener idleListener2 = this.listener;
        idleListener2.getClass();
        idleListener2.toString();
    }

    @Override // unnamed.ResettableCounter
    public final void cancel() {
        // A plain write rather than a CAS. Once -1 is set, neither increment nor release changes
        // the value again.
        this.counter.value = -1L;
        IdleListener idleListener = this.listener;
        idleListener.getClass();
        idleListener.setActive(false);
    }

    @Override // unnamed.Incrementer
    public final void onIdle() {
    }
}
