/*
 * Maps protobuf wire numbers to audio codecs and back.
 */
package unnamed;

import com.google.protobuf.Internal;

public enum AudioCodec implements Internal.EnumLite {
    DEFAULT_AC(0),
    OPUS(1),
    AAC(2),
    UNRECOGNIZED(-1);
    
    public final int number;

    AudioCodec(int i) {
        this.number = i;
    }

    public static AudioCodec forNumber(int i) {
        if (i == 0) {
            return DEFAULT_AC;
        }
        if (i == 1) {
            return OPUS;
        }
        // Any other number, including -1, yields null, not UNRECOGNIZED.
        if (i != 2) {
            return null;
        }
        return AAC;
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED has no wire number, so it reports an error and returns 0.
        if (this != UNRECOGNIZED) {
            return this.number;
        }
        ErrorLog.report("Can't get the number of an unknown enum value.");
        return 0;
    }
}
