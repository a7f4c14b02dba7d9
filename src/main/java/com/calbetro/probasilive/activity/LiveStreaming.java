/*
 * Runs the live room screen for a host, a seated speaker or a viewer. onCreate binds the views and
 * listeners and builds the chat controller, seat board and LiveRoomPresenter. It then either asks
 * for mic (and camera) permission and creates a room, or joins the room id passed in the intent.
 * Room updates arrive through callbacks such as onSeatsUpdated, onSeatChanged and onPkMatch, which
 * sync local mic and video with the seat data and call renderStage to choose between the
 * full-screen stage and the seat board. Fields such as seats, pkActive, stageUid, videoOn and
 * micMuted carry state between these paths, and the static activeRef, FloatingRoom, LiveEvents and
 * EventBus slots point at this instance until onDestroy clears the ones that still do.
 */
package com.calbetro.probasilive.activity;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.app.PictureInPictureParams;
import android.util.Rational;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.decoration.BadgeView;
import com.calbetro.probasilive.decoration.DecorationView;
import com.calbetro.probasilive.model.MusicItem;
import com.calbetro.probasilive.network.AppConfigManager;
import com.calbetro.probasilive.network.GiftRepository;
import com.calbetro.probasilive.network.PkApi;
import com.calbetro.probasilive.network.model.ApiModels;
import com.calbetro.probasilive.network.model.PkModels;
import com.calbetro.probasilive.network.model.RoomModels;
import com.calbetro.probasilive.room.LiveSeatBoard;
import com.calbetro.probasilive.service.MediaSessionService;
import com.calbetro.probasilive.utils.MusicFileHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import io.agora.rtm.RtmClient;
import io.agora.rtm.SubscribeOptions;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import unnamed.ActionRunnable2;
import unnamed.ActivityUiUpdateTask;
import unnamed.AnalyticsTracker;
import unnamed.AutoVideoCallback;
import unnamed.BackPressedCallback;
import unnamed.BaseActivity;
import unnamed.ChatMessage;
import unnamed.ChatOptionsDialog;
import unnamed.ChatRelay;
import unnamed.ChatSession;
import unnamed.ChatSwipeHelper;
import unnamed.ClickDispatcher2;
import unnamed.LiveChatClickListener;
import unnamed.ConfirmAction;
import unnamed.DimenResIds;
import unnamed.DirectBootUtils;
import unnamed.DialogDismissClickListener;
import unnamed.DismissListener;
import unnamed.DispatchRunnable5;
import unnamed.DrawableIds;
import unnamed.EditorActionHandler;
import unnamed.EventBus;
import unnamed.FieldSink;
import unnamed.FloatingRoom;
import unnamed.GiftAnimHolder;
import unnamed.GiftCatalogCallback;
import unnamed.InsetsPaddingListener;
import unnamed.ItemClickListener2;
import unnamed.JoinResultHandler;
import unnamed.JoinRoomCallback;
import unnamed.LiveChatController;
import unnamed.LiveEndReceiver;
import unnamed.LiveEvents;
import unnamed.LiveRoomCallbacks;
import unnamed.LiveRoomPresenter;
import unnamed.LiveStreamActionListener;
import unnamed.LiveStreamCallback;
import unnamed.LiveStreamClickListener;
import unnamed.LiveStreamListener;
import unnamed.LiveStreamingTask;
import unnamed.LiveToolHandler;
import unnamed.LocalMusicListener;
import unnamed.MediaChannel;
import unnamed.MemberListSheet;
import unnamed.MemberAdapter;
import unnamed.MembersCallback;
import unnamed.MultiActionClickListener;
import unnamed.MultiTypeAdapter2;
import unnamed.MusicAdapter;
import unnamed.MusicProgressTicker;
import unnamed.PeerTokenCallback;
import unnamed.PkDialogController;
import unnamed.PkInvitePoller;
import unnamed.PkPanelState;
import unnamed.PkStateCallback;
import unnamed.PkTimerRunnable;
import unnamed.PlayPauseListener;
import unnamed.PlayerViews;
import unnamed.PriceFormatter;
import unnamed.ResourceIds;
import unnamed.RoomCallbackAdapter;
import unnamed.RoomGameHostAdapter;
import unnamed.RoomLockSheets;
import unnamed.RoomState;
import unnamed.LiveRoomUnlockCallback;
import unnamed.EmojiOverlay;
import unnamed.ScreenCaptureGuard;
import unnamed.SeatAnimHolder;
import unnamed.SeatBoardLayoutListener;
import unnamed.SeatInviteCallback;
import unnamed.SeatRequestCountCallback;
import unnamed.SecureDisplayGuard;
import unnamed.SeekBarListener;
import unnamed.SelfMuteCallback;
import unnamed.StringResources;
import unnamed.SubscribeResultCallback;
import unnamed.TabSwitcher;
import unnamed.ToolGridAdapter;
import unnamed.TrackSkipListener;
import unnamed.UiRunnable;
import unnamed.UnsubscribeCallback;
import unnamed.UserProfileSheet;
import unnamed.VideoToggleCallback;
import unnamed.ViewIds;
import unnamed.ViewLongClickListener;
import androidx.core.view.ViewCompat;

/**
 * Live room screen: stage video or avatar, seat board, viewers, chat, gifts, emojis,
 * music player, PK battles, mic/camera/lock controls and the exit flow.
 */
public class LiveStreaming extends BaseActivity implements LiveRoomCallbacks, EventBus.RoomEndedListener {
    /**
     * Weak pointer to the newest instance, set in onCreate. start() uses it to reuse an open room,
     * and onDestroy clears it only while it still points at this instance, so a newer screen keeps
     * its entry.
     */
    public static WeakReference<LiveStreaming> activeRef;
    public long startedAt;
    public ChatOptionsDialog requestsDialog;
    public LiveStreamingTask stageTimeoutTask;
    /**
     * Raised before every request-count call in refreshRequestCount and handed to
     * SeatRequestCountCallback, so each call carries a larger number than every call before it.
     */
    public int requestSeq;
    /**
     * Set the first time onSeatsUpdated finds this user's seat wanting video without camera
     * permission. Nothing here resets it, so that video-off step and its prompt run at most once
     * per screen.
     */
    public boolean cameraPrompted;
    public LiveSeatBoard seatBoard;
    /**
     * Follow-speaker mode (LiveRoomPresenter.onSpeakersChanged): while on and more than one seat
     * speaks, the screen takes speakerLayout. Nothing on this screen turns it on, so the board
     * keeps the layout it has (layout 0).
     */
    public boolean followSpeaker;
    public int speakerLayout;
    /**
     * Current seat board layout; applyLayout rebinds the board only when a different value
     * arrives.
     */
    public int layout;
    /** Set once the seat board is bound in onCreate; height limits posted before it are dropped (ActionRouter). */
    public boolean seatBoardReady;
    public TextView rewardChip;
    /**
     * Created in onCreate. Most room methods read room.engine without a null check, so they rely
     * on onCreate having run first.
     */
    public LiveRoomPresenter room;
    public boolean rewardClaimed;
    public LiveStreamingTask pendingTask;
    public ImageView closeButton;
    public LiveStreamingTask followPromptTask;
    public ImageView settingsButton;
    public ImageView lockButton;
    public LiveStreamingTask timerTask;
    public ImageView minimizeButton;
    /**
     * Mirrors the system PiP state from onPictureInPictureModeChanged; renderStage caps the board
     * at four seats while it is true.
     */
    public boolean inPip;
    public CircleImageView hostAvatar;
    public DecorationView hostFrame;
    public LiveEndReceiver endReceiver;
    /**
     * True from the moment a finished match is shown during an active PK. While it is set,
     * onPkMatch ignores every update, so the result badges are not overwritten.
     */
    public boolean pkResultShowing;
    public TextView hostName;
    /**
     * Guards enableVideoForPk so only one automatic setVideo(true) request is sent.
     */
    public boolean pkVideoRequested;
    public TextView hostUserId;
    public ImageView followButton;
    public PkDialogController pkDialog;
    public RecyclerView viewersList;
    public PkApi pkApi;
    public MemberAdapter viewerAdapter;
    public PkPanelState pkPanelState;
    /** Polls PK state and incoming PK invites while the room is open (restarted on every sync). */
    public PkInvitePoller pkRequestListener;
    public TextView viewerCount;
    public PkTimerRunnable pkTimer;
    public View viewerCountArea;
    /**
     * Last match passed to onPkMatch, or null when there is no PK; openPkInvite refuses a new
     * invite while its status is "RUNNING".
     */
    public PkModels.Match pkMatch;
    public View bottomArea;
    public EditText chatInput;
    /**
     * Id of the last finished match that was reported. A second finished report with this id only
     * tears the PK down instead of showing the result again.
     */
    public String lastPkId;
    public ImageView sendButton;
    public String peerRoomId;
    public ChatRelay relay;
    public Dialog pkResultDialog;
    public String roomId;
    public View pkStrip;
    /**
     * Mute chosen by this user with the mic button; onSeatsUpdated combines it with the host's
     * seat mute.
     */
    public boolean micMuted;
    public RoomModels.RoomOwner owner;
    public View pkRequestsBox;
    public TextView requestBadge;
    public Dialog exitDialog;
    public View pkEndButton;
    public FrameLayout stage;
    public TextView pkScoreLeft;
    public View stageAvatarBox;
    public TextView pkTimerText;
    public CircleImageView stageAvatar;
    public TextView pkScoreRight;
    public View stageBadgeBox;
    public RoomModels.MonitorState monitor;
    public TextView pkRequestsCount;
    public BadgeView stageBadge;
    public GiftAnimHolder giftOverlay;
    /**
     * When true, renderStage shows both teams on the seat board instead of the stage. The first
     * running match sets it and only endPk clears it.
     */
    public boolean pkActive;
    public DecorationView stageFrame;
    public EmojiOverlay emojiOverlay;
    public LiveChatController chat;
    /**
     * Agora uid of the opponent host. Only a positive value from the peer side overwrites it, and
     * endPk resets it to 0.
     */
    public int peerHostUid;
    public TextView liveTimer;
    /**
     * Limits the peer token request to one per PK; it is cleared when a PK starts and by endPk.
     */
    public boolean peerTokenRequested;
    public TextView lockedBadge;
    public TextView followerCount;
    public TextView totalViewers;
    public TextView giftDiamonds;
    public TextView totalStars;
    /**
     * Gift value shown by updateGiftStats, both raw and converted into stars.
     */
    public long giftTotal;
    public ImageView cameraButton;
    public ImageView speakerButton;
    public ChatSwipeHelper chatSwipe;
    public ImageView videoButton;
    /**
     * The one progress ticker currently posted to musicHandler, kept so it can be removed before a
     * new one starts.
     */
    public MusicProgressTicker progressTicker;
    public ImageView beautyButton;
    public PopupWindow popup;
    /**
     * Read from the "audio_only" extra at the end of onCreate. It blocks video toggling, skips the
     * camera permission on create, and sends AUDIO mode when creating.
     */
    public boolean audioOnly;
    public ImageView micButton;
    /**
     * Work held by withPermissions while the permission dialog is up, kept together with the two
     * flags below for the permission launcher's callback.
     */
    public Runnable pendingAction;
    public MemberListSheet memberSheet;
    public boolean locked;
    public boolean permissionForCreate;
    public String roomName;
    public boolean permissionWithCamera;
    public int followers;
    public boolean micPromptShown;
    /** The stage user whose drop armed stageTimeoutTask; -1 when none is pending. */
    public int pendingStageUid = -1;
    /** This user's id in the room chat (the RTM uid, else the stored public id). */
    public String myUserId;
    /**
     * What the stage shows: -1 nothing bound, 0 the local camera preview, -2 the avatar, and any
     * other value the remote uid whose video is bound. renderSingleStage skips rebinding when the
     * value already matches.
     */
    public int stageUid = -1;
    public boolean isHost = false;
    public boolean isOwner = false;
    public boolean isAdmin = false;
    public boolean following = false;
    public boolean followPending = false;
    /**
     * Local camera state. It starts true and follows this user's seat in onSeatsUpdated; with it
     * off, the stage shows an avatar.
     */
    public boolean videoOn = true;
    public boolean speakerOn = true;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public long rewardDeadline = -1L;
    public int selectedGift = -1;
    /**
     * Children of the content view that onPictureInPictureModeChanged hid on entering PiP, so only
     * those are shown again on exit.
     */
    public final HashSet<View> hiddenInPip = new HashSet<>();
    public List<RoomModels.Seat> seats = new ArrayList<>();
    /**
     * Remote uids this client has muted because their seats are host-muted. onSeatsUpdated diffs
     * against this set so only changes reach the engine.
     */
    public final HashSet<Integer> mutedUids;
    /**
     * Whether this room is side A of the current match; it is passed to the seat board as
     * leftTeamFirst.
     */
    public boolean onSideA;
    /**
     * Opponent's seats from the latest running match, copied into the seat board during a PK.
     */
    public final ArrayList<RoomModels.Seat> peerSeats;
    public List<MusicItem> playlist;
    public ArrayList<MusicItem> localMusic;
    public MusicItem currentTrack;
    /**
     * Position of currentTrack in the playlist, or -1 when there is none; updatePlayerBar shows it
     * one-based.
     */
    public int currentIndex;
    public boolean musicPlaying;
    public boolean repeat;
    public int musicVolume;
    /**
     * A separate main-looper handler for music, so the ticker is removed on its own and not
     * through the room handler.
     */
    public final Handler musicHandler;
    public MultiTypeAdapter2 localAdapter;
    public TextView noLocalMusic;
    public MusicAdapter playlistAdapter;
    public View emptyPlaylist;
    public final ActivityResultLauncher permissionLauncher;
    /**
     * Last seat request count shown. -1 means none yet, so the first count never triggers the
     * new-request toast.
     */
    public int lastRequestCount;
    public final RoomGameHostAdapter gameHost;
    public int pendingSeat;
    public final LiveStreamListener liveEvents;
    /**
     * Admin user ids kept by setAdmin; each change is also broadcast as an ADMINS signal.
     */
    public final HashSet<String> admins;
    public final HashSet<String> blocked;
    public final Random random;

