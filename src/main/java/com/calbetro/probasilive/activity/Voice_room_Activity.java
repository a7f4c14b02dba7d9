package com.calbetro.probasilive.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.calbetro.probasilive.model.GiftItem;
import com.calbetro.probasilive.model.MicSeat;
import com.calbetro.probasilive.model.MusicItem;
import com.calbetro.probasilive.network.room.ApiClient;
import com.calbetro.probasilive.network.room.ApiService;
import com.calbetro.probasilive.network.room.model.GetProfileResponse;
import com.calbetro.probasilive.network.room.model.VoiceRoomResponse;
import com.bumptech.glide.a;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import unnamed.BaseActivity;
import unnamed.BottomSheetController;
import unnamed.DialogSureListener;
import unnamed.DismissClickListener2;
import unnamed.DrawableIds;
import unnamed.GiftAdapter;
import unnamed.ItemAdapter;
import unnamed.MusicPlayer;
import unnamed.PkController;
import unnamed.PlaybackController;
import unnamed.ResourceIds;
import unnamed.RoomActionClickListener;
import unnamed.RoomAudioManager;
import unnamed.RoomConnection;
import unnamed.RoomEventListener;
import unnamed.RoomListener;
import unnamed.RoomMessageListener;
import unnamed.RoomRepository;
import unnamed.RoomStateListener;
import unnamed.RoomViewBinder;
import unnamed.RoomViewListener;
import unnamed.SeatAdapter;
import unnamed.SeatManager;
import unnamed.SessionManager;
import unnamed.StringResources;
import unnamed.ViewIds;
import unnamed.VoiceRoomClickListener;
import unnamed.VoiceRoomTask;
import unnamed.VoiceRoomUpdateTask2;

public class Voice_room_Activity extends BaseActivity implements RoomViewListener, RoomListener {

    /**
     * This one preferences file holds both the PK and the 1v1 PK keys for every room, each key
     * suffixed with the room id.
     */
    private static final String PREFS_NAME = "miuw_pk_prefs";

