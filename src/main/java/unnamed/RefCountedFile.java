/*
 * Shares one RandomAccessFile among FileSource readers made by openAt, counting how many are open.
 * A ReentrantLock guards the closed flag and the count, while file access synchronizes on this
 * object. close marks the file closed and closes it at once only when no readers are open. After
 * that, openAt and size throw IllegalStateException.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

public final class RefCountedFile implements Closeable {
    public boolean closed;
    public int refCount;
    public final ReentrantLock lock = new ReentrantLock();
    public final RandomAccessFile file;

    public RefCountedFile(RandomAccessFile randomAccessFile) {
        this.file = randomAccessFile;
    }

    public final FileSource openAt(long j) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (!this.closed) {
                this.refCount++;
            } else {
                throw new IllegalStateException("closed");
            }
        } finally {
            reentrantLock.unlock();
        }
        // The count is raised under the lock, but the FileSource is built after the lock is
        // released.
        return new FileSource(this, j);
    }

    @Override
    public final void close() throws IOException {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                return;
            }
            this.closed = true;
            // With readers still open, the file stays open here; a second close returns
            // immediately.
            if (this.refCount != 0) {
                return;
            }
        } finally {
            reentrantLock.unlock();
        }
        synchronized (this) {
            this.file.close();
        }
    }

    public final long size() throws IOException {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
        } finally {
            reentrantLock.unlock();
        }
        long length;
        synchronized (this) {
            length = this.file.length();
        }
        return length;
    }
}
