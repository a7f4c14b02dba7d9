package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.PublishOptions;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmConfig;

import java.util.ArrayList;

/**
 * A live room's chat session over RTM: one RTM client logged in as the room user, subscribed to
 * the room's channel (channelName) and, during a PK, to the opponent's channel (peerChannel).
 * Messages are JSON ChatMessages. Sends made before the login completes wait in a queue and go
 * out once it does (ChatLoginCallback). Incoming messages come through eventListener and are
 * handed to listener on the main thread.
 *
 * With the CalbeTro provider the session is attached to the room's engine (engine,
 * engineListener, callback), whose data channel carries the chat instead.
 */
public final class ChatSession {
    /** Guards the process-wide login state and the active session. */
    public static final Object LOCK = new Object();
    /** The RTM login is shared by every session: a later room only renews the token. */
    public static boolean loggedIn;
    /** The session whose room channel is subscribed; only it may leave that channel. */
    public static ChatSession activeSession;

    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Gson decoder = new Gson();
    public final ChatSessionRtmListener eventListener = new ChatSessionRtmListener(this);
    public final ArrayList<RequestCallbackPair> queued = new ArrayList<>();

    public ChatEventHandler listener;
    public RtmClient rtmClient;
    public String userId;
    public String selfId;
    public String channelName;
    public String peerChannel;
    public String userChannel;
    public boolean ready;
    public boolean active;
    public boolean released;
    public boolean keepSubscriptions;

    public CalbeTroEngine engine;
    public StreamListenerAdapter engineListener;
    public ChatSessionCallback callback;
    /** Tries of attaching to an engine that has not joined its room yet, 500 ms apart. */
    public static final int ATTACH_TRIES = 20;

    public ChatSession(Context context) {
        this.context = context;
    }

    /** Builds the RTM client for a user; null when the SDK refuses (no app id or user id). */
    public static RtmClient createClient(String appId, String userId) {
        try {
            return RtmClient.create(new RtmConfig.Builder(appId, userId).build());
        } catch (Exception e) {
            Log.e("RoomChat", "rtm client for " + userId + " failed: " + e);
            return null;
        }
    }

    /** The sends queued before the login, in order; the queue is emptied. */
    public final synchronized ArrayList<RequestCallbackPair> pendingRequests() {
        ArrayList<RequestCallbackPair> pending = new ArrayList<>(queued);
        queued.clear();
        return pending;
    }

    /**
     * Publishes the message on the room channel. Before the login completes it is queued; on a
     * released session or one without a client it is dropped. onFailed, if any, runs on the main
     * thread when the message could not go out (as ChatLoginCallback does for a failed login).
     */
    public final void send(ChatMessage message, Runnable onFailed) {
        if (released) return;
        synchronized (this) {
            if (!ready) {
                queued.add(new RequestCallbackPair(message, onFailed));
                return;
            }
        }
        RtmClient client = rtmClient;
        CalbeTroEngine stream = engine;
        if (client == null && stream != null && stream.engine != null) {
            // The CalbeTro provider: the engine's data channel, reliably.
            stream.engine.sendMessage(decoder.toJson(message), null, true);
            return;
        }
        if (client == null || channelName == null) return;
        client.publish(channelName, decoder.toJson(message), new PublishOptions(), new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                Log.e("RoomChat", "rtm publish failed: " + errorInfo);
                if (onFailed != null) handler.post(onFailed);
            }
        });
    }

    /** Hands a received message to the listener, unless the session was released meanwhile. */
    public final void deliver(boolean fromRoom, String senderId, ChatMessage message) {
        ChatEventHandler l = listener;
        if (!released && l != null) l.onMessage(fromRoom, senderId, message);
    }

    /**
     * Binds the session to the room's CalbeTro engine, whose data channel then carries the chat:
     * once the engine has joined its room the session is ready and the queued sends go out. Until
     * then it tries again (TaskRunner mode 7); after ATTACH_TRIES the callback hears of it.
     */
    public final void attach(CalbeTroEngine engine, int attempt) {
        if (released || this.engine != engine) return;
        if (!engine.joined) {
            if (attempt + 1 < ATTACH_TRIES) {
                handler.postDelayed(new TaskRunner(this, engine, attempt), 500L);
            } else if (callback != null) {
                callback.run();
            }
            return;
        }
        active = true;
        synchronized (this) {
            ready = true;
        }
        for (RequestCallbackPair pair : pendingRequests()) send(pair.request, pair.callback);
    }

    public final void retry(CalbeTroEngine engine, int attempt) {
        attach(engine, attempt);
    }
}
