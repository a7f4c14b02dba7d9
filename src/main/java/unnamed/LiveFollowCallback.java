package unnamed;

import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.network.model.RoomModels;

/**
 * Answer of following (or unfollowing) the live room's host. The screen showed the new state at
 * once; the server's answer settles it and the follower count, and a new follow is announced in
 * the chat. On failure the old state comes back. (Following a person elsewhere is FollowCallback.)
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
        LiveStreaming a = activity;
        RoomModels.FollowResponse response = (RoomModels.FollowResponse) data;
        a.followPending = false;
        if (a.isClosing()) return;
        a.setFollowing(response.isFollowing);
        a.setFollowerCount(response.followers);
        if (response.isFollowing && follow && a.chat != null) {
            a.chat.removeFollowCards();
            a.chat.sendFollow(a.getString(StringResources.chat_followed));
        }
    }

    @Override
    public final void onError(String message) {
        LiveStreaming a = activity;
        a.followPending = false;
        if (a.isClosing()) return;
        a.setFollowing(!follow);
        a.toast(message);
    }
}
