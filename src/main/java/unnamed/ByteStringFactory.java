/*
 * Builds five-byte ByteString headers: a flag byte, 0 or 1, then n as a big-endian int, so
 * compressedHeader(258) yields 01 00 00 01 02.
 */
package unnamed;

import com.google.protobuf.ByteString;

import java.nio.ByteBuffer;

public abstract class ByteStringFactory {
    public static final ByteString EMPTY = ByteString.copyFrom(new byte[0]);
    // One marker byte followed by the big-endian int.
    public static ByteString uncompressedHeader(int n) { return ByteString.copyFrom(ByteBuffer.allocate(5).put((byte) 0).putInt(n).array()); }
    public static ByteString compressedHeader(int n) { return ByteString.copyFrom(ByteBuffer.allocate(5).put((byte) 1).putInt(n).array()); }
}
