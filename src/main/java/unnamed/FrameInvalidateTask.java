/*
 * A Runnable with two modes chosen by its action byte. Mode 0 invalidates the host drawable
 * through its callback. Any other value pulls a frame from the host's source while holding the
 * host's semaphore, hands the frame to the result handler, and then, when posting to main is
 * enabled and the host is attached, posts a mode-0 task to the main thread. That main-thread
 * handler and its mode-0 task are created once and cached on the host, so later frames reuse them.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Semaphore;

public final class FrameInvalidateTask implements Runnable {

    public final byte action;
    public final ProgressHost view;


    public FrameInvalidateTask(ProgressHost view, byte action) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void run() {
        byte action = this.action;
        ProgressHost host = this.view;
        switch (action) {
            case 0:
                // With no callback, the drawable is not shown anywhere, so there is nothing to
                // invalidate.
                Drawable.Callback callback = host.getCallback();
                if (callback != null) {
                    callback.invalidateDrawable(host);
                    break;
                }
                break;

            default:
                Semaphore semaphore = host.semaphore;
                FrameHandler frameHandler = host.resultHandler;

                // Without a result handler, no frame is read and the semaphore is left untouched.
                if (frameHandler != null) {
                    boolean acquired = false;
                    try {
                        semaphore.acquire();
                        // The flag is set only after acquire succeeds. An interrupt while waiting
                        // then skips the release, so the permit count never grows.
                        acquired = true;

                        frameHandler.deliver(host.source.getFrame());

                        // postOnMain is static and applies to every host; attached is checked per
                        // host.
                        boolean isAttached = ProgressHost.postOnMain && host.attached;
                        if (isAttached) {
                            Handler handler = host.mainHandler;
                            if (handler == null) {
                                Looper looper = Looper.getMainLooper();
                                handler = new Handler(looper);

                                host.mainHandler = handler;
                                // The cached task runs in mode 0, so the main thread only
                                // invalidates and never reads frames.
                                host.invalidateRunnable = new FrameInvalidateTask(host, (byte) 0);
                            }
                            handler.post(host.invalidateRunnable);
                        }
                    } catch (InterruptedException e) {
                        // Restores the interrupt status that was cleared when InterruptedException
                        // was thrown, so callers up the stack can still see it.
                        Thread.currentThread().interrupt();
                    } finally {
                        if (acquired) {
                            semaphore.release();
                        }
                    }
                }

                break;
        }
    }
}
