/*
 * Decodes UTF-8 bytes to strings, encodes strings to UTF-8 and checks byte ranges for well-formed
 * UTF-8, with the kind byte choosing between two implementations of decode, encode and isValid.
 * Kind 0 walks the byte array by index; any other kind decodes through the JDK String constructor
 * with a round-trip check, and encodes and validates through UnsafeBytes raw reads and writes.
 * decodeBuffer applies the index-based decoder to a ByteBuffer, and partialState serves isValid
 * for sequences cut short at the end of the range. Utf8Bytes turns multi-byte sequences into
 * chars, and MalformedDataException signals bad input.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class Utf8Codec {
    /**
     * 0 selects the index-based paths; any other value selects the JDK and UnsafeBytes paths.
     */
    public final byte kind;

    public Utf8Codec(byte b2) {
        this.kind = b2;
    }

    public static String decodeBuffer(int index, int size, ByteBuffer buffer) throws MalformedDataException {
        // ORing the three values sets the sign bit if any is negative, so one test rejects a
        // negative index, a negative size or a range ending past the limit: with limit 10, index 4
        // and size 8, 10 - 4 - 8 = -2 fails.
        if ((index | size | (buffer.limit() - index) - size) < 0) {
            // If reportBounds returns normally, the caller receives null instead of a string.
            ConfigErrorLogger.reportBounds("buffer limit=%d, index=%d, limit=%d", new Object[]{Integer.valueOf(buffer.limit()), Integer.valueOf(index), Integer.valueOf(size)});
            return null;
        }
        int limit = index + size;
        // A byte never yields more than one char (a four-byte sequence gives two chars), so size
        // chars are always enough.
        char[] chars = new char[size];
        int count = 0;
        // leading ASCII run
        while (index < limit) {
            byte b = buffer.get(index);
            // A negative signed byte has its top bit set, which ends the single-byte run and hands
            // over to the general loop.
            if (b < 0) {
                break;
            }
            index++;
            chars[count] = (char) b;
            count++;
        }
        while (index < limit) {
            int next = index + 1;
            byte lead = buffer.get(index);
            // After one ASCII byte, the inner loop copies any further ASCII bytes without going
            // back through the lead-byte dispatch.
            if (lead >= 0) {
                chars[count] = (char) lead;
                count++;
                while (next < limit) {
                    byte ascii = buffer.get(next);
                    if (ascii < 0) {
                        break;
                    }
                    next++;
                    chars[count] = (char) ascii;
                    count++;
                }
                index = next;
            } else if (lead < -32) {
                // The second byte must lie before limit; otherwise the sequence is cut off and
                // MalformedDataException is thrown.
                if (next >= limit) {
                    throw MalformedDataException.invalidUtf8();
                }
                index += 2;
                Utf8Bytes.handleTwoBytes(lead, buffer.get(next), chars, count);
                count++;
            } else if (lead < -16) {
                // next >= limit - 1 means fewer than two continuation bytes remain before limit.
                if (next >= limit - 1) {
                    throw MalformedDataException.invalidUtf8();
                }
                int third = index + 2;
                index += 3;
                Utf8Bytes.handleThreeBytes(lead, buffer.get(next), buffer.get(third), chars, count);
                count++;
            } else {
                // next >= limit - 2 means fewer than three continuation bytes remain before limit.
                if (next >= limit - 2) {
                    throw MalformedDataException.invalidUtf8();
                }
                Utf8Bytes.handleFourBytes(lead, buffer.get(next), buffer.get(index + 2), buffer.get(index + 3), chars, count);
                // A four-byte sequence fills two chars, so count advances by two while index
                // advances by four.
                count += 2;
                index += 4;
            }
        }
        // Only the count chars actually filled are used; the unused tail of the array is dropped.
        return new String(chars, 0, count);
    }

    /**
     * Judges, for isValid's unsafe path, a multi-byte sequence with only rest bytes left after its
     * lead, read at address; 0 means valid. With nothing left, a lead above -12 (0xF4) cannot
     * start any valid sequence and gives -1, while any other lead is returned itself, which is
     * negative and so nonzero, making isValid report false either way.
     */
    public static int partialState(long address, byte[] bytes, int lead, int rest) {
        if (rest == 0) {
            Utf8Codec processor = Utf8Helper.processor;
            return lead > -12 ? -1 : lead;
        } else if (rest == 1) {
            return Utf8Helper.incompleteStateOf(lead, UnsafeBytes.getByte(bytes, address));
        } else {
            if (rest == 2) {
                return Utf8Helper.incompleteStateOfPair(lead, UnsafeBytes.getByte(bytes, address), UnsafeBytes.getByte(bytes, address + 1));
            }
            // isValid calls this only with rest of 0, 1 or 2, so any other value is treated as
            // impossible.
            throw new AssertionError();
        }
    }

    public final String decode(int index, int size, byte[] bytes) {
        try {
            switch (kind) {
                case 0: {
                    // Same bounds test and decoding loop as decodeBuffer, reading the array
                    // directly instead of through ByteBuffer.get.
                    if ((index | size | (bytes.length - index) - size) < 0) {
                        ConfigErrorLogger.reportBounds("buffer length=%d, index=%d, size=%d", new Object[]{Integer.valueOf(bytes.length), Integer.valueOf(index), Integer.valueOf(size)});
                        return null;
                    }
                    int limit = index + size;
                    char[] chars = new char[size];
                    int count = 0;
                    // leading ASCII run
                    while (index < limit) {
                        byte b = bytes[index];
                        if (b < 0) {
                            break;
                        }
                        index++;
                        chars[count] = (char) b;
                        count++;
                    }
                    while (index < limit) {
                        int next = index + 1;
                        byte lead = bytes[index];
                        if (lead >= 0) {
                            chars[count] = (char) lead;
                            count++;
                            while (next < limit) {
                                byte ascii = bytes[next];
                                if (ascii < 0) {
                                    break;
                                }
                                next++;
                                chars[count] = (char) ascii;
                                count++;
                            }
                            index = next;
                        } else if (lead < -32) {
                            if (next >= limit) {
                                throw MalformedDataException.invalidUtf8();
                            }
                            index += 2;
                            Utf8Bytes.handleTwoBytes(lead, bytes[next], chars, count);
                            count++;
                        } else if (lead < -16) {
                            if (next >= limit - 1) {
                                throw MalformedDataException.invalidUtf8();
                            }
                            int third = index + 2;
                            index += 3;
                            Utf8Bytes.handleThreeBytes(lead, bytes[next], bytes[third], chars, count);
                            count++;
                        } else {
                            if (next >= limit - 2) {
                                throw MalformedDataException.invalidUtf8();
                            }
                            Utf8Bytes.handleFourBytes(lead, bytes[next], bytes[index + 2], bytes[index + 3], chars, count);
                            count += 2;
                            index += 4;
                        }
                    }
                    return new String(chars, 0, count);
                }
                default: {
                    Charset charset = StandardCharsets.UTF_8;
                    String str = new String(bytes, index, size, charset);
                    // The JDK decoder substitutes U+FFFD for malformed input instead of failing,
                    // so a result containing it is re-encoded and compared with the input slice:
                    // equal bytes mean the input really held EF BF BD and the string is kept;
                    // otherwise MalformedDataException is thrown.
                    if (!str.contains("\ufffd") || Arrays.equals(str.getBytes(charset), Arrays.copyOfRange(bytes, index, size + index))) {
                        return str;
                    }
                    throw MalformedDataException.invalidUtf8();
                }
            }
        } catch (Throwable thrown) {
            // decode declares no checked exceptions, so MalformedDataException leaves through
            // sneakyThrow unchanged and undeclared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Writes text as UTF-8 into bytes starting at offset, using at most size bytes, and returns
     * the array index just past the last byte written, not a byte count; after a reported failure,
     * if the logger returns, the result is 0.
     */
    public final int encode(String text, byte[] bytes, int offset, int size) {
        switch (kind) {
            case 0: {
                int length = text.length();
                int limit = offset + size;
                int index = 0;
                // Fast path: copies ASCII chars one byte each until a non-ASCII char or the end of
                // the room; an all-ASCII text that fits returns right after.
                while (index < length) {
                    int position = index + offset;
                    if (position >= limit) {
                        break;
                    }
                    char ch = text.charAt(index);
                    if (ch >= 128) {
                        break;
                    }
                    bytes[position] = (byte) ch;
                    index++;
                }
                if (index == length) {
                    // For example, "abc" written at offset 5 returns 8.
                    return offset + length;
                }
                int position = offset + index;
                for (; index < length; index++) {
                    char ch = text.charAt(index);
                    // Each char takes the shortest form that fits the room left: one byte below
                    // 128, two below 2048, three otherwise, and four for a surrogate pair.
                    if (ch < 128 && position < limit) {
                        bytes[position] = (byte) ch;
                        position++;
                    } else if (ch < 2048 && position <= limit - 2) {
                        // 960 is 0x3C0, and only 0xC0 survives the byte cast, so for é (233) the
                        // lead is (233 >>> 6) | 0xC0 = 0xC3 and the next byte is (233 & 63) | 128
                        // = 0xA9.
                        bytes[position] = (byte) ((ch >>> 6) | 960);
                        bytes[position + 1] = (byte) ((ch & 63) | 128);
                        position += 2;
                    } else if ((ch >= 55296 && ch <= 57343) || position > limit - 3) {
                        // With four bytes of room, a high surrogate followed by its low partner
                        // becomes one four-byte sequence and both chars are consumed; a surrogate
                        // without a partner throws UnpairedSurrogateException.
                        if (position <= limit - 4) {
                            int next = index + 1;
                            if (next != text.length()) {
                                char low = text.charAt(next);
                                if (Character.isSurrogatePair(ch, low)) {
                                    int codePoint = Character.toCodePoint(ch, low);
                                    // For example, U+1F600 is written as F0 9F 98 80.
                                    bytes[position] = (byte) ((codePoint >>> 18) | 240);
                                    bytes[position + 1] = (byte) (((codePoint >>> 12) & 63) | 128);
                                    bytes[position + 2] = (byte) (((codePoint >>> 6) & 63) | 128);
                                    bytes[position + 3] = (byte) ((codePoint & 63) | 128);
                                    position += 4;
                                    index = next;
                                    continue;
                                }
                                index = next;
                            }
                            throw new UnpairedSurrogateException(index - 1, length);
                        }
                        // Out of room: an unpaired surrogate is still reported as such, while
                        // anything else is a plain lack of space, reported through
                        // reportWriteFailure before returning 0.
                        if (55296 <= ch && ch <= 57343) {
                            int next = index + 1;
                            if (next == text.length() || !Character.isSurrogatePair(ch, text.charAt(next))) {
                                throw new UnpairedSurrogateException(index, length);
                            }
                        }
                        ConfigErrorLogger.reportWriteFailure(ch, position);
                        return 0;
                    } else {
                        // 480 is 0x1E0, leaving 0xE0 after the cast; the euro sign 0x20AC is
                        // written as E2 82 AC.
                        bytes[position] = (byte) ((ch >>> 12) | 480);
                        bytes[position + 1] = (byte) (((ch >>> 6) & 63) | 128);
                        bytes[position + 2] = (byte) ((ch & 63) | 128);
                        position += 3;
                    }
                }
                // position is already an absolute index, so it is returned unchanged.
                return position;
            }
            default: {
                long position = (long) offset;
                long limit = ((long) size) + position;
                int length = text.length();
                // Every char needs at least one byte, so text longer than size can never fit; the
                // second test rejects a region reaching past the array end. Both go to
                // reportOverflow, then 0 is returned.
                if (length > size || bytes.length - size < offset) {
                    int last = length - 1;
                    ConfigErrorLogger.reportOverflow(text.charAt(last), offset + size);
                    return 0;
                }
                int index = 0;
                // Same ASCII fast path without a room check, because length <= size already
                // guarantees the ASCII prefix fits.
                while (index < length) {
                    char ch = text.charAt(index);
                    if (ch >= 128) {
                        break;
                    }
                    UnsafeBytes.putByte(bytes, position, (byte) ch);
                    index++;
                    position = 1 + position;
                }
                if (index == length) {
                    return (int) position;
                }
                // From here the branches mirror kind 0, writing through UnsafeBytes.putByte at
                // long positions.
                for (; index < length; index++) {
                    char ch = text.charAt(index);
                    if (ch < 128 && position < limit) {
                        UnsafeBytes.putByte(bytes, position, (byte) ch);
                        position += 1L;
                    } else if (ch < 2048 && position <= limit - 2) {
                        UnsafeBytes.putByte(bytes, position, (byte) ((ch >>> 6) | 960));
                        UnsafeBytes.putByte(bytes, position + 1L, (byte) ((ch & 63) | 128));
                        position += 2L;
                    } else if ((ch >= 55296 && ch <= 57343) || position > limit - 3) {
                        if (position <= limit - 4) {
                            int next = index + 1;
                            if (next != length) {
                                char low = text.charAt(next);
                                if (Character.isSurrogatePair(ch, low)) {
                                    int codePoint = Character.toCodePoint(ch, low);
                                    UnsafeBytes.putByte(bytes, position, (byte) ((codePoint >>> 18) | 240));
                                    UnsafeBytes.putByte(bytes, position + 1L, (byte) (((codePoint >>> 12) & 63) | 128));
                                    UnsafeBytes.putByte(bytes, position + 2L, (byte) (((codePoint >>> 6) & 63) | 128));
                                    UnsafeBytes.putByte(bytes, position + 3L, (byte) ((codePoint & 63) | 128));
                                    position += 4L;
                                    index = next;
                                    continue;
                                }
                                index = next;
                            }
                            throw new UnpairedSurrogateException(index - 1, length);
                        }
                        if (55296 <= ch && ch <= 57343) {
                            int next = index + 1;
                            if (next == length || !Character.isSurrogatePair(ch, text.charAt(next))) {
                                throw new UnpairedSurrogateException(index, length);
                            }
                        }
                        ConfigErrorLogger.reportUnsafeWriteFailure(ch, position);
                        return 0;
                    } else {
                        UnsafeBytes.putByte(bytes, position, (byte) ((ch >>> 12) | 480));
                        UnsafeBytes.putByte(bytes, position + 1L, (byte) (((ch >>> 6) & 63) | 128));
                        UnsafeBytes.putByte(bytes, position + 2L, (byte) ((ch & 63) | 128));
                        position += 3L;
                    }
                }
                // The cast back to int holds because position never passes offset + size, which
                // the entry check keeps within bytes.length.
                return (int) position;
            }
        }
    }

    /**
     * Reports whether bytes from index up to limit form well-formed UTF-8; a multi-byte sequence
     * cut off at limit is judged by Utf8Helper or partialState and counts as valid only when they
     * return 0.
     */
    public boolean isValid(int index, int limit, byte[] bytes) {
        switch (kind) {
            case 0:
                // ASCII bytes are non-negative when signed, so an all-ASCII range is accepted
                // without entering the sequence checks.
                while (index < limit && bytes[index] >= 0) {
                    index++;
                }
                if (index >= limit) {
                    return true;
                }
                while (index < limit) {
                    int next = index + 1;
                    byte lead = bytes[index];
                    if (lead >= 0) {
                        index = next;
                    } else if (lead < -32) {
                        // lead < -62 rejects 0x80 to 0xC1 as a lead: stray continuation bytes and
                        // the overlong 0xC0 and 0xC1 forms.
                        if (next >= limit || lead < -62) {
                            return false;
                        }
                        index += 2;
                        // A continuation byte is 0x80 to 0xBF, which is -128 to -65 signed, so
                        // anything above -65 makes the range invalid.
                        if (bytes[next] > -65) {
                            return false;
                        }
                    } else if (lead < -16) {
                        if (next >= limit - 1) {
                            return Utf8Helper.incompleteStateAt(next, limit, bytes) == 0;
                        }
                        int third = index + 2;
                        byte second = bytes[next];
                        // Besides the continuation test, 0xE0 followed by less than 0xA0 is an
                        // overlong form and 0xED followed by 0xA0 or more encodes a surrogate;
                        // both are rejected.
                        if (second > -65 || ((lead == -32 && second < -96) || (lead == -19 && second >= -96))) {
                            return false;
                        }
                        index += 3;
                        if (bytes[third] > -65) {
                            return false;
                        }
                    } else if (next >= limit - 2) {
                        return Utf8Helper.incompleteStateAt(next, limit, bytes) == 0;
                    } else {
                        int third = index + 2;
                        byte second = bytes[next];
                        // The shifted sum is nonzero when the sequence is overlong or beyond
                        // U+10FFFF: F0 90 gives (-16 << 28) + (-112 + 112) = 0 and passes, while
                        // F0 80 gives 0 + (-16) = -16, and -16 >> 30 = -1 fails.
                        if (second > -65 || ((lead << 28) + (second + 112)) >> 30 != 0 || bytes[third] > -65) {
                            return false;
                        }
                        index += 4;
                        if (bytes[third + 1] > -65) {
                            return false;
                        }
                    }
                }
                return true;
            default:
                // Here limit is an absolute end index, so index and limit must be non-negative and
                // limit within the array; if reportBounds returns, the range is reported as valid.
                if ((index | limit | (bytes.length - limit)) < 0) {
                    ConfigErrorLogger.reportBounds("Array length=%d, index=%d, limit=%d", new Object[]{Integer.valueOf(bytes.length), Integer.valueOf(index), Integer.valueOf(limit)});
                    return true;
                }
                long start = (long) index;
                int remaining = (int) (((long) limit) - start);
                int asciiCount;
                // Ranges under 16 bytes skip the prefix scan and go straight to the byte loop.
                if (remaining >= 16) {
                    // skip the ASCII prefix, eight bytes at a time once aligned
                    int unaligned = 8 - ((int) start & 7);
                    asciiCount = 0;
                    long address = start;
                    prefix:
                    while (true) {
                        // For example, starting at index 3 with 20 bytes, 8 - 3 = 5 bytes are
                        // checked one at a time, then whole words while asciiCount + 8 stays
                        // within 20, then the rest one at a time.
                        if (asciiCount >= unaligned) {
                            while (true) {
                                int nextCount = asciiCount + 8;
                                // The mask keeps the top bit of each of the eight bytes, so a
                                // nonzero result means a non-ASCII byte lies in the word; the byte
                                // loop after it then finds which one.
                                if (nextCount > remaining || (UnsafeBytes.getLong(UnsafeBytes.arrayBaseOffset + address, bytes) & 0x8080808080808080L) != 0L) {
                                    break;
                                }
                                address += 8L;
                                asciiCount = nextCount;
                            }
                            while (asciiCount < remaining) {
                                long following = address + 1L;
                                if (UnsafeBytes.getByte(bytes, address) < 0) {
                                    // Leaving here keeps asciiCount at the offset of the first
                                    // non-ASCII byte.
                                    break prefix;
                                }
                                asciiCount++;
                                address = following;
                            }
                            // Reached only when the whole range is ASCII; the loop below then sees
                            // left == 0 and returns true.
                            asciiCount = remaining;
                            break;
                        }
                        long following = address + 1L;
                        if (UnsafeBytes.getByte(bytes, address) < 0) {
                            break;
                        }
                        asciiCount++;
                        address = following;
                    }
                } else {
                    asciiCount = 0;
                }
                int left = remaining - asciiCount;
                long address = start + ((long) asciiCount);
                while (true) {
                    byte lead = 0;
                    // ASCII bytes decrement left; the first negative byte becomes lead with
                    // address already past it but left still counting it, so rest = left - 1 is
                    // the number of bytes after the lead.
                    while (left > 0) {
                        lead = UnsafeBytes.getByte(bytes, address);
                        address++;
                        if (lead < 0) {
                            break;
                        }
                        left--;
                    }
                    if (left == 0) {
                        return true;
                    }
                    int rest = left - 1;
                    if (lead < -32) {
                        // A two-byte lead with nothing after it is cut off and therefore invalid.
                        if (rest == 0) {
                            return false;
                        }
                        left -= 2;
                        if (lead < -62 || UnsafeBytes.getByte(bytes, address) > -65) {
                            return false;
                        }
                        address++;
                    } else if (lead < -16) {
                        // Fewer than two bytes after a three-byte lead: partialState judges the
                        // stub, and only a 0 result counts as valid.
                        if (rest < 2) {
                            return partialState(address, bytes, lead, rest) == 0;
                        }
                        left -= 3;
                        byte second = UnsafeBytes.getByte(bytes, address);
                        if (second > -65 || (lead == -32 && second < -96) || (lead == -19 && second >= -96)
                                || UnsafeBytes.getByte(bytes, address + 1L) > -65) {
                            return false;
                        }
                        address += 2L;
                    } else {
                        if (rest < 3) {
                            return partialState(address, bytes, lead, rest) == 0;
                        }
                        left -= 4;
                        int second = UnsafeBytes.getByte(bytes, address);
                        if (second > -65 || ((lead << 28) + (second + 112)) >> 30 != 0
                                || UnsafeBytes.getByte(bytes, address + 1L) > -65
                                || UnsafeBytes.getByte(bytes, address + 2L) > -65) {
                            return false;
                        }
                        // address already stood past the lead, so these three bytes complete the
                        // four-byte sequence.
                        address += 3L;
                    }
                }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable propagates unchanged and the
        // declared RuntimeException return value is never produced.
        throw (T) thrown;
    }
}
