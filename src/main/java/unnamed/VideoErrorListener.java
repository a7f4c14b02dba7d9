package unnamed;

import android.media.MediaPlayer;
import android.view.View;

/** Playback errors of several video views; kind tells them apart. Kind 3: a store preview hides its video. */
public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final Object target;
    public final byte kind;

    public VideoErrorListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        switch (kind) {
            case 3:
                ((View) target).setVisibility(View.GONE);
                return true;
            default:
                return false;
        }
    }
}
