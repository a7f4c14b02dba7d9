/*
 * Wraps an image proxy so that close reaches the delegate at most once, however many times or from
 * however many threads it is called.
 */
package unnamed;

import androidx.camera.core.ForwardingImageProxy;
import androidx.camera.core.ImageProxy;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OnceCloseable extends ForwardingImageProxy {
    public final AtomicBoolean closed = new AtomicBoolean(false);

    public OnceCloseable(ImageProxy delegate) {
        super(delegate);
    }

    @Override
    public final void close() {
        // getAndSet lets only the first caller see false, even when calls run concurrently.
        if (!this.closed.getAndSet(true)) {
            super.close();
        }
    }
}
