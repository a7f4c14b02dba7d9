/*
 * Wraps a short whose 16 bits are read as an unsigned value for printing and ordering; equality
 * uses the raw bits.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Short value compared and printed as unsigned 16-bit number.
 */
public final class UnsignedShort implements Comparable {

    public final short value;

    public UnsignedShort(short s) {
        this.value = s;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof UnsignedShort) && this.value == ((UnsignedShort) obj).value;
    }

    public final int hashCode() {
        return Short.hashCode(this.value);
    }

    public final String toString() {
        // Masking to 16 bits makes (short) -1 print as 65535.
        return String.valueOf(this.value & 65535);
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        short s = ((UnsignedShort) obj).value;
        int i = this.value;
        // Both sides are masked, so -1 (65535) sorts after 1.
        return Intrinsics.compare(i & 65535, 65535 & s);
    }
}
