package unnamed;

import com.calbetro.probasilive.activity.LiveStreaming;

/**
 * Answer of unlocking a live room (rooms/{id}/lock-room with locked false), or of locking it with a
 * password (MultiActionClickListener kind 12): the lock views follow and the other clients are told
 * with a LOCK signal. (The voice room's unlock is RoomUnlockCallback.)
 */
public final class LiveRoomUnlockCallback implements RoomCallback {
    public final LiveStreaming activity;
    public final boolean lock;

    public LiveRoomUnlockCallback(LiveStreaming activity) {
        this(activity, false);
    }

    public LiveRoomUnlockCallback(LiveStreaming activity, boolean lock) {
        this.activity = activity;
        this.lock = lock;
    }

    @Override
    public final void onSuccess(Object data) {
        LiveStreaming a = activity;
        a.locked = lock;
        a.updateLockViews();
        if (a.chat != null) a.chat.sendSignal("LOCK", lock ? "1" : "0");
    }

    @Override
    public final void onError(String message) {
        activity.toast(message);
    }
}
