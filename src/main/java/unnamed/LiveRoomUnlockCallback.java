package unnamed;

import com.calbetro.probasilive.activity.LiveStreaming;

/**
 * Answer of unlocking a live room (rooms/{id}/lock-room with locked false): the lock views follow
 * and the other clients are told with a LOCK signal. (The voice room's unlock is
 * RoomUnlockCallback.)
 */
public final class LiveRoomUnlockCallback implements RoomCallback {
    public final LiveStreaming activity;

    public LiveRoomUnlockCallback(LiveStreaming activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object data) {
        LiveStreaming a = activity;
        a.locked = false;
        a.updateLockViews();
        if (a.chat != null) a.chat.sendSignal("LOCK", "0");
    }

    @Override
    public final void onError(String message) {
        activity.toast(message);
    }
}
