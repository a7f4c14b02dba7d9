package com.calbetro.probasilive.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.calbetro.probasilive.model.MicSeat;
import com.calbetro.probasilive.network.room.ApiClient;
import com.calbetro.probasilive.network.room.ApiService;
import com.calbetro.probasilive.network.room.model.VoiceRoomResponse;
import com.opensource.svgaplayer.SVGAImageView;
import io.agora.rtm.RtmClient;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.WeakHashMap;
import org.json.JSONObject;

import unnamed.ActivityHolder;
import unnamed.BackPressCallback;
import unnamed.BaseActivity;
import unnamed.DecorationManager;
import unnamed.DecoderConfigHelper;
import unnamed.EdgeToEdgeHelper;
import unnamed.EndPkCallback;
import unnamed.FloatingRoomManager;
import unnamed.GiftCategoriesCallback;
import unnamed.IdRes;
import unnamed.ImageLoader;
import unnamed.InsetsCompat;
import unnamed.InsetsControllerApi26;
import unnamed.InsetsControllerApi30;
import unnamed.InsetsControllerApi35;
import unnamed.InsetsControllerLegacy;
import unnamed.KeyboardLayoutListener;
import unnamed.LayoutRes;
import unnamed.LiveChatController;
import unnamed.MessengerIpcClient;
import unnamed.ModuleList;
import unnamed.PermissionChecker;
import unnamed.PickVisualMediaContract;
import unnamed.PrefsHolder;
import unnamed.RefreshTask;
import unnamed.RoomActionClickListener;
import unnamed.RoomActivityHost;
import unnamed.RoomListener;
import unnamed.RtcAudioController;
import unnamed.RtmSession;
import unnamed.SpacingItemDecoration;
import unnamed.TypedDispatcher;
import unnamed.UnreadCountReceiver;
import unnamed.UnsubscribeCallback;
import unnamed.ViewInsetsCompat;
import unnamed.VoiceRoomRtmListener;
import unnamed.VoiceRoomUpdateTask2;
import unnamed.WindowInsetsController2;
import unnamed.WindowInsetsHelper;

public class Voice_room_Activity extends BaseActivity implements RoomActivityHost, RoomListener {