    /**
     * This is static, so it is shared by every instance of the activity.
     */
    public static int maxHostPanelSlots = 12;
    public SVGAImageView giftAnimationView;
    public VideoView giftVideoView;
    public TextView titleText;
    public ProgressBar giftLoadingBar;
    public TextView announcementText;
    public GiftItem selectedGift;
    public TextView roomIdText;
    public String currentGiftPath;
    public TextView countView;
    public Dialog giftDialog;
    public Handler uiHandler;
    public TextView levelText;
    public VoiceRoomResponse.VoiceRoomData roomData;
    public VoiceRoomTask refreshTask;
    public TextView coinText;
    public SeatAdapter seatAdapter;
    public LinearLayout micSeatsLayout;
    public ConstraintLayout bottomBar;
    public RecyclerView giftRecycler;
    public ConstraintLayout toolsBar;
    public boolean isMicMuted;
    public GiftAdapter giftAdapter;
    public ConstraintLayout emojiBar;
    public ConstraintLayout gameBtnArea;
    public RoomConnection roomConnection;
    public RoomRepository roomRepository;
    public ApiService apiService;
    public RoomAudioManager audioManager;
    public RecyclerView seatRecycler;
    public View headerView;
    public View footerView;
    public View emptyView;
    public View pkPanelView;
    public LinearLayout controlsLayout;
    public MusicPlayer musicPlayer;
    public TextView pkTimerText;
    public TextView hostNameText;
    public TextView hostRankText;
    public SeatManager seatManager;
    public MicSeat selectedSeat;
    public VoiceRoomTask pendingRefreshTask;
    public ImageView backButton;
    public VoiceRoomUpdateTask2 pendingPkTask;
    public RoomViewBinder roomViewBinder;
    public TextView moreText;
    public CountDownTimer countDownTimer;
    public boolean rewardExpired;
    public boolean rewardClaimed;
    public Voice_room_Activity activityContext;
    public ImageView cornerImage;
    public ImageView addButton;
    public ImageView avatarView2;
    public ImageView avatarView;
    public View micCard;
    public PkController pkController;
    public ImageView frameAnimation;
    public ImageView followButton;
    public ItemAdapter messageAdapter;
    public SVGAImageView effectView;
    public ArrayList messageList;
    public SVGAImageView entryEffectView;
    public View giftPanelView;
    public ImageView flagImage;
    public List audienceList;
    public View contributionView;
    public TextView descriptionText;
    public LinearLayout menuLayout;
    public LinearLayout moreLayout;
    public TextView contributionText;
    public LottieAnimationView animationView;
    public ImageView backgroundImage;
    public ItemAdapter onlineAdapter;
    public ViewPager2 tabPager;
    public TabLayout tabs;
    public TextView roomNameText;
    public TextView roomTagText;
    public ImageView backgroundView;
    public GetProfileResponse.UserProfileData userProfile;
    public ImageView badgeView;
    public GetProfileResponse.UsersData usersData;
    public FrameLayout container;
    public String roomId = "";
    public String channelName = "";
    public final Handler mainHandler2 = new Handler(Looper.getMainLooper());
    public int pkDurationMinutes = 5;
    public String pkState = "none";
    public long lastSyncMillis = 0L;
    public long pkDuration = 0L;
    public long blueScore = 0L;
    public boolean pkStarted = false;
    public final ArrayList seats = new ArrayList<>();
    public int seatCount;
    public final HashMap seatUserMap;
    public final ArrayList pendingGifts;
    public final ArrayList giftQueue;
    public byte roomMode;
    public String announcement;
    public boolean isLoading;
    public boolean isFirstLoad;
    public final HashMap userCache;
    public boolean isFollowing;
    public String hostId;
    public boolean isRoomLocked;
    public boolean isMicOn;
    public boolean isSpeakerOff;
    public String roomPassword;
    public final ArrayList adminIds;
    public boolean isJoined;
    public boolean isHost;
    public boolean isAdmin;
    public boolean hideTools;
    public boolean hideEmoji;
    public boolean hasJoinedAsHost;
    public String hostSeatUserId;
    public boolean isNewRoom;
    public long joinTime;
    public boolean isLeaving;
    public String rtcToken;
    public String rtmToken;
    public String rtcChannel;
    public String ownerName;
    public String ownerImage;
    public boolean isGiftPlaying;
    public boolean isEntryPlaying;
    public final ArrayList giftAnimQueue;
    public final HashMap seatViews;
    public final HashMap speakingMap;
    public final HashMap volumeMap;
    public final HashSet mutedUsers;
    public final HashSet kickedUsers;
    public final byte seatColumns;
    public boolean pkRequested;
    public String pkRequestId;
    public String pkRequesterId;
    public String pkRequesterName;
    public String pkRequesterImage;
    public boolean pkInviteShown;
    public boolean pkAccepted;
    public boolean pkRejected;
    public final RoomEventListener roomEventListener;
    public final RoomStateListener roomStateListener;
    public final Handler rewardHandler;
    public boolean rewardStarted;
    public long rewardEndTime;
    public final Handler heartbeatHandler;
    public final VoiceRoomTask heartbeatTask;
    public final ConcurrentHashMap userInfoCache;
    public Dialog pkInviteDialog;
    public CountDownTimer pkInviteTimer;
    public final RoomMessageListener roomMessageListener;
    public int retryCount;
    public int selectedSeatIndex;
    public long pkStartTime;
    public boolean hostPanelVisible;
    public String initiatorId;
    public String opponentName2;
    public String opponentImage2;
    public String initiatorName2;
    public String opponentId;
    public String initiatorImage2;
    public String initiatorFrame;
    public String opponentFrame;
    public int pkMinutes1v1;
    public Dialog pkDialog2;

