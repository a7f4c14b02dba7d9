package unnamed;

import androidx.camera.core.impl.ImageReaderProxy;

/** Stands for camera-core SafeCloseImageReaderProxy's available-image relay: the listener hears of the guarded reader, not the one it wraps. */
public final class ImageAvailableRelay implements ImageReaderProxy.OnImageAvailableListener {
    public final GuardedImageProxy reader;
    public final ImageReaderProxy.OnImageAvailableListener listener;

    public ImageAvailableRelay(GuardedImageProxy reader, ImageReaderProxy.OnImageAvailableListener listener) {
        this.reader = reader;
        this.listener = listener;
    }

    @Override
    public void onImageAvailable(ImageReaderProxy imageReader) {
        listener.onImageAvailable(reader);
    }
}
