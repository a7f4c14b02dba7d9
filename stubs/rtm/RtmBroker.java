// Replacement for Agora's RTM service, which can't be had: a broker on 127.0.0.1 that the RtmClient
// stand-in (stubs/sdk/io/agora/rtm) connects to. It checks the login token (the one the API
// replacement gives at agora/get_rtm_token.php: HMAC of "rtm.<uid>" with phm.hmacKey) and routes
// channel messages to a channel's subscribers (the publisher included), user messages to the
// user's clients, and presence (a snapshot to whoever subscribes with presence, then joins and
// leaves) between every logged-in client. One JSON object a line each way.
// Start: RtmBroker.start(port), port from the setting rtm.port (18090).
package stubs.rtm;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import stubs.api.ApiServer;

public final class RtmBroker implements Closeable {
    private final ServerSocket server;
    /** channel -> subscribed connections, with whether each wants presence. */
    private final Map<String, Map<Conn, Boolean>> channels = new HashMap<>();
    private final Set<Conn> conns = new HashSet<>();

    private RtmBroker(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::accept, "rtm-broker");
        t.setDaemon(true);
        t.start();
    }

    public static RtmBroker start(int port) {
        try {
            return new RtmBroker(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] a) throws Exception {
        start(Integer.getInteger("rtm.port", 18090));
        Thread.currentThread().join();
    }

    @Override
    public void close() throws IOException {
        server.close();
        synchronized (this) {
            for (Conn c : new ArrayList<>(conns)) c.socket.close();
        }
    }

    private void accept() {
        try {
            while (true) {
                Conn c = new Conn(server.accept());
                synchronized (this) { conns.add(c); }
                Thread t = new Thread(() -> serve(c), "rtm-conn");
                t.setDaemon(true);
                t.start();
            }
        } catch (IOException closed) {
        }
    }

    private void serve(Conn c) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(c.socket.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                JsonObject m = JsonParser.parseString(line).getAsJsonObject();
                String err;
                synchronized (this) { err = handle(c, m); }
                JsonObject res = o("res", null);
                res.addProperty("id", m.get("id").getAsInt());
                res.addProperty("req", m.get("op").getAsString());
                res.addProperty("ok", err == null);
                if (err != null) {
                    res.addProperty("code", err.substring(0, err.indexOf(':')));
                    res.addProperty("reason", err.substring(err.indexOf(':') + 1));
                }
                c.send(res);
                synchronized (this) { c.flushEvents(); }
            }
        } catch (Exception dropped) {
        }
        synchronized (this) {
            // A connection that closes or drops while its user is still logged in is announced as
            // REMOTE_TIMEOUT at once, whereas Agora reports a timeout only after the presence
            // timeout set in RtmConfig has passed.
            leaveAll(c, "REMOTE_TIMEOUT");
            conns.remove(c);
        }
        try { c.socket.close(); } catch (IOException ignored) {}
    }

    /** Runs one request; returns null or "CODE:reason". Events to send after the answer are queued. */
    private String handle(Conn c, JsonObject m) {
        String op = m.get("op").getAsString();
        if (op.equals("login") || op.equals("renew")) {
            String user = op.equals("login") ? s(m, "user") : c.user;
            if (user == null) return "NOT_LOGGED_IN:login first";
            // The expected token depends only on the user id, so one accepted token serves every
            // later login and renew and never expires, whereas Agora's tokens are signed with the
            // project's certificate and carry an expiry.
            if (!ApiServer.hmac("rtm." + user).equals(s(m, "token"))) return "INVALID_TOKEN:token rejected";
            c.user = user;
            return null;
        }
        if (c.user == null) return "NOT_LOGGED_IN:login first";
        String ch = s(m, "ch");
        switch (op) {
            case "logout":
                leaveAll(c, "REMOTE_LEAVE");
                c.user = null;
                return null;
            case "sub": {
                Map<Conn, Boolean> subs = channels.computeIfAbsent(ch, k -> new LinkedHashMap<>());
                boolean present = members(ch).contains(c.user);
                subs.put(c, m.get("presence").getAsBoolean());
                if (subs.get(c)) {
                    JsonObject snap = o("presence", ch);
                    snap.addProperty("type", "SNAPSHOT");
                    snap.addProperty("from", c.user);
                    JsonArray users = new JsonArray();
                    for (String u : members(ch)) users.add(u);
                    snap.add("users", users);
                    c.events.add(snap);
                }
                if (!present) presence(ch, c, "REMOTE_JOIN");
                return null;
            }
            case "unsub":
                leave(c, ch, "REMOTE_LEAVE");
                return null;
            case "pub": {
                JsonObject msg = o("msg", ch);
                msg.addProperty("type", s(m, "type"));
                msg.addProperty("from", c.user);
                msg.addProperty("data", s(m, "data"));
                if (s(m, "type").equals("USER")) {
                    for (Conn to : conns) if (ch.equals(to.user)) to.queue(msg, c);
                } else {
                    // Every subscriber of the channel gets the message whatever it asked for at
                    // subscribe, since only presence is read from the sub request, whereas Agora
                    // sends no message events to a subscription made with withMessage false.
                    for (Conn to : channels.getOrDefault(ch, Map.of()).keySet()) to.queue(msg, c);
                }
                return null;
            }
            default:
                return "INVALID_OPERATION:" + op;
        }
    }

    private Set<String> members(String ch) {
        Set<String> users = new LinkedHashSet<>();
        for (Conn c : channels.getOrDefault(ch, Map.of()).keySet()) users.add(c.user);
        return users;
    }

    private void leave(Conn c, String ch, String type) {
        Map<Conn, Boolean> subs = channels.get(ch);
        if (subs == null || subs.remove(c) == null) return;
        if (!members(ch).contains(c.user)) presence(ch, c, type);
        if (subs.isEmpty()) channels.remove(ch);
    }

    private void leaveAll(Conn c, String type) {
        if (c.user == null) return;
        for (String ch : new ArrayList<>(channels.keySet())) leave(c, ch, type);
    }

    /** Tells the channel's other presence subscribers that c's user joined or left. */
    private void presence(String ch, Conn c, String type) {
        JsonObject e = o("presence", ch);
        e.addProperty("type", type);
        e.addProperty("from", c.user);
        for (Map.Entry<Conn, Boolean> s : channels.getOrDefault(ch, Map.of()).entrySet())
            if (s.getValue() && s.getKey() != c) s.getKey().queue(e, c);
    }

    private static JsonObject o(String op, String ch) {
        JsonObject o = new JsonObject();
        o.addProperty("op", op);
        if (ch != null) o.addProperty("ch", ch);
        return o;
    }

    private static String s(JsonObject m, String key) {
        return m.has(key) && !m.get(key).isJsonNull() ? m.get(key).getAsString() : null;
    }

    private static final class Conn {
        final Socket socket;
        final List<JsonObject> events = new ArrayList<>();
        String user;

        Conn(Socket socket) { this.socket = socket; }

        /** Events for the requesting connection go out after its answer; others' at once. */
        void queue(JsonObject e, Conn requester) {
            if (this == requester) events.add(e);
            else send(e);
        }

        void flushEvents() {
            for (JsonObject e : events) send(e);
            events.clear();
        }

        void send(JsonObject m) {
            try {
                synchronized (socket) {
                    OutputStream out = socket.getOutputStream();
                    out.write((m + "\n").getBytes(StandardCharsets.UTF_8));
                    out.flush();
                }
            } catch (IOException gone) {
            }
        }
    }
}
