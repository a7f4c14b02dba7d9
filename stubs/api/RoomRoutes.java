// Stand-in for the app's backend, which can't be had: live and voice rooms (seats, seat requests and
// invites, members, admins, blocks, chat relay, heartbeat, gift ticker) and the room's RTC session info
// (provider AGORA, or CALBETRO with setting api.rtcProvider; voice rooms CALBETRO, whose data channel carries their chat).
package stubs.api;

import static stubs.api.ApiServer.err;
import static stubs.api.ApiServer.o;
import static stubs.api.ApiServer.ok;

import com.google.gson.*;
import java.time.Duration;
import java.time.Instant;
import java.util.*;
import stubs.api.Store.User;

public final class RoomRoutes {
    private RoomRoutes() {}

    public static final class Seat {
        public int index; public String userId, mediaType; public boolean muted, selfMuted, videoOn, locked, spotlight;
    }

    public static final class Room {
        public String id, ownerId, name, type, coverUrl, announcement, password, note, liveMode, seatPolicy = "FREE",
                activeGame, startedAt, videoQuality = "HD", pkId;
        public boolean live, locked, allowChat = true;
        public int totalViews; public long totalDiamonds, rewardGranted;
        public final List<Seat> seats = new ArrayList<>();
        public final Map<String, String> present = new LinkedHashMap<>(), members = new LinkedHashMap<>();
        public final Set<String> admins = new LinkedHashSet<>(), kicked = new HashSet<>();
        public final Map<String, Long> gifted = new HashMap<>();      // sender → diamonds given here
        public final List<Map<String, Object>> chats = new ArrayList<>(), gifts = new ArrayList<>(), requests = new ArrayList<>();

        void seatCount(int n) {
            while (seats.size() > n) seats.remove(seats.size() - 1);
            while (seats.size() < n) { Seat s = new Seat(); s.index = seats.size(); seats.add(s); }
        }

        Seat seatOf(String userId) { for (Seat s : seats) if (userId.equals(s.userId)) return s; return null; }
    }

    static Room room(Store st, String id) {
        Room r = st.rooms.get(id);
        if (r == null) throw err(404, "ROOM_NOT_FOUND", "No such room");
        return r;
    }

    static boolean isAdmin(Room room, User u) { return room.ownerId.equals(u.id) || room.admins.contains(u.id); }

    static void needManager(Room room, User u, String perm) {
        if (!isAdmin(room, u) && !u.monitor.contains(perm)) throw err(403, "FORBIDDEN", "Only the host or an admin can do that");
    }

    static Seat seat(Room room, int index) {
        if (index < 0 || index >= room.seats.size()) throw err(400, "VALIDATION", "No seat " + index);
        return room.seats.get(index);
    }

