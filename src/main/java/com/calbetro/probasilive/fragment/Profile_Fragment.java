/*
 * Shows the signed-in user's profile screen: it inflates the layout, starts a looping background
 * video tied to the view lifecycle, caches view references, and wires each tappable row to a
 * numbered click action. Profile data is requested through UserRepository when the view is created
 * and again on every resume, and the results go to a callback bound to this fragment. On resume, a
 * claimable-task count is also fetched. The role button opens a screen chosen by userRole, feature
 * flags and sellerVerified, and onDestroyView dismisses dialogs and drops view references so later
 * callbacks find null views.
 */
package com.calbetro.probasilive.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.calbetro.probasilive.activity.Admin_Center_Activity;
import com.calbetro.probasilive.activity.Host_Requiest_Activity;
import com.calbetro.probasilive.activity.My_Agency_Activity;
import com.calbetro.probasilive.activity.work_center.Work_center_diamond_seller_Activity;
import com.calbetro.probasilive.decoration.BadgeView;
import com.calbetro.probasilive.decoration.DecorationView;
import com.calbetro.probasilive.network.AppConfigManager;
import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.AuthRepository;
import com.calbetro.probasilive.network.TaskApi;
import com.calbetro.probasilive.network.UserRepository;
import com.calbetro.probasilive.widget.LoopingVideoView;

import unnamed.ProfileResultCallback;
import unnamed.TaskCountCallback;
import unnamed.ResourceIds;
import unnamed.DrawableIds;
import unnamed.FragmentClickListener;
import unnamed.RawResources;
import unnamed.ProfileBoxClickListener;
import unnamed.ViewIds;
import unnamed.StringResources;

public class Profile_Fragment extends Fragment {

    /**
     * Both repositories are created in onCreateView, so they are null until the view has been
     * created once.
     */
    public AuthRepository authRepository;
    public UserRepository userRepository;

    public TextView nameText;
    public TextView idText;
    public ImageView copyIdButton;
    public ImageView avatarImage;
    public BadgeView badgeView;
    public View badgeBox;
    public ImageView badgeIcon;
    public ImageView editProfileButton;
    public ImageView onlineIcon;
    public TextView statusText;
    public TextView locationText;
    public ImageView genderIcon;
    public TextView ageText;
    public ImageView levelIcon;
    public View levelPill;
    public TextView levelText;
    public ImageView roleIcon;
    public TextView diamondText;
    public TextView starText;
    public TextView friendsText;
    public TextView followingText;
    public TextView followersText;
    public TextView visitorsText;
    public LinearLayout diamondLayout;
    public LinearLayout totalStarLayout;
    public RelativeLayout logoutLayout;
    /**
     * hostCenterView is cleared in onDestroyView, but hostRequestView and workCenterView are not.
     */
    public View hostRequestView,workCenterView,hostCenterView;
    /**
     * Matched by openRoleCenter; the starting value USER matches none of its cases, so the role
     * button does nothing while it holds that value.
     */
    public String userRole = "USER";
    /**
     * Only consulted for the DIAMOND_SELLER role; while false, that role gets the not-verified
     * dialog instead of the seller screen.
     */
    public boolean sellerVerified = false;
    public DecorationView frameView;
    /**
     * loadingDialog is not shown anywhere in this class, but onDestroyView dismisses it if it is
     * showing; sellerDialog is built lazily by openRoleCenter.
     */
    public Dialog loadingDialog,sellerDialog;
    public String cachedUserId;
    public String cachedUserRole ;

    @Override
    public final View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(
                ResourceIds.fragment_profile_,
                container,
                false
        );
        // Throws IllegalStateException if the fragment is not attached to an activity; the
        // returned activity is not used.
        requireActivity();
        LoopingVideoView videoView = root.findViewById(ViewIds.bgVideoId);
        if (videoView != null) {
            Uri uri = Uri.parse(
                    "android.resource://" + requireContext().getPackageName() + "/" + videoResource
            );

            videoView.setVideo(uri);
            // The observer uses the view lifecycle rather than the fragment lifecycle, so playback
            // pauses and resumes with the view and the player is released when the view is
            // destroyed.
            getViewLifecycleOwner().getLifecycle().addObserver(new VideoLifecycle(videoView));
        }

        authRepository = new AuthRepository(requireContext());
        userRepository = new UserRepository(requireContext());

        // ================= INIT VIEWS =================
        nameText = root.findViewById(ViewIds.userProfileNameTV);
        idText = root.findViewById(ViewIds.userIDTVId);
        copyIdButton = root.findViewById(ViewIds.userIDCopyId);

