/*
 * Stops media playback when a dialog is dismissed. The SVGA animation is halted and its video item
 * set to null, the VideoView is stopped if it is playing, and audio focus is abandoned. Any of the
 * three may be null and is then skipped. Both mode branches run the same steps in the same order.
 */
package unnamed;

import android.content.DialogInterface;
import android.media.AudioManager;
import android.widget.VideoView;

import com.opensource.svgaplayer.SVGAImageView;

public final class PlaybackDismissListener implements DialogInterface.OnDismissListener {
    public final byte mode;
    public final AudioManager audioManager;
    public final SVGAImageView svgaView;
    public final VideoView videoView;

    public PlaybackDismissListener(SVGAImageView svgaView, VideoView videoView, AudioManager audioManager, byte mode) {
        this.mode = mode;
        this.svgaView = svgaView;
        this.videoView = videoView;
        this.audioManager = audioManager;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        byte mode = this.mode;
        AudioManager audioManager = this.audioManager;
        VideoView videoView = this.videoView;
        SVGAImageView svgaView = this.svgaView;
        switch (mode) {
            case 0:
                if (svgaView != null) {
                    svgaView.stopAnimation();
                    svgaView.setVideoItem(null);
                }
                // stopPlayback is called only while the video is playing, so an idle or already
                // stopped view is left as it is.
                if (videoView != null && videoView.isPlaying()) {
                    videoView.stopPlayback();
                }
                if (audioManager != null) {
                    // Audio focus is given up last, after both views have stopped, and a null
                    // listener is passed.
                    audioManager.abandonAudioFocus(null);
                    return;
                }
                return;
            default:
                if (svgaView != null) {
                    svgaView.stopAnimation();
                    svgaView.setVideoItem(null);
                }
                if (videoView != null && videoView.isPlaying()) {
                    videoView.stopPlayback();
                }
                if (audioManager != null) {
                    audioManager.abandonAudioFocus(null);
                    return;
                }
                return;
        }
    }
}
