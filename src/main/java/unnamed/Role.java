/*
 * Protobuf enum in which PUBLISHER and SUBSCRIBER map to wire numbers 0 and 1. UNRECOGNIZED,
 * stored with -1, has no number, so getNumber reports it through ErrorLog.illegalArgument.
 */
package unnamed;

import com.google.protobuf.Internal;

public enum Role implements Internal.EnumLite {
    PUBLISHER(0),
    SUBSCRIBER(1),
    UNRECOGNIZED(-1);

    public final int value;

    @Override  // Internal.EnumLite
    public final int getNumber() {
        if(this != Role.UNRECOGNIZED) {
            return this.value;
        }

        ErrorLog.illegalArgument("Can\'t get the number of an unknown enum value.");
        return 0;
    }

    private Role(int value) {
        this.value = value;
    }
}
