package unnamed;

// Stands for protobuf-lite's Utf8 helpers: its processor and the state of a sequence cut off at the end of a range (0 only when it is valid so far, -1 when malformed).
public final class Utf8Helper {
    public static final Utf8Codec processor = new Utf8Codec((byte) 0);

    private Utf8Helper() {}

    public static int incompleteStateOf(int byte1, int byte2) {
        return byte1 > -12 || byte2 > -65 ? -1 : byte1 ^ (byte2 << 8);
    }

    public static int incompleteStateOfPair(int byte1, int byte2, int byte3) {
        return byte1 > -12 || byte2 > -65 || byte3 > -65 ? -1 : byte1 ^ (byte2 << 8) ^ (byte3 << 16);
    }

    /** The state of the sequence whose lead is at index - 1 and which the range ends within. */
    public static int incompleteStateAt(int index, int limit, byte[] bytes) {
        int byte1 = bytes[index - 1];
        switch (limit - index) {
            case 0:
                return byte1 > -12 ? -1 : byte1;
            case 1:
                return incompleteStateOf(byte1, bytes[index]);
            case 2:
                return incompleteStateOfPair(byte1, bytes[index], bytes[index + 1]);
            default:
                throw new AssertionError();
        }
    }
}
