// Stand-in for the app's backend, which can't be had: PK battles between two live rooms (lives to
// challenge, random match, invites, the running match with its scores and timer, the peer's RTC
// token, cross-room seat requests). Gifts sent in a room during a match add to that room's score.
package stubs.api;

import static stubs.api.ApiServer.err;
import static stubs.api.ApiServer.o;
import static stubs.api.ApiServer.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.util.*;
import stubs.api.RoomRoutes.Room;
import stubs.api.Store.User;

final class PkRoutes {
    private PkRoutes() {}

    static JsonObject cfg(Store st) { return st.data("app-config").getAsJsonObject().getAsJsonObject("pk"); }

    /** A live room the caller hosts. */
    static Room myLive(Store st, ApiServer.Req r) {
        Room room = RoomRoutes.room(st, r.need("roomId"));
        if (!room.ownerId.equals(r.me().id)) throw err(403, "FORBIDDEN", "Only the host can do that");
        if (!room.live) throw err(409, "ROOM_ENDED", "This room has ended");
        return room;
    }

    static Map<String, Object> match(Store st, Room room) {
        if (room.pkId == null) return null;
        for (Map<String, Object> m : st.table("pkMatches")) if (room.pkId.equals(m.get("id"))) return m;
        return null;
    }

    static boolean busy(Store st, Room room) {
        Map<String, Object> m = match(st, room);
        return m != null && "RUNNING".equals(finishIfDue(st, m).get("status"));
    }

    static void checkMinutes(Store st, int minutes) {
        for (JsonElement e : cfg(st).getAsJsonArray("durationsMin")) if (e.getAsInt() == minutes) return;
        throw err(400, "VALIDATION", "Bad match length");
    }

    static Map<String, Object> invite(Store st, Room from, Room to, String kind, int minutes) {
        if (busy(st, from) || busy(st, to)) throw err(409, "ALREADY_STARTED", "A match is already running");
        for (Map<String, Object> i : st.table("pkInvites"))
            if (pending(i) && from.id.equals(i.get("fromRoomId"))) i.put("status", "CANCELLED");
        int timeout = cfg(st).get("inviteTimeoutSec").getAsInt();
        return st.insert("pkInvites", o("kind", kind, "fromRoomId", from.id, "toRoomId", to.id, "minutes", minutes,
                "status", "PENDING", "expiresAt", Instant.parse(Store.now()).plusSeconds(timeout).toString()));
    }

    static boolean pending(Map<String, Object> i) {
        return "PENDING".equals(i.get("status")) && Instant.parse((String) i.get("expiresAt")).isAfter(Instant.now());
    }

    static Map<String, Object> inviteFor(Store st, String id) {
        for (Map<String, Object> i : st.table("pkInvites")) if (id.equals(i.get("id"))) return i;
        throw err(404, "NOT_FOUND", "No such invite");
    }

    /** Ends a match whose time is up; the side with more gift diamonds wins. */
    static Map<String, Object> finishIfDue(Store st, Map<String, Object> m) {
        if ("RUNNING".equals(m.get("status")) && !Instant.parse((String) m.get("endsAt")).isAfter(Instant.now()))
            finish(st, m, "TIME", null);
        return m;
    }

    /** Ends a match; a side that left loses, otherwise the higher score wins. */
    static void finish(Store st, Map<String, Object> m, String reason, String leftSide) {
        long a = (Long) m.get("scoreA"), b = (Long) m.get("scoreB");
        String winner = leftSide != null ? (leftSide.equals("A") ? "B" : "A") : a > b ? "A" : b > a ? "B" : "DRAW";
        m.put("status", "ENDED");
        m.put("winner", winner);
        m.put("endReason", reason);
        m.put("endedAt", Store.now());
        for (String k : new String[] {"roomA", "roomB"}) {
            Room room = st.rooms.get((String) m.get(k));
            if (room != null && m.get("id").equals(room.pkId)) room.pkId = null;
        }
    }

    /** A room that ends during its match loses it. */
    static void left(Store st, Room room) {
        Map<String, Object> m = match(st, room);
        if (m != null && "RUNNING".equals(m.get("status"))) finish(st, m, "LEFT", room.id.equals(m.get("roomA")) ? "A" : "B");
    }

    /** Called for each gift sent in a room: counts it for the room's side of a running match. */
    static void score(Store st, Room room, long diamonds) {
        Map<String, Object> m = match(st, room);
        if (m == null || !"RUNNING".equals(finishIfDue(st, m).get("status"))) return;
        String k = room.id.equals(m.get("roomA")) ? "scoreA" : "scoreB";
        m.put(k, (Long) m.get(k) + diamonds);
    }

