package unnamed;

import android.media.MediaPlayer;
import android.widget.VideoView;

/** A video view's media is ready; kind 2 (the media viewer) starts playing it. */
public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoView video;
    public final byte kind;

    public MediaPreparedListener(VideoView video, byte kind) {
        this.video = video;
        this.kind = kind;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        video.start();
    }
}
