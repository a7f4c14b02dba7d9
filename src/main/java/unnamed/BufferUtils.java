/*
 * Reads an InputStream to its end into one byte array: readAllBytes fills a queue of growing
 * chunks while counting bytes, and joinChunks then copies exactly that count out of the queue,
 * head first.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

public abstract class BufferUtils
{
    public static byte[] joinChunks(final ArrayDeque arrayDeque, final int n) {
        if (arrayDeque.isEmpty()) {
            return new byte[0];
        }
        final byte[] first = (byte[])arrayDeque.remove();
        // An exact fit returns the chunk itself with no copy. If the first chunk is longer than n,
        // copyOf truncates it, n2 is negative and the loop is skipped: 10 bytes read into a
        // 128-byte chunk give a 10-byte array.
        if (first.length == n) {
            return first;
        }
        final int n2 = n - first.length;
        final byte[] copy = Arrays.copyOf(first, n);
        int min;
        // n3 - n4 is the next write offset. Example: chunks of 128 and 512 with n = 300 copy 128
        // bytes, then 172 bytes from the second chunk at offset 128.
        for (int n3 = n, n4 = n2; n4 > 0; n4 -= min) {
            final byte[] next = (byte[])arrayDeque.remove();
            min = Math.min(n4, next.length);
            System.arraycopy(next, 0, copy, n3 - n4, min);
        }
        return copy;
    }
    
    public static byte[] readAllBytes(final InputStream inputStream) throws IOException {
        final ArrayDeque arrayDeque = new ArrayDeque(20);
        // highestOneBit(0) is 0, so the first chunk is 128 bytes, and later chunks are 512, 2048,
        // 8192, 16384 and so on.
        int bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        int total = 0;
        while (total < 2147483639) {
            final int chunkSize = Math.min(bufferSize, 2147483639 - total);
            final byte[] e = new byte[chunkSize];
            arrayDeque.add(e);
            int offset = 0;
            while (offset < chunkSize) {
                final int read = inputStream.read(e, offset, chunkSize - offset);
                // When the stream ends exactly at a chunk boundary, the next, empty chunk stays
                // queued, but joinChunks stops once total bytes are copied.
                if (read == -1) {
                    return joinChunks(arrayDeque, total);
                }
                offset += read;
                total += read;
            }
            // Grow the next chunk, clamped to the int range.
            final long n4 = (long)bufferSize * ((bufferSize < 4096) ? 4 : 2);
            int n5;
            if (n4 > 2147483647L) {
                n5 = Integer.MAX_VALUE;
            }
            else if (n4 < -2147483648L) {
                n5 = Integer.MIN_VALUE;
            }
            else {
                n5 = (int)n4;
            }
            bufferSize = n5;
        }
        // At the 2147483639-byte cap, one more read tells end of stream apart from input that does
        // not fit.
        if (inputStream.read() == -1) {
            return joinChunks(arrayDeque, 2147483639);
        }
        throw new OutOfMemoryError("input is too large to fit in a byte array");
    }
}
