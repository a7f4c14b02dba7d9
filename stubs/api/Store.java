// Stand-in for the app's backend, which can't be had: the one in-memory store that the API stand-in
// serves (users, tokens, rooms, seats, follows, wallets, items, ...), seeded from the JSON files in stubs/data.
package stubs.api;

import static stubs.api.ApiServer.err;
import static stubs.api.ApiServer.o;

import com.google.gson.*;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.*;

/** All fields are read and written under the store's monitor (the server locks it per request). */
public final class Store {
    public final String base;
    private final Map<String, JsonElement> data = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long seq = 100000;

    public boolean maintenance;
    public String maintenanceMessage = "We are improving the service. Please come back soon.";
    public int minVersion = 1, latestVersion = 9;
    public String latestVersionName = "1.0";
    public long signupBonus = 100;
    public long accessTtlSeconds = Long.getLong("api.accessTtl", 3600);

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, Token> accessTokens = new HashMap<>(), refreshTokens = new HashMap<>();
    public final Map<String, String> lastProviderByInstall = new HashMap<>();
    public final Map<String, RoomRoutes.Room> rooms = new LinkedHashMap<>();
    public final Set<String> follows = new HashSet<>();           // "follower>followee"
    public final Set<String> friendRequests = new HashSet<>();    // "from>to"
    public final Set<String> blocks = new HashSet<>();            // "blocker>blocked" (1:1 chat)
    public final Map<String, byte[]> files = new HashMap<>();
    /** Rows of the smaller tables, by table name: notifications, posts, comments, withdrawals, ... */
    public final Map<String, List<Map<String, Object>>> tables = new HashMap<>();

    public static final class Token {
        public final String value, userId; public long expiresAt;
        Token(String value, String userId, long expiresAt) { this.value = value; this.userId = userId; this.expiresAt = expiresAt; }
    }

    public static final class User {
        public String id, shortId, provider, uid, email, name, avatarUrl, coverUrl, bio = "", gender, country,
                countryCode, dateOfBirth, address, occupation, nativeLanguage, language, location, phone,
                role = "USER", status = "ACTIVE", statusReason, createdAt, lastActiveAt, lastLoginAt,
                fcmToken, installId, agencyId, whatsapp;
        public Integer heightCm, weightKg; public Boolean showStreak;
        public int loginCount;
        public boolean verified, emailVerified, bonusClaimed, sellerVerified, hidden, gamesBlocked, isNew = true;
        /** Wallet balances by key: DIAMOND (spendable), EARNING (host income), SELLER_CREDIT. */
        public final Map<String, Long> wallets = new HashMap<>(Map.of("DIAMOND", 0L, "EARNING", 0L, "SELLER_CREDIT", 0L));
        public long spent, earned, recharged;
        /** Monitor permissions: canEndRoom, canManageSeat, canKickBlock, canSetAdmin, canBan, canUnban. */
        public final Set<String> monitor = new HashSet<>();
        public final Map<Integer, String> photos = new TreeMap<>();
        public final Map<String, String> posts = new LinkedHashMap<>();
        /** Owned store items: item id → expiry (ISO) ; equipped item id by category. */
        public final Map<Integer, String> items = new LinkedHashMap<>();
        public final Map<String, Integer> equipped = new HashMap<>();
        public final Map<String, String> visitors = new LinkedHashMap<>();  // visitor id → time
        public Map<String, Object> locationInfo;

        public long wallet(String k) { return wallets.getOrDefault(k, 0L); }
    }

    Store(String base, File dataDir) {
        this.base = base;
        File[] list = dataDir.listFiles((d, n) -> n.endsWith(".json"));
        if (list != null) for (File f : list) {
            try { data.put(f.getName().replace(".json", ""), JsonParser.parseString(Files.readString(f.toPath()))); }
            catch (Exception e) { throw new IllegalStateException("Bad data file " + f, e); }
        }
        // Placeholder art of the seeded items (stubs/data/uploads), served at /uploads/ beside the uploaded files.
        Path up = dataDir.toPath().resolve("uploads");
        if (Files.isDirectory(up)) try (var walk = Files.walk(up)) {
            for (Path f : (Iterable<Path>) walk.filter(Files::isRegularFile)::iterator) files.put(up.relativize(f).toString(), Files.readAllBytes(f));
        } catch (java.io.IOException e) { throw new IllegalStateException("Bad upload " + up, e); }
    }

    public static String deviceKey() { return prop("phm.deviceKey", "dev-device-key"); }

