/*
 * Value pair of a status byte and optional frame metadata, with equality, hashing and a readable
 * form built from both. equals requires the same status and metadata that are both null or equal.
 * hashCode is 31 × hash(status) plus the metadata hash, or 0 when the metadata is null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class FrameResult {
    public final FrameMetadata frameMetadata;
    public final byte status;

    public FrameResult(int v, FrameMetadata frameMetrics) {
        // The int is narrowed to a byte, so 300 is stored as 44 and 200 as -56.
        this.status = (byte) v;
        this.frameMetadata = frameMetrics;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof FrameResult) {
            FrameResult other = (FrameResult) obj;
            if (status == other.status) {
                return Intrinsics.areEqual(frameMetadata, other.frameMetadata);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int s = (Integer.hashCode(status)) * 31;
        FrameMetadata metadata = this.frameMetadata;
        return s + (metadata == null ? 0 : metadata.hashCode());
    }

    @Override
    public final String toString() {
        // Prints, for example, "Result3A(status=Status(value=3), frameMetadata=null)".
        return "Result3A(status=" + String.valueOf("Status(value=" + (int) status + ")")
                + ", frameMetadata=" + frameMetadata + ")";
    }
}
