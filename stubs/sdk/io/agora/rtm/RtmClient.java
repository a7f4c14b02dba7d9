// Stand-in for Agora RTM's RtmClient (io.agora.rtm, not served). Login opens a TCP connection to
// the RTM broker on this machine (stubs/rtm/RtmBroker; settings rtm.host, 127.0.0.1, and rtm.port,
// 18090), which checks the token and routes channel and user messages and channel presence between
// every logged-in client. One JSON object a line each way. Callbacks and events come on the
// connection's reader thread, as the SDK's come on its own thread.
package io.agora.rtm;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class RtmClient {
    private final RtmConfig config;
    private final List<RtmEventListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<Integer, ResultCallback<Void>> pending = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger();
    private Socket socket;
    private Writer out;
    private static RtmClient instance;

    RtmClient(RtmConfig config) {
        this.config = config;
        if (config.eventListener != null) listeners.add(config.eventListener);
    }

    public static RtmClient create(RtmConfig config) throws Exception {
        if (config == null || config.userId == null || config.userId.isEmpty()) throw new Exception("RTM: invalid user id");
        // One client a process, as the SDK keeps it: a later create for the same user, while its
        // connection lasts, hands back that client with its login (the app renews its token then).
        synchronized (RtmClient.class) {
            if (instance == null || instance.socket == null || !instance.config.userId.equals(config.userId)) instance = new RtmClient(config);
            else if (config.eventListener != null) instance.addEventListener(config.eventListener);
            return instance;
        }
    }

    public void addEventListener(RtmEventListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeEventListener(RtmEventListener listener) { listeners.remove(listener); }

    public synchronized void login(String token, ResultCallback<Void> callback) {
        if (socket == null) {
            try {
                Socket s = new Socket(System.getProperty("rtm.host", "127.0.0.1"), Integer.getInteger("rtm.port", 18090));
                out = new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8);
                socket = s;
                Thread reader = new Thread(() -> read(s), "rtm-" + config.userId);
                reader.setDaemon(true);
                reader.start();
            } catch (Exception e) {
                fail(callback, "LOGIN", "CONNECTION_FAILED", String.valueOf(e.getMessage()));
                return;
            }
        }
        send(request("login", callback).put("user", config.userId).put("token", token), callback);
    }

    public void renewToken(String token, ResultCallback<Void> callback) {
        send(request("renew", callback).put("token", token), callback);
    }

    public void logout(ResultCallback<Void> callback) {
        send(request("logout", callback), callback);
    }

    public void subscribe(String channelName, SubscribeOptions options, ResultCallback<Void> callback) {
        SubscribeOptions o = options == null ? new SubscribeOptions() : options;
        send(request("sub", callback).put("ch", channelName).put("message", o.getWithMessage()).put("presence", o.getWithPresence()), callback);
    }

    public void unsubscribe(String channelName, ResultCallback<Void> callback) {
        send(request("unsub", callback).put("ch", channelName), callback);
    }

    public void publish(String channelName, String message, PublishOptions options, ResultCallback<Void> callback) {
        RtmConstants.RtmChannelType type = options == null ? RtmConstants.RtmChannelType.MESSAGE : options.getChannelType();
        send(request("pub", callback).put("ch", channelName).put("type", type.name()).put("data", message), callback);
    }

    private Req request(String op, ResultCallback<Void> callback) {
        int id = ids.incrementAndGet();
        if (callback != null) pending.put(id, callback);
        return new Req(op, id);
    }

    private synchronized void send(Req req, ResultCallback<Void> callback) {
        try {
            if (out == null) throw new IllegalStateException("not logged in");
            out.write(req.json + "\n");
            out.flush();
        } catch (Exception e) {
            pending.remove(req.json.get("id").getAsInt());
            fail(callback, req.json.get("op").getAsString(), "NOT_LOGGED_IN", String.valueOf(e.getMessage()));
        }
    }

    private static void fail(ResultCallback<Void> callback, String op, String code, String reason) {
        if (callback != null) callback.onFailure(new ErrorInfo(code, reason, op));
    }

    private void read(Socket s) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) dispatch(JsonParser.parseString(line).getAsJsonObject());
        } catch (Exception ignored) {
        }
        synchronized (this) {
            if (socket == s) {
                socket = null;
                out = null;
            }
        }
        for (Integer id : new ArrayList<>(pending.keySet())) fail(pending.remove(id), "", "CONNECTION_LOST", "broker connection closed");
    }

    private void dispatch(JsonObject m) {
        switch (m.get("op").getAsString()) {
            case "res": {
                ResultCallback<Void> cb = pending.remove(m.get("id").getAsInt());
                if (m.get("ok").getAsBoolean()) {
                    if (cb != null) cb.onSuccess(null);
                } else {
                    fail(cb, m.get("req").getAsString(), m.get("code").getAsString(), m.get("reason").getAsString());
                }
                if (m.get("req").getAsString().equals("logout")) close();
                return;
            }
            case "msg": {
                // Every message arrives as text in this stub, while the SDK also delivers binary
                // messages with byte[] data.
                MessageEvent e = new MessageEvent(RtmConstants.RtmChannelType.valueOf(m.get("type").getAsString()),
                        m.get("ch").getAsString(), new RtmMessage(m.get("data").getAsString()), m.get("from").getAsString());
                for (RtmEventListener l : listeners) l.onMessageEvent(e);
                return;
            }
            case "presence": {
                SnapshotInfo snapshot = null;
                if (m.has("users")) {
                    ArrayList<UserState> users = new ArrayList<>();
                    // Users carry only their ids in this stub, so getStates() is empty, while the
                    // SDK's snapshot holds each user's presence states.
                    for (JsonElement u : m.getAsJsonArray("users")) users.add(new UserState(u.getAsString()));
                    snapshot = new SnapshotInfo(users);
                }
                PresenceEvent e = new PresenceEvent(RtmConstants.RtmPresenceEventType.valueOf(m.get("type").getAsString()),
                        m.get("ch").getAsString(), m.get("from").getAsString(), snapshot);
                for (RtmEventListener l : listeners) l.onPresenceEvent(e);
                return;
            }
            default:
        }
    }

    private synchronized void close() {
        try {
            if (socket != null) socket.close();
        } catch (Exception ignored) {
        }
        socket = null;
        out = null;
    }

    private static final class Req {
        final JsonObject json = new JsonObject();

        Req(String op, int id) {
            json.addProperty("op", op);
            json.addProperty("id", id);
        }

        Req put(String key, String value) {
            json.addProperty(key, value);
            return this;
        }

        Req put(String key, boolean value) {
            json.addProperty(key, value);
            return this;
        }
    }
}
