package unnamed;

import com.calbetro.probasilive.activity.LiveStreaming;

/**
 * Answer of the video switch a PK makes for a host whose video is off: on success it behaves like
 * turning video on by hand; on failure the request may be made again at the next PK update.
 */
public final class AutoVideoCallback implements RoomCallback {
    public final LiveStreaming activity;

    public AutoVideoCallback(LiveStreaming activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object data) {
        new VideoToggleCallback(activity, true).onSuccess(data);
    }

    @Override
    public final void onError(String message) {
        activity.pkVideoRequested = false;
        activity.toast(message);
    }
}
