// Stand-in for the app's backend, which can't be had: the in-room games (greedy lion, delicious and the
// car race). Rounds follow the clock: a betting window, then the spin or race, then the result on show.
// Each round's outcome comes from a seed of its own (sha256 of a per-store secret, the game and the round
// number; its hash is shown while betting, the seed once drawn). A bet takes diamonds from the DIAMOND
// wallet; when the window closes the round is drawn and each bet on the winner gets amount x its odds.
// History and leaderboards are read from the gameRounds / gameBets tables of the store.
// Settings (system properties, read on each call): api.gameBetSeconds (30), api.gameSpinSeconds (5),
// api.gameShowSeconds (5); the car race keeps the app's 46 s rounds from api.carBaseTimestamp (s).
package stubs.api;

import static stubs.api.ApiServer.err;
import static stubs.api.ApiServer.o;
import static stubs.api.ApiServer.ok;

import com.google.gson.*;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.*;
import java.util.*;
import stubs.api.Store.User;

final class GameRoutes {
    private GameRoutes() {}

    static final List<String> WHEELS = List.of("greedy_lion", "delicious");
    /** The odds of wheel cards 1..8; a card's chance is in proportion to 1/odds. */
    static final int[] WHEEL_ODDS = {5, 5, 5, 5, 10, 15, 25, 45};
    /** The odds of cars 1..9; three of them race in a round. */
    static final int[] CAR_ODDS = {2, 2, 3, 3, 3, 4, 4, 5, 6};
    static final List<Integer> CHIPS = List.of(10, 100, 1000, 10000);
    static final int MIN_BET = 10, MAX_BET_PER_ROUND = 1_000_000, MAX_CARDS = 6;

    static long ms(String k, long def) { return Long.getLong(k, def) * 1000; }

    /** Round timing for the clock at now: {number, startsAt, betEndsAt, spinEndsAt, endsAt} in ms. */
    static long[] clock(long now) {
        long bet = ms("api.gameBetSeconds", 30), spin = ms("api.gameSpinSeconds", 5), show = ms("api.gameShowSeconds", 5);
        long len = bet + spin + show, n = now / len, start = n * len;
        return new long[]{n, start, start + bet, start + bet + spin, start + len};
    }

    /** The car race keeps the app's clock: 46 s rounds numbered from 1 at a base time (api.carBaseTimestamp, in s),
     *  30 s of betting, 6 s of racing, 10 s of result. */
    static long carBase() { return Long.getLong("api.carBaseTimestamp", 1_704_067_200L) * 1000; }

    static long[] clock(String game, long now) {
        if (!game.equals("car")) return clock(now);
        long base = carBase(), n = Math.max(0, now - base) / 46000, start = base + n * 46000;
        return new long[]{n + 1, start, start + 30000, start + 36000, start + 46000};
    }

    static void register(ApiServer s) {
        Store st = s.store();
        s.on("GET", "games", r -> {
            List<Object> games = new ArrayList<>();
            for (String k : List.of("greedy_lion", "delicious", "car"))
                games.add(o("key", k, "name", name(k), "enabled", true));
            return ok("games", games);
        });
        s.on("GET", "games/car/state", r -> carState(st, allowed(r)));
        s.on("POST", "games/car/play", r -> carPlay(st, allowed(r), r));
        s.on("GET", "games/car/round-result", r -> carResult(st, r.me(), r.l("round_id", -1)));
        s.on("GET", "games/car/history", r -> carHistory(st, r.me(), r.s("type", "global"), r.i("page", 1)));
        s.on("GET", "games/car/leaderboard", r -> carRanking(st, r.s("filter", "all"), r.i("page", 1), r.i("limit", 20)));
        s.on("GET", "games/car/car-details", r -> carDetails(st, r.i("car_id", 1)));
        s.on("GET", "games/car/speed-ranks", r -> carSpeeds(st, r.s("road_type", "0")));
        s.on("GET", "games/{key}/state", r -> wheelState(st, allowed(r), wheel(r)));
        s.on("POST", "games/{key}/bet", r -> wheelBet(st, allowed(r), wheel(r), r.i("card", 0), r.l("amount", 0)));
        s.on("GET", "games/{key}/history", r -> ok("items", wheelHistory(st, r.me(), wheel(r))));
        s.on("GET", "games/{key}/leaderboard", r -> ok("items", leaders(st, wheel(r), 0, 50)));
    }

