package unnamed;

import android.graphics.SurfaceTexture;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.atomic.AtomicReference;

/** Stands for camera-view's package-private TextureViewImplementation: the TextureView preview's state that its surface texture listener (LibraryMultiSurfaceTextureListener) reads and sets. */
public final class TextureViewPreview {
    public final TextureView textureView;
    public SurfaceTexture surfaceTexture;
    // A texture kept after the view destroyed it, until the surface made from it is released.
    public SurfaceTexture detachedSurfaceTexture;
    public ListenableFuture surfaceReleaseFuture;
    public SurfaceRequest surfaceRequest;
    // Completed on the next frame update.
    public final AtomicReference nextFrameCompleter = new AtomicReference();

    public TextureViewPreview(TextureView textureView) {
        this.textureView = textureView;
    }

    /** Gives the request a surface over the current texture, once both are there; the surface is released when the request is done with it. */
    public final void provideSurface() {
        final SurfaceRequest request = surfaceRequest;
        if (surfaceTexture == null || request == null) {
            return;
        }
        Size resolution = request.getResolution();
        surfaceTexture.setDefaultBufferSize(resolution.getWidth(), resolution.getHeight());
        final Surface surface = new Surface(surfaceTexture);
        final ListenableFuture releaseFuture = CallbackToFutureAdapter.getFuture(completer -> {
            DebugFlags.debug("TextureViewImpl");
            request.provideSurface(surface, CameraXExecutors.directExecutor(), completer::set);
            return "provideSurface[request=" + request + " surface=" + surface + "]";
        });
        surfaceReleaseFuture = releaseFuture;
        releaseFuture.addListener(() -> {
            DebugFlags.debug("TextureViewImpl");
            surface.release();
            if (surfaceReleaseFuture == releaseFuture) {
                surfaceReleaseFuture = null;
            }
            if (surfaceRequest == request) {
                surfaceRequest = null;
            }
        }, ContextCompat.getMainExecutor(textureView.getContext()));
    }
}
