/*
 * Binds one live room session to the LiveStreaming screen and relays media channel callbacks to
 * it. Server calls are built from relay.service and passed to relay.enqueue along with a callback
 * object. applyRoomSession is the central sync: it stores the session and swaps the engine to
 * match the provider. While the screen is not closing it also updates the screen, then it joins
 * the media channel and schedules the next refresh 10000 ms later. Seat updates patch the stored
 * session in place and ask for a new token when seat membership and the engine's publish ability
 * disagree. endRoom stops refreshes and releases the engine before it asks the server to end the
 * room.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.decoration.BadgeView;
import com.calbetro.probasilive.decoration.DecorationView;
import com.calbetro.probasilive.games.GameLauncher;
import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.AppConfigManager;
import com.calbetro.probasilive.network.PkApi;
import com.calbetro.probasilive.network.TokenStore;
import com.calbetro.probasilive.network.UserRepository;
import com.calbetro.probasilive.network.model.RoomModels;
import com.calbetro.probasilive.room.ThemeView;
import com.calbetro.probasilive.service.MediaSessionService;
import com.calbetro.probasilive.widget.GiftTickerView;

import io.agora.rtm.RtmClient;

import java.lang.ref.Reference;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Binds the current room session to the {@link LiveStreaming} screen and its
 * media channel, and relays media channel callbacks to the screen.
 */
public final class LiveRoomPresenter implements MediaChannelListener {

    /**
     * Compared with room.liveMode to choose audio-only mode. The constant is the receiver of
     * equals, so a null liveMode simply counts as not audio, and the match is case-sensitive.
     */
    private static final String LIVE_TYPE_AUDIO     = "AUDIO";

    /**
     * Null until it is assigned. refreshRoom, onRejoinRequired, onTokenWillExpire and endRoom
     * return without a request while it is null; applySeats does not check it.
     */
    public String roomId;
    /**
     * The last session applied. applyRoomSession replaces it whole and the seat methods patch its
     * fields; every reader checks it for null.
     */
    public RoomModels.RoomSession session;

    /**
     * Main-looper handler, used here only to schedule refreshTask.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Seat indices are held as strings, and both start at "-1".
     */
    public String mySeatIndex = "-1";
    public String lastSeatIndex = "-1";

    /**
     * Set by endRoom and never cleared in this class.
     */
    public boolean ending = false;

    /** Periodic room refresh, rescheduled on every session sync. */
    public final SequentialTask refreshTask = new SequentialTask(this, (byte) 23);

    /**
     * Application context rather than the activity, used to build a replacement engine in
     * applyRoomSession.
     */
    public final Context appContext;

    /**
     * Always true, so the audio/video choice in applyRoomSession depends only on the room's
     * liveMode.
     */
    public final boolean seatsEnabled;

    public final LiveStreaming streaming;

    /**
     * Carries every server request this presenter makes: a call from relay.service plus a
     * callback, passed to relay.enqueue.
     */
    public final ChatRelay relay;

    /**
     * Not final, because applyRoomSession swaps it between AgoraRoomEngine and CalbeTroEngine and
     * registers this presenter as the listener of whichever engine is current.
     */
    public MediaChannel engine;

    /**
     * The application context comes from the first argument and the screen field from the second.
     * An Agora engine is always created first; a CalbeTro engine replaces it only at the first
     * sync whose agora info says so.
     */
    public LiveRoomPresenter(LiveStreaming streaming, LiveStreaming activity) {
        this.appContext = streaming.getApplicationContext();
        this.seatsEnabled = true;
        this.streaming = activity;
        relay = new ChatRelay(streaming);
        AgoraRoomEngine agoraRoomEngine = new AgoraRoomEngine(streaming);
        engine = agoraRoomEngine;
        agoraRoomEngine.setListener(this);
    }

    // -------- MediaChannelListener relay --------

    @Override
    public final void onSeatJoined(int uid) {
        // The uid is not used; any seat join triggers a full room refresh instead of a local
        // patch.
        refreshRoom();
    }

