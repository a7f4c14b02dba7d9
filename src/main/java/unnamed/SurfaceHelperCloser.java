/*
 * A Closeable that stops and then disposes a SurfaceTextureHelper the first time close is called.
 * The closed flag makes any later call do nothing, and a null helper is skipped.
 */
package unnamed;

import java.io.Closeable;

import livekit.org.webrtc.SurfaceTextureHelper;

public final class SurfaceHelperCloser implements Closeable {
    public boolean closed;
    public final SurfaceTextureHelper helper;

    public SurfaceHelperCloser(SurfaceTextureHelper surfaceTextureHelper) {
        this.helper = surfaceTextureHelper;
    }

    @Override
    public final void close() {
        if (!this.closed) {
            this.closed = true;
            SurfaceTextureHelper surfaceTextureHelper = this.helper;
            if (surfaceTextureHelper != null) {
                // stopListening is called before dispose.
                surfaceTextureHelper.stopListening();
            }
            if (surfaceTextureHelper != null) {
                surfaceTextureHelper.dispose();
            }
        }
    }
}