    /**
     * Sets up fields only; views, the presenter and the room id are bound later in onCreate.
     */
    public LiveStreaming() {
        new HashSet<>();
        mutedUids = new HashSet<>();
        onSideA = true;
        peerSeats = new ArrayList<>();
        playlist = new ArrayList<>();
        localMusic = new ArrayList<>();
        currentTrack = null;
        currentIndex = -1;
        musicPlaying = false;
        repeat = false;
        musicVolume = 100;
        musicHandler = new Handler(Looper.getMainLooper());
        localAdapter = null;
        noLocalMusic = null;
        playlistAdapter = null;
        emptyPlaylist = null;
        // Registered while the activity is constructed, which meets the rule that result launchers
        // be registered before the activity starts.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new LiveStreamListener(this, (byte) 0));
        lastRequestCount = -1;
        gameHost = new RoomGameHostAdapter(this);
        pendingSeat = -1;
        liveEvents = new LiveStreamListener(this, (byte) 1);
        admins = new HashSet<>();
        blocked = new HashSet<>();
        random = new Random();
    }

    /**
     * Opens a room from any context in one of three ways: bring an already open screen for the
     * same room to the front, let FloatingRoom resume it, or launch a fresh screen.
     */
    public static void start(Context context, String roomId) {
        WeakReference<LiveStreaming> reference = activeRef;
        LiveStreaming streaming = reference != null ? reference.get() : null;
        // The open instance is reused only when it is alive, not finishing, and showing the same
        // room id. roomId must be non-null here because equals is called on it.
        if (streaming != null && !streaming.isFinishing() && roomId.equals(streaming.roomId)) {
            // Same room already open: bring it back to the front.
            Intent intent = new Intent(context, LiveStreaming.class);
            intent.putExtra("room_id", roomId);
            // NEW_TASK lets a non-activity context start it, and SINGLE_TOP hands the intent to
            // the instance on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
            return;
        }
        // When FloatingRoom reports that it took care of this room, no new screen is launched.
        if (FloatingRoom.resume(context, roomId)) {
            return;
        }
        // Fresh launch; unlike the reuse branch, it adds no NEW_TASK flag.
        Intent intent = new Intent(context, LiveStreaming.class);
        intent.putExtra("room_id", roomId);
        context.startActivity(intent);
    }

    /**
     * Lenient long parse. Surrounding spaces are trimmed, and null, non-numeric or out-of-range
     * text gives 0. For example, " 42 " gives 42 and "4x" gives 0.
     */
    public static long parseLong(String value) {
        if (value != null) {
            try {
                return Long.parseLong(value.trim());
            } catch (NumberFormatException e) {
                return 0L;
            }
        }
        return 0L;
    }

    /** Clears the view's margins, or restores the ones saved the first time it was called. */
    public static void toggleZeroMargins(View view, boolean zero) {
        // The cast needs margin-capable layout params; a view with no params is left alone.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        // The originals are stored in a view tag only on the first call, so zeroing twice never
        // overwrites the saved margins with zeros. The saved order is left, top, right, bottom,
        // start, end.
        int[] saved = (int[]) view.getTag(ViewIds.liveStageId);
        if (saved == null) {
            saved = new int[]{layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin,
                    layoutParams.bottomMargin, layoutParams.getMarginStart(), layoutParams.getMarginEnd()};
            view.setTag(ViewIds.liveStageId, saved);
        }
        if (zero) {
            layoutParams.setMargins(0, 0, 0, 0);
            layoutParams.setMarginStart(0);
            layoutParams.setMarginEnd(0);
        } else {
            layoutParams.setMargins(saved[0], saved[1], saved[2], saved[3]);
            layoutParams.setMarginStart(saved[4]);
            layoutParams.setMarginEnd(saved[5]);
        }
        view.setLayoutParams(layoutParams);
    }

    /**
     * Minutes and seconds of a duration, with minutes wrapping at 60. 125000 ms gives "2:05", and
     * 3725000 ms (62 min 5 s) also gives "2:05".
     */
    public static String formatDuration(long millis) {
        long seconds = millis / 1000L % 60L;
        long minutes = millis / 60000L % 60L;
        return String.format(Locale.US, "%d:%02d", minutes, seconds);
    }

    public final void hidePkStrip() {
        View strip = pkStrip;
        if (strip != null) {
            strip.setVisibility(View.GONE);
        }
        // The timer is removed and nulled so updatePkScores starts exactly one new timer when the
        // strip shows again.
        PkTimerRunnable timer = pkTimer;
        if (timer != null) {
            handler.removeCallbacks(timer);
            pkTimer = null;
        }
    }

    public final void hideStageAvatar() {
        View box = this.stageAvatarBox;
        // Acting only while the box is shown keeps repeated calls from clearing the badge and
        // frame again.
        if (box != null && box.getVisibility() != View.GONE) {
            this.stageAvatarBox.setVisibility(View.GONE);
            View badgeBox = this.stageBadgeBox;
            if (badgeBox != null) {
                badgeBox.setVisibility(View.GONE);
            }
            BadgeView badge = this.stageBadge;
            if (badge != null) {
                badge.clear();
            }
            DecorationView frame = this.stageFrame;
            if (frame != null) {
                frame.clearContent();
            }
        }
    }

