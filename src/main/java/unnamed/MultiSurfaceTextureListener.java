package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import com.calbetro.probasilive.decoration.BadgeView;

import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * One listener for three targets: kind selects both the branch and the type target is cast to.
 */
public final class MultiSurfaceTextureListener implements TextureView.SurfaceTextureListener {
    // 0: badge view, 1: video texture view, any other value: preview texture view.
    public final byte kind;
    public final Object target;

    public MultiSurfaceTextureListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void ignoreAvailable(SurfaceTexture surfaceTexture, int width, int height) {
    }

    private final void ignoreSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    private final void ignoreUpdated(SurfaceTexture surfaceTexture) {
    }

    private final void ignoreDestroyed(SurfaceTexture surfaceTexture) {
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        switch (this.kind) {
            case 0:
                BadgeView badgeView = (BadgeView) this.target;
                // Plays a video that was requested before the surface existed; if none is pending,
                // nothing happens.
                String videoUrl = badgeView.pendingVideoUrl;
                if (videoUrl != null) {
                    badgeView.playVideo(videoUrl);
                    return;
                }
                return;
            case 1:
                VideoTextureView videoView = (VideoTextureView) this.target;
                // Stores the surface first. pendingUrl is then cleared before play, so each
                // request is played once.
                videoView.surface = new Surface(surfaceTexture);
                String pendingUrl = videoView.pendingUrl;
                videoView.pendingUrl = null;
                if (pendingUrl != null) {
                    videoView.play(videoView.player, pendingUrl);
                    return;
                }
                return;
            default:
                DebugFlags.isLoggable("TextureViewImpl");
                TextureViewPreview preview = (TextureViewPreview) this.target;
                preview.surfaceTexture = surfaceTexture;
                ReleaseFuture releaseFuture = preview.surfaceReleaseFuture;
                // While an earlier surface is still being released, the request's surface handle
                // is released instead of a new surface being provided.
                if (releaseFuture != null) {
                    Objects.toString(preview.surfaceRequest);
                    DebugFlags.isLoggable("TextureViewImpl");
                    preview.surfaceRequest.surfaceHandle.release();
                    return;
                }
                preview.provideSurface();
                return;
        }
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        switch (this.kind) {
            case 0:
                BadgeView badgeView = (BadgeView) this.target;
                int defaultState = BadgeView.DEFAULT_STATE;
                badgeView.releasePlayer();
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true;
            case 1:
                VideoTextureView videoView = (VideoTextureView) this.target;
                videoView.release();
                videoView.surface = null;
                return true;
            default:
                TextureViewPreview preview = (TextureViewPreview) this.target;
                preview.surfaceTexture = null;
                ReleaseFuture releaseFuture = preview.surfaceReleaseFuture;
                if (releaseFuture != null) {
                    // Keeps the texture until the pending surface has been released.
                    RunnableDispatcher releaseTask = new RunnableDispatcher(this, surfaceTexture, (byte) 26);
                    Executor executor = ContextExecutors.mainExecutor(preview.textureView.getContext());
                    releaseFuture.addListener(new ListenerTask(releaseFuture, releaseTask, (byte) 0), executor);
                    preview.detachedSurfaceTexture = surfaceTexture;
                    // Returning false stops the TextureView from releasing the texture. It is kept
                    // in detachedSurfaceTexture and handed to the release task.
                    return false;
                }
                DebugFlags.isLoggable("TextureViewImpl");
                return true;
        }
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        int kind = this.kind;
        // Only the preview kind reacts to size changes, and it only logs.
        if (kind == 0 || kind == 1) {
            return;
        }
        DebugFlags.isLoggable("TextureViewImpl");
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        switch (this.kind) {
            case 0:
            case 1:
                return;
            default:
                TextureViewPreview preview = (TextureViewPreview) this.target;
                // getAndSet(null) means each completer is completed at most once, on the first
                // frame update after it was set.
                FrameCompleter completer = (FrameCompleter) preview.nextFrameCompleter.getAndSet(null);
                if (completer == null) {
                    return;
                }
                completer.set(null);
                return;
        }
    }
}
