package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import com.calbetro.probasilive.activity.Voice_room_Activity;

/** The end of a video gift in the voice room (DispatchTask3 kind 15): its overlay goes away. */
public final class GiftCompletionListener implements MediaPlayer.OnCompletionListener {
    public final Voice_room_Activity activity;

    public GiftCompletionListener(Voice_room_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.giftVideoView.setVisibility(View.GONE);
        activity.container.setVisibility(View.GONE);
    }
}
