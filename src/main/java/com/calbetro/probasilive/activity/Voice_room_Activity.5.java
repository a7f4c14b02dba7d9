package com.calbetro.probasilive.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.calbetro.probasilive.network.room.ApiClient;
import com.calbetro.probasilive.network.room.ApiService;
import com.calbetro.probasilive.network.room.model.VoiceRoomResponse;
import com.bumptech.glide.a;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import org.json.JSONObject;
import unnamed.BaseActivity;
import unnamed.DrawableIds;
import unnamed.FloatingRoomManager;
import unnamed.ContributionUiRunnable;
import unnamed.LiveChatController;
import unnamed.ParticipantInfo;
import unnamed.RoomListener;
import unnamed.RoomViewListener;
import unnamed.RtcAudioController;
import unnamed.RtmSession;
import unnamed.SyncSeatsCallback;
import unnamed.ViewIds;
import unnamed.VoiceRoomUpdateTask2;

public class Voice_room_Activity extends BaseActivity implements
        RoomViewListener, RoomListener {

    public RtcAudioController agoraEngine;
    private static final int DEFAULT_DEMO_SEATS = 12;
    /**
     * Despite its name, this value is the default seat count used by handleIntent.
     */
    public static int defaultDurationMinutes = DEFAULT_DEMO_SEATS;
    // ========== Flags & State ==========
    public boolean isNewRoom = false;
    public long lastSyncMillis = 0;

    // ========== Seat Configuration ==========
    public int maxMicSeats = 5;
    public int maxSeats;

    // ========== Views & UI ==========
    public ImageView backgroundImage;
    public TextView roomNameText;
    public TextView statusText;
    public TextView headerText;
    public TextView titleText;
    public SVGAImageView effectView;
    public LinearLayout controlsLayout;
    public TextView pkLeftScore;
    public View panelView;

    // ========== API & Managers ==========
    public final HashMap<String, Integer> contributionMap = new HashMap<>();
    public ApiService apiService;
    public RtmSession rtmManager;
    public boolean hasJoinedAsHost = false;
    public boolean hasAudioSession = false;

    public LiveChatController chatManager;

    // ========== Data ==========
    public VoiceRoomResponse.VoiceRoomData roomData;
    public String roomId = "";
    public String channelName = "";
    public String pkSessionId = null;
    public ArrayList seats;

    public byte pendingFlags = 0;
    public boolean hostPanelVisible = false;

    // PK Local State for Persistence
    public String initiatorId, initiatorName, initiatorImage, initiatorFrame;
    public String opponentId, opponentName, opponentImage, opponentFrame;
    public long pkStartTimeMillis = 0;
    public int pkDurationMinutes;
    public int initiatorScore = 0;
    public int opponentScore = 0;
    public String pkTimeLabel;
    public Dialog pkDialog2;
    public CountDownTimer pkCountdown;
    public long animationDuration = 0;
    public boolean agoraConnected = false;
    public boolean hideTools = false;
    public boolean hideEmoji = false;
    public String leftName = null;
    public boolean giftSessionActive = false;

    public final void handleIntent(Intent intent) {
        // A null intent leaves the current room and its state untouched.
        if (intent == null) return;
        
        // 1. ROOM CHECK
        String incomingRoomId = "";
        
        if (intent.hasExtra("VOICE_ROOM_DATA")) {
            VoiceRoomResponse.VoiceRoomData data = (VoiceRoomResponse.VoiceRoomData) intent.getSerializableExtra("VOICE_ROOM_DATA");
            if (data != null) {
                incomingRoomId = data.roomId;
            }
        } else if (intent.hasExtra("ROOM_ID")) {
            incomingRoomId = intent.getStringExtra("ROOM_ID");
        }

        // Same room reopened from the floating window: only the floating view is taken down and
        // isMinimized cleared, so the current session, seats and PK state carry on without a
        // rejoin.
        if (incomingRoomId != null && !incomingRoomId.isEmpty() && incomingRoomId.equals(this.roomId)) {
            // Same room restored from floating window
            FloatingRoomManager floatingManager = FloatingRoomManager.getInstance();
            floatingManager.isMinimized = false;
            if (floatingManager.floatingView != null && floatingManager.floatingView.getParent() != null) {
                ((ViewGroup) floatingManager.floatingView.getParent()).removeView(floatingManager.floatingView);
            }
            return; 
        }

        // 2. CLEAR OLD STATE IF DIFFERENT ROOM
        pkSessionId = null; leftName = null;
        hideTools = false; hideEmoji = false; hostPanelVisible = false;
        
        hasJoinedAsHost = false;
    isNewRoom = true;
    animationDuration = 0;
    contributionMap.clear();
        
        if (chatManager != null) {
            chatManager.detachSession();
            chatManager = null;
        }
        initChatBox();

        if (agoraEngine != null && agoraConnected) {
            agoraEngine.engine.leaveChannel();
            agoraConnected = false;
        }

        // -1 means the local user holds no seat, so no leaveSeat request is sent.
        int currentSeat = findSelfSeatIndex();
        if (hasJoinedAsHost) {
            hasJoinedAsHost = false;

            try {
                JSONObject msg = new JSONObject();
                msg.put("type", "host_seat_state");
                msg.put("occupied", false);
                broadcastMessage(msg.toString());
            } catch (Exception ignored) {}
        } else if (currentSeat != -1) {
            if (roomData != null) {
                String localUid = ParticipantInfo.getInstance(this).getUserId();
                HashMap<String, Object> params = new HashMap<>();
                params.put("room_id", roomData.roomId);
                params.put("user_id", localUid);

                // This still reads the old roomData, so the seat release must run before roomData
                // is replaced further down.
                apiService.leaveSeat(params).enqueue(new SyncSeatsCallback(this, (byte) 1));
            }
        }

        sendLeaveMessage();

        if (rtmManager != null && hasAudioSession) {
            rtmManager.logout();
            hasAudioSession = false;
        }

        // VOICE_ROOM_DATA wins over ROOM_ID and USER_ID when both are present, matching the room
        // check above.
        if (intent.hasExtra("VOICE_ROOM_DATA")) {
            roomData = (VoiceRoomResponse.VoiceRoomData) intent.getSerializableExtra("VOICE_ROOM_DATA");
            Objects.requireNonNull(roomData);
            roomId = roomData.roomId;
            refreshRoomUi();

            // Seat count starts at defaultDurationMinutes (12) and is taken from totalMics when it
            // parses. For example, "8" gives 8 seats, "abc" keeps 12, and "0" or "-3" fall back to
            // 12.
            int count = defaultDurationMinutes;
            if (roomData != null && roomData.totalMics != null) {
                try {
                    count = Integer.parseInt(roomData.totalMics);
                } catch (Exception ignored) {
                }
            }
            if (count <= 0) count = DEFAULT_DEMO_SEATS;
            maxSeats = count;
            setupMicSeats(count);
            loadVoiceRoomDetails();
        } else if (intent.hasExtra("ROOM_ID") || intent.hasExtra("USER_ID")) {
            // USER_ID becomes the channel name. Missing extras become empty strings so the isEmpty
            // checks in later intents do not meet null.
            roomId = intent.getStringExtra("ROOM_ID");
            channelName = intent.getStringExtra("USER_ID");
            if (roomId == null) roomId = "";
            if (channelName == null) channelName = "";
            // A placeholder roomData is built only when none exists. An existing one is kept until
            // loadVoiceRoomDetails replaces it.
            if (roomData == null) {
                roomData = new VoiceRoomResponse.VoiceRoomData();
                roomData.roomId = roomId;
                roomData.roomName = "Loading...";
            }

            int count = defaultDurationMinutes;
            maxSeats = count;
            if (maxSeats <= 0) maxSeats = DEFAULT_DEMO_SEATS;
            setupMicSeats(maxSeats);
            loadVoiceRoomDetails();
        } else if (!roomId.isEmpty() || !channelName.isEmpty()) {
            if (maxSeats <= 0) maxSeats = DEFAULT_DEMO_SEATS;
            setupMicSeats(maxSeats);
            loadVoiceRoomDetails();
        } else {
            if (maxSeats <= 0) maxSeats = DEFAULT_DEMO_SEATS;
            setupMicSeats(maxSeats);
        }
    }

    public final void updatePkScores(View root) {
        if (root == null) return;
        TextView tvOwner = root.findViewById(ViewIds.pkOwnerScoreId);
        TextView tvJoiner = root.findViewById(ViewIds.pkJoinerScoreId);
        if (tvOwner != null) tvOwner.setText(String.valueOf(initiatorScore));
        if (tvJoiner != null) tvJoiner.setText(String.valueOf(opponentScore));
    }

    public final void applyOpponentInfo(JSONObject msg) {
        opponentId = msg.optString("opponent_id");
        opponentName = msg.optString("opponent_name");
        opponentImage = msg.optString("opponent_image");
        opponentFrame = msg.optString("opponent_frame");
        // The start time is reset when the opponent arrives, so the PK clock restarts at that
        // moment.
        pkStartTimeMillis = System.currentTimeMillis();
        savePkState();
        runOnUiThread(new VoiceRoomUpdateTask2(this, (byte) 11));
    }

    public final void refreshPkScores() {
        // Scores are pushed only into a visible dialog. A hidden one is not updated here.
        if (pkDialog2 != null && pkDialog2.isShowing()) {
            updatePkScores(pkDialog2.getWindow().getDecorView());
        }
    }

    public final void applyPkScores(JSONObject msg) {
        initiatorScore = msg.optInt("initiator_score", 0);
        opponentScore = msg.optInt("opponent_score", 0);
        savePkState();
        runOnUiThread(new VoiceRoomUpdateTask2(this, (byte) 12));
    }

    public final void updatePkTimer(String time) {
        if (pkDialog2 != null && pkDialog2.isShowing()) {
            TextView tv = pkDialog2.findViewById(ViewIds.tv_pk_vs_timer);
            if (tv != null) tv.setText(time);
        }
        // The minimized bar's pkLeftScore field also receives the remaining time text.
        if (pkLeftScore != null) {
            pkLeftScore.setText(time);
        }
    }

    public final void startPk(JSONObject msg) {
        giftSessionActive = true;
        initiatorId = msg.optString("initiator_id");
        initiatorName = msg.optString("initiator_name");
        initiatorImage = msg.optString("initiator_image");
        initiatorFrame = msg.optString("initiator_frame");
        // Opponent fields stay null until applyOpponentInfo fills them. updateMinimizedPkAvatars
        // shows the plus image meanwhile.
        opponentId = null;
        opponentName = null;
        opponentImage = null;
        opponentFrame = null;
        pkDurationMinutes = msg.optInt("duration", 5);
        initiatorScore = 0;
        opponentScore = 0;
        pkStartTimeMillis = System.currentTimeMillis();
        // Locale.US keeps ASCII digits. Duration 5 gives "05:00"; durations over 99 give three
        // digits, e.g. 120 gives "120:00".
        pkTimeLabel = String.format(Locale.US, "%02d:00", pkDurationMinutes);

        // Any running countdown is cancelled so an earlier PK cannot keep writing to the timer
        // label.
        if (pkCountdown != null) {
            pkCountdown.cancel();
            pkCountdown = null;
        }
        savePkState();
        runOnUiThread(new VoiceRoomUpdateTask2(this, (byte) 8));
    }

    public final void refreshPkView() {
        runOnUiThread(new VoiceRoomUpdateTask2(this, (byte) 16));
    }

    public final void restorePkState(JSONObject data) {
        giftSessionActive = true;
        initiatorId = data.optString("initiator_id");
        initiatorName = data.optString("initiator_name");
        initiatorImage = data.optString("initiator_image");
        initiatorFrame = data.optString("initiator_frame");
        opponentId = data.optString("opponent_id");
        opponentName = data.optString("opponent_name");
        opponentImage = data.optString("opponent_image");
        opponentFrame = data.optString("opponent_frame");
        pkDurationMinutes = data.optInt("duration", 5);
        initiatorScore = data.optInt("initiator_score", 0);
        opponentScore = data.optInt("opponent_score", 0);
        long elapsedSeconds = data.optLong("elapsed", 0);
        // The elapsed value is subtracted straight from milliseconds, so it is used as
        // milliseconds.
        pkStartTimeMillis = System.currentTimeMillis() - (elapsedSeconds);
        savePkState();

        // For example, a 5-minute PK with elapsed 60000 leaves 300000 - 60000 = 240000 ms. An
        // elapsed value past the duration gives a negative remainder.
        long remainingMillis = (pkDurationMinutes * 60000L) - elapsedSeconds;
        runOnUiThread(new ContributionUiRunnable(this, remainingMillis, (byte) 1));
    }

    public final void updateMinimizedPkAvatars() {
        View minimizedPk = findViewById(ViewIds.layout_minimized_1v1_pk);
        // Nothing is drawn unless the minimized PK layout exists and a PK is active.
        if (minimizedPk == null || !giftSessionActive) return;

        CircleImageView imgLeft = minimizedPk.findViewById(ViewIds.img_minimized_left_avatar);
        CircleImageView imgRight = minimizedPk.findViewById(ViewIds.img_minimized_right_avatar);

        if (imgLeft != null && initiatorImage != null && !initiatorImage.isEmpty()) {
            // Absolute http or https URLs are used as given. Anything else is treated as a path
            // under PROFILE_IMG_URL, e.g. "u/1.jpg" becomes PROFILE_IMG_URL + "u/1.jpg".
            String leftImgUrl = (initiatorImage.startsWith("http://") || initiatorImage.startsWith("https://")) ? initiatorImage : ApiClient.PROFILE_IMG_URL + initiatorImage;

            a.b(this)
                    .e(this)
                    .p(leftImgUrl)
                    .q(DrawableIds.ic_profile_placeholder)
                    .j(DrawableIds.ic_profile_placeholder)
                    .J(imgLeft);
        }

        if (imgRight != null) {
            if (opponentImage != null && !opponentImage.isEmpty()) {
                String rightImgUrl = (opponentImage.startsWith("http://") || opponentImage.startsWith("https://")) ? opponentImage : ApiClient.PROFILE_IMG_URL + opponentImage;

                a.b(this)
                        .e(this)
                        .p(rightImgUrl)
                        .q(DrawableIds.ic_profile_placeholder)
                        .j(DrawableIds.ic_profile_placeholder)
                        .J(imgRight);
            } else {
                // An empty opponent slot shows vs_plus_image instead of a profile picture.
                imgRight.setImageResource(DrawableIds.vs_plus_image);
            }
        }
    }

}