        avatarImage = root.findViewById(ViewIds.userProfileImgId);
        frameView = root.findViewById(ViewIds.userProfileFrameId);
        badgeBox = root.findViewById(ViewIds.userProfileBadgeBoxId);
        badgeView = root.findViewById(ViewIds.userProfileBadgeId);
        badgeIcon = root.findViewById(ViewIds.userBadgeId);
        onlineIcon = root.findViewById(ViewIds.onlineCircleIcon);
        statusText = root.findViewById(ViewIds.onelineTextStatus);
        locationText = root.findViewById(ViewIds.userLocationId);
        genderIcon = root.findViewById(ViewIds.genderIcon);
        levelIcon = root.findViewById(ViewIds.userLevelIconId);
        roleIcon = root.findViewById(ViewIds.userRoleId);
        // each code selects the action that FragmentClickListener runs on this fragment
        hostRequestView = root.findViewById(ViewIds.hostRequestId);
        // Optional views are null-checked so layouts without them still inflate and bind without
        // crashing.
        if (hostRequestView != null) {
            // Every tap target gets its own FragmentClickListener holding this fragment and a byte
            // code, and that listener chooses the action from the code.
            hostRequestView.setOnClickListener(new FragmentClickListener(this, (byte) 9));
        }
        workCenterView = root.findViewById(ViewIds.workCenterId);
        if (workCenterView != null) {
            workCenterView.setOnClickListener(new FragmentClickListener(this, (byte) 10));
        }
        hostCenterView = root.findViewById(ViewIds.hostCenterId);
        if (hostCenterView != null) {
            hostCenterView.setOnClickListener(new FragmentClickListener(this, (byte) 12));
        }
        levelPill = root.findViewById(ViewIds.userLevelPillId);
        levelText = root.findViewById(ViewIds.userLevelPillTVId);
        if (levelIcon != null) {
            levelIcon.setOnClickListener(new FragmentClickListener(this, (byte) 13));
        }
        if (levelPill != null) {
            levelPill.setOnClickListener(new FragmentClickListener(this, (byte) 14));
        }
        ageText = root.findViewById(ViewIds.ageTV);

        diamondText = root.findViewById(ViewIds.myDiamondTVId);
        starText = root.findViewById(ViewIds.myStartTVId);

        friendsText = root.findViewById(ViewIds.userTotalFriendsTVId);
        followingText = root.findViewById(ViewIds.userTotalFollowingTVId);
        followersText = root.findViewById(ViewIds.userTotalFollowersTVId);
        visitorsText = root.findViewById(ViewIds.userTotalVisitorTVId);
        if (copyIdButton != null) {
            copyIdButton.setOnClickListener(new FragmentClickListener(this, (byte) 15));
        }
        // The final argument is the tab index handed to ProfileBoxClickListener: followers 0,
        // following 1, friends 2, visitors 4.
        bindClick(root, ViewIds.profileFriendsBoxId,  2);
        bindClick(root, ViewIds.profileFollowersBoxId, 0);
        bindClick(root, ViewIds.profileFollowingBoxId, 1);
        bindClick(root, ViewIds.profileVisitorBoxId,  4);


        // ================= INIT =================
        editProfileButton = root.findViewById(ViewIds.editProfileId);
        diamondLayout = root.findViewById(ViewIds.diamondId);
        logoutLayout = root.findViewById(ViewIds.logoutId);
        totalStarLayout = root.findViewById(ViewIds.totalStarId);
        // Runs only after the repositories and the text views above are set up, so the callback
        // has views to fill.
        userRepository.loadMyProfile(true, new ProfileResultCallback(this));
        if (totalStarLayout != null) {
            totalStarLayout.setOnClickListener(new FragmentClickListener(this, (byte) 11));
        }


        // editProfileButton, diamondLayout and logoutLayout are used without a null check, so the
        // layout must contain them or inflation ends in a NullPointerException.
        editProfileButton.setOnClickListener(new FragmentClickListener(this, (byte) 27));

        diamondLayout.setOnClickListener(new FragmentClickListener(this, (byte) 1));

        View itemStoreView = root.findViewById(ViewIds.itemStoreId);
        if (itemStoreView != null) {
            itemStoreView.setOnClickListener(new FragmentClickListener(this, (byte) 2));
        }

        View myBagView = root.findViewById(ViewIds.myBagId);
        if (myBagView != null) {
            myBagView.setOnClickListener(new FragmentClickListener(this, (byte) 3));
        }