    // PK 1v1 Match
    public View pk1v1View;
    public CircleImageView hostAvatar;
    public SVGAImageView hostFrame;
    public TextView hostNameView;
    public TextView hostIdView;
    public TextView pkLeftScore;
    public CircleImageView guestAvatar;
    public SVGAImageView guestFrame;
    public TextView guestNameView;
    public TextView guestIdView;
    public int initiatorScore;
    public int opponentScore;
    public CountDownTimer pkCountdown;
    public String pkTimeLabel;
    public List musicList;
    public ArrayList playlist;
    public MusicItem currentMusic;
    public int currentMusicIndex;
    public boolean isMusicPlaying;
    public boolean isMusicPaused;
    public final Handler musicHandler;
    public PlaybackController playbackController;
    public TextView musicTitleText;
    public BottomSheetController musicSheet;
    public View musicPanel;
    public int musicVolume;

    public Voice_room_Activity() {
        new Handler(Looper.getMainLooper());
        seatCount = 12;
        seatUserMap = new HashMap<>();
        pendingGifts = new ArrayList<>();
        giftQueue = new ArrayList<>();
        roomMode = 1;
        announcement = "";
        isLoading = false;
        isFirstLoad = true;
        userCache = new HashMap<>();
        isFollowing = false;
        hostId = "";
        isRoomLocked = false;
        isMicOn = false;
        isSpeakerOff = false;
        roomPassword = "";
        adminIds = new ArrayList<>();
        isJoined = false;
        isHost = false;
        isAdmin = false;
        hideTools = false;
        hideEmoji = false;
        hasJoinedAsHost = false;
        hostSeatUserId = null;
        isNewRoom = true;
        joinTime = 0L;
        isLeaving = false;
        rtcToken = null;
        rtmToken = null;
        rtcChannel = null;
        ownerName = "";
        ownerImage = "";
        isGiftPlaying = false;
        isEntryPlaying = false;
        giftAnimQueue = new ArrayList<>();
        seatViews = new HashMap<>();
        speakingMap = new HashMap<>();
        volumeMap = new HashMap<>();
        mutedUsers = new HashSet<>();
        kickedUsers = new HashSet<>();
        seatColumns = 4;
        pkRequested = false;
        pkRequestId = null;
        pkRequesterId = null;
        pkRequesterName = null;
        pkRequesterImage = null;
        pkInviteShown = false;
        pkAccepted = false;
        pkRejected = false;
        roomEventListener = new RoomEventListener(this);
        roomStateListener = new RoomStateListener(this);
        rewardHandler = new Handler(Looper.getMainLooper());
        rewardStarted = false;
        // A value of -1 means no reward timer is running; updateRewardTimer hides the chip in that
        // state.
        rewardEndTime = -1L;
        heartbeatHandler = new Handler(Looper.getMainLooper());
        heartbeatTask = new VoiceRoomTask(this, (byte) 0);
        userInfoCache = new ConcurrentHashMap<>();
        pkInviteDialog = null;
        pkInviteTimer = null;
        roomMessageListener = new RoomMessageListener(this);
        retryCount = 0;
        // A value of -1 means no seat is selected.
        selectedSeatIndex = -1;
        pkStartTime = 0L;
        hostPanelVisible = false;
        initiatorId = null;
        opponentName2 = null;
        opponentImage2 = null;
        initiatorName2 = null;
        opponentId = null;
        initiatorImage2 = null;
        initiatorFrame = null;
        opponentFrame = null;
        pkMinutes1v1 = 5;
        pkDialog2 = null;
        pk1v1View = null;
        hostAvatar = null;
        hostFrame = null;
        hostNameView = null;
        hostIdView = null;
        pkLeftScore = null;
        guestAvatar = null;
        guestFrame = null;
        guestNameView = null;
        guestIdView = null;
        initiatorScore = 0;
        opponentScore = 0;
        pkCountdown = null;
        // This label matches the default pkMinutes1v1 of 5.
        pkTimeLabel = "05:00";
        musicList = new ArrayList<>();
        playlist = new ArrayList<>();
        currentMusic = null;
        // A value of -1 means no track from the playlist is current.
        currentMusicIndex = -1;
        isMusicPlaying = false;
        isMusicPaused = false;
        musicHandler = new Handler(Looper.getMainLooper());
        playbackController = null;
        musicTitleText = null;
        musicSheet = null;
        musicPanel = null;
        musicVolume = 100;
    }

