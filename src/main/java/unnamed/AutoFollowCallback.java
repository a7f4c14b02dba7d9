/*
 * Handles the answer to a follow request for the live-streaming screen. Success and error both
 * first clear the activity's followPending flag and stop there if the activity is finishing; an
 * error is then shown as a toast. On success the following state is set, and when it reports
 * following, the chat announces the follow, drops follow cards and the follower count rises by
 * one.
 */
package unnamed;

import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.network.model.RoomModels;

public final class AutoFollowCallback implements RoomCallback {
    public final LiveStreaming activity;

    public AutoFollowCallback(LiveStreaming activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object body) {
        RoomModels.FollowResponse r = (RoomModels.FollowResponse) body;
        LiveStreaming activity = this.activity;
        activity.followPending = false;
        if (activity.isFinishing()) {
            return;
        }
        activity.setFollowing(r.isFollowing);
        if (r.isFollowing) {
            LiveChatController controller = activity.chat;
            if (controller != null) {
                RoomModels.RoomOwner owner = activity.owner;
                if (owner != null) {
                    controller.sendFollow(owner.name);
                    activity.chat.removeFollowCards();
                }
            }
            // Counted up from the activity's followers field even when no chat controller or owner
            // exists, so the count changes without a chat line.
            activity.setFollowerCount(activity.followers + 1);
        }
    }

    @Override
    public final void onError(String error) {
        LiveStreaming activity = this.activity;
        activity.followPending = false;
        if (activity.isFinishing()) {
            return;
        }
        activity.toast(error);
    }
}
