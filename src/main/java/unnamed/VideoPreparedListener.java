package unnamed;

import android.media.MediaPlayer;

import com.calbetro.probasilive.activity.Login_Activity;
import com.calbetro.probasilive.adaptar.FullScreenVideoView;

/** Loops a background or preview video once it is ready; the login video also plays muted and fills the screen. */
public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final Object owner;
    public final byte kind;

    public VideoPreparedListener(Login_Activity activity) {
        this(activity, (byte) 0);
    }

    public VideoPreparedListener(byte kind) {
        this(null, kind);
    }

    public VideoPreparedListener(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.setLooping(true);
        if (owner instanceof Login_Activity) {
            mp.setVolume(0f, 0f);
            FullScreenVideoView view = ((Login_Activity) owner).videoView;
            if (view != null) {
                // The view scales the video to cover it once it knows the video's size.
                view.videoWidth = mp.getVideoWidth();
                view.videoHeight = mp.getVideoHeight();
                view.requestLayout();
            }
        }
        mp.start();
    }
}
