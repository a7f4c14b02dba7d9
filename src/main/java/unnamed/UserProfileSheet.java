/*
 * Shows one user's profile card in a bottom sheet and runs its actions against the server.
 * showProfile builds the dialog, binds the views, paints whatever profileCache holds for the id
 * and wires the buttons. Only after the dialog is shown does it start the full profile load, whose
 * callback fills in the rest. Follow and friend requests go out asynchronously, and each reply
 * updates the fields but redraws views only while the sheet is still on screen. The shared loading
 * flag makes follow, friend, block and admin taps do nothing while it is set.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calbetro.probasilive.decoration.DecorationView;
import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.PeopleApi;
import com.calbetro.probasilive.network.RoomApi;
import com.calbetro.probasilive.network.UserRepository;
import com.calbetro.probasilive.network.model.ApiModels;
import com.calbetro.probasilive.network.model.RoomModels;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * A user's profile card as a bottom sheet (bottom_sheet_user_profile_details): avatar, frame,
 * name, id, agency, diamonds and stars, friends/following/followers, and the actions follow,
 * friend request, message (handed to listener), block and, in a room the viewer manages, admin.
 * Names and avatars seen in room chats are remembered (cacheUserProfile) so the card paints
 * before the profile loads (ProfileSheetLoadCallback).
 */
public final class UserProfileSheet {
    /** Name and avatar by user id, as room chats last showed them. */
    public static final HashMap<String, String[]> profileCache = new HashMap<>();

    public final Context context;
    public final MessageAdapterConfig listener;
    /**
     * Its service issues the follow and unfollow calls, its enqueue delivers their replies as a
     * RoomCallback, and its parseError turns a failed friend-request response into a message.
     */
    public final ChatRelay friendRepository;
    /** The room the card acts in (block, admin); null outside a room. */
    public RoomState roomState;
    public BottomSheetDialog dialog;
    /**
     * Set by showProfile; the message button reads it at tap time, so it holds the id of the card
     * this instance last showed.
     */
    public String userId;
    public String nickname;
    public String avatarUrl;
    public String tagText;
    /**
     * Read by updateFriendViews as NONE, PENDING or FRIENDS; requestFriend only sends from NONE,
     * the starting value.
     */
    public String relationState = "NONE";
    /**
     * toggleFollow and requestFriend set it for their request's lifetime and clear it on every
     * reply or failure.
     */
    public boolean loading;
    public boolean following;
    public boolean isBlocked;
    /**
     * A negative value shows as 0 in updateFollowViews.
     */
    public int followerCount;

    public ImageView avatarView;
    public DecorationView frameView;
    public TextView nameText;
    public TextView idText;
    public TextView agencyText;
    public TextView diamondText;
    public TextView starText;
    public TextView friendsText;
    public TextView followingText;
    public TextView followersText;
    public View infoBtn;
    public View actionsBar;
    public TextView followText;
    public TextView friendText;
    public TextView blockText;
    public View adminBtn;
    public TextView adminText;

    /**
     * Each sheet builds its own ChatRelay on the same context.
     */
    public UserProfileSheet(Context context, MessageAdapterConfig listener) {
        this.context = context;
        this.listener = listener;
        this.friendRepository = new ChatRelay(context);
    }

    /**
     * Entries without an id or a name are dropped, so a cached pair always has a name, though the
     * avatar may be null. A later call for the same id replaces the earlier pair. Locking on the
     * map keeps writers on other threads apart from the read in showProfile.
     */
    public static void cacheUserProfile(String userId, String name, String avatarUrl) {
        if (userId == null || userId.isEmpty() || name == null || name.isEmpty()) return;
        synchronized (profileCache) {
            profileCache.put(userId, new String[]{name, avatarUrl});
        }
    }

    /** True once the card can no longer be shown to: it was closed or its screen is finishing. */
    public final boolean canShowSheet() {
        // For example, a sheet still on screen over a running activity gives false, so callers
        // that test !canShowSheet() go on to redraw. A null dialog means showProfile never ran.
        return dialog == null || !dialog.isShowing()
                || (context instanceof Activity && ((Activity) context).isFinishing());
    }