    /**
     * Sends a join request with a JoinRoomRequest built from null, and RoomSessionCallback
     * receives the result. Nothing happens before a room id is known.
     */
    @Override
    public final void onRejoinRequired() {
        String roomId = this.roomId;
        if (roomId != null) {
            RoomSessionCallback handler = new RoomSessionCallback(this);
            ChatRelay repository = this.relay;
            repository.enqueue(repository.service.join(roomId, new RoomModels.JoinRoomRequest(null)), handler);
        }
    }

    /**
     * Asks the server for a fresh token for the current room; TokenRenewCallback receives the
     * reply.
     */
    @Override
    public final void onTokenWillExpire() {
        String roomId = this.roomId;
        if (roomId == null) {
            return;
        }
        TokenRenewCallback callback = new TokenRenewCallback(this);
        ChatRelay repository = this.relay;
        repository.enqueue(repository.service.renewToken(roomId), callback);
    }

    /**
     * Hosts ignore this event, and viewers react only when the stage user leaves. Any earlier
     * timeout is cancelled, so at most one is pending. pendingStageUid records whom to wait for,
     * and a task of kind 12 fires unless onRemoteUserJoined cancels it first.
     */
    @Override
    public final void onRemoteUserOffline(int uid) {
        LiveStreaming streaming = this.streaming;
        boolean createdRoom = streaming.isHost;
        Handler handler = streaming.handler;
        // Viewers give the main stage user 6 seconds to come back.
        if (!createdRoom && uid == streaming.stageUid) {
            LiveStreamingTask timeout = streaming.stageTimeoutTask;
            if (timeout != null) {
                handler.removeCallbacks(timeout);
            }
            streaming.pendingStageUid = uid;
            handler.postDelayed(streaming.stageTimeoutTask = new LiveStreamingTask(streaming, (byte) 12), 6000L);
        }
    }

    /**
     * The new set goes to seatBoard, and its speakingUids is read back. When the screen follows
     * the speaker and more than one uid is speaking (for example two), the speaker layout is
     * applied; with one speaker the layout stays.
     */
    @Override
    public final void onSpeakersChanged(HashSet uids) {
        LiveStreaming streaming = this.streaming;
        streaming.seatBoard.setSpeaking(uids);
        if (streaming.followSpeaker && streaming.seatBoard.speakingUids.size() > 1) {
            streaming.applyLayout(streaming.speakerLayout);
        }
    }

    /**
     * A rejoin by the awaited stage user cancels its pending timeout and resets pendingStageUid to
     * -1, so a later join cannot match it. The room is refreshed on every join through the
     * presenter held by the screen.
     */
    @Override
    public final void onRemoteUserJoined(int uid) {
        LiveStreaming streaming = this.streaming;
        if (streaming.isFinishing()) {
            return;
        }
        if (uid == streaming.pendingStageUid) {
            LiveStreamingTask timeout = streaming.stageTimeoutTask;
            if (timeout != null) {
                streaming.handler.removeCallbacks(timeout);
            }
            streaming.stageTimeoutTask = null;
            streaming.pendingStageUid = -1;
        }
        streaming.room.refreshRoom();
    }

    /**
     * Passes an empty message, and unlike onError it does not check whether the screen is closing.
     */
    @Override
    public final void onConnectionLost() {
        streaming.showRoomError("");
    }

    /**
     * With the stage hidden, only the seat of that uid is refreshed. With the stage visible, it is
     * re-rendered only when the stopped uid is the stage user and the stage holds no child views.
     * stageUid is reset to -1 first, and a null session renders an empty seat list.
     */
    @Override
    public final void onRemoteVideoStopped(int uid) {
        LiveStreaming streaming = this.streaming;
        if (!streaming.isFinishing()) {
            if (streaming.stage.getVisibility() != View.VISIBLE) {
                streaming.seatBoard.refreshSeatByUid(uid);
                return;
            }
            if (uid == streaming.stageUid && streaming.stage.getChildCount() == 0) {
                streaming.stageUid = -1;
                RoomModels.RoomSession current = streaming.room.session;
                streaming.renderStage(current != null ? current.seats : Collections.EMPTY_LIST);
            }
        }
    }