    public static String hmacKey() { return prop("phm.hmacKey", "dev-hmac-key"); }

    private static String prop(String k, String def) { String v = System.getProperty(k); return v == null || v.isEmpty() ? def : v; }

    public static String now() { return Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString(); }

    public static String inDays(int days) { return Instant.parse(now()).plusSeconds(days * 86400L).toString(); }

    public static boolean past(String iso) { return iso != null && Instant.parse(iso).isBefore(Instant.now()); }

    public synchronized String nextId() { return String.valueOf(++seq); }

    /** A data file from stubs/data by name (without .json), empty array when missing. */
    public JsonElement data(String name) { return data.getOrDefault(name, new JsonArray()); }

    /** A table of rows; each row is a JSON-ready map. */
    public List<Map<String, Object>> table(String name) { return tables.computeIfAbsent(name, k -> new ArrayList<>()); }

    public Map<String, Object> insert(String table, Map<String, Object> row) {
        row.putIfAbsent("id", nextId());
        row.putIfAbsent("createdAt", now());
        table(table).add(row);
        return row;
    }

    public Map<String, Object> row(String table, String id) {
        for (Map<String, Object> r : table(table)) if (id.equals(String.valueOf(r.get("id")))) return r;
        throw err(404, "NOT_FOUND", "No such " + table + " " + id);
    }

    // ── users and tokens ─────────────────────────────────────────────────────

    public User createUser(String provider, String uid, String email, String name) {
        User u = new User();
        u.id = nextId();
        u.shortId = u.id;
        u.provider = provider; u.uid = uid; u.email = email; u.name = name;
        u.emailVerified = email != null && !email.isEmpty();
        u.createdAt = now();
        users.put(u.id, u);
        return u;
    }

    public User findByProvider(String provider, String uid) {
        for (User u : users.values()) if (provider.equals(u.provider) && uid.equals(u.uid)) return u;
        return null;
    }

    public User userOr404(String idOrShort) {
        User u = users.get(idOrShort);
        if (u == null) for (User x : users.values()) if (idOrShort.equals(x.shortId)) u = x;
        if (u == null) throw err(404, "USER_NOT_FOUND", "No such user " + idOrShort);
        return u;
    }

    public Map<String, Object> issueTokens(User u) {
        String access = token(), refresh = token();
        long now = System.currentTimeMillis();
        accessTokens.put(access, new Token(access, u.id, now + accessTtlSeconds * 1000));
        long refreshUntil = now + 30L * 86400_000;
        refreshTokens.put(refresh, new Token(refresh, u.id, refreshUntil));
        return o("accessToken", access, "refreshToken", refresh, "accessExpiresIn", (int) accessTtlSeconds,
                "refreshExpiresAt", Instant.ofEpochMilli(refreshUntil).toString(), "tokenType", "Bearer");
    }

    private String token() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    /** The user of a live access token, or null for a missing, unknown or expired one. */
    public User userForAccess(String access) {
        Token t = access == null ? null : accessTokens.get(access);
        if (t == null || t.expiresAt < System.currentTimeMillis()) return null;
        return users.get(t.userId);
    }

    /** Makes every access token of the user expire now (so the next call gets a 401 and refreshes). */
    public void expireAccess(String userId) {
        for (Token t : accessTokens.values()) if (t.userId.equals(userId)) t.expiresAt = 0;
    }

    public void revokeAll(String userId) {
        accessTokens.values().removeIf(t -> t.userId.equals(userId));
        refreshTokens.values().removeIf(t -> t.userId.equals(userId));
    }

    /** 403 ACCOUNT_DISABLED for a user who is banned, suspended or disabled. */
    public void checkEnabled(User u) {
        if (AdminRoutes.deviceBanned(this, u)) throw err(403, "DEVICE_BANNED", "This device is banned");
        if ("ACTIVE".equals(u.status)) return;
        ApiServer.ApiError e = err(403, "ACCOUNT_DISABLED",
                u.statusReason != null ? u.statusReason : "This account is " + u.status.toLowerCase());
        e.extra.put("status", u.status);
        throw e;
    }

    // ── wallets ──────────────────────────────────────────────────────────────

    /** Takes diamonds from the user's DIAMOND wallet, 402 INSUFFICIENT_BALANCE when short. */
    public void spend(User u, long amount, String what) {
        if (amount < 0) throw err(400, "VALIDATION", "Bad amount");
        if (u.wallet("DIAMOND") < amount) throw err(402, "INSUFFICIENT_BALANCE", "Not enough diamonds for " + what);
        u.wallets.merge("DIAMOND", -amount, Long::sum);
        u.spent += amount;
        insert("transactions", o("userId", u.id, "kind", "SPEND", "wallet", "DIAMOND", "amount", -amount, "note", what));
    }

