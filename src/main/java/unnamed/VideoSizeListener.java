package unnamed;

import android.media.MediaPlayer;

import com.calbetro.probasilive.widget.LoopingVideoView;

/** Video size listener; kind 1: a LoopingVideoView, which keeps the size and crops to it again. */
public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    public final Object owner;
    public final byte kind;

    public VideoSizeListener(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        LoopingVideoView view = (LoopingVideoView) owner;
        view.videoWidth = width;
        view.videoHeight = height;
        view.applyCenterCrop();
    }
}