    static void register(ApiServer s) {
        Store st = s.store();

        s.on("GET", "rooms", r -> {
            String type = r.s("type", "ALL"), kind = r.s("kind");
            List<Room> list = new ArrayList<>();
            for (Room room : st.rooms.values()) {
                if (!room.live || kind != null && !kind.equals(room.type)) continue;
                boolean keep = switch (type) {
                    case "LIVE", "VOICE" -> type.equals(room.type);
                    case "PK" -> room.pkId != null;
                    case "FOLLOWING" -> st.follows.contains(r.me().id + ">" + room.ownerId);
                    default -> true;
                };
                if (keep) list.add(room);
            }
            list.sort(Comparator.comparingInt((Room x) -> -x.present.size()).thenComparing(x -> -x.totalDiamonds));
            int page = r.i("page", 1);
            List<Object> rooms = new ArrayList<>();
            for (Room room : Store.page(list, page, r.i("limit", 20)))
                rooms.add(o("id", room.id, "name", room.name, "coverUrl", room.coverUrl, "owner", owner(st, room, r.me()),
                        "onlineCount", room.present.size(), "totalDiamonds", String.valueOf(room.totalDiamonds),
                        "inPk", room.pkId != null, "isLocked", room.locked, "type", room.type));
            return ok("rooms", rooms, "total", list.size(), "page", page);
        });

        s.on("POST", "rooms", r -> {
            User me = r.me();
            String type = r.s("type", "LIVE").toUpperCase(Locale.ROOT);
            if (!type.equals("LIVE") && !type.equals("VOICE")) throw err(400, "VALIDATION", "type must be LIVE or VOICE");
            Room room = null;
            for (Room x : st.rooms.values()) if (x.ownerId.equals(me.id) && x.type.equals(type)) room = x;
            if (room == null) { room = new Room(); room.id = st.nextId(); room.ownerId = me.id; room.type = type; st.rooms.put(room.id, room); }
            room.name = r.s("name", me.name + "'s room");
            room.coverUrl = r.s("coverUrl", me.avatarUrl);
            room.announcement = r.s("announcement", room.announcement);
            room.liveMode = r.s("liveMode", type.equals("LIVE") ? "VIDEO" : "AUDIO");
            room.seatPolicy = r.s("seatPolicy", room.seatPolicy);
            if (r.s("password") != null) { room.password = r.s("password"); room.locked = true; }
            room.seatCount(seatCount(st, me, r.i("seatCount", type.equals("VOICE") ? 8 : 4)));
            return goLive(st, room, me);
        });

        s.on("POST", "rooms/voice/enter", r -> {
            Room room = myRoom(st, r.me(), "VOICE");
            if (room == null) {
                room = new Room(); room.id = st.nextId(); room.ownerId = r.me().id; room.type = "VOICE";
                room.name = r.me().name + "'s room"; room.coverUrl = r.me().avatarUrl; room.liveMode = "AUDIO";
                room.seatCount(8);
                st.rooms.put(room.id, room);
            }
            return goLive(st, room, r.me());
        });

        s.on("GET", "rooms/voice/mine", r -> {
            Room room = myRoom(st, r.me(), "VOICE");
            return room == null ? o("exists", false)
                    : o("exists", true, "publicId", room.id, "name", room.name, "isLive", room.live, "seatCount", room.seats.size());
        });

        s.on("GET", "rooms/voice/seat-plans", r -> {
            int level = st.tier(r.me(), "SPENDER");
            List<Object> plans = new ArrayList<>();
            for (JsonElement e : st.data("seat-plans").getAsJsonObject().getAsJsonArray("plans")) {
                int min = e.getAsJsonObject().get("minLevel").getAsInt();
                plans.add(o("seatCount", e.getAsJsonObject().get("seatCount").getAsInt(), "minLevel", min, "unlocked", level >= min));
            }
            return o("yourLevel", level, "plans", plans);
        });

        s.on("GET", "rooms/{id}", r -> { Room room = room(st, r.s("id")); return ok("room", info(st, room, r.me()), "seats", seats(st, room)); });

        s.on("POST", "rooms/{id}/join", r -> {
            Room room = room(st, r.s("id"));
            User me = r.me();
            if (!room.live) throw err(409, "ROOM_ENDED", "This room has ended");
            if (blocked(st, room.ownerId, me.id) || room.kicked.contains(me.id)) throw err(403, "BLOCKED", "You can't join this room");
            if (room.locked && !isAdmin(room, me) && room.password != null && !room.password.equals(r.s("password"))) {
                ApiServer.ApiError locked = err(403, "ROOM_LOCKED", r.s("password") == null ? "This room is locked" : "Wrong room password");
                locked.extra.put("note", room.note);
                throw locked;
            }
            enter(room, me);
            return session(st, room, me);
        });

        s.on("POST", "rooms/{id}/heartbeat", r -> {
            Room room = room(st, r.s("id"));
            User me = r.me();
            boolean kicked = !room.live || room.kicked.contains(me.id) || !room.present.containsKey(me.id);
            Map<String, Object> m = ok("kicked", kicked, "totalViews", room.totalViews, "onlineCount", room.present.size(),
                    "activeGame", room.activeGame, "totalDiamonds", String.valueOf(room.totalDiamonds),
                    "ownerDiamonds", String.valueOf(st.users.get(room.ownerId).earned), "seats", seats(st, room));
            List<Map<String, Object>> gifts = after(room.gifts, r.s("giftsAfter")), chats = after(room.chats, r.s("chatAfter"));
            m.put("gifts", gifts);
            m.put("lastGiftId", room.gifts.isEmpty() ? null : room.gifts.get(room.gifts.size() - 1).get("id"));
            List<Object> missed = new ArrayList<>();
            for (Map<String, Object> c : chats) missed.add(o("id", c.get("id"), "msg", c.get("msg")));
            m.put("chats", missed);
            m.put("lastChatId", room.chats.isEmpty() ? null : room.chats.get(room.chats.size() - 1).get("id"));
            if (isAdmin(room, me)) m.put("pendingRequests", (int) room.requests.stream().filter(q -> "APPLY".equals(q.get("kind"))).count());
            if (room.ownerId.equals(me.id) && room.live && room.type.equals("LIVE")) m.put("reward", liveReward(st, room, me));
            return m;
        });

        s.on("GET", "rooms/{id}/participants", r -> {
            Room room = room(st, r.s("id"));
            List<User> us = new ArrayList<>();
            for (String id : room.present.keySet()) if (!st.users.get(id).hidden) us.add(st.users.get(id));
            us.sort(Comparator.comparingLong(u -> -room.gifted.getOrDefault(u.id, 0L)));
            return ok("participants", participants(st, room, us));
        });
        s.on("GET", "rooms/{id}/gifters", r -> {
            Room room = room(st, r.s("id"));
            List<User> us = new ArrayList<>();
            for (String id : room.gifted.keySet()) us.add(st.users.get(id));
            us.sort(Comparator.comparingLong(u -> -room.gifted.get(u.id)));
            return ok("participants", participants(st, room, us));
        });
        s.on("GET", "rooms/{id}/members", r -> {
            Room room = room(st, r.s("id"));
            List<String> ids = new ArrayList<>(room.members.keySet());
            int page = r.i("page", 1);
            List<Object> out = new ArrayList<>();
            for (String id : Store.page(ids, page, r.i("limit", 20))) out.add(member(st, room, st.users.get(id)));
            return ok("members", out, "page", page, "total", ids.size());
        });
        s.on("POST", "rooms/{id}/renew-token", r -> {
            Room room = room(st, r.s("id"));
            if (!room.present.containsKey(r.me().id)) throw err(403, "NOT_IN_ROOM", "Join the room first");
            return ok("agora", agora(room, r.me(), canPublish(room, r.me())));
        });
        s.on("POST", "rooms/{id}/chat", r -> {
            Room room = room(st, r.s("id"));
            if (!room.present.containsKey(r.me().id)) throw err(403, "NOT_IN_ROOM", "Join the room first");
            if (!room.allowChat && !isAdmin(room, r.me())) throw err(403, "CHAT_OFF", "Chat is off in this room");
            room.chats.add(o("id", st.nextId(), "msg", r.need("msg"), "userId", r.me().id));
            return ok();
        });

        // seats
        s.on("GET", "rooms/{id}/requests", r -> {
            Room room = room(st, r.s("id"));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> q : room.requests) {
                User u = st.users.get((String) q.get("userId"));
                boolean mine = u == r.me();
                if (!mine && !isAdmin(room, r.me())) continue;
                out.add(o("id", q.get("id"), "kind", q.get("kind"), "mediaType", q.get("mediaType"), "seatIndex", q.get("seatIndex"),
                        "createdAt", q.get("createdAt"), "isMine", mine,
                        "user", o("id", u.id, "shortId", u.shortId, "name", u.name, "avatarUrl", u.avatarUrl)));
            }
            return ok("requests", out);
        });
        s.on("POST", "rooms/{id}/seats/join", r -> {
            Room room = present(st, r);
            User me = r.me();
            if (room.seatOf(me.id) != null) throw err(409, "ALREADY_ON_SEAT", "You are already on a seat");
            if (isAdmin(room, me) || "FREE".equals(room.seatPolicy)) return sit(st, room, me, free(room, null), r.s("mediaType", "AUDIO"));
            return request(st, room, me, "APPLY", null, r.s("mediaType", "AUDIO"));
        });
        s.on("POST", "rooms/{id}/seats/{index}/take", r -> {
            Room room = present(st, r);
            User me = r.me();
            Seat seat = seat(room, r.i("index", -1));
            if (seat.locked && !isAdmin(room, me)) throw err(403, "SEAT_LOCKED", "This seat is locked");
            if (seat.userId != null) throw err(409, "SEAT_TAKEN", "This seat is taken");
            if (!isAdmin(room, me) && !"FREE".equals(room.seatPolicy)) return request(st, room, me, "APPLY", seat.index, r.s("mediaType", "AUDIO"));
            Seat old = room.seatOf(me.id);
            if (old != null) clear(old);
            return sit(st, room, me, seat, r.s("mediaType", "AUDIO"));
        });
        s.on("POST", "rooms/{id}/requests/{requestId}/approve", r -> {
            Room room = room(st, r.s("id"));
            needManager(room, r.me(), "canManageSeat");
            Map<String, Object> q = takeRequest(room, r.s("requestId"), "APPLY");
            User u = st.users.get((String) q.get("userId"));
            if (!room.present.containsKey(u.id)) throw err(409, "NOT_IN_ROOM", "The user has left");
            Map<String, Object> res = sit(st, room, u, free(room, (Integer) q.get("seatIndex")), (String) q.get("mediaType"));
            res.remove("agora");
            return res;
        });
        s.on("POST", "rooms/{id}/requests/{requestId}/reject", r -> {
            Room room = room(st, r.s("id"));
            Map<String, Object> q = room.requests.stream().filter(x -> x.get("id").equals(r.s("requestId"))).findFirst()
                    .orElseThrow(() -> err(404, "NOT_FOUND", "No such request"));
            if (!q.get("userId").equals(r.me().id)) needManager(room, r.me(), "canManageSeat");
            room.requests.remove(q);
            return ok("seats", seats(st, room));
        });
        s.on("POST", "rooms/{id}/invite", r -> {
            Room room = present(st, r);
            needManager(room, r.me(), "canManageSeat");
            User u = r.user("userId");
            if (!room.present.containsKey(u.id)) throw err(409, "NOT_IN_ROOM", "The user is not in the room");
            if (room.seatOf(u.id) != null) throw err(409, "ALREADY_ON_SEAT", "The user is already on a seat");
            Integer idx = r.s("seatIndex") == null ? null : r.i("seatIndex", 0);
            return request(st, room, u, "INVITE", idx, r.s("mediaType", "AUDIO"));
        });
        s.on("POST", "rooms/{id}/invite/{requestId}/respond", r -> {
            Room room = present(st, r);
            Map<String, Object> q = takeRequest(room, r.s("requestId"), "INVITE");
            if (!q.get("userId").equals(r.me().id)) throw err(403, "FORBIDDEN", "This invite is for someone else");
            if (!r.b("accept")) return ok("seats", seats(st, room));
            return sit(st, room, r.me(), free(room, (Integer) q.get("seatIndex")), (String) q.get("mediaType"));
        });
        s.on("POST", "rooms/{id}/seats/leave", r -> {
            Room room = room(st, r.s("id"));
            Seat seat = room.seatOf(r.me().id);
            if (seat == null) throw err(409, "NOT_ON_SEAT", "You are not on a seat");
            clear(seat);
            return ok("seats", seats(st, room), "agora", agora(room, r.me(), canPublish(room, r.me())));
        });
        s.on("POST", "rooms/{id}/seats/{index}/lock", r -> {
            Room room = room(st, r.s("id"));
            needManager(room, r.me(), "canManageSeat");
            Seat seat = seat(room, r.i("index", -1));
            seat.locked = r.b("value");
            if (seat.locked) clear(seat);
            return ok("seats", seats(st, room));
        });
        s.on("POST", "rooms/{id}/seats/{index}/mute", r -> {
            Room room = room(st, r.s("id"));
            needManager(room, r.me(), "canManageSeat");
            seat(room, r.i("index", -1)).muted = r.b("value");
            return ok("seats", seats(st, room));
        });
        s.on("POST", "rooms/{id}/seats/{index}/kick", r -> {
            Room room = room(st, r.s("id"));
            needManager(room, r.me(), "canManageSeat");
            Seat seat = seat(room, r.i("index", -1));
            if (seat.userId == null) throw err(409, "SEAT_EMPTY", "Nobody is on that seat");
            if (seat.userId.equals(room.ownerId)) throw err(403, "FORBIDDEN", "The host can't be removed");
            clear(seat);
            return ok("seats", seats(st, room));
        });
        s.on("POST", "rooms/{id}/seats/{index}/spotlight", r -> {
            Room room = room(st, r.s("id"));
            needManager(room, r.me(), "canManageSeat");
            Seat seat = seat(room, r.i("index", -1));
            boolean on = !seat.spotlight;
            for (Seat x : room.seats) x.spotlight = false;
            seat.spotlight = on;
            return ok("seats", seats(st, room), "seatIndex", on ? seat.index : null);
        });
        s.on("POST", "rooms/{id}/seats/self-mute", r -> { mySeat(st, r).selfMuted = r.b("value"); return ok(); });
        s.on("POST", "rooms/{id}/seats/video", r -> { mySeat(st, r).videoOn = r.b("value"); return ok(); });

