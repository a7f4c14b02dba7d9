package unnamed;

import kotlin.text.CharsKt;

/** A 64-bit value that is compared and printed as unsigned. */
public final class UnsignedLong implements Comparable {

    public final long value;

    public UnsignedLong(long value) {
        this.value = value;
    }

    @Override
    public final int compareTo(Object o) {
        // An argument that is not an UnsignedLong throws ClassCastException, and null throws
        // NullPointerException.
        long other = ((UnsignedLong) o).value;
        // Flipping the sign bit maps unsigned order onto signed order.
        return Long.compare(this.value ^ 0x8000000000000000L, other ^ 0x8000000000000000L);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof UnsignedLong) {
            long other = ((UnsignedLong) o).value;
            if (this.value == other) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes like Long, so equal values hash equal.
        return Long.hashCode(value);
    }

    @Override
    public final String toString() {
        long value = this.value;
        // Non-negative values print the same signed or unsigned.
        if (value >= 0L) {
            CharsKt.checkRadix(10);
            return Long.toString(value, 10);
        }
        // Halve first so the division stays within the signed range.
        long quotient = (value >>> 1) / 10L << 1;
        // The quotient is floor(v/20)*2, so the remainder lies in 0..19 and one correction step is
        // enough. For 2^64-1: quotient 1844674407370955160, remainder 15 → 5, quotient +1, giving
        // "18446744073709551615".
        long remainder = value - quotient * 10L;
        if (remainder >= 10L) {
            remainder -= 10L;
            quotient += 1L;
        }
        CharsKt.checkRadix(10);
        String head = Long.toString(quotient, 10);
        CharsKt.checkRadix(10);
        String tail = Long.toString(remainder, 10);
        return head.concat(tail);
    }
}
