package com.calbetro.probasilive.activity;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.calbetro.probasilive.model.MicSeat;
import com.calbetro.probasilive.network.room.ApiClient;
import com.calbetro.probasilive.network.room.ApiService;
import com.calbetro.probasilive.network.room.model.SocialRequest;
import com.calbetro.probasilive.network.room.model.VoiceRoomResponse;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import java.util.HashSet;
import unnamed.CloseClickListener;
import unnamed.DialogShowListener;
import unnamed.HostThemeCallback;
import unnamed.SecondFactorInfo;
import unnamed.AppResourceIds;
import unnamed.ActionClickListener;
import unnamed.KeyboardHelper;
import unnamed.ClickDispatcher;
import unnamed.PkTimeCallback;
import unnamed.VoiceRoomMenuClickListener;
import unnamed.RoomListener;
import unnamed.SharedState;
import unnamed.ResourceIds;
import unnamed.UserProfileClickListener;
import unnamed.UserDetailsCallback;
import unnamed.UserLevelCallback;
import unnamed.UserVipCallback;
import unnamed.PkTimeRunnable;
import unnamed.DismissClickListener2;
import unnamed.DrawableIds;
import unnamed.BaseActivity;
import unnamed.SeatClickListener;
import unnamed.VipResultCallback;
import unnamed.MultiTypeAdapter2;
import unnamed.SeatMenuClickListener;
import unnamed.SheetDialog;
import unnamed.AdminConfirmClickListener;
import unnamed.RoomViewListener;
import unnamed.TakeMicListener;
import unnamed.ViewIds;
import unnamed.MultiActionClickListener;
import unnamed.StringResources;
import unnamed.ParticipantInfo;

/**
 * Voice room screen: builds the seat, PK time, user profile and inventory dialogs, and keeps the
 * caller's host/admin flags, the room's seats and the admin id set they are built from.
 */
public class Voice_room_Activity extends BaseActivity implements RoomViewListener, RoomListener {

    public FrameLayout container;

    public CircleImageView avatarImage;

    public VoiceRoomResponse.VoiceRoomData roomData;
    public ArrayList seats;

    public final HashSet adminUserIds = new HashSet<>();
    public ApiService apiService;

    public boolean isAdmin = false;
    public boolean isHost = false;
    public ImageView imageView;
    public SVGAImageView effectView;

    public TextView countView;

    public TextView coinText;
    public TextView contributionText;
    public TextView descriptionText;
    public String hostSeatUserId = null;
    public boolean hasJoinedAsHost = false;

    public final ArrayList audienceList = new ArrayList<>();

