// Stand-in for the app's backend, which can't be had: app config, sign-in, tokens, own profile,
// public profiles and the people lists (follows, friends, visitors).
package stubs.api;

import static stubs.api.ApiServer.err;
import static stubs.api.ApiServer.o;
import static stubs.api.ApiServer.ok;

import com.google.gson.*;
import java.util.*;
import stubs.api.Store.User;

final class AuthRoutes {
    private AuthRoutes() {}

    static void register(ApiServer s) {
        Store st = s.store();

        s.open("GET", "app/config", r -> {
            JsonObject c = st.data("app-config").getAsJsonObject().deepCopy();
            int version = r.i("version", r.i("versionCode", 0));
            Map<String, Object> m = GSON_MAP(c);
            m.remove("_about");
            m.put("maintenance", o("active", st.maintenance, "message", st.maintenance ? st.maintenanceMessage : null));
            m.put("update", o("minVersion", st.minVersion, "latestVersion", st.latestVersion, "latestVersionName",
                    st.latestVersionName, "required", version > 0 && version < st.minVersion,
                    "available", version > 0 && version < st.latestVersion,
                    "message", version < st.latestVersion ? "A new version is available" : null));
            m.put("signupBonus", o("enabled", st.signupBonus > 0, "diamonds", st.signupBonus));
            return m;
        });

        // The id token of the Firebase stand-in: "stub:<provider>:<uid>:<email>:<name>".
        s.open("POST", "auth/firebase-login", r -> {
            String[] t = r.need("idToken").split(":", 5);
            if (t.length < 5 || !t[0].equals("stub") || t[2].isEmpty())
                throw err(401, "INVALID_ID_TOKEN", "The sign-in token could not be verified");
            String provider = t[1].toUpperCase(Locale.ROOT);
            User u = st.findByProvider(provider, t[2]);
            boolean isNew = u == null;
            if (isNew) {
                u = st.createUser(provider, t[2], t[3], r.s("name", t[4]));
                u.avatarUrl = r.s("avatarUrl");
                u.country = r.s("country");
                u.countryCode = r.s("countryCode");
                if (st.signupBonus > 0) { st.credit(u, "DIAMOND", st.signupBonus, "Sign-up bonus"); u.bonusClaimed = true; }
            }
            st.checkEnabled(u);
            u.isNew = isNew;
            u.loginCount++;
            u.lastLoginAt = u.lastActiveAt = Store.now();
            u.installId = r.s("installId");
            if (r.s("fcmToken") != null) u.fcmToken = r.s("fcmToken");
            if (u.installId != null) st.lastProviderByInstall.put(u.installId, provider);
            Map<String, Object> res = st.profileResponse(u, u);
            res.put("tokens", st.issueTokens(u));
            return res;
        });

        s.open("POST", "auth/refresh", r -> {
            Store.Token t = st.refreshTokens.remove(r.need("refreshToken"));
            if (t == null || t.expiresAt < System.currentTimeMillis())
                throw err(401, "INVALID_REFRESH_TOKEN", "Session expired, please sign in again");
            User u = st.users.get(t.userId);
            st.checkEnabled(u);
            return ok("tokens", st.issueTokens(u));
        });

        s.open("GET", "auth/last-provider", r -> {
            String p = r.me != null ? r.me.provider : st.lastProviderByInstall.get(r.s("installId", ""));
            return ok("provider", p);
        });

        s.on("POST", "auth/logout", r -> {
            String refresh = r.s("refreshToken");
            if (refresh != null) st.refreshTokens.remove(refresh);
            st.accessTokens.values().removeIf(t -> t.userId.equals(r.me().id));
            return ok("message", "Signed out");
        });

        s.on("GET", "auth/me", r -> me(st, r.me()));
        s.on("POST", "auth/heartbeat", r -> ok("message", "ok", "serverTime", Store.now()));
        s.on("POST", "auth/fcm-token", r -> { r.me().fcmToken = r.need("fcmToken"); r.me().installId = r.s("installId"); return ok(); });
        s.on("POST", "auth/location", r -> {
            User u = r.me();
            u.locationInfo = o("city", r.s("city"), "district", r.s("district"), "latitude", r.s("latitude"), "longitude", r.s("longitude"));
            if (r.s("country") != null) u.country = r.s("country");
            if (r.s("countryCode") != null) u.countryCode = r.s("countryCode");
            u.location = r.s("city");
            return ok();
        });

        s.on("PATCH", "users/me/profile", r -> {
            User u = r.me();
            JsonObject b = r.body;
            int nameMax = 32, bioMax = 180;
            if (b.has("name")) {
                String n = b.get("name").getAsString().trim();
                if (n.isEmpty() || n.length() > nameMax) throw err(400, "VALIDATION", "Name must be 1-" + nameMax + " characters");
                u.name = n;
            }
            if (b.has("bio")) {
                if (b.get("bio").getAsString().length() > bioMax) throw err(400, "VALIDATION", "Bio is too long");
                u.bio = b.get("bio").getAsString();
            }
            if (b.has("gender")) {
                String g = b.get("gender").getAsString().toUpperCase(Locale.ROOT);
                if (!List.of("MALE", "FEMALE", "OTHER").contains(g)) throw err(400, "VALIDATION", "Unknown gender");
                u.gender = g;
            }
            if (b.has("avatarUrl")) u.avatarUrl = b.get("avatarUrl").getAsString();
            if (b.has("dateOfBirth")) u.dateOfBirth = b.get("dateOfBirth").getAsString();
            if (b.has("country")) u.country = b.get("country").getAsString();
            if (b.has("countryCode")) u.countryCode = b.get("countryCode").getAsString();
            if (b.has("address")) u.address = b.get("address").getAsString();
            if (b.has("occupation")) u.occupation = b.get("occupation").getAsString();
            if (b.has("nativeLanguage")) u.nativeLanguage = b.get("nativeLanguage").getAsString();
            if (b.has("heightCm")) u.heightCm = b.get("heightCm").getAsInt();
            if (b.has("weightKg")) u.weightKg = b.get("weightKg").getAsInt();
            if (b.has("showStreak")) u.showStreak = b.get("showStreak").getAsBoolean();
            u.isNew = false;
            return me(st, u);
        });

        s.on("GET", "users/{id}/profile", r -> {
            User u = r.user("id"), me = r.me();
            if (u != me) u.visitors.put(me.id, Store.now());
            Map<String, Object> m = st.profileResponse(u, me);
            m.put("isOnline", st.online(u));
            List<Object> photos = new ArrayList<>();
            u.photos.forEach((slot, url) -> photos.add(o("slot", slot, "url", url)));
            m.put("photos", photos);
            m.put("shownDiamonds", String.valueOf(u.spent));
            m.put("topSupporters", topSupporters(st, u));
            for (RoomRoutes.Room room : st.rooms.values())
                if (room.ownerId.equals(u.id) && "VOICE".equals(room.type)) m.put("voiceRoom", o("id", room.id, "name", room.name));
            if (u.agencyId != null) m.put("agency", o("id", u.agencyId, "name", st.userOr404(u.agencyId).name));
            return m;
        });

        // Own posts strip and album, avatar and plain image uploads (multipart part "file").
        s.on("GET", "users/me/posts", r -> posts(r.me()));
        s.on("POST", "users/me/posts", r -> {
            User u = r.me();
            if (u.posts.size() >= 9) throw err(400, "LIMIT_REACHED", "At most 9 posts");
            u.posts.put(st.nextId(), st.saveUpload(file(r), "jpg"));
            return posts(u);
        });
        s.on("DELETE", "users/me/posts/{key}", r -> {
            if (r.me().posts.remove(r.s("key")) == null) throw err(404, "NOT_FOUND", "No such post");
            return posts(r.me());
        });
        s.on("GET", "users/me/photos", r -> album(r.me(), 0));
        s.on("POST", "users/me/photos/{index}", r -> {
            User u = r.me();
            int slot = r.i("index", 0);
            if (slot < 0 || slot > 5) throw err(400, "VALIDATION", "Slot must be 0-5");
            boolean first = u.photos.isEmpty();
            u.photos.put(slot, st.saveUpload(file(r), "jpg"));
            int reward = first ? 20 : 0;
            if (reward > 0) st.credit(u, "DIAMOND", reward, "Album reward");
            return album(u, reward);
        });
        s.on("DELETE", "users/me/photos/{index}", r -> {
            if (r.me().photos.remove(r.i("index", -1)) == null) throw err(404, "NOT_FOUND", "No photo in that slot");
            return album(r.me(), 0);
        });
        s.on("POST", "users/me/avatar", r -> {
            User u = r.me();
            int reward = u.avatarUrl == null ? 20 : 0;
            u.avatarUrl = st.saveUpload(file(r), "jpg");
            if (reward > 0) st.credit(u, "DIAMOND", reward, "Avatar reward");
            return ok("avatarUrl", u.avatarUrl, "rewardDiamonds", reward);
        });
        s.on("POST", "uploads/image", r -> ok("url", st.saveUpload(file(r), "jpg")));

        s.on("GET", "users/{id}/supporters", r -> {
            String period = r.s("period", "daily");
            String today = Store.now().substring(0, 10), since = switch (period) {
                case "daily" -> today;
                case "weekly" -> java.time.LocalDate.parse(today).minusDays(6).toString();
                case "monthly" -> today.substring(0, 8);
                default -> throw err(400, "VALIDATION", "Unknown period " + period);
            };
            List<Object> top = new ArrayList<>(), list = new ArrayList<>();
            for (Map.Entry<String, Long> row : supporterSums(st, r.user("id"), since)) {
                User u = st.users.get(row.getKey());
                (top.size() < 3 ? top : list).add(o("rank", top.size() + list.size() + 1, "id", u.id, "name", u.name,
                        "avatarUrl", u.avatarUrl, "diamonds", String.valueOf(row.getValue()), "frame", st.decoration(u, "FRAME"),
                        "badge", st.badge(u), "level", st.level(u, "SPENDER")));
            }
            return ok("period", period, "top", top, "list", list);
        });
        s.on("GET", "users/{id}/resellers", r -> {
            List<Object> list = new ArrayList<>();
            // The app puts its search text where the id goes: a name part or a short id, "" for all.
            String q = r.s("id", "").toLowerCase(Locale.ROOT);
            for (User u : st.users.values())
                if (("DIAMOND_SELLER".equals(u.role) || "RESELLER".equals(u.role))
                        && (q.isEmpty() || q.equals(u.shortId) || String.valueOf(u.name).toLowerCase(Locale.ROOT).contains(q)))
                    list.add(o("id", u.id, "shortId", u.shortId, "name", u.name, "avatarUrl", u.avatarUrl, "country", u.country,
                            "countryCode", u.countryCode, "diamonds", String.valueOf(u.wallet("SELLER_CREDIT")),
                            "whatsapp", u.whatsapp, "lastActiveAt", u.lastActiveAt));
            int page = r.i("page", 1);
            return ok("page", page, "total", list.size(), "resellers", Store.page(list, page, r.i("limit", 30)));
        });

        // ── people ──
        s.on("GET", "users/online", r -> {
            String q = r.s("q", "").toLowerCase(Locale.ROOT);
            List<User> all = new ArrayList<>();
            for (User u : st.users.values())
                if (u != r.me() && st.online(u) && !u.hidden && (q.isEmpty() || String.valueOf(u.name).toLowerCase(Locale.ROOT).contains(q) || q.equals(u.shortId)))
                    all.add(u);
            return people(st, r, all, null);
        });
        s.on("GET", "users/{id}/followers", r -> {
            User u = r.user("id");
            List<User> all = new ArrayList<>();
            for (User x : st.users.values()) if (st.follows(x, u)) all.add(x);
            return people(st, r, all, null);
        });
        s.on("GET", "users/{id}/following", r -> {
            User u = r.user("id");
            List<User> all = new ArrayList<>();
            for (User x : st.users.values()) if (st.follows(u, x)) all.add(x);
            return people(st, r, all, null);
        });
        s.on("GET", "users/{id}/visitors", r -> {
            User u = r.user("id");
            List<User> all = new ArrayList<>();
            List<String> ids = new ArrayList<>(u.visitors.keySet());
            Collections.reverse(ids);
            for (String id : ids) all.add(st.users.get(id));
            return people(st, r, all, u.visitors);
        });
        s.on("POST", "users/{userId}/follow", r -> follow(st, r.me(), r.user("userId"), true));
        s.on("DELETE", "users/{userId}/follow", r -> follow(st, r.me(), r.user("userId"), false));

        s.on("GET", "friends", r -> {
            List<User> all = new ArrayList<>();
            for (User x : st.users.values()) if ("FRIENDS".equals(st.friendState(r.me(), x))) all.add(x);
            return people(st, r, all, null);
        });
        s.on("GET", "friends/requests", r -> people(st, r, received(st, r.me()), null));
        s.on("GET", "friends/requests/count", r -> ok("count", received(st, r.me()).size()));
        s.on("POST", "friends/{id}/request", r -> {
            User me = r.me(), u = r.user("id");
            if (u == me) throw err(400, "VALIDATION", "You can't befriend yourself");
            if ("RECEIVED".equals(st.friendState(me, u))) return friendAccept(st, me, u);
            if ("NONE".equals(st.friendState(me, u))) {
                st.friendRequests.add(me.id + ">" + u.id);
                st.notify(u, "FRIEND_REQUEST", "Friend request", me.name + " sent you a friend request");
            }
            return ok("state", st.friendState(me, u));
        });
        s.on("POST", "friends/{id}/accept", r -> {
            User me = r.me(), u = r.user("id");
            if (!"RECEIVED".equals(st.friendState(me, u))) throw err(404, "NOT_FOUND", "No request from this user");
            return friendAccept(st, me, u);
        });
        s.on("POST", "friends/{id}/decline", r -> {
            st.friendRequests.remove(r.user("id").id + ">" + r.me().id);
            return ok("state", st.friendState(r.me(), r.user("id")));
        });
        s.on("DELETE", "friends/{id}", r -> {
            User me = r.me(), u = r.user("id");
            st.friendRequests.remove("F:" + Store.key(me, u));
            st.friendRequests.remove(me.id + ">" + u.id);
            return ok("state", st.friendState(me, u));
        });
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> GSON_MAP(JsonElement e) { return ApiServer.GSON.fromJson(e, LinkedHashMap.class); }

    static Map<String, Object> me(Store st, User u) {
        Map<String, Object> m = st.profileResponse(u, u);
        Map<String, Boolean> done = new LinkedHashMap<>();
        done.put("avatar", u.avatarUrl != null);
        done.put("name", u.name != null && !u.name.isEmpty());
        done.put("bio", u.bio != null && !u.bio.isEmpty());
        done.put("gender", u.gender != null);
        done.put("dateOfBirth", u.dateOfBirth != null);
        done.put("album", !u.photos.isEmpty());
        long n = done.values().stream().filter(b -> b).count();
        m.put("completion", o("percent", (int) (n * 100 / done.size()), "done", done, "avatarReward", 20, "albumReward", 20));
        if (!"USER".equals(u.role)) m.put("roleBadge", o("iconUrl", st.url("badges/" + u.role.toLowerCase(Locale.ROOT) + ".png"), "widthDp", 48, "heightDp", 16));
        return m;
    }

    static byte[] file(ApiServer.Req r) {
        if (r.files.isEmpty()) throw err(400, "VALIDATION", "A file part is required");
        return r.files.getOrDefault("file", r.files.values().iterator().next());
    }

    private static Map<String, Object> posts(User u) {
        List<Object> list = new ArrayList<>();
        u.posts.forEach((k, url) -> list.add(o("id", k, "url", url)));
        return ok("limit", 9, "posts", list);
    }

    private static Map<String, Object> album(User u, int reward) {
        List<Object> list = new ArrayList<>();
        u.photos.forEach((slot, url) -> list.add(o("slot", slot, "url", url)));
        return ok("photos", list, "rewardDiamonds", reward);
    }

    static List<Object> topSupporters(Store st, User host) {
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, Long> row : supporterSums(st, host, "")) {
            if (out.size() == 3) break;
            User u = st.users.get(row.getKey());
            out.add(o("rank", out.size() + 1, "id", u.id, "name", u.name, "avatarUrl", u.avatarUrl,
                    "diamonds", String.valueOf(row.getValue()), "frame", st.decoration(u, "FRAME")));
        }
        return out;
    }

