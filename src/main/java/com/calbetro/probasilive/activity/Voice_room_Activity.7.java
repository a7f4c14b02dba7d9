package com.calbetro.probasilive.activity;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.calbetro.probasilive.model.MusicItem;
import com.calbetro.probasilive.network.room.ApiClient;
import com.calbetro.probasilive.network.room.ApiService;
import com.calbetro.probasilive.network.room.model.VoiceRoomResponse;
import com.bumptech.glide.Glide;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;
import io.agora.rtm.RtmClient;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import unnamed.CalbeTroEngine;
import unnamed.DecorationManager;
import unnamed.ClickHandler2;
import unnamed.RtcAudioController;
import unnamed.ResultBundle;
import unnamed.VoiceRoomMediaListener;
import unnamed.AgoraRoomEngine;
import unnamed.SeatPlanConfirmListener;
import unnamed.RoomListener;
import unnamed.LiveChatController;
import unnamed.VoiceRoomUpdateTask2;
import unnamed.ResourceIds;
import unnamed.MiscUtils;
import unnamed.MediaChannel;
import unnamed.RtmSession;
import unnamed.DismissClickListener2;
import unnamed.MultiTypeRecyclerAdapter;
import unnamed.ChatAreaLayoutListener;
import unnamed.DrawableIds;
import unnamed.BaseActivity;
import unnamed.SheetDialog;
import unnamed.ChatScrollHelper;
import unnamed.RoomViewListener;
import unnamed.ActivityHolder;
import unnamed.ViewIds;
import unnamed.StringResources;
import unnamed.ParticipantInfo;
import unnamed.StreamListenerAdapter;
import unnamed.VoiceRoomRtmListener;

/**
 * Voice room screen. It owns the chat, the mic seats, the PK host/guest panel, the music player
 * and the RTC/RTM setup, and it receives the room and view callbacks.
 */
