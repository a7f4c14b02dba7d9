/*
 * Handles the reply to a follow or unfollow request from Voice_room_Activity. On an HTTP success
 * whose body reports success, it records the follow state, swaps the follow button icon, adjusts
 * the stored follower count and its label, and toasts the server message or "Success". A follow
 * also sends a follow message through the chat manager. Any other outcome, including a network
 * failure, only shows a toast.
 */
package unnamed;

import android.widget.Toast;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.network.room.model.SocialActionResponse;

import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Callback;

public final class SocialActionCallback implements Callback {
    public final Voice_room_Activity activity;
    /**
     * Also used to build the fallback failure text, for example "Failed to unfollow".
     */
    public final String action;

    public SocialActionCallback(Voice_room_Activity activity, String action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, Throwable error) {
        Toast.makeText(this.activity.activityContext, "Request failed: " + error.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResponse(Call call, retrofit2.Response apiResponse) {
        Response response = apiResponse.raw();
        SocialActionResponse body = (SocialActionResponse)apiResponse.body();
        // All three conditions are needed; an HTTP success whose body has success false takes the
        // failure branch.
        if (response.isSuccessful() && body != null && body.success) {
            Voice_room_Activity roomActivity = this.activity;
            // Any action other than "follow", ignoring case, is treated as unfollow. The result is
            // stored in isRoomFollowed.
            boolean following = this.action.equalsIgnoreCase("follow");
            roomActivity.isRoomFollowed = following;
            // Each view is null-checked, so an unset view does not stop the state update.
            if (this.activity.followButton != null) {
                if (following) {
                    this.activity.followButton.setImageResource(DrawableIds.party_following_icon);
                } else {
                    this.activity.followButton.setImageResource(DrawableIds.party_follow_icon);
                }
            }

            if (this.activity.roomData != null) {
                int followersCount = this.activity.roomData.roomFollowersCount;
                if (following) {
                    this.activity.roomData.roomFollowersCount = followersCount + 1;
                } else {
                    // An unfollow never takes the count below zero: 0 stays 0, and 5 becomes 4.
                    this.activity.roomData.roomFollowersCount = Math.max(0, followersCount - 1);
                }

                if (this.activity.countView != null) {
                    this.activity.countView.setText(String.valueOf(this.activity.roomData.roomFollowersCount));
                }
            }

            if (following) {
                try {
                    // Exceptions in the chat step are printed and swallowed, so the success toast
                    // is still shown.
                    PrefsHolder participantInfo = PrefsHolder.getInstance(this.activity);
                    String userId = participantInfo.getUserId();
                    participantInfo.getUserName();
                    participantInfo.getUserImage();
                    participantInfo.getLevel();
                    String roomName;
                    if (this.activity.roomData != null && this.activity.roomData.roomName != null) {
                        roomName = this.activity.roomData.roomName;
                    } else {
                        // Fallback room label used when room data or its name is missing.
                        roomName = "this Voice Room";
                    }

                    if (userId != null && !userId.isEmpty()) {
                    }

                    if (this.activity.chatManager != null) {
                        this.activity.chatManager.sendFollow(roomName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            String message;
            if (body.message != null) {
                message = body.message;
            } else {
                message = "Success";
            }

            Toast.makeText(this.activity.activityContext, message, Toast.LENGTH_SHORT).show();
        } else {
            String message;
            // When a body exists with a non-null message, that message is used. Otherwise
            // "Failed to " plus the action is shown.
            if (body != null && body.message != null) {
                message = body.message;
            } else {
                message = "Failed to " + this.action;
            }

            Toast.makeText(this.activity.activityContext, message, Toast.LENGTH_SHORT).show();
        }

    }
}
