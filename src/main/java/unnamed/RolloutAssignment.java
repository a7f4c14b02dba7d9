/*
 * Immutable record of one rollout assignment: a variant, a parameter key and value, and a template
 * version. Equality and hashing cover all four fields, and toString lists them in the same order.
 */
package unnamed;

public final class RolloutAssignment extends RolloutAssignmentBase {
    public final long templateVersion;
    public final RolloutVariant rolloutVariant;
    public final String parameterKey;
    public final String parameterValue;

    public RolloutAssignment(RolloutVariantFactory rolloutVariant, String parameterKey, String parameterValue, long templateVersion) {
        this.rolloutVariant = rolloutVariant;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // All four fields must match, with the strings compared by equals and the version by
        // value. A null field in this instance throws NullPointerException.
        if (obj instanceof RolloutAssignmentBase) {
            RolloutAssignment other = (RolloutAssignment) (RolloutAssignmentBase) obj;
            if (this.rolloutVariant.equals(other.rolloutVariant) && parameterKey.equals(other.parameterKey) && parameterValue.equals(other.parameterValue) && this.templateVersion == other.templateVersion) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The long version is folded into an int as high XOR low, so version 1 gives 1. Each
        // object field is XORed in after multiplying the running value by 1000003, which makes
        // field order matter.
        return (int) ((this.templateVersion >>> 32) ^ this.templateVersion) ^ ((((this.rolloutVariant.hashCode() ^ 1000003) * 1000003 ^ parameterKey.hashCode()) * 1000003 ^ parameterValue.hashCode()) * 1000003);
    }

    @Override
    public final String toString() {
        // Lists the fields in declaration order. The version and the closing brace are passed to
        // ClassMapper.joinDuration.
        return ClassMapper.joinDuration(new StringBuilder("RolloutAssignment{rolloutVariant=").append(rolloutVariant).append(", parameterKey=").append(parameterKey).append(", parameterValue=").append(parameterValue).append(", templateVersion="), templateVersion, "}");
    }
}
