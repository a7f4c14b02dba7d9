/*
 * Connects a TextureView's surface callbacks to a TextureViewPreview held in target. When a
 * texture becomes available, it is stored and either the surface is provided, or, while an earlier
 * surface's release is still pending, the current request's deferrable surface is closed. When the
 * texture is destroyed, it is kept alive until that pending release finishes. Frame updates
 * complete a one-shot next-frame completer.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Holds MultiSurfaceTextureListener's library kind: camera-view's TextureView preview (any kind
 * other than 0 and 1, as in MultiSurfaceTextureListener).
 */
public final class LibraryMultiSurfaceTextureListener implements TextureView.SurfaceTextureListener {
    /**
     * Kinds 0 and 1 make the size-change and frame-update callbacks return at once. The available
     * and destroyed callbacks have only a default branch, so they run the preview path for every
     * kind.
     */
    public final byte kind;
    /**
     * Each default branch casts this to TextureViewPreview.
     */
    public final Object target;

    public LibraryMultiSurfaceTextureListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        switch (this.kind) {
            default:
                DebugFlags.debug("TextureViewImpl");
                TextureViewPreview preview = (TextureViewPreview) this.target;
                preview.surfaceTexture = surfaceTexture;
                ListenableFuture releaseFuture = preview.surfaceReleaseFuture;
                // A non-null release future means an earlier surface is still being released, so
                // the new texture is only recorded here and the surface is not provided yet.
                if (releaseFuture != null) {
                    Objects.toString(preview.surfaceRequest);
                    DebugFlags.debug("TextureViewImpl");
                    preview.surfaceRequest.getDeferrableSurface().close();
                    return;
                }
                // With no release pending, the just-stored texture is provided to the preview at
                // once.
                preview.provideSurface();
                return;
        }
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        switch (this.kind) {
            default:
                TextureViewPreview preview = (TextureViewPreview) this.target;
                preview.surfaceTexture = null;
                ListenableFuture releaseFuture = preview.surfaceReleaseFuture;
                if (releaseFuture != null) {
                    // Keeps the texture until the pending surface has been released.
                    RunnableDispatcher releaseTask = new RunnableDispatcher(this, surfaceTexture, (byte) 26);
                    // The callback task runs on the main thread of the TextureView's context, once
                    // the release future finishes.
                    Executor executor = ContextCompat.getMainExecutor(preview.textureView.getContext());
                    Futures.addCallback(releaseFuture, releaseTask, executor);
                    preview.detachedSurfaceTexture = surfaceTexture;
                    // Returning false tells TextureView not to release the SurfaceTexture itself;
                    // it stays referenced in detachedSurfaceTexture for the callback to deal with.
                    return false;
                }
                DebugFlags.debug("TextureViewImpl");
                // Returning true lets TextureView release the SurfaceTexture, since nothing still
                // uses it.
                return true;
        }
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        int kind = this.kind;
        if (kind == 0 || kind == 1) {
            return;
        }
        DebugFlags.debug("TextureViewImpl");
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        switch (this.kind) {
            case 0:
            case 1:
                return;
            default:
                TextureViewPreview preview = (TextureViewPreview) this.target;
                // getAndSet(null) takes the completer and clears it in one step, so each stored
                // completer is set at most once, even if frames arrive back to back.
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) preview.nextFrameCompleter.getAndSet(null);
                if (completer == null) {
                    return;
                }
                completer.set(null);
                return;
        }
    }
}
