package unnamed;

import android.content.Context;
import android.media.MediaPlayer;

/** Plays a call tone from res/raw, once or looping, until stop(); the call screens use kind 9. */
public final class RingtonePlayer {
    public final byte kind;
    public boolean playing;
    private MediaPlayer player;

    public RingtonePlayer(byte kind, boolean playing) {
        this.kind = kind;
        this.playing = playing;
    }

    public void play(Context context, int rawRes, boolean loop) {
        stop();
        player = MediaPlayer.create(context, rawRes);
        // A tone that can't be opened is skipped; the call goes on silently.
        if (player == null) return;
        player.setLooping(loop);
        player.start();
        playing = true;
    }

    public void stop() {
        playing = false;
        if (player == null) return;
        try {
            player.stop();
        } catch (IllegalStateException ignored) {
            // Never started or already stopped.
        }
        player.release();
        player = null;
    }
}
