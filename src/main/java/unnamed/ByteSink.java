/*
 * Sink contract for writing a byte count taken from a DataBuffer, with flush, close and a Timeout
 * accessor.
 */
package unnamed;

import com.google.android.gms.common.data.DataBuffer;
import okio.Timeout;
import java.io.Closeable;
import java.io.Flushable;

public interface ByteSink extends Closeable, Flushable {
    @Override
    void close();

    @Override
    void flush();

    Timeout getTimeout();

    void write(DataBuffer buffer, long byteCount);
}