    static Map<String, Object> host(Store st, Room room) {
        User u = st.users.get(room.ownerId);
        return o("id", u.id, "shortId", u.shortId, "name", u.name, "avatarUrl", u.avatarUrl, "badge", st.badge(u));
    }

    static Map<String, Object> side(Store st, Map<String, Object> m, String s) {
        Room room = st.rooms.get((String) m.get("room" + s));
        List<Object> seats = RoomRoutes.seats(st, room);
        int per = (Integer) m.get("seatsPerSide");
        return o("roomId", room.id, "roomName", room.name, "host", host(st, room), "score", String.valueOf(m.get("score" + s)),
                "hostAgoraUid", Integer.parseInt(room.ownerId), "channelName", "room_" + room.id,
                "seats", seats.size() > per ? seats.subList(0, per) : seats);
    }

    static Map<String, Object> view(Store st, Map<String, Object> m, Room mine) {
        return o("id", m.get("id"), "kind", m.get("kind"), "status", m.get("status"), "durationSec", m.get("durationSec"),
                "startedAt", m.get("startedAt"), "endsAt", m.get("endsAt"), "endedAt", m.get("endedAt"), "winner", m.get("winner"),
                "endReason", m.get("endReason"), "seatsPerSide", m.get("seatsPerSide"),
                "mySide", mine.id.equals(m.get("roomA")) ? "A" : "B", "a", side(st, m, "A"), "b", side(st, m, "B"));
    }

    static Map<String, Object> roomView(Store st, Room room) {
        User u = st.users.get(room.ownerId);
        return o("roomId", room.id, "name", room.name, "hostName", u.name, "hostAvatar", u.avatarUrl, "hostBadge", st.badge(u),
                "online", room.present.size());
    }

