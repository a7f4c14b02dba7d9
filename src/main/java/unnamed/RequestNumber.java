/*
 * Value wrapper around one long request number, with equality, hash and text all based on that
 * value.
 */
package unnamed;

public final class RequestNumber {
    public final long value;

    public RequestNumber(long j) {
        this.value = j;
    }

    @Override
    public final boolean equals(Object obj) {
        // An instance equals only another RequestNumber, never a bare Long.
        return (obj instanceof RequestNumber) && ((RequestNumber) obj).value == this.value;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "RequestNumber(value=" + this.value + ')';
    }
}
