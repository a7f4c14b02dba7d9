package unnamed;

import com.google.gson.Gson;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.network.UserRepository;
import com.calbetro.probasilive.network.model.ApiModels;
import com.calbetro.probasilive.network.model.RoomModels;

import io.agora.rtm.RtmClient;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Controls the live-stream chat list: message rendering, batching, sender
 * name lookups and sending over the chat session.
 */
public final class LiveChatController {

    /**
     * Upper bound on rows kept in the adapter. appendMessage drops the oldest rows past it: with
     * 200 rows, adding one gives 201, and one row is removed from index 0.
     */
    private static final int MAX_MESSAGES = 200;
    /**
     * Debounce window for batched rendering. Every queued message restarts it, so a burst arriving
     * faster than 150 ms stays queued until the burst pauses.
     */
    private static final int BATCH_FLUSH_DELAY_MS = 150;

    /* ---- Fields ---- */

    public final BaseActivity context;
    public final UserRepository userRepository;
    public final RecyclerView messageList;
    public final MessageAdapter messageAdapter;
    public final EditText inputField;
    /** The screen's side of the chat: user taps and the room events the chat carries. */
    public final MessageAdapterConfig config;

    public boolean autoScrollEnabled = true;
    public boolean awaitingEcho = false;
    public String pendingText = null;
    public ChatSession chatSession;
    public TextView emptyLabel;
    public RoomModels.RoomOwner roomOwner;
    public Runnable pendingRunnable;
    public LiveStreamingTask retryAction;
    public LiveStreamingTask deferredAction;
    public boolean hasDeferredAction;

    public CalbeTroEngine currentStream;
    /**
     * Sender names keyed by sender id. pendingLookups holds the ids whose profile fetch is in
     * flight, so each id is fetched at most once at a time.
     */
    public final HashMap nameCache = new HashMap<>();
    public final HashSet pendingLookups = new HashSet<>();
    public String levelName;
    public String levelColor;

    public boolean followPending;
    public final ArrayList queuedMessages = new ArrayList<>();
    public boolean batching;
    public final FlushTask flushTask = new FlushTask(this, (byte) 0);
    public String badgeUrl;
    public String badgeType;

    public final HashSet mutedUsers = new HashSet<>();

    /**
     * Ids stamped by stampAndRelay. An id is added even when there is no stream to relay through.
     */
    public final HashSet sentIds = new HashSet<>();

    /**
     * Zero lets the first send pass the 1500 ms flood check.
     */
    public long lastSendTime = 0L;
    public String channelId;
    public String sessionId;
    public LiveStreamListener streamListener;
    public int unreadCount;

    public LiveStreamListener roomListener;
    public LiveStreamListener presenceListener;
    public LiveStreamListener followListener;
    public LiveStreamListener signalListener;
    public long lastUpdateMillis;

    /** When the last emoji went into the chat list; LiveStreaming.sendEmoji throttles on it. */
    public long lastEmojiAt;
    /** The "new messages" pill: shown for unread rows while enabled. */
    public boolean newPillEnabled;
    public TextView newPillView;
    /** Row actions the screen hands in. */
    public LiveStreamListener onUserClick;
    public LiveStreamListener onGiftClick;
    public LiveStreamListener onReplyClick;
    public LiveStreamListener onLongPress;
    public LiveStreamListener onAvatarClick;
    public Runnable onSendStart;
    public Runnable onSendDone;
    public final ScrollListener scroller = new ScrollListener(this, (byte) 4);
    /** Ids of users mentioned in the lines shown (a gift's recipients). */
    public final HashSet<String> mentionIds = new HashSet<>();
    /** Told of each line the list takes in through addMessage. */
    public ChatMessageListener messageListener;
    /** The next submitMessages scrolls to the newest line. */
    public boolean scrollToLatest;
    /** The name the voice room shows for this user's own lines. */
    public String myUserName;
    /** The voice room's tap on a user in the chat. */
    public Runnable profileClickListener;

