/*
 * Stops all media a dialog shows when the dialog is dismissed. Both SVGA views are stopped and
 * cleared, and the cached SVGA entity for cacheKey has its sound volume set to 0. Playing video
 * views are stopped, and audio focus is abandoned. svgaView is dereferenced without a check, while
 * the second SVGA view, the cache key, both video views and the audio manager are each skipped
 * when null.
 */
package unnamed;

import android.content.DialogInterface;
import android.media.AudioManager;
import android.widget.VideoView;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGASoundManager;
import com.opensource.svgaplayer.SVGAVideoEntity;

public final class PlayerDismissListener
implements DialogInterface.OnDismissListener {
    public final ItemAdapter adapter;
    public final SVGAImageView svgaView;
    public final SVGAImageView secondSvgaView;
    public final String cacheKey;
    public final VideoView videoView;
    public final VideoView secondVideoView;
    public final AudioManager audioManager;

    public PlayerDismissListener(ItemAdapter adapter, SVGAImageView svgaView, SVGAImageView secondSvgaView, String cacheKey, VideoView videoView, VideoView secondVideoView, AudioManager audioManager) {
        this.adapter = adapter;
        this.svgaView = svgaView;
        this.secondSvgaView = secondSvgaView;
        this.cacheKey = cacheKey;
        this.videoView = videoView;
        this.secondVideoView = secondVideoView;
        this.audioManager = audioManager;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        SVGAImageView svgaView = this.svgaView;
        svgaView.stopAnimation();
        // Clearing the video item after stopping detaches the loaded animation from the view.
        svgaView.setVideoItem(null);
        SVGAImageView secondSvgaView = this.secondSvgaView;
        if (secondSvgaView != null) {
            secondSvgaView.stopAnimation();
            secondSvgaView.setVideoItem(null);
        }
        // The adapter's apiService is cast to SvgaLoader to reach its cache. The entity is only
        // looked up, never loaded, so a key that is not cached changes nothing.
        SvgaLoader imageLoader = (SvgaLoader) this.adapter.apiService;
        String cacheKey = this.cacheKey;
        if (cacheKey != null) {
            SVGAVideoEntity entity = (SVGAVideoEntity) imageLoader.cache.get(cacheKey);
            if (entity != null) {
                SVGASoundManager.INSTANCE.setVolume(0.0f, entity);
            }
        }
        VideoView videoView = this.videoView;
        // isPlaying is checked first, so only active playback is stopped.
        if (videoView != null && videoView.isPlaying()) {
            videoView.stopPlayback();
        }
        VideoView secondVideoView = this.secondVideoView;
        if (secondVideoView != null && secondVideoView.isPlaying()) {
            secondVideoView.stopPlayback();
        }
        AudioManager audioManager = this.audioManager;
        if (audioManager != null) {
            audioManager.abandonAudioFocus(null);
        }
    }
}