    public final void showToast(String message) {
        if (message != null && !message.isEmpty()) Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public final void dismissSheet() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    /**
     * A null or empty id does nothing. Each call inflates a fresh view tree and overwrites dialog
     * and every view field.
     */
    public final void showProfile(String userId) {
        if (userId == null || userId.isEmpty()) return;
        this.userId = userId;
        View root = LayoutInflater.from(context).inflate(ResourceIds.bottom_sheet_user_profile_details, null);
        dialog = new BottomSheetDialog(context);
        dialog.setContentView(root);
        avatarView = root.findViewById(ViewIds.sheetAvatarId);
        frameView = root.findViewById(ViewIds.sheetFrameId);
        nameText = root.findViewById(ViewIds.sheetNameId);
        idText = root.findViewById(ViewIds.sheetIdTextId);
        agencyText = root.findViewById(ViewIds.sheetAgencyId);
        diamondText = root.findViewById(ViewIds.sheetDiamondId);
        starText = root.findViewById(ViewIds.sheetStarId);
        friendsText = root.findViewById(ViewIds.sheetFriendsId);
        followingText = root.findViewById(ViewIds.sheetFollowingId);
        followersText = root.findViewById(ViewIds.sheetFollowersId);
        infoBtn = root.findViewById(ViewIds.sheetInfoId);
        actionsBar = root.findViewById(ViewIds.sheetActionsId);
        followText = root.findViewById(ViewIds.sheetFollowTextId);
        friendText = root.findViewById(ViewIds.sheetFriendTextId);
        blockText = root.findViewById(ViewIds.sheetBlockTextId);
        adminBtn = root.findViewById(ViewIds.sheetAdminBtnId);
        adminText = root.findViewById(ViewIds.sheetAdminTextId);
        // A cached name shows at once; with no entry the name text keeps whatever the layout gives
        // it.
        String[] cached;
        synchronized (profileCache) {
            cached = profileCache.get(userId);
        }
        if (cached != null) {
            nickname = cached[0];
            avatarUrl = cached[1];
            nameText.setText(nickname);
        }
        tagText = userId;
        idText.setText(context.getString(StringResources.sheet_id_plain, userId));
        agencyText.setVisibility(View.GONE);
        // False hides the action bar and the admin button until it is known whose card this is.
        updateActionButtons(false);
        infoBtn.setVisibility(View.GONE);
        root.findViewById(ViewIds.sheetCloseId).setOnClickListener(v -> dismissSheet());
        root.findViewById(ViewIds.sheetFollowBtnId).setOnClickListener(v -> toggleFollow());
        root.findViewById(ViewIds.sheetFriendBtnId).setOnClickListener(v -> requestFriend());
        // The card closes first, and then the id goes to the listener.
        root.findViewById(ViewIds.sheetMessageBtnId).setOnClickListener(v -> {
            dismissSheet();
            if (listener != null) listener.onUserClick(this.userId);
        });
        root.findViewById(ViewIds.sheetBlockBtnId).setOnClickListener(v -> {
            // Passes the current blocked flag with kind 0.
            if (!loading) new AdminToggleTask(this, isBlocked, (byte) 0).run();
        });
        adminBtn.setOnClickListener(v -> {
            if (!loading && roomState != null) {
                // The admin state comes from the room's admin list at tap time, and a tap counts
                // only when roomState is non-null.
                new AdminToggleTask(this, roomState.info.admins.contains(this.userId), (byte) 1).run();
            }
        });
        updateBlockViews();
        dialog.show();
        // The load starts after show, so the cached name and the id are on screen while it runs;
        // the callback also gets the id.
        new UserRepository(context).loadUserProfile(userId, new ProfileSheetLoadCallback(this, userId));
    }

    /** Follow and friend actions only for someone else's card; block and admin only in a room. */
    public final void updateActionButtons(boolean others) {
        actionsBar.setVisibility(others ? View.VISIBLE : View.GONE);
        // Example: another user's card in a room whose info says isHost shows the admin button.
        // When roomState is null or others is false, it stays hidden whatever the host flag says.
        boolean manages = others && roomState != null && roomState.info.isHost;
        adminBtn.setVisibility(manages ? View.VISIBLE : View.GONE);
        if (manages) {
            adminText.setText(roomState.info.admins.contains(userId) ? StringResources.remove_admin : StringResources.make_admin);
        }
    }

    public final void updateFollowViews() {
        followText.setText(following ? StringResources.sheet_unfollow : StringResources.follow);
        followersText.setText(PriceFormatter.format(Math.max(0, followerCount)));
    }

    public final void updateFriendViews() {
        // NONE: a request can be sent; PENDING: sent, waiting; FRIENDS: already friends.
        friendText.setText("FRIENDS".equals(relationState) ? StringResources.friend_friends
                : "NONE".equals(relationState) ? StringResources.sheet_add_friend : StringResources.sheet_request_sent);
    }

    public final void updateBlockViews() {
        blockText.setText(isBlocked ? StringResources.unblock : StringResources.block);
    }

    public final void toggleFollow() {
        if (loading || userId == null) return;
        loading = true;
        // The requested state is the flip of the current one: while following is true, the tap
        // unfollows.
        boolean follow = !following;
        RoomApi api = friendRepository.service;
        friendRepository.enqueue(follow ? api.follow(userId) : api.unfollow(userId), new RoomCallback() {
            @Override
            public void onSuccess(Object data) {
                RoomModels.FollowResponse response = (RoomModels.FollowResponse) data;
                loading = false;
                // The server's reply, not the requested flip, becomes the follow state and the
                // follower count.
                following = response.isFollowing;
                followerCount = response.followers;
                // Fields update in any case, but views are touched only while the sheet is still
                // shown and its activity is not finishing.
                if (!canShowSheet()) updateFollowViews();
            }

            @Override
            public void onError(String message) {
                loading = false;
                showToast(message);
            }
        });
    }

    public final void requestFriend() {
        // Only from NONE: a pending request or an existing friendship makes the tap do nothing.
        if (loading || userId == null || !"NONE".equals(relationState)) return;
        loading = true;
        ApiClient.get(context).create(PeopleApi.class).friendRequest(userId).enqueue(new Callback<ApiModels.FriendStateResponse>() {
            @Override
            public void onResponse(Call<ApiModels.FriendStateResponse> call, retrofit2.Response<ApiModels.FriendStateResponse> response) {
                loading = false;
                ApiModels.FriendStateResponse body = response.body();
                // A failed status or a missing body goes to the error path; loading was already
                // cleared, so the user can tap again.
                if (body == null || !response.isSuccessful()) {
                    showToast(friendRepository.parseError(response));
                    return;
                }
                // A reply with no state counts as PENDING, which shows the request-sent label.
                relationState = body.state != null ? body.state : "PENDING";
                if (!canShowSheet()) updateFriendViews();
            }

            @Override
            public void onFailure(Call<ApiModels.FriendStateResponse> call, Throwable t) {
                loading = false;
                // A transport failure shows the no-internet text instead of a server message.
                showToast(context.getString(StringResources.no_internet));
            }
        });
    }
}
