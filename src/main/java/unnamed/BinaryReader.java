package unnamed;

import java.io.IOException;

/**
 * Byte-stream source.
 */
public interface BinaryReader {
    /** Reads bytes into buffer; returns the number read. */
    int read(byte[] buffer, int length) throws IOException;
    /** Skips up to count bytes; returns the number skipped. */
    long skip(long count) throws IOException;

    /** Reads an unsigned 16-bit value. */
    int getUInt16() throws IOException;
    /** Reads an unsigned 8-bit value. */
    short getUInt8() throws IOException;
}