        View myWalletView = root.findViewById(ViewIds.myWalletId);
        if (myWalletView != null) {
            myWalletView.setOnClickListener(new FragmentClickListener(this, (byte) 4));
        }
        View withdrawView = root.findViewById(ViewIds.withdrawId);
        if (withdrawView != null) {
            withdrawView.setOnClickListener(new FragmentClickListener(this, (byte) 5));
        }
        View historyView = root.findViewById(ViewIds.historyId);
        if (historyView != null) {
            historyView.setOnClickListener(new FragmentClickListener(this, (byte) 6));
        }

        View myLevelView = root.findViewById(ViewIds.myLevelId);
        if (myLevelView != null) {
            myLevelView.setOnClickListener(new FragmentClickListener(this, (byte) 7));
        }

        View myTaskView = root.findViewById(ViewIds.myTaskId);
        if (myTaskView != null) {
            myTaskView.setOnClickListener(new FragmentClickListener(this, (byte) 8));
        }
        View rewardView = root.findViewById(ViewIds.rewardId);
        if (rewardView != null) {
            rewardView.setOnClickListener(new FragmentClickListener(this, (byte) 20));
        }

        View myDataView = root.findViewById(ViewIds.myDataId);
        if (myDataView != null) {
            myDataView.setOnClickListener(new FragmentClickListener(this, (byte) 21));
        }

        View hostCenterButton = root.findViewById(ViewIds.hostCenterId);
        if (hostCenterButton != null) {
            hostCenterButton.setOnClickListener(new FragmentClickListener(this, (byte) 22));
        }

        View inviteFriendView = root.findViewById(ViewIds.inviteFriendId);
        if (inviteFriendView != null) {
            inviteFriendView.setOnClickListener(new FragmentClickListener(this, (byte) 23));
        }

