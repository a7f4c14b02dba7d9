package unnamed;

// Stands for protobuf-lite's Utf8.DecodeUtil: one two-, three- or four-byte sequence decoded into chars, or MalformedDataException.
public final class Utf8Bytes {
    private Utf8Bytes() {}

    private static boolean notTrailing(byte b) {
        return b > -65;
    }

    public static void handleTwoBytes(byte byte1, byte byte2, char[] chars, int at) throws MalformedDataException {
        if (byte1 < -62 || notTrailing(byte2)) throw MalformedDataException.invalidUtf8();
        chars[at] = (char) (((byte1 & 0x1F) << 6) | (byte2 & 0x3F));
    }

    public static void handleThreeBytes(byte byte1, byte byte2, byte byte3, char[] chars, int at) throws MalformedDataException {
        // Overlong forms after 0xE0 and surrogates after 0xED are malformed.
        if (notTrailing(byte2) || (byte1 == -32 && byte2 < -96) || (byte1 == -19 && byte2 >= -96) || notTrailing(byte3)) {
            throw MalformedDataException.invalidUtf8();
        }
        chars[at] = (char) (((byte1 & 0x0F) << 12) | ((byte2 & 0x3F) << 6) | (byte3 & 0x3F));
    }

    public static void handleFourBytes(byte byte1, byte byte2, byte byte3, byte byte4, char[] chars, int at) throws MalformedDataException {
        // The code point must lie in planes 1 to 16.
        if (notTrailing(byte2) || (((byte1 << 28) + (byte2 + 112)) >> 30) != 0 || notTrailing(byte3) || notTrailing(byte4)) {
            throw MalformedDataException.invalidUtf8();
        }
        int codePoint = ((byte1 & 0x07) << 18) | ((byte2 & 0x3F) << 12) | ((byte3 & 0x3F) << 6) | (byte4 & 0x3F);
        chars[at] = Character.highSurrogate(codePoint);
        chars[at + 1] = Character.lowSurrogate(codePoint);
    }
}
