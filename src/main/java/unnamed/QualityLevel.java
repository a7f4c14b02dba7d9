/*
 * Protobuf-lite enum for quality levels LOW, MEDIUM, HIGH and OFF with wire numbers 0 to 3, plus
 * an UNRECOGNIZED constant carrying -1.
 */
package unnamed;

import com.google.protobuf.Internal;

public enum QualityLevel implements Internal.EnumLite {
    LOW(0),
    MEDIUM(1),
    HIGH(2),
    OFF(3),
    UNRECOGNIZED(-1);

    public final int value;

    private QualityLevel(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        // UNRECOGNIZED has no wire number, so the call is logged and 0 is reported.
        if (this == UNRECOGNIZED) {
            ErrorLog.log("Can't get the number of an unknown enum value.");
            return 0;
        }

        return this.value;
    }

    public static QualityLevel forNumber(int value) {
        switch (value) {
            case 0:
                return LOW;
            case 1:
                return MEDIUM;
            case 2:
                return HIGH;
            case 3:
                return OFF;
            // Any number outside 0–3, including -1, maps to null rather than UNRECOGNIZED.
            default:
                return null;
        }
    }
}
