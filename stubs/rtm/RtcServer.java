// Stand-in for the media server of the app's own engine (a LiveKit server; the app's rooms with provider
// CALBETRO connect to the wsUrl that the API replacement gives, setting api.rtcUrl). It speaks LiveKit's
// signalling (protobuf SignalRequest/SignalResponse over a websocket at /rtc, the token as a bearer or
// access_token) on 127.0.0.1 and keeps each room's participants and published tracks: it checks the join
// token that the API replacement issued (RtcRoutes.token: HMAC with phm.hmacKey, exp, room, canPublish),
// answers the join with the room and the participants already in it, answers offers, publishes and mutes
// tracks, and tells the room's other participants of each join, track, mute and leave. It routes no media.
// It relays the room's data packets: the answer to a participant's offer names this server as the ICE
// candidate, and the participant's data channels connect here (/data?ufrag=, the offer's ICE ufrag; then
// label and packet, each framed); each packet goes to the room's other participants (or those it names),
// marked with its sender, as a LiveKit server forwards them.
// Start: RtcServer.start(port), the port of api.rtcUrl (0: a free one, then port()).
package stubs.rtm;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import livekit.LivekitModels.DataPacket;
import livekit.LivekitModels.ParticipantInfo;
import livekit.LivekitModels.ParticipantPermission;
import livekit.LivekitModels.TrackInfo;
import livekit.LivekitRtc.*;
import stubs.api.ApiServer;

public final class RtcServer implements Closeable {
    private final ServerSocket server;
    /** room name -> its connected participants. */
    private final Map<String, Map<Conn, ParticipantInfo.Builder>> rooms = new HashMap<>();
    private int ids;

