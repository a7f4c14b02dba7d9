/*
 * Packs two counts into one volatile int of a concurrent linked-list node: pointers step by 65536,
 * cleaned slots by 1. The node counts as removed when the int equals getPointerThreshold() and a
 * next node exists; release, retain and tryRetain move the counts and test or act on that state.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ConcurrentLinkedListNode;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import sun.misc.Unsafe;

public abstract class PointerCounted extends ConcurrentLinkedListNode implements Cleanable {
    public static final AtomicIntegerFieldUpdater cleanedAndPointersUpdater;
    public static final long pointersOffset;
    // Upper 16 bits count pointers (steps of 65536), lower bits count cleaned slots.
    private volatile int cleanedAndPointers$volatile;
    public final long baseAddress;

    public abstract int getPointerThreshold();

    static {
        AtomicIntegerFieldUpdater newUpdater = AtomicIntegerFieldUpdater.newUpdater(PointerCounted.class, "cleanedAndPointers$volatile");
        cleanedAndPointersUpdater = newUpdater;
        try {
            // The raw offset lets Unsafe read and compare-and-swap the same field the updater
            // changes.
            pointersOffset = UnsafeHolder.unsafe.objectFieldOffset(PointerCounted.class.getDeclaredField("cleanedAndPointers$volatile"));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public PointerCounted(long baseAddress, PointerCounted parent, int pointerThreshold) {
        super(parent);
        this.baseAddress = baseAddress;
        // Starts with pointerThreshold pointers counted: threshold 2 stores 131072.
        this.cleanedAndPointers$volatile = pointerThreshold << 16;
    }

    public abstract void deallocate(int pointers, CoroutineContext context);

    @Override
    public final boolean isRemoved() {
        return UnsafeHolder.unsafe.getIntVolatile(this, pointersOffset) == getPointerThreshold() && getNext() != null;
    }

    public final boolean release() {
        // True only when this subtraction lands exactly on the threshold and the node is not last.
        return cleanedAndPointersUpdater.addAndGet(this, -65536) == getPointerThreshold() && getNext() != null;
    }

    public final void retain() {
        // Adds a cleaned slot and unlinks the node when that reaches the threshold.
        if (cleanedAndPointersUpdater.incrementAndGet(this) == getPointerThreshold()) {
            remove();
        }
    }

    public final boolean tryRetain() {
        Unsafe unsafe;
        long j;
        int intVolatile;
        do {
            unsafe = UnsafeHolder.unsafe;
            j = pointersOffset;
            intVolatile = unsafe.getIntVolatile(this, j);
            // Fails without changing anything once removed; otherwise retries until the CAS adds a
            // pointer to the value just read.
            if (intVolatile == getPointerThreshold() && getNext() != null) {
                return false;
            }
        } while (!unsafe.compareAndSwapInt(this, j, intVolatile, intVolatile + 65536));
        return true;
    }

    /**
     * Rethrows any Throwable unchecked through generic erasure, so the static block can rethrow
     * reflection failures.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