    static String name(String k) { return k.equals("car") ? "Car Race" : k.equals("delicious") ? "Delicious" : "Greedy Lion"; }

    static String wheel(ApiServer.Req r) {
        String k = r.need("key");
        if (!WHEELS.contains(k)) throw err(404, "GAME_NOT_FOUND", "No such game " + k);
        return k;
    }

    /** 403 GAMES_BLOCKED for a user whose account may not play games. */
    static User allowed(ApiServer.Req r) {
        User u = r.me();
        if (u.gamesBlocked) throw err(403, "GAMES_BLOCKED", "You can't play games");
        return u;
    }

    // ── rounds ───────────────────────────────────────────────────────────────

    static String secret(Store st) {
        List<Map<String, Object>> t = st.table("gameSecret");
        if (t.isEmpty()) t.add(o("id", "secret", "value", UUID.randomUUID().toString()));
        return (String) t.get(0).get("value");
    }

    static String sha(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    /** The round of a game by number, made on first use with its seed, its cards and their odds. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> round(Store st, String game, long n) {
        boolean car = game.equals("car");
        String id = game + "-" + n + (car ? "@" + carBase() / 1000 : "");
        for (Map<String, Object> row : st.table("gameRounds")) if (id.equals(row.get("id"))) return row;
        String seed = sha(secret(st) + ":" + id);
        Random rnd = new Random(Long.parseUnsignedLong(seed.substring(0, 15), 16));
        List<Integer> cards = new ArrayList<>();
        List<Integer> odds = new ArrayList<>();
        if (car) {
            List<Integer> all = new ArrayList<>(List.of(1, 2, 3, 4, 5, 6, 7, 8, 9));
            Collections.shuffle(all, rnd);
            cards.addAll(all.subList(0, 3));
            for (int c : cards) odds.add(CAR_ODDS[c - 1]);
        } else {
            for (int c = 1; c <= 8; c++) { cards.add(c); odds.add(WHEEL_ODDS[c - 1]); }
        }
        double sum = 0;
        for (int m : odds) sum += 1.0 / m;
        double x = rnd.nextDouble() * sum;
        int win = cards.get(cards.size() - 1);
        for (int i = 0; i < cards.size(); i++) { x -= 1.0 / odds.get(i); if (x < 0) { win = cards.get(i); break; } }
        long start = car ? carBase() + (n - 1) * 46000 : n * clock(0)[4];
        Map<String, Object> row = o("id", id, "game", game, "n", n, "startsAt", start, "cards", cards, "odds", odds,
                "road", 1 + rnd.nextInt(18), "serverSeed", seed, "seedHash", sha(seed), "draw", win, "winCard", null, "drawn", false);
        st.table("gameRounds").add(row);
        return row;
    }

    static long betEnds(Map<String, Object> round) { return clock((String) round.get("game"), (Long) round.get("startsAt"))[2]; }

    @SuppressWarnings("unchecked")
    static int odds(Map<String, Object> round, int card) {
        List<Integer> cards = (List<Integer>) round.get("cards");
        int i = cards.indexOf(card);
        return i < 0 ? 0 : ((List<Integer>) round.get("odds")).get(i);
    }

    /** Draws every round of the game whose betting window has closed, paying each winning bet at its odds. */
    static void settle(Store st, String game, long now) {
        for (Map<String, Object> round : st.table("gameRounds")) {
            if (!game.equals(round.get("game")) || Boolean.TRUE.equals(round.get("drawn")) || betEnds(round) > now) continue;
            int win = (Integer) round.get("draw");
            round.put("winCard", win);
            round.put("drawn", true);
            int mult = odds(round, win);
            for (Map<String, Object> bet : st.table("gameBets")) {
                if (!round.get("id").equals(bet.get("roundId"))) continue;
                long payout = (Integer) bet.get("card") == win ? (Long) bet.get("amount") * mult : 0;
                bet.put("payout", payout);
                if (payout > 0) st.credit(st.users.get((String) bet.get("userId")), "DIAMOND", payout, name(game) + " win");
            }
        }
    }

    static List<Map<String, Object>> bets(Store st, String roundId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : st.table("gameBets")) if (roundId.equals(b.get("roundId"))) out.add(b);
        return out;
    }

