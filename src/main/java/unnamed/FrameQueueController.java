/*
 * Holds requests waiting for images and takes them off the queue one per `dispatchPending` call
 * while the image reader has free capacity. `dispatchPending` and `release` check that they run on
 * the main thread, and `onImageClose` posts its work to the main-thread executor, so the queue and
 * listener list are handled there. Setting `closed` turns `dispatchPending` into a no-op.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ScheduledExecutorService;

import androidx.camera.core.ForwardingImageProxy;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.utils.Threads;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;

/**
 * Keeps pending requests and hands them out while the image reader still has free images.
 */
public final class FrameQueueController implements ForwardingImageProxy.OnImageCloseListener {

    /**
     * Must be assigned before `dispatchPending` runs, because it is dereferenced there without a
     * null check.
     */
    public ExtendedSurfaceConfig imageReader;

    /** Pending requests in insertion order. */
    public final ArrayDeque<?> pendingRequests =
            new ArrayDeque<>();

    public final ArrayList<?> listeners;

    public boolean closed = false;

    /**
     * The constructor itself must run on the main thread, as `checkMainThread` enforces.
     */
    public FrameQueueController(SessionSpec streamSpec) {
        Threads.checkMainThread();
        listeners = new ArrayList<>();
    }

    @Override
    public void onImageClose(ImageProxy frame) {
        ScheduledExecutorService cameraExecutor = CameraXExecutors.mainThreadExecutor();
        // The close callback can arrive on any thread, so the follow-up work is handed to the
        // main-thread executor as an `AudioRetryTask` bound to this controller.
        cameraExecutor.execute(new AudioRetryTask(this, (byte) 13));
    }

    public final void release() {
        Threads.checkMainThread();
        ErrorCodeException releaseException = new ErrorCodeException(3, "Camera is closed.", null);

        // `release` expects an empty queue; any remaining element makes it throw through
        // `MiscUtils.unexpectedElement`.
        Iterator<?> it = this.pendingRequests.iterator();
        if (it.hasNext()) {
            throw MiscUtils.unexpectedElement(it);
        }

        this.pendingRequests.clear();
        // Listeners are copied before inspection, so the list is not read while being iterated
        // elsewhere.
        ArrayList<Object> listenersCopy = new ArrayList<>(this.listeners);
        if (listenersCopy.size() > 0) {
            ClassMapper.checkType(listenersCopy.get(0));
            throw null;
        }
    }

    public final void dispatchPending() {
        Threads.checkMainThread();
        if (this.closed)
            return;

        ExtendedSurfaceConfig imageReaderLocal = this.imageReader;
        Threads.checkMainThread();
        ParametersBuilder processor = (ParametersBuilder) imageReaderLocal.processor;
        Threads.checkMainThread();
        // Fails with this message when the processor has no image reader yet.
        Checks.checkState("The ImageReader is not initialized.", processor.imageReader != null);
        GuardedImageProxy guardedImage = (GuardedImageProxy) processor.imageReader;
        int i;
        // Free capacity: maximum images minus those currently held.
        synchronized (guardedImage.lock) {
            // `refCount` is read under the reader's lock so it matches other holders of that lock.
            // For example, `getMaxImages` of 4 with 3 held leaves 1 free.
            i = guardedImage.delegate.getMaxImages() - guardedImage.refCount;
        }

        // With no free image, the queue is left untouched.
        if (i == 0)
            return;

        // At most one request is removed per call. `poll` returns null on an empty queue, so
        // nothing is processed then.
        Object element = this.pendingRequests.poll();
        if (element != null) {
            FocusHelper.process();
        }
    }

}