    public void credit(User u, String wallet, long amount, String what) {
        u.wallets.merge(wallet, amount, Long::sum);
        if ("EARNING".equals(wallet)) u.earned += amount;
        insert("transactions", o("userId", u.id, "kind", "CREDIT", "wallet", wallet, "amount", amount, "note", what));
    }

    public void notify(User to, String type, String title, String body) {
        insert("notifications", o("userId", to.id, "type", type, "title", title, "body", body, "read", false));
    }

    // ── relations ────────────────────────────────────────────────────────────

    public boolean follows(User a, User b) { return follows.contains(a.id + ">" + b.id); }

    public int followers(User u) { int n = 0; for (String f : follows) if (f.endsWith(">" + u.id)) n++; return n; }

    public int following(User u) { int n = 0; for (String f : follows) if (f.startsWith(u.id + ">")) n++; return n; }

    static String key(User a, User b) { return a.id.compareTo(b.id) < 0 ? a.id + ":" + b.id : b.id + ":" + a.id; }

    /** NONE, SENT, RECEIVED or FRIENDS, as the app's Person.friendState reads it. */
    public String friendState(User me, User other) {
        if (me == null || me == other) return "NONE";
        if (friendRequests.contains("F:" + key(me, other))) return "FRIENDS";
        if (friendRequests.contains(me.id + ">" + other.id)) return "SENT";
        if (friendRequests.contains(other.id + ">" + me.id)) return "RECEIVED";
        return "NONE";
    }

    public int friendCount(User u) {
        int n = 0;
        for (String f : friendRequests) if (f.startsWith("F:") && Arrays.asList(f.substring(2).split(":")).contains(u.id)) n++;
        return n;
    }

    // ── views in the app's shapes ────────────────────────────────────────────

    public String url(String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path : base + "uploads/" + path;
    }

    public String saveUpload(byte[] bytes, String ext) {
        String name = nextId() + "." + ext;
        files.put(name, bytes);
        return base + "uploads/" + name;
    }

    /** Level of a ladder ("SPENDER" from diamonds spent, "EARNER" from diamonds earned) from levels.json. */
    public Map<String, Object> level(User u, String ladder) {
        long total = "EARNER".equals(ladder) ? u.earned : u.spent;
        JsonObject best = null;
        for (JsonElement e : data("levels").getAsJsonObject().getAsJsonArray(ladder.toLowerCase()))
            if (e.getAsJsonObject().get("threshold").getAsLong() <= total) best = e.getAsJsonObject();
        if (best == null) return o("ladder", ladder, "tier", 0, "name", "", "total", String.valueOf(total));
        return o("ladder", ladder, "tier", best.get("tier").getAsInt(), "name", best.get("name").getAsString(),
                "color", best.get("color").getAsString(), "iconUrl", url(best.get("icon").getAsString()),
                "total", String.valueOf(total));
    }

    public int tier(User u, String ladder) { return (Integer) level(u, ladder).get("tier"); }

