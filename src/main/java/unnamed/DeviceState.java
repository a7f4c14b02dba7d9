/*
 * Immutable snapshot of six device readings with value-based equality, hashing and a readable
 * string form.
 */
package unnamed;

public final class DeviceState extends BaseDevice {
    /**
     * Boxed, so a missing battery reading can be null; equals and hashCode both handle null
     * explicitly.
     */
    public final Double batteryLevel;
    public final int batteryVelocity;
    public final boolean proximityOn;
    public final int orientation;
    public final long ramUsed;
    public final long diskUsed;

    public DeviceState(Double d, int i, boolean z, int i2, long j, long j2) {
        this.batteryLevel = d;
        this.batteryVelocity = i;
        this.proximityOn = z;
        this.orientation = i2;
        this.ramUsed = j;
        this.diskUsed = j2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any BaseDevice is cast to DeviceState. Battery levels are then compared null-safely and
        // the five primitive fields with ==.
        if (obj instanceof BaseDevice) {
            BaseDevice baseDevice = (BaseDevice) obj;
            Double d = ((DeviceState) baseDevice).batteryLevel;
            Double d2 = this.batteryLevel;
            if ((d2 == null ? d == null : d2.equals(d))) {
                DeviceState deviceState = (DeviceState) baseDevice;
                if (this.batteryVelocity == deviceState.batteryVelocity && this.proximityOn == deviceState.proximityOn && this.orientation == deviceState.orientation && this.ramUsed == deviceState.ramUsed && this.diskUsed == deviceState.diskUsed) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.ramUsed;
        long j2 = this.diskUsed;
        // Each field is folded in with xor and then multiplied by 1000003. The boolean contributes
        // 1231 or 1237, and each long is reduced by xoring its high and low 32 bits, matching
        // Boolean.hashCode and Long.hashCode.
        return (((((((((((this.batteryLevel == null ? 0 : this.batteryLevel.hashCode()) ^ 1000003) * 1000003) ^ this.batteryVelocity) * 1000003) ^ (this.proximityOn ? 1231 : 1237)) * 1000003) ^ this.orientation) * 1000003) ^ ((int) (j ^ (j >>> 32)))) * 1000003) ^ ((int) (j2 ^ (j2 >>> 32)));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Device{batteryLevel=");
        sb.append(this.batteryLevel);
        sb.append(", batteryVelocity=");
        sb.append(this.batteryVelocity);
        sb.append(", proximityOn=");
        sb.append(this.proximityOn);
        sb.append(", orientation=");
        sb.append(this.orientation);
        sb.append(", ramUsed=");
        sb.append(this.ramUsed);
        sb.append(", diskUsed=");
        // The diskUsed value and the closing "}" are handed to ClassMapper.joinDuration, whose
        // result is the returned string.
        return ClassMapper.joinDuration(sb, this.diskUsed, "}");
    }
}
