/*
 * Wraps a long frame number with value equality. toString and frameName both format it through
 * MiscUtils.appendLong with the Frame- prefix.
 */
package unnamed;

public final class FrameId {
    public final long value;

    public FrameId(long value) {
        this.value = value;
    }

    public static String frameName(long j) {
        return MiscUtils.appendLong(j, "Frame-");
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof FrameId) && this.value == ((FrameId) obj).value;
    }

    @Override
    public int hashCode() {
        // Hashes the same long that equals compares, which keeps the two consistent.
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return frameName(this.value);
    }
}