    /** Takes a bet on a card of the running round: 400 when the window closed or the card isn't in play, 402 when short. */
    static Map<String, Object> bet(Store st, User u, String game, int card, long amount, long now) {
        long[] c = clock(game, now);
        Map<String, Object> round = round(st, game, c[0]);
        if (now >= c[2]) throw err(400, "BETTING_CLOSED", "Betting for this round has closed");
        if (odds(round, card) == 0) throw err(400, "VALIDATION", "No such card " + card);
        if (amount < MIN_BET) throw err(400, "VALIDATION", "The smallest bet is " + MIN_BET);
        long mine = 0;
        Set<Integer> cards = new HashSet<>();
        for (Map<String, Object> b : bets(st, (String) round.get("id")))
            if (u.id.equals(b.get("userId"))) { mine += (Long) b.get("amount"); cards.add((Integer) b.get("card")); }
        if (mine + amount > MAX_BET_PER_ROUND) throw err(400, "BET_LIMIT", "The most you can bet in a round is " + MAX_BET_PER_ROUND);
        if (!cards.contains(card) && cards.size() >= MAX_CARDS) throw err(400, "BET_LIMIT", "At most " + MAX_CARDS + " cards a round");
        st.spend(u, amount, name(game) + " bet");
        return st.insert("gameBets", o("game", game, "roundId", round.get("id"), "n", c[0], "userId", u.id, "card", card,
                "amount", amount, "payout", 0L, "at", now));
    }

    /** The user's bets of a round by card, as strings. */
    static Map<String, String> myBets(Store st, User u, String roundId) {
        Map<String, Long> m = new TreeMap<>();
        for (Map<String, Object> b : bets(st, roundId))
            if (u.id.equals(b.get("userId"))) m.merge(String.valueOf(b.get("card")), (Long) b.get("amount"), Long::sum);
        Map<String, String> out = new LinkedHashMap<>();
        m.forEach((k, v) -> out.put(k, String.valueOf(v)));
        return out;
    }

    static long won(Store st, String game, String userId, long since) {
        long w = 0;
        for (Map<String, Object> b : st.table("gameBets"))
            if (game.equals(b.get("game")) && userId.equals(b.get("userId")) && (Long) b.get("at") >= since) w += (Long) b.get("payout");
        return w;
    }

    static long today() { return LocalDate.now(ZoneOffset.UTC).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli(); }