    public SVGAImageView giftAnimationView;
    public VideoView giftVideoView;
    public TextView roomIdText;
    public ProgressBar giftLoadingBar;
    public TextView announcementText;
    public TextView descriptionText;
    public TextView coinText;
    public Dialog exitDialog;
    public Handler mainHandler;
    public TextView coinValue;
    public VoiceRoomResponse.VoiceRoomData roomData;
    public RefreshTask refreshRunnable;
    public TextView levelText;
    public RtcAudioController agoraEngine;
    public LinearLayout micSeatsLayout;
    public ConstraintLayout giftSendArea;
    public RecyclerView giftRecycler;
    public ConstraintLayout toolsBar;
    public ConstraintLayout messageBtnArea;
    public ConstraintLayout gameBtnArea;
    public MessengerIpcClient giftPanelAdapter;
    public LiveChatController chatManager;
    public ApiService apiService;
    public RtmSession rtmManager;
    public RecyclerView seatRecycler;
    public View teamPkArea;
    public View pkAdminControlsArea;
    public View startPkButton;
    public View cancelPkButton;
    public LinearLayout teamPkSeatsContainer;
    public TextView pkTimerText;
    public TextView redScoreText;
    public TextView blueScoreText;
    public VoiceRoomRtmListener rtmEventListener;
    public MicSeat pendingSeat;
    public RefreshTask seatHolder;
    public ImageView micButton;
    public VoiceRoomUpdateTask2 roomUpdateTask;
    public UnreadCountReceiver musicPlayer;
    public TextView roomNameText;
    public Voice_room_Activity activityContext;
    public ImageView hostMuteIcon;
    public ImageView shareButton;
    public ImageView exitButton;
    public ImageView followButton;
    public View micCard;
    public ImageView roomImage;
    public ImageView flagView;
    public SVGAImageView frameAnimation;
    public SVGAImageView effectView;
    public View hostSpeakingRipple;
    public ImageView cornerImage;
    public View contributionView;
    public TextView contributionText;
    public LinearLayout roomDetailsLayout;
    public LinearLayout moreLayout;
    public TextView moreText;
    public LottieAnimationView animationView;
    public ImageView loudspeakerButton;
    public ImageView backgroundView;
    public ImageView minimizeButton;
    public FrameLayout container;
    public String roomId = "";
    public String channelName = "";
    public final Handler delayHandler = new Handler(Looper.getMainLooper());
    public int maxMicSeats = 5;
    public long lastEventTimeMillis = 0L;
    public byte pendingFlags;
    public String agoraAppId;
    public boolean micMuted;
    public final HashMap contributionMap;
    public boolean hasAudioSession;
    public String lastMessage;
    public boolean agoraConnected;
    public boolean giftSessionActive;
    public boolean hasJoinedAsHost;
    public String hostUserId;
    public String targetUserId;
    public boolean sitting;
    public final HashMap seatsById;
    public boolean hasVipColors;
    public String bgUrl;
    public String frameUrl;
    public String avatarUrl;
    public String nickName;
    public final Handler uiHandler;
    public long pkStartTimeMillis;
    public boolean hostPanelVisible;
    public String initiatorId;
    public String initiatorName;
    public String initiatorImage;
    public String initiatorFrame;
    public String opponentId;
    public String opponentName;
    public String opponentImage;
    public String opponentFrame;
    public int pkDurationMinutes;
    public int initiatorScore;
    public int opponentScore;
    public CountDownTimer pkCountdown;
    public String pkTimeLabel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Resize mode makes the layout shrink when the soft keyboard opens instead of letting the
        // keyboard cover the bottom bar and chat input.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Draw behind transparent system bars and hide them
        Window window = getWindow();
        window.setStatusBarColor(0);
        window.setNavigationBarColor(0);
        EdgeToEdgeHelper.setDecorFitsSystemWindows(window, false);
        View decorView = window.getDecorView();
        InsetsCompat insetsCompat = new InsetsCompat(decorView);
        int sdkInt = Build.VERSION.SDK_INT;
        WindowInsetsController2 insetsController;
        // Picks the insets controller for the running SDK level, newest first, so each device gets
        // the most recent implementation its platform supports.
        if (sdkInt >= 35) {
            insetsController = new InsetsControllerApi35(window, insetsCompat);
        } else if (sdkInt >= 30) {
            insetsController = new InsetsControllerApi30(window, insetsCompat);
        } else if (sdkInt >= 26) {
            insetsController = new InsetsControllerApi26(window, insetsCompat);
        } else {
            insetsController = new InsetsControllerLegacy(window, insetsCompat);
        }
        insetsController.hide(519);
        // Hidden bars come back only for a moment when the user swipes from a screen edge.
        insetsController.showTransientBarsBySwipe();

