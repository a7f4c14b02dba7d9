package unnamed;

import com.calbetro.probasilive.activity.LiveStreaming;

/** Answer of flagging the room for debugging (rooms/{id}/debug-flag): the user hears whether it went. */
public final class DebugFlagCallback implements RoomCallback {
    public final LiveStreaming activity;

    public DebugFlagCallback(LiveStreaming activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object data) {
        activity.toast(activity.getString(StringResources.report_sent));
    }

    @Override
    public final void onError(String message) {
        activity.toast(message);
    }
}
