/*
 * Adapts a java.io.InputStream to StreamSource by reading bytes straight into the tail segment of
 * a SegmentedBuffer. read checks the Timeout deadline before each blocking read and fills at most
 * the free space of one 8192-byte segment. It then advances the segment limit and the buffer size
 * by the count read. Exceptions, checked ones included, are rethrown unchanged through
 * sneakyThrow.
 */
package unnamed;

import okio.SegmentPool;

import java.io.IOException;
import java.io.InputStream;

public final class InputStreamSource implements StreamSource {
    public final InputStream input;
    public final Timeout timeout;

    @Override
    public final String toString() {
        return "source(" + this.input + ")";
    }

    @Override
    public final void close() {
        try {
            this.input.close();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final Timeout timeout() {
        return this.timeout;
    }

    public InputStreamSource(InputStream inputStream, Timeout timeout) {
        // getClass() on a null stream throws NullPointerException, rejecting null input at
        // construction.
        inputStream.getClass();
        this.input = inputStream;
        this.timeout = timeout;
    }

    @Override
    public final long read(SegmentedBuffer sink, long j) {
        try {
            sink.getClass();
            // A zero byte count returns 0 without checking the deadline or touching the stream.
            if (j == 0) {
                return 0L;
            }
            if (j >= 0) {
                try {
                    this.timeout.checkDeadline();
                    BufferSegment segment = sink.writableSegment(1);
                    // The read is capped by both the request and the segment's free space.
                    // Example: limit 8000 and a request of 1000 read at most 192 bytes.
                    int i = (int) Math.min(j, 8192 - segment.limit);
                    int i2 = this.input.read(segment.data, segment.limit, i);
                    if (i2 != -1) {
                        segment.limit += i2;
                        long j2 = i2;
                        sink.size += j2;
                        return j2;
                    }
                    // At end of stream, a segment left empty is unlinked from the head and
                    // returned to the pool, so the buffer holds no empty segment.
                    if (segment.pos == segment.limit) {
                        sink.head = segment.remove();
                        SegmentPool.recycle(segment);
                    }
                    return -1L;
                } catch (AssertionError e) {
                    // An AssertionError that SocketLogger classifies as a socket error is rethrown
                    // as IOException; any other is rethrown unchanged.
                    if (SocketLogger.isSocketError(e)) {
                        throw new IOException(e);
                    }
                    throw e;
                }
            }
            // A negative byte count goes to failRequirement; the return of 0 is reached only if
            // that call returns.
            ErrorLog.failRequirement(MiscUtils.appendLong(j, "byteCount < 0: "));
            return 0L;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
