/*
 * Serializable type with exactly two values: index 0 prints as a retransmission timeout and index
 * 1 as a transaction timeout. Each value registers itself in VALUES when the static block creates
 * it. readResolve swaps a deserialized copy for the matching registered instance, so identity
 * comparisons keep working.
 */
package unnamed;

import java.io.ObjectStreamException;
import java.io.Serializable;

public final class TimeoutType implements Serializable {
    public static final TimeoutType[] VALUES = new TimeoutType[2];
    public final boolean transaction;

    static {
        new TimeoutType(0);
        new TimeoutType(1);
    }

    public TimeoutType(int index) {
        this.transaction = index != 0;
        VALUES[index] = this;
    }

    private Object readResolve() throws ObjectStreamException {
        return VALUES[this.transaction ? 1 : 0];
    }

    @Override
    public final String toString() {
        boolean z = this.transaction;
        if (z) {
            if (!z) {
                return "Error while printing Timeout";
            }
            return "Transaction Timeout";
        }
        return "Retransmission Timeout";
    }
}
