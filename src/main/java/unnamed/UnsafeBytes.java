package unnamed;

// Stands for protobuf-lite's UnsafeUtil over byte arrays: reads and writes at an address, here the array index past arrayBaseOffset.
public final class UnsafeBytes {
    public static final long arrayBaseOffset = 0L;

    private UnsafeBytes() {}

    public static byte getByte(byte[] bytes, long address) {
        return bytes[(int) (address - arrayBaseOffset)];
    }

    public static void putByte(byte[] bytes, long address, byte value) {
        bytes[(int) (address - arrayBaseOffset)] = value;
    }

    /** The eight bytes from offset, the first the lowest. */
    public static long getLong(long offset, byte[] bytes) {
        int at = (int) (offset - arrayBaseOffset);
        long value = 0L;
        for (int i = 7; i >= 0; i--) {
            value = (value << 8) | (bytes[at + i] & 0xFFL);
        }
        return value;
    }
}