    /**
     * Builds the bottom sheet for one mic seat. Which actions show depends on the caller's role,
     * whether the seat is taken, and whether it holds the caller or the room owner.
     */
    public final void showSeatOptions(MicSeat seat) {
        String myId = ParticipantInfo.getInstance(this).getUserId();
        // Role flags are worked out again on every open from roomData rather than kept from
        // before. With no roomData the caller is neither host nor admin.
        isHost = roomData != null && (roomData.imHost || (roomData.userId != null && roomData.userId.equals(myId)));
        isAdmin = roomData != null && roomData.imAdmin;

        boolean isMe = seat.isOccupied() && seat.getUserId() != null && seat.getUserId().equals(myId);
        // The room owner is the seat user whose id equals roomData.userId. Admins get no mute or
        // remove actions over that seat.
        boolean isRoomOwner = seat.isOccupied() && seat.getUserId() != null && roomData != null && seat.getUserId().equals(roomData.userId);

        SheetDialog dialog = new SheetDialog(this, AppResourceIds.BottomSheetDialogTheme);
        View view = LayoutInflater.from(this).inflate(ResourceIds.bottom_sheet_seat_here, null);
        dialog.setContentView(view);

        TextView takeMic = view.findViewById(ViewIds.take_the_mic_id);
        TextView inviteUserToTakeMic = view.findViewById(ViewIds.invite_user_to_take_mic_id);
        TextView lockMic = view.findViewById(ViewIds.lock_to_mic_id);
        TextView muteMic = view.findViewById(ViewIds.mute_to_mic_id);
        TextView cancel = view.findViewById(ViewIds.cancelId);

        seat.getMicNumber();
        boolean isOccupied = seat.isOccupied();

        if (inviteUserToTakeMic != null) {
            boolean showInvite = (isHost || isAdmin) && !isOccupied;
            inviteUserToTakeMic.setVisibility(showInvite ? View.VISIBLE : View.GONE);
        }

        if (lockMic != null) {
            lockMic.setVisibility(isHost ? View.VISIBLE : View.GONE);
        }

        // Host, admin (not over the room owner) or the seat's own user may toggle mute
        boolean canControlMute = isOccupied && (isHost || (isAdmin && !isRoomOwner) || isMe);
        if (muteMic != null) {
            muteMic.setVisibility(canControlMute ? View.VISIBLE : View.GONE);
        }

        // One-element array so the async VIP callback can set it after this method returns. The
        // mute listener reads whatever it holds at click time, which stays false until the
        // response arrives.
        boolean[] targetIsVip = {false};
        // VIP status is fetched only when a host or admin acts on someone else's seat, since
        // muting one's own seat never needs it.
        if (canControlMute && !isMe && seat.getUserId() != null && (isHost || (isAdmin && !isRoomOwner))) {
            String userId = seat.getUserId();
            apiService.getUserVip(userId).enqueue(new VipResultCallback(this, targetIsVip));
        }

        if (cancel != null) cancel.setOnClickListener(new CloseClickListener(dialog, (byte) 7));

        if (takeMic != null) {
            takeMic.setVisibility(View.VISIBLE);
            int myMicIndex = findMyMicIndex();
            boolean isInHostSeat = hasJoinedAsHost && hostSeatUserId != null && hostSeatUserId.equals(myId);
            // Mic indexes are zero-based and mic numbers one-based, so mic number 3 matches index
            // 2. An index of -1 means the caller holds no numbered seat. Sitting in the host seat
            // also counts as being on another seat, so the label offers "move".
            boolean isOnOtherSeat = (myMicIndex != -1 && myMicIndex != seat.getMicNumber() - 1) || isInHostSeat;
            boolean isOccupiedByOther = seat.isOccupied() && !isMe;

            // Order matters: the caller's own seat wins, then a seat taken by someone else, then
            // moving from another seat, and only then a plain take.
            if (isMe) {
                takeMic.setText(StringResources.leave_the_mic);
            } else if (isOccupiedByOther) {
                // A missing or empty name falls back to "User" so the label never reads "null is
                // here".
                String userName = (seat.getUserName() != null && !seat.getUserName().isEmpty()) ? seat.getUserName() : "User";
                takeMic.setText(userName + " is here");
            } else if (isOnOtherSeat) {
                takeMic.setText(StringResources.move_the_mic);
            } else {
                takeMic.setText(StringResources.take_the_mic);
            }

            takeMic.setOnClickListener(new SeatClickListener(this, dialog, isOccupiedByOther, seat, isMe,
                    isOnOtherSeat, isInHostSeat, myMicIndex));
        }

        if (inviteUserToTakeMic != null)
            inviteUserToTakeMic.setOnClickListener(new SeatMenuClickListener(this, dialog, seat, (byte) 0));
        if (lockMic != null)
            lockMic.setOnClickListener(new SeatMenuClickListener(this, dialog, seat, (byte) 1));
        if (muteMic != null) {
            if (seat.isMuted()) muteMic.setText(getString((StringResources.unmute_the_mic)));
            else muteMic.setText(getString(StringResources.mute_the_mic));
            muteMic.setOnClickListener(new ActionClickListener(this, targetIsVip, dialog, seat, (byte) 4));
        }

        View removeFromMic = view.findViewById(ViewIds.removeFromMicId);
        if (removeFromMic != null) {

            // Same rule as mute control, except the caller can never remove themselves.
            removeFromMic.setVisibility(((isHost || (isAdmin && !isRoomOwner)) && seat.isOccupied() && !isMe) ? View.VISIBLE : View.GONE);
            removeFromMic.setOnClickListener(new SeatMenuClickListener(this, dialog, seat, (byte) 2));
        }

        TextView btn_setAsAdmin = view.findViewById(ViewIds.setAsAdminId);
        if (btn_setAsAdmin != null) {
            // Only the host may grant or revoke admin, and only for another occupied seat.
            btn_setAsAdmin.setVisibility((isHost && seat.isOccupied() && !isMe) ? View.VISIBLE : View.GONE);
            // The current admin state picks the label and is passed on, so the listener knows
            // whether to grant or revoke.
            boolean isTargetAdmin = adminUserIds.contains(seat.getUserId());
            if (isTargetAdmin) btn_setAsAdmin.setText(StringResources.remove_administrator);
            else btn_setAsAdmin.setText(StringResources.set_as_administrator);

            btn_setAsAdmin.setOnClickListener(new AdminConfirmClickListener(this, dialog, seat, isTargetAdmin));
        }

        dialog.show();
    }


