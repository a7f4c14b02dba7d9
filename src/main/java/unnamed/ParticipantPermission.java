/*
 * Immutable value holding five participant flags (publish, subscribe, publish data, hidden,
 * recorder). Equality, hashing and a readable toString are all built from those same five fields.
 */
package unnamed;

public final class ParticipantPermission {
    /**
     * A shared companion instance, exposed as a static field.
     */
    public static final ParticipantPermissionCompanion Companion = new ParticipantPermissionCompanion();
    public final boolean canPublish;
    public final boolean canSubscribe;
    public final boolean canPublishData;
    public final boolean hidden;
    public final boolean recorder;

    public ParticipantPermission(boolean canPublish, boolean canSubscribe, boolean canPublishData, boolean hidden, boolean recorder) {
        this.canPublish = canPublish;
        this.canSubscribe = canSubscribe;
        this.canPublishData = canPublishData;
        this.hidden = hidden;
        this.recorder = recorder;
    }

    @Override
    public final boolean equals(Object other) {
        // Two permissions are equal only when all five flags match; null or any other type is
        // unequal, since instanceof is false for null.
        if (this == other) {
            return true;
        } else if (!(other instanceof ParticipantPermission)) {
            return false;
        } else {
            ParticipantPermission that = (ParticipantPermission) other;
            if (!(this.canPublish == that.canPublish)) {
                return false;
            } else if (!(this.canSubscribe == that.canSubscribe)) {
                return false;
            } else if (!(this.canPublishData == that.canPublishData)) {
                return false;
            } else if (!(this.hidden == that.hidden)) {
                return false;
            } else {
                return this.recorder == that.recorder;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds the flags in a fixed order: canPublish scaled by 31 innermost, then canSubscribe,
        // canPublishData and hidden through HashUtil.mixHash, with recorder added last. Equal
        // objects share all five flags, so they hash alike. Boolean.hashCode gives 1231 for true
        // and 1237 for false.
        int hash = HashUtil.mixHash(Boolean.hashCode(this.hidden), HashUtil.mixHash(Boolean.hashCode(this.canPublishData),
                HashUtil.mixHash(Boolean.hashCode(this.canSubscribe), Boolean.hashCode(this.canPublish) * 31, 31), 31), 31);
        return Boolean.hashCode(this.recorder) + hash;
    }

    @Override
    public final String toString() {
        // Prints field=value pairs, for example ParticipantPermission(canPublish=true,
        // canSubscribe=true, canPublishData=false, hidden=false, recorder=false).
        return new StringBuilder("ParticipantPermission(canPublish=").append(this.canPublish)
                .append(", canSubscribe=").append(this.canSubscribe).append(", canPublishData=")
                .append(this.canPublishData).append(", hidden=").append(this.hidden).append(", recorder=")
                .append(this.recorder).append(')').toString();
    }
}