        // members and moderation
        s.on("POST", "rooms/{id}/members/kick", r -> {
            Room room = room(st, r.s("id"));
            needManager(room, r.me(), "canKickBlock");
            User u = r.user("user_id");
            if (u.id.equals(room.ownerId)) throw err(403, "FORBIDDEN", "The host can't be removed");
            room.kicked.add(u.id);
            leave(room, u);
            return ok();
        });
        s.on("POST", "rooms/{id}/admins/add", r -> setAdmin(st, r, true));
        s.on("POST", "rooms/{id}/admins/remove", r -> setAdmin(st, r, false));
        s.on("GET", "rooms/{id}/admins", r -> {
            Room room = room(st, r.s("id"));
            List<Object> out = new ArrayList<>();
            for (String id : room.admins) out.add(member(st, room, st.users.get(id)));
            return ok("admins", out);
        });
        s.on("POST", "rooms/{id}/leave", r -> {
            Room room = room(st, r.s("id"));
            leave(room, r.me());
            if (room.ownerId.equals(r.me().id) && room.type.equals("LIVE")) end(st, room);
            else if (room.present.isEmpty()) room.live = false;
            return ok();
        });
        s.on("POST", "rooms/{id}/end", r -> {
            Room room = room(st, r.s("id"));
            if (!room.ownerId.equals(r.me().id) && !r.me().monitor.contains("canEndRoom")) throw err(403, "FORBIDDEN", "Only the host can end the room");
            // Everyone else still in the room gets a room_ended push, which closes their room screen.
            for (String id : new ArrayList<>(room.present.keySet()))
                if (!id.equals(r.me().id)) Pushes.send(st, st.users.get(id), "type", "room_ended", "roomId", room.id, "reason", r.s("reason", "The room has ended"));
            end(st, room);
            if (!room.ownerId.equals(r.me().id))
                st.notify(st.users.get(room.ownerId), "ROOM_ENDED", "Your room was ended", r.s("reason", "Ended by a monitor"));
            return ok("message", "Room ended");
        });
        s.on("POST", "rooms/{id}/reveal", r -> { r.me().hidden = false; return ok(); });
        s.on("POST", "rooms/{id}/lock-room", r -> {
            Room room = room(st, r.s("id"));
            needManager(room, r.me(), "canManageSeat");
            boolean locked = r.b("locked");
            if (locked && r.s("password") == null && room.password == null) throw err(400, "VALIDATION", "A password is needed");
            room.locked = locked;
            if (r.s("password") != null) room.password = r.s("password");
            if (!locked) room.password = null;
            room.note = r.s("note");
            return ok("isLocked", room.locked, "hasPassword", room.password != null);
        });
        s.on("POST", "rooms/{id}/debug-flag", r -> {
            st.insert("debugFlags", o("roomId", room(st, r.s("id")).id, "userId", r.me().id, "device", r.s("device"), "note", r.s("note")));
            return ok();
        });
        s.on("POST", "rooms/{roomId}/game", r -> {
            Room room = room(st, r.s("roomId"));
            needManager(room, r.me(), "canManageSeat");
            String g = r.s("game");
            room.activeGame = g == null || g.isEmpty() || g.equals("none") ? null : g;
            return ok("activeGame", room.activeGame);
        });

