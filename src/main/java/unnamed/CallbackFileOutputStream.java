/*
 * OutputStream that passes writes and flush straight to a wrapped FileOutputStream and tells a
 * CloseListener when it is closed.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class CallbackFileOutputStream extends OutputStream {
    public final FileOutputStream stream;
    public final CloseListener closeListener;

    public CallbackFileOutputStream(FileOutputStream stream, CloseListener closeListener) {
        this.stream = stream;
        this.closeListener = closeListener;
    }

    @Override public final void close() throws IOException {
        try {
            stream.close();
        } finally {
            // The listener runs in finally, so it fires even when closing the file throws; that
            // exception still propagates after onClose returns.
            closeListener.onClose();
        }
    }

    @Override public final void flush() throws IOException {
        stream.flush();
    }

    @Override public final void write(byte[] buffer, int offset, int count) throws IOException {
        // A null buffer is rejected with NullPointerException before the wrapped stream is
        // touched.
        if (buffer == null) throw new NullPointerException();
        stream.write(buffer, offset, count);
    }

    @Override public final void write(byte[] buffer) throws IOException {
        if (buffer == null) throw new NullPointerException();
        stream.write(buffer);
    }

    @Override public final void write(int oneByte) throws IOException {
        stream.write(oneByte);
    }
}