    /** A store item from store-items.json by id, or null. */
    public JsonObject item(int id) {
        for (JsonElement e : data("store-items").getAsJsonObject().getAsJsonArray("items"))
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    /** The Decoration of an owned item that is still valid, or null. */
    public Map<String, Object> decoration(User u, String category) {
        Integer id = u.equipped.get(category);
        if (id == null || !u.items.containsKey(id) || past(u.items.get(id))) return null;
        JsonObject it = item(id);
        return o("id", id, "name", it.get("name").getAsString(), "category", category,
                "assetType", str(it, "assetType"), "imageUrl", url(str(it, "imageUrl")),
                "animationUrl", url(str(it, "animationUrl")), "expiresAt", u.items.get(id));
    }

    static String str(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? null : e.getAsString(); }

    public Map<String, Object> decorations(User u) {
        Map<String, Object> d = new LinkedHashMap<>();
        for (String c : List.of("CHAT_BUBBLE", "CROWN", "ENTRY_BAR", "FRAME", "KING", "ROOM_BACKGROUND", "ROOM_LOCK",
                "STICKER", "THEME", "VEHICLE", "VIP", "VVIP")) {
            String[] w = c.toLowerCase().split("_");
            d.put(w[0] + (w.length > 1 ? Character.toUpperCase(w[1].charAt(0)) + w[1].substring(1) : ""), decoration(u, c));
        }
        return d;
    }

    public Map<String, Object> badge(User u) {
        for (String c : List.of("KING", "CROWN", "VVIP", "VIP")) { Map<String, Object> d = decoration(u, c); if (d != null) return d; }
        return null;
    }

    public boolean online(User u) {
        return u.lastActiveAt != null && Instant.parse(u.lastActiveAt).isAfter(Instant.now().minusSeconds(180));
    }

    public Map<String, Object> account(User u) {
        return o("id", u.id, "shortId", u.shortId, "email", u.email, "emailVerified", u.emailVerified, "phone", u.phone,
                "provider", u.provider, "role", u.role, "status", u.status, "statusReason", u.statusReason,
                "verified", u.verified, "sellerVerified", u.sellerVerified, "bonusClaimed", u.bonusClaimed,
                "createdAt", u.createdAt, "lastActiveAt", u.lastActiveAt, "lastLoginAt", u.lastLoginAt,
                "loginCount", u.loginCount, "canGiftAll", true, "canGiftInRoom", true, "canPlayGames", !u.gamesBlocked);
    }

    public Map<String, Object> profile(User u) {
        Integer age = null;
        if (u.dateOfBirth != null && u.dateOfBirth.length() >= 4)
            try { age = java.time.Year.now().getValue() - Integer.parseInt(u.dateOfBirth.substring(0, 4)); } catch (NumberFormatException ignored) {}
        return o("name", u.name, "avatarUrl", u.avatarUrl, "coverUrl", u.coverUrl, "bio", u.bio, "gender", u.gender,
                "country", u.country, "countryCode", u.countryCode, "dateOfBirth", u.dateOfBirth, "age", age,
                "address", u.address, "occupation", u.occupation, "nativeLanguage", u.nativeLanguage,
                "language", u.language, "location", u.location, "heightCm", u.heightCm, "weightKg", u.weightKg,
                "showStreak", u.showStreak, "spenderLevel", tier(u, "SPENDER"), "earnerLevel", tier(u, "EARNER"));
    }

    public Map<String, Object> monitorInfo(User u) {
        Map<String, Object> m = o("hidden", u.hidden);
        for (String p : List.of("canEndRoom", "canManageSeat", "canKickBlock", "canSetAdmin", "canBan", "canUnban"))
            m.put(p, u.monitor.contains(p));
        return m;
    }

    /** ProfileResponse (and MeResponse) of a user as seen by the viewer (null viewer: as seen by themself). */
    public Map<String, Object> profileResponse(User u, User viewer) {
        User v = viewer == null ? u : viewer;
        Map<String, String> wallets = new LinkedHashMap<>();
        if (v == u) u.wallets.forEach((k, x) -> wallets.put(k, String.valueOf(x)));
        Map<String, Object> r = ApiServer.ok("account", account(u), "profile", profile(u), "decorations", decorations(u),
                "level", level(u, "SPENDER"), "monitor", monitorInfo(u), "wallets", wallets, "isNewUser", u.isNew,
                "counts", o("followers", followers(u), "following", following(u), "friends", friendCount(u), "visitors", u.visitors.size()),
                "relation", o("followers", followers(u), "following", following(u), "friends", friendCount(u),
                        "friendState", friendState(v, u), "isFollowing", follows(v, u), "isMe", v == u),
                "stats", o("lifetimeEarned", String.valueOf(u.earned), "lifetimeRecharge", String.valueOf(u.recharged),
                        "lifetimeSpent", String.valueOf(u.spent)));
        return r;
    }

    /** PeopleApi's Person of a user as seen by the viewer. */
    public Map<String, Object> person(User u, User viewer) {
        RoomRoutes.Room live = null;
        for (RoomRoutes.Room room : rooms.values()) if (room.live && room.ownerId.equals(u.id)) live = room;
        return o("id", u.id, "shortId", u.shortId, "name", u.name, "avatarUrl", u.avatarUrl, "country", u.country,
                "gender", u.gender, "diamonds", String.valueOf(u.spent), "verified", u.verified, "badge", badge(u),
                "friendState", friendState(viewer, u), "isFollowing", viewer != null && follows(viewer, u),
                "isOnline", online(u), "liveRoomId", live == null ? null : live.id, "liveRoomKind", live == null ? null : live.type);
    }

    /** A page of a list: items page*limit.. with 1-based pages. */
    public static <T> List<T> page(List<T> all, int page, int limit) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * limit);
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + limit));
    }
}