        // Let content extend into the display cutout
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            DecoderConfigHelper.allowCutoutShortEdges(attributes);
            window.setAttributes(attributes);
        }

        // Must run before any findViewById call below; until then every lookup returns null.
        setContentView(LayoutRes.activity_voice_room);
        // Keep the screen on while in the room
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        View rootView = findViewById(IdRes.main);
        if (rootView != null) {
            ActivityHolder insetsListener = new ActivityHolder(this);
            WeakHashMap viewCache = WindowInsetsHelper.viewCache;
            ViewInsetsCompat.setOnApplyWindowInsetsListener(rootView, insetsListener);
        }

        activityContext = this;
        apiService = ApiClient.getInstance(this).getApiService();
        seatRecycler = (RecyclerView) findViewById(IdRes.micSeatRecyclerView);

        // PK Team Area Views
        teamPkArea = findViewById(IdRes.teamPKAreaId);
        pkAdminControlsArea = findViewById(IdRes.pkAdminControlsAreaId);
        startPkButton = findViewById(IdRes.btnStartPkId);
        cancelPkButton = findViewById(IdRes.btnCancelPkId);

        teamPkSeatsContainer = (LinearLayout) findViewById(IdRes.teamPkSeatsContainerId);
        pkTimerText = (TextView) findViewById(IdRes.tvPkTimerId);
        redScoreText = (TextView) findViewById(IdRes.tvRedScoreId);
        blueScoreText = (TextView) findViewById(IdRes.tvBlueScoreId);

        // PK Cancel button
        if (cancelPkButton != null) {
            cancelPkButton.setOnClickListener(new RoomActionClickListener(this, (byte) 1));
        }

        if (startPkButton != null) {
            startPkButton.setOnClickListener(new RoomActionClickListener(this, (byte) 6));
        }

        shareButton = (ImageView) findViewById(IdRes.shareId);
        minimizeButton = (ImageView) findViewById(IdRes.minimizeRoomId);
        toolsBar = (ConstraintLayout) findViewById(IdRes.toolsBtnAreaId);
        giftSendArea = (ConstraintLayout) findViewById(IdRes.giftSendAreaId);
        contributionView = findViewById(IdRes.contributionId);
        contributionText = (TextView) findViewById(IdRes.contributionValueId);
        exitButton = (ImageView) findViewById(IdRes.exitRoomId);
        followButton = (ImageView) findViewById(IdRes.followVoiceRoomId);

        if (followButton != null) {
            followButton.setOnClickListener(new RoomActionClickListener(this, (byte) 9));
        }
        roomDetailsLayout = (LinearLayout) findViewById(IdRes.voiceRoomDetailsId);
        loudspeakerButton = (ImageView) findViewById(IdRes.loudspeakerBtnId);

        micButton = (ImageView) findViewById(IdRes.micBtnId);
        messageBtnArea = (ConstraintLayout) findViewById(IdRes.messageBtnAreaId);
        hostMuteIcon = (ImageView) findViewById(IdRes.hostMuteIconId);

        roomImage = (ImageView) findViewById(IdRes.roomImageId);
        roomNameText = (TextView) findViewById(IdRes.roomNameId);
        roomIdText = (TextView) findViewById(IdRes.roomIdId);
        announcementText = (TextView) findViewById(IdRes.roomAnnouncementId);
        descriptionText = (TextView) findViewById(IdRes.roomDescriptionTVId);
        backgroundView = (ImageView) findViewById(IdRes.roomBackgroundId);
        container = (FrameLayout) findViewById(IdRes.giftAnimationOverlay);
        giftAnimationView = (SVGAImageView) findViewById(IdRes.svgaGiftOverlay);
        giftVideoView = (VideoView) findViewById(IdRes.videoGiftOverlay);
        giftLoadingBar = (ProgressBar) findViewById(IdRes.giftLoadingProgress);
        micSeatsLayout = (LinearLayout) findViewById(IdRes.onlineUserId);
        giftRecycler = (RecyclerView) findViewById(IdRes.liveViewersRecyclerViewId);
        // Negative spacing makes the viewer avatars overlap
        int spacingPx = (int) (getResources().getDisplayMetrics().density * -10.0F);
        giftRecycler.g(new SpacingItemDecoration(spacingPx));

        // RecyclerView setup
        giftRecycler.setLayoutManager(new LinearLayoutManager(0, true));

        TextView publicTextView = (TextView) findViewById(IdRes.publicTextIconId);
        TextView privateTextView = (TextView) findViewById(IdRes.privateTextIconId);
        ImageView publicKey = (ImageView) findViewById(IdRes.publicKeyIconId);
        ImageView privateKey = (ImageView) findViewById(IdRes.privateKeyIconId);

        coinText = (TextView) findViewById(IdRes.userShowingCountTV);
        coinValue = (TextView) findViewById(IdRes.totalRoomFollowrdTV);
        coinValue = (TextView) findViewById(IdRes.totalRoomFollowrdTV);
        coinValue = (TextView) findViewById(IdRes.totalRoomFollowrdTV);

        micCard = findViewById(IdRes.mic_card);
        flagView = (ImageView) findViewById(IdRes.seat_lock_icon);
        cornerImage = (ImageView) findViewById(IdRes.mic_user_img);
        frameAnimation = (SVGAImageView) findViewById(IdRes.host_seat_frame);
        effectView = (SVGAImageView) findViewById(IdRes.host_emoji_anim);
        hostSpeakingRipple = findViewById(IdRes.host_speaking_ripple);

        moreLayout = (LinearLayout) findViewById(IdRes.ownerGiftCountArea);
        moreText = (TextView) findViewById(IdRes.ownerGiftCounter);
        animationView = (LottieAnimationView) findViewById(IdRes.ownerGiftLottie);

        updatePanel();

        ConstraintLayout bottomBar = (ConstraintLayout) findViewById(IdRes.bottomAreaId);
        gameBtnArea = (ConstraintLayout) findViewById(IdRes.gameBtnAreaId);
        apiService.getGiftCategories()
                .o(new GiftCategoriesCallback(this, (byte) 0));

        bindClickListeners();

        // Watch global layout changes of the root view
        giftPanelAdapter = new MessengerIpcClient(this);
        giftPanelAdapter.request = new ActivityHolder(this);
        ((View) giftPanelAdapter.rootView).getViewTreeObserver()
                .addOnGlobalLayoutListener((KeyboardLayoutListener) giftPanelAdapter.layoutListener);

        // Start polling job
        if (seatHolder == null) {
            seatHolder = new RefreshTask(this, (byte) 1);
            uiHandler.post(seatHolder);
        }

        // ── Restore active vehicle if room was reopened by minimizing ─────────────
        // Only run if not already sitting (prevents double-call)
        if (!sitting) {
            String savedVehicleId = PrefsHolder.get(this).prefs.getString("active_vehicle", "");
            if (savedVehicleId != null && !savedVehicleId.isEmpty()) {
                // Vehicle is still active — show it again in this Activity instance
                DecorationManager.showActiveVehicle(this);
                sitting = true;
            }
        }

        loadProfile();

        registerForActivityResult(
                new PickVisualMediaContract((byte) 4),
                new ActivityHolder(this)
        );

        bindClickListeners();

        apiService.getSettingsData().o(new TypedDispatcher(this, (byte) 26));

        loadAppSettings(null);
        handleIntent(getIntent());

        // Exit dialog setup
        exitDialog = new Dialog(this);
        exitDialog.setContentView(LayoutRes.dialog_exit_voice_rom);
        // Throws NullPointerException if the dialog has no window, which stops onCreate here.
        Objects.requireNonNull(exitDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and taps outside do not close the dialog; only its cancel, confirm and
        // close buttons handle it.
        exitDialog.setCancelable(false);

        View btnCancel = exitDialog.findViewById(IdRes.btnCancel);
        View btnConfirm = exitDialog.findViewById(IdRes.btnConfirm);

        btnCancel.setOnClickListener(new RoomActionClickListener(this, (byte) 10));
        btnConfirm.setOnClickListener(new RoomActionClickListener(this, (byte) 11));
        ImageView closeBtn = (ImageView) exitDialog.findViewById(IdRes.dialogCloseId);
        closeBtn.setOnClickListener(new RoomActionClickListener(this, (byte) 14));

        // Receive callbacks from the floating room manager
        FloatingRoomManager.getInstance().listener = new ActivityHolder(this);

        // Handle back presses
        BackPressCallback callback = new BackPressCallback(this, (byte) 6);
        this.getOnBackPressedDispatcher().a(callback, this);
        // Created this late in onCreate, so onResume, onPause and onDestroy all check it for null
        // before using it.
        mainHandler = new Handler(Looper.getMainLooper());
        refreshRunnable = new RefreshTask(this, (byte) 2);
        initRtm();

        // Message request count bubble — hidden by default
        levelText = (TextView) findViewById(IdRes.msgRequestCountTVId);
        // Stays hidden until loadUnreadChatCount or the REFRESH_UNREAD_COUNT broadcast supplies a
        // count.
        if (levelText != null) levelText.setVisibility(View.GONE);

        // Live chat unread count receiver
        musicPlayer = new UnreadCountReceiver(this, (byte) 9);
        IntentFilter refreshFilter = new IntentFilter();
        refreshFilter.addAction("com.calbetro.probasilive.miuwroom.REFRESH_UNREAD_COUNT");
        PermissionChecker.registerReceiver(
                this, musicPlayer, refreshFilter, 2);
        loadUnreadChatCount();

        initChatBox();
    }

    @Override
    public final void onDestroy() {
        // Wrapped in try because unregisterReceiver throws IllegalArgumentException for a receiver
        // that is not registered.
        if (musicPlayer != null) {
            try {
                unregisterReceiver(musicPlayer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        super.onDestroy();

        // 🔹 Reset the bridge session so the next room starts clean
        if (giftSessionActive && !FloatingRoomManager.getInstance().minimized) {
            try {
                JSONObject resetMsg = new JSONObject();
                resetMsg.put("type", "reset_gift_session");
                broadcastMessage(resetMsg.toString());
            } catch (Exception ignored) {}
        }

        contributionMap.clear();

        if (giftPanelAdapter != null) {
            ((View) giftPanelAdapter.rootView).getViewTreeObserver()
                    .removeOnGlobalLayoutListener((KeyboardLayoutListener) giftPanelAdapter.layoutListener);
        }
        if (mainHandler != null && refreshRunnable != null) {
            mainHandler.removeCallbacks(refreshRunnable);
        }

        // Leave the room via API only if NOT minimizing to floating service
        if (!FloatingRoomManager.getInstance().minimized) {
            // Without loaded room data or a stored user id the server is not told about the leave,
            // though the leave message is still sent.
            if (roomData != null && roomData.roomId != null) {
                String ownerId = PrefsHolder.get(this).getUserId();
                if (ownerId != null && !ownerId.isEmpty()) {
                    apiService.leaveVoiceRoom(roomData.roomId, ownerId)
                            .o(new ModuleList(
                                    (byte) 11));
                }
            }

            sendLeaveMessage();

            if (agoraEngine != null) {
                agoraEngine.engine.leave();
                agoraEngine.engine.leave();
                agoraEngine = null;
            }

            if (chatManager != null) {
                chatManager.detachSession();
            }
            if (rtmManager != null && rtmManager.client != null) {
                // A non-empty lastMessage means a channel is subscribed and only that channel is
                // dropped. Otherwise the whole RTM session logs out and hasAudioSession is
                // cleared.
                try {
                    if (!lastMessage.isEmpty()) {
                        rtmManager.client.unsubscribe(lastMessage, new UnsubscribeCallback(this, (byte) 0));
                    } else {
                        rtmManager.logout();
                        hasAudioSession = false;
                    }
                    // Remove RTM listener to prevent memory leak
                    if (rtmEventListener != null) {
                        RtmClient client = rtmManager.client;
                        if (client != null) {
                            client.removeEventListener(rtmEventListener);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Cleared so a later join in this process does not reuse the old room.
            roomId = "";
            channelName = "";
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Only a real exit announces the leave and drops the channel and audio link here. A
        // minimized room keeps both while the activity is stopped.
        if (!FloatingRoomManager.getInstance().minimized) {
            sendLeaveMessage();

            if (rtmManager != null && rtmManager.client != null && !lastMessage.isEmpty()) {
                rtmManager.client.unsubscribe(lastMessage, null);
            }

            if (agoraEngine != null && agoraConnected) {
                agoraEngine.engine.leave();
                // Cleared so onResume calls joinAgoraChannel again instead of only restoring the
                // role.
                agoraConnected = false;
            }
        }
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        // Flush the image cache to free memory
        LruCache cache = ImageLoader.get(this).cache;
        if (cache != null) cache.evictAll();
        // Only a request; the runtime may ignore it.
        System.gc();
    }

    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Under moderate memory pressure, evict the image cache
        if (level >= TRIM_MEMORY_MODERATE) {
            LruCache cache = ImageLoader.get(this).cache;
            if (cache != null) cache.evictAll();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                                 String[] permissions,
                                                 int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 22 is the microphone permission request
        if (requestCode == 22) {
            // Only the first result is checked. An empty array, which comes with a cancelled
            // request, counts as denied.
            boolean allGranted = grantResults.length > 0 &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED;

            if (allGranted) {
                // If there was a pending seat the user was trying to take, take it now.
                if (pendingSeat != null) {
                    takeSeat(pendingSeat);
                    // Cleared after use so a later grant does not take the same seat again.
                    pendingSeat = null;
                } else if (agoraAppId.isEmpty()) {
                    // No app id loaded yet — fetch the settings.
                    apiService.getSettingsData().o(new TypedDispatcher(this, (byte) 26));
                }
            } else {
                Toast.makeText(this, "Permission denied for Microphone.", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        loadProfile();
        if (mainHandler != null && refreshRunnable != null) {
            // Removing first leaves at most one pending poll, and the first run comes 5000 ms
            // after resume.
            mainHandler.removeCallbacks(refreshRunnable);
            mainHandler.postDelayed(refreshRunnable, 5000L);
        }

        if (hasAudioSession && rtmManager != null && rtmManager.client != null && !lastMessage.isEmpty()) {

            // Re-subscribes to the saved channel, then puts this user back into seatsById as
            // [name, image] under their user id. The update task runs 1000 ms later.
            unsubscribeRoom(lastMessage);
            PrefsHolder session = PrefsHolder.get(this);
            String userId = session.getUserId();
            String[] userInfo = new String[2];
            userInfo[0] = session.getUserName();
            userInfo[1] = session.getUserImage();
            seatsById.put(userId, userInfo);
            android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
            handler.postDelayed(
                    new VoiceRoomUpdateTask2(this, (byte) 22),
                    1000L // 1 second delay
            );

        }
        // Rejoin Agora if disconnected, otherwise restore role and audio state
        if (agoraEngine != null && roomData != null && roomData.agoraToken != null) {
            // After onStop dropped the link, a full rejoin is needed. While still connected, only
            // the role and audio state are restored.
            if (!agoraConnected) {
                joinAgoraChannel();
            } else {
                // findMySeatIndex returns -1 for a user with no seat. Only the host or a seated
                // user gets role 1 with audio on and the saved mute state.
                if (hasJoinedAsHost || findMySeatIndex() != -1) {
                    agoraEngine.setRole(1);
                    agoraEngine.setAudioEnabled(true);
                    agoraEngine.setMicMuted(micMuted);
                } else {
                    agoraEngine.setRole(2);
                }
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stop the 5-second poll to avoid unnecessary background work
        if (mainHandler != null && refreshRunnable != null) {
            mainHandler.removeCallbacks(refreshRunnable);
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls return it rather than the one that
        // started the activity.
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * Stores the current PK fields under keys suffixed with the room id, so each room keeps its
     * own PK state. Does nothing until room data with an id is loaded.
     */
    public final void savePkState() {
        // Save the PK state locally so other components can pick it up
        if (roomData == null || roomData.roomId == null) return;
        android.content.SharedPreferences adminPrefs = getSharedPreferences("miuw_pk_prefs", MODE_PRIVATE);
        // apply writes in the background. hostPanelVisible is stored as "active" or "none".
        adminPrefs.edit()
                .putString("1v1_pk_state_" + roomData.roomId, hostPanelVisible ? "active" : "none")
                .putLong("1v1_pk_start_time_" + roomData.roomId, pkStartTimeMillis)
                .putInt("1v1_pk_duration_" + roomData.roomId, pkDurationMinutes)
                .putString("1v1_pk_initiator_id_" + roomData.roomId, initiatorId)
                .putString("1v1_pk_initiator_name_" + roomData.roomId, initiatorName)
                .putString("1v1_pk_initiator_image_" + roomData.roomId, initiatorImage)
                .putString("1v1_pk_initiator_frame_" + roomData.roomId, initiatorFrame)
                .putString("1v1_pk_opponent_id_" + roomData.roomId, opponentId)
                .putString("1v1_pk_opponent_name_" + roomData.roomId, opponentName)
                .putString("1v1_pk_opponent_image_" + roomData.roomId, opponentImage)
                .putString("1v1_pk_opponent_frame_" + roomData.roomId, opponentFrame)
                .putInt("1v1_pk_initiator_score_" + roomData.roomId, initiatorScore)
                .putInt("1v1_pk_opponent_score_" + roomData.roomId, opponentScore)
                .apply();
    }

    /**
     * Announces this user to the room. Any exception, JSON or otherwise, is only logged, so a
     * failed announce does not stop the caller.
     */
    public final void sendJoinMessage() {
        try {
            PrefsHolder session = PrefsHolder.get(this);
            String userName = session.getUserName();
            String userImage = session.getUserImage();

            // A missing or empty user name falls back to "User " followed by the channel name.
            if (userName == null || userName.isEmpty()) {
                userName = "User " + channelName;
            }

            JSONObject join = new JSONObject();
            join.put("type", "join");
            join.put("user_id", session.getUserId());
            int agoraUidVal = 0;
            // agora_uid is sent as a number. "12345" becomes 12345, while a missing or non-numeric
            // value becomes 0.
            try { if (roomData != null && roomData.agoraUid != null) agoraUidVal = Integer.parseInt(roomData.agoraUid); } catch (NumberFormatException ignored) {}
            join.put("agora_uid", agoraUidVal);
            join.put("name", userName);
            join.put("image", userImage != null ? userImage : "");
            // Both VIP colors are sent together or not at all.
            if (hasVipColors && bgUrl != null  && frameUrl != null) {
                join.put("vip_color1", bgUrl);
                join.put("vip_color2", frameUrl);
            }
            if (avatarUrl != null  && !avatarUrl.isEmpty())
                join.put("svip_icon", avatarUrl);
            if (nickName != null  && !nickName.isEmpty())
                join.put("svip_welcome_color", nickName);
            broadcastMessage(join.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the join message, this carries no agora_uid and no VIP or SVIP fields.
     */
    public final void sendLeaveMessage() {
        try {
            PrefsHolder session = PrefsHolder.get(this);
            String userName = session.getUserName();
            String userImage = session.getUserImage();

            if (userName == null || userName.isEmpty()) {
                userName = "User " + channelName;
            }

            JSONObject join = new JSONObject();
            join.put("type", "leave");
            join.put("user_id", session.getUserId());
            join.put("name", userName);
            join.put("image", userImage != null ? userImage : "");

            broadcastMessage(join.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a PK with this user as initiator and no opponent yet. Both scores go back to 0 and
     * the start time is now.
     */
    public final void startPk2(int minutes) {
        PrefsHolder userSession = PrefsHolder.get(this);
        hostPanelVisible = true;
        this.initiatorId = userSession.getUserId();
        this.initiatorName = userSession.getUserName();
        this.initiatorImage = userSession.getUserImage();
        this.initiatorFrame = userSession.getUserFrame();
        this.opponentId = null;
        this.opponentName = null;
        this.opponentImage = null;
        this.opponentFrame = null;
        this.pkDurationMinutes = minutes;
        this.initiatorScore = 0;
        this.opponentScore = 0;
        this.pkStartTimeMillis = System.currentTimeMillis();
        // For 5 minutes the label is "05:00" and for 12 it is "12:00". Values of 100 or more get
        // three digits, so 120 gives "120:00".
        this.pkTimeLabel = String.format(Locale.US, "%02d:00", minutes);

        // Any countdown from an earlier PK is cancelled before the new state is saved, so it
        // cannot run against the new PK.
        if (pkCountdown != null) {
            pkCountdown.cancel();
            pkCountdown = null;
        }

        // Saved after every field above is set, because savePkState reads them. The broadcast only
        // carries the initiator and the duration.
        savePkState();

        try {
            JSONObject msg = new JSONObject();
            msg.put("type", "1v1_pk_start");
            msg.put("initiator_id", initiatorId);
            msg.put("initiator_name", initiatorName);
            msg.put("initiator_image", initiatorImage);
            msg.put("initiator_frame", initiatorFrame);
            msg.put("duration", minutes);
            broadcastMessage(msg.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        showPkVsDialog();
        updateHostPanel();
        updateMinimizedPkAvatars();
    }

    /**
     * Only sends the end request; no local PK field or countdown is reset here. Nothing is sent
     * until room data with an id and the API service exist.
     */
    public final void endPk() {
        // API Call to end PK
        if (roomData != null && roomData.roomId != null && apiService != null) {
            HashMap<String, Object> body = new HashMap<>();
            body.put("room_id", roomData.roomId);
            apiService.endPk(body).o(new EndPkCallback(
                    (byte) 11));
        }
    }

}
