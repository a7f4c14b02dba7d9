/*
 * Each source keeps its own read position over a RefCountedFile that several sources can share.
 * Reads lock on the shared file object so each seek and read stay paired. Close lowers the shared
 * reference count under the file's ReentrantLock, and closes the underlying file only when the
 * count reaches zero and the owner has already marked it closed.
 */
package unnamed;

// Stands in for okio's file handle internals: reads a shared file from a position and lets go of it on close.
import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

import okio.Buffer;
import okio.Source;
import okio.Timeout;

public final class FileSource implements Source {
    public final RefCountedFile file;
    public long position;
    public boolean closed;

    public FileSource(RefCountedFile file, long position) {
        this.file = file;
        this.position = position;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        // At most 8192 bytes are read per call, so a byteCount of 20000 fills 8192 and leaves the
        // rest to later calls.
        byte[] bytes = new byte[(int) Math.min(byteCount, 8192L)];
        int read;
        // Seek and read share one lock; otherwise another source could move the shared file
        // pointer between them.
        synchronized (this.file) {
            this.file.file.seek(this.position);
            read = this.file.file.read(bytes);
        }
        if (read == -1) {
            return -1L;
        }
        sink.write(bytes, 0, read);
        this.position += read;
        return read;
    }

    @Override
    public Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public void close() throws IOException {
        // A repeated close returns here, so each source lowers the count only once.
        if (this.closed) {
            return;
        }
        this.closed = true;
        ReentrantLock lock = this.file.lock;
        lock.lock();
        try {
            this.file.refCount--;
            if (this.file.refCount != 0 || !this.file.closed) {
                return;
            }
        } finally {
            lock.unlock();
        }
        synchronized (this.file) {
            this.file.file.close();
        }
    }
}
