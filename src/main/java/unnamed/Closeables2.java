/*
 * Closes a resource while keeping an earlier failure as the primary error. With a cause, any
 * exception thrown while closing is attached to that cause as suppressed, so it does not replace
 * it. Without a cause, the resource is closed directly. Any throwable that escapes, checked or
 * not, is rethrown through sneakyThrow, so the method needs no throws clause.
 */
package unnamed;

import kotlin.ExceptionsKt;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class Closeables2 {
    /**
     * A null closeable is a no-op. A non-null cause changes only how close errors are reported;
     * the method does not rethrow the cause itself.
     */
    public static final void closeResource(AutoCloseable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                if (cause != null) {
                    try {
                        MiscUtils.closeResource(closeable);
                    } catch (Throwable suppressed) {
                        // Attaching the close error keeps the original cause as the exception
                        // callers see, with the close error still visible in its suppressed list.
                        ExceptionsKt.addSuppressed(cause, suppressed);
                    }
                } else if (closeable instanceof AutoCloseable) {
                    closeable.close();
                } else if (closeable instanceof ExecutorService) {
                    ExecutorService executorService = (ExecutorService) closeable;
                    if (!(executorService == ForkJoinPool.commonPool() || executorService.isTerminated())) {
                        executorService.shutdown();
                        boolean interrupted = false;
                        boolean terminated = false;
                        while (true) {
                            if (!terminated) {
                                try {
                                    if (executorService.awaitTermination(1, TimeUnit.DAYS)) {
                                        break;
                                    }
                                    terminated = false;
                                } catch (InterruptedException e) {
                                    if (!interrupted) {
                                        executorService.shutdownNow();
                                        interrupted = true;
                                    }
                                }
                            } else {
                                break;
                            }
                        }
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                    }
                } else if (closeable instanceof TypedArray) {
                    ((TypedArray) closeable).recycle();
                } else if (closeable instanceof MediaMetadataRetriever) {
                    ((MediaMetadataRetriever) closeable).release();
                } else if (closeable instanceof MediaDrm) {
                    ((MediaDrm) closeable).release();
                } else {
                    ActionDispatcher.throwIllegalArgument();
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions from close() leave here unchanged. The throw keyword only
            // satisfies the compiler, because sneakyThrow never returns normally.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased, so this cast is never checked at runtime and the throwable is
        // thrown exactly as it was caught.
        throw (T) thrown;
    }
}
