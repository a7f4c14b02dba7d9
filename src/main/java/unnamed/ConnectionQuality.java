/*
 * Maps each connection quality to its protobuf wire number.
 */
package unnamed;

import com.google.protobuf.Internal;

/**
 * The network quality of the user.
 */
public enum ConnectionQuality implements Internal.EnumLite {
    POOR(0),
    GOOD(1),
    EXCELLENT(2),
    LOST(3),
    UNRECOGNIZED(-1);

    @Override
    public final int getNumber() {
        // UNRECOGNIZED stands for a wire number this enum does not list, so it has no number to
        // give; 0 is returned only if ErrorLog.illegalArgument returns.
        if (this == UNRECOGNIZED) {
            String str = "Can't get the number of an unknown enum value.";
            ErrorLog.illegalArgument(str);
            return 0;
        }
        return this.value;
    }

    ConnectionQuality(int value) {
        this.value = value;
    }

    public final int value;
}