    /**
     * With no ApiService the callback runs at once, so callers still get their follow-up. The
     * callback may be null.
     */
    public final void loadAppSettings(final Runnable onComplete) {
        if (apiService == null) {
            if (onComplete != null) onComplete.run();
            return;
        }

        apiService.getAppSettings().enqueue(new SecondFactorInfo(
                (byte) 19, this, onComplete, false));
    }



    public final void showPkTimeDialog(PkTimeCallback callback) {
        // A dialog shown on a finishing or destroyed activity has no valid window and fails, so
        // nothing is shown then.
        if (isFinishing() || isDestroyed()) return;

        try {
            Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
            View view = LayoutInflater.from(this).inflate(ResourceIds.dialog_select_pk_time, null);
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(true);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setLayout(
                        android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT
                );
                dialog.getWindow().setGravity(android.view.Gravity.CENTER);
            }

            // Defaults to 5 minutes. It is an array so the time buttons and the confirm listener
            // share one value the user can change.
            final int[] selectedMinutes = {5};

            View btn5min = view.findViewById(ViewIds.btn_pk_time_5min);
            View btn10min = view.findViewById(ViewIds.btn_pk_time_10min);
            View btn15min = view.findViewById(ViewIds.btn_pk_time_15min);
            TextView tv1 = view.findViewById(ViewIds.tv_pk_time_1);
            TextView tv2 = view.findViewById(ViewIds.tv_pk_time_2);
            TextView tv3 = view.findViewById(ViewIds.tv_pk_time_3);

            Runnable updateUiFromSettings = new PkTimeRunnable(
                    this, selectedMinutes, tv1, tv2, tv3, btn5min, btn10min, btn15min, (byte) 1);

            // Show current values first, then refresh once settings are loaded
            updateUiFromSettings.run();

            // The same runnable runs a second time after the settings request ends, or right away
            // when there is no ApiService.
            loadAppSettings(updateUiFromSettings);

            View trueButton = view.findViewById(ViewIds.trueButtonId);
            ImageView closeBtn = view.findViewById(ViewIds.closeDialog1_v_1PKTime);

            if (closeBtn != null) {
                closeBtn.setOnClickListener(new DismissClickListener2(dialog, (byte) 18));
            }

            if (trueButton != null) {
                trueButton.setOnClickListener(new MultiActionClickListener(
                        dialog, callback, selectedMinutes, (byte) 17));
            }

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void loadUserDetails(String userId) {
        // The literal text "null", in any case, is treated as having no id, along with null and
        // empty.
        if (userId == null || userId.isEmpty() || userId.equalsIgnoreCase("null")) return;

        apiService.getUserDetails(userId).enqueue(new HostThemeCallback(this, (byte) 0));
    }

    /**
     * Opens a profile card for any user id. Views start in a placeholder state, and separate
     * requests fill in details, level, VIP header and social status on their own.
     */
    public final void showUserProfile(String userId) {
        if (userId == null || userId.isEmpty()) return;

        SheetDialog dialog = new SheetDialog(this, AppResourceIds.BottomSheetDialogTheme);

        View view = LayoutInflater.from(this).inflate(
                ResourceIds.bottom_sheet_user_profile_details,
                null
        );

        dialog.setContentView(view);

        dialog.setOnShowListener(new DialogShowListener((byte) 4));

        // Initialize Views
        CircleImageView avatar = view.findViewById(ViewIds.UPDuserProfileImgId);
        TextView name = view.findViewById(ViewIds.UPDuserNameId);
        ImageView country = view.findViewById(ViewIds.UPDuserCountryId);
        TextView id = view.findViewById(ViewIds.UPDuserID_Id);
        ImageView gender = view.findViewById(ViewIds.UPDuserGenderId);
        ImageView level = view.findViewById(ViewIds.UPDuserLevelId);
        ImageView profileIcon = view.findViewById(ViewIds.moreInfoId);
        ImageView mentionIcon = view.findViewById(ViewIds.mentionIVId);
        SVGAImageView frame = view.findViewById(ViewIds.UPDprofileFrameId);
        View addFriendArea = view.findViewById(ViewIds.addFriendAreaId);
        ImageView addFriendIcon = view.findViewById(ViewIds.addFriendId);
        ImageView messageBtn = view.findViewById(ViewIds.bottomSheetMessage);
        view.findViewById(ViewIds.headerId);
        ImageView headerGif = view.findViewById(ViewIds.profileCardBgId);

        // Click listeners to open full profile view
        if (avatar != null) {
            avatar.setOnClickListener(new UserProfileClickListener(this, dialog, userId, (byte) 0));
        }
        if (frame != null) {
            frame.setOnClickListener(new UserProfileClickListener(this, dialog, userId, (byte) 1));
        }

        if (messageBtn != null) {
            messageBtn.setOnClickListener(new VoiceRoomMenuClickListener(this, dialog, (byte) 12));
        }

        View giveGiftBtn = view.findViewById(ViewIds.giveGiftAreaId);
        if (giveGiftBtn != null) {
            giveGiftBtn.setOnClickListener(new TakeMicListener(this, dialog, userId, (byte) 1));
        }

        ImageView copy = view.findViewById(ViewIds.UPD_CopyUSERID);
        if (copy != null) {
            copy.setOnClickListener(new ClickDispatcher(this, userId, (byte) 25));
        }

        // The add friend area is hidden for the current user
        String myId = ParticipantInfo.getInstance(this).getUserId();
        // The id match ignores case. When the own id is null, the user is treated as someone else.
        boolean isMe = userId.equalsIgnoreCase(myId);

        // Reset to loading/placeholder state
        if (name != null) name.setText("Loading...");
        if (id != null) id.setText("ID: " + userId);

        if (avatar != null) avatar.setImageResource(DrawableIds.ic_profile_placeholder);
        if (country != null) country.setVisibility(View.GONE);
        if (gender != null) {
            gender.setVisibility(View.GONE);
            gender.setRotation(0f);
        }
        if (level != null) level.setVisibility(View.GONE);
        if (frame != null) frame.setVisibility(View.GONE);

        // Add Friend Area visibility
        if (addFriendArea != null) {
            if (isMe) {
                addFriendArea.setVisibility(View.GONE);
            } else {
                // INVISIBLE keeps the area's layout space while the social status loads, and the
                // callback decides its final visibility.
                addFriendArea.setVisibility(View.INVISIBLE);
                ApiClient.getInstance(this)
                        .getApiService()
                        .getSocialStatus(new SocialRequest(userId))
                        .enqueue(new KeyboardHelper(addFriendArea));
            }
        }

        if (addFriendIcon != null && !isMe) {
            addFriendIcon.setOnClickListener(new MultiActionClickListener(
                    this,
                    userId,
                    addFriendArea,
                    (byte) 19));
        }

        // Resolve more info icon
        MicSeat seat = null;
        // Takes the first seat whose user id matches, ignoring case. The more-info icon shows only
        // for users sitting on a seat.
        if (seats != null) {
            for (Object obj : seats) {
                MicSeat s = (MicSeat) obj;
                if (s != null && userId.equalsIgnoreCase(s.getUserId())) {
                    seat = s;
                    break;
                }
            }
        }

        if (profileIcon != null) {
            if (seat != null) {
                profileIcon.setVisibility(View.VISIBLE);
                final MicSeat finalSeat = seat;
                profileIcon.setOnClickListener(new SeatMenuClickListener(
                        this, dialog, finalSeat, (byte) 4));
            } else {
                profileIcon.setVisibility(View.GONE);
            }
        }

        ApiService api = ApiClient.getInstance(this)
                .getApiService();

        // Fetch details
        api.getUserDetails(userId).enqueue(new UserDetailsCallback(
                this, name, avatar, gender, country, frame, mentionIcon, dialog, userId));

        // Fetch user level
        api.getGlobalUserLevelPrivileges(userId).enqueue(new UserLevelCallback(this, level));

        // Fetch header background
        if (headerGif != null) {
            api.getUserVip(userId).enqueue(new UserVipCallback(this, headerGif));
        }

        dialog.show();
    }

    /**
     * Shows the progress bar and hides both the list and the empty view until the chat bubble
     * inventory response decides which one to show.
     */
    public final void loadInventory(ArrayList bubbleList, MultiTypeAdapter2 bubbleAdapter, ProgressBar progressBar, RecyclerView recyclerView, LinearLayout emptyView) {
        if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
        if (recyclerView != null) recyclerView.setVisibility(View.GONE);
        if (emptyView != null) emptyView.setVisibility(View.GONE);

        apiService.getInventoryList("chat_bubble").enqueue(new SharedState(
                progressBar, bubbleList, recyclerView, emptyView, bubbleAdapter, (byte) 12));
    }
}
