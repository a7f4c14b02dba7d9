/*
 * Iterates an arithmetic integer sequence from first to last by step, yielding last as the final
 * element. The constructor decides emptiness from the sign of step. nextInt advances until the
 * current value equals last, returns it once, and then clears hasRemaining.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;

public final class IntProgressionIterator implements Iterator, KMappedMarker {
    public final int last;
    public boolean hasRemaining;
    public int next;
    public final int step;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        boolean hasElements = true;
        // A positive step needs first <= last, and a zero or negative step needs first >= last.
        // For example, (5, 1, 1) is empty, so next is set to last and hasRemaining is false.
        if (step <= 0 ? first < last : first > last) {
            hasElements = false;
        }
        this.hasRemaining = hasElements;
        this.next = hasElements ? first : last;
    }

    @Override
    public final boolean hasNext() {
        return this.hasRemaining;
    }

    @Override
    public final Object next() {
        return Integer.valueOf(nextInt());
    }

    /**
     * last must be reachable from first in whole steps. For example, (1, 7, 3) yields 1, then 4,
     * then 7. A call after last has been returned goes to ConfigErrorLogger.throwNoSuchElement.
     */
    public final int nextInt() {
        int value = this.next;
        if (value != this.last) {
            this.next = this.step + value;
            return value;
        }
        if (this.hasRemaining) {
            this.hasRemaining = false;
            return value;
        }
        ConfigErrorLogger.throwNoSuchElement();
        return 0;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
