/*
 * Protobuf enum of stream input kinds with wire numbers 0 to 2, plus UNRECOGNIZED for numbers the
 * enum does not define.
 */
package unnamed;

import com.google.protobuf.Internal;

public enum StreamInputType implements Internal.EnumLite {
    RTMP_INPUT(0),
    WHIP_INPUT(1),
    URL_INPUT(2),
    UNRECOGNIZED(-1);

    public final int value;

    @Override
    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        // UNRECOGNIZED has no number, so the error goes to ErrorLog.fail.
        ErrorLog.fail("Can't get the number of an unknown enum value.");
        return 0;
    }

    /**
     * Numbers other than 0, 1 and 2 give null, not UNRECOGNIZED.
     */
    public static StreamInputType fromValue(int value) {
        if (value == 0) {
            return RTMP_INPUT;
        }
        if (value == 1) {
            return WHIP_INPUT;
        }
        if (value != 2) {
            return null;
        }
        return URL_INPUT;
    }

    StreamInputType(int value) {
        this.value = value;
    }
}