    /**
     * Errors are dropped while the screen is closing.
     */
    @Override
    public final void onError(String message) {
        LiveStreaming streaming = this.streaming;
        if (streaming.isClosing()) {
            return;
        }
        streaming.showRoomError(message);
    }

    // -------- seats --------

    public final void applySeatResponse(RoomModels.SeatResponse response) {
        // Order matters here. New agora info first renews the engine's token and is stored in the
        // session, then the seat list is applied, then publish rights are set.
        RoomModels.AgoraInfo agora = response.agora;
        if (agora != null) {
            engine.renewRoomToken(agora);
            RoomModels.RoomSession session = this.session;
            if (session != null) {
                session.agora = response.agora;
            }
        }
        // A null seat list leaves both the session and the screen's seats untouched.
        List<RoomModels.Seat> seats = response.seats;
        LiveStreaming streaming = this.streaming;
        if (seats != null) {
            RoomModels.RoomSession session = this.session;
            if (session != null) {
                session.seats = seats;
            }
            streaming.onSeatsUpdated(seats);
        }
        // Publish rights come only from the response. A response without agora info yields false,
        // which clears me.canSpeak even if the user could speak before.
        RoomModels.AgoraInfo updatedAgora = response.agora;
        boolean canPublish = updatedAgora != null && updatedAgora.canPublish();
        RoomModels.RoomSession session = this.session;
        if (session != null) {
            RoomModels.MyState me = session.me;
            if (me != null) {
                me.canSpeak = canPublish;
                me.seatIndex = response.seatIndex;
            }
        }
        // The screen is told the seat result even when no session is stored.
        streaming.onSeatChanged(canPublish, response.seatIndex);
    }

    /**
     * Stores the seats and redraws them, then checks whether this user's agora uid sits in any
     * seat. The list must be non-null once a session with agora info exists, because it is
     * iterated. A server token is requested only when seat membership and engine.canPublish()
     * differ. For example, a user found on a seat whose engine cannot publish triggers a renewal;
     * SeatTokenRenewCallback receives the seats with the reply.
     */
    public final void applySeats(List<RoomModels.Seat> seats) {
        RoomModels.RoomSession session = this.session;
        if (session != null) {
            session.seats = seats;
        }
        streaming.onSeatsUpdated(seats);
        RoomModels.RoomSession current = this.session;
        if (current != null) {
            RoomModels.AgoraInfo agora = current.agora;
            if (agora != null) {
                int myUid = agora.uid;
                boolean onSeat = false;
                // Stops at the first seat whose user has this uid.
                for (RoomModels.Seat seat : seats) {
                    RoomModels.SeatUser user = seat.user;
                    if (user != null && user.agoraUid == myUid) {
                        onSeat = true;
                        break;
                    }
                }
                // A token with the matching role is needed only when the seat state changed.
                if (onSeat == engine.canPublish()) {
                    return;
                }
                String roomId = this.roomId;
                SeatTokenRenewCallback callback = new SeatTokenRenewCallback(this, seats);
                ChatRelay repository = this.relay;
                repository.enqueue(repository.service.renewToken(roomId), callback);
            }
        }
    }

    /**
     * Runs the same membership test as applySeats, but against the stored seats. It returns false
     * when the session, its agora info or its seats are missing.
     */
    public final boolean isOnSeat() {
        if (this.session == null || this.session.agora == null) return false;
        if (this.session.seats == null) return false;
        for (RoomModels.Seat s : this.session.seats) {
            if (s.user != null && s.user.agoraUid == this.session.agora.uid) {
                return true;
            }
        }
        return false;
    }

    // -------- room + stage --------

    /** This user's admin role changed: the seats are read again so their controls follow it. */
    public final void onRoleChanged() {
        refreshRoom();
    }

