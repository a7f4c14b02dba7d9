package unnamed;

import android.media.MediaPlayer;

import com.calbetro.probasilive.activity.Voice_room_Activity;

/** The voice room's media players; kind 4: a video gift starts, once, as soon as it is prepared (DispatchTask3 kind 15). */
public final class ActivityListener implements MediaPlayer.OnPreparedListener {
    public final Voice_room_Activity activity;
    public final byte kind;

    public ActivityListener(Voice_room_Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.setLooping(false);
        mp.start();
    }
}
