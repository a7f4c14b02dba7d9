/*
 * Immutable pair of a snapshot blob and its result, with value-style equals, hashCode and
 * toString. The blob may be null, but hashCode and toString call methods on the result, so a null
 * result makes them throw.
 */
package unnamed;

public final class SnapshotBlobAndResult {
    public final SnapshotBlob snapshotBlob;
    public final SnapshotResult snapshotResult;

    public SnapshotBlobAndResult(SnapshotBlob snapshotBlob, SnapshotResult snapshotResult) {
        this.snapshotBlob = snapshotBlob;
        this.snapshotResult = snapshotResult;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SnapshotBlobAndResult) {
            SnapshotBlobAndResult snapshotBlobAndResult = (SnapshotBlobAndResult) obj;
            SnapshotBlob otherBlob = snapshotBlobAndResult.snapshotBlob;
            // Both fields are compared by reference, not by equals; two null blobs count as equal.
            if (this.snapshotBlob == null ? otherBlob == null : this.snapshotBlob == otherBlob) {
                return this.snapshotResult == snapshotBlobAndResult.snapshotResult;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        SnapshotBlob snapshotBlob = this.snapshotBlob;
        // For a null blob, 1000003 * 1000003 overflows int and wraps to -721379959, which is then
        // XOR-ed with the result's hash.
        int h = ((snapshotBlob == null ? 0 : snapshotBlob.hashCode()) ^ 1000003) * 1000003;
        return this.snapshotResult.hashCode() ^ h;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.snapshotBlob);
        String obj = this.snapshotResult.toString();
        // The 52 covers the two fixed labels (35 + 17 characters) and the 1 covers the closing
        // brace, so the builder never has to grow.
        StringBuilder stringBuilder = new StringBuilder(((valueOf.length() + 52) + obj.length()) + 1);
        StringBuilderUtil.appendAll(stringBuilder, "SnapshotBlobAndResult{snapshotBlob=", valueOf, ", snapshotResult=", obj);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
