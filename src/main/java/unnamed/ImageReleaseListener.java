package unnamed;

import androidx.camera.core.ForwardingImageProxy;
import androidx.camera.core.ImageProxy;

/** Stands for camera-core SafeCloseImageReaderProxy's image close listener: one image fewer is out, a closing reader closes with the last, and the reader's own listener hears of it. */
public final class ImageReleaseListener implements ForwardingImageProxy.OnImageCloseListener {
    public final GuardedImageProxy reader;

    public ImageReleaseListener(GuardedImageProxy reader) {
        this.reader = reader;
    }

    @Override
    public void onImageClose(ImageProxy image) {
        ForwardingImageProxy.OnImageCloseListener forward;
        synchronized (reader.lock) {
            reader.refCount--;
            if (reader.closing && reader.refCount == 0) {
                reader.close();
            }
            forward = reader.imageInfo;
        }
        if (forward != null) {
            forward.onImageClose(image);
        }
    }
}
