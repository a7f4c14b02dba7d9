/*
 * Runs one voice room screen. handleIntent picks the room from the intent, builds the mic seats
 * and loads the room details, which the 5-second poll then keeps fresh. Audio goes through an RTC
 * controller wrapping either an Agora engine or the engine chosen by agoraProvider. JSON signals
 * travel over the RTC chat client or a shared RTM session: handleRtmMessage applies incoming ones
 * to seats, the host seat, gifts, audience and both PK modes, and broadcastMessage sends outgoing
 * ones. refreshSeats merges server seats with local changes younger than 15 seconds and then sets
 * the audio role. Team PK and 1v1 PK state are saved to shared preferences under keys ending in
 * the room id.
 */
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
import unnamed.DialogDismissClickListener;
import unnamed.DrawableIds;
import unnamed.ItemAdapter;
import unnamed.ResourceIds;
import unnamed.RoomActionClickListener;
import unnamed.RoomViewListener;
import unnamed.StringResources;
import unnamed.ViewIds;
import unnamed.VoiceRoomClickListener;
import unnamed.VoiceRoomUpdateTask2;
import unnamed.VoiceRoomGiftSendCallback;
import unnamed.VipCheckCallback;
import com.calbetro.probasilive.network.room.model.SocialRequest;
import unnamed.HostThemeCallback;
import unnamed.SecondFactorInfo;
import unnamed.AppResourceIds;
import unnamed.ActionClickListener;
import unnamed.KeyboardHelper;
import unnamed.ClickDispatcher;
import unnamed.VoiceRoomMenuClickListener;
import unnamed.SharedState;
import unnamed.UserDetailsCallback;
import unnamed.UserLevelCallback;
import unnamed.UserVipCallback;
import unnamed.PkTimeRunnable;
import unnamed.SeatClickListener;
import unnamed.MultiTypeAdapter2;
import unnamed.SeatMenuClickListener;
import unnamed.AdminConfirmClickListener;
import unnamed.MultiActionClickListener;
import android.util.Log;
import android.widget.SeekBar;
import com.calbetro.probasilive.model.GiftTarget;
import io.agora.rtm.SubscribeOptions;
import unnamed.PkCountdownTimer;
import unnamed.SubscribeCallback;
import unnamed.VoiceRoomProfileCallback;
import unnamed.GiftCategoryPagerAdapter;
import unnamed.RoomLockStatusCallback;
import unnamed.ClickHandler;
import unnamed.TargetTabClickListener;
import unnamed.VipCallback;
import unnamed.SvipIconCallback;
import unnamed.RtcAudioController;
import unnamed.MultiTypeAdapter;
import unnamed.SeekBarProgressUpdater;
import unnamed.VoiceRoomCallback;
import unnamed.LiveChatController;
import unnamed.UnreadChatCountCallback;
import unnamed.RtmSession;
import unnamed.MultiTypeRecyclerAdapter;
import unnamed.MusicPlaylistAdapter;
import unnamed.TabUpdater;
import unnamed.NoOpCallback4;
import android.content.pm.PackageManager;
import android.widget.Toast;
import io.agora.rtc2.ChannelMediaOptions;
import org.json.JSONObject;
import unnamed.SeatFrameCallback;
import unnamed.InviteUserToMicAdapter;
import unnamed.RtcEventHandler;
import unnamed.SocialActionCallback;
import unnamed.DimenResIds;
import unnamed.StringUtils2;
import unnamed.SeatTakenCallback;
import java.util.Objects;
import unnamed.FloatingRoomManager;
import unnamed.ActivityHolder;
import unnamed.VoiceRoomRtcHandler;
import unnamed.SyncSeatsCallback;
import org.json.JSONArray;
import org.json.JSONException;
import unnamed.DeferredUiTask;
import unnamed.PrefsHolder;
import unnamed.TaskRunner;
import unnamed.VoiceRoomUpdateTask;
import unnamed.RoomViewBinder;
import unnamed.EventBus;
import unnamed.GiftAdapter;
import unnamed.RoomConnection;
import unnamed.RoomRepository;
import unnamed.RoomAudioManager;
import unnamed.SeatManager;
import unnamed.PkController;
import unnamed.RoomEventListener;
import unnamed.RoomStateListener;
import unnamed.RoomMessageListener;
import unnamed.VoiceRoomTask;
import unnamed.PlaybackController;
import unnamed.BottomSheetController;
import unnamed.StatusPollingTask;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.EditText;
import com.bumptech.glide.Glide;
import io.agora.rtm.RtmClient;
import java.util.concurrent.CopyOnWriteArrayList;
import unnamed.CalbeTroEngine;
import unnamed.DecorationManager;
import unnamed.LiveChatClickListener;
import unnamed.ResultBundle;
import unnamed.VoiceRoomMediaListener;
import unnamed.AgoraRoomEngine;
import unnamed.SeatPlanConfirmListener;
import unnamed.MiscUtils;
import unnamed.MediaChannel;
import unnamed.ChatAreaLayoutListener;
import unnamed.ChatScrollHelper;
import unnamed.StreamListenerAdapter;
import unnamed.VoiceRoomRtmListener;
import android.view.MotionEvent;
import com.calbetro.probasilive.network.model.RoomModels;
import io.agora.rtc2.Constants;
import java.text.BreakIterator;
import unnamed.SvgaLoader;
import unnamed.SvgaLoadTask;
import unnamed.VoiceRoomRunnable2;
import unnamed.VoiceRoomRunnable3;
import unnamed.EmojiCallback;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import androidx.annotation.NonNull;
import com.calbetro.probasilive.room.ThemeView;
import unnamed.VoiceSeatCallback;
import unnamed.BackgroundLoadTarget;
import unnamed.AnimIds;
import unnamed.DispatchTask3;
import com.calbetro.probasilive.games.GameLauncher;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.LruCache;
import android.view.WindowManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import java.util.WeakHashMap;
import unnamed.BackPressCallback;
import unnamed.DecoderConfigHelper;
import androidx.activity.EdgeToEdge;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.WindowCompat;
import unnamed.GiftCategoriesCallback;
import unnamed.IdRes;
import unnamed.KeyboardLayoutListener;
import unnamed.LayoutRes;
import unnamed.MessengerIpcClient;
import unnamed.SpacingItemDecoration;
import unnamed.TypedDispatcher;
import unnamed.UnsubscribeCallback;
import android.graphics.Typeface;
import android.widget.HorizontalScrollView;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.calbetro.probasilive.model.GiftCategory;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import com.calbetro.probasilive.network.room.model.GiftSendRequest;
import com.calbetro.probasilive.network.room.model.VipTierModel;
import io.agora.rtm.PublishOptions;
import io.agora.rtm.RtmConstants;
import java.util.Iterator;
import unnamed.AudienceContributionPagerAdapter;
import unnamed.AudienceListFragment;
import unnamed.AudienceTabPageCallback;
import unnamed.ChatMessage;
import unnamed.ChatMessageListener;
import unnamed.ColorIds;
import unnamed.ContributionListFragment;
import unnamed.LayoutIds;
import unnamed.MicSeatClickListener;
import unnamed.RoomChatClient;
import unnamed.RtmResultCallback;
import unnamed.SeatDataObserver;
import unnamed.SeatSlotClickListener;
import unnamed.StringIds;
import unnamed.StyleIds;

public class Voice_room_Activity extends BaseActivity implements RoomViewListener, EventBus.RoomEndedListener {

    /**
     * Preferences file for both PK modes. The two clear methods remove keys through this constant,
     * while both savePkState forms write to the same literal name, so the constant and the literal
     * must stay equal or cleared keys and saved keys would live in different files.
     */
    private static final String PREFS_NAME = "miuw_pk_prefs";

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
    public TextView levelText;
    /**
     * Room details from the intent or from the details API. Many methods return early or skip work
     * while this is null, and every PK preference key ends with its roomId, so nothing is saved or
     * cleared before a room id is known.
     */
    public VoiceRoomResponse.VoiceRoomData roomData;
    public VoiceRoomTask refreshTask;
    public TextView coinText;
    public LinearLayout micSeatsLayout;
    public ConstraintLayout bottomBar;
    public RecyclerView giftRecycler;
    public ConstraintLayout toolsBar;
    public boolean isMicMuted;
    public ConstraintLayout emojiBar;
    public GiftAdapter giftAdapter;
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
    public TextView pkTimerText;
    public TextView hostNameText;
    public TextView hostRankText;
    public SeatManager seatManager;
    public MicSeat selectedSeat;
    public VoiceRoomTask pendingRefreshTask;
    public ImageView backButton;
    /**
     * Delayed task that startPending posts on mainHandler2 to fire when the pending wait ends. It
     * is kept so that a new pending PK, activatePkState or cancelPending can remove it before it
     * runs, leaving at most one queued.
     */
    public VoiceRoomUpdateTask2 pendingPkTask;
    public RoomViewBinder roomViewBinder;
    public TextView moreText;
    /**
     * End-of-PK countdown for the team PK. activatePkState cancels and replaces it each time a PK
     * becomes active, and cancelPending cancels it and sets it to null.
     */
    public CountDownTimer countDownTimer;
    public boolean rewardExpired;
    public boolean rewardClaimed;
    /**
     * Set to this activity in onCreate. Glide loads, toasts and the API client use it as their
     * context, so those calls need onCreate to have run.
     */
    public Voice_room_Activity activityContext;
    public ImageView cornerImage;
    public ImageView addButton;
    public ImageView avatarView2;
    public ImageView avatarView;
    public View micCard;
    public PkController pkController;
    public ImageView followButton;
    public ItemAdapter messageAdapter;
    public SVGAImageView effectView;
    public ArrayList messageList;
    public SVGAImageView entryEffectView;
    public View giftPanelView;
    /** The open music sheet's local-music list and its "no local music" label (set by VoiceRoomToolHandler, refilled when a track is added). */
    public MultiTypeAdapter2 gameLogic;
    public View stickerText;
    public ImageView flagImage;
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
    /**
     * Id of the room on screen, empty until handleIntent fills it. handleIntent compares an
     * incoming id with it to spot the same room being reopened from the floating window. onDestroy
     * empties it again once the room is really left.
     */
    public String roomId = "";
    /**
     * Taken from the USER_ID extra. When the session has no user name, the join and leave signals
     * fall back to "User " followed by this value.
     */
    public String channelName = "";
    /**
     * Main-looper handler that runs the team PK's pending-phase task.
     */
    public final Handler mainHandler2 = new Handler(Looper.getMainLooper());
    /**
     * Minutes of the current PK, 5 unless set. startPending and the 1v1 start paths write it. The
     * 1v1 state response and the host panel label read it.
     */
    public int pkDurationMinutes = 5;
    /**
     * Team PK phase: "none", "pending" or "active". A team_pk_state_request is answered only when
     * this is not "none", and a team_pk_state_response is taken only while it is "none".
     * addGiftContribution adds to the red and blue scores only while it is "active".
     */
    public String pkState = "none";
    /**
     * Wall-clock start of the current team PK phase. The elapsed value in a state response is the
     * current time minus this.
     */
    public long lastSyncMillis = 0L;
    /**
     * Team PK totals as longs. Gifts to seat indexes 0 to 3 add to red and 4 to 7 add to blue.
     * updateScores receives them cast to int.
     */
    public long redScore = 0L;
    public long blueScore = 0L;
    public boolean pkStarted = false;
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
    /** The user owns a room lock (my_lock.php). */
    public boolean canLockRoom;
    /** The follow card is scheduled once a room (showingRank) and is pending while showingPk. */
    public boolean showingRank;
    public boolean showingPk;
    public boolean isMicOn;
    public boolean isSpeakerOff;
    public String roomPassword;
    public final ArrayList adminIds;
    public boolean isJoined;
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
    /**
     * elapsedRealtime instant at which the reward chip runs out, or -1 for no reward.
     * updateRewardTimer hides the chip while this is negative.
     */
    public long rewardEndTime;
    public final Handler heartbeatHandler;
    public final VoiceRoomTask heartbeatTask;
    // Declared final in their pieces, where nothing assigns them; a blank final does not compile.
    public StatusPollingTask statusPollingTask;
    public EventBus eventBus;
    public TaskRunner taskRunner;
    public final ConcurrentHashMap userInfoCache;
    public Dialog pkDialog;
    public CountDownTimer pkTimer;
    public final RoomMessageListener roomMessageListener;
    public int retryCount;
    public int selectedSeatIndex;
    public long pkStartTime;
    public String opponentName2;
    public String opponentImage2;
    public String initiatorName2;
    public String initiatorImage2;
    public int pkMinutes1v1;
    /**
     * The 1v1 VS dialog. showPkVsDialog dismisses a showing one before building a new one, and
     * refreshPkScores and updatePkTimer touch it only while it is showing.
     */
    public Dialog pkDialog2;

    // PK 1v1 Match
    public View pk1v1View;
    public CircleImageView hostAvatar;
    public SVGAImageView hostFrame;
    public TextView hostNameView;
    public TextView hostIdView;
    /**
     * Centre label of the host panel. updateHostPanel writes "VS" and the time label into it, and
     * updatePkTimer overwrites it with each countdown string.
     */
    public TextView pkLeftScore;
    public CircleImageView guestAvatar;
    public SVGAImageView guestFrame;
    public TextView guestNameView;
    public TextView guestIdView;
    public CountDownTimer pkCountdown;
    /**
     * Start label of the 1v1 PK in mm:00 form, built from the minutes; 10 minutes gives "10:00".
     * The VS dialog timer and the host panel show it.
     */
    public String pkTimeLabel;
    public List musicList;
    public ArrayList playlist;
    public MusicItem currentMusic;
    /**
     * Position of the playing track in musicItems, or -1 when nothing is loaded. bindMusicPlayer
     * shows it as a 1-based count.
     */
    public int currentMusicIndex;
    public boolean isMusicPaused;
    public final Handler musicHandler;
    public PlaybackController playbackController;
    public TextView musicTitleText;
    public BottomSheetController musicSheet;
    public View musicPanel;
    public int musicVolume;

