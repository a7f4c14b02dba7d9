// Stand-in for the app's backend, which can't be had: the older *.php endpoints (snake_case replies),
// served over the same store as the new API (same users, rooms, gifts, items).
package stubs.api;

import static stubs.api.ApiServer.err;
import static stubs.api.ApiServer.o;

import com.google.gson.*;
import java.util.*;
import stubs.api.RoomRoutes.Room;
import stubs.api.RoomRoutes.Seat;
import stubs.api.Store.User;

final class LegacyRoutes {
    private LegacyRoutes() {}

    static Map<String, Object> yes(Object... kv) { Map<String, Object> m = o("success", true, "message", "OK"); m.putAll(o(kv)); return m; }

    static Map<String, Object> legacyUser(Store st, User u) {
        Map<String, Object> d = activeDecorations(st, u);
        return o("user_id", u.id, "short_id", u.shortId, "name", u.name, "email", u.email, "mobile", u.phone, "my_coins", u.wallet("DIAMOND"),
                "diamonds", u.wallet("DIAMOND"), "credits", String.valueOf(u.wallet("DIAMOND")), "firebase_id", u.uid, "account_status", u.status,
                "user_bio", u.bio, "dob", u.dateOfBirth, "gender", u.gender, "country", u.country, "country_code", u.countryCode, "address", u.address,
                "profile_img", u.avatarUrl, "profile_img_full_url", u.avatarUrl, "user_role", u.role, "auth_type", u.provider,
                "membership_type", st.badge(u) == null ? "NONE" : st.badge(u).get("category"), "last_active_at", u.lastActiveAt,
                "created_at", u.createdAt, "updated_at", u.lastActiveAt, "male_level", st.tier(u, "SPENDER"), "female_level", st.tier(u, "EARNER"),
                "isDiamondSellerVerified", u.sellerVerified ? "1" : "0",
                "active_frame_url", url(d.get("frame")), "active_chat_bubble_url", url(d.get("chat_bubble")),
                "active_vehicles_url", url(d.get("vehicles")), "active_theme_url", url(d.get("theme")));
    }

    @SuppressWarnings("unchecked")
    private static Object url(Object deco) { return deco == null ? null : ((Map<String, Object>) deco).get("image_url"); }

    static Map<String, Object> legacyProfile(Store st, User u) {
        return o("name", u.name, "dob", u.dateOfBirth, "address", u.address, "gender", u.gender, "country", u.country, "prof_cover_img", u.coverUrl,
                "profile_img", u.avatarUrl, "profile_img_full_url", u.avatarUrl, "user_bio", u.bio);
    }

    static Map<String, Object> activeDecorations(Store st, User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        String[][] cats = {{"theme", "THEME"}, {"frame", "FRAME"}, {"chat_bubble", "CHAT_BUBBLE"}, {"vehicles", "VEHICLE"}};
        for (String[] c : cats) {
            Map<String, Object> d = st.decoration(u, c[1]);
            m.put(c[0], d == null ? null : o("id", d.get("id"), "name", d.get("name"), "image_url", d.get("imageUrl"),
                    "animation_url", d.get("animationUrl"), "expires_at", d.get("expiresAt")));
        }
        return m;
    }

