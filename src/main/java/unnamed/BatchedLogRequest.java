/*
 * Holds the list of log requests for one batch as a value object: equality, hash and text form all
 * come from that list alone.
 */
package unnamed;

import java.util.ArrayList;

public final class BatchedLogRequest extends LogRequestBatch {
    public final ArrayList logRequests;

    public BatchedLogRequest(ArrayList arrayList) {
        this.logRequests = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LogRequestBatch) {
            // Two batches are equal when their lists are equal element by element, so separate
            // batches that hold the same requests compare equal.
            return this.logRequests.equals(((BatchedLogRequest) ((LogRequestBatch) obj)).logRequests);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equal lists give equal list hashes, so this stays consistent with equals.
        return this.logRequests.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "BatchedLogRequest{logRequests=" + this.logRequests + "}";
    }
}