    public LiveChatController(BaseActivity context, RecyclerView messageList, EditText inputField,
                              View sendButton, MessageAdapterConfig config) {
        this.context = context;
        this.messageList = messageList;
        this.inputField = inputField;
        this.userRepository = new UserRepository(context);

        // Use the cached profile if present, otherwise load it.
        ApiModels.MeResponse cachedMe = UserRepository.cached();
        // With a cached profile, roomOwner is ready at once. Otherwise it stays null until the
        // profile loads, and messages sent before then carry no owner name, avatar or id.
        if (cachedMe != null) {
            roomOwner = buildRoomOwner(cachedMe);
        } else {
            userRepository.loadMyProfile(true, new MeProfileCallback(this));
        }

        this.config = config;
        // The live room's config is its LiveStreamListener, through which stampAndRelay reaches
        // the screen's room and relay.
        if (config instanceof LiveStreamListener) this.streamListener = (LiveStreamListener) config;
        // RecyclerView setup
        messageAdapter = new MessageAdapter(config);
        LinearLayoutManager lm = new LinearLayoutManager(context);
        lm.setStackFromEnd(true);
        messageList.setLayoutManager(lm);
        messageList.setAdapter(messageAdapter);
        messageList.setItemAnimator(null); // no animation for chat
        messageAdapter.registerAdapterDataObserver(new ChatAdapterObserver(this, (byte) 3));

        // Scroll and layout listeners
        messageList.addOnScrollListener(scroller);
        scroller.onScrolledAway = new FlushTask(this, (byte) 1);
        messageList.addOnLayoutChangeListener(new LayoutChangeListener(this, messageList));

        // Input setup
        inputField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(120)});
        if (sendButton != null) {
            sendButton.setOnClickListener(new LiveChatClickListener(this, (byte) 1));
        }
        inputField.setOnEditorActionListener(new EditorActionHandler(this, (byte) 3));
    }

    /* ---- Public API ---- */

    /**
     * Builds the room owner from the profile response and stores the level
     * and badge attribution used on outgoing messages.
     */
    public final RoomModels.RoomOwner buildRoomOwner(ApiModels.MeResponse me) {
        RoomModels.RoomOwner owner = new RoomModels.RoomOwner();
        if (me.profile != null) {
            owner.name = me.profile.name;
            owner.avatarUrl = me.profile.avatarUrl;
        }
        if (me.account != null) {
            owner.id = me.account.id;
        }
        // Chat attribution
        if (me.level != null) {
            this.levelName = me.level.name;
            this.levelColor = me.level.color;
        }
        if (me.decorations != null) {
            ApiModels.Decoration badge = me.decorations.topBadge();
            if (badge != null) {
                // Prefer animationUrl, fall back to imageUrl
                this.badgeUrl = (badge.animationUrl != null && !badge.animationUrl.isEmpty())
                        ? badge.animationUrl
                        : badge.imageUrl;
                this.badgeType = badge.assetType;
            }
        }
        return owner;
    }

    /**
     * Fill attribution fields on a chat message before sending.
     */
    public final void fillSenderInfo(ChatMessage msg) {
        // senderId is only replaced by a non-empty owner id. Otherwise the message keeps whatever
        // senderId it already had.
        if (roomOwner != null && roomOwner.id != null && !roomOwner.id.isEmpty()) {
            msg.senderId = roomOwner.id;
        }
        // These four are copied even when null, which overwrites any values already on the
        // message.
        msg.badgeUrl = badgeUrl;
        msg.badgeType = badgeType;
        msg.levelName = levelName;
        msg.levelColor = levelColor;
    }

    /**
     * Stamps the message with a unique id and relays it through the room's
     * chat relay.
     */
    public final void stampAndRelay(ChatMessage msg) {
        // Stamp a unique id and remember it.
        String messageId = msg.messageId = UUID.randomUUID().toString();
        sentIds.add(messageId);

        LiveStreamListener stream = this.streamListener;
        if (stream == null) return;
        try {
            String json = new Gson().toJson(msg);
            LiveStreaming activity = stream.streaming;
            WeakReference ref = LiveStreaming.activeRef;
            String localManaged = activity.roomId;
            // Relay is skipped when the activity has no room id. The message still keeps its
            // stamped id.
            if (localManaged != null) {
                ChatRelay client = activity.relay;
                HashMap<String, String> args = new HashMap<>();
                args.put("msg", json);
                client.service.relayChat(localManaged, args).enqueue(new NoOpResponseCallback());
            }
        } catch (Throwable ignored) {
            // Relay failures are ignored.
        }
    }

    /**
     * Tear down the current ChatSession's RTM bindings and engine listener.
     */
    public final void detachSession() {
        ChatSession sess = this.chatSession;
        if (sess == null) return;
        // The session is marked released before its engine, listener and RTM client are dropped.
        sess.released = true;
        CalbeTroEngine stream = sess.engine;
        sess.engine = null;
        if (stream != null) {
            StreamListenerAdapter la = sess.engineListener;
            if (la != null) stream.streamListeners.remove(la);
        }
        sess.engineListener = null;
        RtmClient client = sess.rtmClient;
        sess.rtmClient = null;
        sess.callback = null;
        sess.active = false;
        if (client != null) {
            client.removeEventListener(sess.eventListener);
            // With keepSubscriptions set, both the user channel and the chat channel stay
            // subscribed. Only the event listener is removed.
            if (!sess.keepSubscriptions) {
                String uid = sess.userChannel;
                if (uid != null) {
                    client.unsubscribe(uid, new UnsubscribeCallback((byte) 0));
                    sess.userChannel = null;
                }
                boolean owned;
                Object detachLock = ChatSession.LOCK;
                // The check and the clear happen under one lock, so only one session can see
                // itself as current and unsubscribe the shared chat channel.
                synchronized (detachLock) {
                    owned = ChatSession.activeSession == sess;
                    if (owned) {
                        ChatSession.activeSession = null;
                    }
                }
                // Only the session registered as current leaves the chat channel
                if (owned) {
                    String ch = sess.channelName;
                    if (ch != null) {
                        client.unsubscribe(ch, new UnsubscribeCallback((byte) 0));
                    }
                }
            }
        }
        // The controller drops the session in every case, including when subscriptions are kept.
        this.chatSession = null;
    }

    /**
     * Append a real chat message.
     */
    public final void appendMessage(String senderId, ChatMessage msg) {
        // An empty sender id is treated as no id, so it never reaches the name cache or the
        // profile lookup.
        String effectiveId = (senderId != null && senderId.isEmpty()) ? null : senderId;

        // If sender name is missing but we have an ID, check local cache first
        String senderName = msg.senderName;
        boolean needsName = senderName == null || senderName.isEmpty();

        if (needsName && effectiveId != null) {
            String cachedName = (String) nameCache.get(effectiveId);
            if (cachedName != null) {
                msg.senderName = cachedName;
            } else if (pendingLookups.add(effectiveId)) {
                userRepository.loadUserProfile(effectiveId, new ProfileFetchCallback(this, effectiveId));
            }
        }

        // Cache sender info for profile modal
        UserProfileSheet.cacheUserProfile(effectiveId, msg.senderName, msg.avatarUrl);

        MessageItem item = new MessageItem(effectiveId, msg);
        MessageAdapter adapter = messageAdapter;
        ArrayList items = adapter.items;
        items.add(item);
        // Insert is reported before the trim. For 201 rows that is an insert at 200, then removal
        // of 1 row at 0, so adapter positions stay consistent.
        adapter.notifyItemInserted(items.size() - 1);

        // Keep at most MAX_MESSAGES rows
        if (items.size() > MAX_MESSAGES) {
            int excess = items.size() - MAX_MESSAGES;
            items.subList(0, excess).clear();
            adapter.notifyItemRangeRemoved(0, excess);
        }
    }

    /**
     * Queue a message for batched rendering while batching is on; otherwise
     * append it directly.
     */
    public final void queueMessage(String senderId, ChatMessage msg) {
        // Without batching, messages render immediately.
        if (!batching) {
            appendMessage(senderId, msg);
            return;
        }
        queuedMessages.add(new MessageItem(senderId, msg));
        // Debounce: reset the timer on each new message
        messageList.removeCallbacks(flushTask);
        messageList.postDelayed(flushTask, BATCH_FLUSH_DELAY_MS);
    }

    /**
     * Append a system event message.
     */
    public final void sendSystemMessage(String text) {
        ChatMessage msg = new ChatMessage();
        msg.type = "SYSTEM";
        msg.text = text;
        appendMessage(null, msg);
    }

    /** A line this client made itself (a gift, a notice), appended as its own. */
    public final void addMessage(ChatMessage message) {
        appendMessage(currentSenderId(), message);
    }

    /** The list's rows. */
    public final ArrayList getMessages() {
        return messageAdapter.items;
    }

    /**
     * The list shows messages after a change made outside appendMessage; with scrollToLatest set
     * it then scrolls to the newest line (latest), once.
     */
    public final void submitMessages(ArrayList messages, ChatMessage latest) {
        messageAdapter.notifyDataSetChanged();
        if (scrollToLatest) {
            scrollToLatest = false;
            scrollToLatest();
        }
    }

    /** Redraws every row (a row's state changed, e.g. following from a gift line). */
    public final void notifyChanged() {
        messageAdapter.notifyDataSetChanged();
    }

    /**
     * Scroll to bottom if auto-scroll is enabled.
     */
    public final void scrollToLatest() {
        // Does nothing when auto-scroll is off or the list is empty.
        if (!autoScrollEnabled || messageAdapter.items.size() == 0) return;
        // Double-scroll: immediate + after short delay
        messageList.post(new FlushTask(this, (byte) 3));
        messageList.postDelayed(new FlushTask(this, (byte) 4), 300L);
    }

    /**
     * Connect to a stream. Creates or reuses a ChatSession and attaches it to
     * the given engine.
     */
    public final void attachStream(CalbeTroEngine stream) {
        // Reattaching the same engine while a session exists is a no-op, so listeners are not
        // added twice.
        if (currentStream == stream && chatSession != null) return;

        currentStream = stream;

        // An existing session is reused and rebound to the new engine rather than recreated.
        ChatSession session = chatSession;
        if (session == null) {
            session = new ChatSession(context);
            chatSession = session;
        }

        ChatSessionCallback cb = new ChatSessionCallback(this);
        // A session made here (the voice room's) hands what arrives to this chat.
        if (session.listener == null) session.listener = new ChatEventHandler(this);
        session.engine = stream;
        session.callback = cb;
        session.active = true;
        // selfId starts empty, so currentSenderId falls back to the room owner's id until the
        // session sets it.
        session.selfId = "";

        StreamListenerAdapter la = new StreamListenerAdapter(session, (byte) 0);
        session.engineListener = la;
        CopyOnWriteArrayList ls = stream.streamListeners;
        if (!ls.contains(la)) ls.add(la);

        session.attach(stream, 0);
    }

    /**
     * Publishes a signal message on the chat session without appending it
     * locally.
     */
    public final void sendSignal(String signalName, String value) {
        ChatSession session = this.chatSession;
        // Without a session the signal is dropped silently.
        if (session == null) return;

        ChatMessage msg = new ChatMessage();
        msg.type = "SIGNAL";
        // Receivers (LiveStreamListener.onRoomStateChanged) read the signal's event and value.
        msg.event = signalName;
        msg.value = value;
        // Signals carry only the sender name (also as from, which receivers show), not the level
        // or badge attribution from fillSenderInfo.
        if (roomOwner != null) msg.senderName = msg.from = roomOwner.name;

        session.send(msg, null);
    }

    /**
     * Sends a follow notification and appends it to the local list.
     */
    public final void sendFollow(String signalName) {
        RoomModels.RoomOwner fromInfo = this.roomOwner;

        ChatMessage msg = new ChatMessage();
        msg.type = "FOLLOW";
        msg.text = signalName;

        if (fromInfo != null) {
            msg.senderName = fromInfo.name;
            msg.avatarUrl = fromInfo.avatarUrl;
        }

        fillSenderInfo(msg);

        // The follow card is appended locally even when no session exists to publish it.
        ChatSession sess = chatSession;
        if (sess != null) {
            sess.send(msg, null);
        }

        appendMessage(currentSenderId(), msg);
    }

    /**
     * Remove all follow notification cards from the message list.
     */
    public final void removeFollowCards() {
        MessageAdapter ma = messageAdapter;
        ArrayList items = ma.items;
        // Walks backwards so removing a row never shifts rows not yet visited. Each removal is
        // reported on its own.
        for (int i = items.size() - 1; i >= 0; i--) {
            MessageItem item = (MessageItem) items.get(i);
            if ("FOLLOW_CARD".equals(item.message.type)) {
                items.remove(i);
                ma.notifyItemRemoved(i);
            }
        }
    }

    /**
     * Returns the session's own id, falling back to the room owner's id.
     */
    public final String currentSenderId() {
        String senderId = chatSession != null ? chatSession.selfId : null;
        // An empty selfId counts as missing.
        if (senderId != null && !senderId.isEmpty()) return senderId;
        RoomModels.RoomOwner fromInfo = roomOwner;
        return fromInfo != null ? fromInfo.id : null;
    }

    /**
     * Sends the text in the input field: appends it locally, relays it and
     * publishes it on the chat session. Shows a toast when not connected or
     * when sending too fast.
     */
    public final void sendText() {
        ChatSession sess = chatSession;
        // Not connected: a toast is shown and the input text is kept.
        if (sess == null) {
            Toast.makeText(context, context.getString(StringResources.chat_not_connected), Toast.LENGTH_SHORT).show();
            return;
        }
        String textContent;
        if (inputField.getText() == null) {
            textContent = "";
        } else {
            textContent = MiscUtils.getTrimmedText(inputField);
        }
        if (textContent.isEmpty()) return;
        {
            // Client-side flood check
            long now = System.currentTimeMillis();
            // Enforces at least 1500 ms between accepted sends. After a send at t=10000, t=11200
            // is rejected (1200 < 1500) and t=11500 passes. A rejected send leaves lastSendTime
            // and the input text untouched.
            if (now - lastSendTime < 1500L) {
                Toast.makeText(context, context.getString(StringResources.chat_too_fast), Toast.LENGTH_SHORT).show();
                return;
            }
            lastSendTime = now;
        }

        // Run the deferred action on the next send
        if (hasDeferredAction) {
            // The flag is cleared before the action runs, so the action fires once even if it
            // triggers another send.
            hasDeferredAction = false;
            LiveStreamingTask action = deferredAction;
            if (action != null) action.run();
        }

        RoomModels.RoomOwner fromInfo = roomOwner;

        ChatMessage msg = new ChatMessage();
        msg.type = "TEXT";
        msg.text = textContent;
        if (fromInfo != null) {
            msg.senderName = fromInfo.name;
            msg.avatarUrl = fromInfo.avatarUrl;
        }

        // Attach user attribution to every chat message
        fillSenderInfo(msg);

        // Clear input
        inputField.setText("");

        // Dismiss soft keyboard
        InputMethodManager imm = (InputMethodManager) context.getSystemService(BaseActivity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(inputField.getWindowToken(), 0);
        }
        inputField.clearFocus();

        // Mark that an echo of this message is expected.
        awaitingEcho = true;
        // Order matters: local append, then stampAndRelay assigns messageId, then the publish. The
        // published message therefore carries the stamped id.
        appendMessage(currentSenderId(), msg);
        stampAndRelay(msg);
        chatSession.send(msg, new UiRunnable(this, msg, (byte) 24));
    }
}
