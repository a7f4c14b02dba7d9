package unnamed;

import com.calbetro.probasilive.activity.LiveStreaming;

/**
 * Answer of the follow button's toggle of the live room's host. The screen showed the new state at
 * once; the server's answer settles it as AutoFollowCallback does (the automatic follow's answer); on
 * failure the old state also comes back. (Following a person elsewhere is FollowCallback.)
 */
public final class LiveFollowCallback implements RoomCallback {
    public final LiveStreaming activity;
    public final boolean follow;

    public LiveFollowCallback(LiveStreaming activity, boolean follow) {
        this.activity = activity;
        this.follow = follow;
    }

    @Override
    public final void onSuccess(Object data) {
        new AutoFollowCallback(activity).onSuccess(data);
    }

    @Override
    public final void onError(String message) {
        LiveStreaming a = activity;
        if (!a.isClosing()) a.setFollowing(!follow);
        new AutoFollowCallback(a).onError(message);
    }
}