        // the host's block list (users who can't join the host's rooms)
        s.on("GET", "rooms/blocked", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> b : st.table("roomBlocks"))
                if (r.me().id.equals(b.get("ownerId"))) {
                    User u = st.users.get((String) b.get("userId"));
                    out.add(o("id", u.id, "shortId", u.shortId, "name", u.name, "avatarUrl", u.avatarUrl, "verified", u.verified, "blockedAt", b.get("createdAt")));
                }
            return ok("blocked", out, "total", out.size());
        });
        s.on("POST", "rooms/blocked/add", r -> {
            User u = r.user("user_id");
            if (u == r.me()) throw err(400, "VALIDATION", "You can't block yourself");
            if (!blocked(st, r.me().id, u.id)) st.insert("roomBlocks", o("ownerId", r.me().id, "userId", u.id));
            for (Room room : st.rooms.values()) if (room.ownerId.equals(r.me().id)) leave(room, u);
            return ok("isBlocked", true);
        });
        s.on("POST", "rooms/blocked/remove", r -> {
            String id = r.user("user_id").id;
            st.table("roomBlocks").removeIf(b -> r.me().id.equals(b.get("ownerId")) && id.equals(b.get("userId")));
            return ok("isBlocked", false);
        });
        s.on("GET", "rooms/gift-ticker", r -> {
            List<Object> events = new ArrayList<>();
            long after = r.l("after", 0);
            String cursor = r.s("after");
            for (Map<String, Object> t : st.table("giftTicker"))
                if (Long.parseLong((String) t.get("id")) > after) { events.add(t); cursor = (String) t.get("id"); }
            return ok("events", events, "cursor", cursor);
        });
    }

    // ── helpers ──

    static Room myRoom(Store st, User u, String type) {
        for (Room x : st.rooms.values()) if (x.ownerId.equals(u.id) && x.type.equals(type)) return x;
        return null;
    }

    static int seatCount(Store st, User u, int wanted) {
        int level = st.tier(u, "SPENDER");
        for (JsonElement e : st.data("seat-plans").getAsJsonObject().getAsJsonArray("plans")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("seatCount").getAsInt() == wanted) {
                if (level < p.get("minLevel").getAsInt()) throw err(403, "LEVEL_TOO_LOW", "This seat plan needs level " + p.get("minLevel"));
                return wanted;
            }
        }
        if (wanted < 0 || wanted > 20) throw err(400, "VALIDATION", "Bad seat count");
        return wanted;
    }

    static Map<String, Object> goLive(Store st, Room room, User me) {
        if (!room.live) { room.live = true; room.startedAt = Store.now(); room.rewardGranted = 0; room.kicked.clear(); room.chats.clear(); room.gifts.clear(); room.requests.clear(); }
        enter(room, me);
        Seat host = room.seatOf(me.id);
        if (host == null && !room.seats.isEmpty() && room.seats.get(0).userId == null) { room.seats.get(0).userId = me.id; room.seats.get(0).mediaType = room.type.equals("LIVE") ? "VIDEO" : "AUDIO"; room.seats.get(0).videoOn = room.type.equals("LIVE"); }
        return session(st, room, me);
    }

    static void enter(Room room, User u) {
        if (room.present.put(u.id, Store.now()) == null) room.totalViews++;
        room.members.putIfAbsent(u.id, Store.now());
    }

    static void leave(Room room, User u) {
        room.present.remove(u.id);
        room.members.remove(u.id);
        Seat s = room.seatOf(u.id);
        if (s != null) clear(s);
        room.requests.removeIf(q -> u.id.equals(q.get("userId")));
    }

    static void end(Store st, Room room) {
        PkRoutes.left(st, room);
        if (room.live && room.startedAt != null)
            st.insert("liveSessions", o("userId", room.ownerId, "roomId", room.id, "type", room.type,
                    "seconds", Duration.between(Instant.parse(room.startedAt), Instant.now()).getSeconds()));
        room.live = false;
        room.present.clear();
        room.members.clear();
        room.requests.clear();
        room.activeGame = null;
        for (Seat s : room.seats) clear(s);
    }

    static void clear(Seat s) { s.userId = null; s.muted = s.selfMuted = s.videoOn = s.spotlight = false; }

    static boolean blocked(Store st, String ownerId, String userId) {
        for (Map<String, Object> b : st.table("roomBlocks")) if (ownerId.equals(b.get("ownerId")) && userId.equals(b.get("userId"))) return true;
        return false;
    }

    static Room present(Store st, ApiServer.Req r) {
        Room room = room(st, r.s("id"));
        if (!room.live) throw err(409, "ROOM_ENDED", "This room has ended");
        if (!room.present.containsKey(r.me().id)) throw err(403, "NOT_IN_ROOM", "Join the room first");
        return room;
    }

    static Seat mySeat(Store st, ApiServer.Req r) {
        Seat seat = room(st, r.s("id")).seatOf(r.me().id);
        if (seat == null) throw err(409, "NOT_ON_SEAT", "You are not on a seat");
        return seat;
    }

    static Seat free(Room room, Integer wanted) {
        if (wanted != null) {
            Seat s = seat(room, wanted);
            if (s.userId == null && !s.locked) return s;
        }
        for (Seat s : room.seats) if (s.userId == null && !s.locked) return s;
        throw err(409, "NO_FREE_SEAT", "All seats are taken");
    }

    static Map<String, Object> sit(Store st, Room room, User u, Seat seat, String mediaType) {
        Seat old = room.seatOf(u.id);
        if (old != null) clear(old);
        seat.userId = u.id;
        seat.mediaType = mediaType;
        seat.videoOn = "VIDEO".equals(mediaType);
        room.requests.removeIf(q -> u.id.equals(q.get("userId")));
        return ok("pending", false, "seatIndex", seat.index, "seats", seats(st, room), "agora", agora(room, u, true));
    }

    static Map<String, Object> request(Store st, Room room, User u, String kind, Integer idx, String mediaType) {
        for (Map<String, Object> q : room.requests)
            if (u.id.equals(q.get("userId")) && kind.equals(q.get("kind"))) return ok("pending", true, "requestId", q.get("id"), "message", "Request already sent");
        Map<String, Object> q = o("id", st.nextId(), "userId", u.id, "kind", kind, "seatIndex", idx, "mediaType", mediaType, "createdAt", Store.now());
        room.requests.add(q);
        return ok("pending", true, "requestId", q.get("id"), "message", kind.equals("INVITE") ? "Invite sent" : "Request sent to the host");
    }

    static Map<String, Object> takeRequest(Room room, String id, String kind) {
        for (Iterator<Map<String, Object>> it = room.requests.iterator(); it.hasNext(); ) {
            Map<String, Object> q = it.next();
            if (q.get("id").equals(id) && kind.equals(q.get("kind"))) { it.remove(); return q; }
        }
        throw err(404, "NOT_FOUND", "No such request");
    }

    static Map<String, Object> setAdmin(Store st, ApiServer.Req r, boolean on) {
        Room room = room(st, r.s("id"));
        if (!room.ownerId.equals(r.me().id) && !r.me().monitor.contains("canSetAdmin")) throw err(403, "FORBIDDEN", "Only the host can set admins");
        User u = r.user("user_id");
        if (on) room.admins.add(u.id); else room.admins.remove(u.id);
        return ok("isAdmin", on);
    }

    static List<Map<String, Object>> after(List<Map<String, Object>> rows, String cursor) {
        long c = cursor == null || cursor.isEmpty() ? Long.MAX_VALUE : Long.parseLong(cursor);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : rows) if (Long.parseLong((String) m.get("id")) > c) out.add(m);
        return out;
    }

    static boolean canPublish(Room room, User u) { return room.ownerId.equals(u.id) || room.seatOf(u.id) != null; }

    /** RTC session info for a room (the RTC server is a separate stand-in, at setting api.rtcUrl). */
    static Map<String, Object> agora(Room room, User u, boolean publisher) {
        String channel = "room_" + room.id;
        return o("appId", "stub-rtc", "channelName", channel, "uid", Integer.parseInt(u.id), "identity", u.id,
                "role", publisher ? "publisher" : "subscriber", "roleApplied", true, "expiresIn", 3600,
                "provider", "VOICE".equals(room.type) ? "CALBETRO" : System.getProperty("api.rtcProvider", "AGORA"), "wsUrl", System.getProperty("api.rtcUrl", "ws://127.0.0.1:7880"),
                "token", RtcRoutes.token(channel, u.id, publisher));
    }

    static Map<String, Object> session(Store st, Room room, User me) {
        Integer seatIndex = room.seatOf(me.id) == null ? null : room.seatOf(me.id).index;
        Map<String, Object> entry = st.decoration(me, "VEHICLE");
        return ok("room", info(st, room, me), "seats", seats(st, room),
                "me", o("isOwner", room.ownerId.equals(me.id), "isAdmin", isAdmin(room, me), "seatIndex", seatIndex,
                        "canSpeak", canPublish(room, me), "monitor", st.monitorInfo(me), "officialHost", "HOST".equals(me.role),
                        "entryType", entry == null ? null : entry.get("assetType"), "entryUrl", entry == null ? null : entry.get("animationUrl")),
                "agora", agora(room, me, canPublish(room, me)),
                "rtm", o("token", ApiServer.hmac("rtm." + me.id), "uid", me.id, "channelName", "room_" + room.id));
    }

    static Map<String, Object> info(Store st, Room room, User viewer) {
        User owner = st.users.get(room.ownerId);
        Map<String, Object> theme = st.decoration(owner, "THEME");
        return o("id", room.id, "name", room.name, "type", room.type, "isLocked", room.locked, "coverUrl", room.coverUrl,
                "announcement", room.announcement, "activeGame", room.activeGame, "totalDiamonds", String.valueOf(room.totalDiamonds),
                "themeImageUrl", theme == null ? null : theme.get("imageUrl"), "themeUrl", theme == null ? null : theme.get("animationUrl"),
                "seatCount", room.seats.size(), "owner", owner(st, room, viewer), "onlineCount", room.present.size(),
                "totalViews", room.totalViews, "startedAt", room.startedAt, "videoQuality", room.videoQuality,
                "liveMode", room.liveMode, "allowChat", room.allowChat, "seatPolicy", room.seatPolicy);
    }

    static Map<String, Object> owner(Store st, Room room, User viewer) {
        User u = st.users.get(room.ownerId);
        return o("id", u.id, "shortId", u.shortId, "name", u.name, "avatarUrl", u.avatarUrl, "diamonds", String.valueOf(u.earned),
                "isFollowing", viewer != null && st.follows(viewer, u), "isMe", viewer == u, "followers", st.followers(u),
                "frame", st.decoration(u, "FRAME"), "badge", st.badge(u));
    }

    static List<Object> seats(Store st, Room room) {
        List<Object> out = new ArrayList<>();
        for (Seat s : room.seats) {
            User u = s.userId == null ? null : st.users.get(s.userId);
            out.add(o("index", s.index, "isMuted", s.muted, "isSelfMuted", s.selfMuted, "videoOn", s.videoOn, "isLocked", s.locked,
                    "user", u == null ? null : o("id", u.id, "shortId", u.shortId, "name", u.name, "avatarUrl", u.avatarUrl,
                            "agoraUid", Integer.parseInt(u.id), "diamonds", String.valueOf(room.gifted.getOrDefault(u.id, 0L)),
                            "frame", st.decoration(u, "FRAME"), "badge", st.badge(u))));
        }
        return out;
    }

    static Map<String, Object> member(Store st, Room room, User u) {
        Map<String, Object> lv = st.level(u, "SPENDER");
        return o("id", u.id, "shortId", u.shortId, "name", u.name, "avatarUrl", u.avatarUrl, "diamonds", String.valueOf(u.spent),
                "isOwner", room.ownerId.equals(u.id), "verified", u.verified, "country", u.country, "frame", st.decoration(u, "FRAME"),
                "badge", st.badge(u), "levelTier", lv.get("tier"), "levelColor", lv.get("color"), "joinedAt", room.members.get(u.id));
    }

    static List<Object> participants(Store st, Room room, List<User> us) {
        List<Object> out = new ArrayList<>();
        for (User u : us) {
            Map<String, Object> lv = st.level(u, "SPENDER");
            out.add(o("id", u.id, "shortId", u.shortId, "name", u.name, "avatarUrl", u.avatarUrl,
                    "earned", String.valueOf(room.gifted.getOrDefault(u.id, 0L)), "levelTier", lv.get("tier"), "levelColor", lv.get("color"),
                    "frame", st.decoration(u, "FRAME"), "badge", st.badge(u), "isOwner", room.ownerId.equals(u.id)));
        }
        return out;
    }

    /** Live-time reward for a LIVE host: intervalDiamonds per full interval, up to maxMinutes; credited as it accrues. */
    static Map<String, Object> liveReward(Store st, Room room, User host) {
        int interval = 10, maxMinutes = 120; long perInterval = 20;
        long elapsed = Duration.between(Instant.parse(room.startedAt), Instant.now()).getSeconds();
        long due = Math.min(elapsed / 60, maxMinutes) / interval;
        if (due > room.rewardGranted) {
            st.credit(host, "EARNING", (due - room.rewardGranted) * perInterval, "Live time reward");
            room.rewardGranted = due;
        }
        List<Object> granted = new ArrayList<>();
        for (int i = 1; i <= room.rewardGranted; i++) granted.add(o("type", "INTERVAL", "minutes", i * interval, "amount", String.valueOf(perInterval)));
        boolean ended = elapsed / 60 >= maxMinutes;
        return o("active", true, "intervalMinutes", interval, "granted", granted, "earned", String.valueOf(room.rewardGranted * perInterval),
                "intervalDiamonds", String.valueOf(perInterval), "maxBonusDiamonds", String.valueOf(maxMinutes / interval * perInterval),
                "maxMinutes", maxMinutes, "ended", ended, "nextInSeconds", ended ? null : (int) (interval * 60 - elapsed % (interval * 60)),
                "elapsedSeconds", elapsed);
    }
}