    static Map<String, Object> voiceRoom(Store st, Room room, User me) {
        User owner = st.users.get(room.ownerId);
        List<Object> seats = new ArrayList<>(), avatars = new ArrayList<>();
        for (Seat s : room.seats) {
            User u = s.userId == null ? null : st.users.get(s.userId);
            seats.add(o("seat_index", s.index, "user_id", u == null ? null : u.id, "user_name", u == null ? null : u.name,
                    "profile_img", u == null ? null : u.avatarUrl, "profile_img_full_url", u == null ? null : u.avatarUrl,
                    "is_muted", s.muted ? 1 : 0, "is_locked", s.locked ? 1 : 0, "agora_uid", u == null ? null : Integer.parseInt(u.id),
                    "seat_gift_total", u == null ? 0 : room.gifted.getOrDefault(u.id, 0L)));
        }
        for (String id : room.present.keySet()) avatars.add(o("user_id", id, "profile_img", st.users.get(id).avatarUrl));
        Map<String, Object> ag = RoomRoutes.agora(room, me, RoomRoutes.canPublish(room, me));
        return o("id", room.id, "room_id", room.id, "user_id", owner.id, "room_name", room.name, "announcement", room.announcement,
                "room_type", room.locked ? "private" : "public", "room_password", RoomRoutes.isAdmin(room, me) ? room.password : null, "room_image", room.coverUrl, "room_image_full_url", room.coverUrl, "total_mics", String.valueOf(room.seats.size()),
                "room_coin", String.valueOf(room.totalDiamonds), "room_status", room.live ? "active" : "inactive", "created_at", room.startedAt,
                "host_country", owner.country, "host_gift_total", owner.earned, "im_host", room.ownerId.equals(me.id),
                "im_admin", room.admins.contains(me.id), "online_count", String.valueOf(room.present.size()), "online_users_avatars", avatars,
                "room_locked", room.locked ? "1" : "0", "allow_text_chat", room.allowChat ? "1" : "0",
                "is_room_followed", st.table("roomFollows").stream().anyMatch(f -> me.id.equals(f.get("userId")) && room.id.equals(f.get("roomId"))),
                "room_followers_count", (int) st.table("roomFollows").stream().filter(f -> room.id.equals(f.get("roomId"))).count(),
                "room_contribution", (int) room.totalDiamonds, "agora_token", ag.get("token"), "agora_app_id", ag.get("appId"),
                "agora_channel", ag.get("channelName"), "agora_uid", String.valueOf(ag.get("uid")), "agora_provider", ag.get("provider"),
                "agora_ws_url", ag.get("wsUrl"), "owner_agora_uid", owner.id, "seats", seats, "mic_permission", room.seatPolicy);
    }

    static Room voice(Store st, ApiServer.Req r) {
        Room room = RoomRoutes.room(st, r.need("room_id"));
        if (!room.type.equals("VOICE")) throw err(404, "ROOM_NOT_FOUND", "Not a voice room");
        return room;
    }