    /**
     * Each call enqueues its own detail request, so several triggers in a row produce several
     * requests; RoomDetailCallback receives each reply.
     */
    public final void refreshRoom() {
        if (roomId == null) return;
        RoomDetailCallback callback = new RoomDetailCallback(this);
        ChatRelay repository = this.relay;
        repository.enqueue(repository.service.detail(roomId), callback);
    }

    /**
     * Returns the index of the first seat held by this user's agora uid. It returns null with no
     * session, no agora info or no match, and the list must be non-null.
     */
    public final Integer findMySeatIndex(List<RoomModels.Seat> seats) {
        if (this.session == null || this.session.agora == null) return null;
        for (RoomModels.Seat s : seats) {
            if (s.user != null && s.user.agoraUid == this.session.agora.uid) {
                return s.index;
            }
        }
        return null;
    }

    // -------- lifecycle --------

    /** End the room server-side then run {@code then}. */
    public final void endRoom(Runnable then) {
        // Without a room id nothing runs, including then. The ending flag is set and the periodic
        // refresh cancelled before the engine is released, so no refresh can fire during teardown;
        // then runs through RunnableResponseCallback after the server call.
        if (roomId == null) return;
        ending = true;
        mainHandler.removeCallbacks(refreshTask);
        engine.release();

        // The end request is sent with an empty body.
        HashMap<String, Object> endBody = new HashMap<>();

        ChatRelay repository = this.relay;
        repository.enqueue(repository.service.end(roomId, endBody), new RunnableResponseCallback(then));
    }

    // -------- sync --------

