/*
 * Each image taken from the delegate is wrapped in an OnceCloseable and given the one shared
 * ImageReleaseListener, and each image raises refCount. closeDeferred sets closing and detaches
 * the delegate's image-available listener. It closes the reader at once only when no image is
 * outstanding. The release listener and the image-available relay are each built with this
 * instance, so they can reach refCount, closing and the lock. The size, format and surface getters
 * also go through the lock, so no delegate call overlaps another.
 */
package unnamed;

import android.view.Surface;

import androidx.camera.core.ForwardingImageProxy;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.ImageReaderProxy;

import java.util.concurrent.Executor;

/**
 * Wraps an ImageReaderProxy so that every call runs under one lock. It also counts the images it hands
 * out, which lets closeDeferred wait for them.
 */
public final class GuardedImageProxy implements ImageReaderProxy {
    public final ImageReaderProxy delegate;
    public ForwardingImageProxy.OnImageCloseListener imageInfo;
    /**
     * Captured once at construction, and close releases this captured Surface rather than whatever
     * getSurface returns later.
     */
    public final Surface surface;
    /**
     * Guards every delegate call as well as refCount and closing.
     */
    public final Object lock = new Object();
    /**
     * Number of wrapped images handed out by the two acquire methods; it changes only under the
     * lock.
     */
    public int refCount = 0;
    /**
     * Set by closeDeferred; no method shown here clears it again.
     */
    public boolean closing = false;
    /**
     * One instance serves every wrapped image, so all releases report back to this reader.
     */
    public final ImageReleaseListener onImageCloseListener = new ImageReleaseListener(this);

    public GuardedImageProxy(ImageReaderProxy imageSource) {
        this.delegate = imageSource;
        this.surface = imageSource.getSurface();
    }

    @Override
    public final int getImageFormat() {
        int format;
        synchronized (this.lock) {
            format = this.delegate.getImageFormat();
        }
        return format;
    }

    @Override
    public final ImageProxy acquireLatestImage() {
        synchronized (this.lock) {
            ImageProxy image = this.delegate.acquireLatestImage();
            // A null image leaves refCount unchanged and is passed through as null.
            if (image == null) {
                return null;
            }
            // Counted under the same lock that closeDeferred takes, so a deferred close always
            // sees the image.
            this.refCount++;
            ForwardingImageProxy wrappedImage = new OnceCloseable(image);
            wrappedImage.addOnImageCloseListener(this.onImageCloseListener);
            return wrappedImage;
        }
    }

    public final void closeDeferred() {
        synchronized (this.lock) {
            this.closing = true;
            // Detached first, so no new image is announced while the reader waits to close.
            this.delegate.clearOnImageAvailableListener();
            // With two images still out, refCount is 2 and the reader stays open; at 0 it closes
            // now.
            if (this.refCount == 0) {
                // close takes the same lock again, which Java monitors allow from the same thread.
                close();
            }
        }
    }

    @Override
    public final int getHeight() {
        int height;
        synchronized (this.lock) {
            height = this.delegate.getHeight();
        }
        return height;
    }

    @Override
    public final Surface getSurface() {
        Surface surface;
        synchronized (this.lock) {
            surface = this.delegate.getSurface();
        }
        return surface;
    }

    @Override
    public final int getWidth() {
        int width;
        synchronized (this.lock) {
            width = this.delegate.getWidth();
        }
        return width;
    }

    @Override
    public final ImageProxy acquireNextImage() {
        synchronized (this.lock) {
            ImageProxy image = this.delegate.acquireNextImage();
            if (image == null) {
                return null;
            }
            this.refCount++;
            ForwardingImageProxy wrappedImage = new OnceCloseable(image);
            wrappedImage.addOnImageCloseListener(this.onImageCloseListener);
            return wrappedImage;
        }
    }

    @Override
    public final int getMaxImages() {
        int maxImages;
        synchronized (this.lock) {
            maxImages = this.delegate.getMaxImages();
        }
        return maxImages;
    }

    @Override
    public final void clearOnImageAvailableListener() {
        synchronized (this.lock) {
            this.delegate.clearOnImageAvailableListener();
        }
    }

    @Override
    public final void setOnImageAvailableListener(ImageReaderProxy.OnImageAvailableListener listener, Executor executor) {
        synchronized (this.lock) {
            // The caller's listener is wrapped in an ImageAvailableRelay that holds this instance.
            this.delegate.setOnImageAvailableListener(new ImageAvailableRelay(this, listener), executor);
        }
    }

    @Override
    public final void close() {
        synchronized (this.lock) {
            // The Surface is released before the delegate is closed.
            Surface surface = this.surface;
            if (surface != null) {
                surface.release();
            }
            this.delegate.close();
        }
    }
}