    static void register(ApiServer s) {
        Store st = s.store();

        s.open("GET", "settings/get_settings.php", r -> {
            List<Object> items = List.of(o("setting_key", "agora_app_id", "setting_value", "stub-rtc"),
                    o("setting_key", "min_withdraw_diamonds", "setting_value", "10000"));
            return yes("data", items, "user_diamonds", r.me == null ? null : (double) r.me.wallet("DIAMOND"),
                    "user_credits", r.me == null ? null : (double) r.me.wallet("SELLER_CREDIT"), "user_role", r.me == null ? null : r.me.role);
        });
        ApiServer.H links = r -> {
            List<Object> out = new ArrayList<>();
            int i = 0;
            for (Map.Entry<String, JsonElement> e : st.data("app-config").getAsJsonObject().getAsJsonObject("links").entrySet()) {
                i++;
                if (r.s("link_key") == null || r.s("link_key").equals(e.getKey()))
                    out.add(o("id", i, "name", e.getKey().replace('_', ' '), "link_key", e.getKey(), "link_url", e.getValue().getAsString(), "status", 1));
            }
            return yes("data", out);
        };
        s.open("GET", "links/get_links.php", links);
        s.open("GET", "app/links", links);

        s.on("POST", "user/get_profile.php", r -> yes("users", legacyUser(st, r.me()), "user_profile", legacyProfile(st, r.me()),
                "active_decorations", activeDecorations(st, r.me())));
        s.on("GET", "users/me/profile", r -> yes("users", legacyUser(st, r.me()), "user_profile", legacyProfile(st, r.me()),
                "active_decorations", activeDecorations(st, r.me())));
        s.on("GET", "user/get_user_details.php", r -> {
            User u = r.user("user_id");
            Map<String, Object> item = o("users", legacyUser(st, u), "user_profile", legacyProfile(st, u), "active_decorations", activeDecorations(st, u));
            Map<String, Object> m = yes("data", item, "agora_app_id", "stub-rtc");
            m.putAll(item);
            return m;
        });
        s.on("POST", "user/logout.php", r -> { st.revokeAll(r.me().id); return yes(); });
        s.on("POST", "user/get_online_users.php", r -> {
            List<Object> out = new ArrayList<>();
            for (User u : st.users.values()) if (u != r.me() && st.online(u) && !u.hidden) out.add(legacyUser(st, u));
            return yes("data", out);
        });
        s.on("GET", "agora/get_rtm_token.php", r -> yes("rtm_token", ApiServer.hmac("rtm." + r.me().id), "uid", r.me().id, "app_id", "stub-rtc"));
        s.on("GET", "chat/get_unread_chat_count.php", r -> yes("unread_count", SocialRoutes.unreadChats(st, r.me())));

        // social
        s.on("POST", "social/follow_user.php", r -> {
            User u = r.user("target_user_id");
            boolean on = !st.follows(r.me(), u);
            AuthRoutes.follow(st, r.me(), u, on);
            return o("success", true, "message", on ? "Followed" : "Unfollowed");
        });
        s.on("POST", "social/send_friend_request.php", r -> {
            User me = r.me(), u = r.user("target_user_id");
            if (u == me) throw err(400, "VALIDATION", "You can't befriend yourself");
            if ("NONE".equals(st.friendState(me, u))) st.friendRequests.add(me.id + ">" + u.id);
            return o("success", true, "message", "Friend request sent");
        });
        s.on("POST", "social/get_social_status.php", r -> {
            User me = r.me(), u = r.user("target_user_id");
            String fs = st.friendState(me, u);
            return o("success", true, "is_following", st.follows(me, u), "friend_status", fs.equals("FRIENDS") ? "accepted" : fs.equals("NONE") ? "none" : "pending",
                    "is_blocked_by_me", st.blocks.contains(me.id + ">" + u.id), "has_blocked_me", st.blocks.contains(u.id + ">" + me.id),
                    "is_sender", fs.equals("SENT"), "is_chat_unlocked", true, "is_target_diamond_seller", "DIAMOND_SELLER".equals(u.role),
                    "chat_unlock_fee", 0, "target_gender", u.gender);
        });

        // gifts
        s.on("GET", "gift/get_categories.php", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonElement c : st.data("gifts").getAsJsonObject().getAsJsonArray("categories"))
                out.add(o("id", c.getAsJsonObject().get("id").getAsInt(), "name", c.getAsJsonObject().get("name").getAsString(), "status", 1));
            return yes("data", out);
        });
        s.on("GET", "gift/list.php", r -> {
            String cat = r.s("category_id", r.s("category"));
            List<Object> all = new ArrayList<>();
            for (JsonElement e : st.data("gifts").getAsJsonObject().getAsJsonArray("gifts")) {
                JsonObject g = e.getAsJsonObject();
                if (cat != null && !cat.equals(g.get("categoryId").getAsString())) continue;
                all.add(o("id", g.get("id").getAsInt(), "name", g.get("name").getAsString(), "category_id", g.get("categoryId").getAsInt(),
                        "category", g.get("categoryId").getAsString(), "image_url", st.url(Store.str(g, "assetUrl")),
                        "img_thumbnail", st.url(Store.str(g, "thumbnailUrl")), "price", g.get("price").getAsLong(), "status", 1));
            }
            int limit = r.i("limit", 50), page = r.s("offset") != null ? r.i("offset", 0) / Math.max(limit, 1) + 1 : r.i("page", 1);
            return yes("data", Store.page(all, page, limit), "pagination",
                    o("current_page", page, "limit", limit, "total_items", all.size(), "total_pages", (all.size() + limit - 1) / Math.max(limit, 1)));
        });
        s.on("POST", "gift/send.php", r -> {
            List<String> to = new ArrayList<>();
            JsonElement rc = r.body.get("receiver_id");
            if (rc != null && rc.isJsonArray()) for (JsonElement e : rc.getAsJsonArray()) to.add(e.getAsString());
            else if (rc != null) for (String id : rc.getAsString().split(",")) to.add(id.trim());
            String ctx = r.s("context_id");
            Map<String, Object> res = EconomyRoutes.sendGift(st, r.me(), r.i("gift_id", 0), r.i("quantity", 1), to,
                    ctx != null && st.rooms.containsKey(ctx) ? ctx : null, null);
            Room room = ctx == null ? null : st.rooms.get(ctx);
            return yes("receiver_revenue", Integer.parseInt((String) res.get("hostGain")), "host_revenue", Integer.parseInt((String) res.get("hostGain")),
                    "room_contribution", room == null ? 0 : (int) room.totalDiamonds, "host_user_id", room == null ? null : room.ownerId,
                    "balance", res.get("balance"));
        });

        // voice rooms
        s.on("POST", "voice_room/get_details.php", r -> {
            Room room = voice(st, r);
            RoomRoutes.enter(room, r.me());
            return yes("data", voiceRoom(st, room, r.me()));
        });
        s.on("POST", "voice_room/take_seat.php", r -> {
            Room room = voice(st, r);
            Seat seat = RoomRoutes.seat(room, r.i("seat_index", -1));
            if (seat.locked) throw err(403, "SEAT_LOCKED", "This seat is locked");
            if (seat.userId != null) throw err(409, "SEAT_TAKEN", "This seat is taken");
            RoomRoutes.enter(room, r.me());
            RoomRoutes.sit(st, room, r.me(), seat, "AUDIO");
            return yes("data", voiceRoom(st, room, r.me()));
        });
        s.on("POST", "voice_room/leave.php", r -> {
            Room room = voice(st, r);
            RoomRoutes.leave(room, r.me());
            return yes("data", voiceRoom(st, room, r.me()));
        });
        s.on("POST", "voice_room/update.php", r -> {
            Room room = voice(st, r);
            RoomRoutes.needManager(room, r.me(), "canManageSeat");
            room.name = r.s("room_name", room.name);
            room.announcement = r.s("announcement", room.announcement);
            room.coverUrl = r.s("room_image", room.coverUrl);
            if (r.s("room_password") != null) { room.password = r.s("room_password"); room.locked = !room.password.isEmpty(); }
            return yes("data", voiceRoom(st, room, r.me()));
        });
        s.on("GET", "voice_room/get_mic_configs.php", r -> {
            Room room = voice(st, r);
            int level = st.tier(r.me(), "SPENDER");
            List<Object> out = new ArrayList<>();
            for (JsonElement e : st.data("seat-plans").getAsJsonObject().getAsJsonArray("plans")) {
                int n = e.getAsJsonObject().get("seatCount").getAsInt(), min = e.getAsJsonObject().get("minLevel").getAsInt();
                out.add(o("id", n, "mic_count", n, "is_free", min == 0 ? 1 : 0, "diamond_price", min * 1000, "is_unlocked", level >= min || n <= room.seats.size()));
            }
            return yes("data", out);
        });
        s.on("POST", "voice_room/purchase_mic_count.php", r -> {
            Room room = voice(st, r);
            if (!room.ownerId.equals(r.me().id)) throw err(403, "FORBIDDEN", "Only the host can change the seats");
            int n = r.i("total_mics", room.seats.size());
            int min = -1;
            for (JsonElement e : st.data("seat-plans").getAsJsonObject().getAsJsonArray("plans"))
                if (e.getAsJsonObject().get("seatCount").getAsInt() == n) min = e.getAsJsonObject().get("minLevel").getAsInt();
            if (min < 0) throw err(400, "VALIDATION", "No such seat plan");
            if (st.tier(r.me(), "SPENDER") < min) st.spend(r.me(), min * 1000L, n + " seats");
            room.seatCount(n);
            return yes("data", voiceRoom(st, room, r.me()));
        });
        s.on("POST", "voice_room/take_seat.php", r -> {
            Room room = voice(st, r);
            Seat seat = RoomRoutes.seat(room, r.i("seat_index", 0));
            if (seat.userId != null) throw err(409, "SEAT_TAKEN", "This seat is taken");
            if (seat.locked && !RoomRoutes.isAdmin(room, r.me())) throw err(403, "SEAT_LOCKED", "This seat is locked");
            RoomRoutes.enter(room, r.me());
            RoomRoutes.sit(st, room, r.me(), seat, "AUDIO");
            return yes("data", voiceRoom(st, room, r.me()));
        });
        s.on("POST", "voice_room/leave_seat.php", r -> {
            Room room = voice(st, r);
            Seat seat = room.seatOf(r.s("user_id", r.me().id));
            if (seat == null) throw err(409, "NOT_ON_SEAT", "Not on a seat");
            if (!seat.userId.equals(r.me().id)) RoomRoutes.needManager(room, r.me(), "canManageSeat");
            RoomRoutes.clear(seat);
            return yes("data", voiceRoom(st, room, r.me()));
        });
        s.on("POST", "voice_room/toggle_mute_seat.php", r -> {
            Room room = voice(st, r);
            Seat seat = RoomRoutes.seat(room, r.i("seat_index", 0));
            if (!r.me().id.equals(seat.userId)) RoomRoutes.needManager(room, r.me(), "canManageSeat");
            seat.muted = !seat.muted;
            return yes("data", voiceRoom(st, room, r.me()));
        });
        s.on("POST", "voice_room/toggle_lock_seat.php", r -> {
            Room room = voice(st, r);
            RoomRoutes.needManager(room, r.me(), "canManageSeat");
            Seat seat = RoomRoutes.seat(room, r.i("seat_index", 0));
            // The client says which state it wants (is_locked); without it the lock toggles.
            seat.locked = r.s("is_locked") != null ? r.b("is_locked") : !seat.locked;
            if (seat.locked) RoomRoutes.clear(seat);
            return yes("data", voiceRoom(st, room, r.me()));
        });
        s.on("POST", "voice_room/pk_start.php", r -> {
            Room room = voice(st, r);
            RoomRoutes.needManager(room, r.me(), "canManageSeat");
            room.pkId = "local-" + room.id;
            return yes("data", voiceRoom(st, room, r.me()));
        });
        s.on("POST", "voice_room/pk_end.php", r -> {
            Room room = voice(st, r);
            RoomRoutes.needManager(room, r.me(), "canManageSeat");
            room.pkId = null;
            return yes("data", voiceRoom(st, room, r.me()));
        });
        s.on("GET", "voice_room/get_admins.php", r -> {
            Room room = voice(st, r);
            List<Object> out = new ArrayList<>();
            for (String id : room.admins) out.add(legacyUser(st, st.users.get(id)));
            return yes("data", out);
        });
        s.on("POST", "voice_room/add_admin.php", r -> legacyAdmin(st, r, true));
        s.on("POST", "voice_room/remove_admin.php", r -> legacyAdmin(st, r, false));
        s.on("POST", "voice_room/get_contribution_ranking.php", r -> {
            Room room = voice(st, r);
            List<Map.Entry<String, Long>> rows = new ArrayList<>(room.gifted.entrySet());
            rows.sort(Map.Entry.<String, Long>comparingByValue().reversed());
            List<Object> out = new ArrayList<>();
            for (Map.Entry<String, Long> e : rows) {
                User u = st.users.get(e.getKey());
                Map<String, Object> lv = st.level(u, "SPENDER");
                out.add(o("user_id", u.id, "name", u.name, "profile_pic", u.avatarUrl, "country", u.country, "level", lv.get("tier"),
                        "level_icon", lv.get("iconUrl"), "active_frame", url(activeDecorations(st, u).get("frame")), "gender", u.gender, "total_sent", e.getValue()));
            }
            return yes("ranking", out);
        });
        s.on("POST", "voice_room_follows/toggle.php", r -> {
            Room room = RoomRoutes.room(st, r.need("room_id"));
            boolean removed = st.table("roomFollows").removeIf(f -> r.me().id.equals(f.get("userId")) && room.id.equals(f.get("roomId")));
            boolean follow = r.s("action") == null ? !removed : r.s("action").equalsIgnoreCase("follow");
            if (follow) st.insert("roomFollows", o("userId", r.me().id, "roomId", room.id));
            return o("success", true, "message", follow ? "Followed" : "Unfollowed");
        });
        s.on("POST", "live_streaming/get_comments.php", r -> {
            Room room = RoomRoutes.room(st, r.need("room_id"));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : room.chats) {
                User u = st.users.get((String) c.get("userId"));
                out.add(o("id", c.get("id"), "user_id", u.id, "name", u.name, "profile_img", u.avatarUrl, "comment", c.get("msg")));
            }
            return yes("data", out);
        });

        // emoji and tags from data files
        s.on("GET", "emoji/get_categories.php", r -> yes("data", st.data("emoji").getAsJsonObject().get("categories")));
        s.on("GET", "emoji/get_emojis.php", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonElement e : st.data("emoji").getAsJsonObject().getAsJsonArray("emojis")) {
                JsonObject x = e.getAsJsonObject();
                if (r.s("category_id") == null || r.s("category_id").equals(x.get("category_id").getAsString())) {
                    Map<String, Object> m = AuthRoutes.GSON_MAP(x);
                    m.put("image_url_full", st.url(x.get("image_url").getAsString()));
                    out.add(m);
                }
            }
            return yes("data", out);
        });
        s.on("GET", "tags/get_active_tags.php", r -> yes("data", st.data("emoji").getAsJsonObject().get("tags")));

        // VIP and SVIP tiers are the VIP/VVIP/CROWN/KING store items; decorations are the other store items
        s.on("GET", "vip/get_all.php", r -> yes("data", tiers(st, r.me(), List.of("VIP", "VVIP"), "vip")));
        s.on("GET", "svip/get_all.php", r -> yes("data", tiers(st, r.me(), List.of("CROWN", "KING"), "svip")));
        s.on("GET", "vip/get_my.php", r -> myTier(st, r.s("user_id") == null ? r.me() : r.user("user_id"), List.of("VVIP", "VIP")));
        s.on("GET", "svip/get_my.php", r -> {
            Map<String, Object> my = myTier(st, r.me(), List.of("KING", "CROWN"));
            List<Object> all = tiers(st, r.me(), List.of("CROWN", "KING"), "svip");
            Object cur = my.get("data");
            int next = cur == null ? 0 : all.indexOf(cur) + 1;
            return yes("has_svip", cur != null, "data", o("current_svip", cur, "next_svip", next < all.size() ? all.get(next) : null,
                    "current_exp", Long.parseLong((String) st.level(r.me(), "SPENDER").get("total"))));
        });
        s.on("POST", "vip/purchase.php", r -> buyLegacy(st, r.me(), r.me(), r.i("vip_id", r.i("item_id", 0))));
        s.on("POST", "vip/send.php", r -> buyLegacy(st, r.me(), r.user("receiver_id"), r.i("vip_id", r.i("item_id", 0))));
        s.on("POST", "store/list.php", r -> {
            String cat = r.s("category");
            List<Object> out = new ArrayList<>();
            for (JsonElement e : st.data("store-items").getAsJsonObject().getAsJsonArray("items"))
                if (cat == null || cat.equalsIgnoreCase(e.getAsJsonObject().get("category").getAsString()) || cat.equalsIgnoreCase("vehicles") && e.getAsJsonObject().get("category").getAsString().equals("VEHICLE"))
                    out.add(legacyItem(st, r.me(), e.getAsJsonObject()));
            return yes("data", out);
        });
        s.on("POST", "store/purchase.php", r -> buyLegacy(st, r.me(), r.me(), r.i("item_id", 0)));
        s.on("GET", "decore/my_items.php", r -> {
            List<Object> out = new ArrayList<>();
            for (Integer id : r.me().items.keySet()) {
                JsonObject it = st.item(id);
                if (r.s("category") == null || r.s("category").equalsIgnoreCase(it.get("category").getAsString())) out.add(userItem(st, r.me(), it));
            }
            return yes("data", out);
        });
        // The app sends the owned item (user_item_id, here the item's own id), its category and activate or remove.
        s.on("POST", "decore/use.php", r -> {
            EconomyRoutes.equip(st, r.me(), r.i("user_item_id", 0), "activate".equals(r.need("action")));
            return o("success", true, "message", "Updated");
        });
        s.on("GET", "room_lock/list.php", r -> {
            List<Object> out = new ArrayList<>();
            for (Object it : legacyItems(st, r.me(), List.of("ROOM_LOCK"))) out.add(lockView((Map<String, Object>) it));
            return yes("data", out);
        });
        s.on("GET", "room_lock/my_lock.php", r -> {
            Map<String, Object> d = st.decoration(r.me(), "ROOM_LOCK");
            return yes("has_lock", d != null, "lock", d == null ? null : lockView(legacyItem(st, r.me(), st.item((Integer) d.get("id")))));
        });
        s.on("POST", "room_lock/purchase.php", r -> buyLegacy(st, r.me(), r.me(), r.i("lock_id", r.i("item_id", 0))));
        s.on("GET", "admin/levels/male/get_user_level_privilages.php", r -> levelPrivileges(st, r.s("user_id") == null ? r.me() : r.user("user_id"), "SPENDER"));
        s.on("GET", "admin/levels/global/get_user_level_privilages.php", r -> levelPrivileges(st, r.s("user_id") == null ? r.me() : r.user("user_id"), "EARNER"));
    }

    static Map<String, Object> legacyAdmin(Store st, ApiServer.Req r, boolean on) {
        Room room = voice(st, r);
        if (!room.ownerId.equals(r.me().id)) throw err(403, "FORBIDDEN", "Only the host can set admins");
        User u = r.user("user_id");
        if (on) room.admins.add(u.id); else room.admins.remove(u.id);
        return o("success", true, "message", on ? "Admin added" : "Admin removed");
    }

    static Map<String, Object> legacyItem(Store st, User me, JsonObject it) {
        Map<String, Object> v = EconomyRoutes.itemView(st, me, it);
        return o("id", v.get("id"), "name", v.get("name"), "category", it.get("category").getAsString(), "image_url", v.get("imageUrl"),
                "animation_url", v.get("animationUrl"), "price", Long.parseLong((String) v.get("priceDiamond")), "validity", v.get("validityDays"),
                "pricing", List.of(o("price_diamonds", Long.parseLong((String) v.get("priceDiamond")), "validity_days", v.get("validityDays"))),
                "is_owned", v.get("owned"), "is_active", v.get("isEquipped"), "expires_at", v.get("expiresAt"), "status", 1);
    }

    /** An owned decoration as the room's theme and chat bubble sheets read it (decore/my_items.php, UserDecorItem). */
    static Map<String, Object> userItem(Store st, User me, JsonObject it) {
        Map<String, Object> v = EconomyRoutes.itemView(st, me, it);
        String exp = (String) v.get("expiresAt");
        long left = Math.max(0, java.time.Duration.between(java.time.Instant.now(), java.time.Instant.parse(exp)).toDays());
        return o("user_item_id", v.get("id"), "decore_item_id", v.get("id"), "item_category", it.get("category").getAsString(),
                "name", v.get("name"), "image_url", v.get("imageUrl"), "img_thumbnail", v.get("imageUrl"),
                "is_active", Boolean.TRUE.equals(v.get("isEquipped")) ? 1 : 0, "days_left", left, "expires_at", exp,
                "purchased_validity", v.get("validityDays"));
    }

    /** A room lock store item as the lock page reads it (room_lock/*.php). */
    static Map<String, Object> lockView(Map<String, Object> it) {
        Map<String, Object> v = new java.util.LinkedHashMap<>(it);
        v.put("lock_id", String.valueOf(it.get("id")));
        v.put("title", it.get("name"));
        v.put("icon_url", it.get("image_url"));
        v.put("price", String.valueOf(it.get("price")));
        v.put("validity", String.valueOf(it.get("validity")));
        v.put("description", "Lock your room with a password; only those who know it can enter.");
        v.put("note", "Valid for " + it.get("validity") + " days from purchase.");
        return v;
    }

    static List<Object> legacyItems(Store st, User me, List<String> cats) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : st.data("store-items").getAsJsonObject().getAsJsonArray("items"))
            if (cats.contains(e.getAsJsonObject().get("category").getAsString())) out.add(legacyItem(st, me, e.getAsJsonObject()));
        return out;
    }

    static Map<String, Object> myTier(Store st, User u, List<String> cats) {
        for (String c : cats) {
            Map<String, Object> d = st.decoration(u, c);
            if (d != null) return yes("has_vip", true, "data", tier(st, u, st.item((Integer) d.get("id")), cats.contains("VIP") ? "vip" : "svip"));
        }
        return yes("has_vip", false, "data", null);
    }

    /** A VIP ("vip") or SVIP ("svip") tier as the tier sheets read it: its id, level, price and a status 1 for each perk it grants. */
    static Map<String, Object> tier(Store st, User me, JsonObject it, String kind) {
        Map<String, Object> v = legacyItem(st, me, it);
        v.put(kind + "_id", v.get("id"));
        v.put(kind + "_level", v.get("name"));
        v.put("purchase_coin", v.get("price"));
        v.put("is_active", Boolean.TRUE.equals(v.get("is_active")) ? 1 : 0);
        for (JsonElement p : it.getAsJsonArray("perks")) v.put(p.getAsString() + "_status", 1);
        return v;
    }

    static List<Object> tiers(Store st, User me, List<String> cats, String kind) {
        List<Object> out = new ArrayList<>();
        for (String c : cats) for (JsonElement e : st.data("store-items").getAsJsonObject().getAsJsonArray("items"))
            if (c.equals(e.getAsJsonObject().get("category").getAsString())) out.add(tier(st, me, e.getAsJsonObject(), kind));
        return out;
    }

    /** Buys an item's first price option for a user (the payer may gift it to another). */
    static Map<String, Object> buyLegacy(Store st, User payer, User to, int itemId) {
        JsonObject it = st.item(itemId);
        if (it == null) throw err(404, "ITEM_NOT_FOUND", "No such item");
        JsonObject p = it.getAsJsonArray("prices").get(0).getAsJsonObject();
        long price = p.get("priceDiamond").getAsLong();
        String exp = EconomyRoutes.grant(st, payer, to, it, price, p.get("validityDays").getAsInt(), "buy " + it.get("name").getAsString());
        return yes("expires_at", exp, "balance", payer.wallet("DIAMOND"));
    }

    static Map<String, Object> levelPrivileges(Store st, User u, String ladder) {
        Map<String, Object> lv = st.level(u, ladder);
        List<Object> privileges = new ArrayList<>();
        for (JsonElement e : st.data("levels").getAsJsonObject().getAsJsonArray(ladder.toLowerCase(Locale.ROOT))) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("tier").getAsInt() <= (Integer) lv.get("tier"))
                for (JsonElement p : t.getAsJsonArray("privileges")) privileges.add(o("level", t.get("tier").getAsInt(), "name", p.getAsString()));
        }
        return yes("level", lv.get("tier"), "level_name", lv.get("name"), "level_icon", lv.get("iconUrl"), "data", privileges);
    }
}
