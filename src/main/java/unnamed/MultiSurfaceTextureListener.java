/*
 * Routes TextureView surface events to a BadgeView or a VideoTextureView. When the texture becomes
 * available, a URL queued before any surface existed starts playing. When the texture is
 * destroyed, the target's player is released. Size changes and frame updates are ignored, and any
 * kind other than 0 or 1 does nothing in either callback.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import com.calbetro.probasilive.decoration.BadgeView;

/**
 * One listener for two targets: kind selects both the branch and the type target is cast to. The
 * library kind (camera-view's TextureView preview, any other value) is
 * LibraryMultiSurfaceTextureListener's.
 */
public final class MultiSurfaceTextureListener implements TextureView.SurfaceTextureListener {
    // 0: badge view, 1: video texture view.
    public final byte kind;
    /**
     * Cast to BadgeView or VideoTextureView by kind, so a mismatched pair throws
     * ClassCastException on the first callback.
     */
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
                String videoUrl = badgeView.pendingVideoUrl;
                // Plays the queued badge URL if one is set; pendingVideoUrl is not cleared here.
                if (videoUrl != null) {
                    badgeView.playVideo(videoUrl);
                    return;
                }
                return;
            case 1:
                VideoTextureView videoView = (VideoTextureView) this.target;
                // A new Surface wraps the texture and is stored on the view before play runs.
                videoView.surface = new Surface(surfaceTexture);
                String pendingUrl = videoView.pendingUrl;
                // pendingUrl is cleared before play, so one queued URL starts at most once from
                // this callback.
                videoView.pendingUrl = null;
                if (pendingUrl != null) {
                    videoView.play(videoView.player, pendingUrl);
                    return;
                }
                return;
        }
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        switch (this.kind) {
            case 0:
                BadgeView badgeView = (BadgeView) this.target;
                // Returning true below lets the TextureView release the SurfaceTexture itself
                // after this call.
                badgeView.releasePlayer();
                return true;
            case 1:
                VideoTextureView videoView = (VideoTextureView) this.target;
                videoView.release();
                // The reference is dropped after release; this Surface object is not released
                // here.
                videoView.surface = null;
                return true;
        }
        // Unknown kinds also hand the texture back for release.
        return true;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