    static void register(ApiServer s) {
        Store st = s.store();

        s.on("GET", "pk/lives", r -> {
            String q = r.s("q", "").toLowerCase(Locale.ROOT);
            List<Object> rooms = new ArrayList<>();
            for (Room room : st.rooms.values()) {
                if (!room.live || !"LIVE".equals(room.type) || room.id.equals(r.s("roomId")) || busy(st, room)) continue;
                User u = st.users.get(room.ownerId);
                if (!q.isEmpty() && !room.name.toLowerCase(Locale.ROOT).contains(q) && !u.name.toLowerCase(Locale.ROOT).contains(q)
                        && !q.equals(u.shortId)) continue;
                rooms.add(o("roomId", room.id, "name", room.name, "online", room.present.size(), "host", host(st, room)));
            }
            return ok("rooms", rooms);
        });
        s.on("POST", "pk/challenge", r -> {
            Room from = myLive(st, r), to = RoomRoutes.room(st, r.need("targetRoomId"));
            if (from == to) throw err(400, "VALIDATION", "You can't challenge your own room");
            if (!to.live) throw err(409, "ROOM_ENDED", "That room has ended");
            checkMinutes(st, r.i("minutes", 0));
            Map<String, Object> i = invite(st, from, to, "ROOM", r.i("minutes", 0));
            return ok("inviteId", i.get("id"), "timeoutSec", cfg(st).get("inviteTimeoutSec").getAsInt());
        });
        s.on("POST", "pk/random", r -> {
            Room from = myLive(st, r);
            checkMinutes(st, r.i("minutes", 0));
            List<Room> open = new ArrayList<>();
            for (Room room : st.rooms.values())
                if (room != from && room.live && "LIVE".equals(room.type) && !busy(st, room)) open.add(room);
            if (open.isEmpty()) throw err(404, "NO_OPPONENT", "No live room is free for a match now");
            Room to = open.get(new Random().nextInt(open.size()));
            return ok("inviteId", invite(st, from, to, "RANDOM", r.i("minutes", 0)).get("id"));
        });
        s.on("GET", "pk/invites", r -> {
            Room mine = myLive(st, r);
            List<Object> in = new ArrayList<>();
            Map<String, Object> out = null;
            for (Map<String, Object> i : st.table("pkInvites")) {
                // The room's latest challenge, answered or not, so its host learns of a decline.
                if (mine.id.equals(i.get("fromRoomId")))
                    out = o("id", i.get("id"), "kind", i.get("kind"), "expiresAt", i.get("expiresAt"), "minutes", i.get("minutes"),
                            "status", pending(i) || !"PENDING".equals(i.get("status")) ? i.get("status") : "EXPIRED");
                if (pending(i) && mine.id.equals(i.get("toRoomId")))
                    in.add(o("id", i.get("id"), "kind", i.get("kind"), "expiresAt", i.get("expiresAt"), "minutes", i.get("minutes"),
                            "room", roomView(st, st.rooms.get((String) i.get("fromRoomId")))));
            }
            return ok("invites", in, "outgoing", out);
        });
        s.on("POST", "pk/invites/{id}/accept", r -> {
            Room mine = myLive(st, r);
            Map<String, Object> i = inviteFor(st, r.s("id"));
            if (!mine.id.equals(i.get("toRoomId"))) throw err(403, "FORBIDDEN", "This invite is not for your room");
            if (!pending(i)) throw err(410, "INVITE_EXPIRED", "This invite is no longer open");
            Room from = st.rooms.get((String) i.get("fromRoomId"));
            if (from == null || !from.live) throw err(409, "ROOM_ENDED", "That room has ended");
            if (busy(st, from) || busy(st, mine)) throw err(409, "ALREADY_STARTED", "A match is already running");
            i.put("status", "ACCEPTED");
            int sec = (Integer) i.get("minutes") * 60;
            Instant now = Instant.parse(Store.now());
            Map<String, Object> m = st.insert("pkMatches", o("kind", i.get("kind"), "status", "RUNNING", "durationSec", sec,
                    "startedAt", now.toString(), "endsAt", now.plusSeconds(sec).toString(), "roomA", from.id, "roomB", mine.id,
                    "scoreA", 0L, "scoreB", 0L, "seatsPerSide", cfg(st).get("seatsPerSide").getAsInt()));
            from.pkId = mine.pkId = (String) m.get("id");
            return ok("match", view(st, m, mine));
        });
        s.on("POST", "pk/invites/{id}/reject", r -> {
            Room mine = myLive(st, r);
            Map<String, Object> i = inviteFor(st, r.s("id"));
            if (!mine.id.equals(i.get("toRoomId"))) throw err(403, "FORBIDDEN", "This invite is not for your room");
            if (pending(i)) i.put("status", "REJECTED");
            return ok();
        });
        s.on("POST", "pk/invites/{id}/cancel", r -> {
            Room mine = myLive(st, r);
            Map<String, Object> i = inviteFor(st, r.s("id"));
            if (!mine.id.equals(i.get("fromRoomId"))) throw err(403, "FORBIDDEN", "This invite is not yours");
            if ("ACCEPTED".equals(i.get("status"))) return o("success", false, "reason", "ALREADY_STARTED", "message", "The match has started");
            i.put("status", "CANCELLED");
            return ok();
        });
        s.on("GET", "pk/state", r -> {
            Room room = RoomRoutes.room(st, r.need("roomId"));
            Map<String, Object> m = room.pkId != null ? match(st, room) : last(st, room);
            return ok("match", m == null ? null : view(st, finishIfDue(st, m), room));
        });
        s.on("POST", "pk/end", r -> {
            Room mine = myLive(st, r);
            Map<String, Object> m = match(st, mine);
            if (m == null || !"RUNNING".equals(finishIfDue(st, m).get("status"))) throw err(409, "NO_MATCH", "No match is running");
            finish(st, m, "ENDED", null);
            return ok("message", "Match ended");
        });
        s.on("GET", "pk/peer-token", r -> {
            Room room = RoomRoutes.room(st, r.need("roomId"));
            Map<String, Object> m = match(st, room);
            if (m == null || !"RUNNING".equals(finishIfDue(st, m).get("status"))) return o("success", false, "reason", "NO_MATCH");
            Room peer = st.rooms.get((String) m.get(room.id.equals(m.get("roomA")) ? "roomB" : "roomA"));
            String channel = "room_" + peer.id;
            return ok("wsUrl", System.getProperty("api.rtcUrl", "ws://127.0.0.1:7880"), "channelName", channel,
                    "token", RtcRoutes.token(channel, r.me().id, false), "uid", Integer.parseInt(r.me().id),
                    "hostAgoraUid", Integer.parseInt(peer.ownerId), "expiresIn", 3600);
        });
        s.on("POST", "pk/seat-request", r -> {
            Room room = RoomRoutes.room(st, r.need("roomId"));
            if (!busy(st, room)) throw err(409, "NO_MATCH", "No match is running");
            if (!room.present.containsKey(r.me().id)) throw err(403, "NOT_IN_ROOM", "Join the room first");
            int idx = r.i("seatIndex", -1);
            if (idx < 0 || idx >= (Integer) match(st, room).get("seatsPerSide")) throw err(400, "VALIDATION", "No seat " + idx);
            Map<String, Object> res = RoomRoutes.request(st, room, r.me(), "SEAT", idx, "VIDEO");
            return ok("message", res.get("message"));
        });
    }

    /** The room's latest match, so a room sees the result of the match that just ended. */
    static Map<String, Object> last(Store st, Room room) {
        Map<String, Object> found = null;
        for (Map<String, Object> m : st.table("pkMatches"))
            if (room.id.equals(m.get("roomA")) || room.id.equals(m.get("roomB"))) found = m;
        return found;
    }
}