        View settingsView = root.findViewById(ViewIds.settingsId);
        if (settingsView != null) {
            settingsView.setOnClickListener(new FragmentClickListener(this, (byte) 24));
        }
        View helpView = root.findViewById(ViewIds.helpId);
        if (helpView != null) {
            helpView.setOnClickListener(new FragmentClickListener(this, (byte) 25));
        }
        // ✅ LOGOUT داخل CLICK
        logoutLayout.setOnClickListener(new FragmentClickListener(this, (byte) 26));
        // The root is returned with every listener already attached, so the first tap after
        // display already reaches its action.
        return root;
    }

    @Override
    public final void onDestroyView() {
        // Dismissing before dropping the reference keeps a showing dialog from outliving the view
        // it belongs to.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
        // Decoration and badge views release their content before their references are cleared.
        if (frameView != null) frameView.clearContent();
        if (badgeView != null) badgeView.clear();
        // Clearing references lets the old view tree be collected; onResume and setOnlineState
        // test for null so they do nothing when no view exists.
        nameText = null;
        idText = null;
        copyIdButton = null;
        avatarImage = null;
        frameView = null;
        badgeView = null;
        badgeBox = null;
        badgeIcon = null;
        onlineIcon = null;
        statusText = null;
        locationText = null;
        genderIcon = null;
        levelIcon = null;
        roleIcon = null;
        hostCenterView = null;
        if (sellerDialog != null && sellerDialog.isShowing()) {
            sellerDialog.dismiss();
        }
        sellerDialog = null;
        levelPill = null;
        levelText = null;
        ageText = null;
        diamondText = null;
        starText = null;
        friendsText = null;
        followingText = null;
        followersText = null;
        visitorsText = null;
        // The superclass call comes last, after every dialog has been dismissed and every
        // reference cleared.
        super.onDestroyView();

    }
    @Override
    public final void onResume() {
        super.onResume();
        // nameText is null when no view exists, for example after onDestroyView, so this guard
        // skips network calls that would have nothing to update.
        if (nameText != null) {
            // The profile is requested again on every resume, so the screen picks up changes made
            // on other screens.
            userRepository.loadMyProfile(true, new ProfileResultCallback(this));
            // enqueue runs the claimable request off the main thread and hands the result to a
            // TaskCountCallback bound to this fragment.
            ApiClient.get(requireContext()).create(TaskApi.class).claimable().enqueue(new TaskCountCallback(this));
        }
    }




    /**
     * Looks up id under root and, if found, makes a tap open the box at tabIndex through
     * ProfileBoxClickListener; a missing view is skipped without error.
     */
    public final void bindClick(View root, int id, int tabIndex) {
        View v = root.findViewById(id);
        if (v != null) {
            v.setOnClickListener(new ProfileBoxClickListener(this, tabIndex));
        }
    }

    /**
     * Picks the role screen from userRole; a value that matches no case falls out of the switch
     * and does nothing.
     */
    public final void openRoleCenter() {
        // Returns early when detached, because requireContext and startActivity would throw
        // without a host.
        if (!isAdded()) return;
        switch (userRole) {
            case "ADMIN":
                startActivity(new android.content.Intent(
                        getActivity(), Admin_Center_Activity.class));
                break;

            case "AGENCY":
                // The agency screen depends on the agencyCenter feature flag; when the flag is
                // off, a short coming-soon toast appears instead.
                if (AppConfigManager.get(requireContext()).isFeatureOn("agencyCenter")) {
                    startActivity(new android.content.Intent(getActivity(),
                            My_Agency_Activity.class));
                } else {
                    Toast.makeText(requireContext(),
                            StringResources.coming_soon, Toast.LENGTH_SHORT).show();
                }
                break;

            case "HOST":

                startActivity(new android.content.Intent(
                        getActivity(), Host_Requiest_Activity.class));

                break;

            case "DIAMOND_SELLER":
                if (!sellerVerified) {
                    // A new dialog is built only when none is showing, so repeated taps do not
                    // stack dialogs; a dismissed one is replaced rather than reused.
                    if (sellerDialog == null || !sellerDialog.isShowing()) {

                        sellerDialog = new Dialog(requireContext());
                        sellerDialog.setContentView(ResourceIds.dialog_seller_not_verified);

                        if (sellerDialog.getWindow() != null) {
                            // A transparent window background lets the dialog layout's own shape
                            // show, and MATCH_PARENT width with WRAP_CONTENT height stretches it
                            // across the screen at content height.
                            sellerDialog.getWindow().setBackgroundDrawableResource(
                                    android.R.color.transparent
                            );

                            sellerDialog.getWindow().setLayout(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                            );
                        }

                        // Cancel and support buttons use codes 17 and 18; findViewById here
                        // searches the dialog's content, so both ids must exist in
                        // dialog_seller_not_verified.
                        sellerDialog.findViewById(ViewIds.sellerDialogCancelId)
                                .setOnClickListener(new FragmentClickListener(this, (byte) 17));

                        sellerDialog.findViewById(ViewIds.sellerDialogSupportId)
                                .setOnClickListener(new FragmentClickListener(this, (byte) 18));

                        sellerDialog.show();
                    }
                } else {

                    // A verified seller reaches the seller screen only while the resellerCenter
                    // flag is on; otherwise the same coming-soon toast as the agency case appears.
                    if(AppConfigManager.get(requireContext()).isFeatureOn("resellerCenter")) {
                        startActivity(new Intent(
                                getActivity(),
                                Work_center_diamond_seller_Activity.class
                        ));
                    }else{
                        Toast.makeText(requireContext(),
                                StringResources.coming_soon, Toast.LENGTH_SHORT).show();
                    }
                }
        }
    }
    /**
     * Each view is null-checked because this can run after onDestroyView has cleared the
     * references, for example from a late network callback.
     */
    public final void setOnlineState(boolean online) {
        if (onlineIcon != null) {
            onlineIcon.setImageResource(online
                    ? DrawableIds.green_round_image
                    : DrawableIds.gray_round_image);
        }
        if (statusText != null) {
            statusText.setText(online ? StringResources.online : StringResources.offline);
        }
    }


    /**
     * Raw resource id used to build the background video Uri in onCreateView.
     */
    public static final int videoResource = RawResources.wolf_profile_video;

    /**
     * Ties playback of one LoopingVideoView to a lifecycle: pause on onPause, restart on onResume,
     * release on onDestroy.
     */
    static final class VideoLifecycle implements DefaultLifecycleObserver {

        public final LoopingVideoView videoView;

        public VideoLifecycle(LoopingVideoView view) {
            super();
            videoView = view;
        }

        @Override
        public final void onDestroy(LifecycleOwner owner) {
            // After this the player is released, so the observer must not outlive the view
            // lifecycle it was added to.
            videoView.releasePlayer();
        }

        @Override
        public final void onPause(LifecycleOwner owner) {
            LoopingVideoView view = videoView;
            // prepared is cleared before pausing, and pause is called only when a player exists
            // and is playing, since there is nothing to pause otherwise.
            view.prepared = false;
            MediaPlayer mp = view.mediaPlayer;
            if (mp != null && mp.isPlaying()) {
                view.mediaPlayer.pause();
            }
        }

        @Override
        public final void onResume(LifecycleOwner owner) {
            LoopingVideoView view = videoView;
            // prepared is set again before restarting, and start is called only when a player
            // exists and is not already playing, so repeated resumes do not restart running
            // playback.
            view.prepared = true;
            MediaPlayer mp = view.mediaPlayer;
            if (mp != null && !mp.isPlaying()) {
                view.mediaPlayer.start();
            }
        }
    }
}