    public final void applyRoomSession(RoomModels.RoomSession session) {
        // The session must be non-null, since its fields are read at once. It is stored before
        // anything else so that callbacks fired during this sync read the new data.
        this.session = session;

        // Swap engine per session based on backend provider.
        RoomModels.AgoraInfo agora = session.agora;
        Context appContext = this.appContext;
        int activeSeats = 0;
        int speakerCount = 1;
        // Missing agora info counts as not CalbeTro, which selects the Agora engine.
        boolean isCalbeTro = agora != null && agora.isCalbeTro();
        MediaChannel channel = this.engine;
        // A new engine is built only when the provider and the current engine type differ. For
        // example, an Agora engine meeting a CalbeTro session is replaced by a new
        // CalbeTroEngine(appContext). The old engine's listener is cleared before it is released,
        // so it stops reporting to this presenter.
        if (isCalbeTro != (channel instanceof CalbeTroEngine)) {
            channel.setListener(null);
            this.engine.release();
            channel = isCalbeTro
                    ? new CalbeTroEngine(appContext)
                    : new AgoraRoomEngine(appContext);
            channel.setListener(this);
        }
        this.engine = channel;

        LiveStreaming streaming = this.streaming;
        // Only the screen updates are skipped while the screen is closing.
        if (!streaming.isClosing()) {
            RoomModels.MyState me = session.me;
            boolean isOwner = me != null && me.isOwner;
            // isHost mirrors me.isOwner while the screen's isOwner mirrors me.officialHost; both
            // are false without a MyState.
            streaming.isHost = isOwner;
            streaming.isOwner = me != null && me.officialHost;
            // FLAG_SECURE is cleared only for owners when the feature flag is on, and nothing here
            // sets it again.
            if (isOwner && AppConfigManager.get(streaming).isFeatureOn("secureHostExempt")) {
                streaming.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
            RoomModels.MyState adminState = session.me;
            streaming.isAdmin = adminState != null && adminState.isAdmin;

            RoomModels.RoomInfo gameRoom = session.room;
            if (gameRoom != null) {
                GameLauncher.applyRoomGame(streaming, streaming.gameHost, gameRoom.activeGame);
            }

            RoomModels.MyState monitorState = session.me;
            streaming.monitor = monitorState != null ? monitorState.monitor : null;

            // ---- room info ----
            RoomModels.RoomInfo room = session.room;
            // session.room is dereferenced here without a check, so this branch requires it.
            streaming.roomId = room.id;
            // Apply permanent-AUDIO flag so Camera and Video toggles are hidden.
            boolean audioOnly = streaming.audioOnly
                    || LIVE_TYPE_AUDIO.equals(room.liveMode);
            streaming.audioOnly = audioOnly;
            if (audioOnly) {
                streaming.videoOn = false;
                ImageView video = streaming.videoButton;
                if (video != null) video.setVisibility(View.GONE);
                ImageView camera = streaming.cameraButton;
                if (camera != null) camera.setVisibility(View.GONE);
            }
            String controllerRoomId = streaming.roomId;
            String roomName = session.room.name;
            String controllerRoomName;
            // Falls back to the owner's name when the room name is null or empty, and to null when
            // there is no owner.
            if (roomName != null && !roomName.isEmpty()) {
                controllerRoomName = session.room.name;
            } else {
                RoomModels.RoomOwner nameOwner = session.room.owner;
                controllerRoomName = nameOwner != null ? nameOwner.name : null;
            }
            Reference<?> currentActivity = CurrentRoom.activityRef;
            // The shared room id and name change only while the reference held in CurrentRoom
            // points at this screen.
            if (currentActivity != null && currentActivity.get() == streaming) {
                CurrentRoom.roomId = controllerRoomId;
                CurrentRoom.roomName = controllerRoomName;
            }

            // The ticker view must exist, since it is used without a null check. Its relay and
            // room id are refreshed on every sync, but its task is posted only the first time;
            // removing it first keeps at most one copy queued.
            GiftTickerView giftTicker = (GiftTickerView) streaming.findViewById(ViewIds.giftTickerId);
            ChatRelay tickerRepository = streaming.relay;
            String tickerRoomId = streaming.roomId;
            SequentialTask tickTask = giftTicker.tickTask;
            giftTicker.chatRelay = tickerRepository;
            giftTicker.roomId = tickerRoomId;
            if (!giftTicker.running) {
                giftTicker.running = true;
                giftTicker.removeCallbacks(tickTask);
                giftTicker.post(tickTask);
            }

            RoomModels.RoomInfo themeRoom = session.room;
            String themeUrl = themeRoom.themeUrl;
            String themeImageUrl = themeRoom.themeImageUrl;
            ThemeView themeView = (ThemeView) streaming.findViewById(ViewIds.roomThemeBgId);
            if (themeView != null) {
                themeView.show(themeUrl, themeImageUrl);
            }
            // The seat board learns this user's uid only when the session carries agora info.
            if (agora != null) {
                streaming.seatBoard.setMyUid(agora.uid);
            }

            // Prefer server-assigned RTM uid, fall back to the stored public user id.
            RoomModels.RtmInfo rtm = session.rtm;
            if (rtm != null) {
                streaming.myUserId = rtm.uid;
            }
            // With no RTM info, a non-empty uid from an earlier sync is kept. Only a null or empty
            // value falls back to the stored public id.
            String rtmUid = streaming.myUserId;
            if (rtmUid == null || rtmUid.isEmpty()) {
                streaming.myUserId = TokenStore.get(streaming).userPublicId();
            }

            streaming.seatBoard.setHost(streaming.canManage());

            // Load admin list for the room
            String controllerRoomId2 = streaming.roomId;
            // The admin list is fetched again on every sync once a room id exists.
            if (controllerRoomId2 != null) {
                ChatRelay adminRepository = streaming.relay;
                RoomAdminsCallback adminsCallback = new RoomAdminsCallback(streaming);
                adminRepository.enqueue(adminRepository.service.admins(controllerRoomId2), adminsCallback);
            }

            // Load blocked users for the host
            if (streaming.isHost) {
                ChatRelay blockedRepository = streaming.relay;
                BlockedUsersCallback blockedCallback = new BlockedUsersCallback(streaming);
                blockedRepository.enqueue(blockedRepository.service.blockedUsers(), blockedCallback);
            }
            streaming.refreshRequestCount();
            if (!streaming.isHost) {
                RoomModels.RoomOwner showReqOwner = session.room.owner;
                streaming.showRequests(showReqOwner != null ? showReqOwner.name : null);
            }

            // ---- header: host info ----
            RoomModels.RoomOwner owner = session.room.owner;
            // The owner is stored even when null, but the header is only rewritten for a non-null
            // owner, so a missing owner leaves the previous header on screen.
            streaming.owner = owner;
            if (owner != null) {
                TextView hostNameView = streaming.hostName;
                if (hostNameView != null) {
                    String ownerName = owner.name;
                    hostNameView.setText(ownerName == null ? "" : ownerName);
                }

                // Formatted with the id_prefix string, or empty text when no id is available.
                String shownId = owner.shownId();
                TextView hostIdView = streaming.hostUserId;
                if (hostIdView != null) {
                    hostIdView.setText(shownId != null && !shownId.isEmpty()
                            ? streaming.getString(StringResources.id_prefix, shownId) : "");
                }
                String ownerId = owner.id;
                // The full profile is loaded only when there is an owner id and a view to show it
                // in.
                if (ownerId != null && !ownerId.isEmpty() && streaming.hostUserId != null) {
                    new UserRepository(streaming).loadUserProfile(ownerId, new OwnerProfileCallback(streaming, ownerId));
                }
                streaming.giftTotal = LiveStreaming.parseLong(owner.diamonds);
                streaming.updateGiftStats();
                if (streaming.hostAvatar != null) {
                    // The same sample image serves as both placeholder and error image.
                    com.bumptech.glide.Glide.with(streaming).load(owner.avatarUrl)
                            .placeholder(DrawableIds.sample_profile_img)
                            .error(DrawableIds.sample_profile_img)
                            .into(streaming.hostAvatar);
                }
                DecorationView hostFrame = streaming.hostFrame;
                if (hostFrame != null) {
                    hostFrame.setDecoration(owner.frame);
                }
                View badgeBox = streaming.findViewById(ViewIds.profileBadgeBoxId);
                BadgeView badgeName = (BadgeView) streaming.findViewById(ViewIds.profileBadgeId);
                if (badgeBox != null && badgeName != null) {
                    // The badge box is shown only when the owner has a badge, and the badge view
                    // is cleared otherwise.
                    boolean show = owner.badge != null;
                    badgeBox.setVisibility(show ? View.VISIBLE : View.GONE);
                    if (show) badgeName.show(owner.badge);
                    else badgeName.clear();
                }

                // Hide follow button if viewer is host
                ImageView followButton = streaming.followButton;
                if (followButton != null) {
                    // Hidden in the user's own room.
                    followButton.setVisibility(owner.isMe ? View.GONE : View.VISIBLE);
                }
                streaming.setFollowing(owner.isFollowing);
                streaming.setFollowerCount(owner.followers);
            }

            streaming.loadMembers();
            // Create + connect RTM chat
            LiveChatController chatController = streaming.chat;
            if (chatController != null) {
                // A fresh task of kind 13 is set on every sync, before any chat session is built.
                chatController.deferredAction = new LiveStreamingTask(streaming, (byte) 13);
                RoomModels.AgoraInfo chatAgora = session.agora;
                // A chat session is built when RTM info exists or the provider is CalbeTro. Only
                // RTM info creates an RtmClient, so CalbeTro without RTM gets a session with no
                // client.
                if (chatAgora != null && (session.rtm != null || chatAgora.isCalbeTro())) {
                    // Entry details and the hidden flag are copied only when MyState exists.
                    RoomModels.MyState myState = session.me;
                    if (myState != null) {
                        chatController.sessionId = myState.entryUrl;
                        chatController.channelId = myState.entryType;
                        chatController.hasDeferredAction = myState.isHidden();
                        boolean isHidden = session.me.isOwner;
                    }
                    // A new ChatSession replaces the controller's previous one on every qualifying
                    // sync.
                    ChatSession chatSession = new ChatSession(chatController.context);
                    chatController.chatSession = chatSession;
                    RoomModels.RtmInfo rtmInfo = session.rtm;
                    if (rtmInfo != null) {
                        String agoraAppId = session.agora.appId;
                        chatSession.listener = new ChatEventHandler(chatController);
                        String rtmUserId = chatSession.userId = rtmInfo.uid;
                        chatSession.channelName = rtmInfo.channelName;
                        // The client may be null; the shared active session is then left unchanged
                        // and no login or token renewal runs.
                        RtmClient client = ChatSession.createClient(agoraAppId, rtmUserId);
                        if (client != null) {
                            // LOCK guards the shared static fields activeSession and loggedIn.
                            synchronized (ChatSession.LOCK) {
                                ChatSession.activeSession = chatSession;
                            }
                        }
                        chatSession.rtmClient = client;
                        if (client != null) {
                            client.addEventListener(chatSession.eventListener);
                            boolean loggedIn;
                            synchronized (ChatSession.LOCK) {
                                loggedIn = ChatSession.loggedIn;
                            }
                            // An already logged-in client only needs the new token.
                            ChatLoginCallback loginCallback = new ChatLoginCallback(chatSession, loggedIn);
                            RtmClient sessionClient = chatSession.rtmClient;
                            String token = rtmInfo.token;
                            // The choice between renewToken and login rests on the loggedIn value
                            // read under the lock, and the callback is told which path was taken.
                            if (loggedIn) {
                                sessionClient.renewToken(token, loginCallback);
                            } else {
                                sessionClient.login(token, loginCallback);
                            }
                        }
                    }
                }
                // An CalbeTro engine is attached to the chat controller whenever a controller
                // exists, with or without a chat session.
                MediaChannel presenterChannel = streaming.room.engine;
                if (presenterChannel instanceof CalbeTroEngine) {
                    streaming.chat.attachStream((CalbeTroEngine) presenterChannel);
                }
            }
            streaming.updateControls();

            ImageView lockButton = streaming.lockButton;
            if (lockButton != null) {
                streaming.canEndRoom();
                lockButton.setVisibility(View.GONE);
            }

            View musicButton = streaming.findViewById(ViewIds.musicPlayId);
            if (musicButton != null) {
                streaming.canManage();
                musicButton.setVisibility(View.GONE);
            }

            // Updated only when the room info is present.
            TextView totalViewerView = streaming.totalViewers;
            if (totalViewerView != null) {
                RoomModels.RoomInfo viewsRoom = session.room;
                if (viewsRoom != null) {
                    totalViewerView.setText(String.valueOf(viewsRoom.totalViews));
                }
            }

            // Start foreground service for background audio
            String canStart2 = streaming.roomId;
            RoomModels.RoomOwner resetLongClick2 = streaming.owner;
            String isCalbeTro3;
            if (resetLongClick2 == null || (isCalbeTro3 = resetLongClick2.name) == null) {
                isCalbeTro3 = streaming.getString(StringResources.app_name);
            }
            MediaSessionService.startSession(streaming, canStart2, isCalbeTro3);

            // Created once: later syncs do not reschedule while pendingTask is set, so the task of
            // kind 17 runs 10000 ms after the first sync.
            if (streaming.pendingTask == null) {
                LiveStreamingTask delayedTask = streaming.pendingTask = new LiveStreamingTask(streaming, (byte) 17);
                streaming.handler.postDelayed(delayedTask, 10000L);
            }

            // Set room locked state
            RoomModels.RoomInfo lockRoom = session.room;
            // A missing room counts as unlocked.
            streaming.locked = lockRoom != null && lockRoom.isLocked;
            streaming.updateLockViews();

            // ---- timer ----
            RoomModels.RoomInfo timerRoom = session.room;
            // A missing or unparseable start time makes the timer count from this sync. The old
            // timer task is removed and a new one posted at once, so only one runs.
            String canStart3 = timerRoom != null ? timerRoom.startedAt : null;
            Handler resetLongClick3 = streaming.handler;
            Date isCalbeTro4 = DateFormatter.parse(canStart3);
            streaming.startedAt = isCalbeTro4 != null ? isCalbeTro4.getTime() : System.currentTimeMillis();
            LiveStreamingTask timerTask = streaming.timerTask;
            if (timerTask != null) resetLongClick3.removeCallbacks(timerTask);
            resetLongClick3.post(streaming.timerTask = new LiveStreamingTask(streaming, (byte) 0));

            streaming.updateControls();

            // ---- follow callback ----
            // Viewers who don't follow the host get a delayed follow prompt.
            Handler canStart4 = streaming.handler;
            // Each sync replaces the pending prompt, so only the latest one is queued 15000 ms
            // ahead.
            if (!streaming.isHost) {
                RoomModels.RoomOwner followOwner = streaming.owner;
                if (followOwner != null && !followOwner.isFollowing && !followOwner.isMe) {
                    LiveStreamingTask followTask = streaming.followPromptTask;
                    if (followTask != null) {
                        canStart4.removeCallbacks(followTask);
                    }
                    canStart4.postDelayed(streaming.followPromptTask = new LiveStreamingTask(streaming, (byte) 16), 15000L);
                }
            }

            // Host-only PK challenge button
            View pkBtn = streaming.findViewById(ViewIds.PKButtonId);
            // Shown only when canStartPk allows it.
            if (pkBtn != null) pkBtn.setVisibility(streaming.canStartPk() ? View.VISIBLE : View.GONE);

            Handler resetLongClick4 = streaming.handler;
            // PK request listener — restarted on every sync
            PkInvitePoller previousPoller = streaming.pkRequestListener;
            if (previousPoller != null) {
                resetLongClick4.removeCallbacks(previousPoller);
            }
            streaming.pkRequestListener = null;

            // Poll for incoming PK challenges
            if (streaming.roomId != null) {
                if (streaming.pkApi == null) {
                    streaming.pkApi = ApiClient.get(streaming).create(PkApi.class);
                }
                resetLongClick4.post(streaming.pkRequestListener = new PkInvitePoller(streaming));
            }

            // A host with video on renders an empty stage list.
            if (streaming.isHost && streaming.videoOn) {
                streaming.renderStage(Collections.emptyList());
            }
        }

        // ---- media channel join ----
        RoomModels.RoomInfo modeRoom;
        // Because seatsEnabled is true, liveMode "AUDIO" gives host mode true and no video
        // publishing; any other mode publishes video.
        boolean audioMode = seatsEnabled && (modeRoom = session.room) != null && LIVE_TYPE_AUDIO.equals(modeRoom.liveMode);
        boolean publishVideo = seatsEnabled && !audioMode;
        this.engine.setHostMode(audioMode);
        MediaChannel joinChannel = this.engine;
        RoomModels.AgoraInfo joinAgora = session.agora;
        List<RoomModels.Seat> seats = session.seats;
        // Counts occupied seats with a minimum of one: three occupied seats give 3, none give 1,
        // and a null list leaves 1.
        if (seats != null) {
            for (RoomModels.Seat seat : seats) {
                if (!seat.isEmpty()) {
                    activeSeats++;
                }
            }
            speakerCount = Math.max(activeSeats, 1);
        }
        // The join runs on every sync that carries agora info, including when the screen is gone.
        if (joinAgora != null) {
            joinChannel.joinRoom(joinAgora, publishVideo, speakerCount);
        }
        // Runs even while the screen is closing, and passes the seat list as it stands, null
        // included.
        this.streaming.onSeatsUpdated(session.seats);

        // Removing before posting keeps a single pending refresh, and each sync pushes it back to
        // 10000 ms from now; for example, two syncs 4000 ms apart move the refresh 4000 ms later.
        Handler mainHandler = this.mainHandler;
        SequentialTask refreshTask = this.refreshTask;
        mainHandler.removeCallbacks(refreshTask);
        mainHandler.postDelayed(refreshTask, 10000L);
    }
}