    private RtcServer(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::accept, "rtc-server");
        t.setDaemon(true);
        t.start();
    }

    public static RtcServer start(int port) {
        try {
            return new RtcServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The port it listens on (start(0) takes a free one). */
    public int port() {
        return server.getLocalPort();
    }

    @Override
    public void close() throws IOException {
        server.close();
    }

    private void accept() {
        try {
            while (true) {
                Socket s = server.accept();
                Thread t = new Thread(() -> serve(s), "rtc-conn");
                t.setDaemon(true);
                t.start();
            }
        } catch (IOException closed) {
            // server closed
        }
    }

    private static final class Conn {
        final DataOutputStream out;
        String room, ufrag;
        DataOutputStream data;

        Conn(Socket socket) throws IOException {
            this.out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
        }

        synchronized void send(SignalResponse r) {
            frame(0x82, r.toByteArray());
        }

        /** A data packet to the participant's data channel of that label, once it has connected. */
        void data(String label, byte[] packet) {
            DataOutputStream d = data;
            if (d == null) return;
            try {
                synchronized (d) {
                    d.writeUTF(label);
                    d.writeInt(packet.length);
                    d.write(packet);
                    d.flush();
                }
            } catch (IOException gone) {
                // its reader sees it
            }
        }

        /** Answers the client's close frame with its status code, as the websocket close handshake asks. */
        synchronized void close(byte[] status) {
            frame(0x88, Arrays.copyOf(status, Math.min(status.length, 2)));
        }

        private void frame(int head, byte[] b) {
            try {
                out.write(head);
                if (b.length < 126) {
                    out.write(b.length);
                } else if (b.length <= 0xffff) {
                    out.write(126);
                    out.writeShort(b.length);
                } else {
                    out.write(127);
                    out.writeLong(b.length);
                }
                out.write(b);
                out.flush();
            } catch (IOException gone) {
                // the reader sees it
            }
        }
    }

    private void serve(Socket s) {
        Conn c = null;
        try (s) {
            DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
            String target = readLine(in).split(" ")[1], key = null, token = query(target, "access_token");
            for (String h; !(h = readLine(in)).isEmpty(); ) {
                String lower = h.toLowerCase(Locale.ROOT);
                if (lower.startsWith("sec-websocket-key:")) key = h.substring(18).trim();
                if (lower.startsWith("authorization: bearer ")) token = h.substring(22).trim();
            }
            if (target.startsWith("/data?")) {
                data(s, in, query(target, "ufrag"));
                return;
            }
            JsonObject claims = claims(token);
            if (key == null || claims == null || !target.startsWith("/rtc?")) { // also the client's /rtc/validate after a failure
                byte[] body = (claims == null ? "invalid token" : "success").getBytes(StandardCharsets.UTF_8);
                s.getOutputStream().write(("HTTP/1.1 " + (claims == null ? "401 Unauthorized" : "200 OK") + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                s.getOutputStream().write(body);
                return;
            }
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.UTF_8)));
            s.getOutputStream().write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
                    + accept + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            c = new Conn(s);
            join(c, claims);
            while (true) {
                int b0 = in.readUnsignedByte(), b1 = in.readUnsignedByte();
                long len = b1 & 0x7f;
                if (len == 126) len = in.readUnsignedShort();
                else if (len == 127) len = in.readLong();
                byte[] mask = new byte[4], data = new byte[(int) len];
                if ((b1 & 0x80) != 0) in.readFully(mask);
                in.readFully(data);
                for (int i = 0; i < data.length; i++) data[i] ^= mask[i % 4];
                int op = b0 & 0x0f;
                if (op == 8) {
                    c.close(data);
                    return;
                }
                if (op == 2) handle(c, SignalRequest.parseFrom(data));
            }
        } catch (Exception gone) {
            // the client went away
        } finally {
            if (c != null) leave(c);
        }
    }

    /** The token's claims when its signature is the API replacement's and it hasn't expired; else null. */
    static JsonObject claims(String token) {
        String[] t = token == null ? new String[0] : token.split("\\.");
        if (t.length != 3 || !ApiServer.hmac(t[0] + "." + t[1]).equals(t[2])) return null;
        JsonObject c = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(t[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        return c.get("exp").getAsLong() * 1000 > System.currentTimeMillis() ? c : null;
    }

    private synchronized void join(Conn c, JsonObject claims) {
        JsonObject video = claims.getAsJsonObject("video");
        c.room = video.get("room").getAsString();
        String identity = claims.get("sub").getAsString();
        ParticipantInfo.Builder me = ParticipantInfo.newBuilder().setSid("PA_" + (++ids)).setIdentity(identity).setName(identity)
                .setState(ParticipantInfo.State.ACTIVE).setJoinedAt(System.currentTimeMillis() / 1000).setVersion(1)
                .setPermission(ParticipantPermission.newBuilder().setCanSubscribe(true).setCanPublishData(true)
                        .setCanPublish(video.has("canPublish") && video.get("canPublish").getAsBoolean()));
        Map<Conn, ParticipantInfo.Builder> room = rooms.computeIfAbsent(c.room, k -> new LinkedHashMap<>());
        JoinResponse.Builder j = JoinResponse.newBuilder().setServerVersion("1.8.0").setSubscriberPrimary(false)
                .setRoom(livekit.LivekitModels.Room.newBuilder().setName(c.room).setSid("RM_" + c.room))
                .setParticipant(me.build());
        for (ParticipantInfo.Builder other : room.values()) j.addOtherParticipants(other.build());
        room.put(c, me);
        c.send(SignalResponse.newBuilder().setJoin(j).build());
        update(c);
    }

    /** Tells the room's other participants of c's participant as it now stands. */
    private void update(Conn c) {
        Map<Conn, ParticipantInfo.Builder> room = rooms.get(c.room);
        ParticipantInfo.Builder me = room.get(c);
        me.setVersion(me.getVersion() + 1);
        SignalResponse r = SignalResponse.newBuilder().setUpdate(ParticipantUpdate.newBuilder().addParticipants(me.build())).build();
        for (Conn other : room.keySet()) if (other != c) other.send(r);
    }

    private synchronized void handle(Conn c, SignalRequest q) {
        ParticipantInfo.Builder me = rooms.get(c.room).get(c);
        if (me == null) return; // left
        switch (q.getMessageCase()) {
            case OFFER:
                Matcher ufrag = UFRAG.matcher(q.getOffer().getSdp());
                if (ufrag.find()) c.ufrag = ufrag.group(1);
                c.send(SignalResponse.newBuilder().setAnswer(SessionDescription.newBuilder().setType("answer")
                        .setSdp("v=0\r\no=- 1 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\na=ice-ufrag:rtc" + c.ufrag
                                + "\r\na=candidate:1 1 tcp 1 127.0.0.1 " + server.getLocalPort() + " typ host\r\n")).build());
                break;
            case ADD_TRACK:
                AddTrackRequest a = q.getAddTrack();
                TrackInfo track = TrackInfo.newBuilder().setSid("TR_" + (++ids)).setType(a.getType()).setName(a.getName())
                        .setSource(a.getSource()).setMuted(a.getMuted()).setWidth(a.getWidth()).setHeight(a.getHeight()).build();
                me.addTracks(track);
                c.send(SignalResponse.newBuilder().setTrackPublished(TrackPublishedResponse.newBuilder().setCid(a.getCid()).setTrack(track)).build());
                update(c);
                break;
            case MUTE:
                for (int i = 0; i < me.getTracksCount(); i++) {
                    if (me.getTracks(i).getSid().equals(q.getMute().getSid())) me.setTracks(i, me.getTracks(i).toBuilder().setMuted(q.getMute().getMuted()));
                }
                update(c);
                break;
            case PING:
                c.send(SignalResponse.newBuilder().setPong(q.getPing()).build());
                break;
            case PING_REQ:
                c.send(SignalResponse.newBuilder().setPongResp(Pong.newBuilder().setLastPingTimestamp(q.getPingReq().getTimestamp())
                        .setTimestamp(System.currentTimeMillis())).build());
                break;
            case LEAVE:
                leave(c);
                break;
            default:
                break;
        }
    }

    private static final Pattern UFRAG = Pattern.compile("a=ice-ufrag:(\\S+)");

    /** A participant's data channels, found by the ICE ufrag of its offer: its packets are relayed until it goes. */
    private void data(Socket s, DataInputStream in, String ufrag) throws IOException {
        Conn c = null;
        synchronized (this) {
            for (Map<Conn, ParticipantInfo.Builder> room : rooms.values())
                for (Conn k : room.keySet()) if (ufrag != null && ufrag.equals(k.ufrag)) c = k;
            if (c == null) return;
            c.data = new DataOutputStream(new BufferedOutputStream(s.getOutputStream()));
        }
        while (true) {
            String label = in.readUTF();
            byte[] packet = new byte[in.readInt()];
            in.readFully(packet);
            relay(c, label, DataPacket.parseFrom(packet));
        }
    }

    /** Sends a participant's packet to the room's others, or to those it names, marked with its sender. */
    private synchronized void relay(Conn from, String label, DataPacket p) {
        Map<Conn, ParticipantInfo.Builder> room = rooms.get(from.room);
        if (room == null || !room.containsKey(from)) return;
        List<String> to = p.getDestinationIdentitiesCount() > 0 ? p.getDestinationIdentitiesList() : p.getUser().getDestinationIdentitiesList();
        byte[] out = p.toBuilder().setParticipantIdentity(room.get(from).getIdentity()).build().toByteArray();
        for (Map.Entry<Conn, ParticipantInfo.Builder> e : room.entrySet())
            if (e.getKey() != from && (to.isEmpty() || to.contains(e.getValue().getIdentity()))) e.getKey().data(label, out);
    }

    private synchronized void leave(Conn c) {
        Map<Conn, ParticipantInfo.Builder> room = rooms.get(c.room);
        if (room == null || !room.containsKey(c)) return;
        room.get(c).setState(ParticipantInfo.State.DISCONNECTED);
        update(c);
        room.remove(c);
    }

    private static String query(String target, String name) {
        int q = target.indexOf('?');
        if (q < 0) return null;
        for (String p : target.substring(q + 1).split("&")) {
            if (p.startsWith(name + "=")) return URLDecoder.decode(p.substring(name.length() + 1), StandardCharsets.UTF_8);
        }
        return null;
    }

    private static String readLine(DataInputStream in) throws IOException {
        StringBuilder b = new StringBuilder();
        for (int ch; (ch = in.read()) != '\n'; ) {
            if (ch < 0) throw new EOFException();
            if (ch != '\r') b.append((char) ch);
        }
        return b.toString();
    }
}