public class Voice_room_Activity extends BaseActivity
        implements RoomViewListener, RoomListener {

    public String roomId = "";
    public String channelName = "";

    public ChatScrollHelper scrollHelper;

    public ApiService apiService;

    // RTC Engine (Agora or CalbeTro wrapper)
    public RtcAudioController agoraEngine;

    public String agoraAppId;
    public VoiceRoomResponse.VoiceRoomData roomData;
    public Voice_room_Activity activityContext;

    public String lastMessage;

    public boolean hasAudioSession;

    // ── Chat ─────────────────────────────────────────────────────────────────
    public LiveChatController chatManager;

    // ── Mic Seat ─────────────────────────────────────────────────────────────
    public ArrayList seats;

    // ── PK state ─────────────────────────────────────────────────────────────
    public String pkState = "none";
    public String opponentId;
    public String initiatorId;
    /**
     * Keyed by user id. Each value is a two-element array of name then image; initRtm adds the
     * local user.
     */
    public final HashMap seatsById;

    public VoiceRoomUpdateTask2 pendingPkTask;

    public String avatarUrl2;

    public final ArrayList giftTargets;
    public boolean isMusicPlaying;

    public boolean hasJoinedAsHost;

    public CountDownTimer countDownTimer;

    public TextView blueScoreText;
    public TextView leftScoreView;
    public ImageView avatarView2;
    public ImageView iconView;

    public int pkDurationMinutes;
    public View hostPanel;
    public CircleImageView avatarImage;
    public TextView hostNameTxt1;
    public SVGAImageView hostFrame;
    public TextView hostNameView;

    public boolean hostPanelVisible;
    public String initiatorName;
    public String initiatorImage;
    public String opponentName;

    public String initiatorFrame;
    public TextView hostIdView;
    public String opponentImage;
    public String opponentFrame;
    public TextView guestNameView;
    public TextView guestIdView;
    public String pkTimeLabel;
    public CircleImageView guestAvatar;
    public SVGAImageView guestFrame;
    public TextView pkLeftScore;
    public int maxMicSeats = 5;

    public LinearLayout moreLayout;
    public TextView moreText;
    public LottieAnimationView animationView;
    public long animationDuration;

    public final VoiceRoomMediaListener rtcEventListener;

    /**
     * Bound to the main looper, so anything posted here can touch views.
     */
    public final Handler mainHandler2 = new Handler(Looper.getMainLooper());

    public final void updatePanel() {
        if (moreLayout == null)
            return;
        if (hasJoinedAsHost) {
            moreLayout.setVisibility(View.VISIBLE);
            // Requests a fresh layout after switching from GONE, before the gift-count binding
            // uses the panel.
            moreLayout.requestLayout();
            MultiTypeRecyclerAdapter.bindGiftCount(moreLayout, animationView, moreText, animationDuration);
        } else {
            moreLayout.setVisibility(View.GONE);
        }
    }

    public byte pendingFlags;
    public int currentMusicIndex;
    public RtmSession rtmManager;
    public VoiceRoomRtmListener rtmEventListener;
    public List musicItems;
    public MusicItem currentMusic;
    // ── Seat Plan ─────────────────────────────────────────────────────────────

    public final void showSeatPlanDialog(int target, int requiredLevel, int hostLevel, SheetDialog dialog) {
        // Equal levels pass; only a host level strictly below the requirement is refused.
        if (hostLevel < requiredLevel) {
            Toast.makeText(this, "Required Host Level: " + requiredLevel + " to unlock this seat plan!",
                    Toast.LENGTH_SHORT).show();
        } else {
            Dialog confirmDialog = new Dialog(this);
            // Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView.
            confirmDialog.requestWindowFeature(1);
            confirmDialog.setContentView(ResourceIds.dialog_seat_confirm);
            Window window = confirmDialog.getWindow();
            if (window != null) {
                // A transparent background lets the layout's own shape show. Width MATCH_PARENT
                // (-1), height WRAP_CONTENT (-2).
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setLayout(-1, -2);
            }

            TextView tvMessage = confirmDialog.findViewById(ViewIds.dialogMessageId);
            View btnCancel = confirmDialog.findViewById(ViewIds.cancelId);
            View btnConfirm = confirmDialog.findViewById(ViewIds.confirmId);
            // target is zero-based. For example, target 4 reads as "5 seats".
            String seatText = String.valueOf(target + 1);
            if (tvMessage != null) {
                tvMessage.setText("Are you sure to change\n" +
                        "the seat plan to " + seatText + " seats?");
            }

            if (btnCancel != null) {
                btnCancel.setOnClickListener(new DismissClickListener2(confirmDialog, (byte) 17));
            }

            if (btnConfirm != null) {
                btnConfirm.setOnClickListener(new SeatPlanConfirmListener(this, confirmDialog, target, dialog));
            }

            confirmDialog.show();
        }
    }

    public final void updateHostPanel() {
        if (hostPanel == null)
            return;

        if (!hostPanelVisible) {
            hostPanel.setVisibility(View.GONE);
            return;
        }

        hostPanel.setVisibility(View.VISIBLE);

        // ── Initiator name ──
        if (hostNameView != null) {
            String str = this.initiatorName;
            // Falls back to placeholder text when the initiator fields are unset.
            hostNameView.setText(str != null ? str : "User");
        }
        if (hostIdView != null) {
            String str = this.initiatorId;
            hostIdView.setText("ID:" + (str != null ? str : "---"));
        }

        if (avatarImage != null && this.initiatorImage != null && !this.initiatorImage.isEmpty()) {
            String imageUrl;
            // Absolute URLs are used as-is. Anything else is treated as a path under
            // PROFILE_IMG_URL, e.g. "a.jpg" becomes PROFILE_IMG_URL + "a.jpg".
            if (this.initiatorImage.startsWith("http://") || this.initiatorImage.startsWith("https://")) {
                imageUrl = this.initiatorImage;
            } else {
                imageUrl = ApiClient.PROFILE_IMG_URL + this.initiatorImage;
            }
            Glide.with(this)
                    .load(imageUrl)
                    .placeholder(DrawableIds.ic_profile_placeholder)
                    .error(DrawableIds.ic_profile_placeholder)
                    .into(avatarImage);
        }

        // Empty and "0" both mean no frame. INVISIBLE rather than GONE keeps the avatar's layout
        // space.
        if (hostFrame != null && this.initiatorFrame != null && !this.initiatorFrame.isEmpty()
                && !this.initiatorFrame.equals("0")) {
            hostFrame.setVisibility(View.VISIBLE);
            String svgaUrl = ApiClient.getResolvedFrameUrl(initiatorFrame);
            DecorationManager.loadDecoration(hostFrame, svgaUrl);
        } else if (hostFrame != null) {
            hostFrame.setVisibility(View.INVISIBLE);
        }

        if (pkLeftScore != null && pkTimeLabel != null
                && !this.pkTimeLabel.isEmpty()) {
            MiscUtils.appendToView(new StringBuilder("VS\n"), pkTimeLabel, pkLeftScore);

        } else if (pkLeftScore != null) {
            // Without a time label, the full duration is shown. For example, pkDurationMinutes 5
            // gives "VS\n05:00"; Locale.US keeps the digits ASCII.
            pkLeftScore.setText(String.format(Locale.US, "VS\n%02d:00", pkDurationMinutes));
        }

        // No opponent id means nobody has joined the PK yet, so the guest side shows waiting
        // placeholders.
        if (this.opponentId != null) {
            if (guestNameView != null)
                guestNameView.setText(this.opponentName != null ? this.opponentName : "User");
            if (guestIdView != null)
                MiscUtils.appendToView(new StringBuilder("ID:"), this.opponentId, guestIdView);
            if (this.opponentImage != null && !this.opponentImage.isEmpty() && guestAvatar != null) {
                String imageUrl;
                if (this.opponentImage.startsWith("http://") || this.opponentImage.startsWith("https://")) {
                    imageUrl = this.opponentImage;
                } else {
                    imageUrl = ApiClient.PROFILE_IMG_URL + this.opponentImage;
                }
                Glide.with(this)
                        .load(imageUrl)
                        .placeholder(DrawableIds.ic_profile_placeholder)
                        .error(DrawableIds.ic_profile_placeholder)
                        .into(guestAvatar);
            }

            if (guestFrame != null && opponentFrame != null && !opponentFrame.isEmpty() && !opponentFrame.equals("0")) {
                guestFrame.setVisibility(View.VISIBLE);
                String svgaUrl = ApiClient.getResolvedFrameUrl(opponentFrame);
                DecorationManager.loadDecoration(guestFrame, svgaUrl);
            } else if (guestFrame != null) {
                guestFrame.setVisibility(View.INVISIBLE);
            }
        } else {
            if (guestNameView != null)
                guestNameView.setText("Waiting...");
            if (guestIdView != null)
                guestIdView.setText("ID:---");
            if (guestAvatar != null)
                guestAvatar.setImageResource(DrawableIds.vs_plus_image);
            if (guestFrame != null)
                guestFrame.setVisibility(View.INVISIBLE);
        }
    }

    // ── Chat ─────────────────────────────────────────────────────────────────

    public final void initChatBox() {
        RecyclerView chatRv = findViewById(ViewIds.chatBoxAreaId);
        EditText etMsg = findViewById(ViewIds.chatEditTextId);

        // Without the chat list or input, chatManager stays null, and nothing below runs.
        if (chatRv == null || etMsg == null) {
            return;
        }

        chatManager = new LiveChatController(this, chatRv, etMsg, findViewById(ViewIds.sendChatId),
                new ActivityHolder(this));

        TextView tvNewPill = findViewById(ViewIds.chatNewPillId);
        if (tvNewPill != null) {
            LiveChatController controller = chatManager;
            controller.newPillEnabled = true;
            controller.newPillView = tvNewPill;
            tvNewPill.setVisibility(View.GONE);
            tvNewPill.setOnClickListener(new ClickHandler2(controller, (byte) 0));
        }
        scrollHelper = new ChatScrollHelper(chatRv);
        View seatsRv = findViewById(ViewIds.micSeatRecyclerView);
        if (seatsRv != null) {
            // Captures the chat list's XML height once, before any listener changes it.
            int chatXml = chatRv.getLayoutParams().height;
            // dp to px conversion. At density 2.0, the 90dp limit is 180px and the 8dp gap is
            // 16px.
            int maxDrop = (int) (getResources().getDisplayMetrics().density * 90.0F);
            int gapDp = (int) (getResources().getDisplayMetrics().density * 8.0F);

            ChatAreaLayoutListener listener = new ChatAreaLayoutListener(seatsRv, chatRv, gapDp, maxDrop, chatXml);

            // The same listener is attached to both views, so a layout change in either one
            // re-runs it.
            seatsRv.addOnLayoutChangeListener(listener);
            chatRv.addOnLayoutChangeListener(listener);
        }
        chatManager.myUserName = getString(StringResources.chat_you);

        chatManager.chatAdapter.giftMessageListener = new VoiceRoomUpdateTask2(this, (byte) 19);

        chatManager.profileClickListener = new VoiceRoomUpdateTask2(this, (byte) 20);

        // Runs after the chat controller and its listeners exist.
        loadUserPrivileges();

        // The welcome line always comes first; the room announcement, when non-empty, follows it.
        chatManager.sendSystemMessage(getString(StringResources.voice_room_welcome_msg));

        if (roomData != null && roomData.announcement != null && !roomData.announcement.isEmpty()) {
            chatManager.sendSystemMessage(roomData.announcement);
        }

    }

    // ── Scores ───────────────────────────────────────────────────────────────

    public final void updateScores(int myScore, int opponentScore) {
        if (leftScoreView != null) {
            leftScoreView.setText(String.valueOf(myScore));
        }
        if (blueScoreText != null) {
            blueScoreText.setText(String.valueOf(opponentScore));
        }
    }

    /**
     * Connects the RTM session for this room. It does nothing without a room id.
     */
    public final void initRtm() {
        if (roomId == null || roomId.isEmpty()) {
            Log.e("VoiceRoomRTM", "Cannot init RTM: ROOM_ID is empty");
            return;
        }
        // Defers only when there is neither an engine nor a token; initDeferred records that setup
        // was skipped.
        if (agoraEngine == null &&
                (roomData == null || roomData.agoraToken == null)) {
            initDeferred = true;
            return;
        }
        initDeferred = false;
        // CalbeTro rooms stop here and never touch the shared RTM session.
        if (usesCalbeTroRtc()) {
            return;
        }
        // Lazily create the shared RTM session
        RtmSession session;
        // Class-level lock so concurrent callers share a single RtmSession instance.
        synchronized (RtmSession.class) {
            session = RtmSession.instance;
            if (session == null) {
                session = new RtmSession();
                session.loggedIn = false;
                new ArrayList<>();
                getApplicationContext();
                RtmSession.instance = session;
            }
        }
        rtmManager = session;
        // Detaches the previous listener first, so calling this again doesn't leave two listeners
        // receiving the same events.
        if (rtmEventListener != null) {
            RtmClient oldClient = session.client;
            if (oldClient != null) {
                oldClient.removeEventListener(rtmEventListener);
            }
        }
        rtmEventListener = new VoiceRoomRtmListener(this);
        RtmClient client = rtmManager.client;
        if (client != null) {
            client.addEventListener(rtmEventListener);
        }
        // With the session already logged in, the token fetch is skipped. The local user is
        // registered in seatsById, and follow-up work is posted 1000 ms later on the main thread.
        if (rtmManager.loggedIn) {
            hasAudioSession = true;
            lastMessage = roomId;
            unsubscribeRoom(roomId);
            ParticipantInfo p = ParticipantInfo.getInstance(this);
            seatsById.put(p.getUserId(), new String[] { p.getUserName(), p.getUserImage() });
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new VoiceRoomUpdateTask2(this, (byte) 15), 1000L);
            return;
        }
        ParticipantInfo p = ParticipantInfo.getInstance(this);
        String uid = p.getUserId();
        // The RTM token is requested only for a non-empty user id; otherwise nothing happens.
        if (uid != null && !uid.isEmpty()) {
            if (!usesCalbeTroRtc()) {
                apiService.getRtmToken().o(new ResultBundle(this, uid, p, (byte) 15));
            }
        }
    }

    public final void bindMusicPlayer(View playerView, TextView title, TextView songNameTxt, ImageView playPauseBtn) {
        if (playerView == null)
            return;
        if (currentMusic == null) {
            playerView.setVisibility(View.GONE);
            return;
        }
        playerView.setVisibility(View.VISIBLE);

        if (title != null) {
            title.setText(currentMusic.getTitle() != null ? currentMusic.getTitle() : "Unknown");
        }
        if (songNameTxt != null) {
            String artist = currentMusic.getArtist() != null ? currentMusic.getArtist() : "<unknown>";
            // For example, index 1 of 7 items shows "Artist · 2/7". With a null list, the total
            // falls back to 1.
            int total = musicItems != null ? musicItems.size() : 1;
            songNameTxt.setText(artist + " · " + (currentMusicIndex + 1) + "/" + total);
        }
        if (playPauseBtn != null) {
            playPauseBtn
                    .setImageResource(isMusicPlaying ? DrawableIds.ic_player_pause : DrawableIds.ic_player_play);
        }
    }

    public boolean initDeferred;

    /**
     * Builds the RTC engine and joins the channel. It needs both an App ID and a room token, and
     * returns silently otherwise.
     */
    public final void initRtc() {
        // Needs both an App ID and a room token
        if (agoraAppId == null || agoraAppId.isEmpty()) {
            return;
        }
        if (roomData == null || roomData.agoraToken == null) {
            return;
        }

        try {
            // Provider match is case-insensitive. A null or any other value selects the Agora
            // engine.
            boolean calbeTroRtc = "CALBETRO".equalsIgnoreCase(
                    roomData != null ? roomData.agoraProvider : null);

            MediaChannel engine;

            if (calbeTroRtc) {
                CalbeTroEngine calbeTroEngine = new CalbeTroEngine(this);
                engine = calbeTroEngine;
            } else {
                AgoraRoomEngine agoraEngine1 = new AgoraRoomEngine(this);
                engine = agoraEngine1;
            }
            agoraEngine = new RtcAudioController(engine, calbeTroRtc);
            engine.setEventHandler(rtcEventListener);
            // Only the CalbeTro engine carries a stream for chat; Agora rooms skip this
            // attachment.
            if (chatManager != null && agoraEngine != null) {
                MediaChannel rtcEngine = agoraEngine.channel;
                if (rtcEngine instanceof CalbeTroEngine) {
                    CalbeTroEngine aae = (CalbeTroEngine) rtcEngine;
                    chatManager.attachStream(aae);
                }
            }
            StreamListenerAdapter streamListener = new StreamListenerAdapter(this, (byte) 1);
            // Stream listeners exist only on CalbeTro. CopyOnWriteArrayList lets the engine
            // iterate listeners while this adds one.
            if (agoraEngine.calbeTro) {
                CopyOnWriteArrayList listeners = ((CalbeTroEngine) agoraEngine.channel).streamListeners;
                if (!listeners.contains(streamListener)) {
                    listeners.add(streamListener);
                }
            }

            // Audio settings are applied before joinAgoraChannel, so they are in place when the
            // channel is joined.
            agoraEngine.enableAudio(true);
            agoraEngine.setAudioProfile(2);
            agoraEngine.enableVoiceEffects(false);

            // Join channel with appropriate token
            if (roomData != null && roomData.agoraToken != null) {
                joinAgoraChannel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void updateMusicEmptyState(View emptyTxt, View listView) {
        if (emptyTxt == null || listView == null)
            return;
        // A null list counts as empty, the same as a list with no items.
        boolean empty = musicItems == null || musicItems.isEmpty();
        emptyTxt.setVisibility(empty ? View.VISIBLE : View.GONE);
        listView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /**
     * True if either the room data says CalbeTro or the engine was built in CalbeTro mode. It
     * stays true once an CalbeTro engine exists.
     */
    public final boolean usesCalbeTroRtc() {
        if (roomData != null && roomData.isCalbeTro()) {
            return true;
        }
        return agoraEngine != null && agoraEngine.calbeTro;
    }

}
