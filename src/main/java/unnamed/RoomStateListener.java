package unnamed;

import com.calbetro.probasilive.activity.Voice_room_Activity;

/** Made with the voice room it listens for; the room calls nothing else on it. */
public final class RoomStateListener {
    public final Voice_room_Activity activity;

    public RoomStateListener(Voice_room_Activity activity) {
        this.activity = activity;
    }
}
