/*
 * A closable source that reads into a DataBuffer up to a limit and exposes a Timeout.
 */
package unnamed;

import com.google.android.gms.common.data.DataBuffer;
import java.io.Closeable;

import okio.Timeout;

public interface StreamSource extends Closeable {
    long read(DataBuffer frame, long limit);

    Timeout timeout();
}
