package unnamed;

import com.calbetro.probasilive.activity.Voice_room_Activity;

/** Kind 9: a remote user left the room's audio, so the seats are reloaded to show who sits where. */
public final class IndexedRunnable implements Runnable {
    public final Object owner;
    public final int index;
    public final byte kind;

    public IndexedRunnable(Object owner, int index, byte kind) {
        this.owner = owner;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void run() {
        Voice_room_Activity activity = ((VoiceRoomMediaListener) owner).activity;
        if (!activity.isFinishing()) {
            activity.loadVoiceRoomDetails();
        }
    }
}