    /**
     * Gives the fields their starting values. PK durations start at 5 minutes, the seat count at
     * 12, and the seat and track indexes at -1. The listener objects and the room game bridge are
     * built here from this activity, so they exist before onCreate runs.
     */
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
        // RoomEventListener is a member-less interface: an anonymous one stands for the instance the piece made.
        roomEventListener = new RoomEventListener() { };
        roomStateListener = new RoomStateListener(this);
        rewardHandler = new Handler(Looper.getMainLooper());
        rewardStarted = false;
        rewardEndTime = -1L;
        heartbeatHandler = new Handler(Looper.getMainLooper());
        heartbeatTask = new VoiceRoomTask(this, (byte) 0);
        userInfoCache = new ConcurrentHashMap<>();
        pkDialog = null;
        pkTimer = null;
        roomMessageListener = new RoomMessageListener(this);
        retryCount = 0;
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
        pkTimeLabel = "05:00";
        musicList = new ArrayList<>();
        playlist = new ArrayList<>();
        currentMusic = null;
        currentMusicIndex = -1;
        isMusicPlaying = false;
        isMusicPaused = false;
        musicHandler = new Handler(Looper.getMainLooper());
        playbackController = null;
        musicTitleText = null;
        musicSheet = null;
        musicPanel = null;
        musicVolume = 100;
        seats = new ArrayList<>();
        audienceList = new ArrayList<>();
        contributionMap = new HashMap<>();
        participantsMap = new HashMap<>();
        giftTargets = new ArrayList<>();
        rewardQueue = new ArrayList<>();
        animHandler = new Handler(Looper.getMainLooper());
        ghostSeenTimes = new HashMap<>();
        blockedIds = new HashSet<>();
        seatsById = new HashMap<>();
        giftCounts = new HashMap<>();
        pendingInvites = new HashMap<>();
        agoraUidMap = new ConcurrentHashMap<>();
        rtcEventListener = new VoiceRoomMediaListener(this);
        // Bridge handed to the room's games. Game control is allowed for the room owner or an
        // admin. A PK counts as running while the team PK is "active" or this client shows the 1v1
        // host panel.
        chatCallback = new GameLauncher.RoomGameHost() {
            @Override
            public boolean canControlGame() {
                return isHost() || isAdmin();
            }

            @Override
            public boolean pkActive() {
                // Calling equalsIgnoreCase on the constant cannot throw even if pkState were null;
                // the team PK check ignores letter case.
                return "active".equalsIgnoreCase(pkState) || hostPanelVisible;
            }

            @Override
            public String roomId() {
                // Falls back to the intent's room id while no room data has arrived.
                return roomData != null ? roomData.roomId : roomId;
            }

            // Everyone in the room gets the pick as a room_game signal (handleRtmMessage).
            @Override
            public void broadcastGame(String key) {
                try {
                    JSONObject msg = new JSONObject();
                    msg.put("type", "room_game");
                    // A null game key is sent as an empty string. The room_game branch of
                    // handleRtmMessage reads the key with an empty default as well.
                    msg.put("game", key != null ? key : "");
                    broadcastMessage(msg.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        // Main-looper handler that runs the one-second reward chip ticker created in onCreate.
        uiHandler = new Handler(Looper.getMainLooper());
    }

    // Formats a count with a k/M/B suffix.
    public static String formatCount(long n) {
        // Values below 1000, negatives included, print as plain digits with no suffix.
        if (n < 1000) return String.valueOf(n);
        // exp is how many times 1000 fits into n, capped at 3 so a trillion or more still uses
        // "B". Example: 1,500 gives exp 1 and val 1.5, so "1.5k"; 3,000 gives val 3.0, and because
        // a whole value drops the decimal it prints "3k"; 2,500,000 gives exp 2, so "2.5M".
        int exp = (int) (Math.log(n) / Math.log(1000));
        if (exp > 3) exp = 3;
        char suffix = "kMB".charAt(exp - 1);
        double val = n / Math.pow(1000, exp);
        if (val == (int) val) return String.format(Locale.US, "%d%c", (int) val, suffix);
        return String.format(Locale.US, "%.1f%c", val, suffix);
    }

    /**
     * Takes minutes and seconds from milliseconds, and minutes wrap at 60: 3,725,000 ms, which is
     * 62 min 5 s, prints "2:05". Seconds are floored, so 59,999 ms prints "0:59".
     */
    public static String formatDuration(long ms) {
        long ss = (ms / 1000) % 60;
        long mm = (ms / 60000) % 60;
        return String.format(Locale.US, "%d:%02d", mm, ss);
    }

    /**
     * Starts the room screen for a room id. A null id becomes an empty ROOM_ID extra, which
     * handleIntent takes into its ROOM_ID branch with an empty roomId, so the details request goes
     * out without a room id. A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to
     * start an activity.
     */
    public static void start2(Context context, String roomId) {
        Intent i = new Intent(context, Voice_room_Activity.class);
        i.putExtra("ROOM_ID", roomId == null ? "" : roomId);
        if (!(context instanceof Activity)) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    /**
     * Swaps a shimmer placeholder for the loaded content; either view may be null and is then
     * skipped.
     */
    public static void showContent(ShimmerFrameLayout shimmer, LinearLayout content) {
        if (shimmer != null) {
            shimmer.stopShimmer();
            shimmer.setVisibility(View.GONE);
        }
        if (content != null) {
            content.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Marks one VIP privilege row on or off. The icon's selected state picks its drawable and any
     * earlier tint is cleared. The row's second child, when it is a TextView, takes the selected
     * or the normal text colour, so a row with only one child keeps its text colour.
     */
    public static void setTabSelected(@Nullable LinearLayout itemRoot, @Nullable ImageView iconView, boolean selected, @ColorInt int selectedText, @ColorInt int normalText) {
        if (itemRoot == null) return;

        if (iconView != null) {
            iconView.setSelected(selected);
            iconView.clearColorFilter();
        }

        if (itemRoot.getChildCount() > 1) {
            View v1 = itemRoot.getChildAt(1);
            if (v1 instanceof TextView) {
                ((TextView) v1).setTextColor(selected ? selectedText : normalText);
            }
        }
    }

    /**
     * Ends a 1v1 PK locally, as on a 1v1_pk_cancel signal. The end-PK API is called only by the
     * client showing the host panel, which is the initiator. The participant ids and countdown are
     * then cleared and the saved 1v1 keys removed before UI task 9 runs on the UI thread.
     */
    public final void resetPk() {
        if (hostPanelVisible) {
            endPk();
        }
        // Cleared only after endPk, so the check above still sees whether this client started the
        // PK.
        hostPanelVisible = false;
        initiatorId = opponentId = null;

        if (pkCountdown != null) {
            pkCountdown.cancel();
            pkCountdown = null;
        }

        // Needs roomData.roomId; without it the saved 1v1 keys stay in storage.
        clear1v1PkPrefs();

        runOnUiThread(new VoiceRoomUpdateTask2(this, (byte) 9));
    }

    /**
     * Puts the team PK into its pending phase. The normal seat grid gives way to the PK header,
     * the admin controls show only to a host or admin, scores restart at zero and the state is
     * saved with the start time. Task 18 is posted to fire after the whole wait, computed in long:
     * 5 minutes gives a delay of 300,000 ms. A task from an earlier call is removed first, so only
     * one is ever queued.
     */
    public final void startPending(int minutes) {
        if (seatRecycler != null) seatRecycler.setVisibility(View.GONE);
        if (headerView != null) headerView.setVisibility(View.VISIBLE);
        if (footerView != null) {
            footerView.setVisibility(isHost || isAdmin ? View.VISIBLE : View.GONE);
        }
        pkState = "pending";
        lastSyncMillis = System.currentTimeMillis();
        this.pkDurationMinutes = minutes;
        redScore = 0;
        blueScore = 0;
        savePkState(minutes, "pending", lastSyncMillis);
        buildPkSeatGrid();
        updateScores(0, 0);
        if (pendingPkTask != null) mainHandler2.removeCallbacks(pendingPkTask);
        mainHandler2.postDelayed(pendingPkTask = new VoiceRoomUpdateTask2(this, (byte) 18), minutes * 60_000L);
    }

    /**
     * Returns the team PK to "none" from either phase, as on a team_pk_cancel signal. An active PK
     * is first ended on the server. The saved team keys are removed, the pending task and the
     * countdown are stopped, the timer shows 00:00 and the normal seat grid comes back.
     */
    public final void cancelPending() {
        if ("active".equals(pkState)) {
            endPk();
        }
        pkState = "none";
        lastSyncMillis = 0L;
        // Needs a room id; without one the saved team keys stay.
        clearPkPrefs();
        if (pendingPkTask != null) {
            mainHandler2.removeCallbacks(pendingPkTask);
            pendingPkTask = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (pkTimerText != null) pkTimerText.setText("00:00");

        if (emptyView != null) emptyView.setVisibility(View.VISIBLE);
        if (seatRecycler != null) seatRecycler.setVisibility(View.VISIBLE);
        if (headerView != null) headerView.setVisibility(View.GONE);
    }

    /**
     * The minimized PK bar was tapped: hosts and admins get the PK panel back, everyone else the
     * VS dialog (as when the room learns of a running PK).
     */
    public final void showPkPanel() {
        if (isHost || isAdmin) {
            restoreMinimizedPk();
        } else {
            showPkVsDialog();
        }
    }

    /**
     * The PK dialog's 1v1 choice: the host picks the PK time, and its confirm button starts the
     * PK with this user as the initiator (MultiActionClickListener kind 17).
     */
    public final void startPkSelection() {
        // The task is handed to the time dialog's confirm button together with the chosen minutes.
        // showPkTimeDialog returns without any dialog while the activity is finishing, so nothing
        // starts then.
        showPkTimeDialog(new VoiceRoomUpdateTask(this, null, null, null, null, null, (byte) 1));
    }

    /** Shows the signed-in user in a PK slot; a missing view is skipped. */
    public final void bindPkTimeSlot(View slot, CircleImageView avatar, SVGAImageView frame, TextView name, TextView userId) {
        // Every value comes from the stored session rather than from the PK fields, so the slot
        // always shows this device's user.
        PrefsHolder me = PrefsHolder.getInstance(this);
        if (slot != null) slot.setVisibility(View.VISIBLE);
        if (name != null) name.setText(me.getUserName());
        if (userId != null) userId.setText(me.getUserId());
        String image = me.getUserImage();
        if (avatar != null && image != null && !image.isEmpty()) {
            // A relative image name gets PROFILE_IMG_URL in front; anything starting with "http",
            // https included, is loaded as it is.
            Glide.with(this).load(image.startsWith("http") ? image : ApiClient.PROFILE_IMG_URL + image)
                    .placeholder(DrawableIds.sample_profile_img).into(avatar);
        }
        String frameUrl = me.getUserFrame();
        if (frame != null && frameUrl != null && !frameUrl.isEmpty()) {
            SvgaLoader.getInstance(this).load(frameUrl, frame, null, true, false, null);
        }
    }

    /** The exit button: the dialog that asks whether to leave the room. */
    public final void showMoreOptions() {
        // exitDialog is built near the end of onCreate, so a tap before that point does nothing.
        if (exitDialog != null && !isFinishing()) exitDialog.show();
    }

    /**
     * Builds the full-screen 1v1 VS dialog anew on each call. The minimized PK bar is hidden and
     * any showing dialog dismissed first. The new dialog cannot be cancelled by back or by outside
     * taps, so only its minimize or close buttons take it away. Each looked-up view is skipped
     * when missing, and any exception while building is printed, in which case no dialog shows.
     */
    public final void showPkVsDialog() {
        // Showing a dialog from a finishing or destroyed activity fails for lack of a valid
        // window, so those states return before anything is built.
        if (isFinishing() || isDestroyed()) return;
        try {
            View miniPk = findViewById(ViewIds.layout_minimized_1v1_pk);
            if (miniPk != null) miniPk.setVisibility(View.GONE);

            if (pkDialog2 != null && pkDialog2.isShowing()) {
                pkDialog2.dismiss();
            }

            pkDialog2 = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
            View view = LayoutInflater.from(this).inflate(ResourceIds.dialog_pk_hall_vs, null);
            pkDialog2.setContentView(view);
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
                    String img = !opponentImage2.startsWith("http://") && !opponentImage2.startsWith("https://")
                            ? ApiClient.PROFILE_IMG_URL + opponentImage2 : opponentImage2;
                    Glide.with(this).load(img).placeholder(DrawableIds.ic_profile_placeholder).error(DrawableIds.ic_profile_placeholder).into(imgPkVsUserAvatar);
                } else {
                    imgPkVsUserAvatar.setImageResource(DrawableIds.ic_profile_placeholder);
                }
            }

            if (imgPkVsPlus != null) {
                imgPkVsPlus.setOnClickListener(new RoomActionClickListener(this, (byte) 2));
            }
            // Fills the right slot once an opponent has joined; until then the layout's own
            // waiting view stays.
            bindPkOpponent(view);
            if (btnPkVsLeftGift != null) {
                btnPkVsLeftGift.setOnClickListener(new RoomActionClickListener(this, (byte) 3));
            }

            if (btnPkVsRightGift != null) {
                btnPkVsRightGift.setOnClickListener(new RoomActionClickListener(this, (byte) 4));
            }

            // Reads initiatorScore and opponentScore, so a dialog rebuilt after score updates
            // opens with the current totals.
            updatePkScores(view);

            if (tvPkVsTimer != null) tvPkVsTimer.setText(pkTimeLabel);

            if (btnPkVsMinimize != null) {
                btnPkVsMinimize.setOnClickListener(new RoomActionClickListener(this, (byte) 5));
            }

            String myUid = PrefsHolder.getInstance(this).getUserId();
            boolean isMyOpponent = myUid != null && myUid.equals(initiatorId);

            if (btnPkVsClose != null) {
                // Only the PK initiator sees the close button
                btnPkVsClose.setVisibility(isMyOpponent ? View.VISIBLE : View.GONE);
                btnPkVsClose.setOnClickListener(new RoomActionClickListener(this, (byte) 7));
            }

            // Shown only after every view is bound, so the first frame already has names, scores
            // and the timer.
            pkDialog2.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ▼▼▼ PREFS HELPERS FOR 1v1 PK STATE ▼▼▼

    public final void clear1v1PkPrefs() {
        // Removes each 1v1 key that savePkState writes for this room. The two key lists must
        // match, or PK details from an ended PK would linger in storage. Without a room id,
        // storage is left untouched.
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

    /**
     * Asks the user to take a seat before a PK action. The confirm button first dismisses the
     * dialog and then runs onSitNow, while close, cancel and outside taps only dismiss, so
     * onSitNow runs only on confirm. onSitNow must not be null, or the confirm tap throws after
     * the dismiss.
     */
    public final void showNeedsSeatDialog(Runnable onSitNow) {
        if (isFinishing() || isDestroyed()) return;
        try {
            Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
            View view = LayoutInflater.from(this).inflate(ResourceIds.dialog_pk_needs_seat, null);
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(true);

            if (dialog.getWindow() != null) {
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setGravity(Gravity.CENTER);
            }

            ImageView btnClose = view.findViewById(ViewIds.btn_pk_needs_seat_close);
            View btnCancel = view.findViewById(ViewIds.btn_pk_needs_seat_cancel);
            View btnSure = view.findViewById(ViewIds.btn_pk_needs_seat_sure);

            if (btnClose != null) btnClose.setOnClickListener(new DialogDismissClickListener(dialog, (byte) 13));
            if (btnCancel != null) btnCancel.setOnClickListener(new DialogDismissClickListener(dialog, (byte) 14));

            if (btnSure != null) {
                btnSure.setOnClickListener(v -> { dialog.dismiss(); onSitNow.run(); });
            }

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the three team PK keys written by the three-argument savePkState; without a room id
     * they stay.
     */
    public final void clearPkPrefs() {
        if (roomData == null || roomData.roomId == null) return;
        getSharedPreferences(PREFS_NAME, MODE_PRIVATE).edit()
                .remove("pk_state_" + roomData.roomId)
                .remove("pk_start_time_" + roomData.roomId)
                .remove("pk_duration_" + roomData.roomId)
                .apply();
    }

    /**
     * Redraws the reward chip from rewardEndTime; the onCreate ticker calls it every second. The
     * time left is floored to whole seconds and shown as mm:ss: 125,400 ms left gives 125 s, 2 min
     * 5 s, "02:05". A past end time shows 00:00 rather than hiding; only a negative end time or
     * rewardExpired hides the chip.
     */
    public final void updateRewardTimer() {
        TextView tv = findViewById(ViewIds.voiceRewardTVId);
        if (tv == null) return;

        if (rewardEndTime < 0 || rewardExpired) {
            tv.setVisibility(View.GONE);
            return;
        }

        // elapsedRealtime keeps counting through sleep and is not moved by wall-clock changes, so
        // rewardEndTime must be set on the same clock for the difference to make sense.
        long remainingMs = rewardEndTime - SystemClock.elapsedRealtime();
        if (remainingMs < 0) remainingMs = 0; // just display 00:00

        long totalSec = remainingMs / 1000;
        long min = totalSec / 60;
        long sec = totalSec % 60;

        String timeFormatted = String.format(Locale.US, "%02d:%02d", min, sec);
        tv.setText(getString(StringResources.live_reward_chip, timeFormatted));
        tv.setVisibility(View.VISIBLE);
    }

    /**
     * Wires the room's header and bottom controls to click dispatchers, where the byte kind picks
     * the action. Most fields here are used without null checks, so onCreate must have found or
     * aliased them first; it does this before its first call. onCreate calls this method twice,
     * and each call replaces the listeners set by the one before.
     */
    public final void bindClickListeners() {
        if (micCard != null) {
            micCard.setOnClickListener(new RoomActionClickListener(this, (byte) 15));
        }
        // After onCreate's aliasing, addButton is the share button, badgeView the minimize button
        // and avatarView2 the exit button.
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

        // backButton is the mic button and backgroundImage the loudspeaker button, per the aliases
        // set in onCreate.
        backButton.setOnClickListener(new VoiceRoomClickListener(this, (byte) 1));

        backgroundImage.setOnClickListener(new VoiceRoomClickListener(this, (byte) 2));
        gameBtnArea.setOnClickListener(new RoomActionClickListener(this, (byte) 16));
        // Opens the gift sheet with no user chosen, so the host ends up selected only when seated.
        if (giftSendArea != null) giftSendArea.setOnClickListener(v -> showGiftBottomSheet(null));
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


    /**
     * Host panel avatar for the 1v1 initiator; updateHostPanel loads into it.
     */
    public CircleImageView avatarImage;

    /**
     * Ids treated as admins. showSeatOptions labels the admin button "remove" for a user in this
     * set.
     */
    public final HashSet adminUserIds = new HashSet<>();

    /**
     * Role flags recomputed from roomData at the start of showSeatOptions and onMicSeatClicked.
     * Elsewhere they keep the last computed value, while the isHost() and isAdmin() methods read
     * roomData on each call.
     */
    public boolean isAdmin = false;
    public boolean isHost = false;
    public ImageView imageView;
    /**
     * True while a user is held to sit in the host seat. joinSeat, refreshRoomUi and
     * host_seat_state signals set it, and together with hostSeatUserId it decides whether this
     * user may speak.
     */
    public boolean hasJoinedAsHost = false;

    /**
     * Opens the seat sheet for an empty seat or for the user's own seat. Roles are recomputed from
     * roomData first. Each row then shows by role and occupancy: invite only for a host or admin
     * on an empty seat; lock only for the host; mute for the host, for an admin unless the seat
     * holds the room owner, or for the seat's own user; remove and admin toggling only over
     * someone else.
     */
    public final void showSeatOptions(MicSeat seat) {
        String myId = PrefsHolder.getInstance(this).getUserId();
        isHost = roomData != null && (roomData.imHost || (roomData.userId != null && roomData.userId.equals(myId)));
        isAdmin = roomData != null && roomData.imAdmin;

        boolean isMe = seat.isOccupied() && seat.getUserId() != null && seat.getUserId().equals(myId);
        boolean isRoomOwner = seat.isOccupied() && seat.getUserId() != null && roomData != null && seat.getUserId().equals(roomData.userId);

        BottomSheetDialog dialog = new BottomSheetDialog(this, AppResourceIds.BottomSheetDialogTheme);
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

        // One-element array, so VipCheckCallback can set the target's VIP flag later and the mute
        // click reads whatever has arrived by the time of the tap. The request goes out only when
        // a host or admin manages someone else's mic.
        boolean[] targetIsVip = {false};
        if (canControlMute && !isMe && seat.getUserId() != null && (isHost || (isAdmin && !isRoomOwner))) {
            String userId = seat.getUserId();
            apiService.getUserVip(userId).enqueue(new VipCheckCallback(this, targetIsVip));
        }

        if (cancel != null) cancel.setOnClickListener(v -> dialog.dismiss());

        if (takeMic != null) {
            takeMic.setVisibility(View.VISIBLE);
            // myMicIndex is 0-based while getMicNumber starts at 1, hence the -1. Example: sitting
            // at index 2 and tapping mic number 5 makes isOnOtherSeat true, so the label reads
            // "move the mic". Holding the host seat also counts as being on another seat.
            int myMicIndex = findMySeatIndex();
            boolean isInHostSeat = hasJoinedAsHost && hostSeatUserId != null && hostSeatUserId.equals(myId);
            boolean isOnOtherSeat = (myMicIndex != -1 && myMicIndex != seat.getMicNumber() - 1) || isInHostSeat;
            boolean isOccupiedByOther = seat.isOccupied() && !isMe;

            // Cases are tried in order (own seat, someone else's, user elsewhere, free) and the
            // first match picks the label.
            if (isMe) {
                takeMic.setText(StringResources.leave_the_mic);
            } else if (isOccupiedByOther) {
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

            removeFromMic.setVisibility(((isHost || (isAdmin && !isRoomOwner)) && seat.isOccupied() && !isMe) ? View.VISIBLE : View.GONE);
            removeFromMic.setOnClickListener(new SeatMenuClickListener(this, dialog, seat, (byte) 2));
        }

        TextView btn_setAsAdmin = view.findViewById(ViewIds.setAsAdminId);
        if (btn_setAsAdmin != null) {
            btn_setAsAdmin.setVisibility((isHost && seat.isOccupied() && !isMe) ? View.VISIBLE : View.GONE);
            // HashSet.contains accepts the null id of an empty seat; the admin button is hidden
            // then anyway.
            boolean isTargetAdmin = adminUserIds.contains(seat.getUserId());
            if (isTargetAdmin) btn_setAsAdmin.setText(StringResources.remove_administrator);
            else btn_setAsAdmin.setText(StringResources.set_as_administrator);

            btn_setAsAdmin.setOnClickListener(new AdminConfirmClickListener(this, dialog, seat, isTargetAdmin));
        }

        dialog.show();
    }


    /**
     * Fetches the app settings and hands onComplete to the callback. Without an API service,
     * onComplete runs at once, so a caller such as showPkTimeDialog still refreshes. A null
     * onComplete is allowed on both paths.
     */
    public final void loadAppSettings(final Runnable onComplete) {
        if (apiService == null) {
            if (onComplete != null) onComplete.run();
            return;
        }

        apiService.getAppSettings().enqueue(new SecondFactorInfo(
                (byte) 19, this, onComplete, false));
    }



    /**
     * Lets the host choose a PK length and passes it to callback on confirm. selectedMinutes
     * starts at 5. It is a one-element array shared by PkTimeRunnable, which updates it on
     * selection, and by the confirm listener, which reads it at tap time. PkTimeRunnable draws the
     * three time choices once from current values and again when the settings load.
     */
    public final void showPkTimeDialog(VoiceRoomUpdateTask callback) {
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

            loadAppSettings(updateUiFromSettings);

            View trueButton = view.findViewById(ViewIds.trueButtonId);
            ImageView closeBtn = view.findViewById(ViewIds.closeDialog1_v_1PKTime);

            if (closeBtn != null) {
                closeBtn.setOnClickListener(new DialogDismissClickListener(dialog, (byte) 18));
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

    /**
     * Fetches a user's details for the host theme. Null, empty and the literal text "null" are
     * rejected before any request is made.
     */
    public final void loadUserDetails(String userId) {
        if (userId == null || userId.isEmpty() || userId.equalsIgnoreCase("null")) return;

        apiService.getUserDetails(userId).enqueue(new HostThemeCallback(this, (byte) 0));
    }

    /**
     * Opens the expanded profile card for a user. Placeholders show first, then four requests
     * (details, level, social status and VIP header) fill the card as each returns. The add-friend
     * area is hidden for the user's own card and otherwise kept INVISIBLE until the social status
     * arrives. The extra info icon shows only when the user sits in a mic seat.
     */
    public final void showUserProfile(String userId) {
        if (userId == null || userId.isEmpty()) return;

        BottomSheetDialog dialog = new BottomSheetDialog(this, AppResourceIds.BottomSheetDialogTheme);

        View view = LayoutInflater.from(this).inflate(
                ResourceIds.bottom_sheet_user_profile_details,
                null
        );

        dialog.setContentView(view);

        dialog.setOnShowListener(d -> dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED));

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
            avatar.setOnClickListener(v -> { dialog.dismiss(); Public_Profile_Activity.start(this, userId); });
        }
        if (frame != null) {
            frame.setOnClickListener(v -> { dialog.dismiss(); Public_Profile_Activity.start(this, userId); });
        }

        if (messageBtn != null) {
            messageBtn.setOnClickListener(new VoiceRoomMenuClickListener(this, dialog, (byte) 12));
        }

        View giveGiftBtn = view.findViewById(ViewIds.giveGiftAreaId);
        if (giveGiftBtn != null) {
            giveGiftBtn.setOnClickListener(v -> { dialog.dismiss(); showGiftBottomSheet(userId); });
        }

        ImageView copy = view.findViewById(ViewIds.UPD_CopyUSERID);
        if (copy != null) {
            copy.setOnClickListener(new ClickDispatcher(this, userId, (byte) 25));
        }

        // The add friend area is hidden for the current user
        String myId = PrefsHolder.getInstance(this).getUserId();
        // Compared ignoring letter case, so ids that differ only in case count as the same user.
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
                // INVISIBLE rather than GONE keeps the row's space while the social status loads,
                // so the layout does not jump.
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
        // The first seat whose user id matches, ignoring case, is used; null seat entries are
        // skipped.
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
     * Loads the user's chat bubbles. Progress shows while the list and empty view are hidden, and
     * the list, adapter and views go to SharedState kind 12, which receives the inventory
     * response.
     */
    public final void loadInventory(ArrayList bubbleList, MultiTypeAdapter2 bubbleAdapter, ProgressBar progressBar, RecyclerView recyclerView, LinearLayout emptyView) {
        if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
        if (recyclerView != null) recyclerView.setVisibility(View.GONE);
        if (emptyView != null) emptyView.setVisibility(View.GONE);

        apiService.getInventoryList("chat_bubble").enqueue(new SharedState(
                progressBar, bubbleList, recyclerView, emptyView, bubbleAdapter, (byte) 12));
    }

    // ================= CORE =================
    public RtcAudioController agoraEngine;
    /**
     * RTM session from initRtm. The session is a process-wide singleton, so every room screen
     * shares one client.
     */
    public RtmSession rtmManager;
    public LiveChatController chatManager;
    public GetProfileResponse.UsersData userInfo;
    public TextView balanceText;
    /**
     * Length of the active team PK in minutes, reported in team_pk_state_response.
     */
    public int teamPkDurationMinutes = 5;

    // ================= USER STATE =================
    public String usersId;
    public String hostName;
    public String hostImage;
    public String cachedText;

    // ================= DATA =================
    public ArrayList<MicSeat> seats;
    /**
     * User ids known to be in the room: added on join and presence signals, removed on leave, and
     * checked before each add so no id appears twice.
     */
    public final ArrayList<String> audienceList;
    /** How many audience avatars the top strip shows (VoiceRoomUpdateTask2 kind 16); the count beside it shows all. */
    public int seatStatus = 5;
    /**
     * Name and image by user id, read as index 0 and 1 when naming gift targets.
     */
    public final HashMap<String, String[]> participantsMap;

    // ================= GIFT LOGIC =================
    public MultiTypeRecyclerAdapter guestAdapter;
    /**
     * Rebuilt each time the gift sheet opens. sendGiftAndBroadcast looks up receiver names here.
     */
    public final ArrayList<GiftTarget> giftTargets;
    /**
     * Gift categories backing the sheet's tabs; each tab title is read from the category at its
     * position. The sheet requests categories only while this is empty.
     */
    public final ArrayList rewardQueue;

    // ── Music player state ──
    public List<MusicItem> musicItems;
    /**
     * Main-looper handler that runs the music progress updater.
     */
    public final Handler animHandler;
    public SeekBarProgressUpdater progressUpdater;
    public MusicPlaylistAdapter musicAdapterHolder;

    // ============================================================
// GIFT BOTTOM SHEET
// ============================================================

    public final void showGiftBottomSheet(String autoSelectUserId) {
        BottomSheetDialog sheet = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(ResourceIds.voice_room_gift_bottom_sheet, null);
        sheet.setContentView(view);

        RecyclerView rvTargets = view.findViewById(ViewIds.rvGiftTargets);
        TextView tvUserBalance = view.findViewById(ViewIds.tvUserBalance);
        TabLayout tabLayout = view.findViewById(ViewIds.tabLayout);
        ViewPager2 viewPager = view.findViewById(ViewIds.viewPager);

        ImageView ivFirstRecharge = view.findViewById(ViewIds.ivFirstRecharge);
        if (ivFirstRecharge != null) ivFirstRecharge.setVisibility(View.GONE);

        // ── Build gift target list ───────────────────────────────
        giftTargets.clear();

        // 1. Add host (room owner)
        if (roomData != null) {
            // The host is listed only during a gift session or while the owner is in the audience
            // list. Name and image come from the seats, then participantsMap, then the stored host
            // name. During a gift session the user's own profile replaces them, and the room name
            // and image are used last when everything else is empty.
            String uId = roomData.userId;
            if (giftSessionActive || (audienceList != null && audienceList.contains(uId))) {
                String targetName = "";
                String targetImage = "";

                // 1. Check in seats list
                if (seats != null) {
                    for (MicSeat s : seats) {
                        if (s.isOccupied() && s.getUserId() != null && s.getUserId().equals(uId)) {
                            targetName = s.getUserName();
                            targetImage = s.getUserImage();
                            break;
                        }
                    }
                }

                // 2. Check in participantsMap if not in seats
                if ((targetName == null || targetName.isEmpty())) {
                    String[] data = participantsMap.get(uId);
                    if (data != null) {
                        targetName = data[0];
                        targetImage = data[1];
                    }
                }

                // 3. Fallback to stored host info
                if (targetName == null || targetName.isEmpty()) {
                    targetName = hostName;
                    targetImage = hostImage;
                }

                // 4. Use own profile when this flag is set
                if (giftSessionActive) {
                    PrefsHolder self = PrefsHolder.getInstance(this);
                    targetName = self.getUserName();
                    targetImage = self.getUserImage();
                }

                // 5. Final fallback
                if (targetName == null || targetName.isEmpty()) {
                    targetName = roomData.roomName;
                    targetImage = roomData.roomImageFullUrl;
                }

                giftTargets.add(new GiftTarget(uId, targetName, targetImage, true));
            }
        }

        // 2. Add seated users
        if (seats != null) {
            for (MicSeat seat : seats) {
                if (seat.isOccupied()) {
                    // Avoid duplicate entry if the user is already listed (e.g. host)
                    boolean duplicate = false;
                    for (GiftTarget g : giftTargets) {
                        if (g.getUserId() != null && g.getUserId().equals(seat.getUserId())) {
                            duplicate = true;
                            // When a listed target also sits in a seat, that entry takes the seat
                            // label and no second entry is added. The label is getMicNumber() + 1,
                            // so mic number 1 carries "2" and mic number 8 carries "9".
                            g.setStatus(String.valueOf((seat.getMicNumber() + 1)));
                            break;
                        }
                    }
                    if (!duplicate) {
                        GiftTarget gt = new GiftTarget(seat.getUserId(), seat.getUserName(), seat.getUserImage(), false);
                        gt.setStatus(String.valueOf((seat.getMicNumber() + 1)));
                        giftTargets.add(gt);
                    }
                }
            }
        }

        // 3. Add non-seated audience
        if (audienceList != null) {
            for (String uId : audienceList) {
                if (uId != null && !uId.isEmpty()) {
                    boolean exists = false;
                    for (GiftTarget g : giftTargets) {
                        if (g.getUserId() != null && g.getUserId().equals(uId)) {
                            exists = true;
                            break;
                        }
                    }
                    if (!exists) {
                        String name = "User";
                        String image = "";
                        String[] data = participantsMap.get(uId);
                        if (data != null) {
                            name = data[0];
                            image = data[1];
                        }
                        giftTargets.add(new GiftTarget(uId, name, image, false));
                    }
                }
            }
        }

        // Resolve auto-select: check if host has a seat or has a status
        boolean hostHasSeat = false;
        // hostHasSeat matters only when no target was given. It is true when the host's corner
        // image is visible or the host got a seat label above.
        if (autoSelectUserId == null || autoSelectUserId.isEmpty()) {
            for (GiftTarget target : giftTargets) {
                if (target.isHost()) {
                    boolean isHostOnSeat = (cornerImage != null && cornerImage.getVisibility() == View.VISIBLE);
                    boolean hasStatus = (target.getStatus() != null && !target.getStatus().isEmpty());
                    if (isHostOnSeat || hasStatus) {
                        hostHasSeat = true;
                    }
                    break;
                }
            }
        }

        for (GiftTarget target : giftTargets) {
            if (autoSelectUserId != null && !autoSelectUserId.isEmpty()) {
                // Select based on userId if provided (viewer tap)
                target.setSelected(target.getUserId() != null && target.getUserId().equals(autoSelectUserId));
            } else {
                // Default: select host ONLY if they have status or corner
                target.setSelected(target.isHost() && hostHasSeat);
            }
        }

        // ── Tab toggle logic ────────────
        TextView tabTakeMic = view.findViewById(ViewIds.tabTakeMic);  // "Take Mic" tab
        TextView tabOnline = view.findViewById(ViewIds.tabOnline);    // "Online" tab

        // Targets shown in the list for the current tab
        ArrayList visibleTargets = new ArrayList<>();
        // visibleTargets is one list shared by TabUpdater, the target adapter and the select-all
        // handler, so all three work on the same targets.
        final TabUpdater tabUpdater = new TabUpdater(this, visibleTargets, tabTakeMic, (byte) 2);

        final TargetTabClickListener tabClickListener = new TargetTabClickListener(tabTakeMic, tabOnline, tabUpdater);
        if (tabTakeMic != null) tabTakeMic.setOnClickListener(tabClickListener);
        if (tabOnline  != null) tabOnline.setOnClickListener(tabClickListener);
        // The tags record which tab is selected; Take Mic starts selected.
        if (tabTakeMic != null) tabTakeMic.setTag(true);
        if (tabOnline  != null) tabOnline.setTag(false);

        // Initial state: Take Mic is selected
        tabUpdater.run();

        ActivityHolder holder = new ActivityHolder(this);
        MultiTypeRecyclerAdapter targetAdapter = new MultiTypeRecyclerAdapter((byte) 6);
        targetAdapter.owner = visibleTargets;
        targetAdapter.dataSource = holder;
        guestAdapter = targetAdapter;
        rvTargets.setAdapter(targetAdapter);

        // ── Select All ───────────────────────────────────────────
        View btnSelectAll = view.findViewById(ViewIds.btnSelectAll);
        btnSelectAll.setOnClickListener(new ClickDispatcher(this, visibleTargets, (byte) 24));

        // ── Load user info ────────────────────
        balanceText = tvUserBalance;
        loadProfile();

        if (userInfo != null && userInfo.getCredits() != null) {
            tvUserBalance.setText(userInfo.getCredits());
        } else {
            tvUserBalance.setText("...");
        }

        // ── Build quantity selector ──────────────────────────────
        pendingFlags = 1;

        TextView tvQ1 = view.findViewById(ViewIds.quantity_1Id);
        TextView tvQ10 = view.findViewById(ViewIds.quantity_10Id);
        TextView tvQ20 = view.findViewById(ViewIds.quantity_20Id);
        TextView tvQ50 = view.findViewById(ViewIds.quantity_50Id);
        ClickHandler quantityHandler = new ClickHandler(this, tvQ1, tvQ10, tvQ20, tvQ50, (byte) 2);
        if (tvQ1 != null) tvQ1.setOnClickListener(quantityHandler);
        if (tvQ10 != null) tvQ10.setOnClickListener(quantityHandler);
        if (tvQ20 != null) tvQ20.setOnClickListener(quantityHandler);
        if (tvQ50 != null) tvQ50.setOnClickListener(quantityHandler);

        // Default select x1
        View defaultQ1 = tvQ1;
        if (defaultQ1 != null) defaultQ1.setBackgroundResource(DrawableIds.selected_circle_bg);

        TextView tvNoCategory = view.findViewById(ViewIds.tvNoCategory);
        this.tabPager = viewPager;
        this.tabs = tabLayout;
        // This sheet's pager, tab bar and no-category label go into fields, so code that only
        // holds the activity can reach them after the categories load.
        this.hostRankText = tvNoCategory;

        // ── Gift Categories ──
        if (rewardQueue.isEmpty()) {
            tvNoCategory.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);

            apiService.getGiftCategories().enqueue(new GiftCategoriesCallback(this));
        } else {
            tvNoCategory.setVisibility(View.GONE);
            tabLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
        }

        GiftCategoryPagerAdapter pagerAdapter =
                new GiftCategoryPagerAdapter(this, this, (byte) 2);
        viewPager.setAdapter(pagerAdapter);

        // Link the tabs to the pager: one tab a gift category, named by it.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) ->
                tab.setText(((GiftCategory) rewardQueue.get(position)).getName())).attach();

        // ── Buttons ──────────────────────────────────────────────
        view.findViewById(ViewIds.btnSendGift).setOnClickListener(new VoiceRoomMenuClickListener(this, sheet, (byte) 11));

        // The balance view goes with the sheet.
        sheet.setOnDismissListener(d -> balanceText = null);

        // Setting STATE_EXPANDED on show keeps the tall sheet from opening half collapsed.
        sheet.setOnShowListener(d -> sheet.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED));
        sheet.show();
    }

    // ============================================================
// HELPERS
// ============================================================

    public final void loadInventory2(ArrayList list, MultiTypeAdapter2 adapter, ProgressBar pb, RecyclerView rv, LinearLayout empty) {
        if (pb    != null) pb.setVisibility(View.VISIBLE);
        if (rv    != null) rv.setVisibility(View.GONE);
        if (empty != null) empty.setVisibility(View.GONE);

        apiService.getInventoryList("theme")
                .enqueue(new SharedState(pb, list, rv, empty, adapter, (byte) 12));
    }

    // ============================================================
// START PK
// ============================================================

    public final void startPkCountdown(long millis) {
        // Calculate minutes from ms (round up, at least one)
        int durationMinutes = (int) Math.max(1L, (millis + 59999L) / 60000L);

        // Notify the server that PK has started
        if (roomData != null && roomData.roomId != null && apiService != null) {
            // The body's duration_minutes is rounded up from millis: 90,000 ms gives (90,000 +
            // 59,999) / 60,000 = 2, anything up to 60,000 ms gives 1, and the max raises 0 ms to
            // 1.
            HashMap<String, Object> body = new HashMap<>();
            body.put("room_id", roomData.roomId);
            body.put("duration_minutes", durationMinutes);

            apiService.startPk(body)
                    .enqueue(new NoOpCallback4());
        }

        // Cancelling first keeps two countdowns from writing the same labels.
        if (pkCountdown != null) pkCountdown.cancel();
        pkCountdown = new PkCountdownTimer(this, millis, (byte) 0).start();
    }

    /**
     * Sends three separate requests for the user's room lock, VIP and SVIP. Each callback updates
     * its own state in whatever order the replies come.
     */
    public final void loadUserPrivileges() {
        // 1. Get Room Lock Status
        apiService.getMyRoomLock()
                .enqueue(new RoomLockStatusCallback(this));

        // 2. Get VIP Icon
        apiService.getMyVip()
                .enqueue(new VipCallback(this));

        // 3. Get SVIP Icon
        apiService.getMySvip()
                .enqueue(new SvipIconCallback(this));
    }

    /**
     * Starts a team PK of the given length from this client. Scores reset, the state is saved as
     * active, the server is told which users sit on each team, and activatePkState switches the UI
     * and starts the end countdown from now.
     */
    public final void startPk(int durationMinutes) {
        // Reset scores at start
        redScore = 0L;
        blueScore = 0L;

        savePkState(durationMinutes, "active", System.currentTimeMillis());
        long durationMs = durationMinutes * 60000L;

        // ── Call start PK API ──
        if (roomData != null && roomData.roomId != null && apiService != null) {
            ArrayList<String> redTeamUsers = new ArrayList<>();
            ArrayList<String> blueTeamUsers = new ArrayList<>();

            // Team assignment: seats 0-3 = red team, seats 4-7 = blue team
            if (seats != null) {
                // Teams follow seat positions: list index 0 to 3 is red and 4 to 7 is blue, and
                // occupied seats past index 7 join neither team. Example: users at indexes 1 and 5
                // give red [user at 1] and blue [user at 5].
                for (int i = 0; i < seats.size(); i++) {
                    MicSeat seat = seats.get(i);
                    if (seat != null && seat.isOccupied() && seat.getUserId() != null) {
                        if (i >= 0 && i <= 3) {
                            redTeamUsers.add(seat.getUserId());
                        } else if (i >= 4 && i <= 7) {
                            blueTeamUsers.add(seat.getUserId());
                        }
                    }
                }
            }

            HashMap<String, Object> body = new HashMap<>();
            body.put("room_id", roomData.roomId);
            body.put("pk_type", "team");
            body.put("duration_minutes", durationMinutes);
            body.put("red_team_users", redTeamUsers);
            body.put("blue_team_users", blueTeamUsers);

            apiService.startPk(body)
                    .enqueue(new NoOpCallback4());
        }

        activatePkState(durationMinutes, durationMs, System.currentTimeMillis());
    }

    /**
     * Shows the shimmer while the admin list loads; SharedState receives the reply along with the
     * adapter and views. Without a room id no request is made and the empty state shows at once.
     */
    public final void loadRoomAdmins(MultiTypeAdapter adapter, View emptyState, ShimmerFrameLayout shimmer, View audienceRecycler) {
        if (shimmer != null) { shimmer.startShimmer(); shimmer.setVisibility(View.VISIBLE); }
        if (emptyState != null) emptyState.setVisibility(View.GONE);
        if (audienceRecycler != null) audienceRecycler.setVisibility(View.GONE);

        if (roomData != null && roomData.roomId != null) {
            apiService.getRoomAdmins(roomData.roomId).enqueue(new SharedState(this, shimmer, adapter, audienceRecycler, emptyState));
            return;
        }
        // Room not loaded yet — show the empty state.
        if (shimmer != null) { shimmer.stopShimmer(); shimmer.setVisibility(View.GONE); }
        if (audienceRecycler != null) audienceRecycler.setVisibility(View.GONE);
        if (emptyState != null) emptyState.setVisibility(View.VISIBLE);
    }

    /**
     * Makes the team PK active, either from startPk or from another client's state response.
     * startMillis is the PK's wall-clock start and durationMs is what is left to count down, so a
     * late joiner's timer ends with everyone else's: 5 minutes with 120,000 ms elapsed counts down
     * 180,000 ms. Any pending-phase task is dropped, the PK header replaces the seat grid, and the
     * current scores are shown.
     */
    public final void activatePkState(int durationMinutes, long durationMs, long startMillis) {
        // Save state
        pkState        = "active";
        lastSyncMillis = startMillis;
        teamPkDurationMinutes = durationMinutes;

        savePkState(durationMinutes, "active", startMillis);

        // ── Cancel any pending PK task ──
        if (pendingPkTask != null) {
            mainHandler2.removeCallbacks(pendingPkTask);
            pendingPkTask = null;
        }

        // ── Hide audience grid, show PK layout ──
        if (seatRecycler != null) seatRecycler.setVisibility(View.GONE);
        if (headerView != null) headerView.setVisibility(View.VISIBLE);

        // ── footerView is visible only for host/admin ──
        if (footerView != null) {
            if (isHost || isAdmin) {
                footerView.setVisibility(View.VISIBLE);
            } else {
                footerView.setVisibility(View.GONE);
            }
        }

        buildPkSeatGrid();

        // ── Initialize PK progress bar ──
        updateScores((int) redScore, (int) blueScore);

        // ── Hide empty view, start end-session countdown ──
        if (emptyView != null) emptyView.setVisibility(View.GONE);

        // The old timer is cancelled before the new one replaces it, so a restarted PK never
        // leaves two timers running.
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new PkCountdownTimer(this, durationMs, (byte) 1).start();
    }

    /**
     * Requests the room's details, with empty room and user ids sent as null. VoiceRoomCallback
     * handles the reply. The 5-second poll, the sync_seats and seat_taken signals and handleIntent
     * all call this.
     */
    public final void loadVoiceRoomDetails() {
        // Build query params: blank = null (all values optional)
        String rId = roomId.isEmpty() ? null : roomId;
        String uId = PrefsHolder.getInstance(this).getUserId();
        if (uId == null || uId.isEmpty()) uId = null;

        apiService.getVoiceRoomDetails(rId, uId)
                .enqueue(new VoiceRoomCallback(this));
    }

    /**
     * Replaces any running progress updater with a new one posted on animHandler, so only one
     * updater drives the seek bar and its labels.
     */
    public final void startSeekBarUpdates(SeekBar seekBar, TextView tvRedTotal, TextView tvBlueTotal) {
        if (progressUpdater != null) animHandler.removeCallbacks(progressUpdater);
        progressUpdater = new SeekBarProgressUpdater(this, seekBar, tvRedTotal, tvBlueTotal, (byte) 2);
        animHandler.post(progressUpdater);
    }

    /**
     * Skipped until onCreate has found levelText, since the count would have nowhere to show; the
     * current time goes with the request.
     */
    public final void loadUnreadChatCount() {
        if (apiService == null || levelText == null) return;
        apiService.getUnreadChatCount(System.currentTimeMillis())
                .enqueue(new UnreadChatCountCallback(this));
    }

    // ── Music player cleanup: stop playback, refresh adapter, hide overlay ──
    public final void stopMusicPlayback(View overlay) {
        // Every item is marked not playing and the list resubmitted, then mixing stops on the
        // engine and the progress updater is removed. currentMusicIndex -1 means nothing is
        // loaded.
        isMusicPlaying = false;
        if (currentMusic != null) {
            currentMusic.setPlaying(false);
            currentMusic = null; // Clear current music
        }
        currentMusicIndex = -1;
        if (musicItems != null) {
            for (MusicItem m : musicItems) m.setPlaying(false);
        }
        if (musicAdapterHolder != null) musicAdapterHolder.submitItems(musicItems);
        if (agoraEngine != null) {
            agoraEngine.channel.stopMixing();
        }
        if (progressUpdater != null) animHandler.removeCallbacks(progressUpdater);
        if (overlay != null) overlay.setVisibility(View.GONE);
    }

    /**
     * Fetches the signed-in profile and hands the session holder to the callback. onCreate,
     * onResume and each opening of the gift sheet call it.
     */
    public final void loadProfile() {
        PrefsHolder participant = PrefsHolder.getInstance(this);

        apiService.getProfile().enqueue(new VoiceRoomProfileCallback(this, participant));
    }

    /**
     * Unsubscribes from the given channel, passing the subscribe options on to the callback.
     */
    public final void unsubscribeRoom(String roomId) {
        // Needs a client and a logged-in session; otherwise only an error is logged. The options
        // ask for messages and presence and go to SubscribeCallback together with the room id.
        if (rtmManager != null && rtmManager.client != null && hasAudioSession) {
            SubscribeOptions options = new SubscribeOptions();
            options.setWithMessage(true);
            options.setWithPresence(true);
            rtmManager.client.unsubscribe(roomId, new SubscribeCallback(this, roomId, options));
            return;
        }
        Log.e("VoiceRoomRTM", "Cannot subscribe. rtmManager=" + (rtmManager != null) +
                ", client=" + (rtmManager != null ? (rtmManager.client != null) : "null") +
                ", isRtmLoggedIn=" + hasAudioSession);
    }

    /** Shows mic button for the host or anyone occupying a seat. */
    public final void updateMicButtonVisibility() {
        View micBtn = findViewById(ViewIds.micBtnAreaId);
        if (micBtn == null) return;

        String myUserId = PrefsHolder.getInstance(this).getUserId();

        // Example: a user at seat index 3 sees the button; a host who left the host seat and holds
        // no mic seat does not.
        boolean showMic = myUserId != null
                && ((hasJoinedAsHost && myUserId.equals(hostSeatUserId)) || (findMySeatIndex() != -1));
        int target = showMic ? View.VISIBLE : View.GONE;
        // Visibility is set only when it changes, so repeated calls cause no new layout pass.
        if (micBtn.getVisibility() != target) micBtn.setVisibility(target);
    }

    public InviteUserToMicAdapter inviteMicAdapter;
    public View panelView;
    public View overlayView;
    /**
     * Seat remembered while the microphone permission prompt is open; onRequestPermissionsResult
     * takes it once permission is granted.
     */
    public MicSeat pendingSeat;
    public ImageView hostSeatIcon;
    public SVGAImageView effectAnimation;
    public ImageView hostSeatPlaceholder;
    /**
     * When a seated user was first found missing during a gift session, by user id. refreshSeats
     * releases the seat once more than 30 s have passed.
     */
    public final HashMap ghostSeenTimes;
    public byte roomRole;
    /**
     * The user's wanted mic mute. It is applied to the engine again whenever the role goes back to
     * broadcaster.
     */
    public boolean micMuted;
    /**
     * Passed to setSpeakerphone when refreshSeats promotes this user to broadcaster.
     */
    public boolean autoMic;
    /**
     * Ids whose frame has already been requested, so refreshSeats asks for each user's details
     * only once.
     */
    public final HashSet blockedIds;
    /** The room's side of the room-wide games: who may pick one, and the pick sent to the room. */
    public final GameLauncher.RoomGameHost chatCallback;
    /**
     * Background used during a gift session when the room has no background of its own (see
     * applyRoomBackground).
     */
    public String avatarUrl2;

    /**
     * Merges the latest server seat list into the local seats, then settles this user's audio
     * role. Seats changed locally within the last 15 seconds keep their state and skip the server
     * data, so a just-taken seat is not wiped by an older poll. Older seats are cleared and
     * refilled from the response. After that, the host seat panel and the adapters are refreshed,
     * and during a gift session seated users missing from the room are released after 30 seconds.
     */
    public final void refreshSeats() {
        VoiceRoomResponse.VoiceRoomData room = this.roomData;
        if (room == null || room.seats == null || this.seats == null) return;
        long now = System.currentTimeMillis();
        PrefsHolder participantInfo = PrefsHolder.getInstance(this);
        String myId = participantInfo.getUserId();
        boolean foundSelf = false;

        // Seats changed locally within the last 15 s keep their local state
        for (Object item : this.seats) {
            MicSeat seat = (MicSeat) item;
            // Example: a seat taken 5 s ago gives now minus last update = 5,000 < 15,000, so
            // foundSelf comes from the local seat even if the server list does not have the user
            // yet.
            if (now - seat.getLastLocalUpdateTime() < 15000L && seat.isOccupied() && seat.getUserId() != null && myId != null) {
                if (seat.getUserId().trim().equalsIgnoreCase(myId.trim())) {
                    seat.getMicNumber();
                    foundSelf = true;
                }
            }
        }

        // Snapshot, by mic number, of each seat's frame, user and mute flag before clearing, used
        // below to tell whether a seat changed hands.
        java.util.HashMap localFramesMap = new java.util.HashMap();
        java.util.HashMap localUserTracker = new java.util.HashMap();
        java.util.HashMap localMuteMap = new java.util.HashMap();

        for (Object item : this.seats) {
            MicSeat seat = (MicSeat) item;
            localFramesMap.put(seat.getMicNumber(), seat.getUserFrame());
            localUserTracker.put(seat.getMicNumber(), seat.getUserId());
            localMuteMap.put(seat.getMicNumber(), seat.isMuted());
        }
        for (Object item : this.seats) {
            MicSeat seat = (MicSeat) item;
            // Stale seats are cleared first, so a seat missing from the server list ends up empty.
            if (now - seat.getLastLocalUpdateTime() >= 15000L) {
                seat.setOccupied(false);
                seat.setUserId(null);
                seat.setUserName(null);
                seat.setUserImage(null);
                seat.setUserFrame(null);
                seat.setLocked(false);
            }
        }

        for (VoiceRoomResponse.MicSeatResponse resp : this.roomData.seats) {
            // Entries whose index is outside the local list are skipped, for example when the
            // server sends more seats than setupMicSeats built.
            if (resp == null || resp.seatIndex < 0 || resp.seatIndex >= this.seats.size()) continue;
            MicSeat seat = this.seats.get(resp.seatIndex);
            if (now - seat.getLastLocalUpdateTime() < 15000L) continue;

            // An empty user id or the literal text "null" counts as an empty seat.
            boolean serverOccupied = (resp.userId != null && !resp.userId.isEmpty() && !resp.userId.equalsIgnoreCase("null"));
            if (serverOccupied) {
                seat.setUserId(resp.userId);
                seat.setUserName(resp.userName);
                seat.setOccupied(true);
                seat.setLocked(resp.isLocked == 1);
                seat.setMuted(resp.isMuted == 1);
                seat.setAgoraUid(resp.agoraUid);

                // profileImgFullUrl is preferred; a relative name is joined onto PROFILE_IMG_URL.
                String rawImg = (resp.profileImgFullUrl != null) ? resp.profileImgFullUrl :
                               (resp.profileImg != null ? resp.profileImg : null);
                if (rawImg != null && !rawImg.isEmpty() && !rawImg.startsWith("http")) {
                    StringBuilder builder = new StringBuilder();
                    rawImg = StringUtils2.join(ApiClient.PROFILE_IMG_URL, rawImg, builder);
                }
                seat.setUserImage(rawImg);

                String oldId = (String)localUserTracker.get(seat.getMicNumber());
                // A new occupant's gift total becomes their tracked contribution. The same
                // occupant keeps the larger of the seat's total and the tracked one, so a poll
                // never lowers a count: a seat showing 300 with 250 tracked stays at 300.
                boolean changedSeat = (oldId == null || !oldId.equalsIgnoreCase(resp.userId));

                long gift = 0;
                String userId = resp.userId;
                if (this.contributionMap.containsKey(userId)) {
                    gift = this.contributionMap.get(resp.userId).longValue();
                }

                if (changedSeat) {
                    seat.setGiftTotal(gift);
                } else {
                    seat.setGiftTotal(Math.max(seat.getGiftTotal(), gift));
                }
                String userId2 = resp.userId;
                String giftCountObj = this.giftCounts.get(userId2);

                String oldUser = (String)localUserTracker.get(seat.getMicNumber());
                Boolean oldMuted = (Boolean)localMuteMap.get(seat.getMicNumber());

                // Frames come from giftCounts, which signals and frame replies fill; the user's
                // own frame comes from the session. Anyone else is looked up once through the
                // details API, and their frame stays empty until the reply.
                if (giftCountObj != null) {
                    seat.setUserFrame(giftCountObj);
                } else if (resp.userId != null && resp.userId.equalsIgnoreCase(myId)) {
                    seat.setUserFrame(participantInfo.getUserFrame());
                } else {
                    if (resp.userId != null && !resp.userId.isEmpty() && !resp.userId.equalsIgnoreCase("null")) {
                        // Fetch the user's frame once; the id is remembered so it is not requested again
                        if (resp.userId != null && !resp.userId.isEmpty() && !resp.userId.equalsIgnoreCase("null") && !this.giftCounts.containsKey(resp.userId) && !this.blockedIds.contains(resp.userId)) {
                            this.blockedIds.add(resp.userId);
                            this.apiService.getUserDetails(resp.userId).enqueue(new SeatFrameCallback(this, resp.userId));
                        }
                        seat.setUserFrame(null);
                    } else {
                        seat.setUserFrame(null);
                    }
                }

                // A new occupant takes the server's mute flag, while the same occupant keeps the
                // local value, which signals may have changed since.
                if (oldUser == null || !oldUser.equalsIgnoreCase(resp.userId)) {
                    seat.setMuted(resp.isMuted == 1);
                } else if (oldMuted != null) {
                    seat.setMuted(oldMuted);
                }
            } else {
                seat.setOccupied(false);
                seat.setUserId(null);
                seat.setUserName(null);
                seat.setUserImage(null);
                seat.setUserFrame(null);
                seat.setGiftTotal(0);
                // Empty seats keep the server's lock flag, so a locked empty seat still shows
                // locked.
                seat.setLocked(resp.isLocked == 1);
                seat.setAgoraUid(null);
                seat.setSpeaking(false);
            }

            // On the first refresh of a newly entered room during a gift session, a server seat
            // still held by this user is released locally and a leave request is sent, instead of
            // the seat being taken up again.
            if (this.giftSessionActive && this.isNewRoom && serverOccupied
                    && resp.userId != null && myId != null && resp.userId.trim().equalsIgnoreCase(myId.trim())) {
                seat.setOccupied(false);
                seat.setUserId(null);
                seat.setUserName(null);
                seat.setUserImage(null);
                seat.setUserFrame(null);
                seat.setGiftTotal(0);
                seat.setAgoraUid(null);
                seat.setSpeaking(false);
                HashMap<String, Object> body = new HashMap<>();
                body.put("room_id", this.roomData.roomId);
                body.put("user_id", myId);
                this.apiService.leaveSeat(body).enqueue(new SyncSeatsCallback(this, (byte) 0));
            } else if (serverOccupied && resp.userId != null && myId != null && resp.userId.trim().equalsIgnoreCase(myId.trim())) {
                foundSelf = true;
            }
        }

        // If the user recorded for the host seat now appears in a normal seat, the host seat state
        // is dropped and its views are swapped.
        if (this.hostSeatUserId != null) {
            for (Object item : this.seats) {
                MicSeat seat = (MicSeat) item;
                if (seat.isOccupied() && seat.getUserId() != null && seat.getUserId().equalsIgnoreCase(this.hostSeatUserId)) {
                    this.hasJoinedAsHost = false;
                    this.hostSeatUserId = null;
                    if (this.hostSeatPlaceholder != null) this.hostSeatPlaceholder.setVisibility(View.GONE);
                    if (this.hostSeatIcon != null) this.hostSeatIcon.setVisibility(View.VISIBLE);
                    if (this.frameAnimation != null) this.frameAnimation.setVisibility(View.GONE);
                    break;
                }
            }
        }

        if (this.roomData != null) {
            updatePanel();
        }

        // True only while this user is the one recorded in the host seat.
        boolean amIHost = this.hasJoinedAsHost && this.hostSeatUserId != null && myId != null && this.hostSeatUserId.equals(myId);
        RecyclerView.Adapter seatListAdapter = this.seatAdapter;
        if (seatListAdapter != null) {
            seatListAdapter.notifyDataSetChanged();
        }
        RecyclerView.Adapter inviteAdapter = this.inviteMicAdapter;
        if (inviteAdapter != null) {
            inviteAdapter.notifyDataSetChanged();
        }
        // Role 1 is broadcaster and 2 audience, as in Agora's client role constants. A user with
        // no seat who is not in the host seat is demoted and muted, and the mic icon shows muted.
        // A seated user or host is promoted and their saved mute choice applied again. Both
        // changes happen only while connected.
        if (!foundSelf && !amIHost && this.agoraEngine != null && this.agoraConnected) {
            this.agoraEngine.setClientRole(2);
            this.agoraEngine.muteLocalAudio(true);
            this.micMuted = true;
            if (this.backButton != null) this.backButton.setImageResource(DrawableIds.party_mic_mute_icon);
        } else if (foundSelf || amIHost) {
            RtcAudioController engine = this.agoraEngine;
            if (engine != null && this.agoraConnected) {
                engine.setClientRole(1);
                this.agoraEngine.enableLocalAudio(true);
                this.agoraEngine.setSpeakerphone(this.autoMic);
                this.agoraEngine.muteLocalAudio(this.micMuted);
            }
        }

        if (this.giftSessionActive) {
            // Seats held by users who are not in the channel for over 30 s are released as ghosts
            long now2 = System.currentTimeMillis();
            for (Object item : this.seats) {
                MicSeat seat = (MicSeat) item;
                if (!seat.isOccupied() || seat.getUserId() == null) continue;
                String uid = seat.getUserId();
                if (myId != null && uid.trim().equalsIgnoreCase(myId.trim())) continue;
                boolean inAudience = false;
                if (this.audienceList != null) {
                    for (Object entry : this.audienceList) {
                        String aId = (String) entry;
                        if (aId != null && aId.trim().equalsIgnoreCase(uid.trim())) {
                            inAudience = true;
                            break;
                        }
                    }
                }
                // A user missing from audienceList still counts as present when the engine lists
                // their agora uid among remote users, and they are then added to the list.
                if (!inAudience && this.agoraEngine != null && this.agoraEngine.isJoined()) {
                    Integer uid2 = seat.getAgoraUid();
                    if (uid2 != null && this.agoraEngine.isJoined() && this.agoraEngine.eventHandler.remoteUsers.containsKey(uid2)) {
                        if (!this.audienceList.contains(uid)) {
                            this.audienceList.add(uid);
                        }
                        inAudience = true;
                    }
                }
                if (!inAudience) {
                    // The first miss only records the time. A later refresh more than 30 s after
                    // it sends the ghost leave request and forgets the time. Example: missed at t
                    // = 0 and again at t = 31 s gives elapsed 31,000 > 30,000, so the seat is
                    // released.
                    if (!this.ghostSeenTimes.containsKey(uid)) {
                        this.ghostSeenTimes.put(uid, now2);
                        continue;
                    }
                    long elapsed = now2 - ((Long)this.ghostSeenTimes.get(uid)).longValue();
                    if (elapsed > 30000L) {
                        this.ghostSeenTimes.remove(uid);
                        HashMap<String, Object> gb = new HashMap<>();
                        gb.put("room_id", this.roomData.roomId);
                        gb.put("user_id", uid);
                        gb.put("reason", "ghost");
                        this.apiService.leaveSeat(gb).enqueue(new HostThemeCallback(this, (byte)1));
                    }
                    continue;
                }
                // Reaching here means the user was found, so any earlier miss is forgotten and the
                // 30 s wait would start over.
                this.ghostSeenTimes.remove(uid);
            }
        } else if (this.roomData != null && this.roomData.userId != null) {
            // Outside a gift session, an owner missing from the audience list only triggers UI
            // task 24.
            String roomCreatorId = this.roomData.userId;
            boolean creatorInAudience = false;
            if (this.audienceList != null) {
                for (Object entry : this.audienceList) {
                    String aId = (String) entry;
                    if (aId != null && aId.trim().equalsIgnoreCase(roomCreatorId.trim())) {
                        creatorInAudience = true;
                        break;
                    }
                }
            }
            if (!creatorInAudience) {
                this.runOnUiThread(new VoiceRoomUpdateTask2(this, (byte)24));
            }
        }
        // Only the first refresh after handleIntent counts as a new room.
        this.isNewRoom = false;
    }

    /**
     * Rebuilds the team PK seat grid in controlsLayout: two rows, each with a red half holding
     * seats 0-1 or 2-3 and a blue half holding seats 4-5 or 6-7. Each seat view is tagged with its
     * seat index and kept in emojiList, which updateSeatViews walks to draw the seats. Example: in
     * row 1, the second red seat is 1 * 2 + 1 = 3 and the second blue seat is 4 + 3 = 7.
     */
    public final void buildPkSeatGrid() {
        if (this.controlsLayout == null) return;
        this.controlsLayout.removeAllViews();
        // emojiList holds only the current grid's views, so it is emptied together with the old
        // views.
        this.emojiList.clear();
        for (int row = 0; row < 2; row++) {
            LinearLayout rowLayout = new LinearLayout(this);
            // Width 0 with weight 1 splits the row, and each column, equally.
            rowLayout.setLayoutParams(new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            rowLayout.setGravity(Gravity.CENTER);
            rowLayout.setClipChildren(false);
            rowLayout.setClipToPadding(false);
            // Only the second row gets a top margin, which spaces the two rows apart.
            if (row > 0) {
                android.widget.LinearLayout.LayoutParams rp = (android.widget.LinearLayout.LayoutParams)rowLayout.getLayoutParams();
                rp.topMargin = (int)this.getResources().getDimension(DimenResIds._5sdp);
                rowLayout.setLayoutParams(rp);
            }

            LinearLayout redCol = new LinearLayout(this);
            redCol.setLayoutParams(new android.widget.LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
            redCol.setOrientation(LinearLayout.HORIZONTAL);
            redCol.setGravity(Gravity.CENTER);
            redCol.setClipChildren(false);
            redCol.setClipToPadding(false);
            for (int i = 0; i < 2; i++) {
                int seatIndex = row * 2 + i;
                View seatView = LayoutInflater.from(this).inflate(ResourceIds.item_pk_seat, redCol, false);
                android.widget.LinearLayout.LayoutParams lp = new android.widget.LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                int margin = (int)this.getResources().getDimension(DimenResIds._4sdp);
                lp.setMargins(margin, 0, margin, 0);
                seatView.setLayoutParams(lp);

                ImageView seatBg = (ImageView) seatView.findViewById(ViewIds.pk_seat_bg);
                if (seatBg != null) seatBg.setImageResource(DrawableIds.team_pk_red_seat_bg);

                seatView.setTag(Integer.valueOf(seatIndex));
                this.emojiList.add(seatView);
                seatView.setOnClickListener(new VoiceRoomClickListener(this, (byte)3));
                redCol.addView(seatView);
            }

            LinearLayout blueCol = new LinearLayout(this);
            blueCol.setLayoutParams(new android.widget.LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
            blueCol.setOrientation(LinearLayout.HORIZONTAL);
            blueCol.setGravity(Gravity.CENTER);
            blueCol.setClipChildren(false);
            blueCol.setClipToPadding(false);
            for (int i = 0; i < 2; i++) {
                int seatIndex = 4 + row * 2 + i;
                View seatView = LayoutInflater.from(this).inflate(ResourceIds.item_pk_seat, blueCol, false);
                android.widget.LinearLayout.LayoutParams lp = new android.widget.LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                int margin = (int)this.getResources().getDimension(DimenResIds._4sdp);
                lp.setMargins(margin, 0, margin, 0);
                seatView.setLayoutParams(lp);

                ImageView seatBg = (ImageView) seatView.findViewById(ViewIds.pk_seat_bg);
                if (seatBg != null) seatBg.setImageResource(DrawableIds.team_pk_blue_seat_bg);

                seatView.setTag(Integer.valueOf(seatIndex));
                this.emojiList.add(seatView);
                seatView.setOnClickListener(new VoiceRoomClickListener(this, (byte)4));
                blueCol.addView(seatView);
            }

            rowLayout.addView(redCol);
            rowLayout.addView(blueCol);
            this.controlsLayout.addView(rowLayout);
        }
        // Draws the seats at once; updateSeatViews does nothing unless the PK header is visible.
        this.updateSeatViews();
    }

    /**
     * Puts this user in a seat. Without the record-audio permission, the seat is kept in
     * pendingSeat and permission is asked with request code 22, whose result calls this again.
     * With permission, the seat is filled locally first with a fresh update time, so refreshSeats
     * leaves it alone for 15 seconds while the request runs, and the engine becomes a broadcaster
     * with the mic unmuted.
     */
    public final void takeSeat(MicSeat seat) {
        if (this.agoraEngine == null) return;
        PrefsHolder participantInfo = PrefsHolder.getInstance(this);
        String myId = participantInfo.getUserId();
        if (myId == null || this.roomData == null) {
            Toast.makeText(this, "Please login first", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
            seat.setOccupied(true);
            seat.setUserId(myId);
            seat.setUserName(participantInfo.getUserName());
            seat.setUserImage(participantInfo.getUserImage());
            seat.setUserFrame(participantInfo.getUserFrame());
            seat.setLastLocalUpdateTime(System.currentTimeMillis());
            seat.setMuted(false);

            String currentUserId = PrefsHolder.getInstance(this).getUserId();
            // Moving from the host seat to a mic seat gives up the host seat and tells the room it
            // is empty.
            if (this.hasJoinedAsHost && this.hostSeatUserId != null && this.hostSeatUserId.equals(currentUserId)) {
                this.hasJoinedAsHost = false;
                this.hostSeatUserId = null;
                try {
                    JSONObject closeStateMsg = new JSONObject();
                    closeStateMsg.put("type", "host_seat_state");
                    closeStateMsg.put("occupied", false);
                    this.broadcastMessage(closeStateMsg.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            RecyclerView.Adapter adapter = this.seatAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

            this.agoraEngine.setClientRole(1);
            ChannelMediaOptions option = new ChannelMediaOptions();
            option.clientRoleType = 1;
            java.lang.Boolean bTrue = java.lang.Boolean.TRUE;
            option.autoSubscribeAudio = bTrue;
            option.publishMicrophoneTrack = bTrue;
            this.agoraEngine.getClass();
            this.agoraEngine.enableLocalAudio(true);
            this.micMuted = false;
            this.agoraEngine.muteLocalAudio(false);
            if (this.backButton != null) {
                this.backButton.setImageResource(DrawableIds.party_mic_unmute_icon);
            }

            HashMap<String, Object> body = new HashMap<>();
            body.put("room_id", this.roomData.roomId);
            // The server takes a 0-based index while mic numbers start at 1: mic number 3 is sent
            // as seat_index 2.
            body.put("seat_index", seat.getMicNumber() - 1);
            body.put("user_id", myId);

            String roomId = this.roomData.roomId;
            seat.getMicNumber();

            this.apiService.takeSeat(body).enqueue(
                   new SeatTakenCallback(this, seat, myId, participantInfo));
        } else {
            this.pendingSeat = seat;
            ActivityCompat.requestPermissions(this, new String[] {"android.permission.RECORD_AUDIO"}, 22);
        }
    }

    /**
     * 0-based index of the first occupied seat holding this user's id, with letter case counting,
     * or -1 when logged out, before seats exist, or when not seated. The host seat is not in
     * seats, so a user only in the host seat gets -1.
     */
    public final int findMySeatIndex() {
        String myId = PrefsHolder.getInstance(this).getUserId();
        if (myId == null || this.seats == null) return -1;
        for (int i = 0; i < this.seats.size(); i++) {
            MicSeat seat = this.seats.get(i);
            if (!seat.isOccupied() || seat.getUserId() == null || !seat.getUserId().equals(myId)) continue;
            return i;
        }
        return -1;
    }

    /**
     * Sends the follow or unfollow action for the room; SocialActionCallback receives the same
     * action with the reply. Nothing is sent before a room id is known.
     */
    public final void toggleFollow(String action) {
        if (this.roomData == null || this.roomData.roomId == null) return;
        ApiService service = ApiClient.getInstance(this.activityContext).getApiService();
        HashMap<String, Object> body = new HashMap<>();
        body.put("room_id", this.roomData.roomId);
        body.put("action", action);
        service.toggleRoomFollow(body).enqueue(new SocialActionCallback(this, action));
    }
    /**
     * Seat count used when totalMics is missing, not a number, or not positive.
     */
    private static final int DEFAULT_DEMO_SEATS = 12;
    /**
     * The default seat count used by handleIntent.
     */
    public static int defaultSeatCount = DEFAULT_DEMO_SEATS;
    // ========== Flags & State ==========
    public boolean isNewRoom = false;
    /**
     * Current seat count. refreshRoomUi rebuilds the seats when the server's totalMics is positive
     * and differs from it.
     */
    public int maxSeats;
    public TextView statusText;
    public TextView headerText;
    /**
     * Set once the RTM session is logged in and the room's channel subscribed. broadcastMessage
     * falls back to RTM only while it is true.
     */
    public boolean hasAudioSession = false;
    /**
     * Background URL that applyRoomBackground uses when no gift session runs; handleIntent clears
     * it on a room change.
     */
    public String pkSessionId = null;

    public byte pendingFlags = 0;
    /**
     * True on the client that started a 1v1 PK, from startPk2 until resetPk. It shows the host
     * panel, makes savePkState store "active", and lets this client answer state requests with the
     * 1v1 details.
     */
    public boolean hostPanelVisible = false;

    // PK Local State for Persistence
    public String initiatorId, initiatorName, initiatorImage, initiatorFrame;
    public String opponentId, opponentName, opponentImage, opponentFrame;
    /**
     * Wall-clock start of the 1v1 PK; the elapsed value in a state response is the current time
     * minus this.
     */
    public long pkStartTimeMillis = 0;
    public int initiatorScore = 0;
    public int opponentScore = 0;
    /**
     * Running gift total of the host seat. gift_session_sync raises it to the larger of the local
     * and received values, updatePanel shows it, and it resets to 0 on a room change or on
     * leaving.
     */
    public long animationDuration = 0;
    /**
     * True while joined to the audio channel. handleIntent on a room change and onStop release the
     * channel and clear it, and onResume rejoins when it is false.
     */
    public boolean agoraConnected = false;
    public boolean hideTools = false;
    public boolean hideEmoji = false;
    public String leftName = null;
    /**
     * Set when a 1v1 PK starts or is restored. It changes the gift target list, the background
     * choice, ghost seat cleanup and whether a gift session reset is sent on leaving.
     */
    public boolean giftSessionActive = false;

    /**
     * Picks the room to show from an intent; onCreate and onNewIntent call it. Reopening the
     * current room only removes the floating window. Any other intent first tears down the old
     * session (chat, audio channel, seat and RTM login), then loads the new room from
     * VOICE_ROOM_DATA, from ROOM_ID or USER_ID, or from the ids already held. Every path builds
     * the seats before the details load.
     */
    public final void handleIntent(Intent intent) {
        if (intent == null) return;
        
        // 1. ROOM CHECK
        String incomingRoomId = "";
        
        if (intent.hasExtra("VOICE_ROOM_DATA")) {
            VoiceRoomResponse.VoiceRoomData data = (VoiceRoomResponse.VoiceRoomData) intent.getSerializableExtra("VOICE_ROOM_DATA");
            if (data != null) {
                incomingRoomId = data.roomId;
            }
        } else if (intent.hasExtra("ROOM_ID")) {
            // getStringExtra can return null here; the check below treats null like empty.
            incomingRoomId = intent.getStringExtra("ROOM_ID");
        }

        // Same room reopened from the floating window: only the floating view is taken down and
        // minimized cleared, so the current session, seats and PK state carry on without a
        // rejoin.
        if (incomingRoomId != null && !incomingRoomId.isEmpty() && incomingRoomId.equals(this.roomId)) {
            // Same room restored from floating window
            FloatingRoomManager floatingManager = FloatingRoomManager.getInstance();
            floatingManager.minimized = false;
            if (floatingManager.floatingView != null && floatingManager.floatingView.getParent() != null) {
                ((ViewGroup) floatingManager.floatingView.getParent()).removeView(floatingManager.floatingView);
            }
            return; 
        }

        // 2. CLEAR OLD STATE IF DIFFERENT ROOM
        pkSessionId = null; leftName = null;
        hideTools = false; hideEmoji = false; hostPanelVisible = false;
        
    isNewRoom = true;
    animationDuration = 0;
    contributionMap.clear();
        
        if (chatManager != null) {
            chatManager.detachSession();
            chatManager = null;
        }
        // The chat box is rebuilt at once, so the new room starts with a fresh controller and its
        // own welcome message.
        initChatBox();

        // The channel is released only while connected; agoraConnected false then makes later code
        // join again.
        if (agoraEngine != null && agoraConnected) {
            agoraEngine.channel.release();
            agoraConnected = false;
        }

        // Read before anything is cleared, so it finds the seat in the old room's list.
        int currentSeat = findMySeatIndex();
        // Leaving the host seat is only announced to the room, while leaving a mic seat goes
        // through the API using the old roomData.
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
                String localUid = PrefsHolder.getInstance(this).getUserId();
                HashMap<String, Object> params = new HashMap<>();
                params.put("room_id", roomData.roomId);
                params.put("user_id", localUid);

                apiService.leaveSeat(params).enqueue(new SyncSeatsCallback(this, (byte) 1));
            }
        }

        // The leave signal is sent before the RTM logout below, while the old channel can still
        // carry it.
        sendLeaveMessage();
        hasJoinedAsHost = false;

        if (rtmManager != null && hasAudioSession) {
            rtmManager.logout();
            hasAudioSession = false;
        }

        if (intent.hasExtra("VOICE_ROOM_DATA")) {
            roomData = (VoiceRoomResponse.VoiceRoomData) intent.getSerializableExtra("VOICE_ROOM_DATA");
            Objects.requireNonNull(roomData);
            roomId = roomData.roomId;
            // refreshRoomUi runs before the seats below are built; its own totalMics check may
            // rebuild them already.
            refreshRoomUi();

            // Seat count starts at defaultSeatCount (12) and is taken from totalMics when it
            // parses. For example, "8" gives 8 seats, "abc" keeps 12, and "0" or "-3" fall back to
            // 12.
            int count = defaultSeatCount;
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
            // Without room data, a minimal roomData holding the id and the name "Loading..." is
            // created, so header code has something to show until the details arrive; existing
            // roomData is kept.
            roomId = intent.getStringExtra("ROOM_ID");
            channelName = intent.getStringExtra("USER_ID");
            if (roomId == null) roomId = "";
            if (channelName == null) channelName = "";
            if (roomData == null) {
                roomData = new VoiceRoomResponse.VoiceRoomData();
                roomData.roomId = roomId;
                roomData.roomName = "Loading...";
            }

            int count = defaultSeatCount;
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

    /**
     * Writes the 1v1 scores into the given dialog or panel root; views missing from it are
     * skipped.
     */
    public final void updatePkScores(View root) {
        if (root == null) return;
        TextView tvOwner = root.findViewById(ViewIds.pkOwnerScoreId);
        TextView tvJoiner = root.findViewById(ViewIds.pkJoinerScoreId);
        if (tvOwner != null) tvOwner.setText(String.valueOf(initiatorScore));
        if (tvJoiner != null) tvJoiner.setText(String.valueOf(opponentScore));
    }

    /**
     * Handles 1v1_pk_joined: records the opponent, restarts the start time at now, saves, and
     * redraws through UI task 11. optString gives "" for a missing key, so opponentId becomes
     * empty rather than null.
     */
    public final void applyOpponentInfo(JSONObject msg) {
        opponentId = msg.optString("opponent_id");
        opponentName = msg.optString("opponent_name");
        opponentImage = msg.optString("opponent_image");
        opponentFrame = msg.optString("opponent_frame");
        pkStartTimeMillis = System.currentTimeMillis();
        savePkState();
        runOnUiThread(new VoiceRoomUpdateTask2(this, (byte) 11));
    }

    /**
     * Only a showing dialog is updated, with its decor view as the root for the score lookups.
     */
    public final void refreshPkScores() {
        if (pkDialog2 != null && pkDialog2.isShowing()) {
            updatePkScores(pkDialog2.getWindow().getDecorView());
        }
    }

    /**
     * A missing score reads as 0, so an update without one resets that side.
     */
    public final void applyPkScores(JSONObject msg) {
        initiatorScore = msg.optInt("initiator_score", 0);
        opponentScore = msg.optInt("opponent_score", 0);
        savePkState();
        runOnUiThread(new VoiceRoomUpdateTask2(this, (byte) 12));
    }

    /**
     * Called with each countdown string. It updates the VS dialog only while shown, and the host
     * panel label when that view exists.
     */
    public final void updatePkTimer(String time) {
        if (pkDialog2 != null && pkDialog2.isShowing()) {
            TextView tv = pkDialog2.findViewById(ViewIds.tv_pk_vs_timer);
            if (tv != null) tv.setText(time);
        }
        if (pkLeftScore != null) {
            pkLeftScore.setText(time);
        }
    }

    /**
     * Handles 1v1_pk_start from another client: starts a gift session, takes the initiator's
     * details, clears any opponent and resets the scores. The label is the whole length, so
     * duration 10 gives "10:00", and a missing duration means 5. A running countdown is cancelled.
     */
    public final void startPk(JSONObject msg) {
        giftSessionActive = true;
        initiatorId = msg.optString("initiator_id");
        initiatorName = msg.optString("initiator_name");
        initiatorImage = msg.optString("initiator_image");
        initiatorFrame = msg.optString("initiator_frame");
        opponentId = null;
        opponentName = null;
        opponentImage = null;
        opponentFrame = null;
        pkDurationMinutes = msg.optInt("duration", 5);
        initiatorScore = 0;
        opponentScore = 0;
        pkStartTimeMillis = System.currentTimeMillis();
        pkTimeLabel = String.format(Locale.US, "%02d:00", pkDurationMinutes);

        if (pkCountdown != null) {
            pkCountdown.cancel();
            pkCountdown = null;
        }
        savePkState();
        runOnUiThread(new VoiceRoomUpdateTask2(this, (byte) 8));
    }

    /**
     * Posts UI task 16, which redraws the audience avatar strip.
     */
    public final void refreshPkView() {
        runOnUiThread(new VoiceRoomUpdateTask2(this, (byte) 16));
    }

    /**
     * Handles 1v1_pk_state_response by taking over a running 1v1 PK from the client that answered.
     * The elapsed value is in milliseconds, since the sender computes it as now minus its start.
     * The start time is moved back by it and the countdown resumes with what is left: 5 minutes
     * with elapsed 120,000 gives 300,000 - 120,000 = 180,000 ms.
     */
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
        pkStartTimeMillis = System.currentTimeMillis() - (elapsedSeconds);
        savePkState();

        long remainingMillis = (pkDurationMinutes * 60000L) - elapsedSeconds;
        // The dialog, panels and countdown are views and timers, so resuming is posted to the UI
        // thread.
        runOnUiThread(() -> resumePk(remainingMillis));
    }

    /** A 1v1 PK taken up again shows its VS dialog and panels and counts down what is left. */
    public final void resumePk(long remainingMillis) {
        showPkVsDialog();
        updateHostPanel();
        updateMinimizedPkAvatars();
        startPkCountdown(remainingMillis);
    }

    /**
     * Redraws the minimized PK bar's avatars, only during a gift session. The right avatar shows a
     * plus image until an opponent image is known; the left one keeps its old image when the
     * initiator has none.
     */
    public final void updateMinimizedPkAvatars() {
        View minimizedPk = findViewById(ViewIds.layout_minimized_1v1_pk);
        if (minimizedPk == null || !giftSessionActive) return;

        CircleImageView imgLeft = minimizedPk.findViewById(ViewIds.img_minimized_left_avatar);
        CircleImageView imgRight = minimizedPk.findViewById(ViewIds.img_minimized_right_avatar);

        if (imgLeft != null && initiatorImage != null && !initiatorImage.isEmpty()) {
            String leftImgUrl = (initiatorImage.startsWith("http://") || initiatorImage.startsWith("https://")) ? initiatorImage : ApiClient.PROFILE_IMG_URL + initiatorImage;

            Glide.with(this)
                    .load(leftImgUrl)
                    .placeholder(DrawableIds.ic_profile_placeholder)
                    .error(DrawableIds.ic_profile_placeholder)
                    .into(imgLeft);
        }

        if (imgRight != null) {
            if (opponentImage != null && !opponentImage.isEmpty()) {
                String rightImgUrl = (opponentImage.startsWith("http://") || opponentImage.startsWith("https://")) ? opponentImage : ApiClient.PROFILE_IMG_URL + opponentImage;

                Glide.with(this)
                        .load(rightImgUrl)
                        .placeholder(DrawableIds.ic_profile_placeholder)
                        .error(DrawableIds.ic_profile_placeholder)
                        .into(imgRight);
            } else {
                imgRight.setImageResource(DrawableIds.vs_plus_image);
            }
        }
    }

    public String rtmUserId;
    public TextView leftScoreView;

    /**
     * Gift totals by trimmed user id. refreshSeats fills seat totals from it, and it is cleared on
     * a room change, on leaving and on destroy.
     */
    public final HashMap<String, Long> contributionMap;

    /**
     * Name and image by user id from join and presence signals, plus this user's own entry added
     * in initRtm and onResume.
     */
    public final HashMap<String, String[]> seatsById;

    /**
     * Frames by user id, learned from seat_taken and host_seat_state signals and from frame
     * replies; refreshSeats uses these before fetching.
     */
    public final HashMap<String, String> giftCounts;

    /**
     * Outstanding mic invites by target user id; a mic_invite_response removes its entry.
     */
    public final HashMap pendingInvites;

    /**
     * Maps engine uids to user ids, filled from join and presence signals whose agora_uid is not
     * 0.
     */
    public final ConcurrentHashMap<Integer, String> agoraUidMap;


    public int pendingRequestState;

    // Handles an incoming RTM channel message; a payload that is not JSON may be the plain SYNC_SEATS signal.
    public final void handleRtmMessage(String sender, String message) {
        // Dispatches one room signal by its type, compared ignoring case, and each handled type
        // returns. UI work is posted with runOnUiThread, so this can be called from any thread. A
        // payload that is not JSON goes to the JSONException branch, where only the plain text
        // SYNC_SEATS triggers refreshSeats; a JSON payload without a type is dropped.
        if (message == null || message.isEmpty()) return;
        try {
            JSONObject msg = new JSONObject(message);
            String type = msg.optString("type");
            if (android.text.TextUtils.isEmpty(type)) return;

            // --- Interactive Agora Mic Hand-off Requests/Responses ---
            if (type.equalsIgnoreCase("mic_invite_request")) {
                // Only the invited user acts, and a user already seated or in the host seat
                // ignores the invite. While the PK header is showing, DeferredUiTask handles it
                // with the inviter's name; otherwise TaskRunner kind 8 does.
                String targetUserId = msg.optString("target_user_id");
                int seatIndex = msg.optInt("seat_index");
                String inviterRoomId = msg.optString("room_id");
                String inviterName = msg.optString("host_name", "Host");

                String currentUserId = PrefsHolder.getInstance(this).getUserId();
                if (currentUserId != null && currentUserId.equalsIgnoreCase(targetUserId)) {
                    String myUserId = PrefsHolder.getInstance(this).getUserId();
                    boolean isCurrentHost = hasJoinedAsHost && hostSeatUserId != null && hostSeatUserId.equals(myUserId);
                    if (findMySeatIndex() != -1 || isCurrentHost) return;

                    if (headerView != null && headerView.getVisibility() == View.VISIBLE) {
                        runOnUiThread(new DeferredUiTask(this, seatIndex, inviterRoomId, inviterName));
                    } else {
                        runOnUiThread(new TaskRunner(this, seatIndex, inviterRoomId, (byte) 8));
                    }
                }
                return;
            } else if (type.equalsIgnoreCase("mic_invite_response")) {
                String targetUserId = msg.optString("target_user_id");
                String status = msg.optString("status");
                // The entry is removed whatever the status; the UI task then reports the status.
                pendingInvites.remove(targetUserId);

                runOnUiThread(new VoiceRoomRunnable2(this, status, (byte) 1));
                return;
            } else if (type.equalsIgnoreCase("sync_seats")) {
                loadVoiceRoomDetails();
                return;
            }

            // A frame in the signal is cached for refreshSeats. The seat gets only the id and
            // frame, then the details reload to fill in the rest. An index outside the seats is
            // ignored.
            if (type.equalsIgnoreCase("seat_taken")) {
                int seatIndex = msg.optInt("seat_index");
                String userId = msg.optString("user_id");
                String userFrame = msg.optString("user_frame");

                if (userId != null && userFrame != null && !userFrame.isEmpty()) {
                    giftCounts.put(userId, userFrame);
                }

                if (seatIndex >= 0 && seatIndex < seats.size()) {
                    MicSeat seat = seats.get(seatIndex);
                    seat.setUserId(userId);
                    seat.setUserFrame(userFrame);
                    runOnUiThread(new VoiceRoomUpdateTask2(this, (byte) 6));

                    loadVoiceRoomDetails();
                }
                return;
            } else if (type.equalsIgnoreCase("sync_theme")) {
                // Reloads the owner's details so the host theme follows a change signalled by
                // another client.
                if (roomData != null && roomData.userId != null) {
                    loadUserDetails(roomData.userId);
                }
                return;
            } else if (type.equalsIgnoreCase("team_pk_pending")) {
                // Pending and start signals default to 5 minutes when no duration is sent.
                int duration = msg.optInt("duration", 5);

                runOnUiThread(new VoiceRoomRunnable3(this, duration, (byte) 0));
                return;
            } else if (type.equalsIgnoreCase("team_pk_cancel")) {
                runOnUiThread(new VoiceRoomUpdateTask2(this, (byte) 7));
                return;
            } else if (type.equalsIgnoreCase("room_game")) {
                String gameState = msg.optString("game", "");
                runOnUiThread(new VoiceRoomRunnable2(this, gameState, (byte) 2));
                return;
            } else if (type.equalsIgnoreCase("team_pk_start")) {
                int duration = msg.optInt("duration", 5);
                runOnUiThread(new VoiceRoomRunnable3(this, duration, (byte) 1));
                return;
            } else if (type.equalsIgnoreCase("1v1_pk_start")) {
                startPk(msg);
                return;
            } else if (type.equalsIgnoreCase("1v1_pk_joined")) {
                applyOpponentInfo(msg);
                return;
            } else if (type.equalsIgnoreCase("1v1_pk_cancel")) {
                resetPk();
                return;
            } else if (type.equalsIgnoreCase("1v1_pk_state_response")) {
                restorePkState(msg);
                return;
            } else if (type.equalsIgnoreCase("1v1_pk_score_update")) {
                applyPkScores(msg);
                return;
            } else if (type.equalsIgnoreCase("team_pk_state_request")) {

                // Any client with PK state answers a state request. The 1v1 initiator reports its
                // participants, scores, length and elapsed ms. Any client with a team PK reports
                // its phase, length, elapsed ms and scores. Both replies may come from the same
                // client.
                if (hostPanelVisible) {
                    try {
                        JSONObject response = new JSONObject();
                        response.put("type", "1v1_pk_state_response");
                        response.put("initiator_id", initiatorId);
                        response.put("initiator_name", initiatorName);
                        response.put("initiator_image", initiatorImage);
                        response.put("initiator_frame", initiatorFrame);
                        response.put("opponent_id", opponentId);
                        response.put("opponent_name", opponentName);
                        response.put("opponent_image", opponentImage);
                        response.put("opponent_frame", opponentFrame);
                        response.put("initiator_score", initiatorScore);
                        response.put("opponent_score", opponentScore);
                        response.put("duration", pkDurationMinutes);
                        response.put("elapsed", System.currentTimeMillis() - pkStartTimeMillis);

                        broadcastMessage(response.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (!pkState.equalsIgnoreCase("none")) {
                    try {
                        long elapsed = System.currentTimeMillis() - lastSyncMillis;

                        JSONObject response = new JSONObject();
                        response.put("type", "team_pk_state_response");
                        response.put("state", pkState);
                        response.put("duration", teamPkDurationMinutes);
                        response.put("elapsed", elapsed);

                        response.put("red_score", redScore);
                        response.put("blue_score", blueScore);

                        broadcastMessage(response.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                return;
            } else if (type.equalsIgnoreCase("team_pk_state_response")) {
                // A client already in a team PK ignores the reply, and a PK with a second or less
                // left is not taken up. Example: duration 5 and elapsed 250,000 leave 50,000 ms; a
                // pending PK becomes startPending(max(1, 0)) = 1 minute, while an active one
                // counts down the 50,000 ms from its original start.
                if (!pkState.equalsIgnoreCase("none")) return;

                String state = msg.optString("state", "none");
                int duration = msg.optInt("duration", 5);
                long elapsed = msg.optLong("elapsed", 0L);

                // Scores are copied before the time check, so even a reply for a PK about to end
                // updates them.
                redScore = msg.optLong("red_score", 0L);
                blueScore = msg.optLong("blue_score", 0L);
                long remaining = duration * 60000L - elapsed;
                if (remaining <= 1000L) return;

                // The room's team PK is taken over as it stands: a pending one waits out its minutes, an
                // active one runs on from its start.
                runOnUiThread(() -> {
                    if (state.equalsIgnoreCase("pending")) {
                        startPending(Math.max(1, (int) (remaining / 60000L)));
                    } else if (state.equalsIgnoreCase("active")) {
                        activatePkState(duration, remaining, System.currentTimeMillis() - elapsed);
                    }
                });
                return;
            } else if (type.equalsIgnoreCase("seat_emoji")) {

                int seatIndex = msg.optInt("seat_index");
                String emojiUrl = msg.optString("emoji_url");

                // The seat emoji stays for 5,000 ms; index -99 plays it full screen instead (see
                // showSeatEmoji).
                showSeatEmoji(seatIndex, 5000, emojiUrl);
                return;
            } else if (type.equalsIgnoreCase("host_mute_state")) {
                final boolean isMuted = msg.optBoolean("isMuted");
                runOnUiThread(() -> {
                    // Only the host mute badge changes here; the engine is not touched.
                    if (hostMuteIcon != null) hostMuteIcon.setVisibility(isMuted ? View.VISIBLE : View.GONE);
                });
                return;
            } else if (type.equalsIgnoreCase("seat_mute_state")) {
                int seatIndex = msg.optInt("seat_index");
                final boolean isMuted = msg.optBoolean("isMuted");
                // Updates the seat's mute flag. When the seat is this user's, the local mic
                // follows as well, so muting someone's seat elsewhere silences their audio on
                // their own device.
                if (seatIndex >= 0 && seatIndex < seats.size()) {
                    MicSeat seat = seats.get(seatIndex);
                    seat.setMuted(isMuted);
                    runOnUiThread(new VoiceRoomUpdateTask2(this, (byte) 0));

                    String currentUserId = PrefsHolder.getInstance(this).getUserId();
                    if (seat.getUserId() != null && seat.getUserId().equals(currentUserId)) {
                        micMuted = isMuted;
                        if (agoraEngine != null) {
                            agoraEngine.muteLocalAudio(isMuted);
                        }
                        runOnUiThread(() -> {
                            if (backButton != null) backButton.setImageResource(isMuted ? DrawableIds.party_mic_mute_icon : DrawableIds.party_mic_unmute_icon);
                        });
                    }
                }
                return;
            } else if (type.equalsIgnoreCase("seat_lock_state")) {
                int seatIndex = msg.optInt("seat_index");
                final boolean isLocked = msg.optBoolean("isLocked");
                if (seatIndex >= 0 && seatIndex < seats.size()) {
                    MicSeat seat = seats.get(seatIndex);
                    // Only the lock flag changes; any occupant stays in place.
                    seat.setLocked(isLocked);
                    runOnUiThread(new VoiceRoomUpdateTask2(this, (byte) 1));
                }
                return;
            } else if (type.equalsIgnoreCase("host_seat_state")) {
                // Applies another client's host seat announcement. isStillHost is read before
                // hostSeatUserId changes. A user who held the host seat and now holds neither it
                // nor a mic seat drops to audience, while an audience user named as the new holder
                // becomes a broadcaster. A missing userId reads as "" from optString.
                final boolean occupied = msg.optBoolean("occupied");
                hasJoinedAsHost = occupied;
                final String userId = msg.optString("userId");
                final String userImage = msg.optString("userImage");
                final String userFrame = msg.optString("userFrame");
                final String userName = msg.optString("userName");

                String currentUserId = PrefsHolder.getInstance(this).getUserId();
                boolean isStillHost = hostSeatUserId != null && hostSeatUserId.equals(currentUserId);

                if (occupied) {
                    hostSeatUserId = userId;
                } else {
                    hostSeatUserId = null;
                }

                if (isStillHost) {
                    // Lost the host seat and hold no mic seat: back to audience role
                    if ((!occupied || userId == null || !userId.equals(currentUserId)) && findMySeatIndex() == -1) {
                        if (agoraEngine != null) {
                            agoraEngine.setClientRole(2);
                        }
                    }
                } else {
                    // I am still an audience
                    if (occupied && userId != null && userId.equals(currentUserId)) {
                        // Took the host seat: promote myself to broadcaster
                        if (agoraEngine != null) {
                            agoraEngine.setClientRole(1);
                            agoraEngine.muteLocalAudio(false);
                        }
                        runOnUiThread(new VoiceRoomUpdateTask2(this, (byte) 2));
                    }
                }

                // When the holder is the room owner, hostImage and hostName are refreshed for the
                // header and the gift targets.
                if (occupied && userId != null && roomData != null && userId.equals(roomData.userId)) {
                    if (userImage != null && !userImage.isEmpty()) {
                        hostImage = ApiClient.getResolvedProfileUrl(userImage);
                    }
                    if (userName != null && !userName.isEmpty()) {
                        hostName = userName;
                    }
                }

                if (userId != null && userFrame != null && !userFrame.isEmpty()) {
                    giftCounts.put(userId, userFrame);
                }

                // The host seat shows the new holder's picture and frame, or the empty seat.
                runOnUiThread(() -> {
                    // flagView is the empty host seat icon, shown only while nobody sits there. An
                    // empty frame or "0" means no frame.
                    if (cornerImage != null) cornerImage.setVisibility(occupied ? View.VISIBLE : View.GONE);
                    if (flagView != null) flagView.setVisibility(occupied ? View.GONE : View.VISIBLE);
                    if (occupied && cornerImage != null) {
                        Glide.with(this).load(ApiClient.getResolvedProfileUrl(userImage))
                                .placeholder(DrawableIds.sample_profile_img).error(DrawableIds.sample_profile_img).into(cornerImage);
                    }
                    if (frameAnimation != null) {
                        boolean hasFrame = occupied && userFrame != null && !userFrame.isEmpty() && !userFrame.equals("0");
                        frameAnimation.setVisibility(hasFrame ? View.VISIBLE : View.GONE);
                        if (hasFrame) DecorationManager.loadDecoration(frameAnimation, ApiClient.getResolvedFrameUrl(userFrame));
                    }
                });
                return;
            } else if (type.equalsIgnoreCase("request_seat_state")) {
                // Answers a newcomer with this user's seat as a seat_taken signal and, when this
                // user holds the host seat, a host_seat_state; each client answers only for
                // itself.
                int occupiedSeat = findMySeatIndex();
                PrefsHolder prefs = PrefsHolder.getInstance(this);
                if (occupiedSeat != -1) {
                    // 1. Announce my occupied seat
                    try {
                        JSONObject targetedResponse = new JSONObject();
                        targetedResponse.put("type", "seat_taken");
                        targetedResponse.put("seat_index", occupiedSeat);
                        targetedResponse.put("user_id", prefs.getUserId());
                        targetedResponse.put("userName", prefs.getUserName());
                        targetedResponse.put("userImage", prefs.getUserImage());
                        targetedResponse.put("user_frame", prefs.getUserFrame());
                        broadcastMessage(targetedResponse.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // 2. Also broadcast host_seat_state
                if (hasJoinedAsHost && hostSeatUserId != null &&
                        hostSeatUserId.equals(prefs.getUserId())) {
                    try {
                        JSONObject broadcast = new JSONObject();
                        broadcast.put("type", "host_seat_state");
                        broadcast.put("occupied", true);
                        broadcast.put("userId", prefs.getUserId());
                        broadcast.put("userImage", prefs.getUserImage());
                        broadcast.put("userFrame", prefs.getUserFrame());
                        broadcast.put("userName", prefs.getUserName());
                        broadcastMessage(broadcast.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                return;

            } else if (type.equalsIgnoreCase("gift")) {
                // Gifts sent by this user are not replayed
                if (sender != null && sender.equals(rtmUserId)) return;

                // A gift from another client: the room contribution, the per-receiver totals and
                // the host revenue are updated, then the gift animation is queued through
                // DispatchTask3 kind 15.
                final long giftId = msg.optLong("gift_id");
                final String giftUrl = msg.optString("gift_url");
                final String giftName = msg.optString("gift_name");
                final int giftCount = msg.optInt("count");
                msg.optString("sender_name");
                msg.optString("receiver_names");
                msg.optString("gift_icon");

                // Extract cumulative room contribution if present
                if (msg.has("room_contribution")) {
                    final long roomContrib = msg.optLong("room_contribution");
                    runOnUiThread(() -> {
                        // The long total is narrowed to int for roomData, while the label shows
                        // the full long value.
                        if (roomData != null) roomData.roomContribution = (int) roomContrib;
                        if (contributionText != null) contributionText.setText(formatCount(roomContrib));
                    });
                }

                // Extract Seat Contributions & Host Revenue Counters
                try {
                    msg.toString();

                    // Receiver ids are stored as trimmed strings whatever their JSON type, so 42
                    // becomes "42".
                    JSONArray ids = msg.optJSONArray("receiver_user_ids");
                    ArrayList<String> receiverUserIds = new ArrayList<>();
                    if (ids != null) {
                        for (int i = 0; i < ids.length(); i++) {
                            Object obj = ids.opt(i);
                            if (obj != null) {
                                receiverUserIds.add(String.valueOf(obj).trim());
                            }
                        }
                    }

                    int receiverRev = msg.optInt("receiver_revenue", 0);
                    int hostRev = msg.optInt("host_revenue", 0);
                    String hostUserId = msg.optString("host_user_id", null);

                    // Fallback: compute receiver revenue from gift_price * count if missing or 0
                    if (receiverRev == 0) {
                        // Example: gift_price 10 with count 5 gives receiver revenue 50. A
                        // non-zero receiver_revenue is used as it is.
                        int giftPrice = msg.optInt("gift_price", 0);
                        if (giftPrice > 0) {
                            receiverRev = giftPrice * giftCount;
                        }
                    }

                    // Dispatch UI renders on the main thread
                    final int receiverRevenue = receiverRev;
                    runOnUiThread(() -> addGiftContribution(receiverUserIds, receiverRevenue, hostRev, hostUserId));
                } catch (Exception e) {
                    String jsonErr = "Error parsing gift RTM signal counters: " + e.getMessage();
                    Log.e("VoiceRoomRTM", jsonErr);
                }

                // Only the id, image and name are needed to play the gift; the id is narrowed to
                // int.
                final GiftItem currentGift = new GiftItem();
                currentGift.setId((int) giftId);
                currentGift.setImageUrl(giftUrl);
                currentGift.setName(giftName);

                if (currentGift.getImageUrl() == null) return;
                runOnUiThread(new DispatchTask3(this, currentGift, (byte) 15));
                return;

            } else if (type.equalsIgnoreCase("join")) {
                // Records the newcomer's name and image, adds them to the audience and maps their
                // engine uid. This client then introduces itself: a presence signal when
                // connected, the host seat if held, and the current gift totals. Every client
                // answers each join this way, which is how a newcomer learns the room's state.
                String name = msg.optString("name");
                String image = msg.optString("image");
                String[] userInfo = {name, image};
                String uId = msg.optString("user_id");
                msg.optString("vip_color1", null);
                msg.optString("vip_color2", null);
                msg.optString("svip_icon", null);
                msg.optString("svip_welcome_color", null);

                seatsById.put(uId, userInfo);

                // Add new users to the audience list
                if (uId != null && !uId.isEmpty() && !audienceList.contains(uId)) {
                    audienceList.add(uId);
                    refreshPkView();
                }

                if (agoraEngine != null && agoraConnected) {
                    int agoraUid = msg.optInt("agora_uid", 0);
                    if (agoraUid != 0 && uId != null && !uId.isEmpty()) {
                        agoraUidMap.put(agoraUid, uId);
                    }
                    broadcastPresence();
                }

                // Sync host presence on new join
                PrefsHolder prefs = PrefsHolder.getInstance(this);
                if (hasJoinedAsHost && hostSeatUserId != null && hostSeatUserId.equals(prefs.getUserId())) {
                    try {
                        JSONObject broadcast = new JSONObject();
                        broadcast.put("type", "host_seat_state");
                        broadcast.put("occupied", true);
                        broadcast.put("userId", prefs.getUserId());
                        broadcast.put("userImage", prefs.getUserImage());
                        broadcast.put("userFrame", prefs.getUserFrame());
                        broadcast.put("userName", prefs.getUserName());
                        broadcastMessage(broadcast.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Sync gift total sums on new join
                try {
                    // owner_gift_total carries the host seat's running total, and only seats with
                    // a positive total are listed.
                    JSONObject syncMsg = new JSONObject();
                    syncMsg.put("type", "gift_session_sync");
                    syncMsg.put("owner_gift_total", animationDuration);
                    JSONArray array = new JSONArray();
                    for (MicSeat s : seats) {
                        if (s.isOccupied() && s.getUserId() != null && s.getGiftTotal() > 0L) {
                            JSONObject obj = new JSONObject();
                            obj.put("user_id", s.getUserId());
                            obj.put("gift_total", s.getGiftTotal());
                            array.put(obj);
                        }
                    }
                    syncMsg.put("seat_gift_totals", array);
                    broadcastMessage(syncMsg.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;

            } else if (type.equalsIgnoreCase("presence")) {

                // Same bookkeeping as join but without replies, so a presence signal never sets
                // off further signals.
                String uId = msg.optString("user_id");
                if (!uId.isEmpty()) {
                    int agoraUid = msg.optInt("agora_uid", 0);
                    if (agoraUid != 0 && !uId.isEmpty()) {
                        agoraUidMap.put(agoraUid, uId);
                    }
                    String name = msg.optString("name");
                    String image = msg.optString("image");

                    // store for later 'join' displays
                    seatsById.put(uId, new String[]{name, image});

                    // add user to audience list and update PK panel
                    if (!audienceList.contains(uId)) {
                        audienceList.add(uId);
                        refreshPkView();
                    }
                }
                return;

            } else if (type.equalsIgnoreCase("leave")) {

                msg.optString("name");
                msg.optString("image");
                // The leaver's contribution is dropped and they leave the audience; their seat is
                // left to the server and the next refresh.
                String uId = msg.optString("user_id");

                if (uId != null) {
                    contributionMap.remove(uId.trim());
                }

                if (audienceList.contains(uId)) {
                    audienceList.remove(uId);
                    refreshPkView();
                }
                return;

            } else if (type.equalsIgnoreCase("vehicle_entrance")) {
                final String vehicleUrl = msg.optString("vehicle_url");
                msg.optString("sender_name");
                runOnUiThread(new VoiceRoomRunnable2(this, vehicleUrl, (byte) 0));
                return;
            } else if (type.equalsIgnoreCase("gift_session_sync")) {
                try {
                    // Totals merge by taking the larger of local and received values, so syncs
                    // from several clients never lower a count: a local 120 with a received 90
                    // stays 120. The seat grid redraws only when an occupied seat matched; UI task
                    // 4 runs for every sync that parses.
                    final int ownerTotal = msg.optInt("owner_gift_total", 0);
                    animationDuration = Math.max(animationDuration, ownerTotal);

                    // Record the owner's total
                    if (roomData != null && roomData.userId != null) {
                        contributionMap.put(roomData.userId, animationDuration);
                    }

                    boolean gridUpdated = false;
                    JSONArray array = msg.optJSONArray("seat_gift_totals");
                    if (array != null) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.getJSONObject(i);
                            String uId = obj.optString("user_id");
                            int gTotal = obj.optInt("gift_total", 0);
                            if (uId != null && !uId.isEmpty()) {
                                long existingGift = contributionMap.containsKey(uId) ? contributionMap.get(uId) : 0L;
                                long maxGift = Math.max(existingGift, gTotal);
                                contributionMap.put(uId, maxGift);

                                // Sync directly to MicSeat objects in mic grid
                                for (int k = 0; k < seats.size(); k++) {
                                    MicSeat s = seats.get(k);
                                    if (s.isOccupied() && s.getUserId() != null && s.getUserId().equals(uId)) {
                                        s.setGiftTotal(maxGift);
                                        gridUpdated = true;
                                        break;
                                    }
                                }
                            }
                        }
                        if (gridUpdated && seatAdapter != null) {
                            runOnUiThread(new VoiceRoomUpdateTask2(this, (byte) 3));
                        }
                    }
                    runOnUiThread(new VoiceRoomUpdateTask2(this, (byte) 4));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            } else if (type.equalsIgnoreCase("reset_gift_session")) {
                // The gift session reset is done entirely by UI task 5.
                runOnUiThread(new VoiceRoomUpdateTask2(this, (byte) 5));
            }
        } catch (JSONException ignored) {
            // SYNC_SEATS is the only plain-text signal; any other payload that is not JSON is
            // ignored.
            if (message.equalsIgnoreCase("SYNC_SEATS")) {
                refreshSeats();
            }
        } catch (Exception e) {
            // Any other failure while handling one signal is logged and the message dropped, so
            // one bad signal does not stop later ones.
            Log.e("VoiceRoomRTM", "Error handling RTM message", e);
        }
    }


    /**
     * Receives every touch through dispatchTouchEvent before normal handling.
     */
    public ChatScrollHelper scrollHelper;

    /**
     * App id for the audio engine; initRtc does nothing while it is null or empty.
     */
    public String agoraAppId;

    /**
     * Name of the RTM channel this client subscribed, set to the room id once the session is
     * logged in. broadcastMessage, onResume, onStop and onDestroy all check it before using RTM.
     */
    public String lastMessage;

    public TextView blueScoreText;
    public ImageView iconView;
    public View hostPanel;
    public TextView hostNameTxt1;

    /**
     * Handed to the controller in initRtc to receive the engine's events.
     */
    public final VoiceRoomMediaListener rtcEventListener;
    /**
     * The Agora-style handler of the room's audio events: VoiceRoomMediaListener hands it the
     * engine's joins and volume reports (it lights the speaking seats).
     */
    public final VoiceRoomRtcHandler pkCallback = new VoiceRoomRtcHandler(this);
    /** Set by pkCallback on each volume report: true while we hold the host seat and the owner is heard. */
    public boolean loaded;

    /** The room can still take UI updates: it is neither finishing nor destroyed. */
    public final boolean isRoomActive() {
        return !isFinishing() && !isDestroyed();
    }

    /**
     * Shows the host seat's gift counter only while someone holds the host seat, bound to
     * animationDuration.
     */
    public final void updatePanel() {
        if (moreLayout == null)
            return;
        if (hasJoinedAsHost) {
            moreLayout.setVisibility(View.VISIBLE);
            moreLayout.requestLayout();
            MultiTypeRecyclerAdapter.bindGiftCount(moreLayout, animationView, moreText, animationDuration);
        } else {
            moreLayout.setVisibility(View.GONE);
        }
    }
    /**
     * Listener this activity adds to the shared RTM client. Each initRtm call removes the old one
     * and adds a new one.
     */
    public VoiceRoomRtmListener rtmEventListener;
    // ── Seat Plan ─────────────────────────────────────────────────────────────

    public final void showSeatPlanDialog(int target, int requiredLevel, int hostLevel, BottomSheetDialog dialog) {
        // Confirms a change of seat plan. A host level below the plan's level only shows a toast:
        // required 10 with host level 8 stops there. Otherwise SeatPlanConfirmListener receives
        // the target count and the parent sheet.
        if (hostLevel < requiredLevel) {
            Toast.makeText(this, "Required Host Level: " + requiredLevel + " to unlock this seat plan!",
                    Toast.LENGTH_SHORT).show();
        } else {
            Dialog confirmDialog = new Dialog(this);
            // The feature must be requested before setContentView.
            confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            confirmDialog.setContentView(ResourceIds.dialog_seat_confirm);
            Window window = confirmDialog.getWindow();
            if (window != null) {
                // A transparent background lets the layout's own shape show.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            TextView tvMessage = confirmDialog.findViewById(ViewIds.dialogMessageId);
            View btnCancel = confirmDialog.findViewById(ViewIds.cancelId);
            View btnConfirm = confirmDialog.findViewById(ViewIds.confirmId);
            // target counts the mic seats; the host's seat makes one more, so target 8 reads as "9
            // seats".
            String seatText = String.valueOf(target + 1);
            if (tvMessage != null) {
                tvMessage.setText("Are you sure to change\n" +
                        "the seat plan to " + seatText + " seats?");
            }

            if (btnCancel != null) {
                btnCancel.setOnClickListener(new DialogDismissClickListener(confirmDialog, (byte) 17));
            }

            if (btnConfirm != null) {
                btnConfirm.setOnClickListener(new SeatPlanConfirmListener(this, confirmDialog, target, dialog));
            }

            confirmDialog.show();
        }
    }

    /**
     * Draws the 1v1 host panel from the PK fields and hides it unless hostPanelVisible. The left
     * side shows the initiator, the middle "VS" with the time label, and the right the opponent,
     * or a waiting state with a plus image while opponentId is null.
     */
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
            hostNameView.setText(str != null ? str : "User");
        }
        if (hostIdView != null) {
            String str = this.initiatorId;
            hostIdView.setText("ID:" + (str != null ? str : "---"));
        }

        if (avatarImage != null && this.initiatorImage != null && !this.initiatorImage.isEmpty()) {
            String imageUrl;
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
            // pkTimeLabel starts as "05:00". When it is empty, the label is rebuilt from
            // pkDurationMinutes, so 15 gives "VS\n15:00".
            MiscUtils.appendToView(new StringBuilder("VS\n"), pkTimeLabel, pkLeftScore);

        } else if (pkLeftScore != null) {
            pkLeftScore.setText(String.format(Locale.US, "VS\n%02d:00", pkDurationMinutes));
        }

        // opponentId null means nobody has joined yet; after a join it holds a string, possibly
        // empty, from optString.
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
        // Builds a new chat controller on the chat list and input, and returns when either view is
        // missing. It wires the new-messages pill, the scroll helper, the layout listener that
        // sets the chat's height against the seat grid, and the follow-card and profile taps. It
        // then loads the user's privileges and posts the welcome message and announcement. Each
        // room change calls it, so each room starts with a new controller.
        RecyclerView chatRv = findViewById(ViewIds.chatBoxAreaId);
        EditText etMsg = findViewById(ViewIds.chatEditTextId);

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
            tvNewPill.setOnClickListener(new LiveChatClickListener(controller, (byte) 0));
        }
        scrollHelper = new ChatScrollHelper(chatRv);
        View seatsRv = findViewById(ViewIds.micSeatRecyclerView);
        if (seatsRv != null) {
            // chatXml is the height from the layout, kept for the listener. The chat may drop by
            // up to 90 dp and keeps an 8 dp gap from the seats: on a 3.0 density screen that is
            // 270 px and 24 px.
            int chatXml = chatRv.getLayoutParams().height;
            int maxDrop = (int) (getResources().getDisplayMetrics().density * 90.0F);
            int gapDp = (int) (getResources().getDisplayMetrics().density * 8.0F);

            ChatAreaLayoutListener listener = new ChatAreaLayoutListener(seatsRv, chatRv, gapDp, maxDrop, chatXml);

            seatsRv.addOnLayoutChangeListener(listener);
            chatRv.addOnLayoutChangeListener(listener);
        }
        chatManager.myUserName = getString(StringResources.chat_you);

        // UI task 19 answers taps on follow cards in the chat, and task 20 answers taps on
        // profiles.
        chatManager.messageAdapter.followCardListener = new VoiceRoomUpdateTask2(this, (byte) 19);

        chatManager.profileClickListener = new VoiceRoomUpdateTask2(this, (byte) 20);

        loadUserPrivileges();

        chatManager.sendSystemMessage(getString(StringResources.voice_room_welcome_msg));

        if (roomData != null && roomData.announcement != null && !roomData.announcement.isEmpty()) {
            chatManager.sendSystemMessage(roomData.announcement);
        }

    }

    // ── Scores ───────────────────────────────────────────────────────────────

    public final void updateScores(int myScore, int opponentScore) {
        // The first argument is red and the second blue, as startPending, activatePkState and
        // addGiftContribution pass them.
        if (leftScoreView != null) {
            leftScoreView.setText(String.valueOf(myScore));
        }
        if (blueScoreText != null) {
            blueScoreText.setText(String.valueOf(opponentScore));
        }
    }

    /**
     * Prepares the RTM messaging session for this room. It waits, through initDeferred, until the
     * audio engine or a token exists, and stops for rooms on the non-Agora provider. It reuses the
     * process-wide session and swaps in this activity's listener. A logged-in session subscribes
     * at once and posts UI task 15 after a second; otherwise a token is requested and ResultBundle
     * takes the login from there.
     */
    public final void initRtm() {
        if (roomId == null || roomId.isEmpty()) {
            Log.e("VoiceRoomRTM", "Cannot init RTM: ROOM_ID is empty");
            return;
        }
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
        // Synchronized on the class, so two screens starting together end up with the same
        // session.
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
        // The old listener is removed before the new one is added, so reopening a room does not
        // deliver each message twice.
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
        if (rtmManager.loggedIn) {
            hasAudioSession = true;
            lastMessage = roomId;
            unsubscribeRoom(roomId);
            PrefsHolder p = PrefsHolder.getInstance(this);
            seatsById.put(p.getUserId(), new String[] { p.getUserName(), p.getUserImage() });
            Handler handler = new Handler(Looper.getMainLooper());
            // Task 15 runs 1,000 ms after the subscribe call is made.
            handler.postDelayed(new VoiceRoomUpdateTask2(this, (byte) 15), 1000L);
            return;
        }
        PrefsHolder p = PrefsHolder.getInstance(this);
        String uid = p.getUserId();
        if (uid != null && !uid.isEmpty()) {
            if (!usesCalbeTroRtc()) {
                apiService.getRtmToken().enqueue(new ResultBundle(this, uid, p, (byte) 15));
            }
        }
    }

    /**
     * Fills the mini player for currentMusic, or hides it when nothing is loaded. The second line
     * shows the artist and the track's place in the list: index 2 of 7 items gives "Artist · 3/7",
     * and a missing artist shows "<unknown>".
     */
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
            int total = musicItems != null ? musicItems.size() : 1;
            songNameTxt.setText(artist + " · " + (currentMusicIndex + 1) + "/" + total);
        }
        if (playPauseBtn != null) {
            playPauseBtn
                    .setImageResource(isMusicPlaying ? DrawableIds.ic_player_pause : DrawableIds.ic_player_play);
        }
    }

    /**
     * Set when initRtm ran before the engine or a token existed, so it can be called again later.
     */
    public boolean initDeferred;

    /**
     * Creates the audio controller and joins the channel once both the app id and the room token
     * exist. agoraProvider picks the engine; the chat stream and the stream listener attach only
     * to the non-Agora engine. Audio is enabled with profile 2 and no voice effects before
     * joinChannel. Any exception is printed and leaves the setup as far as it got.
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
            // Compared ignoring letter case, with the constant first, so a null provider means
            // Agora.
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
            agoraEngine.setEventHandler(rtcEventListener);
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

            // Audio settings are applied before joinChannel, so they are in place when the
            // channel is joined.
            agoraEngine.enableAudio(true);
            agoraEngine.setAudioProfile(2);
            agoraEngine.enableVoiceEffects(false);

            // Join channel with appropriate token
            if (roomData != null && roomData.agoraToken != null) {
                joinChannel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows either the empty label or the list, never both; both views are needed.
     */
    public final void updateMusicEmptyState(View emptyTxt, View listView) {
        if (emptyTxt == null || listView == null)
            return;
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

    public ImageView micButton;
    public ImageView leftIcon;
    public ImageView rightIcon;
    public ImageView roomImageView;
    public ImageView flagView;
    public SVGAImageView svgaApiEffectView;
    public ImageView toolIcon;
    /**
     * Used by joinChannel when roomData carries no app id.
     */
    public String defaultAgoraAppId;
    public boolean joinedChannel;
    /**
     * Set in refreshRoomUi from imHost or an owner id match. It decides the follow button, the
     * host header details and the one-time host seat setup.
     */
    public boolean isRoomOwner;
    public boolean hostRole;
    public boolean adminRole;
    /**
     * Makes the role toast and the host seat setup in refreshRoomUi happen once per activity;
     * handleIntent does not reset it.
     */
    public boolean roleInitialized;
    /**
     * Gift total of the room owner, added to in addGiftContribution and written into
     * contributionMap.
     */
    public long hostGiftTotal;
    public String avatarUrl;
    /**
     * Last owner id whose details were fetched, so refreshRoomUi asks again only when the owner
     * changes.
     */
    public String hostUserId;
    public boolean isRoomFollowed;

    /**
     * Redraws the room header from roomData and sets the role on the first call. An owner takes
     * the host name and image from the session, while a viewer fetches the owner's details once
     * per owner id. Seats are merged through refreshSeats, the room name is cut to 25 characters,
     * and a changed totalMics rebuilds the seat list.
     */
    public final void refreshRoomUi() {
        if (roomData == null) return;

        String myUserId = PrefsHolder.getInstance(this).getUserId();
        isRoomOwner = roomData.imHost ||
                (roomData.userId != null && roomData.userId.equals(myUserId));

        hostRole = isHost();

        adminRole = isAdmin();

        if (isRoomOwner) {
            PrefsHolder self = PrefsHolder.getInstance(this);
            hostName = self.getUserName();
            hostImage = self.getUserImage();
        }

        // update floating icon with the room image
        if (FloatingRoomManager.getInstance().minimized) {
            // While minimized, the floating window's icon follows the room image: the full URL
            // first, then the relative one.
            String roomImageUrl;
            if (roomData.roomImageFullUrl != null && !roomData.roomImageFullUrl.isEmpty()) {
                roomImageUrl = roomData.roomImageFullUrl;
            } else if (roomData.roomImage != null && !roomData.roomImage.isEmpty()) {
                roomImageUrl = ApiClient.img(roomData.roomImage);
            } else {
                roomImageUrl = "";
            }

            if (!roomImageUrl.isEmpty()) {
                FloatingRoomManager fm = FloatingRoomManager.getInstance();
                fm.roomImageUrl = roomImageUrl;
                if (fm.floatingView != null) {
                    ImageView ivIcon = (ImageView) fm.floatingView.findViewById(ViewIds.roomIcon);
                    if (ivIcon != null && !roomImageUrl.isEmpty()) {
                        Glide.with(fm.floatingView.getContext()).load(roomImageUrl).into(ivIcon);
                    }
                }
            }
        }
        // For viewers only: fetch room owner details to show correct header name
        if (!isRoomOwner) {
            if (roomData.userId != null && !roomData.userId.equals(hostUserId)) {
                hostUserId = roomData.userId;
                loadUserDetails(hostUserId);
            }
        }
        refreshSeats();

        if (followButton != null) {
            followButton.setVisibility(isRoomOwner ? View.GONE : View.VISIBLE);
            if (roomData != null) {
                isRoomFollowed = roomData.isRoomFollowed;
                if (followButton != null) {
                    if (isRoomFollowed) {
                        followButton.setImageResource(DrawableIds.party_following_icon);
                    } else {
                        followButton.setImageResource(DrawableIds.party_follow_icon);
                    }
                }
            }
        }

        // Role is announced only once
        if (!roleInitialized) {
            // On the first load, the owner goes into the host seat: the corner image and frame
            // show, audio is published unmuted, and the room is told through host_seat_state.
            boolean isHostJoin = isRoomOwner;
            if (isHostJoin) {
                Toast.makeText(activityContext, "Joined as Host", Toast.LENGTH_SHORT).show();
                PrefsHolder p = PrefsHolder.getInstance(this);
                String newHostId = p.getUserId();
                String newHostImage = p.getUserImage();
                String newHostFrame = p.getUserFrame();
                String newHostName = p.getUserName();
                hasJoinedAsHost = true;
                hostSeatUserId = newHostId;
                // show corner profile image, hide floating button

                if (cornerImage != null) {
                    cornerImage.setVisibility(View.VISIBLE);
                }
                if (flagView != null) {
                    flagView.setVisibility(View.GONE);
                }

                if (cornerImage != null) {
                    Glide.with(activityContext).load(newHostImage).placeholder(DrawableIds.sample_profile_img).into(cornerImage);
                }

                // set host frame animation — only load URL if non-empty
                if (frameAnimation != null) {
                    String frameUrl = newHostFrame;
                    if (frameUrl != null && !frameUrl.isEmpty()) {
                        frameAnimation.setVisibility(View.VISIBLE);
                        // Relative frame names are joined onto STORE_IMG_URL.
                        if (!frameUrl.startsWith("http")) {
                            frameUrl = StringUtils2.join(ApiClient.STORE_IMG_URL, frameUrl, new StringBuilder());
                        }
                        DecorationManager.loadDecoration(frameAnimation, frameUrl);
                    } else {
                        frameAnimation.setVisibility(View.GONE);
                    }
                }

                // Host joins with audio enabled: publish mic and subscribe to others
                if (agoraEngine != null) {
                    agoraEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
                    ChannelMediaOptions options = new ChannelMediaOptions();
                    options.clientRoleType = Constants.CLIENT_ROLE_BROADCASTER;
                    options.publishMicrophoneTrack = true;
                    options.autoSubscribeAudio = true;
                    agoraEngine.enableLocalAudio(true);
                    agoraEngine.muteLocalAudio(false);
                    micMuted = false;
                    if (micButton != null) {
                        micButton.setImageResource(DrawableIds.party_mic_unmute_icon);
                    }
                }
                // Broadcast host seat state so other clients know the host seat is occupied
                try {
                    JSONObject obj = new JSONObject();
                    obj.put("type", "host_seat_state");
                    obj.put("occupied", true);
                    obj.put("userId", newHostId);
                    obj.put("userImage", newHostImage);
                    obj.put("userFrame", newHostFrame);
                    obj.put("userName", newHostName);
                    broadcastMessage(obj.toString());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            } else {
                Toast.makeText(activityContext, "Joined as Audience", Toast.LENGTH_SHORT).show();
            }
            roleInitialized = true;
        }
        if (roomNameText != null) {
            String full = roomData.roomName != null ? roomData.roomName.trim() : "";
            // Show at most 25 user-perceived characters
            int maxGraphemes = 25;
            // BreakIterator steps over user-perceived characters, so an emoji built from several
            // code units counts once. The loop stops after 25 steps or at the end, and start is
            // then the cut offset. Example: a 30-character name is cut after 25 and gets "…"; a
            // name of 25 or fewer comes back whole.
            BreakIterator it = BreakIterator.getCharacterInstance();
            it.setText(full);
            int start = it.first();
            int count = 0;
            while (count < maxGraphemes) {
                int end = it.next();
                if (end == BreakIterator.DONE) break;
                start = end;
                count++;
            }
            // With fewer than 25 characters, start reaches the length and the trimmed name is
            // shown unchanged.
            String truncated = start >= full.length() ? full : (full.substring(0, start).trim() + "…");
            roomNameText.setText(truncated);
        }

        if (roomIdText != null) {
            roomIdText.setText("ID: " + roomData.roomId);
        }

        if (countView != null) {
            countView.setText(String.valueOf(roomData.roomFollowersCount));
        }

        if (countView != null) {
            countView.setText(String.valueOf(roomData.roomFollowersCount));
        }

        if (countView != null) {
            countView.setText(String.valueOf(roomData.roomFollowersCount));
        }

        if (contributionText != null && roomData != null) {
            contributionText.setText(formatCount(roomData.roomContribution));
        }

        // A relative roomImage wins over roomImageFullUrl when both are present.
        String roomImageUrl = roomData.roomImageFullUrl;
        if (roomData.roomImage != null && !roomData.roomImage.isEmpty()) {
            roomImageUrl = ApiClient.img(roomData.roomImage);
        }
        if (roomImageUrl != null && !roomImageUrl.isEmpty()) {
            Glide.with(activityContext).load(roomImageUrl).placeholder(DrawableIds.sample_profile_img).into(roomImage);
        }

        if (roomData.totalMics != null) {
            try {
                // Seats are rebuilt only for a positive count that differs from maxSeats; a value
                // that is not a number is ignored.
                int maxMics = Integer.parseInt(roomData.totalMics);
                if (maxMics > 0 && maxMics != maxSeats) {
                    maxSeats = maxMics;
                    setupMicSeats(maxMics);
                }
            } catch (Exception ignored) {
            }
        }

        if (announcementText != null && roomData.announcement != null) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(getString(StringResources.announcement)).append(":\n");
            announcementText.setText(sb2.append(roomData.announcement));
        }

        if (descriptionText != null && roomData.roomDescription != null) {
            descriptionText.setText(roomData.roomDescription);
        }

    }

    public final boolean isAdmin() {
        return roomData != null && roomData.imAdmin;
    }

    /**
     * Adds a gift's value to each receiver's total, their seat, the team PK score and the owner's
     * total. giftValue must not be null and is added once per receiver. price counts for the owner
     * only when the owner sent the gift without receiving it. Example: 50 to users at indexes 1
     * and 5 during an active team PK adds 50 to red, 50 to blue, and 50 to each receiver's total.
     */
    public final void addGiftContribution(ArrayList<String> targetIds, Integer giftValue, Integer price, String senderId) {
        int val = giftValue;
        int fallback = price != null ? price : 0;

        boolean isPkActive = "active".equalsIgnoreCase(pkState);

        // 1. Update contributionMap and local seat objects (for any targetId)
        boolean trackedAny = false;
        for (String targetId : targetIds) {
            if (targetId == null) continue;
            String cleanTargetId = targetId.trim();

            long current = contributionMap.containsKey(cleanTargetId) ? contributionMap.get(cleanTargetId) : 0;
            long newTotal = current + val;
            contributionMap.put(cleanTargetId, newTotal);

            if (seats != null) {
                for (int j = 0; j < seats.size(); j++) {
                    MicSeat seat = seats.get(j);
                    if (seat.isOccupied() && seat.getUserId() != null &&
                            seat.getUserId().trim().equalsIgnoreCase(cleanTargetId)) {

                        seat.setGiftTotal(newTotal);
                        // seats 0-3 count for the red side, 4-7 for the blue side
                        if (isPkActive) {
                            if (j >= 0 && j <= 3) redScore += val;
                            else if (j >= 4 && j <= 7) blueScore += val;
                        }
                        trackedAny = true;
                        break;
                    }
                }

            }
        }
        if (isPkActive) {
            updateScores((int) redScore, (int) blueScore);
        }
        if (roomData != null && roomData.userId != null) {
            boolean isForHost = false;
            for (String id : targetIds) {
                // A receiver id equal to the room id also counts as the host, so a gift aimed at
                // the room credits the owner.
                if (id != null && (id.trim().equalsIgnoreCase(roomData.userId.trim()) || id.trim().equalsIgnoreCase(roomId.trim()))) {
                    isForHost = true;
                    break;
                }
            }
            boolean isFromHost = senderId != null && senderId.trim().equalsIgnoreCase(roomData.userId.trim());
            if (isForHost || isFromHost) {
                int addVal = isForHost ? val : fallback;
                hostGiftTotal += addVal;

                // The owner's entry is set to hostGiftTotal, replacing the per-receiver sum added
                // above for the same id.
                contributionMap.put(roomData.userId.trim(), hostGiftTotal);
                updatePanel();
            }
        }

        if (trackedAny && seatAdapter != null) {
            seatAdapter.notifyDataSetChanged();
        }

        // Notify full screen if open
        try {
            // Tells any open contribution screen to reload; a failure is only printed.
            LocalBroadcastManager.getInstance(this)
                    .sendBroadcast(new Intent("ACTION_REFRESH_CONTRIBUTION"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch reaches the scroll helper first without being consumed, then goes through
        // normal dispatch.
        if (scrollHelper != null) scrollHelper.handleTouch(event);
        return super.dispatchTouchEvent(event);
    }

    public final boolean isHost() {
        // Reads roomData on each call, unlike the isHost field.
        String myUserId = PrefsHolder.getInstance(this).getUserId();
        return roomData != null && (roomData.imHost || roomData.userId != null && roomData.userId.equals(myUserId));
    }

    public final void bindPkOpponent(View view) {
        // Fills the VS dialog's right slot only when the opponent id is non-empty; otherwise the
        // slot keeps its waiting state.
        if (view == null) return;
        CircleImageView opponentAvatar = (CircleImageView) view.findViewById(ViewIds.img_pk_vs_plus);
        TextView opponentLabel = (TextView) view.findViewById(ViewIds.tv_pk_vs_waiting);
        if (opponentId != null && !opponentId.isEmpty()) {
            if (opponentLabel != null) {
                opponentLabel.setText(opponentName == null ? "User" : opponentName);
            }
            if (opponentAvatar != null) {
                String image = opponentImage;
                if (image != null && !image.isEmpty()) {
                    if (!image.startsWith("http://") && !image.startsWith("https://")) {
                        image = StringUtils2.join(ApiClient.PROFILE_IMG_URL, image, new StringBuilder());
                    }
                    Glide.with(this).load(image).placeholder(DrawableIds.ic_profile_placeholder)
                            .error(DrawableIds.ic_profile_placeholder).into(opponentAvatar);
                    return;
                }
                opponentAvatar.setImageResource(DrawableIds.ic_profile_placeholder);
            }
        }
    }

    // ── Music helpers ─────────────────────────────────────────────────────────

    public final boolean containsMusic(MusicItem item) {
        // An item counts as present when its title matches ignoring case or its file path matches
        // exactly; a null on either side skips that test.
        if (item == null || musicItems == null) return false;
        for (MusicItem m : musicItems) {
            if (m.getTitle() != null && item.getTitle() != null && m.getTitle().equalsIgnoreCase(item.getTitle())) return true;
            if (m.getFilePath() != null && item.getFilePath() != null && m.getFilePath().equals(item.getFilePath())) return true;
        }
        return false;
    }

    // ── Agora ─────────────────────────────────────────────────────────────────

    public final void joinChannel() {
        // Joins the room's audio channel. The channel falls back to the room id, and the uid to 0
        // when missing or not a number. Only the host or a seated user may speak, and everyone
        // else starts muted. The Agora engine joins as publisher only when the user can speak and
        // has microphone permission; the other engine always joins in host mode as publisher.
        // maxUsers is the number of occupied seats, at least 1.
        if (agoraEngine == null || roomData == null) return;

        String channel = roomData.agoraChannel != null && !roomData.agoraChannel.isEmpty()
                ? roomData.agoraChannel : roomData.roomId;
        String token = roomData.agoraToken;
        int uid;
        try {
            uid = roomData.agoraUid != null ? Integer.parseInt(roomData.agoraUid) : 0;
        } catch (NumberFormatException e) {
            uid = 0;
        }
        if (channel == null || channel.isEmpty()) return;

        // Only the host or a seated user may speak
        boolean canSpeak = hasJoinedAsHost || findMySeatIndex() != -1;
        if (!canSpeak) {
            micMuted = true;
        }
        if (micButton != null) {
            micButton.setImageResource(canSpeak && !micMuted ? DrawableIds.party_mic_unmute_icon : DrawableIds.party_mic_mute_icon);
        }
        RtcAudioController controller = agoraEngine;
        String appId = roomData.agoraAppId != null ? roomData.agoraAppId : defaultAgoraAppId;
        String wsUrl = roomData.agoraWsUrl;

        int occupiedSeats = 0;
        if (seats != null) {
            int size = seats.size();
            try {
                for (int j = 0; j < size; j++) {
                    MicSeat seat = seats.get(j);
                    if (seat != null && seat.isOccupied()) {
                        occupiedSeats++;
                    }
                }
            } catch (Exception ignored) {
            }
        }
        int maxUsers = Math.max(occupiedSeats, 1);
        // checkSelfPermission returning 0 is PERMISSION_GRANTED.
        boolean publish = canSpeak && ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") == 0;

        MediaChannel mediaChannel = controller.channel;
        RoomModels.AgoraInfo info = new RoomModels.AgoraInfo();
        info.appId = appId;
        info.token = token;
        info.channelName = channel;
        info.uid = uid;
        info.wsUrl = wsUrl;
        info.identity = String.valueOf(uid);
        boolean customProvider = controller.calbeTro;
        info.provider = customProvider ? "CALBETRO" : "AGORA";
        if (customProvider) {
            info.role = "publisher";
            mediaChannel.setHostMode(true);
        } else {
            info.role = publish ? "publisher" : "audience";
            mediaChannel.setHostMode(false);
        }
        mediaChannel.joinRoom(info, false, Math.max(maxUsers, 1));
        joinedChannel = true;
        // After joining, local audio follows canSpeak and micMuted is applied again, so a muted
        // user stays muted.
        agoraEngine.enableLocalAudio(canSpeak);
        agoraEngine.muteLocalAudio(micMuted);
    }

    // ── Emojis and badges ─────────────────────────────────────────────────────

    public final void loadEmojis(String type, MultiTypeAdapter2 adapter, ProgressBar progressBar, View updateView,
                                 RecyclerView recyclerView, ShimmerFrameLayout shimmer) {
        // Shows the shimmer while emojis of a type load; the type "-1" sends null to ask for every
        // type. recyclerView and progressBar must not be null. EmojiCallback receives the views to
        // swap when the list arrives.
        if (updateView != null) updateView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        if (shimmer != null) {
            shimmer.setVisibility(View.VISIBLE);
            shimmer.startShimmer();
        }
        progressBar.setVisibility(View.GONE);

        // "-1" means all types
        String targetType = "-1".equals(type) ? null : type;

        apiService.getEmojis(targetType).enqueue(new EmojiCallback(this, shimmer, adapter, updateView, recyclerView));
    }

    public final void loadBadge(ImageView imageView, SVGAImageView svgaView, String path) {
        // Loads a badge from the uploads URL, as an SVGA animation when the path ends in .svga
        // (any case) or as a still image otherwise; an empty path shows the sample badge. Only one
        // of the two views is left visible.
        int placeholder = DrawableIds.svip_special_badge_semple_image_5;
        if (path != null && !path.trim().isEmpty()) {
            boolean isSvga = path.toLowerCase().endsWith(".svga");
            String url = StringUtils2.join(ApiClient.UPLOADS_URL, path, new StringBuilder());
            if (isSvga) {
                if (imageView != null) imageView.setVisibility(View.GONE);
                if (svgaView != null) {
                    svgaView.setVisibility(View.VISIBLE);
                    SvgaLoader.getInstance(this).load(url, svgaView, null, true, false, null);
                }
            } else {
                if (imageView != null) imageView.setVisibility(View.VISIBLE);
                if (svgaView != null) svgaView.setVisibility(View.GONE);
                if (imageView != null) {
                    Glide.with(this).load(url).placeholder(placeholder)
                            .error(placeholder).into(imageView);
                }
            }
        } else {
            if (imageView != null) imageView.setVisibility(View.VISIBLE);
            if (svgaView != null) svgaView.setVisibility(View.GONE);
            if (imageView != null) imageView.setImageResource(placeholder);
        }
    }

    public final void preloadGift(GiftItem item) {
        // Selects the gift and, unless the URL is already cached, loads its SVGA on the loader's
        // executor, away from the main thread.
        selectedGift = item;
        if (item.getAbsoluteImageUrl() != null) {
            SvgaLoader loader = SvgaLoader.getInstance(this);
            String url = item.getAbsoluteImageUrl();
            // preload the gift animation if it is not cached yet
            if (url != null && !url.isEmpty() && loader.cache.get(url) == null) {
                loader.executor.execute(new SvgaLoadTask(loader, url, (byte) 1));
            }
        }
    }

    public final void showSeatEmoji(int seatPos, int durationMs, String gifUrl) {
        // -99 targets the full-screen effect view instead of a seat
        if (seatPos == -99) {
            if (svgaApiEffectView != null) {
                runOnUiThread(new VoiceRoomRunnable2(this, gifUrl, (byte) 3));
                new Handler(Looper.getMainLooper()).postDelayed(new VoiceRoomUpdateTask2(this, (byte) 10), durationMs);
            }
            return;
        }

        if (seats != null && seatPos >= 0 && seatPos < seats.size()) {
            MicSeat seat = seats.get(seatPos);
            seat.setActiveEmojiUrl(gifUrl);

            if (seatAdapter != null) {
                runOnUiThread(new VoiceRoomRunnable3(this, seatPos, (byte) 2));
            }

            new Handler(Looper.getMainLooper()).postDelayed(new TaskRunner(this, seat, seatPos, (byte) 9), durationMs);
        }
    }
    /**
     * Seat views of the team PK grid, each tagged with its seat index; buildPkSeatGrid fills it.
     */
    public final ArrayList<View> emojiList = new ArrayList<>();
    public String hostSeatUserId = null; // userId that physically occupies the host seat
    public boolean isMusicPlaying = false;
    public String extraText;
    /**
     * Request code for picking an audio file; onActivityResult imports the picked file.
     */
    private static final int REQUEST_AUDIO_FILE = 2026;

    /**
     * Chooses the room background: the room's own image first, then avatarUrl2 during a gift
     * session, then pkSessionId outside one. With a ThemeView in the layout, it shows that URL,
     * with the room's poster when the URL is the room's own image, or resets to the default.
     * Without a ThemeView, Glide loads into BackgroundLoadTarget; with no URL, the default image
     * shows.
     */
    public final void applyRoomBackground() {
        String targetUrl = null;

        // Priority 1: the room's own background image
        if (roomData != null &&
                roomData.roomBackgroundImageFullUrl != null &&
                !roomData.roomBackgroundImageFullUrl.isEmpty()) {
            targetUrl = roomData.roomBackgroundImageFullUrl;
        } else if (giftSessionActive && avatarUrl2 != null) {
            // Priority 2: avatarUrl2 while the gift session is active
            targetUrl = avatarUrl2;
        } else if (!giftSessionActive && pkSessionId != null) {
            // Otherwise pkSessionId when no gift session is active
            targetUrl = pkSessionId;
        }

        // Try ThemeView first
        ThemeView rootThemeView = findViewById(ViewIds.roomThemeViewId);
        View rootContainer = findViewById(ViewIds.main);

        if (rootThemeView != null) {
            if (rootContainer != null) {
                rootContainer.setBackgroundResource(DrawableIds.party_tab_bg);
            }
            if (targetUrl != null) {
                // Check if we have a specific poster for this URL
                String targetPoster = null;
                if (roomData != null && targetUrl.equals(roomData.roomBackgroundImageFullUrl)) {
                    targetPoster = roomData.roomBackgroundPosterUrl;
                }
                
                rootThemeView.show(targetUrl, targetPoster);
            } else {
                rootThemeView.reset();
                // Fall back to the static background if the theme view is empty
                if (backgroundView != null) {
                    backgroundView.setVisibility(View.VISIBLE);
                    backgroundView.setImageResource(DrawableIds.party_tab_bg);
                }
            }
        } else if (targetUrl != null) {
            // Fallback: standard Glide background
            // This path runs only when the layout has no ThemeView. The loaded image is handed to
            // BackgroundLoadTarget.
            Glide.with(activityContext).load(targetUrl)
                    .placeholder(DrawableIds.party_tab_bg)
                    .centerCrop().into(new BackgroundLoadTarget(this));
        } else {
            // Default background
            if (backgroundView != null) {
                backgroundView.setVisibility(View.VISIBLE);
                backgroundView.setImageResource(DrawableIds.party_tab_bg);
            }
            if (rootContainer != null) rootContainer.setBackgroundResource(DrawableIds.party_tab_bg);
        }
    }
    /**
     * Starts one track. Every item loses its playing flag before this one gets it, so only one
     * shows as playing. The file is mixed into the engine's audio, the mini player is rebound, and
     * the progress updater restarts. Items with no file path are ignored.
     */
    public final void playMusicItem(MusicItem item, int position, View musicContainer,
                               TextView musicTitle, TextView musicArtist, ImageView musicAlbumArt,
                               SeekBar seekBar, TextView tvCurrentTime, TextView tvTotalTime) {

        if (item == null || item.getFilePath() == null) {
            return;
        }

        for (MusicItem m : musicItems) {
            m.setPlaying(false);
        }

        item.setPlaying(true);
        currentMusic = item;
        currentMusicIndex = position;
        isMusicPlaying = true;

        if (agoraEngine != null) {
            agoraEngine.channel.startMixing(item.getFilePath());
        }

        bindMusicPlayer(musicContainer, musicTitle, musicArtist, musicAlbumArt);
        startSeekBarUpdates(seekBar, tvCurrentTime, tvTotalTime);
    }

    /**
     * Seats this user. The host goes straight to the host seat without any request: the corner
     * image, frame and unmuted broadcaster role are set, the room is told, and onComplete runs at
     * once. Anyone else takes the first seat that is neither occupied nor locked through the
     * takeSeat API, with onComplete handed to VoiceSeatCallback. With no free seat a toast shows
     * and onComplete never runs.
     */
    public final void joinSeat(@NonNull Runnable onComplete) {
        PrefsHolder prefs = PrefsHolder.getInstance(this);
        String currentUserId = prefs.getUserId();
        if (currentUserId == null) return;

        if (isHost) {
            // Host joins directly, without a backend seat request
            hasJoinedAsHost = true;
            hostSeatUserId = currentUserId;
            prefs.getUserName();

            // --- Instant UI Update ---
            if (cornerImage != null) {
                cornerImage.setVisibility(View.VISIBLE);
            }
            if (flagView != null) {
                flagView.setVisibility(View.GONE);
            }
            if (cornerImage != null) {
                String profileImg = prefs.getUserImage();
                if (profileImg != null && !profileImg.isEmpty()) {
                    String fullUrl = (profileImg.startsWith("http://") || profileImg.startsWith("https://"))
                            ? profileImg : ApiClient.PROFILE_IMG_URL + profileImg;
                    Glide.with(this).load(fullUrl)
                            .placeholder(DrawableIds.sample_profile_img)
                            .error(DrawableIds.sample_profile_img)
                            .into(cornerImage);
                } else {
                    cornerImage.setImageResource(DrawableIds.sample_profile_img);
                }
            }
            // Refresh Profile Frame
            if (frameAnimation != null) {
                String frameId = prefs.getUserFrame();
                if (frameId != null && !frameId.isEmpty() && !frameId.equals("0")) {
                    frameAnimation.setVisibility(View.VISIBLE);
                    DecorationManager.loadDecoration(frameAnimation, ApiClient.getResolvedFrameUrl(frameId));
                } else {
                    frameAnimation.setVisibility(View.GONE);
                }
            }
            // --------------------------------

            if (agoraEngine != null) {
                agoraEngine.setClientRole(1);
                agoraEngine.enableLocalAudio(true);
                micMuted = false;
                if (backButton != null)
                    backButton.setImageResource(DrawableIds.party_mic_unmute_icon);
            }

            // Show moreLayout for the host
            if (moreLayout != null) moreLayout.setVisibility(View.VISIBLE);
            
            // Broadcast host state immediately
            try {
                JSONObject msg = new JSONObject();
                msg.put("type", "host_seat_state");
                msg.put("occupied", true);
                msg.put("userId", currentUserId);
                msg.put("userName", prefs.getUserName());
                msg.put("userImage", prefs.getUserImage());
                msg.put("userFrame", prefs.getUserFrame());
                broadcastMessage(msg.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }

            refreshSeats(); // Keep for seat sync

            onComplete.run();
            return;
        }

        // Regular user: find first free seat (unlocked)
        int freeIndex = -1;
        // Example: seat 0 locked, seat 1 taken and seat 2 free gives freeIndex 2, sent as
        // seat_index 2.
        if (seats != null) {
            for (int i = 0; i < seats.size(); i++) {
                MicSeat s = seats.get(i);
                if (!s.isOccupied() && !s.isLocked()) {
                    freeIndex = i;
                    break;
                }
            }
        }
        if (freeIndex == -1) {
            Toast.makeText(this, "No available seat to join", Toast.LENGTH_SHORT).show();
            return;
        }

        HashMap<String, Object> req = new HashMap<>();
        req.put("room_id", roomId);
        req.put("seat_index", freeIndex);
        req.put("user_id", currentUserId);

        apiService.takeSeat(req).enqueue(new VoiceSeatCallback(this, onComplete));
    }

    /**
     * Shows this user's card from the session, like bindPkTimeSlot but always setting the avatar,
     * using the placeholder when there is no image. An empty frame or "0" turns the frame
     * INVISIBLE, keeping its space.
     */
    public final void bindUserCard(@Nullable View view, @Nullable CircleImageView avatar,
                              @Nullable SVGAImageView frame, @Nullable TextView name, @Nullable TextView idOrLevel) {
        PrefsHolder prefs = PrefsHolder.getInstance(this);
        String userName = prefs.getUserName();
        String uid = prefs.getUserId();
        String image = prefs.getUserImage();
        String frameUrl = prefs.getUserFrame();

        if (view != null) view.setVisibility(View.VISIBLE);
        if (name != null) name.setText(userName != null ? userName : "User");
        if (idOrLevel != null) idOrLevel.setText("ID:" + (uid != null ? uid : ""));
        if (avatar != null) {
            if (image != null && !image.isEmpty()) {
                String fullUrl = (image.startsWith("http://") || image.startsWith("https://"))
                        ? image
                        : ApiClient.PROFILE_IMG_URL + image;
                Glide.with(this)
                        .load(fullUrl)
                        .placeholder(DrawableIds.ic_profile_placeholder) // placeholder
                        .error(DrawableIds.ic_profile_placeholder) // error image
                        .into(avatar);
            } else {
                avatar.setImageResource(DrawableIds.ic_profile_placeholder);
            }
        }
        if (frame != null) {
            if (frameUrl != null && !frameUrl.isEmpty() && !frameUrl.equals("0")) {
                frame.setVisibility(View.VISIBLE);
                DecorationManager.loadDecoration(frame, ApiClient.getResolvedFrameUrl(frameUrl));
            } else {
                frame.setVisibility(View.INVISIBLE);
            }
        }
    }


    public final void updateSeatViews() {
        // Draws the team PK seat views from seats by each view's tag, only while the PK header is
        // visible and the grid exists. Occupied seats show avatar, frame, mute icon and gift
        // count; empty ones show the seat image and the mic number as the name.
        if (headerView == null || headerView.getVisibility() != View.VISIBLE || emojiList.isEmpty() || seats == null)
            return;
        for (View seatItem : emojiList) {
            Integer seatIndexTag = (Integer) seatItem.getTag();
            if (seatIndexTag == null || seatIndexTag < 0 || seatIndexTag >= seats.size())
                continue;

            MicSeat seat = seats.get(seatIndexTag);
            CircleImageView avatarView = seatItem.findViewById(ViewIds.mic_user_img);
            ImageView lockIcon = seatItem.findViewById(ViewIds.seat_lock_icon);
            SVGAImageView frameAnim = seatItem.findViewById(ViewIds.seat_frame);
            SVGAImageView emojiAnim = seatItem.findViewById(ViewIds.seat_emoji_anim);
            ImageView muteIcon = seatItem.findViewById(ViewIds.muteIconId);

            TextView nameView = seatItem.findViewById(ViewIds.mic_user_name);
            View giftArea = seatItem.findViewById(ViewIds.normalUserGiftCountArea);
            TextView giftCounter = seatItem.findViewById(ViewIds.normalUserGiftCounter);
            LottieAnimationView lottie = seatItem
                    .findViewById(ViewIds.normalUserGiftLottie);
            View rippleView = seatItem.findViewById(ViewIds.speaking_ripple);

            if (seat.isOccupied()) {
                if (lockIcon != null)
                    lockIcon.setVisibility(View.GONE);
                if (nameView != null)
                    nameView.setText(seat.getUserName());

                if (avatarView != null) {
                    avatarView.setVisibility(View.VISIBLE);

                    String image = seat.getUserImage();
                    if (image != null && !image.isEmpty()) {

                        String fullUrl = (image.startsWith("http://") || image.startsWith("https://"))
                                ? image
                                : ApiClient.PROFILE_IMG_URL + image;

                        Glide.with(this) // Activity context
                                .load(fullUrl) // full image URL
                                .placeholder(DrawableIds.ic_profile_placeholder) // default image while loading
                                .error(DrawableIds.ic_profile_placeholder) // error image
                                .into(avatarView); // CircleImageView target

                    } else {
                        // Seat filled but user has no image → default placeholder
                        avatarView.setImageResource(
                                DrawableIds.ic_profile_placeholder);
                    }
                }
                if (frameAnim != null) {
                    if (seat.getUserFrame() != null && !seat.getUserFrame().isEmpty()
                            && !seat.getUserFrame().equals("0")) {
                        frameAnim.setVisibility(View.VISIBLE);
                        DecorationManager.loadDecoration(frameAnim,
                                ApiClient.getResolvedFrameUrl(seat.getUserFrame()));
                    } else {
                        frameAnim.setVisibility(View.INVISIBLE);
                    }
                }

                if (muteIcon != null)
                    muteIcon.setVisibility(
                            seat.isMuted() ? View.VISIBLE : View.GONE);


                if (giftArea != null) {
                    giftArea.setVisibility(View.VISIBLE);
                    // Force a fresh layout pass
                    giftArea.requestLayout();
                    // Bind the gift counter
                    MultiTypeRecyclerAdapter
                            .bindGiftCount(
                                    giftArea,
                                    lottie,
                                    giftCounter,
                                    seat.getGiftTotal());
                }
            } else {
                // ===== EMPTY SEAT =====
                if (avatarView != null)
                    avatarView.setVisibility(View.GONE);

                if (lockIcon != null) {
                    lockIcon.setVisibility(View.VISIBLE);
                    lockIcon.setImageResource(
                            DrawableIds.supa_image);
                }

                if (nameView != null) {
                    nameView.setText(String.valueOf(seat.getMicNumber()));
                }

                if (frameAnim != null)
                    frameAnim.setVisibility(View.INVISIBLE);
                if (muteIcon != null)
                    muteIcon.setVisibility(View.GONE);


                if (giftArea != null) {
                    giftArea.setVisibility(View.GONE);
                }
            }
            if (rippleView != null) {
                // Only an unmuted occupied seat counts as speaking. The ripple starts only when it
                // turns visible and stops only when it was showing, so repeated calls never
                // restart it.
                if (seat.isOccupied() && seat.isSpeaking() && !seat.isMuted()) {
                    if (rippleView.getVisibility() != View.VISIBLE) {
                        rippleView.setVisibility(View.VISIBLE);

                        View r1 = rippleView.findViewById(ViewIds.ripple_1);
                        View r2 = rippleView.findViewById(ViewIds.ripple_2);
                        View r3 = rippleView.findViewById(ViewIds.ripple_3);

                        if (r1 != null && r2 != null && r3 != null) {
                            Animation a1 = AnimationUtils.loadAnimation(this, AnimIds.radar_pulse_layer_1);
                            Animation a2 = AnimationUtils.loadAnimation(this, AnimIds.radar_pulse_layer_2);
                            Animation a3 = AnimationUtils.loadAnimation(this, AnimIds.radar_pulse_layer_3);
                            r1.startAnimation(a1);
                            r2.startAnimation(a2);
                            r3.startAnimation(a3);
                        }
                    }

                } else {
                    if (rippleView.getVisibility() != View.GONE) {
                        View r1 = rippleView.findViewById(ViewIds.ripple_1);
                        View r2 = rippleView.findViewById(ViewIds.ripple_2);
                        View r3 = rippleView.findViewById(ViewIds.ripple_3);
                        if (r1 != null) r1.clearAnimation();
                        if (r2 != null) r2.clearAnimation();
                        if (r3 != null) r3.clearAnimation();
                        rippleView.clearAnimation();
                        rippleView.setVisibility(View.GONE);
                    }
                }
            }

        }
    }



    /** The server ended this room (a room_ended push): the room is left, telling why. */
    @Override
    public final void onRoomEnded(String endedRoomId, String reason) {
        // Pushes for other rooms are ignored; endedRoomId must not be null.
        if (!endedRoomId.equals(roomId)) return;
        if (reason != null) Toast.makeText(this, reason, Toast.LENGTH_SHORT).show();
        leaveRoom();
    }

    /**
     * Leaves the room for good. The floating window is taken down and its callback cleared, the
     * gift totals reset, and a gift session reset sent. The host seat is announced empty, or the
     * mic seat released through the API, and a leave signal goes out before finishing. When this
     * is the only screen in the task, the main screen is started first so the app does not close.
     */
    public final void leaveRoom() {
        FloatingRoomManager.getInstance().callback = null;
        FloatingRoomManager floatingManager = FloatingRoomManager.getInstance();
        floatingManager.minimized = false;
        View floatView = floatingManager.floatingView;
        if (floatView != null && floatView.getParent() != null) {
            ((ViewGroup) floatingManager.floatingView.getParent()).removeView(floatingManager.floatingView);
        }
        animationDuration = 0;
        contributionMap.clear();

        // Reset the gift session for the next session
        if (giftSessionActive) {
            try {
                JSONObject resetMsg = new JSONObject();
                resetMsg.put("type", "reset_gift_session");
                broadcastMessage(resetMsg.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        int mySeatIndex = findMySeatIndex();
        PrefsHolder prefs = PrefsHolder.getInstance(this);
        String myUserId = prefs.getUserId();
        String currentUserId = prefs.getUserId();
        if (hasJoinedAsHost && hostSeatUserId != null && hostSeatUserId.equals(currentUserId)) {
            hasJoinedAsHost = false;
            hostSeatUserId = null;
            try {
                JSONObject msg = new JSONObject();
                msg.put("type", "host_seat_state");
                msg.put("occupied", false);
                broadcastMessage(msg.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (mySeatIndex != -1) {
            // A held seat means a room has loaded, so roomData is set here.
            MicSeat ownSeat = seats.get(mySeatIndex);
            HashMap<String, Object> leaveReq = new HashMap<>();
            leaveReq.put("room_id", roomData.roomId);
            leaveReq.put("user_id", myUserId);
            apiService.leaveSeat(leaveReq).enqueue(
                    new SyncSeatsCallback(this, (byte) 0));
        }

        sendLeaveMessage();

        // Navigate to Main if this is the root task, otherwise just finish()
        if (isTaskRoot()) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        // minimized is now false, so the onDestroy that follows leaves the audio channel and RTM.
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A picked audio file is imported on a new thread through DispatchTask3 kind 19, keeping
        // the copy off the main thread.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_AUDIO_FILE && resultCode == RESULT_OK) {
            if (data != null && data.getData() != null) {
                Uri sourceUri = data.getData();
                
                // Show a message to the user
                Toast.makeText(this, "Importing audio file to Local Music...", Toast.LENGTH_SHORT).show();
                
                // Import on a background thread
                new Thread(new DispatchTask3(this, sourceUri, (byte) 19))
                        .start();
            }
        }
    }
    public Dialog exitDialog;
    public Handler mainHandler;
    public TextView coinValue;
    public Runnable refreshRunnable;
    public ConstraintLayout giftSendArea;
    public ConstraintLayout messageBtnArea;
    public MessengerIpcClient giftPanelAdapter;
    public View teamPkArea;
    public View pkAdminControlsArea;
    public View startPkButton;
    public View cancelPkButton;
    public LinearLayout teamPkSeatsContainer;
    public TextView redScoreText;
    /**
     * One-second reward chip ticker from onCreate; it stops rescheduling once the activity is
     * finishing or destroyed.
     */
    public Runnable seatHolder;
    public VoiceRoomUpdateTask2 roomUpdateTask;
    /**
     * Receiver for the unread chat refresh broadcast, registered in onCreate and unregistered in
     * onDestroy.
     */
    public android.content.BroadcastReceiver musicPlayer;
    public ImageView hostMuteIcon;
    public ImageView shareButton;
    public ImageView exitButton;
    public ImageView roomImage;
    public SVGAImageView frameAnimation;
    public View hostSpeakingRipple;
    public LinearLayout roomDetailsLayout;
    public ImageView loudspeakerButton;
    public ImageView minimizeButton;
    public final Handler delayHandler = new Handler(Looper.getMainLooper());
    public long lastEventTimeMillis = 0L;
    public String targetUserId;
    /**
     * Set once the saved vehicle has been shown, so onCreate shows it only once.
     */
    public boolean sitting;
    /**
     * With bgUrl and frameUrl set, the join signal carries them as the two VIP colours; avatarUrl
     * and nickName carry the SVIP icon and the welcome colour.
     */
    public boolean hasVipColors;
    public String bgUrl;
    public String frameUrl;
    public String nickName;
    public final Handler uiHandler;

    /**
     * Sets up the screen in a fixed order: window and insets, view lookup and aliasing, click
     * bindings, the reward ticker, the profile and settings requests, then handleIntent, the exit
     * dialog, back handling, RTM, the unread count receiver and the chat box. handleIntent must
     * come after the views, since setupMicSeats uses seatRecycler.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // ADJUST_RESIZE shrinks the window for the keyboard, so the chat input stays visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Draw behind transparent system bars and hide them
        Window window = getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        WindowCompat.setDecorFitsSystemWindows(window, false);
        View decorView = window.getDecorView();
        WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(window, decorView);
        insetsController.hide(WindowInsetsCompat.Type.systemBars());
        insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);

        // Let content extend into the display cutout
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            DecoderConfigHelper.allowCutoutShortEdges(attributes);
            window.setAttributes(attributes);
        }

        setContentView(LayoutRes.activity_voice_room);
        // Keep the screen on while in the room
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        View rootView = findViewById(IdRes.main);
        if (rootView != null) {
            // The room pads its root by the system bars.
            ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {
                androidx.core.graphics.Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                return insets;
            });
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
        giftRecycler.addItemDecoration(new SpacingItemDecoration(spacingPx));

        // RecyclerView setup
        giftRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));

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
        // The merged pieces name these views twice; both names point at the one view, so the
        // click bindings and the icon updates reach what the layout shows.
        addButton = shareButton;
        badgeView = minimizeButton;
        avatarView2 = exitButton;
        backButton = micButton;
        backgroundImage = loudspeakerButton;
        emojiBar = messageBtnArea;
        menuLayout = roomDetailsLayout;
        // The PK's header (timer, scores, team seats) and its host controls (start, cancel).
        headerView = teamPkArea;
        footerView = pkAdminControlsArea;

        updatePanel();

        bottomBar = (ConstraintLayout) findViewById(IdRes.bottomAreaId);
        gameBtnArea = (ConstraintLayout) findViewById(IdRes.gameBtnAreaId);
        // Categories are requested up front, so the gift sheet can open with its tabs.
        apiService.getGiftCategories()
                .enqueue(new GiftCategoriesCallback(this));

        bindClickListeners();

        // Watch global layout changes of the root view
        giftPanelAdapter = new MessengerIpcClient(this);
        // The layout listener added here is removed again in onDestroy.
        giftPanelAdapter.request = new ActivityHolder(this);
        ((View) giftPanelAdapter.macHolder).getViewTreeObserver()
                .addOnGlobalLayoutListener((KeyboardLayoutListener) giftPanelAdapter.sink);

        // Start polling job
        if (seatHolder == null) {
            // Ticks every second for the reward chip while the screen lives.
            seatHolder = new Runnable() {
                @Override
                public void run() {
                    if (isFinishing() || isDestroyed()) return;
                    updateRewardTimer();
                    uiHandler.postDelayed(this, 1000L);
                }
            };
            uiHandler.post(seatHolder);
        }

        // ── Restore active vehicle if room was reopened by minimizing ─────────────
        // Only run if not already sitting (prevents double-call)
        if (!sitting) {
            String savedVehicleId = PrefsHolder.getInstance(this).prefs.getString("active_vehicle", "");
            if (savedVehicleId != null && !savedVehicleId.isEmpty()) {
                // Vehicle is still active — show it again in this Activity instance
                DecorationManager.showActiveVehicle(this);
                sitting = true;
            }
        }

        loadProfile();

        registerForActivityResult(
                new ActivityResultContracts.PickVisualMedia(),
                new ActivityHolder(this)
        );

        bindClickListeners();

        apiService.getSettingsData().enqueue(new TypedDispatcher(this, (byte) 26));

        loadAppSettings(null);
        // Runs after the views, bindings and settings request exist; it may build the seats and
        // start loading the room.
        handleIntent(getIntent());

        // Exit dialog setup
        exitDialog = new Dialog(this);
        exitDialog.setContentView(LayoutRes.dialog_exit_voice_rom);
        Objects.requireNonNull(exitDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so back and outside taps cannot close it; only its three buttons do.
        exitDialog.setCancelable(false);

        View btnCancel = exitDialog.findViewById(IdRes.btnCancel);
        View btnConfirm = exitDialog.findViewById(IdRes.btnConfirm);

        btnCancel.setOnClickListener(new RoomActionClickListener(this, (byte) 10));
        btnConfirm.setOnClickListener(new RoomActionClickListener(this, (byte) 11));
        ImageView closeBtn = (ImageView) exitDialog.findViewById(IdRes.dialogCloseId);
        closeBtn.setOnClickListener(new RoomActionClickListener(this, (byte) 14));

        // Receive callbacks from the floating room manager
        FloatingRoomManager.getInstance().listener = new ActivityHolder(this);
        // This activity receives room_ended pushes until onDestroy clears the static reference.
        EventBus.roomListener = this;

        // Handle back presses
        BackPressCallback callback = new BackPressCallback(this, (byte) 6);
        this.getOnBackPressedDispatcher().addCallback(this, callback);
        mainHandler = new Handler(Looper.getMainLooper());
        // The 5-second poll of the room's details (seats, reward, PK); onResume starts it.
        refreshRunnable = new Runnable() {
            @Override
            public void run() {
                loadVoiceRoomDetails();
                mainHandler.postDelayed(this, 5000L);
            }
        };
        // initRtm may set initDeferred and return when no engine or token exists yet.
        initRtm();

        // Message request count bubble — hidden by default
        levelText = (TextView) findViewById(IdRes.msgRequestCountTVId);
        if (levelText != null) levelText.setVisibility(View.GONE);

        // Live chat unread count receiver
        musicPlayer = new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                loadUnreadChatCount();
            }
        };
        IntentFilter refreshFilter = new IntentFilter();
        refreshFilter.addAction("com.calbetro.probasilive.miuwroom.REFRESH_UNREAD_COUNT");
        ContextCompat.registerReceiver(
                this, musicPlayer, refreshFilter, ContextCompat.RECEIVER_EXPORTED);
        loadUnreadChatCount();

        initChatBox();
    }

    /**
     * Cleans up, and leaves the room unless it was minimized to the floating window. The receiver
     * is unregistered, the room listener released, a gift session reset sent, totals cleared and
     * the poll stopped. When not minimized, the leave API is called, the leave signal sent, the
     * engine leaves and releases, chat is detached and RTM unsubscribed or logged out, and the ids
     * are emptied.
     */
    @Override
    public final void onDestroy() {
        if (musicPlayer != null) {
            try {
                // unregisterReceiver throws when the receiver is not registered; the catch keeps
                // teardown going.
                unregisterReceiver(musicPlayer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        super.onDestroy();
        if (EventBus.roomListener == this) EventBus.roomListener = null;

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
            ((View) giftPanelAdapter.macHolder).getViewTreeObserver()
                    .removeOnGlobalLayoutListener((KeyboardLayoutListener) giftPanelAdapter.sink);
        }
        if (mainHandler != null && refreshRunnable != null) {
            mainHandler.removeCallbacks(refreshRunnable);
        }

        // Leave the room via API only if NOT minimizing to floating service
        if (!FloatingRoomManager.getInstance().minimized) {
            if (roomData != null && roomData.roomId != null) {
                String ownerId = PrefsHolder.getInstance(this).getUserId();
                if (ownerId != null && !ownerId.isEmpty()) {
                    apiService.leaveVoiceRoom(roomData.roomId, ownerId)
                            .enqueue(new NoOpCallback4());
                }
            }

            sendLeaveMessage();

            if (agoraEngine != null) {
                // The engine leaves the room before it is released, then the controller is dropped
                // so later calls skip audio.
                agoraEngine.channel.leaveRoom();
                agoraEngine.channel.release();
                agoraEngine = null;
            }

            if (chatManager != null) {
                chatManager.detachSession();
            }
            if (rtmManager != null && rtmManager.client != null) {
                try {
                    // With a subscribed channel, only that channel is left and the shared session
                    // stays logged in; with none, the session logs out.
                    if (!lastMessage.isEmpty()) {
                        rtmManager.client.unsubscribe(lastMessage, new UnsubscribeCallback((byte) 0));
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
            roomId = "";
            channelName = "";
        }
    }

    @Override
    public final void onStop() {
        // When the screen stops without being minimized, the leave signal goes out, the RTM
        // channel is left and the audio channel released, even though the activity may come back
        // through onResume.
        super.onStop();
        if (!FloatingRoomManager.getInstance().minimized) {
            sendLeaveMessage();

            if (rtmManager != null && rtmManager.client != null && !lastMessage.isEmpty()) {
                rtmManager.client.unsubscribe(lastMessage, null);
            }

            if (agoraEngine != null && agoraConnected) {
                agoraEngine.channel.release();
                // Cleared so onResume calls joinChannel again instead of only restoring the
                // role.
                agoraConnected = false;
            }
        }
    }

    @Override
    public final void onLowMemory() {
        // Drops the SVGA cache and asks for a garbage collection.
        super.onLowMemory();
        // Flush the image cache to free memory
        LruCache cache = SvgaLoader.getInstance(this).cache;
        if (cache != null) cache.evictAll();
        System.gc();
    }

    @Override
    public final void onTrimMemory(int level) {
        // At TRIM_MEMORY_MODERATE and above the SVGA cache is emptied; lower levels keep it.
        super.onTrimMemory(level);
        // Under moderate memory pressure, evict the image cache
        if (level >= TRIM_MEMORY_MODERATE) {
            LruCache cache = SvgaLoader.getInstance(this).cache;
            if (cache != null) cache.evictAll();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                                 String[] permissions,
                                                 int[] grantResults) {
        // Only the first result is checked, since only RECORD_AUDIO is requested with code 22.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 22 is the microphone permission request
        if (requestCode == 22) {
            boolean allGranted = grantResults.length > 0 &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED;

            if (allGranted) {
                // If there was a pending seat the user was trying to take, take it now.
                if (pendingSeat != null) {
                    // pendingSeat is cleared after takeSeat, which now finds the permission
                    // granted and fills the seat.
                    takeSeat(pendingSeat);
                    pendingSeat = null;
                } else if (agoraAppId.isEmpty()) {
                    // No app id loaded yet — fetch the settings.
                    apiService.getSettingsData().enqueue(new TypedDispatcher(this, (byte) 26));
                }
            } else {
                Toast.makeText(this, "Permission denied for Microphone.", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public final void onResume() {
        // Restarts the 5-second detail poll, with its first run 5 s from now, and refreshes the
        // profile. When an RTM session exists, it subscribes again and posts UI task 22 after a
        // second. The audio channel is rejoined if onStop released it; otherwise the role is
        // restored: broadcaster with the saved mute for the host or a seated user, audience for
        // everyone else.
        super.onResume();
        loadProfile();
        if (mainHandler != null && refreshRunnable != null) {
            // Removing before posting keeps a single poll queued even when onResume runs twice.
            mainHandler.removeCallbacks(refreshRunnable);
            mainHandler.postDelayed(refreshRunnable, 5000L);
        }

        if (hasAudioSession && rtmManager != null && rtmManager.client != null && !lastMessage.isEmpty()) {

            unsubscribeRoom(lastMessage);
            PrefsHolder session = PrefsHolder.getInstance(this);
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
            if (!agoraConnected) {
                joinChannel();
            } else {
                if (hasJoinedAsHost || findMySeatIndex() != -1) {
                    agoraEngine.setClientRole(1);
                    agoraEngine.enableLocalAudio(true);
                    agoraEngine.muteLocalAudio(micMuted);
                } else {
                    agoraEngine.setClientRole(2);
                }
            }
        }
    }

    @Override
    public final void onPause() {
        // Stopping the poll here pairs with the restart in onResume.
        super.onPause();
        // Stop the 5-second poll to avoid unnecessary background work
        if (mainHandler != null && refreshRunnable != null) {
            mainHandler.removeCallbacks(refreshRunnable);
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // setIntent comes first, so getIntent returns the new intent from here on.
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * Writes the whole 1v1 PK under keys ending in the room id; the state is "active" only on the
     * initiating client. apply writes in the background, so the call does not block the UI thread.
     */
    public final void savePkState() {
        // Save the PK state locally so other components can pick it up
        if (roomData == null || roomData.roomId == null) return;
        android.content.SharedPreferences adminPrefs = getSharedPreferences("miuw_pk_prefs", MODE_PRIVATE);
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
     * Announces this user to the room; receivers add them to their audience and reply with
     * presence, the host seat and gift totals. A missing name becomes "User " plus channelName,
     * and the uid is 0 when missing or not a number. VIP fields are added only when set.
     */
    public final void sendJoinMessage() {
        try {
            PrefsHolder session = PrefsHolder.getInstance(this);
            String userName = session.getUserName();
            String userImage = session.getUserImage();

            if (userName == null || userName.isEmpty()) {
                userName = "User " + channelName;
            }

            JSONObject join = new JSONObject();
            join.put("type", "join");
            join.put("user_id", session.getUserId());
            int agoraUidVal = 0;
            try { if (roomData != null && roomData.agoraUid != null) agoraUidVal = Integer.parseInt(roomData.agoraUid); } catch (NumberFormatException ignored) {}
            join.put("agora_uid", agoraUidVal);
            join.put("name", userName);
            join.put("image", userImage != null ? userImage : "");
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
     * Tells the room this user left; receivers drop their contribution and remove them from the
     * audience.
     */
    public final void sendLeaveMessage() {
        try {
            PrefsHolder session = PrefsHolder.getInstance(this);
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
     * Starts a 1v1 PK as initiator. This client shows the host panel, takes its own details as
     * initiator, clears the opponent, resets the scores, and sets the label from the minutes. It
     * then saves, broadcasts 1v1_pk_start with the duration, and opens the VS dialog. Any running
     * countdown is cancelled.
     */
    public final void startPk2(int minutes) {
        PrefsHolder userSession = PrefsHolder.getInstance(this);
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
        this.pkTimeLabel = String.format(Locale.US, "%02d:00", minutes);

        if (pkCountdown != null) {
            pkCountdown.cancel();
            pkCountdown = null;
        }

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

    public final void endPk() {
        // API Call to end PK
        if (roomData != null && roomData.roomId != null && apiService != null) {
            HashMap<String, Object> body = new HashMap<>();
            body.put("room_id", roomData.roomId);
            apiService.endPk(body).enqueue(new NoOpCallback4());
        }
    }
    /**
     * Adapter over seats built by setupMicSeats; refreshSeats, takeSeat and the signal handlers
     * redraw through it.
     */
    public MultiTypeRecyclerAdapter seatAdapter;
    /**
     * Set once the vehicle entrance is sent, so it goes out at most once per activity.
     */
    public boolean animating;

    public int selectedVipTierIndex;


    /**
     * Writes the team PK state; the time argument is stored under the pk_start_time key.
     */
    public final void savePkState(int duration, String status, long expiryMills) {
        VoiceRoomResponse.VoiceRoomData data = roomData;
        if (data != null && data.roomId != null) {
            getSharedPreferences("miuw_pk_prefs", MODE_PRIVATE).edit()
                    .putString("pk_state_" + roomData.roomId, status)
                    .putLong("pk_start_time_" + roomData.roomId, expiryMills)
                    .putInt("pk_duration_" + roomData.roomId, duration)
                    .apply();
        }
    }


    /**
     * Repeats the host seat announcement only when this user is the recorded holder.
     */
    public final void broadcastHostSeatState() {
        PrefsHolder prefs = PrefsHolder.getInstance(this);
        String currentUserId = prefs.getUserId();
        if (hasJoinedAsHost && hostSeatUserId != null && hostSeatUserId.equals(currentUserId)) {
            try {
                JSONObject seatInfoMessage = new JSONObject();
                seatInfoMessage.put("type", "host_seat_state");
                seatInfoMessage.put("occupied", true);
                seatInfoMessage.put("userId", currentUserId);
                seatInfoMessage.put("userImage", prefs.getUserImage());
                seatInfoMessage.put("userFrame", prefs.getUserFrame());
                seatInfoMessage.put("userName", prefs.getUserName());
                broadcastMessage(seatInfoMessage.toString());
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }


    /**
     * Tells the room this user accepted the mic invite for the seat; the inviter removes its
     * pending entry.
     */
    public final void sendMicInviteAccepted(int seatIndex, String userId) {
        try {
            JSONObject response = new JSONObject();
            response.put("type", "mic_invite_response");
            response.put("target_user_id", userId);
            response.put("seat_index", seatIndex);
            response.put("status", "accepted");
            broadcastMessage(response.toString());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    // Sends over the RTC chat channel when joined, otherwise publishes to the RTM channel.
    public final void broadcastMessage(String message) {
        // The RTC chat client is used while joined. The RTM path needs a logged-in session and a
        // subscribed channel, and publishes to that channel. With neither available, the message
        // is only logged and is not sent.
        RtcAudioController engine = agoraEngine;
        if (engine != null && engine.isJoined() && engine.chatClient != null) {
            ((RoomChatClient) engine.chatClient).sendMessage(message);
        } else if (hasAudioSession && rtmManager != null && !lastMessage.isEmpty()) {
            RtmSession session = rtmManager;
            String channel = lastMessage;
            UnsubscribeCallback resultListener = new UnsubscribeCallback((byte) 1);
            if (session.loggedIn && session.client != null) {
                PublishOptions options = new PublishOptions();
                options.setChannelType(RtmConstants.RtmChannelType.MESSAGE);
                session.client.publish(channel, message, options, new RtmResultCallback(channel, resultListener));
            }
        } else {
            Log.e("VoiceRoomRTM", "Cannot broadcast. isRtmLoggedIn=" + hasAudioSession + ", channel=" + lastMessage);
        }
    }


    /**
     * The gift appears in chat before the API call is made, and VoiceRoomGiftSendCallback receives the same
     * sender, receiver label and image URL that the local message used.
     */
    public final void sendGiftAndBroadcast(GiftItem gift, ArrayList receiverIds, int quantity) {

        gift.getName();
        gift.getId();
        receiverIds.size();

        PrefsHolder prefs = PrefsHolder.getInstance(this);
        prefs.getUserId();

        String senderName = prefs.getUserName();

        ArrayList receiverNames = new ArrayList<>();

        // Receiver names are looked up in giftTargets in the order of receiverIds, and unknown ids
        // are skipped. Example: two ids found as "A" and "B" give "A, B"; none found gives "Host".
        for (int i = 0; i < receiverIds.size(); i++) {

            String receiverId = (String) receiverIds.get(i);

            for (int j = 0; j < giftTargets.size(); j++) {

                GiftTarget t = giftTargets.get(j);

                if (t.getUserId() != null && t.getUserId().equals(receiverId)) {
                    receiverNames.add(t.getName());
                    break;
                }
            }
        }

        String receiverNameForUI;

        if (receiverNames.isEmpty()) {
            receiverNameForUI = "Host";
        } else {
            StringBuilder sb = new StringBuilder();
            Iterator iterator = receiverNames.iterator();
            while (iterator.hasNext()) {
                sb.append((CharSequence) iterator.next());
                if (iterator.hasNext()) {
                    sb.append(", ");
                }
            }
            receiverNameForUI = sb.toString();
        }

        String giftImageUrl = gift.getAbsoluteThumbnailUrl() != null
                ? gift.getAbsoluteThumbnailUrl()
                : gift.getAbsoluteImageUrl();

        // Show instantly
        LiveChatController chat = chatManager;
        if (chat != null) {
            ChatMessage message = new ChatMessage();
            message.type = "GIFT";
            message.senderName = senderName;
            message.giftName = gift.getName();
            message.giftImageUrl = giftImageUrl;
            // A quantity below 1 shows as 1 in chat, while the request carries the raw quantity.
            message.quantity = Math.max(1, quantity);
            message.receiverName = receiverNameForUI;
            List mentions = message.mentions;
            if (mentions != null) {
                for (String mention : (List<String>) mentions) {
                    if (mention != null) {
                        chat.mentionIds.add(mention);
                    }
                }
            }
            chat.addMessage(message);
            ChatMessageListener listener = chat.messageListener;
            if (listener != null) {
                listener.onMessage(message, null);
            }
            // scrollToLatest makes the list jump to the new gift message.
            chat.scrollToLatest = true;
            chat.submitMessages(chat.getMessages(), message);
        }

        // API Call
        GiftSendRequest request = new GiftSendRequest(receiverIds, gift.getId());

        request.setQuantity(quantity);
        // The request names the voice room and its id as the gift's context.
        request.setContext("voice_room", roomId);

        ApiClient.getInstance(activityContext).getApiService().sendGift(request)
                .enqueue(new VoiceRoomGiftSendCallback(this, quantity, receiverIds, gift, senderName, receiverNameForUI, giftImageUrl));
    }

    public final void broadcastVehicleEntrance() {
        // Sends the saved vehicle once; an empty saved vehicle sends nothing and leaves animating
        // false.
        if (animating) return;
        try {
            PrefsHolder prefs = PrefsHolder.getInstance(this);
            String vehicleUrl = prefs.prefs.getString("active_vehicle", "");

            if (vehicleUrl != null && !vehicleUrl.isEmpty()) {
                JSONObject message = new JSONObject();
                message.put("type", "vehicle_entrance");

                message.put("vehicle_url", vehicleUrl);

                message.put("sender_name", prefs.getUserName());

                broadcastMessage(message.toString());

                animating = true;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public final void broadcastPresence() {
        // Introduces this user without asking for replies; the uid is 0 when missing or not a
        // number.
        try {
            PrefsHolder prefs = PrefsHolder.getInstance(this);
            JSONObject json = new JSONObject();
            json.put("type", "presence");
            json.put("user_id", prefs.getUserId());

            int uid = 0;
            try {
                VoiceRoomResponse.VoiceRoomData data = roomData;
                if (data != null && data.agoraUid != null) {
                    uid = Integer.parseInt(data.agoraUid);
                }
            } catch (NumberFormatException ignored) {
            }

            json.put("agora_uid", uid);
            json.put("name", prefs.getUserName());
            json.put("image", prefs.getUserImage() != null ? prefs.getUserImage() : "");
            broadcastMessage(json.toString());
        } catch (Exception ignored) {
        }
    }

    public final int dpToPx(int dp) {
        // Rounds to the nearest pixel: 12 dp at density 2.75 gives 33 px.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }


    public final void sendMicInviteRefused(int seatIndex, String targetUserId) {
        // Tells the room this user refused the mic invite for the seat.
        try {
            JSONObject response = new JSONObject();
            response.put("type", "mic_invite_response");
            response.put("target_user_id", targetUserId);
            response.put("seat_index", seatIndex);
            response.put("status", "refused");
            broadcastMessage(response.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setupMicSeats(int seatCount) {
        // Creates seatCount empty seats numbered from 1, with a new adapter, only when the count
        // changes, so an equal count keeps the seats and their state. seatRecycler must already be
        // found. More than 12 seats switches the host card, frame and margins to the smaller
        // sizes. The grid has 4 columns, so 12 seats make 3 rows and 16 make 4.
        boolean needsUpdate = (seats == null || seats.size() != seatCount);

        if (needsUpdate) {
            seats = new ArrayList<>();
            for (int i = 1; i <= seatCount; i++) {
                seats.add(new MicSeat(i, null, null, false, false));
            }

            GridLayoutManager layoutManager = new GridLayoutManager(this, 4);


            seatRecycler.setLayoutManager(layoutManager);

            // UI Setup
            MicSeatClickListener seatClickListener = new MicSeatClickListener(this);
            MultiTypeRecyclerAdapter micSeatAdapter = new MultiTypeRecyclerAdapter((byte) 3);
            micSeatAdapter.owner = seats;
            micSeatAdapter.dataSource = seatClickListener;
            seatAdapter = micSeatAdapter;
            // The observer watches the adapter's data changes for this activity.
            micSeatAdapter.registerAdapterDataObserver(new SeatDataObserver(this, (byte) 5));
            seatRecycler.setAdapter(seatAdapter);

            boolean isLargeScreen = seatCount > 12;

            // Dynamic sizing for Seat Card
            int cardSize = getResources().getDimensionPixelSize(
                    isLargeScreen ? DimenResIds._44sdp : DimenResIds._55sdp
            );

            int frameSize = getResources().getDimensionPixelSize(
                    isLargeScreen ? DimenResIds._56sdp : DimenResIds._70sdp
            );

            int topMargin = getResources().getDimensionPixelSize(
                    isLargeScreen ? DimenResIds._15sdp : DimenResIds._25sdp
            );

            // Apply sizes
            if (micCard != null) {
                ViewGroup.LayoutParams params = micCard.getLayoutParams();
                if (params != null) {
                    params.width = cardSize;
                    params.height = cardSize;
                    micCard.setLayoutParams(params);
                }
            }

            if (frameAnimation != null) {
                ViewGroup.LayoutParams params = frameAnimation.getLayoutParams();
                if (params != null) {
                    params.width = frameSize;
                    params.height = frameSize;
                    frameAnimation.setLayoutParams(params);
                }
            }

            View avatarContainer = micCard != null && micCard.getParent() != null
                    && micCard.getParent().getParent() instanceof View
                    ? (View) micCard.getParent().getParent()
                    : null;

            if (avatarContainer != null) {
                ViewGroup.LayoutParams params = avatarContainer.getLayoutParams();
                if (params instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) params).topMargin = topMargin;
                    avatarContainer.setLayoutParams(params);
                }
            }

            if (seatRecycler != null) {
                ViewGroup.LayoutParams params = seatRecycler.getLayoutParams();
                if (params instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) params).topMargin = getResources().getDimensionPixelSize(
                            isLargeScreen ? DimenResIds._10sdp : DimenResIds._15sdp
                    );
                    seatRecycler.setLayoutParams(params);
                }
            }
        }
    }

    /**
     * Opens the audience and contribution sheet. Old list fragments are removed and committed at
     * once, so the new pager finds no leftovers. The audience tab shows the size of audienceList.
     * isContributionSelected true opens page 0 and false opens page 1.
     */
    public final void showAudienceContributionSheet(boolean isContributionSelected) {

        // Removes the audience and contribution fragments before opening the sheet
        try {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : fm.getFragments()) {
                if (f instanceof AudienceListFragment || f instanceof ContributionListFragment) ft.remove(f);
            }
            ft.commitNowAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        BottomSheetDialog sheetDialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(LayoutIds.bottom_sheet_audience_contribution_list, null);
        sheetDialog.setContentView(view);


        ViewPager2 viewPager = view.findViewById(ViewIds.viewPagerAudienceContribution);

        LinearLayout tabAudience = view.findViewById(ViewIds.tabAudience);
        LinearLayout tabContribution = view.findViewById(ViewIds.tabContribution);

        TextView tvAudience = view.findViewById(ViewIds.tvAudience);
        TextView tvContribution = view.findViewById(ViewIds.tvContribution);
        View indicatorAudience = view.findViewById(ViewIds.indicatorAudience);
        View indicatorContribution = view.findViewById(ViewIds.indicatorContribution);


        if (tvAudience != null) {
            int n = audienceList.size();
            tvAudience.setText(getString(StringIds.audience) + " (" + n + ")");
        }


        AudienceContributionPagerAdapter adapter = new AudienceContributionPagerAdapter(this);
        viewPager.setAdapter(adapter);


        tabAudience.setOnClickListener(v -> viewPager.setCurrentItem(0));
        tabContribution.setOnClickListener(v -> viewPager.setCurrentItem(1));


        viewPager.registerOnPageChangeCallback(new AudienceTabPageCallback(this, tvAudience, indicatorAudience, tvContribution, indicatorContribution));


        int initialPage = isContributionSelected ? 0 : 1;
        viewPager.setCurrentItem(initialPage, false);

        ImageView btnClose = view.findViewById(ViewIds.collationId);
        btnClose.setOnClickListener(new VoiceRoomClickListener(this, (byte) 5));
        sheetDialog.show();
    }

    public final void bindVipTier(
            int position,
            boolean shouldScroll,
            LinearLayout tabsLayout,
            HorizontalScrollView tabsScrollView,
            ImageView vipIcon,
            TextView priceText,
            TextView oldPriceText,
            TextView validityText,
            View saveBadge,
            LinearLayout tab1, LinearLayout tab2, LinearLayout tab3, LinearLayout tab4, LinearLayout tab5,
            LinearLayout tab6, LinearLayout tab7, LinearLayout tab8, LinearLayout tab9, LinearLayout tab10,
            ImageView icon1, ImageView icon2, ImageView icon3, ImageView icon4, ImageView icon5, ImageView icon6,
            ImageView icon7, ImageView icon8, ImageView icon9, ImageView icon10) {

        // A missing list or an out-of-range position returns before anything changes, including
        // selectedVipTierIndex.
        if (musicList == null || position < 0 || position >= musicList.size()) return;

        // The selected index is stored in selectedVipTierIndex, and the highlight loop, the scroll and the
        // tier lookup below all read it from there.
        selectedVipTierIndex = position;


        if (tabsLayout != null) {
            for (int i = 0; i < tabsLayout.getChildCount(); i++) {
                LinearLayout tabItemContainer = (LinearLayout) tabsLayout.getChildAt(i);
                TextView tabText = (TextView) tabItemContainer.getChildAt(0);
                View tabLine = tabItemContainer.getChildAt(1);

                if (i == selectedVipTierIndex) {
                    tabText.setTextColor(getResources().getColor(ColorIds.yellow, null));
                    tabLine.setVisibility(View.VISIBLE);
                    tabLine.setBackgroundColor(getResources().getColor(ColorIds.yellow, null));
                } else {
                    tabText.setTextColor(getResources().getColor(ColorIds.btn_des_color, null));
                    tabLine.setVisibility(View.INVISIBLE);
                }
            }

            if (shouldScroll && tabsScrollView != null) {
                tabsScrollView.post(() -> {
                    View tab = tabsLayout.getChildAt(selectedVipTierIndex);
                    // The selected tab is scrolled to a third of the way in: a tab at 600 px in a
                    // 900 px wide scroller scrolls to 600 - 300 = 300, and tabs near the start
                    // clamp at 0.
                    if (tab != null) tabsScrollView.smoothScrollTo(Math.max(0, tab.getLeft() - tabsScrollView.getWidth() / 3), 0);
                });
            }
        }


        // musicList holds VipTierModel items here and is read by position.
        VipTierModel tier = (VipTierModel) musicList.get(selectedVipTierIndex);

        if (vipIcon != null) {
            ViewGroup.LayoutParams params = vipIcon.getLayoutParams();
            if (params != null) {
                params.width = getResources().getDimensionPixelSize(DimenResIds._250sdp);
                params.height = getResources().getDimensionPixelSize(DimenResIds._200sdp);
                vipIcon.setLayoutParams(params);
            }
            vipIcon.clearColorFilter();
            vipIcon.setImageAlpha(255);
            vipIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);

            // With no gift image, a padded, tinted, half-transparent broken-image icon shows
            // instead, and the padding is cleared again when an image loads.
            if (tier.getLevelIconGiftImage() != null && !tier.getLevelIconGiftImage().isEmpty()) {
                vipIcon.setPadding(0, 0, 0, 0);
                Glide.with(this)
                        .load(ApiClient.UPLOADS_URL + tier.getLevelIconGiftImage())
                        .placeholder(DrawableIds.broken_image_24dp)
                        .error(DrawableIds.broken_image_24dp)
                        .into(vipIcon);
            } else {
                // Placeholder logic
                int padding = getResources().getDimensionPixelSize(DimenResIds._60sdp);
                vipIcon.setPadding(padding, padding, padding, padding);
                vipIcon.setImageResource(DrawableIds.broken_image_24dp);
                vipIcon.setColorFilter(getResources().getColor(ColorIds.des_color, null));
                vipIcon.setImageAlpha(127);
            }
        }

        int activeColor = getResources().getColor(ColorIds.golden_brown_color, null);
        int inactiveColor = getResources().getColor(ColorIds.des_color, null);

        setTabSelected(tab1, icon1, tier.isLevelIconEnabled(), activeColor, inactiveColor);
        setTabSelected(tab2, icon2, tier.isFrameEnabled(), activeColor, inactiveColor);
        setTabSelected(tab3, icon3, tier.isColoredUsernameEnabled(), activeColor, inactiveColor);
        setTabSelected(tab4, icon4, tier.isExclusiveNicknameEnabled(), activeColor, inactiveColor);
        setTabSelected(tab5, icon5, tier.isProfileCardEnabled(), activeColor, inactiveColor);
        setTabSelected(tab6, icon6, tier.isVehicleEnabled(), activeColor, inactiveColor);
        tier.isAntiEffectEnabled();
        setTabSelected(tab7, icon7, tier.isRankTheTopEnabled(), activeColor, inactiveColor);
        setTabSelected(tab8, icon8, tier.isUnlimitedMessageEnabled(), activeColor, inactiveColor);
        setTabSelected(tab9, icon9, tier.isTakeMicFreeEnabled(), activeColor, inactiveColor);
        setTabSelected(tab10, icon10, tier.isLockRoomEnabled(), activeColor, inactiveColor);

        if (priceText != null) {
            int finalPrice = tier.getEffectivePrice();
            int originalPrice = tier.getPurchaseCoin();

            priceText.setText(String.valueOf(finalPrice));

            // A discount counts only when positive and below the purchase price: 800 against 1,000
            // shows 800 with 1,000 as the old price and the save badge.
            boolean hasDiscount = tier.getDiscountedCoin() > 0 && tier.getDiscountedCoin() < originalPrice;
            if (hasDiscount) {
                if (oldPriceText != null) {
                    oldPriceText.setVisibility(View.VISIBLE);
                    oldPriceText.setText(String.valueOf(originalPrice));
                }
                if (saveBadge != null) saveBadge.setVisibility(View.VISIBLE);
            } else {
                if (oldPriceText != null) oldPriceText.setVisibility(View.GONE);
                if (saveBadge != null) saveBadge.setVisibility(View.GONE);
            }
        }

        // Bind Validity
        if (validityText != null && tier.getValidity() > 0) {
            validityText.setText(tier.getValidity() + " days");
        }
    }

    /**
     * Handles a tap on a mic seat after recomputing the roles. A locked seat offers unlocking to a
     * host or admin and a toast to others. An empty seat or the user's own seat opens the seat
     * options, and someone else's seat opens their profile.
     */
    public final void onMicSeatClicked(MicSeat seat) {
        PrefsHolder prefs = PrefsHolder.getInstance(this);
        String currentUserId = prefs.getUserId();


        isHost = roomData != null && (roomData.imHost ||
                (roomData.userId != null && roomData.userId.equals(currentUserId)));

        isAdmin = roomData != null && roomData.imAdmin;

        if (seat.isLocked()) {
            if (isHost || isAdmin) {
                BottomSheetDialog sheetDialog = new BottomSheetDialog(this, StyleIds.BottomSheetDialogTheme);
                View view = LayoutInflater.from(this).inflate(LayoutIds.bottom_sheet_unlock_to_mic, null);
                sheetDialog.setContentView(view);

                View btnUnlockMic = view.findViewById(ViewIds.btn_unlock_mic);
                if (btnUnlockMic != null) {
                    btnUnlockMic.setOnClickListener(new SeatMenuClickListener(this, sheetDialog, seat, (byte) 3));
                }
                sheetDialog.show();
            } else {
                Toast.makeText(activityContext, "This seat is locked", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        boolean isMySeat = seat.isOccupied() && seat.getUserId() != null && seat.getUserId().equals(currentUserId);

        if (!seat.isOccupied() || isMySeat) {
            showSeatOptions(seat);
        } else if (seat.isOccupied()) {
            showUserProfile(seat.getUserId());
        }
    }

    /**
     * Builds one tab per tier in musicList: a title over a 15 by 2 dp underline, 12 dp apart after
     * the first. Each tab's click handler carries its index and every view that bindVipTier needs.
     */
    public final void buildVipTierList(
            LinearLayout tabsLayout,
            HorizontalScrollView hsvTabs,
            ImageView vipIcon,
            TextView priceText,
            TextView oldPriceText,
            TextView validityText,
            View saveBadge,
            LinearLayout tab1, LinearLayout tab2, LinearLayout tab3, LinearLayout tab4, LinearLayout tab5,
            LinearLayout tab6, LinearLayout tab7, LinearLayout tab8, LinearLayout tab9, LinearLayout tab10,
            ImageView icon1, ImageView icon2, ImageView icon3, ImageView icon4, ImageView icon5, ImageView icon6,
            ImageView icon7, ImageView icon8, ImageView icon9, ImageView icon10) {

        if (tabsLayout == null || musicList == null) return;

        tabsLayout.removeAllViews();

        for (int i = 0; i < musicList.size(); i++) {
            final int index = i;

            VipTierModel item = (VipTierModel) musicList.get(i);

            LinearLayout vipItem = new LinearLayout(this);
            vipItem.setOrientation(LinearLayout.VERTICAL);
            vipItem.setGravity(Gravity.CENTER);

            LinearLayout.LayoutParams itemParams =
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
            if (index > 0) {
                itemParams.setMarginStart(dpToPx(12));
            }

            vipItem.setLayoutParams(itemParams);

            TextView title = new TextView(this);
            title.setText(item.getVipLevel() != null ? item.getVipLevel() : "");
            title.setTextSize(14);
            title.setTypeface(title.getTypeface(), Typeface.NORMAL);

            title.setTextColor(getResources().getColor(ColorIds.btn_des_color, null));
            title.setSingleLine(true);
            title.setEllipsize(null);
            title.setHorizontallyScrolling(true);

            title.setLayoutParams(
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    )
            );

            View underline = new View(this);

            LinearLayout.LayoutParams lineParams =
                    new LinearLayout.LayoutParams(
                            dpToPx(15),
                            dpToPx(2)
                    );
            lineParams.topMargin = dpToPx(2);
            underline.setLayoutParams(lineParams);

            vipItem.addView(title);
            vipItem.addView(underline);

            tabsLayout.addView(vipItem);

            vipItem.setOnClickListener(new SeatSlotClickListener(this, index, tabsLayout, hsvTabs, vipIcon, priceText, oldPriceText, validityText, saveBadge, tab1, tab2, tab3, tab4, tab5, tab6, tab7, tab8, tab9, tab10, icon1, icon2, icon3, icon4, icon5, icon6, icon7, icon8, icon9, icon10));
        }
    }

    public final void restoreMinimizedPk() {
        // Shows the minimized 1v1 bar only while this client's host panel is visible, redraws its
        // avatars, and makes a tap on it go to showPkPanel through kind 0.
        View minimizedView = findViewById(ViewIds.layout_minimized_1v1_pk);

        if (minimizedView != null && hostPanelVisible) {
            minimizedView.setVisibility(View.VISIBLE);

            updateMinimizedPkAvatars();

            minimizedView.setOnClickListener(new RoomActionClickListener(this, (byte) 0));
        }
    }
}