    /** The diamonds each sender gave the host since the given ISO time (all time for ""), largest first. */
    static List<Map.Entry<String, Long>> supporterSums(Store st, User host, String since) {
        Map<String, Long> sums = new HashMap<>();
        for (Map<String, Object> g : st.table("giftSends"))
            if (host.id.equals(g.get("receiverId")) && ((String) g.get("createdAt")).compareTo(since) >= 0)
                sums.merge((String) g.get("senderId"), (Long) g.get("diamonds"), Long::sum);
        List<Map.Entry<String, Long>> rows = new ArrayList<>(sums.entrySet());
        rows.sort(Map.Entry.<String, Long>comparingByValue().reversed());
        return rows;
    }

    static Map<String, Object> people(Store st, ApiServer.Req r, List<User> all, Map<String, String> visitedAt) {
        int page = r.i("page", 1);
        List<Object> users = new ArrayList<>();
        for (User u : Store.page(all, page, r.i("limit", 20))) {
            Map<String, Object> p = st.person(u, r.me());
            if (visitedAt != null) p.put("visitedAt", visitedAt.get(u.id));
            users.add(p);
        }
        return ok("page", page, "total", all.size(), "users", users);
    }

    static Map<String, Object> follow(Store st, User me, User u, boolean on) {
        if (u == me) throw err(400, "VALIDATION", "You can't follow yourself");
        if (on && st.follows.add(me.id + ">" + u.id)) st.notify(u, "FOLLOW", "New follower", me.name + " followed you");
        if (!on) st.follows.remove(me.id + ">" + u.id);
        return ok("isFollowing", on, "friendState", st.friendState(me, u), "followers", st.followers(u));
    }

    private static List<User> received(Store st, User me) {
        List<User> all = new ArrayList<>();
        for (User x : st.users.values()) if ("RECEIVED".equals(st.friendState(me, x))) all.add(x);
        return all;
    }

    private static Map<String, Object> friendAccept(Store st, User me, User u) {
        st.friendRequests.remove(u.id + ">" + me.id);
        st.friendRequests.remove(me.id + ">" + u.id);
        st.friendRequests.add("F:" + Store.key(me, u));
        st.notify(u, "FRIEND_ACCEPTED", "Friend request accepted", me.name + " accepted your friend request");
        return ok("state", "FRIENDS");
    }
}
