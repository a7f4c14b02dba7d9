package unnamed;

import com.calbetro.probasilive.activity.Voice_room_Activity;

/** One of the voice room's tasks, picked by mode (the heartbeat is mode 0); the room calls nothing else on it. */
public final class VoiceRoomTask {
    public final Voice_room_Activity activity;
    public final byte mode;

    public VoiceRoomTask(Voice_room_Activity activity, byte mode) {
        this.activity = activity;
        this.mode = mode;
    }
}