    // Formats a count with a k/M/B suffix.
    public static String formatCount(long n) {
        // Values below 1000, including zero and negatives, are returned unformatted, which keeps
        // exp - 1 from going below 0.
        if (n < 1000) return String.valueOf(n);
        // exp is the power of 1000 below n: 1500 gives 1, so the result is "1.5k", and 2_000_000
        // gives 2, so the result is "2M".
        int exp = (int) (Math.log(n) / Math.log(1000));
        // Values of 10^12 and above stay in billions, because "kMB" has only three suffixes.
        if (exp > 3) exp = 3;
        char suffix = "kMB".charAt(exp - 1);
        double val = n / Math.pow(1000, exp);
        // Whole values drop the decimal, so 2000 shows as "2k" rather than "2.0k".
        if (val == (int) val) return String.format(Locale.US, "%d%c", (int) val, suffix);
        return String.format(Locale.US, "%.1f%c", val, suffix);
    }

    public static String formatDuration(long ms) {
        long ss = (ms / 1000) % 60;
        // Hours are discarded by the modulo: 3_725_000 ms is 62 minutes 5 seconds and prints
        // "2:05".
        long mm = (ms / 60000) % 60;
        return String.format(Locale.US, "%d:%02d", mm, ss);
    }

    public static void start2(Context context, String roomId) {
        Intent i = new Intent(context, Voice_room_Activity.class);
        // A null room id is passed on as an empty string, so the extra is always present.
        i.putExtra("ROOM_ID", roomId == null ? "" : roomId);
        // Starting an activity from a non-Activity context, such as an application or service,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    /**
     * Either argument may be null, and each is handled independently.
     */
    public static void showContent(ShimmerFrameLayout shimmer, LinearLayout content) {
        if (shimmer != null) {
            shimmer.d();
            shimmer.setVisibility(View.GONE);
        }
        if (content != null) {
            content.setVisibility(View.VISIBLE);
        }
    }

    public static void setTabSelected(@Nullable LinearLayout itemRoot, @Nullable ImageView iconView, boolean selected, @ColorInt int selectedText, @ColorInt int normalText) {
        // The label is taken to be child index 1 of itemRoot; with fewer children only the icon is
        // updated.
        if (itemRoot == null) return;

        if (iconView != null) {
            iconView.setSelected(selected);
            // The color filter is cleared so that the icon shows its own state for the selected
            // flag.
            iconView.clearColorFilter();
        }

        if (itemRoot.getChildCount() > 1) {
            View v1 = itemRoot.getChildAt(1);
            if (v1 instanceof TextView) {
                ((TextView) v1).setTextColor(selected ? selectedText : normalText);
            }
        }
    }

    public final void resetPk() {
        // endPk runs first, while initiatorId and opponentId are still set; they are cleared only
        // after it returns.
        if (hostPanelVisible) {
            endPk();
        }
        hostPanelVisible = false;
        initiatorId = opponentId = null;

        // The countdown is cancelled and dropped so that a finished PK cannot keep ticking into
        // the next one.
        if (pkCountdown != null) {
            pkCountdown.cancel();
            pkCountdown = null;
        }

        clear1v1PkPrefs();

        // The UI reset is posted to the UI thread, so resetPk can be called from any thread.
        runOnUiThread(new VoiceRoomUpdateTask2(this, (byte) 9));
    }

    public final void startPending(int minutes) {
        if (seatRecycler != null) seatRecycler.setVisibility(View.GONE);
        if (headerView != null) headerView.setVisibility(View.VISIBLE);
        if (footerView != null) {
            // The footer is shown only to the host or an admin.
            footerView.setVisibility(isHost || isAdmin ? View.VISIBLE : View.GONE);
        }
        pkState = "pending";
        // Wall-clock time is stored here, unlike the reward timer, which uses elapsedRealtime; the
        // two values cannot be compared.
        lastSyncMillis = System.currentTimeMillis();
        this.pkDurationMinutes = minutes;
        pkDuration = 0;
        blueScore = 0;
        // The persisted state is cleared again by clearPkPrefs, so the saved keys must stay in
        // step with the three removed there.
        savePkState(minutes, "pending", lastSyncMillis);
        buildPkSeatGrid();
        updateScores(0, 0);
        // removeCallbacks only matches a task posted to this same handler, so pendingPkTask must
        // always be posted through mainHandler2.
        if (pendingPkTask != null) mainHandler2.removeCallbacks(pendingPkTask);
        // Multiplying by the long 60_000L keeps the delay from overflowing int for large minute
        // values; 5 minutes gives 300_000 ms. Any earlier pending task was removed just above, so
        // only one expiry is ever queued on mainHandler2.
        mainHandler2.postDelayed(pendingPkTask = new VoiceRoomUpdateTask2(this, (byte) 18), minutes * 60_000L);
    }

    public final void cancelPending() {
        // An active PK is ended before the state is overwritten. A PK that is only pending is
        // simply dropped.
        if ("active".equals(pkState)) {
            endPk();
        }
        pkState = "none";
        lastSyncMillis = 0L;
        clearPkPrefs();
        // The scheduled expiry task is removed so that it cannot fire after the PK has been
        // cancelled.
        if (pendingPkTask != null) {
            mainHandler2.removeCallbacks(pendingPkTask);
            pendingPkTask = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // The seat grid is restored and the PK header hidden, reversing the visibility changes
        // made by startPending.
        if (pkTimerText != null) pkTimerText.setText("00:00");

        if (emptyView != null) emptyView.setVisibility(View.VISIBLE);
        if (seatRecycler != null) seatRecycler.setVisibility(View.VISIBLE);
        if (headerView != null) headerView.setVisibility(View.GONE);
    }

    public final void showPkVsDialog() {
        // Showing a dialog on a finishing or destroyed activity would fail with a window error, so
        // nothing is shown then.
        if (isFinishing() || isDestroyed()) return;
        try {
            View miniPk = findViewById(ViewIds.layout_minimized_1v1_pk);
            if (miniPk != null) miniPk.setVisibility(View.GONE);

            // A previous dialog that is still showing is dismissed before a new one replaces the
            // reference; otherwise its window could no longer be dismissed.
            if (pkDialog2 != null && pkDialog2.isShowing()) {
                pkDialog2.dismiss();
            }

            pkDialog2 = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
            View view = LayoutInflater.from(this).inflate(ResourceIds.dialog_pk_hall_vs, null);
            pkDialog2.setContentView(view);
            // The dialog cannot be dismissed by back press or outside touch; it closes only
            // through its own buttons.
            pkDialog2.setCanceledOnTouchOutside(false);
            pkDialog2.setCancelable(false);

            if (pkDialog2.getWindow() != null) {
                pkDialog2.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                pkDialog2.getWindow().setGravity(Gravity.CENTER);
                pkDialog2.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                pkDialog2.getWindow().setDimAmount(0.65f);
            }

            CircleImageView imgPkVsUserAvatar = view.findViewById(ViewIds.img_pk_vs_user_avatar);
            TextView tvPkVsUserName           = view.findViewById(ViewIds.tv_pk_vs_user_name);
            View imgPkVsPlus                  = view.findViewById(ViewIds.img_pk_vs_plus);
            View btnPkVsLeftGift              = view.findViewById(ViewIds.btn_pk_vs_left_gift);
            View btnPkVsRightGift             = view.findViewById(ViewIds.btn_pk_vs_right_gift);
            TextView tvPkVsTimer              = view.findViewById(ViewIds.tv_pk_vs_timer);
            ImageView btnPkVsMinimize         = view.findViewById(ViewIds.btn_pk_vs_minimize);
            ImageView btnPkVsClose            = view.findViewById(ViewIds.btn_pk_vs_close);

            if (tvPkVsUserName != null) tvPkVsUserName.setText(opponentName2 != null ? opponentName2 : "User");

            if (imgPkVsUserAvatar != null) {
                if (opponentImage2 != null && !opponentImage2.isEmpty()) {
                    // Image values without an http or https scheme are treated as relative paths
                    // and prefixed with PROFILE_IMG_URL.
                    String img = !opponentImage2.startsWith("http://") && !opponentImage2.startsWith("https://")
                            ? ApiClient.PROFILE_IMG_URL + opponentImage2 : opponentImage2;
                    a.b(this).e(this).p(img).q(DrawableIds.ic_profile_placeholder).j(DrawableIds.ic_profile_placeholder).J(imgPkVsUserAvatar);
                } else {
                    imgPkVsUserAvatar.setImageResource(DrawableIds.ic_profile_placeholder);
                }
            }

            if (imgPkVsPlus != null) {
                imgPkVsPlus.setOnClickListener(new RoomActionClickListener(this, (byte) 2));
            }
            bindPkVsSlot(view);
            if (btnPkVsLeftGift != null) {
                btnPkVsLeftGift.setOnClickListener(new RoomActionClickListener(this, (byte) 3));
            }

            if (btnPkVsRightGift != null) {
                btnPkVsRightGift.setOnClickListener(new RoomActionClickListener(this, (byte) 4));
            }

            updatePkScores(view);

            if (tvPkVsTimer != null) tvPkVsTimer.setText(pkTimeLabel);

            if (btnPkVsMinimize != null) {
                btnPkVsMinimize.setOnClickListener(new RoomActionClickListener(this, (byte) 5));
            }

            String myUid = SessionManager.getInstance(this).getUserId();
            // This is false when there is no logged-in user id or no initiatorId.
            boolean isMyOpponent = myUid != null && myUid.equals(initiatorId);

            if (btnPkVsClose != null) {
                // Only the PK initiator sees the close button
                btnPkVsClose.setVisibility(isMyOpponent ? View.VISIBLE : View.GONE);
                btnPkVsClose.setOnClickListener(new RoomActionClickListener(this, (byte) 7));
            }

            pkDialog2.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ▼▼▼ PREFS HELPERS FOR 1v1 PK STATE ▼▼▼

    public final void clear1v1PkPrefs() {
        // All keys are scoped to the room id, so this does nothing until roomData carries an id.
        // The key list must match every 1v1 key written elsewhere, or stale state will survive a
        // reset.
        if (roomData == null || roomData.roomId == null) return;
        getSharedPreferences(PREFS_NAME, MODE_PRIVATE).edit()
                .remove("1v1_pk_state_" + roomData.roomId)
                .remove("1v1_pk_start_time_" + roomData.roomId)
                .remove("1v1_pk_duration_" + roomData.roomId)
                .remove("1v1_pk_initiator_id_" + roomData.roomId)
                .remove("1v1_pk_initiator_name_" + roomData.roomId)
                .remove("1v1_pk_initiator_image_" + roomData.roomId)
                .remove("1v1_pk_initiator_frame_" + roomData.roomId)
                .remove("1v1_pk_opponent_id_" + roomData.roomId)
                .remove("1v1_pk_opponent_name_" + roomData.roomId)
                .remove("1v1_pk_opponent_image_" + roomData.roomId)
                .remove("1v1_pk_opponent_frame_" + roomData.roomId)
                .remove("1v1_pk_initiator_score_" + roomData.roomId)
                .remove("1v1_pk_opponent_score_" + roomData.roomId)
                .apply();
    }

    public final void showNeedsSeatDialog(Runnable onSitNow) {
        // The finishing and destroyed guard serves the same purpose as in showPkVsDialog.
        if (isFinishing() || isDestroyed()) return;
        try {
            Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
            View view = LayoutInflater.from(this).inflate(ResourceIds.dialog_pk_needs_seat, null);
            dialog.setContentView(view);
            // Unlike the PK dialog, this one may be dismissed by an outside touch, in which case
            // onSitNow is never run.
            dialog.setCanceledOnTouchOutside(true);

            if (dialog.getWindow() != null) {
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setGravity(Gravity.CENTER);
            }

            ImageView btnClose = view.findViewById(ViewIds.btn_pk_needs_seat_close);
            View btnCancel = view.findViewById(ViewIds.btn_pk_needs_seat_cancel);
            View btnSure = view.findViewById(ViewIds.btn_pk_needs_seat_sure);

            if (btnClose != null) btnClose.setOnClickListener(new DismissClickListener2(dialog, (byte) 13));
            if (btnCancel != null) btnCancel.setOnClickListener(new DismissClickListener2(dialog, (byte) 14));

            if (btnSure != null) {
                // onSitNow is run only through the confirm button.
                btnSure.setOnClickListener(new DialogSureListener(dialog, onSitNow, (byte) 2));
            }

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void clearPkPrefs() {
        // This clears only the keys for the non-1v1 PK state, which are separate from the 1v1 keys
        // removed by clear1v1PkPrefs.
        if (roomData == null || roomData.roomId == null) return;
        getSharedPreferences(PREFS_NAME, MODE_PRIVATE).edit()
                .remove("pk_state_" + roomData.roomId)
                .remove("pk_start_time_" + roomData.roomId)
                .remove("pk_duration_" + roomData.roomId)
                .apply();
    }

    public final void updateRewardTimer() {
        TextView tv = findViewById(ViewIds.voiceRewardTVId);
        if (tv == null) return;

        // rewardEndTime starts at -1, meaning no reward is running, and the chip is hidden in that
        // state as well as after expiry.
        if (rewardEndTime < 0 || rewardExpired) {
            tv.setVisibility(View.GONE);
            return;
        }

        // elapsedRealtime is monotonic and ignores wall-clock changes, so rewardEndTime must be
        // set on the same clock. A negative remainder is clamped, so an overdue reward shows 00:00
        // until rewardExpired is set.
        long remainingMs = rewardEndTime - SystemClock.elapsedRealtime();
        if (remainingMs < 0) remainingMs = 0; // just display 00:00

        // Minutes are not wrapped at 60: 125_000 ms gives "02:05" and 3_725_000 ms gives "62:05".
        long totalSec = remainingMs / 1000;
        long min = totalSec / 60;
        long sec = totalSec % 60;

        String timeFormatted = String.format(Locale.US, "%02d:%02d", min, sec);
        tv.setText(getString(StringResources.live_reward_chip, timeFormatted));
        tv.setVisibility(View.VISIBLE);
    }

    public final void bindClickListeners() {
        if (micCard != null) {
            micCard.setOnClickListener(new RoomActionClickListener(this, (byte) 15));
        }
        // addButton, badgeView and the other views used without a null check must already be bound
        // before this runs. Only micCard, the tools button, the emoji button and announcementText
        // are optional.
        addButton.setOnClickListener(new RoomActionClickListener(this, (byte) 24));
        badgeView.setOnClickListener(new RoomActionClickListener(this, (byte) 25));
        avatarView2.setOnClickListener(new RoomActionClickListener(this, (byte) 26));
        micSeatsLayout.setOnClickListener(new RoomActionClickListener(this, (byte) 27));
        giftRecycler.setOnClickListener(new RoomActionClickListener(this, (byte) 28));
        contributionView.setOnClickListener(new RoomActionClickListener(this, (byte) 29));
        View toolsBtn = findViewById(ViewIds.toolsBtnId);
        if (toolsBtn != null) {
            toolsBtn.setOnClickListener(new VoiceRoomClickListener(this, (byte) 0));
        }

        backButton.setOnClickListener(new VoiceRoomClickListener(this, (byte) 1));

        backgroundImage.setOnClickListener(new VoiceRoomClickListener(this, (byte) 2));
        gameBtnArea.setOnClickListener(new RoomActionClickListener(this, (byte) 16));
        emojiBar.setOnClickListener(new RoomActionClickListener(this, (byte) 17));
        toolsBar.setOnClickListener(new RoomActionClickListener(this, (byte) 19));
        bottomBar.setOnClickListener(new RoomActionClickListener(this, (byte) 20));
        ImageView btnSmile = findViewById(ViewIds.emojiBtnId);
        if (btnSmile != null) {
            btnSmile.setOnClickListener(new RoomActionClickListener(this, (byte) 21));
        }

        if (announcementText != null) {
            announcementText.setOnClickListener(new RoomActionClickListener(this, (byte) 22));
        }
        menuLayout.setOnClickListener(new RoomActionClickListener(this, (byte) 23));


    }

}
