package unnamed;

import android.view.View;

import com.calbetro.probasilive.activity.Voice_room_Activity;

/** Kind 2: after a volume report, shows the host's ripple while the host is heard and redraws the seats' speaking state. */
public final class BooleanTaskRunnable implements Runnable {
    public final Object owner;
    public final boolean value;
    public final byte kind;

    public BooleanTaskRunnable(Object owner, boolean value, byte kind) {
        this.owner = owner;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        Voice_room_Activity activity = ((VoiceRoomRtcHandler) owner).activity;
        if (activity.hostSpeakingRipple != null) {
            // value is the host's mic-muted state: a muted host shows no ripple.
            activity.hostSpeakingRipple.setVisibility(activity.loaded && !value ? View.VISIBLE : View.INVISIBLE);
        }
        if (activity.seatAdapter != null) {
            activity.seatAdapter.notifyDataSetChanged();
        }
    }
}