    /** Players ranked by what they won at the game since the given time. */
    static List<Map<String, Object>> leaders(Store st, String game, long since, int limit) {
        Map<String, Long> by = new HashMap<>();
        for (Map<String, Object> b : st.table("gameBets"))
            if (game.equals(b.get("game")) && (Long) b.get("at") >= since && (Long) b.get("payout") > 0)
                by.merge((String) b.get("userId"), (Long) b.get("payout"), Long::sum);
        List<Map.Entry<String, Long>> rows = new ArrayList<>(by.entrySet());
        rows.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, Long> e : rows.subList(0, Math.min(limit, rows.size()))) {
            User u = st.users.get(e.getKey());
            out.add(o("rank", out.size() + 1, "id", u.id, "shortId", u.shortId, "name", u.name, "avatarUrl", u.avatarUrl,
                    "won", String.valueOf(e.getValue())));
        }
        return out;
    }

    /** The drawn rounds of a game, newest first. */
    static List<Map<String, Object>> drawn(Store st, String game) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : st.table("gameRounds")) if (game.equals(r.get("game")) && Boolean.TRUE.equals(r.get("drawn"))) out.add(r);
        out.sort((a, b) -> Long.compare((Long) b.get("n"), (Long) a.get("n")));
        return out;
    }

    // ── the wheel games ──────────────────────────────────────────────────────

    static Map<String, Object> wheelState(Store st, User u, String game) {
        long now = System.currentTimeMillis();
        settle(st, game, now);
        long[] c = clock(now);
        Map<String, Object> round = round(st, game, c[0]);
        boolean drawn = Boolean.TRUE.equals(round.get("drawn"));
        String id = (String) round.get("id");
        Map<String, Long> totals = new TreeMap<>();
        Map<String, Long> top = new HashMap<>();
        for (Map<String, Object> b : bets(st, id)) {
            totals.merge(String.valueOf(b.get("card")), (Long) b.get("amount"), Long::sum);
            if ((Long) b.get("payout") > 0) top.merge((String) b.get("userId"), (Long) b.get("payout"), Long::sum);
        }
        Map<String, String> totalsOut = new LinkedHashMap<>();
        totals.forEach((k, v) -> totalsOut.put(k, String.valueOf(v)));
        List<Object> roundTop = new ArrayList<>();
        top.entrySet().stream().sorted((a, b) -> Long.compare(b.getValue(), a.getValue())).limit(3).forEach(e -> {
            User w = st.users.get(e.getKey());
            roundTop.add(o("id", w.id, "name", w.name, "avatarUrl", w.avatarUrl, "won", String.valueOf(e.getValue())));
        });
        List<Object> dots = new ArrayList<>();
        for (Map<String, Object> r : drawn(st, game))
            if (dots.size() < 10) dots.add(o("roundId", r.get("id"), "winCard", r.get("winCard"), "multiplier", odds(r, (Integer) r.get("winCard"))));
        long myWin = 0;
        for (Map<String, Object> b : bets(st, id)) if (u.id.equals(b.get("userId"))) myWin += (Long) b.get("payout");
        String phase = now < c[2] ? "BETTING" : now < c[3] ? "SPINNING" : "RESULT";
        return ok("game", game, "name", name(game), "enabled", true, "roundNumber", c[0], "serverTime", now,
                "round", o("id", id, "secondsLeft", (int) Math.max(0, (c[2] - now) / 1000), "startsAt", c[1],
                        "betEndsAt", c[2], "spinEndsAt", c[3], "endsAt", c[4], "phase", phase,
                        "winCard", drawn ? round.get("winCard") : null,
                        "multiplier", drawn ? odds(round, (Integer) round.get("winCard")) : null,
                        "serverSeed", drawn ? round.get("serverSeed") : null, "seedHash", round.get("seedHash")),
                "me", o("name", u.name, "avatarUrl", u.avatarUrl),
                "balances", balances(u), "myBets", myBets(st, u, id), "totals", totalsOut, "roundTop", roundTop,
                "history", dots, "myWin", String.valueOf(myWin), "todayWin", String.valueOf(won(st, game, u.id, today())),
                "chips", CHIPS, "multipliers", Arrays.stream(WHEEL_ODDS).boxed().toList(),
                "minBet", MIN_BET, "maxBetPerRound", MAX_BET_PER_ROUND);
    }

    static Map<String, Object> balances(User u) {
        return o("diamonds", String.valueOf(u.wallet("DIAMOND")), "earning", String.valueOf(u.wallet("EARNING")));
    }

    static Map<String, Object> wheelBet(Store st, User u, String game, int card, long amount) {
        Map<String, Object> b = bet(st, u, game, card, amount, System.currentTimeMillis());
        return ok("roundId", b.get("roundId"), "balances", balances(u), "myBets", myBets(st, u, (String) b.get("roundId")));
    }

    /** The user's bets at a game, newest first, with the round's outcome once drawn. */
    static List<Object> wheelHistory(Store st, User u, String game) {
        settle(st, game, System.currentTimeMillis());
        List<Object> out = new ArrayList<>();
        List<Map<String, Object>> all = st.table("gameBets");
        for (int i = all.size() - 1; i >= 0 && out.size() < 50; i--) {
            Map<String, Object> b = all.get(i);
            if (!game.equals(b.get("game")) || !u.id.equals(b.get("userId"))) continue;
            Map<String, Object> r = round(st, game, (Long) b.get("n"));
            Integer win = (Integer) r.get("winCard");
            out.add(o("roundId", b.get("roundId"), "card", b.get("card"), "winCard", win,
                    "multiplier", win == null ? null : odds(r, win), "amount", String.valueOf(b.get("amount")),
                    "payout", String.valueOf(b.get("payout")), "at", b.get("at")));
        }
        return out;
    }

    // ── the car race ─────────────────────────────────────────────────────────

    @SuppressWarnings("unchecked")
    static Map<String, Object> carState(Store st, User u) {
        long now = System.currentTimeMillis();
        settle(st, "car", now);
        long[] c = clock("car", now);
        Map<String, Object> round = round(st, "car", c[0]);
        String id = (String) round.get("id");
        Map<String, Double> mine = new LinkedHashMap<>(), global = new LinkedHashMap<>();
        Set<String> players = new HashSet<>();
        double total = 0;
        for (Map<String, Object> b : bets(st, id)) {
            String car = String.valueOf(b.get("card"));
            double a = (Long) b.get("amount");
            global.merge(car, a, Double::sum);
            if (u.id.equals(b.get("userId"))) mine.merge(car, a, Double::sum);
            players.add((String) b.get("userId"));
            total += a;
        }
        Map<String, Object> stats = new LinkedHashMap<>();
        double sum = 0;
        for (int m : (List<Integer>) round.get("odds")) sum += 1.0 / m;
        for (int car : (List<Integer>) round.get("cards"))
            stats.put(String.valueOf(car), o("multiplier", (double) odds(round, car), "win_rate", Math.round(1000.0 / odds(round, car) / sum) / 10.0));
        List<Object> history = new ArrayList<>();
        for (Map<String, Object> r : drawn(st, "car"))
            if (history.size() < 20) history.add(o("id", r.get("n"), "time", (Long) r.get("startsAt") / 1000, "win_card", r.get("winCard")));
        boolean drawn = Boolean.TRUE.equals(round.get("drawn"));
        return ok("round_id", c[0], "phase", now < c[2] ? "betting" : now < c[3] ? "racing" : "result",
                "road_index", round.get("road"), "status", "on", "seconds_remaining", (int) Math.max(0, ((now < c[2] ? c[2] : c[4]) - now) / 1000),
                "server_time", now / 1000, "my_name", u.name, "my_avatar", u.avatarUrl,
                "credits", (double) u.wallet("DIAMOND"), "my_coins", (double) u.wallet("EARNING"),
                "today_earnings", (int) won(st, "car", u.id, today()), "total_diamonds_bet", total, "total_users_bet", players.size(),
                "base_timestamp", carBase() / 1000, "win_card", drawn ? round.get("winCard") : -1, "active_cars", round.get("cards"),
                "my_car_bets", mine, "global_car_bets", global, "all_car_stats", stats, "history", history);
    }

    static Map<String, Object> carPlay(Store st, User u, ApiServer.Req r) {
        long now = System.currentTimeMillis();
        long[] c = clock("car", now);
        if (r.l("round_id", -1) != c[0]) throw err(400, "BETTING_CLOSED", "This round is over");
        JsonArray list = r.body.has("bets") ? r.body.getAsJsonArray("bets") : new JsonArray();
        if (list.isEmpty()) throw err(400, "VALIDATION", "bets is required");
        long need = 0;
        for (JsonElement e : list) need += (long) e.getAsJsonObject().get("amount").getAsDouble();
        if (u.wallet("DIAMOND") < need) throw err(402, "INSUFFICIENT_BALANCE", "Not enough diamonds");
        for (JsonElement e : list)
            bet(st, u, "car", e.getAsJsonObject().get("car_id").getAsInt(), (long) e.getAsJsonObject().get("amount").getAsDouble(), now);
        return ok("message", "Bet placed", "new_credits", (double) u.wallet("DIAMOND"), "new_my_coins", (double) u.wallet("EARNING"),
                "wallet_used", "DIAMOND");
    }

    static Map<String, Object> carResult(Store st, User u, long n) {
        if (n < 1 || n > clock("car", System.currentTimeMillis())[0]) throw err(404, "NOT_FOUND", "No such round " + n);
        Map<String, Object> round = round(st, "car", n);
        settle(st, "car", System.currentTimeMillis());
        if (!Boolean.TRUE.equals(round.get("drawn"))) throw err(409, "ROUND_RUNNING", "This round has no result yet");
        long myBet = 0, myWin = 0;
        Map<String, Long> top = new HashMap<>();
        for (Map<String, Object> b : bets(st, (String) round.get("id"))) {
            if (u.id.equals(b.get("userId"))) { myBet += (Long) b.get("amount"); myWin += (Long) b.get("payout"); }
            if ((Long) b.get("payout") > 0) top.merge((String) b.get("userId"), (Long) b.get("payout"), Long::sum);
        }
        List<Object> earners = new ArrayList<>();
        top.entrySet().stream().sorted((a, b) -> Long.compare(b.getValue(), a.getValue())).limit(3).forEach(e -> {
            User w = st.users.get(e.getKey());
            earners.add(o("earnings", e.getValue(), "name", w.name, "profile_picture", w.avatarUrl, "user_id", w.id));
        });
        return ok("round_id", n, "win_card", round.get("winCard"), "my_earnings", myWin, "my_bet", myBet,
                "new_balance", (double) u.wallet("DIAMOND"), "new_my_coins", (double) u.wallet("EARNING"), "top_earners", earners);
    }

    /** type my: the user's rounds; global: every drawn round; my_stats: the user's totals. */
    static Map<String, Object> carHistory(Store st, User u, String type, int page) {
        settle(st, "car", System.currentTimeMillis());
        boolean my = type.equals("my") || type.equals("my_stats");
        List<Map<String, Object>> rows = new ArrayList<>();
        long spent = 0, prize = 0; int won = 0;
        for (Map<String, Object> r : drawn(st, "car")) {
            long bet = 0, payout = 0, mineBet = 0, minePay = 0;
            Set<String> players = new HashSet<>(), winners = new HashSet<>();
            for (Map<String, Object> b : bets(st, (String) r.get("id"))) {
                bet += (Long) b.get("amount"); payout += (Long) b.get("payout");
                players.add((String) b.get("userId"));
                if ((Long) b.get("payout") > 0) winners.add((String) b.get("userId"));
                if (u.id.equals(b.get("userId"))) { mineBet += (Long) b.get("amount"); minePay += (Long) b.get("payout"); }
            }
            if (my && !players.contains(u.id)) continue;
            spent += mineBet; prize += minePay; if (minePay > 0) won++;
            rows.add(o("id", r.get("n"), "time", (Long) r.get("startsAt") / 1000, "player_count", players.size(),
                    "bet_amount", (double) (my ? mineBet : bet), "total_payout", (double) (my ? minePay : payout),
                    "win_card", r.get("winCard"), "winner_count", winners.size(), "reward_amount", (double) minePay));
        }
        if (type.equals("my_stats"))
            return ok("rounds_won", won, "total_prize", (double) prize, "total_spent", (double) spent, "rounds_played", rows.size(),
                    "win_rate", rows.isEmpty() ? 0.0 : Math.round(1000.0 * won / rows.size()) / 10.0);
        int limit = 20, last = Math.max(1, (rows.size() + limit - 1) / limit);
        return ok("current_page", page, "data", Store.page(rows, page, limit), "last_page", last,
                "next_page_url", page < last ? "games/car/history?type=" + type + "&page=" + (page + 1) : null, "total", rows.size());
    }

    static Map<String, Object> carRanking(Store st, String filter, int page, int limit) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> l : Store.page(leaders(st, "car", filter.equals("today") ? today() : 0, Integer.MAX_VALUE), page, limit)) {
            User u = st.users.get((String) l.get("id"));
            out.add(o("user_id", u.id, "name", u.name, "profile_picture", u.avatarUrl, "gender", u.gender, "country_name", u.country,
                    "total_earned", Double.parseDouble((String) l.get("won")), "user_level", st.tier(u, "SPENDER")));
        }
        return ok("leaderboard", out);
    }

    static Map<String, Object> carDetails(Store st, int car) {
        if (car < 1 || car > CAR_ODDS.length) throw err(404, "NOT_FOUND", "No such car " + car);
        Map<String, long[]> by = new LinkedHashMap<>();
        int rounds = 0, wins = 0;
        for (Map<String, Object> r : drawn(st, "car")) {
            if (odds(r, car) == 0) continue;
            rounds++;
            if ((Integer) r.get("winCard") == car) wins++;
        }
        for (Map<String, Object> b : st.table("gameBets"))
            if ("car".equals(b.get("game")) && (Integer) b.get("card") == car) {
                long[] v = by.computeIfAbsent((String) b.get("userId"), k -> new long[2]);
                v[0] += (Long) b.get("amount"); v[1] += (Long) b.get("payout");
            }
        long spend = 0, prize = 0;
        List<Map.Entry<String, long[]>> rows = new ArrayList<>(by.entrySet());
        rows.sort((a, b) -> Long.compare(b.getValue()[1], a.getValue()[1]));
        List<Object> players = new ArrayList<>();
        for (Map.Entry<String, long[]> e : rows) {
            User u = st.users.get(e.getKey());
            spend += e.getValue()[0]; prize += e.getValue()[1];
            players.add(o("rank", players.size() + 1, "profile_picture", u.avatarUrl, "name", u.name, "user_spend", (double) e.getValue()[0],
                    "user_id", u.id, "user_prize", (double) e.getValue()[1], "country_name", u.country, "gender", u.gender,
                    "user_level", st.tier(u, "SPENDER")));
        }
        return ok("data", o("summary", o("car_id", car, "base_winning_rate", rounds == 0 ? 0.0 : Math.round(1000.0 * wins / rounds) / 10.0,
                "reward_multiplier", (double) CAR_ODDS[car - 1], "total_players", players.size(), "total_spend", (double) spend,
                "total_prize", (double) prize), "players", players));
    }

    /** Each car's speed on a road: higher odds, slower car; the road type shifts the order. */
    static Map<String, Object> carSpeeds(Store st, String road) {
        int shift = Math.abs(road.hashCode()) % 3;
        List<Object> speeds = new ArrayList<>();
        for (int car = 1; car <= CAR_ODDS.length; car++)
            speeds.add(o("car_id", car, "speed_value", 200 - CAR_ODDS[car - 1] * 15 + ((car + shift) % 3) * 5, "car_name", "Car " + car));
        return ok("road_type", road, "speeds", speeds);
    }
}
