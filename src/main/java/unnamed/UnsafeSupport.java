/*
 * Gets the Unsafe instance by reflection and reads or writes single bytes inside an object, with
 * booleans built on top of them. Each byte access loads the aligned four-byte int around the
 * offset, then shifts and masks out the byte. The big- and little-endian variants differ only in
 * which bits of that int hold the byte, and bigEndian records the platform's order so a caller can
 * pick the matching pair.
 */
package unnamed;

import java.lang.reflect.Field;
import java.nio.ByteOrder;

import sun.misc.Unsafe;

/**
 * Stands for protobuf-lite's UnsafeUtil byte access (private there): a boolean is one byte, read
 * and written through the aligned int that holds it, in the platform's byte order.
 */
public final class UnsafeSupport {
    /**
     * Read once when the class loads; if the reflective lookup fails this stays null.
     */
    public static final Unsafe UNSAFE = loadUnsafe();
    public static final boolean bigEndian = ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;

    private UnsafeSupport() {
    }

    private static Unsafe loadUnsafe() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private static byte getByteBigEndian(Object target, long offset) {
        // Example: offset 6 reads the int at offset 4, and in big-endian order the byte sits at
        // shift ((~6)&3)<<3 = 8, bits 8 to 15.
        return (byte) ((UNSAFE.getInt(target, offset & ~3L) >>> (int) (((~offset) & 3) << 3)) & 255);
    }

    private static byte getByteLittleEndian(Object target, long offset) {
        // Little-endian example: offset 6 gives shift (6&3)<<3 = 16, bits 16 to 23 of the int at
        // offset 4.
        return (byte) ((UNSAFE.getInt(target, offset & ~3L) >>> (int) ((offset & 3) << 3)) & 255);
    }

    private static void putByteBigEndian(Object target, long offset, byte value) {
        long intOffset = offset & ~3L;
        int output = UNSAFE.getInt(target, intOffset);
        int shift = ((~((int) offset)) & 3) << 3;
        // Clears the byte's eight bits and ORs in the value masked to 0..255, so a negative byte
        // spreads no sign bits; the other three bytes are written back unchanged.
        UNSAFE.putInt(target, intOffset, (output & ~(255 << shift)) | ((255 & value) << shift));
    }

    private static void putByteLittleEndian(Object target, long offset, byte value) {
        long intOffset = offset & ~3L;
        int output = UNSAFE.getInt(target, intOffset);
        int shift = (((int) offset) & 3) << 3;
        UNSAFE.putInt(target, intOffset, (output & ~(255 << shift)) | ((255 & value) << shift));
    }

    public static boolean getBooleanBigEndian(long offset, Object target) {
        return getByteBigEndian(target, offset) != 0;
    }

    public static boolean getBooleanLittleEndian(long offset, Object target) {
        return getByteLittleEndian(target, offset) != 0;
    }

    public static void putBooleanBigEndian(Object target, long offset, boolean value) {
        putByteBigEndian(target, offset, (byte) (value ? 1 : 0));
    }

    public static void putBooleanLittleEndian(Object target, long offset, boolean value) {
        putByteLittleEndian(target, offset, (byte) (value ? 1 : 0));
    }
}
