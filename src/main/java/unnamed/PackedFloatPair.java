/*
 * Stores two floats in one long and compares pairs by their raw bits.
 */
package unnamed;

public final class PackedFloatPair {
    public final long bits;

    public PackedFloatPair(long bits) {
        this.bits = bits;
    }

    /**
     * Without the mask, a negative second value such as -1.0f would sign-extend, set every high
     * bit and wipe out the first.
     */
    public static long pack(float first, float second) {
        // High 32 bits hold the first float, low 32 bits the second.
        return ((long) Float.floatToRawIntBits(first) << 32) | ((long) Float.floatToRawIntBits(second) & 0xFFFF_FFFFL);
    }

    public static String formatPair(long bits) {
        float f0 = Float.intBitsToFloat((int) (bits >> 32));
        float f1 = Float.intBitsToFloat((int) (bits & 0xFFFF_FFFFL));
        return "(" + f0 + ", " + f1 + ")";
    }

    @Override
    public final boolean equals(Object o) {
        // Raw-bit comparison makes pairs holding 0.0f and -0.0f unequal.
        return o instanceof PackedFloatPair && this.bits == ((PackedFloatPair) o).bits;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(bits);
    }

    @Override
    public final String toString() {
        return formatPair(bits);
    }
}
