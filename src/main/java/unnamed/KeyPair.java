/*
 * Value object that pairs a KeyValueData with an Integer id, both taken from a PairFields holder.
 * Equality and hashing rest on those two values.
 */
package unnamed;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class KeyPair {
    public final KeyValueData keyValue;
    public final Integer numericId;

    /**
     * The holder's first and second values are cast, so values of other types throw
     * ClassCastException here.
     */
    public KeyPair(PairFields pairHolder) {
        this.keyValue = (KeyValueData) pairHolder.first;
        this.numericId = (Integer) pairHolder.second;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else {
            if (!(obj instanceof KeyPair)) {
                return false;
            } else {
                KeyPair keyPair = (KeyPair) obj;
                // Objects.equal counts two nulls as equal. The two trailing null-to-null
                // comparisons are always true, so only the two fields decide.
                if (Objects.equal(this.keyValue, keyPair.keyValue) && Objects.equal(this.numericId, keyPair.numericId) && Objects.equal(null, null) && Objects.equal(null, null)) {
                    return true;
                }
                return false;
            }
        }
    }

    public final int hashCode() {
        // The two null slots are constant, so pairs that are equal hash alike, in line with
        // equals.
        return Arrays.hashCode(new Object[]{this.keyValue, this.numericId, null, null});
    }
}
