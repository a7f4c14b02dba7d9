package unnamed;

import android.graphics.SurfaceTexture;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.utils.futures.FutureCallback;

/** Stands for camera-view's callback on a TextureView preview's surface release (kind 26): once the request has let go of the surface, the texture kept for it is released. */
public final class RunnableDispatcher implements FutureCallback {
    public final LibraryMultiSurfaceTextureListener listener;
    public final SurfaceTexture surfaceTexture;
    public final byte kind;

    public RunnableDispatcher(LibraryMultiSurfaceTextureListener listener, SurfaceTexture surfaceTexture, byte kind) {
        this.listener = listener;
        this.surfaceTexture = surfaceTexture;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        if (((SurfaceRequest.Result) result).getResultCode() == SurfaceRequest.Result.RESULT_SURFACE_ALREADY_PROVIDED) {
            throw new IllegalStateException("Unexpected result from SurfaceRequest. Surface was provided twice.");
        }
        DebugFlags.debug("TextureViewImpl");
        surfaceTexture.release();
        ((TextureViewPreview) listener.target).detachedSurfaceTexture = null;
    }

    @Override
    public final void onFailure(Throwable t) {
        throw new IllegalStateException("SurfaceReleaseFuture did not complete nicely.", t);
    }
}
