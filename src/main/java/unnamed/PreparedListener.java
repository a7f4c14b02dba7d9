package unnamed;

import android.media.MediaPlayer;

import com.calbetro.probasilive.widget.LoopingVideoView;

/**
 * Prepared listener; kind 1: a LoopingVideoView, whose player starts once ready while the view's
 * lifecycle is resumed (prepared set); otherwise the resume starts it.
 */
public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final Object owner;
    public final byte kind;

    public PreparedListener(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        LoopingVideoView view = (LoopingVideoView) owner;
        view.applyCenterCrop();
        if (view.prepared) mp.start();
    }
}