    /**
     * Duplicate test for the playlist. A match is a case-insensitively equal title or an exactly
     * equal file path, so "Song" and "song" count as the same track. A null item is never found.
     */
    public final boolean isInPlaylist(MusicItem item) {
        if (item != null) {
            List<MusicItem> playlist = this.playlist;
            if (playlist != null) {
                for (MusicItem entry : playlist) {
                    if (entry.getTitle() != null && item.getTitle() != null
                            && entry.getTitle().equalsIgnoreCase(item.getTitle())) {
                        return true;
                    }
                    if (entry.getFilePath() != null && item.getFilePath() != null
                            && entry.getFilePath().equals(item.getFilePath())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public final boolean supportsPip() {
        // PiP needs Android O or later and the system feature flag; enterPip and onUserLeaveHint
        // check this first.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && getPackageManager().hasSystemFeature("android.software.picture_in_picture");
    }

    /**
     * When the host leaves, the whole room ends: an ENDED signal goes to chat and the presenter
     * ends the room with a follow-up task. A seated non-host first gets a leaveSeat request with
     * LiveStreamCallback and returns without calling finishRoom. Anyone else finishes right away.
     */
    public final void leaveRoom() {
        if (isHost) {
            LiveChatController chat = this.chat;
            if (chat != null) {
                chat.sendSignal("ENDED", null);
            }
            room.endRoom(new LiveStreamingTask(this, (byte) 4));
            return;
        }
        LiveRoomPresenter room = this.room;
        if (room != null && room.isOnSeat()) {
            String roomId = this.roomId;
            if (roomId != null) {
                ChatRelay relay = this.relay;
                relay.enqueue(relay.service.leaveSeat(roomId), new LiveStreamCallback(this));
                return;
            }
        }
        finishRoom();
    }

    public final boolean enterPip() {
        // Being in PiP already counts as success. The keyboard is hidden first so it does not fill
        // the small window.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !supportsPip()) {
            return false;
        }
        if (inPip) {
            return true;
        }
        hideKeyboard();
        try {
            // 9:16 gives a portrait window. A failure such as the system refusing PiP is caught,
            // shown as a generic toast, and returns false.
            return enterPictureInPictureMode(new PictureInPictureParams.Builder().setAspectRatio(new Rational(9, 16)).build());
        } catch (Exception e) {
            toast(getString(StringResources.something_went_wrong));
            return false;
        }
    }

    /**
     * Updates the local admin set, tells the room through an ADMINS signal carrying the user id,
     * and refreshes an open member sheet. Adding an existing id or removing a missing one still
     * sends the signal.
     */
    public final void setAdmin(String userId, boolean admin) {
        HashSet<String> admins = this.admins;
        if (admin) {
            admins.add(userId);
        } else {
            admins.remove(userId);
        }
        LiveChatController chat = this.chat;
        if (chat != null) {
            chat.sendSignal("ADMINS", userId);
        }
        MemberListSheet sheet = this.memberSheet;
        if (sheet != null) {
            sheet.refresh();
        }
    }

    public final void toggleLock() {
        // Only the host or a monitor with canEndRoom may lock or unlock.
        if (canEndRoom()) {
            String roomId = this.roomId;
            if (roomId != null) {
                // A locked room is unlocked with one request and no extra fields. An unlocked room
                // first shows the lock sheet, whose confirm button gets the sheet, this screen and
                // the onLock listener.
                if (locked) {
                    ChatRelay relay = this.relay;
                    relay.enqueue(relay.service.lockRoom(roomId, new RoomModels.LockRoomRequest(false, null, null)),
                            new LiveRoomUnlockCallback(this));
                    return;
                }
                LiveStreamListener onLock = new LiveStreamListener(this, (byte) 9);
                ChatOptionsDialog lockSheet = RoomLockSheets.createRoomLockSheet(this);
                lockSheet.confirmButton.setOnClickListener(
                        new MultiActionClickListener(lockSheet, this, onLock, (byte) 12));
                lockSheet.sheet.show();
            }
        }
    }

    /**
     * Called when this user gains or loses a seat. Seat index 0 makes the engine treat this user
     * as the host seat. Leaving the seat resets the mic prompt flag, so the next seating may
     * prompt again. On a seat, either mic permission is held (or was already asked for) and the
     * media session starts under the owner's name or the app name, or permission is requested
     * once. Controls, the seat board, room data and a SEATS signal follow.
     */
    public final void onSeatChanged(boolean onSeat, Integer seatIndex) {
        // Ignored once the screen is finishing or destroyed, since onDestroy may already have
        // released the engine.
        if (!isClosing()) {
            room.engine.setHostSeat(seatIndex != null && seatIndex.intValue() == 0);
            if (!onSeat) {
                micPromptShown = false;
            } else if (ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") == 0 || micPromptShown) {
                RoomModels.RoomOwner owner = this.owner;
                String name;
                if (owner == null || (name = owner.name) == null) {
                    name = getString(StringResources.app_name);
                }
                startMediaSession(name);
            } else {
                micPromptShown = true;
                withPermissions(new LiveStreamingTask(this, (byte) 15), false, false);
            }
            updateControls();
            LiveSeatBoard board = seatBoard;
            // The finishing check keeps seats from being bound on a closing screen.
            if (!board.isActivityFinishing()) {
                board.refreshSeats();
            }
            room.refreshRoom();
            LiveChatController chat = this.chat;
            if (chat != null) {
                chat.sendSignal("SEATS", null);
            }
        }
    }

    /**
     * Opens the PK invite sheet when the "pk" feature is on; otherwise it shows "coming soon". A
     * running match blocks a new invite. The first use shows an intro dialog whose confirm action
     * receives the "phm_pk" preferences, and later uses go straight to the sheet.
     */
    public final void openPkInvite() {
        if (AppConfigManager.get(this).isFeatureOn("pk")) {
            if (roomId != null) {
                PkModels.Match match = pkMatch;
                if (match != null && "RUNNING".equals(match.status)) {
                    toast(getString(StringResources.pk_already_running));
                    return;
                }
                SharedPreferences preferences = getSharedPreferences("phm_pk", Context.MODE_PRIVATE);
                if (!preferences.getBoolean("intro_seen", false)) {
                    ChatOptionsDialog intro = new ChatOptionsDialog(this);
                    String title = getString(StringResources.pk_intro_title);
                    intro.titleView.setText(title);
                    intro.setMessage(getString(StringResources.pk_intro_message));
                    intro.setButtons(getString(StringResources.pk_intro_ok), getString(StringResources.cancel));
                    intro.onConfirm = new FieldSink(this, preferences, (byte) 21);
                    intro.show();
                    return;
                }
                String roomId = this.roomId;
                if (roomId != null) {
                    // One PkDialogController is created lazily and shared with openPkRequests, so
                    // whichever runs first decides the listener it holds.
                    PkDialogController dialog = pkDialog;
                    if (dialog == null) {
                        dialog = new PkDialogController(this, roomId, new LiveStreamListener(this, (byte) 15));
                        pkDialog = dialog;
                    }
                    dialog.showSheet(false);
                    return;
                }
            }
            return;
        }
        toast(getString(StringResources.coming_soon));
    }

    /**
     * Central PK update, fed with each match report. A null match ends any PK. A finished match
     * either tears down (id already reported), only toasts (no PK was active here), or freezes the
     * board with win and lose badges for 15 seconds. A running match updates scores, records our
     * side, copies the peer seats, turns PK on, requests the peer token once and follows the
     * opponent's chat channel.
     */
    public final void onPkMatch(PkModels.Match match) {
        // While a result is on screen every update is dropped, so the 15-second result is not
        // replaced.
        if (!pkResultShowing) {
            pkMatch = match;
            if (match == null) {
                endPk();
                hidePkStrip();
                return;
            }
            // Any status other than "RUNNING" is treated as finished.
            if (!"RUNNING".equals(match.status)) {
                String id = match.id;
                // The same finished match seen again, for example on the next report, gets no
                // second result, only clean-up.
                if (id != null && id.equals(lastPkId)) {
                    endPk();
                    hidePkStrip();
                    return;
                }
                lastPkId = match.id;
                // A finished match this screen never saw running, such as after joining late, only
                // gets the result toast.
                if (!pkActive) {
                    hidePkStrip();
                    showPkResult(match);
                    return;
                }
                // During an active PK the result stays on the board: scores update once more, the
                // timer reads 00:00 and the first seat of each row gets a badge.
                pkResultShowing = true;
                updatePkScores(match);
                TextView timerText = this.pkTimerText;
                if (timerText != null) {
                    timerText.setText("00:00");
                }
                if (seatBoard != null) {
                    int leftIcon;
                    int rightIcon;
                    // The left badge follows side A, not this room. For winner "B" the left badge
                    // is lose and the right is victory; a draw puts the draw icon on both.
                    if ("DRAW".equals(match.winner)) {
                        leftIcon = DrawableIds.game_draw_icon;
                        rightIcon = leftIcon;
                    } else {
                        boolean sideAWon = "A".equals(match.winner);
                        leftIcon = sideAWon ? DrawableIds.victory_icon : DrawableIds.lose_icon;
                        rightIcon = sideAWon ? DrawableIds.lose_icon : DrawableIds.victory_icon;
                    }
                    LiveSeatBoard board = seatBoard;
                    board.pkRedBadge = leftIcon;
                    board.pkBlueBadge = rightIcon;
                    SeatAnimHolder[][] slots = board.seatGrid;
                    board.showSeatIcon(slots[0][0], leftIcon);
                    board.showSeatIcon(slots[1][0], rightIcon);
                }
                showPkResult(match);
                // Keep the result on screen for a while before tearing the PK down.
                LiveStreamingTask finishTask = new LiveStreamingTask(this, (byte) 1);
                handler.postDelayed(finishTask, 15000L);
                return;
            }
            updatePkScores(match);
            PkModels.Side peer;
            // The assignment stores whether we are side A, and the opponent is the other side.
            // With mySide "B" the peer is match.a.
            if (onSideA = "A".equals(match.mySide)) {
                peer = match.b;
            } else {
                peer = match.a;
            }
            // A zero or negative uid leaves the last known opponent uid in place.
            int hostAgoraUid = peer.hostAgoraUid;
            if (hostAgoraUid > 0) {
                peerHostUid = hostAgoraUid;
            }
            ArrayList<RoomModels.Seat> peerSeats = this.peerSeats;
            // Replaced, not merged, so seats the opponent lost disappear; a null list leaves it
            // empty.
            peerSeats.clear();
            List<RoomModels.Seat> seats = peer.seats;
            if (seats != null) {
                peerSeats.addAll(seats);
            }
            // First running update of this PK. peerTokenRequested is cleared so the token below is
            // fetched for this PK.
            if (!pkActive) {
                pkActive = true;
                peerTokenRequested = false;
            }
            // A video host whose camera is off is asked to turn it on for the PK.
            if (isHost && !audioOnly && !videoOn) {
                enableVideoForPk();
            }
            // The board switches to the two-team layout right away, ahead of the token request.
            renderStage(this.seats);
            // The flag is set before the call goes out, so later reports do not fire a second
            // request. Both roomId and room must exist.
            if (!peerTokenRequested) {
                PkApi api = pkApi;
                if (api != null) {
                    String roomId = this.roomId;
                    if (roomId != null && room != null) {
                        peerTokenRequested = true;
                        api.peerToken(roomId).enqueue(new PeerTokenCallback(this));
                    }
                }
            }
            if (this.chat != null) {
                String peerRoom = peer.roomId;
                if (peerRoom != null && !peerRoom.isEmpty()) {
                    LiveChatController chat = this.chat;
                    String peerChannel = peer.roomId;
                    ChatSession session = chat.chatSession;
                    // Follow the opponent's chat channel for the duration of the PK.
                    if (session != null && session.rtmClient != null && !session.released && session.ready
                            && !peerChannel.equals(session.channelName) && !peerChannel.equals(session.peerChannel)) {
                        // Only one peer channel is followed at a time. The old one is dropped
                        // before subscribing to the new one, with messages on and presence off.
                        String previous = session.peerChannel;
                        session.peerChannel = null;
                        if (previous != null) {
                            RtmClient client = session.rtmClient;
                            if (client != null) {
                                client.unsubscribe(previous, new UnsubscribeCallback((byte) 0));
                            }
                        }
                        session.peerChannel = peerChannel;
                        SubscribeOptions options = new SubscribeOptions();
                        options.setWithMessage(true);
                        options.setWithPresence(false);
                        session.rtmClient.subscribe(peerChannel, options,
                                new SubscribeResultCallback(session, peerChannel, (byte) 1));
                    }
                }
            }
        }
    }

    /** Takes a seat board layout; a change binds the seats again. */
    public final void applyLayout(int layout) {
        if (this.layout == layout) return;
        this.layout = layout;
        seatBoard.refreshSeats();
    }

    /**
     * Tapping an occupied seat opens its user's profile; empty seats and a closing screen do
     * nothing.
     */
    public final void onSeatClick(RoomModels.Seat seat) {
        if (!isClosing()) {
            RoomModels.SeatUser user = seat.user;
            if (user != null) {
                String id = user.id;
                if (id != null) {
                    showUserProfile(id);
                }
            }
        }
    }

    /**
     * Main seat sync, run on every seat list update. In order, it stores the list, picks the
     * volume stream, syncs local video with this user's seat, syncs the mic with host and self
     * mute, and mutes or unmutes other seats to match host mutes. It then renders the stage or
     * board and refreshes an open member sheet on tab 3.
     */
    public final void onSeatsUpdated(List<RoomModels.Seat> list) {
        if (!isClosing()) {
            seats = list;
            // 0 is STREAM_VOICE_CALL while seated. Integer.MIN_VALUE is
            // AudioManager.USE_DEFAULT_STREAM_TYPE, which otherwise hands the volume keys back to
            // the system default.
            setVolumeControlStream(room.isOnSeat() ? 0 : Integer.MIN_VALUE);
            RoomModels.RoomSession session = room.session;
            if (session != null && session.agora != null) {
                RoomModels.Seat mySeat = null;
                for (RoomModels.Seat seat : list) {
                    RoomModels.SeatUser user = seat.user;
                    // This user's seat is the one whose agoraUid equals the uid of our own
                    // session.
                    if (user != null && user.agoraUid == session.agora.uid) {
                        mySeat = seat;
                        break;
                    }
                }
                if (mySeat != null) {
                    if (mySeat.videoOn && ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != 0) {
                        // Seat wants video but the camera isn't granted: turn video off and ask.
                        if (!cameraPrompted && roomId != null) {
                            // The flag is set first, so later updates skip this branch. Video is
                            // turned off locally, on the button and on the server before asking,
                            // and a follow-up task is posted for 5 seconds later.
                            cameraPrompted = true;
                            this.videoOn = false;
                            room.engine.setLocalVideoEnabled(false);
                            ImageView button = this.videoButton;
                            if (button != null) {
                                button.setImageResource(DrawableIds.white_color_novideo_icone);
                            }
                            ChatRelay relay = this.relay;
                            relay.enqueue(relay.service.setVideo(this.roomId, new RoomModels.SeatActionRequest(false)), null);
                            withPermissions(new LiveStreamingTask(this, (byte) 10), true, false);
                            LiveStreamingTask retry = new LiveStreamingTask(this, (byte) 11);
                            handler.postDelayed(retry, 5000L);
                        }
                    } else {
                        // When the camera is granted or the seat's video is off, the local state
                        // follows the seat. Resetting stageUid to -1 makes renderSingleStage bind
                        // the preview or avatar again.
                        boolean videoOn = this.videoOn;
                        boolean seatVideoOn = mySeat.videoOn;
                        if (videoOn != seatVideoOn) {
                            this.videoOn = seatVideoOn;
                            room.engine.setLocalVideoEnabled(seatVideoOn);
                            stageUid = -1;
                        }
                    }
                    // The icon is refreshed on every update, even when nothing changed.
                    ImageView button = this.videoButton;
                    if (button != null) {
                        button.setImageResource(this.videoOn ? DrawableIds.white_color_video_icone
                                : DrawableIds.white_color_novideo_icone);
                    }
                }
            }
            LiveRoomPresenter presenter = room;
            RoomModels.RoomSession presenterSession = presenter.session;
            if (presenterSession != null && presenterSession.agora != null && presenter.engine != null) {
                RoomModels.Seat mySeat = null;
                for (RoomModels.Seat seat : list) {
                    RoomModels.SeatUser user = seat.user;
                    if (user != null && user.agoraUid == presenterSession.agora.uid) {
                        mySeat = seat;
                        break;
                    }
                }
                if (mySeat != null) {
                    // The effective mute is host mute or self mute. For example, a self-unmuted
                    // user on a host-muted seat ends up muted and sees the muted-by-host toast.
                    // The engine, icon and toast change only when the engine's state differs.
                    boolean muted = mySeat.isMuted || micMuted;
                    if (room.engine.isMicMuted() != muted) {
                        room.engine.setMicMuted(muted);
                        ImageView button = this.micButton;
                        if (button != null) {
                            button.setImageResource(muted ? DrawableIds.voice_room_mic_image_unmute
                                    : DrawableIds.voice_room_mic_image);
                        }
                        if (mySeat.isMuted) {
                            toast(getString(StringResources.muted_by_host));
                        }
                    }
                }
            }
            RoomModels.RoomSession current = room.session;
            if (current != null && current.agora != null) {
                // Mute remote audio of seats muted by the host, unmute the ones released.
                HashSet<Integer> muted = new HashSet<>();
                for (RoomModels.Seat seat : list) {
                    RoomModels.SeatUser user = seat.user;
                    if (user != null && seat.isMuted) {
                        int agoraUid = user.agoraUid;
                        // Our own uid is skipped; our own audio is handled by the mic step above.
                        if (agoraUid == current.agora.uid) {
                            continue;
                        }
                        muted.add(agoraUid);
                    }
                }
                HashSet<Integer> previous = mutedUids;
                // Only differences reach the engine. With previous {5, 7} and new {7, 9}, uid 9 is
                // muted, uid 5 is unmuted and 7 is left alone; the set is then replaced in place.
                if (!muted.equals(previous)) {
                    for (Integer uid : muted) {
                        if (!previous.contains(uid)) {
                            room.engine.setRemoteMute(uid, true);
                        }
                    }
                    for (Integer uid : previous) {
                        if (!muted.contains(uid)) {
                            room.engine.setRemoteMute(uid, false);
                        }
                    }
                    previous.clear();
                    previous.addAll(muted);
                }
            }
            renderStage(list);
            MemberListSheet sheet = this.memberSheet;
            // The seat tab of an open member sheet gets the new list too.
            if (sheet != null && sheet.isShowing() && sheet.tab == 3) {
                sheet.updateSeats(list);
            }
        }
    }

    /**
     * Opens the PK sheet on its requests view, with the same feature flag and shared controller as
     * openPkInvite.
     */
    public final void openPkRequests() {
        if (AppConfigManager.get(this).isFeatureOn("pk")) {
            String roomId = this.roomId;
            if (roomId == null) {
                return;
            }
            PkDialogController dialog = pkDialog;
            if (dialog == null) {
                dialog = new PkDialogController(this, roomId, new LiveStreamListener(this, (byte) 14));
                pkDialog = dialog;
            }
            dialog.showSheet(true);
            return;
        }
        toast(getString(StringResources.coming_soon));
    }

    /**
     * Starts a track: all playlist flags are cleared, this track is marked, its index stored and
     * its file mixed into the engine. A track without a file path is ignored. A missing room or
     * engine still updates the UI but plays nothing.
     */
    public final void playTrack(MusicItem track, int index, View playerBar, TextView titleView, TextView subtextView,
            ImageView playIcon, SeekBar progressBar, TextView currentTimeView, TextView totalTimeView) {
        if (track != null && track.getFilePath() != null) {
            for (MusicItem item : playlist) {
                item.setPlaying(false);
            }
            track.setPlaying(true);
            this.currentTrack = track;
            this.currentIndex = index;
            musicPlaying = true;
            LiveRoomPresenter room = this.room;
            if (room != null) {
                MediaChannel engine = room.engine;
                if (engine != null) {
                    engine.startMixing(track.getFilePath());
                }
            }
            updatePlayerBar(playerBar, titleView, subtextView, playIcon);
            startProgressUpdates(progressBar, currentTimeView, totalTimeView);
        }
    }

    /**
     * Asks the PK API for this room's state, and PkStateCallback handles the reply. Nothing
     * happens before pkApi or roomId exist.
     */
    public final void refreshPkState() {
        PkApi api = pkApi;
        if (api != null) {
            String roomId = this.roomId;
            if (roomId != null) {
                api.state(roomId).enqueue(new PkStateCallback(this));
            }
        }
    }

    /**
     * Only users who can manage seats, and only when the badge view exists, fetch the seat request
     * count.
     */
    public final void refreshRequestCount() {
        if (canManage() && requestBadge != null) {
            String roomId = this.roomId;
            if (roomId != null) {
                int seq = ++requestSeq;
                ChatRelay relay = this.relay;
                relay.enqueue(relay.service.listRequests(roomId), new SeatRequestCountCallback(this, seq));
            }
        }
    }

    /**
     * Asks for the member list with the arguments 1 and 30; MembersCallback handles the reply.
     */
    public final void loadMembers() {
        String roomId = this.roomId;
        if (roomId == null) {
            return;
        }
        ChatRelay relay = this.relay;
        relay.enqueue(relay.service.members(roomId, 1, 30), new MembersCallback(this));
    }

    /**
     * hasText is measured before chat.sendText runs, and the COMMENT_LIVE analytics event fires
     * only for text that is not blank.
     */
    public final void sendComment() {
        EditText input = chatInput;
        boolean hasText = input != null && input.getText() != null
                && chatInput.getText().toString().trim().length() > 0;
        LiveChatController chat = this.chat;
        if (chat != null) {
            chat.sendText();
        }
        if (hasText) {
            String roomId = this.roomId;
            if (roomId != null) {
                AnalyticsTracker.track(this, "COMMENT_LIVE", roomId);
            }
        }
    }

    /**
     * The emoji always animates locally and is always sent to the chat session; only its entry in
     * the chat list is throttled.
     */
    public final void sendEmoji(int emoji) {
        EmojiOverlay overlay = this.emojiOverlay;
        if (overlay != null) {
            overlay.show(emoji);
        }
        LiveChatController chat = this.chat;
        if (chat != null && chat.chatSession != null) {
            long now = System.currentTimeMillis();
            // At most one emoji every 3 seconds goes into the chat list; others only animate.
            boolean showInChat = now - chat.lastEmojiAt >= 3000L;
            RoomModels.RoomOwner sender = chat.roomOwner;
            ChatMessage message = new ChatMessage();
            message.type = "EMOJI";
            message.emoji = String.valueOf(emoji);
            if (sender != null) {
                message.senderName = sender.name;
                message.avatarUrl = sender.avatarUrl;
            }
            chat.fillSenderInfo(message);
            message.throttled = !showInChat;
            chat.chatSession.send(message, null);
            // With sends at 0, 2000 and 3500 ms, the first and third are listed. The second only
            // animates and is sent marked throttled, because lastEmojiAt moves only on listed
            // sends.
            if (showInChat) {
                chat.lastEmojiAt = now;
                chat.appendMessage(chat.currentSenderId(), message);
            }
        }
    }

    /**
     * Shares this room through the system chooser. An unknown owner id becomes empty, both ids are
     * URI-encoded, and the owner's name falls back to the app name in the share text.
     */
    public final void shareLive() {
        if (roomId == null) {
            return;
        }
        RoomModels.RoomOwner owner = this.owner;
        String ownerId;
        if (owner == null || (ownerId = owner.id) == null) {
            ownerId = "";
        }
        String link = "https://share.example/live?u=" + Uri.encode(ownerId) + "&ls=" + Uri.encode(roomId);
        RoomModels.RoomOwner host = this.owner;
        String name;
        if (host == null || (name = host.name) == null) {
            name = getString(StringResources.app_name);
        }
        Intent intent = Intent.createChooser(new Intent("android.intent.action.SEND").setType("text/plain")
                .putExtra("android.intent.extra.SUBJECT", getString(StringResources.share_live_subject))
                .putExtra("android.intent.extra.TEXT", getString(StringResources.share_live_text, name, link)),
                getString(StringResources.share_live_subject));
        // The chooser intent gets NEW_TASK as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Stars are whole hundred-thousands of the gift total: 250000 gives 2 and 99999 gives 0.
     */
    public final void updateGiftStats() {
        TextView diamonds = this.giftDiamonds;
        if (diamonds != null) {
            diamonds.setText(PriceFormatter.format(this.giftTotal));
        }
        TextView stars = this.totalStars;
        if (stars != null) {
            long total = this.giftTotal;
            stars.setText(PriceFormatter.format(total < 100000L ? 0L : total / 100000L));
        }
    }

    /**
     * The follow button is hidden on the user's own room; the state is stored even when there is
     * no button.
     */
    public final void setFollowing(boolean following) {
        this.following = following;
        ImageView button = followButton;
        if (button == null) {
            return;
        }
        RoomModels.RoomOwner owner = this.owner;
        button.setVisibility(owner != null && owner.isMe ? View.GONE : View.VISIBLE);
        followButton.setImageResource(following ? DrawableIds.following_btn_live_streaming
                : DrawableIds.follow_btn_live_streaming);
    }

    /**
     * Negative counts are stored and shown as 0.
     */
    public final void setFollowerCount(int count) {
        int value = followers = Math.max(0, count);
        TextView view = this.followerCount;
        if (view != null) {
            view.setText(String.valueOf(value));
        }
    }

    public final void updateLockViews() {
        View badge = this.lockedBadge;
        if (badge != null) {
            badge.setVisibility(locked ? View.VISIBLE : View.GONE);
        }
        ImageView button = lockButton;
        if (button != null) {
            button.setImageResource(locked ? DrawableIds.voice_room_lock_image : DrawableIds.voice_room_unlock_image);
        }
    }

    /**
     * Fills the PK strip from a match: raw scores, bar weights, the end button for those who may
     * start a PK, and one timer. Nothing happens without the strip view.
     */
    public final void updatePkScores(PkModels.Match match) {
        if (pkStrip != null) {
            long scoreA = PkModels.scoreOf(match.a.score);
            long scoreB = PkModels.scoreOf(match.b.score);
            TextView left = this.pkScoreLeft;
            if (left != null) {
                left.setText(String.valueOf(scoreA));
            }
            TextView right = this.pkScoreRight;
            if (right != null) {
                right.setText(String.valueOf(scoreB));
            }
            // Left bar share, kept between 25% and 75%.
            float weightA = scoreA + 1.0F;
            // Adding 1 to both scores avoids dividing by zero. 0 vs 0 gives 0.5, 3 vs 5 gives 4/10
            // = 0.4, and 9 vs 0 gives 10/11, clamped to 0.75.
            float share = Math.max(0.25F, Math.min(0.75F, weightA / (scoreB + 1.0F + weightA)));
            View leftView = this.pkScoreLeft;
            if (leftView != null && this.pkScoreRight != null
                    && leftView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams leftParams = (LinearLayout.LayoutParams) this.pkScoreLeft.getLayoutParams();
                LinearLayout.LayoutParams rightParams = (LinearLayout.LayoutParams) this.pkScoreRight.getLayoutParams();
                // Weights change only when the share moves by more than 0.01, which avoids a
                // relayout on every report.
                if (Math.abs(leftParams.weight - share) > 0.01F) {
                    leftParams.weight = share;
                    rightParams.weight = 1.0F - share;
                    this.pkScoreLeft.setLayoutParams(leftParams);
                    this.pkScoreRight.setLayoutParams(rightParams);
                }
            }
            View endButton = pkEndButton;
            if (endButton != null) {
                endButton.setVisibility(canStartPk() ? View.VISIBLE : View.GONE);
            }
            pkStrip.setVisibility(View.VISIBLE);
            // Only one timer runs; hidePkStrip removes it.
            if (pkTimer == null) {
                PkTimerRunnable timer = pkTimer = new PkTimerRunnable(this);
                handler.post(timer);
            }
        }
    }

    /**
     * Builds the music sheet each time it opens: the saved playlist, two tabs (playlist and local
     * files), a player bar with play, skip, repeat and seek, and a power-off button. The adapters
     * and views are kept in fields afterward.
     */
    public final void showMusicSheet() {
        // The playlist is reloaded from storage on every open. An item is marked playing only
        // while music plays and its title matches the current track's, ignoring case.
        for (MusicItem item : playlist = MusicFileHelper.loadSavedPlaylist(this)) {
            if (musicPlaying && currentTrack != null && item.getTitle() != null
                    && item.getTitle().equalsIgnoreCase(currentTrack.getTitle())) {
                item.setPlaying(true);
                continue;
            }
            item.setPlaying(false);
        }
        BottomSheetDialog sheet = new BottomSheetDialog(this);
        View root = LayoutInflater.from(this).inflate(ResourceIds.bottom_sheet_play_music, null);
        sheet.setContentView(root);
        ImageView backButton = (ImageView) root.findViewById(ViewIds.btnBackMusic);
        View playlistTab = root.findViewById(ViewIds.btnTabPlaylist);
        View localTab = root.findViewById(ViewIds.btnTabLocal);
        TextView playlistTabText = (TextView) root.findViewById(ViewIds.tvTabPlaylist);
        TextView localTabText = (TextView) root.findViewById(ViewIds.tvTabLocal);
        View playlistIndicator = root.findViewById(ViewIds.indicatorPlaylist);
        View localIndicator = root.findViewById(ViewIds.indicatorLocal);
        View playlistArea = root.findViewById(ViewIds.layoutPlaylistArea);
        View emptyPlaylistArea = root.findViewById(ViewIds.emptyPlaylistArea);
        View addFromEmptyButton = root.findViewById(ViewIds.btnAddMusicFromEmpty);
        RecyclerView playlistView = (RecyclerView) root.findViewById(ViewIds.rvPlaylist);
        View localArea = root.findViewById(ViewIds.layoutLocalArea);
        RecyclerView localView = (RecyclerView) root.findViewById(ViewIds.rvLocalMusic);
        TextView noLocalText = (TextView) root.findViewById(ViewIds.tvNoLocalMusic);
        View playerBar = root.findViewById(ViewIds.layoutPlayerBar);
        TextView playerTitle = (TextView) root.findViewById(ViewIds.tvPlayerTitle);
        TextView playerSubtext = (TextView) root.findViewById(ViewIds.tvPlayerSubtext);
        ImageView volumeIcon = (ImageView) root.findViewById(ViewIds.ivVolumeIcon);
        SeekBar progressBar = (SeekBar) root.findViewById(ViewIds.sbMusicProgress);
        TextView currentTimeView = (TextView) root.findViewById(ViewIds.tvCurrentTime);
        TextView totalTimeView = (TextView) root.findViewById(ViewIds.tvTotalTime);
        ImageView powerOffButton = (ImageView) root.findViewById(ViewIds.btnPowerOff);
        ImageView prevButton = (ImageView) root.findViewById(ViewIds.btnPrevTrack);
        View playPauseButton = root.findViewById(ViewIds.btnPlayPauseCircle);
        ImageView playPauseIcon = (ImageView) root.findViewById(ViewIds.ivPlayPauseIcon);
        ImageView nextButton = (ImageView) root.findViewById(ViewIds.btnNextTrack);
        ImageView repeatToggle = (ImageView) root.findViewById(ViewIds.btnRepeatToggle);
        if (backButton != null) {
            backButton.setOnClickListener(new DialogDismissClickListener(sheet, (byte) 17));
        }
        if (volumeIcon != null) {
            volumeIcon.setOnClickListener(new LiveStreamActionListener(this, (byte) 18));
        }
        playlistView.setLayoutManager(new LinearLayoutManager(this));
        localView.setLayoutManager(new LinearLayoutManager(this));
        Dialog dialog = sheet;
        MusicAdapter playlistMusic = new MusicAdapter(this,
                new PlayerViews(this, playerBar, playerTitle, playerSubtext, playPauseIcon, progressBar,
                        currentTimeView, totalTimeView, playlistView, emptyPlaylistArea));
        // A one-slot array lets the listener built inside the adapter's own constructor reach that
        // adapter later.
        MultiTypeAdapter2[] localHolder = new MultiTypeAdapter2[1];
        localHolder[0] = new MultiTypeAdapter2(this,
                new LocalMusicListener(this, playerBar, playerTitle, playerSubtext, playPauseIcon, progressBar,
                        currentTimeView, totalTimeView, playlistMusic, localHolder, emptyPlaylistArea, playlistView));
        playlistView.setAdapter(playlistMusic);
        localView.setAdapter(localHolder[0]);
        playlistMusic.submit(playlist);
        updatePlaylistEmpty(emptyPlaylistArea, playlistView);
        // The playlist tab shows the playlist area, while the local tab and the empty-playlist add
        // button both switch to the local area.
        TabSwitcher showPlaylist = new TabSwitcher(this, playlistTabText, playlistIndicator, localTabText,
                localIndicator, playlistArea, localArea, (byte) 1);
        ActivityUiUpdateTask showLocal = new ActivityUiUpdateTask(this, localTabText, localIndicator, playlistTabText,
                playlistIndicator, localArea, playlistArea, localHolder, noLocalText, (byte) 0);
        if (playlistTab != null) {
            playlistTab.setOnClickListener(new ItemClickListener2(showPlaylist, (byte) 18));
        }
        if (localTab != null) {
            localTab.setOnClickListener(new ItemClickListener2(showLocal, (byte) 18));
        }
        if (addFromEmptyButton != null) {
            addFromEmptyButton.setOnClickListener(new ItemClickListener2(showLocal, (byte) 18));
        }
        View browseButton = root.findViewById(ViewIds.btnBrowseFiles);
        if (browseButton != null) {
            browseButton.setOnClickListener(new LiveStreamActionListener(this, (byte) 19));
        }
        // The bar shows any track still loaded from earlier playback, and progress updates resume
        // if it is still playing.
        updatePlayerBar(playerBar, playerTitle, playerSubtext, playPauseIcon);
        if (musicPlaying) {
            startProgressUpdates(progressBar, currentTimeView, totalTimeView);
        }
        if (powerOffButton != null) {
            powerOffButton.setOnClickListener(new MultiActionClickListener(this, playerBar, playlistMusic, (byte) 7));
        }
        if (playPauseButton != null) {
            playPauseButton.setOnClickListener(new PlayPauseListener(this, playPauseIcon, playerBar, progressBar,
                    currentTimeView, totalTimeView, playerTitle, playerSubtext, playlistMusic, (byte) 0));
        }
        if (prevButton != null) {
            prevButton.setOnClickListener(new TrackSkipListener(this, playlistMusic, playerBar, playerTitle,
                    playerSubtext, playPauseIcon, progressBar, currentTimeView, totalTimeView, (byte) 0));
        }
        if (nextButton != null) {
            nextButton.setOnClickListener(new TrackSkipListener(this, playlistMusic, playerBar, playerTitle,
                    playerSubtext, playPauseIcon, progressBar, currentTimeView, totalTimeView, (byte) 1));
        }
        if (repeatToggle != null) {
            repeatToggle.setImageResource(repeat ? DrawableIds.ic_player_repeat_seleced : DrawableIds.ic_player_repeat);
            repeatToggle.setOnClickListener(new ClickDispatcher2(this, repeatToggle, (byte) 28));
        }
        if (progressBar != null) {
            progressBar.setOnSeekBarChangeListener(new SeekBarListener(this, (byte) 0));
        }
        // Stored after setup so other methods of this screen can refresh the lists while the sheet
        // is open.
        localAdapter = localHolder[0];
        noLocalMusic = noLocalText;
        playlistAdapter = playlistMusic;
        emptyPlaylist = emptyPlaylistArea;
        dialog.setOnDismissListener(new DismissListener(this, (byte) 2));
        dialog.show();
    }

    /**
     * A null or empty id opens nothing. A room state is attached only when this screen has a room
     * id.
     */
    public final void showUserProfile(String userId) {
        if (userId != null && !userId.isEmpty()) {
            UserProfileSheet profile = new UserProfileSheet(this, new LiveStreamListener(this, (byte) 2));
            profile.roomState = roomId == null ? null : new RoomState(this);
            profile.showProfile(userId);
        }
    }

    /**
     * Every touch goes to the chat swipe helper first and then on to normal dispatch, so the
     * helper sees gestures without taking them from other views.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        ChatSwipeHelper swipe = this.chatSwipe;
        if (swipe != null) {
            swipe.onTouch(event);
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Shows the seat request badge. During a PK, a rise from a known count toasts the new number:
     * from 2 to 3 it toasts, from -1 (none yet) it does not. Counts over 99 show "99+" and 0 hides
     * the badge. The badge view must exist, which refreshRequestCount checks before asking.
     */
    public final void setRequestCount(int count) {
        if (pkActive) {
            int previous = lastRequestCount;
            if (previous >= 0 && count > previous) {
                toast(getString(StringResources.pk_new_seat_request, Integer.valueOf(count)));
            }
        }
        lastRequestCount = count;
        requestBadge.setText(count > 99 ? "99+" : String.valueOf(count));
        requestBadge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Host-only countdown chip. With the deadline 125 s ahead it shows "02:05", and a passed
     * deadline clamps to "00:00"; once the reward is claimed the chip hides.
     */
    public final void updateRewardChip() {
        View chip = rewardChip;
        if (chip == null) {
            return;
        }
        if (isHost) {
            long deadline = rewardDeadline;
            if (deadline >= 0L && !rewardClaimed) {
                long secondsLeft = Math.max(0L, (deadline - SystemClock.elapsedRealtime()) / 1000L);
                String remaining = String.format(Locale.US, "%02d:%02d", secondsLeft / 60L, secondsLeft % 60L);
                rewardChip.setText(getString(StringResources.live_reward_chip, remaining));
                rewardChip.setVisibility(View.VISIBLE);
                return;
            }
        }
        chip.setVisibility(View.GONE);
    }

    /**
     * Decides what shows the room. Outside a PK it counts occupied seats, gives the engine the
     * room size and priority user, then shows the single stage for at most one broadcaster and the
     * seat board for more. In a PK it clears the stage and loads both teams into the board.
     * Outside a PK the board finally gets the occupied seats, capped at four in PiP.
     */
    public final void renderStage(List<RoomModels.Seat> list) {
        if (!pkActive) {
            int occupied = 0;
            for (RoomModels.Seat seat : list) {
                if (!seat.isEmpty()) {
                    occupied++;
                }
            }
            room.engine.setRoomSize(occupied);
            // The priority user is the occupant of seat index 0; when that is this user, the
            // engine gets 0 instead.
            int hostUid = 0;
            for (RoomModels.Seat seat : list) {
                if (seat.index != 0) {
                    continue;
                }
                RoomModels.SeatUser user = seat.user;
                if (user != null) {
                    hostUid = user.agoraUid;
                    break;
                }
            }
            LiveRoomPresenter room = this.room;
            RoomModels.RoomSession session = room.session;
            RoomModels.AgoraInfo agora;
            boolean hostIsMe = session != null && (agora = session.agora) != null && agora.uid == hostUid;
            room.engine.setPriorityUser(hostIsMe ? 0 : hostUid);
            // Zero or one occupied seat uses the stage; for example, with only the host seated,
            // the host's video fills the screen.
            if (occupied <= 1) {
                // A single broadcaster fills the whole stage.
                seatBoard.resetAllSeats();
                seatBoard.setVisibility(View.GONE);
                this.stage.setVisibility(View.VISIBLE);
                renderSingleStage(list);
            } else {
                // Leaving single-stage mode removes the video view and resets stageUid, so a later
                // return binds it again.
                if (this.stage.getVisibility() == View.VISIBLE) {
                    this.stage.removeAllViews();
                    this.stage.setVisibility(View.GONE);
                    stageUid = -1;
                }
                hideStageAvatar();
                seatBoard.setVisibility(View.VISIBLE);
            }
        } else {
            if (this.stage.getVisibility() == View.VISIBLE) {
                this.stage.removeAllViews();
                this.stage.setVisibility(View.GONE);
            }
            stageUid = -1;
            hideStageAvatar();
            if (seatBoard.getVisibility() != View.VISIBLE) {
                seatBoard.resetAllSeats();
                seatBoard.setVisibility(View.VISIBLE);
            }
            LiveSeatBoard board = seatBoard;
            ArrayList<RoomModels.Seat> boardPeerSeats = board.opponentSeats;
            // The board goes into PK mode with our side placement, and both seat lists are
            // replaced, not merged.
            board.inPk = true;
            board.leftTeamFirst = this.onSideA;
            ArrayList<RoomModels.Seat> boardSeats = board.seats;
            boardSeats.clear();
            if (list != null) {
                boardSeats.addAll(list);
            }
            boardPeerSeats.clear();
            ArrayList<RoomModels.Seat> peerSeats = this.peerSeats;
            if (peerSeats != null) {
                boardPeerSeats.addAll(peerSeats);
            }
            board.refreshSeats();
        }
        // A PK is already fully drawn above.
        if (pkActive) {
            return;
        }
        LiveSeatBoard board = seatBoard;
        if (inPip) {
            // Picture-in-picture shows at most four occupied seats.
            ArrayList<RoomModels.Seat> visible = new ArrayList<>();
            for (RoomModels.Seat seat : list) {
                // In PiP only the first four seats with a user are kept, in list order.
                if (seat.user != null && visible.size() < 4) {
                    visible.add(seat);
                }
            }
            list = visible;
        }
        ArrayList<RoomModels.Seat> boardSeats = board.seats;
        boardSeats.clear();
        if (list != null) {
            for (RoomModels.Seat seat : list) {
                // The board gets only occupied seats.
                if (!seat.isEmpty()) {
                    boardSeats.add(seat);
                }
            }
        }
        board.refreshSeats();
    }

    /**
     * Shows an avatar instead of video. stageUid becomes -2 and the stage is emptied, so no uid
     * matches and video binds again later. A missing frame or badge is cleared rather than left
     * over from an earlier user.
     */
    public final void showStageAvatar(String avatarUrl, ApiModels.Decoration badge, ApiModels.Decoration frame) {
        if (this.stageAvatarBox != null && stageAvatar != null) {
            stageUid = -2;
            stage.removeAllViews();
            this.stageAvatarBox.setVisibility(View.VISIBLE);
            Glide.with(this).load(avatarUrl).placeholder(DrawableIds.sample_profile_img)
                    .error(DrawableIds.sample_profile_img).into(stageAvatar);
            DecorationView frameView = this.stageFrame;
            if (frameView != null) {
                if (frame != null) {
                    frameView.setDecoration(frame);
                } else {
                    frameView.clearContent();
                }
            }
            View badgeBox = this.stageBadgeBox;
            if (badgeBox != null && this.stageBadge != null) {
                boolean hasBadge = badge != null;
                badgeBox.setVisibility(hasBadge ? View.VISIBLE : View.GONE);
                BadgeView badgeView = this.stageBadge;
                if (hasBadge) {
                    badgeView.show(badge);
                    return;
                }
                badgeView.clear();
            }
        }
    }

    /**
     * A SEATS signal goes out before finish so others reload seats; a second call while finishing
     * does nothing.
     */
    public final void finishRoom() {
        if (isFinishing()) {
            return;
        }
        LiveChatController chat = this.chat;
        if (chat != null) {
            chat.sendSignal("SEATS", null);
        }
        finish();
    }

    /**
     * Entry point after permissions. A "create_name" extra means host mode: a LIVE room is created
     * with that name, the seat count (0 or missing is sent as null), and AUDIO mode when
     * audio-only. Otherwise the intent's room id is joined through the presenter, and a missing id
     * toasts an error and closes.
     */
    public final void createOrJoin() {
        String createName = getIntent().getStringExtra("create_name");
        if (createName != null) {
            isHost = true;
            RoomModels.CreateRoomRequest request = new RoomModels.CreateRoomRequest();
            request.type = "LIVE";
            request.name = createName;
            int seatCount = getIntent().getIntExtra("seat_count", 0);
            request.seatCount = seatCount > 0 ? Integer.valueOf(seatCount) : null;
            if (audioOnly) {
                request.liveMode = "AUDIO";
            }
            ChatRelay creator = new ChatRelay(this);
            creator.enqueue(creator.service.create(request), new RoomCallbackAdapter(this, createName));
            return;
        }
        if (roomId == null) {
            toast(getString(StringResources.something_went_wrong));
            finish();
            return;
        }
        toast(getString(StringResources.joining_room));
        // The media session starts before the join, titled with the app name.
        startMediaSession(getString(StringResources.app_name));
        LiveRoomPresenter room = this.room;
        // The presenter takes the same room id that the join request uses.
        String joinId = room.roomId = this.roomId;
        // "-1" is placed in mySeatIndex and lastSeatIndex before the join request is sent.
        room.mySeatIndex = "-1";
        room.lastSeatIndex = "-1";
        ChatRelay roomRelay = room.relay;
        JoinResultHandler onJoined = new JoinResultHandler(room);
        // JoinRoomCallback gets the presenter's relay and a JoinResultHandler bound to the
        // presenter.
        roomRelay.service.join(joinId, new RoomModels.JoinRoomRequest(null)).enqueue(new JoinRoomCallback(roomRelay, onJoined));
    }

    /**
     * Null or empty titles fall back to the app name.
     */
    public final void startMediaSession(String title) {
        MediaSessionService.startSession(this, roomId, title == null || title.isEmpty()
                ? getString(StringResources.app_name) : title);
    }

    /**
     * Only one progress ticker runs: the old one is removed before a new one for these views is
     * posted.
     */
    public final void startProgressUpdates(SeekBar progressBar, TextView currentTimeView, TextView totalTimeView) {
        MusicProgressTicker ticker = this.progressTicker;
        Handler musicHandler = this.musicHandler;
        if (ticker != null) {
            musicHandler.removeCallbacks(ticker);
        }
        musicHandler.post(this.progressTicker = new MusicProgressTicker(this, progressBar, currentTimeView,
                totalTimeView, (byte) 1));
    }

    /**
     * Stops playback fully. Flags are cleared, the playlist is redrawn, mixing stops, the ticker
     * is removed and the bar is hidden; each step tolerates a missing piece.
     */
    public final void stopMusic(View playerBar) {
        musicPlaying = false;
        MusicItem track = this.currentTrack;
        if (track != null) {
            track.setPlaying(false);
            this.currentTrack = null;
        }
        currentIndex = -1;
        List<MusicItem> playlist = this.playlist;
        if (playlist != null) {
            for (MusicItem item : playlist) {
                item.setPlaying(false);
            }
        }
        MusicAdapter adapter = this.playlistAdapter;
        if (adapter != null) {
            adapter.submit(this.playlist);
        }
        LiveRoomPresenter room = this.room;
        if (room != null) {
            MediaChannel engine = room.engine;
            if (engine != null) {
                engine.stopMixing();
            }
        }
        MusicProgressTicker ticker = this.progressTicker;
        if (ticker != null) {
            musicHandler.removeCallbacks(ticker);
        }
        if (playerBar != null) {
            playerBar.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches seat requests only when no requests dialog is already showing, so repeated pushes do
     * not stack dialogs. SeatInviteCallback gets the user id.
     */
    public final void showRequests(String userId) {
        if (!isFinishing()) {
            ChatOptionsDialog dialog = requestsDialog;
            if (dialog == null || !dialog.dialog.isShowing()) {
                ChatRelay relay = this.relay;
                relay.enqueue(relay.service.listRequests(this.roomId), new SeatInviteCallback(this, userId));
            }
        }
    }

    /** An error of the room's media connection; an empty one means the connection was lost. */
    public final void showRoomError(String message) {
        toast(message == null || message.isEmpty() ? getString(StringResources.something_went_wrong) : message);
    }

    /** The server ended this room (a room_ended push): the screen shows why and closes. */
    @Override
    public final void onRoomEnded(String endedRoomId, String reason) {
        // Pushes for any other room are ignored; endedRoomId must not be null.
        if (!endedRoomId.equals(roomId)) return;
        toast(reason);
        finish();
    }

    /**
     * Null or empty messages are skipped, so callers may pass text that could be missing.
     */
    public final void toast(String message) {
        if (message != null && !message.isEmpty()) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fills the stage when there is one broadcaster. Viewers see the first seated user: an avatar
     * when that user's video is off, otherwise their remote video, bound once per uid and only
     * while the engine is in the room. The host sees its own avatar with video off, or else the
     * local preview, started once.
     */
    public final void renderSingleStage(List<RoomModels.Seat> list) {
        if (stage != null) {
            if (!isHost) {
                RoomModels.Seat seat = null;
                for (RoomModels.Seat candidate : list) {
                    if (candidate.user != null) {
                        seat = candidate;
                        break;
                    }
                }
                // No one is seated, so the stage and avatar are cleared.
                if (seat == null) {
                    stageUid = -1;
                    stage.removeAllViews();
                    hideStageAvatar();
                    return;
                }
                if (!seat.videoOn) {
                    RoomModels.SeatUser user = seat.user;
                    showStageAvatar(user.avatarUrl, user.badge, user.frame);
                    return;
                }
                hideStageAvatar();
                if (stageUid == seat.user.agoraUid || !room.engine.isInRoom()) {
                    return;
                }
                int uid = stageUid = seat.user.agoraUid;
                room.engine.setRemoteView(stage, uid);
                return;
            }
            if (!videoOn) {
                RoomModels.RoomOwner owner = this.owner;
                showStageAvatar(owner != null ? owner.avatarUrl : null, owner != null ? owner.badge : null,
                        owner != null ? owner.frame : null);
                return;
            }
            hideStageAvatar();
            // stageUid 0 marks the preview as started, so it is not restarted on every update.
            if (stageUid != 0 && room.engine.isInRoom()) {
                stageUid = 0;
                room.engine.startLocalPreview(stage);
            }
        }
    }

    /**
     * Toast text from this room's point of view: a draw, a win, a win because the opponent left
     * ("LEFT"), or a loss. With mySide "B", winner "B" and endReason "LEFT" it shows the
     * opponent-left text; a loss with "LEFT" still shows the lose text.
     */
    public final void showPkResult(PkModels.Match match) {
        String message;
        if ("DRAW".equals(match.winner)) {
            message = getString(StringResources.pk_draw);
        } else {
            boolean onA = "A".equals(match.mySide);
            String winner = match.winner;
            boolean won;
            if (onA) {
                won = "A".equals(winner);
            } else {
                won = "B".equals(winner);
            }
            message = won && "LEFT".equals(match.endReason) ? getString(StringResources.pk_opponent_left)
                    : getString(won ? StringResources.pk_win : StringResources.pk_lose);
        }
        toast(message);
    }

    /**
     * Request code 2026 with RESULT_OK (-1) and a content URI imports the picked audio file, and
     * the import runs on a new thread.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2026 && resultCode == -1 && data != null && data.getData() != null) {
            Uri uri = data.getData();
            Toast.makeText(this, "Importing audio file to Local Music...", Toast.LENGTH_SHORT).show();
            new Thread(new UiRunnable(this, uri, (byte) 1)).start();
        }
    }

    /**
     * Sets up the whole screen. Order matters: capture guards come before content, views before
     * the presenter, the room id is read after the presenter exists, and audio_only is read just
     * before createOrJoin, which uses it. A creating host first asks for the mic (and camera
     * unless audio-only); joiners call createOrJoin directly.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The screen capture and display guards are applied before any content is set.
        ScreenCaptureGuard.apply(this, "secureLive");
        SecureDisplayGuard.guardDisplays(this, "secureLive");
        setContentView(ResourceIds.activity_live_streaming);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        AudioManager audioManager = (AudioManager) getSystemService("audio");
        // Only on the loudspeaker, with no wired or Bluetooth headset, a volume under 40% is
        // raised to 70%. With a max of 15 and a volume of 5, 5 < 6, so the volume becomes
        // round(10.5) = 11.
        if (audioManager != null && !audioManager.isWiredHeadsetOn() && !audioManager.isBluetoothA2dpOn()) {
            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            if (maxVolume > 0) {
                float volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                float max = maxVolume;
                // On the loudspeaker, raise a quiet media volume to 70%.
                if (!(volume >= 0.4F * max)) {
                    try {
                        // A SecurityException, for example under Do Not Disturb, is ignored and
                        // the volume stays as it was.
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.round(max * 0.7F), 0);
                        Toast.makeText(this, StringResources.volume_raised, Toast.LENGTH_SHORT).show();
                    } catch (SecurityException e) {
                    }
                }
            }
        }
        // This instance becomes the one start() and FloatingRoom find, and any pending floating
        // action is cleared.
        activeRef = new WeakReference<>(this);
        AppConfigManager.get(this).refreshIfStale(60000L, null);
        String extraRoomId = getIntent().getStringExtra("room_id");
        FloatingRoom.activity = new WeakReference<>(this);
        FloatingRoom.roomId = extraRoomId;
        FloatingRoom.pending = null;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        DirectBootUtils.applyEdgeToEdge(this);
        View content = findViewById(ViewIds.liveContentId);
        // The original top padding goes to the insets listener so insets add to it instead of
        // piling up on each pass.
        int paddingTop = content.getPaddingTop();
        InsetsPaddingListener insetsListener = new InsetsPaddingListener(paddingTop, (byte) 7);
        ViewCompat.setOnApplyWindowInsetsListener(content, insetsListener);
        content.requestApplyInsets();
        closeButton = (ImageView) findViewById(ViewIds.crossId);
        settingsButton = (ImageView) findViewById(ViewIds.settingsId);
        lockButton = (ImageView) findViewById(ViewIds.lockImageId);
        hostAvatar = (CircleImageView) findViewById(ViewIds.profileImageViewId);
        hostFrame = (DecorationView) findViewById(ViewIds.profileFrameId);
        hostName = (TextView) findViewById(ViewIds.profileNameTVId);
        hostUserId = (TextView) findViewById(ViewIds.hostUserIdTVId);
        followButton = (ImageView) findViewById(ViewIds.followButtonId);
        viewersList = (RecyclerView) findViewById(ViewIds.liveViewersRecyclerViewId);
        viewerCount = (TextView) findViewById(ViewIds.userShowingCountTV);
        viewerCountArea = findViewById(ViewIds.totalLiveCountAreaId);
        // The relay exists before any listener that may send requests.
        relay = new ChatRelay(this);
        this.stage = (FrameLayout) findViewById(ViewIds.liveStageId);
        stageAvatarBox = findViewById(ViewIds.liveStageAvatarBoxId);
        stageAvatar = (CircleImageView) findViewById(ViewIds.liveStageAvatarId);
        stageBadgeBox = findViewById(ViewIds.liveStageBadgeBoxId);
        this.stageBadge = (BadgeView) findViewById(ViewIds.liveStageBadgeId);
        this.stageFrame = (DecorationView) findViewById(ViewIds.liveStageFrameId);
        viewerAdapter = new MemberAdapter(true, new LiveStreamListener(this, (byte) 12));
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true);
        viewersList.setLayoutManager(manager);
        viewersList.setAdapter(viewerAdapter);
        viewersList.setItemAnimator(null);
        // The chat controller gets the chat list, input and send button; the hooks set below route
        // its clicks, scroll-to-bottom and send events back to this screen.
        this.chat = new LiveChatController(this, (RecyclerView) findViewById(ViewIds.chatBoxAreaId),
                (EditText) findViewById(ViewIds.chatEditTextId), findViewById(ViewIds.sendChatId),
                new LiveStreamListener(this, (byte) 3));
        TextView newMessagesPill = (TextView) findViewById(ViewIds.chatNewPillId);
        if (newMessagesPill != null) {
            LiveChatController chat = this.chat;
            chat.newPillEnabled = true;
            chat.newPillView = newMessagesPill;
            newMessagesPill.setVisibility(View.GONE);
            newMessagesPill.setOnClickListener(new LiveChatClickListener(chat, (byte) 0));
        }
        LiveChatController chat = this.chat;
        chat.onUserClick = new LiveStreamListener(this, (byte) 4);
        chat.onGiftClick = new LiveStreamListener(this, (byte) 5);
        chat.onReplyClick = new LiveStreamListener(this, (byte) 6);
        chat.onLongPress = new LiveStreamListener(this, (byte) 7);
        chat.onAvatarClick = new LiveStreamListener(this, (byte) 8);
        LiveStreamingTask onReachedBottom = new LiveStreamingTask(this, (byte) 5);
        chat.scroller.onReachedBottom = onReachedBottom;
        chat.onSendStart = new LiveStreamingTask(this, (byte) 6);
        chat.onSendDone = new LiveStreamingTask(this, (byte) 7);
        // The gift catalog is requested at once, and GiftCatalogCallback receives it.
        giftOverlay = new GiftAnimHolder(findViewById(ViewIds.giftOverlayId));
        new GiftRepository(this).loadCatalog(new GiftCatalogCallback(this));
        FrameLayout emojiLayer = (FrameLayout) findViewById(ViewIds.emojiOverlayId);
        ViewParent parent = emojiLayer.getParent();
        View stageView = this.stage;
        // Move the emoji layer out of the stage so clearing the stage doesn't remove it.
        if (parent == stageView && stageView.getParent() instanceof ViewGroup) {
            ViewGroup stageParent = (ViewGroup) this.stage.getParent();
            this.stage.removeView(emojiLayer);
            stageParent.addView(emojiLayer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        this.emojiOverlay = new EmojiOverlay(emojiLayer);
        View emojiSend = findViewById(ViewIds.emojiSendId);
        if (emojiSend != null) {
            emojiSend.setOnClickListener(new LiveStreamActionListener(this, (byte) 16));
            emojiSend.setOnLongClickListener(new LiveStreamClickListener(this, (byte) 1));
        }
        View giftSend = findViewById(ViewIds.giftSendAreaId);
        if (giftSend != null) {
            giftSend.setVisibility(View.VISIBLE);
            giftSend.setOnClickListener(new LiveStreamActionListener(this, (byte) 14));
        }
        View chatBox = findViewById(ViewIds.chatBoxAreaId);
        if (chatBox != null) {
            // The viewer list is added to the helper's excluded views, so scrolling it sideways is
            // kept apart from chat swipes.
            ChatSwipeHelper swipe = chatSwipe = new ChatSwipeHelper(chatBox);
            View viewers = findViewById(ViewIds.liveViewersRecyclerViewId);
            if (viewers != null) {
                swipe.excluded.add(viewers);
            }
        }
        // The board keeps two references back to this screen.
        LiveSeatBoard board = (LiveSeatBoard) findViewById(ViewIds.liveSeatGridId);
        seatBoard = board;
        board.streamingActivity = this;
        board.streaming = this;
        seatBoardReady = true;
        View bottom = findViewById(ViewIds.bottomAreaId);
        if (bottom != null) {
            // The layout listener gets reusable location arrays and a 6sdp gap to the bottom area.
            int[] boardLocation = new int[2];
            int[] bottomLocation = new int[2];
            int gap = getResources().getDimensionPixelSize(DimenResIds._6sdp);
            seatBoard.getViewTreeObserver().addOnGlobalLayoutListener(
                    new SeatBoardLayoutListener(this, bottom, boardLocation, bottomLocation, gap));
        }
        View follow = followButton;
        if (follow != null) {
            follow.setOnClickListener(new LiveStreamActionListener(this, (byte) 13));
        }
        View requestButton = findViewById(ViewIds.requestId);
        if (requestButton != null) {
            requestButton.setOnClickListener(new LiveStreamActionListener(this, (byte) 2));
        }
        requestBadge = (TextView) findViewById(ViewIds.requestCountForHostId);
        ImageView mute = (ImageView) findViewById(ViewIds.muteButtonId);
        micButton = mute;
        if (mute != null) {
            mute.setOnClickListener(new LiveStreamActionListener(this, (byte) 4));
        }
        ImageView camera = (ImageView) findViewById(ViewIds.cameraControlId);
        cameraButton = camera;
        if (camera != null) {
            camera.setOnClickListener(new LiveStreamActionListener(this, (byte) 5));
        }
        this.videoButton = (ImageView) findViewById(ViewIds.videoToggleBtnId);
        ImageView beauty = (ImageView) findViewById(ViewIds.beautyBtnId);
        beautyButton = beauty;
        if (beauty != null) {
            beauty.setOnClickListener(new LiveStreamActionListener(this, (byte) 6));
        }
        View video = this.videoButton;
        if (video != null) {
            video.setOnClickListener(new LiveStreamActionListener(this, (byte) 7));
        }
        ImageView speaker = (ImageView) findViewById(ViewIds.speakerBtnId);
        speakerButton = speaker;
        if (speaker != null) {
            speaker.setOnClickListener(new LiveStreamActionListener(this, (byte) 8));
        }
        View music = findViewById(ViewIds.musicPlayId);
        if (music != null) {
            music.setOnClickListener(new LiveStreamActionListener(this, (byte) 9));
        }
        View settings = settingsButton;
        if (settings != null) {
            settings.setOnClickListener(new LiveStreamActionListener(this, (byte) 10));
        }
        this.liveTimer = (TextView) findViewById(ViewIds.liveTimerTVId);
        rewardChip = (TextView) findViewById(ViewIds.liveRewardTVId);
        View stats = findViewById(ViewIds.liveStatsId);
        if (stats != null) {
            View timer = this.liveTimer;
            if (timer != null) {
                Runnable[] hideStats = new Runnable[1];
                hideStats[0] = new ActionRunnable2(this, stats, hideStats, (byte) 25);
                // The stats view and a one-slot runnable holder go to the timer's long-press
                // listener; the holder lets the runnable reach itself.
                timer.setOnLongClickListener(new ViewLongClickListener(stats, hideStats, (byte) 0));
            }
        }
        lockedBadge = (TextView) findViewById(ViewIds.lockedBadgeTVId);
        followerCount = (TextView) findViewById(ViewIds.followerCountTVId);
        TextView viewersTotal = (TextView) findViewById(ViewIds.totalViewerId);
        totalViewers = viewersTotal;
        if (viewersTotal != null) {
            viewersTotal.setOnLongClickListener(new LiveStreamClickListener(this, (byte) 0));
        }
        TextView diamonds = (TextView) findViewById(ViewIds.totalGiftRecDiamondsId);
        giftDiamonds = diamonds;
        if (diamonds != null) {
            // Shows "..." until updateGiftStats writes the total.
            diamonds.setText("...");
        }
        totalStars = (TextView) findViewById(ViewIds.totalStartId);
        View lock = lockButton;
        if (lock != null) {
            lock.setOnClickListener(new LiveStreamActionListener(this, (byte) 15));
        }
        View share = findViewById(ViewIds.share_1Id);
        if (share != null) {
            share.setOnClickListener(new LiveStreamActionListener(this, (byte) 17));
        }
        View pkButton = findViewById(ViewIds.PKButtonId);
        if (pkButton != null) {
            // The PK button starts hidden.
            pkButton.setVisibility(View.GONE);
            pkButton.setOnClickListener(new LiveStreamActionListener(this, (byte) 20));
        }
        pkStrip = findViewById(ViewIds.pkScoreStripId);
        pkScoreLeft = (TextView) findViewById(ViewIds.pkScoreLeftId);
        pkTimerText = (TextView) findViewById(ViewIds.pkScoreTimerId);
        pkScoreRight = (TextView) findViewById(ViewIds.pkScoreRightId);
        pkRequestsBox = findViewById(ViewIds.pkRequestsBoxId);
        pkRequestsCount = (TextView) findViewById(ViewIds.pkRequestsCountId);
        View pkRequestsButton = findViewById(ViewIds.pkRequestsBtnId);
        if (pkRequestsButton != null) {
            pkRequestsButton.setOnClickListener(new LiveStreamActionListener(this, (byte) 21));
        }
        View endPkButton = findViewById(ViewIds.pkEndBtnId);
        pkEndButton = endPkButton;
        if (endPkButton != null) {
            endPkButton.setOnClickListener(new LiveStreamActionListener(this, (byte) 24));
        }
        ImageView minimize = (ImageView) findViewById(ViewIds.minimizeRoomId);
        minimizeButton = minimize;
        if (minimize != null) {
            minimize.setOnClickListener(new LiveStreamActionListener(this, (byte) 25));
        }
        // The LIVE_END_REQUESTED receiver is not exported, so only this app's broadcasts reach it;
        // onDestroy unregisters it.
        ContextCompat.registerReceiver(this, endReceiver = new LiveEndReceiver(this, (byte) 7),
                new IntentFilter("com.calbetro.probasilive.LIVE_END_REQUESTED"), ContextCompat.RECEIVER_NOT_EXPORTED);
        // Runs before the presenter exists and before isHost is set, so the mic button starts
        // hidden.
        updateControls();
        View hostInfo = findViewById(ViewIds.hostInfoAreaId);
        if (hostInfo != null) {
            hostInfo.setOnClickListener(new LiveStreamActionListener(this, (byte) 26));
        }
        View countArea = viewerCountArea;
        if (countArea != null) {
            countArea.setOnClickListener(new LiveStreamActionListener(this, (byte) 0));
        }
        room = new LiveRoomPresenter(this, this);
        // The room id is read after the presenter is created.
        roomId = getIntent().getStringExtra("room_id");
        View close = closeButton;
        if (close != null) {
            close.setOnClickListener(new LiveStreamActionListener(this, (byte) 1));
        }
        View endCall = findViewById(ViewIds.liveEndCallId);
        if (endCall != null) {
            endCall.setOnClickListener(new LiveStreamActionListener(this, (byte) 3));
        }
        // Back presses go to BackPressedCallback, tied to this screen's lifecycle.
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, (byte) 3));
        // Global listeners point here; onDestroy clears them only if they still point at this
        // screen.
        LiveEvents.listener = liveEvents;
        EventBus.roomListener = this;
        View main = findViewById(ViewIds.main);
        bottomArea = findViewById(ViewIds.bottomAreaId);
        findViewById(ViewIds.chatAreaId);
        chatInput = (EditText) findViewById(ViewIds.chatEditTextId);
        sendButton = (ImageView) findViewById(ViewIds.sendChatId);
        if (main != null && bottomArea != null) {
            // A second insets listener on the main view, set only when the bottom area exists.
            ViewCompat.setOnApplyWindowInsetsListener(main, new LiveStreamListener(this, (byte) 13));
        }
        View send = sendButton;
        if (send != null) {
            send.setOnClickListener(new LiveStreamActionListener(this, (byte) 22));
        }
        TextView input = chatInput;
        if (input != null) {
            input.setOnEditorActionListener(new EditorActionHandler(this, (byte) 2));
        }
        View stageClick = this.stage;
        if (stageClick != null) {
            stageClick.setOnClickListener(new LiveStreamActionListener(this, (byte) 23));
        }
        // audio_only is read last because createOrJoin and the permission choice below rely on it.
        audioOnly = getIntent().getBooleanExtra("audio_only", false);
        if (getIntent().getStringExtra("create_name") != null) {
            boolean withCamera = !audioOnly;
            withPermissions(new LiveStreamingTask(this, (byte) 3), withCamera, true);
        } else {
            createOrJoin();
        }
    }

    /**
     * Tears down in order: the popup and delayed tasks, global slots still pointing here, dialogs,
     * the media session service, the receiver, music, the presenter (engine release and leave
     * request), chat, the gift and emoji overlays, then the superclass.
     */
    @Override
    public final void onDestroy() {
        PopupWindow popup = this.popup;
        if (popup != null) {
            popup.dismiss();
        }
        LiveStreamingTask task = pendingTask;
        Handler handler = this.handler;
        if (task != null) {
            handler.removeCallbacks(task);
        }
        pendingTask = null;
        pendingSeat = -1;
        LiveStreamListener events = liveEvents;
        // Each global slot is cleared only if it still points at this screen, so a newer room
        // screen keeps its registration.
        if (LiveEvents.listener == events) {
            LiveEvents.listener = null;
        }
        if (EventBus.roomListener == this) {
            EventBus.roomListener = null;
        }
        WeakReference<LiveStreaming> reference = activeRef;
        if (reference != null && reference.get() == this) {
            activeRef = null;
        }
        Reference<?> floating = FloatingRoom.activity;
        if (floating != null && floating.get() == this) {
            FloatingRoom.activity = null;
            FloatingRoom.roomId = null;
            FloatingRoom.pending = null;
        }
        Dialog exit = exitDialog;
        if (exit != null && exit.isShowing()) {
            exitDialog.dismiss();
        }
        // Removes every pending callback and message on the room handler, including the 15-second
        // PK result task.
        handler.removeCallbacksAndMessages(null);
        PkDialogController dialog = pkDialog;
        if (dialog != null) {
            dialog.dismissSheet();
        }
        Dialog result = pkResultDialog;
        if (result != null && result.isShowing()) {
            pkResultDialog.dismiss();
        }
        startService(new Intent(this, MediaSessionService.class).setAction("stop"));
        LiveEndReceiver receiver = endReceiver;
        if (receiver != null) {
            unregisterReceiver(receiver);
            endReceiver = null;
        }
        MusicProgressTicker ticker = this.progressTicker;
        if (ticker != null) {
            musicHandler.removeCallbacks(ticker);
        }
        LiveRoomPresenter room = this.room;
        if (room != null) {
            MediaChannel engine = room.engine;
            // Mixing is stopped before the engine is released below.
            if (engine != null && musicPlaying) {
                engine.stopMixing();
            }
        }
        LiveRoomPresenter presenter = this.room;
        // The ending flag keeps the release and the leave request from running twice; the leave
        // request's result is ignored.
        if (presenter != null && !presenter.ending) {
            presenter.ending = true;
            presenter.mainHandler.removeCallbacks(presenter.refreshTask);
            presenter.engine.release();
            String joinedId = presenter.roomId;
            if (joinedId != null) {
                ChatRelay roomRelay = presenter.relay;
                roomRelay.enqueue(roomRelay.service.leave(joinedId), null);
            }
        }
        LiveChatController chat = this.chat;
        if (chat != null) {
            chat.detachSession();
        }
        GiftAnimHolder gifts = this.giftOverlay;
        if (gifts != null) {
            gifts.released = true;
            gifts.queue.clear();
            gifts.current = null;
            gifts.playing = false;
            DispatchRunnable5 next = gifts.nextTask;
            if (next != null) {
                gifts.handler.removeCallbacks(next);
                gifts.nextTask = null;
            }
            gifts.animView.stopAnimation(true);
            gifts.clearViews();
            gifts.listener = null;
            gifts.root.setVisibility(View.GONE);
        }
        EmojiOverlay overlay = this.emojiOverlay;
        if (overlay != null) {
            ViewGroup container = overlay.container;
            // Animations are cancelled before the views are removed, walking the children
            // backwards.
            for (int i = container.getChildCount() - 1; i >= 0; i--) {
                container.getChildAt(i).animate().cancel();
            }
            container.removeAllViews();
        }
        super.onDestroy();
    }

    /**
     * Switches between PiP and the full layout. The board enters PiP mode only with more than one
     * seat, and the stage is redrawn with four seats at most. Every other visible child of the
     * content view is hidden and remembered, margins are zeroed, and the chat, bottom bar, share
     * bar and gift button are hidden; leaving PiP restores the same set.
     */
    @Override
    public final void onPictureInPictureModeChanged(boolean isInPip, Configuration configuration) {
        super.onPictureInPictureModeChanged(isInPip, configuration);
        inPip = isInPip;
        LiveSeatBoard board = seatBoard;
        // board.seats still holds the previous render's list at this point.
        board.setPipMode(isInPip && board.seats.size() > 1);
        renderStage(seats);
        int chromeVisibility = isInPip ? View.GONE : View.VISIBLE;
        ViewGroup content = (ViewGroup) findViewById(ViewIds.liveContentId);
        if (content != null) {
            HashSet<View> hidden = hiddenInPip;
            // Hide everything but the seat board while in PiP, and restore it afterwards.
            for (int i = 0; i < content.getChildCount(); i++) {
                View child = content.getChildAt(i);
                if (child != seatBoard) {
                    if (isInPip) {
                        // Only children that were visible are remembered, so views hidden before
                        // PiP stay hidden afterwards.
                        if (child.getVisibility() == View.VISIBLE) {
                            hidden.add(child);
                            child.setVisibility(View.GONE);
                        }
                    } else if (hidden.remove(child)) {
                        child.setVisibility(View.VISIBLE);
                    }
                }
            }
            if (!isInPip) {
                hidden.clear();
            }
            toggleZeroMargins(content, isInPip);
            toggleZeroMargins(seatBoard, isInPip);
        }
        View bottom = bottomArea;
        if (bottom != null) {
            bottom.setVisibility(chromeVisibility);
        }
        View share = findViewById(ViewIds.share_1Id);
        if (share != null && share.getParent() instanceof View) {
            ((View) share.getParent()).setVisibility(chromeVisibility);
        }
        ChatSwipeHelper swipe = this.chatSwipe;
        if (swipe != null) {
            View target = swipe.target;
            // The chat keeps its swiped state: after PiP, a swiped-away chat stays invisible and
            // offset by hiddenOffset.
            if (isInPip) {
                target.setVisibility(View.GONE);
            } else if (swipe.hidden) {
                target.setVisibility(View.INVISIBLE);
                target.setAlpha(0.0F);
                target.setTranslationX(swipe.hiddenOffset);
            } else {
                target.setVisibility(View.VISIBLE);
                target.setAlpha(1.0F);
                target.setTranslationX(0.0F);
            }
        } else {
            View chatBox = findViewById(ViewIds.chatBoxAreaId);
            if (chatBox != null) {
                chatBox.setVisibility(chromeVisibility);
            }
        }
        View giftSend = findViewById(ViewIds.giftSendAreaId);
        if (giftSend != null) {
            giftSend.setVisibility(isInPip ? View.GONE : View.VISIBLE);
        }
        // Leaving PiP while only CREATED means the PiP window was closed.
        if (!isInPip && getLifecycle().getCurrentState() == Lifecycle.State.CREATED) {
            leaveRoom();
        }
    }

    /**
     * Leaving the app through Home enters PiP when the device supports it.
     */
    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
        if (!inPip && supportsPip()) {
            enterPip();
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Edge-to-edge is applied again each time the window regains focus, for example after a
        // dialog closes.
        if (hasFocus) {
            DirectBootUtils.applyEdgeToEdge(this);
        }
    }

    /**
     * Fills one tool section of a sheet in four columns; an empty list hides both the label and
     * the grid.
     */
    public final void bindToolGrid(View root, int labelId, int gridId, ArrayList tools, LiveToolHandler toolHandler) {
        View label = root.findViewById(labelId);
        RecyclerView grid = (RecyclerView) root.findViewById(gridId);
        boolean empty = tools.isEmpty();
        if (label != null) {
            label.setVisibility(!empty ? View.VISIBLE : View.GONE);
        }
        if (grid == null) {
            return;
        }
        grid.setVisibility(!empty ? View.VISIBLE : View.GONE);
        grid.setLayoutManager(new GridLayoutManager(this, 4));
        grid.setAdapter(new ToolGridAdapter(this, tools, toolHandler, ResourceIds.item_live_tool));
    }

    /**
     * Only a seated user can toggle the mic, and an owner in audio-only mode cannot mute, though
     * unmuting is allowed. The engine and icon change at once, then a selfMute request tells the
     * server, with a follow-up task for its callback.
     */
    public final void toggleMic() {
        if (!room.isOnSeat()) {
            toast(getString(StringResources.mute_needs_seat));
            return;
        }
        if (isOwner && audioOnly && !micMuted) {
            toast(getString(StringResources.host_cant_mute_mic));
            return;
        }
        boolean wasMuted = micMuted;
        micMuted = !wasMuted;
        toast(getString(!wasMuted ? StringResources.mic_off : StringResources.mic_on));
        ImageView button = this.micButton;
        if (button != null) {
            button.setImageResource(micMuted ? DrawableIds.voice_room_mic_image_unmute : DrawableIds.voice_room_mic_image);
        }
        LiveRoomPresenter room = this.room;
        boolean muted = micMuted;
        LiveStreamingTask onDone = new LiveStreamingTask(this, (byte) 8);
        room.engine.setMicMuted(muted);
        ChatRelay roomRelay = room.relay;
        String joinedId = room.roomId;
        roomRelay.enqueue(roomRelay.service.selfMute(joinedId, new RoomModels.SeatActionRequest(muted)),
                new SelfMuteCallback(onDone));
    }

    /**
     * True for the host, an admin, or a monitor with any of the seat, kick/block or set-admin
     * rights.
     */
    public final boolean canManage() {
        if (!isHost && !isAdmin) {
            RoomModels.MonitorState monitor = this.monitor;
            return monitor != null && (monitor.canManageSeat || monitor.canKickBlock || monitor.canSetAdmin);
        }
        return true;
    }

    /**
     * Turns this seat's video on or off through the server, and VideoToggleCallback gets the
     * requested state. Audio-only rooms and a missing room id do nothing. The owner and anyone in
     * a PK may not turn video off, and turning it on without camera permission asks for it first.
     */
    public final void toggleVideo() {
        if (roomId != null && !audioOnly) {
            if (isOwner && this.videoOn) {
                toast(getString(StringResources.host_cant_off_camera));
                return;
            }
            if (pkActive && this.videoOn) {
                toast(getString(StringResources.pk_camera_locked));
                return;
            }
            boolean videoOn = this.videoOn;
            boolean enable = !videoOn;
            if (!videoOn && ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != 0) {
                withPermissions(new LiveStreamingTask(this, (byte) 9), true, false);
                return;
            }
            ChatRelay relay = this.relay;
            relay.enqueue(relay.service.setVideo(this.roomId, new RoomModels.SeatActionRequest(enable)),
                    new VideoToggleCallback(this, enable));
        }
    }

    /**
     * True for the host, or a monitor granted canEndRoom.
     */
    public final boolean canEndRoom() {
        if (!isHost) {
            RoomModels.MonitorState monitor = this.monitor;
            if (monitor == null || !monitor.canEndRoom) {
                return false;
            }
        }
        return true;
    }

    public final void toggleSpeaker() {
        // XOR with true flips the flag; the engine, icon and toast follow it.
        boolean on = speakerOn ^= true;
        room.engine.setSpeakerphone(on);
        ImageView button = this.speakerButton;
        if (button != null) {
            button.setImageResource(speakerOn ? DrawableIds.volume_up_icon : DrawableIds.volume_off_icon);
        }
        toast(getString(speakerOn ? StringResources.speaker_on : StringResources.speaker_off));
    }

    /**
     * The host always may; an admin may only when the app config's whoCanStart is "HOST_ADMINS".
     */
    public final boolean canStartPk() {
        if (isHost) {
            return true;
        }
        return isAdmin && "HOST_ADMINS".equals(AppConfigManager.get(this).pk().whoCanStart);
    }

    /**
     * Hidden without a current track. The subtext reads the artist, then the one-based position
     * over the playlist size: index 2 of 5 gives "· 3/5", and a null playlist counts as 1.
     */
    public final void updatePlayerBar(View playerBar, TextView titleView, TextView subtextView, ImageView playIcon) {
        if (playerBar != null) {
            if (currentTrack == null) {
                playerBar.setVisibility(View.GONE);
                return;
            }
            playerBar.setVisibility(View.VISIBLE);
            if (titleView != null) {
                titleView.setText(currentTrack.getTitle() != null ? currentTrack.getTitle() : "Unknown");
            }
            if (subtextView != null) {
                String artist = currentTrack.getArtist() != null ? currentTrack.getArtist() : "<unknown>";
                List<MusicItem> playlist = this.playlist;
                int total = playlist != null ? playlist.size() : 1;
                subtextView.setText(artist + " \u00b7 " + (currentIndex + 1) + "/" + total);
            }
            if (playIcon != null) {
                playIcon.setImageResource(musicPlaying ? DrawableIds.ic_player_pause : DrawableIds.ic_player_play);
            }
        }
    }

    /**
     * Confirms kicking a member. A null name shows as empty, and ConfirmAction receives the member
     * and the sheet.
     */
    public final void confirmKick(BottomSheetDialog sheet, RoomModels.RoomMember member) {
        ChatOptionsDialog confirm = new ChatOptionsDialog(this);
        confirm.setAvatar(member.avatarUrl);
        String title = getString(StringResources.kick_out_title);
        confirm.titleView.setText(title);
        String name = member.name;
        confirm.setMessage(getString(StringResources.kick_out_message, name == null ? "" : name));
        confirm.setButtons(getString(StringResources.kick_out_btn), getString(StringResources.cancel));
        confirm.onConfirm = new ConfirmAction(this, member, sheet, (byte) 12);
        confirm.show();
    }

    /**
     * Shows the empty view or the list, never both.
     */
    public final void updatePlaylistEmpty(View emptyView, View listView) {
        if (emptyView != null && listView != null) {
            List<MusicItem> playlist = this.playlist;
            boolean hasItems = playlist != null && !playlist.isEmpty();
            emptyView.setVisibility(hasItems ? View.GONE : View.VISIBLE);
            listView.setVisibility(hasItems ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Ends a PK once; later calls return at once. It clears peer data, leaves the engine's room
     * and unsubscribes the opponent's chat channel. It then resets the seat board's PK mode,
     * badges and bottom seats, resets stageUid and redraws in normal mode.
     */
    public final void endPk() {
        if (!pkActive) {
            return;
        }
        pkActive = false;
        peerTokenRequested = false;
        peerHostUid = 0;
        peerSeats.clear();
        room.engine.leaveRoom();
        LiveChatController chat = this.chat;
        if (chat != null) {
            ChatSession session = chat.chatSession;
            if (session != null) {
                String peerChannel = session.peerChannel;
                session.peerChannel = null;
                if (peerChannel != null) {
                    RtmClient client = session.rtmClient;
                    if (client != null) {
                        client.unsubscribe(peerChannel, new UnsubscribeCallback((byte) 0));
                    }
                }
            }
        }
        LiveSeatBoard board = seatBoard;
        if (board != null && board.inPk) {
            board.inPk = false;
            board.opponentSeats.clear();
            board.resetAllSeats();
            board.pkRedBadge = 0;
            board.pkBlueBadge = 0;
            SeatAnimHolder[][] slots = board.seatGrid;
            board.showSeatIcon(slots[0][0], 0);
            board.showSeatIcon(slots[1][0], 0);
            View divider = board.extraRow;
            if (divider != null) {
                divider.setVisibility(View.GONE);
            }
            for (SeatAnimHolder holder : board.bottomSeats) {
                if (holder != null) {
                    holder.reset();
                }
            }
        }
        stageUid = -1;
        renderStage(seats);
    }

    /**
     * Sets control visibility: settings always shown, the mic only for the host or a seated user,
     * and camera, video, beauty, speaker and minimize hidden. A speaker in a video room still gets
     * the beauty effect prepared.
     */
    public final void updateControls() {
        boolean canSpeak;
        if (!isHost) {
            LiveRoomPresenter room = this.room;
            canSpeak = room != null && room.isOnSeat();
        } else {
            canSpeak = true;
        }
        ImageView settings = settingsButton;
        if (settings != null) {
            settings.setVisibility(View.VISIBLE);
        }
        ImageView mic = this.micButton;
        if (mic != null) {
            mic.setVisibility(canSpeak ? View.VISIBLE : View.GONE);
        }
        ImageView camera = this.cameraButton;
        if (camera != null) {
            camera.setVisibility(View.GONE);
        }
        ImageView video = this.videoButton;
        if (video != null) {
            video.setVisibility(View.GONE);
        }
        ImageView beauty = this.beautyButton;
        if (beauty != null) {
            if (!audioOnly && canSpeak) {
                LiveRoomPresenter room = this.room;
                if (room != null) {
                    room.engine.prepareBeauty();
                }
            }
            beauty.setVisibility(View.GONE);
        }
        ImageView speaker = this.speakerButton;
        if (speaker != null) {
            speaker.setVisibility(View.GONE);
        }
        ImageView minimize = minimizeButton;
        if (minimize != null) {
            supportsPip();
            minimize.setVisibility(View.GONE);
        }
    }

    /**
     * Hosts get a confirm dialog, which is not rebuilt while one is showing; everyone else leaves
     * at once.
     */
    public final void confirmExit() {
        if (isHost) {
            if (!isFinishing() && !isDestroyed()) {
                Dialog dialog = exitDialog;
                if (dialog == null || !dialog.isShowing()) {
                    (exitDialog = new Dialog(this)).setContentView(ResourceIds.dialog_live_exit_confirm);
                    // Transparent background and full width are set before the dialog's views are
                    // looked up.
                    if (exitDialog.getWindow() != null) {
                        exitDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        exitDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    TextView title = (TextView) exitDialog.findViewById(ViewIds.txtDialogTitle);
                    TextView message = (TextView) exitDialog.findViewById(ViewIds.txtDialogMessage);
                    View cancel = exitDialog.findViewById(ViewIds.btnCancel);
                    View confirm = exitDialog.findViewById(ViewIds.btnConfirm);
                    TextView confirmText = (TextView) exitDialog.findViewById(ViewIds.txtConfirm);
                    if (isHost) {
                        if (title != null) {
                            title.setText(StringResources.end_live_title);
                        }
                        if (message != null) {
                            message.setText(StringResources.end_live_message);
                        }
                        if (confirmText != null) {
                            confirmText.setText(StringResources.yes);
                        }
                    } else {
                        if (title != null) {
                            title.setText(StringResources.exit_live_title);
                        }
                        if (message != null) {
                            message.setText(StringResources.exit_live_message);
                        }
                        if (confirmText != null) {
                            confirmText.setText(StringResources.yes);
                        }
                    }
                    if (cancel != null) {
                        cancel.setOnClickListener(new LiveStreamActionListener(this, (byte) 11));
                    }
                    if (confirm != null) {
                        confirm.setOnClickListener(new LiveStreamActionListener(this, (byte) 12));
                    }
                    exitDialog.show();
                }
            }
            return;
        }
        leaveRoom();
    }

    /** Runs the action right away if the permissions are granted, otherwise requests them first. */
    public final void withPermissions(Runnable action, boolean withCamera, boolean forCreate) {
        boolean hasMic = ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") == 0;
        boolean hasCamera = !withCamera || ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == 0;
        if (hasMic && hasCamera) {
            action.run();
            return;
        }
        // Kept in fields for the permission launcher's result callback. The mic is always
        // requested, and the camera only when withCamera is set.
        this.pendingAction = action;
        this.permissionForCreate = forCreate;
        this.permissionWithCamera = withCamera;
        String[] permissions = withCamera
                ? new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"}
                : new String[]{"android.permission.RECORD_AUDIO"};
        permissionLauncher.launch(permissions);
    }

    /**
     * Asks the server once to turn video on for a PK. Without camera permission it requests
     * permission first with a follow-up task and leaves pkVideoRequested false.
     */
    public final void enableVideoForPk() {
        if (!pkVideoRequested && roomId != null) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == 0) {
                pkVideoRequested = true;
                ChatRelay relay = this.relay;
                relay.enqueue(relay.service.setVideo(this.roomId, new RoomModels.SeatActionRequest(true)),
                        new AutoVideoCallback(this));
                return;
            }
            withPermissions(new LiveStreamingTask(this, (byte) 2), true, false);
        }
    }

    public final boolean isClosing() {
        return isFinishing() || isDestroyed();
    }

    /**
     * Hides the soft keyboard using the focused view's window token, falling back to the chat
     * input and then the root view. The chat input loses focus either way.
     */
    public final void hideKeyboard() {
        View focused = getCurrentFocus();
        if (focused == null) {
            focused = chatInput;
            if (focused == null) {
                focused = findViewById(ViewIds.main);
            }
        }
        if (focused != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService("input_method");
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
            }
        }
        View input = chatInput;
        if (input != null) {
            input.clearFocus();
        }
    }
}
