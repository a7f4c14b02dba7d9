/*
 * Runs the betting games against an API server started in this process, with each phase shortened
 * through system properties. The properties are set before the server starts, and the teardown
 * clears them again. signIn and use save a user's tokens into TokenStore, and every later call
 * through ApiClient then acts as the last user saved. Each test first waits for a round with
 * betting time left, places its bets, and sleeps until betting closes by the server's clock. It
 * then checks the draw, the balances, the history and the leaderboard. The car race runs the same
 * path over CarGameApi, with its own phase names and a state it polls.
 */
package com.calbetro.probasilive.games;

import static org.junit.Assert.*;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.TokenStore;

import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.calbetro.probasilive.games.car.CarGameApi;
import com.calbetro.probasilive.games.car.model.CarGameHistoryResponse;
import com.calbetro.probasilive.games.car.model.CarGamePlayRequest;
import com.calbetro.probasilive.games.car.model.CarGamePlayResponse;
import com.calbetro.probasilive.games.car.model.CarGameStateResponse;
import com.calbetro.probasilive.games.car.model.RoundResultResponse;

import java.util.List;

import retrofit2.Response;
import stubs.api.ApiServer;
import stubs.api.Store;

/** The games over the app's GameApi and CarGameApi: rounds of 3 s betting, 1 s spin or race, 1 s result. */
@RunWith(RobolectricTestRunner.class)
public class GameRoundsTest {
    /**
     * Static and not final, so another test class can point these helpers at its own running
     * server.
     */
    static ApiServer server;

    @BeforeClass public static void start() {
        // Set before ApiServer.start so that the server it starts sees the shortened phases. A
        // round then lasts 3 + 1 + 1 = 5 s.
        System.setProperty("api.gameBetSeconds", "3");
        System.setProperty("api.gameSpinSeconds", "1");
        System.setProperty("api.gameShowSeconds", "1");
        server = ApiServer.start(Integer.getInteger("api.port", 18089));
    }

    @AfterClass public static void stop() {
        server.stop();
        // api.carBaseTimestamp is set only by the car test, so it is cleared here too and does not
        // leak into later classes in the same JVM.
        for (String k : new String[]{"api.gameBetSeconds", "api.gameSpinSeconds", "api.gameShowSeconds", "api.carBaseTimestamp"}) System.clearProperty(k);
    }

    /** A new user with the given diamonds, signed in on the app. */
    static Store.User signIn(String name, long diamonds) {
        Store.User u;
        // Creating the user and funding the wallet happen under the store's lock, the same object
        // every other store edit here locks.
        synchronized (server.store()) {
            u = server.store().createUser("google", name, name + "@example.com", name);
            u.wallets.put("DIAMOND", diamonds);
        }
        return use(u);
    }

    /**
     * Issues fresh tokens and saves them with the user's id. Switching players mid-test, as from
     * bob to ann, needs only this call.
     */
    static Store.User use(Store.User u) {
        synchronized (server.store()) {
            Map<String, Object> t = server.store().issueTokens(u);
            Context ctx = RuntimeEnvironment.getApplication();
            TokenStore.get(ctx).save((String) t.get("accessToken"), (String) t.get("refreshToken"), u.id);
        }
        return u;
    }

    static GameApi api() { return ApiClient.get(RuntimeEnvironment.getApplication()).create(GameApi.class); }

    /** Waits for a betting window with at least 2 s left and returns its state. */
    static GameModels.StateResponse freshRound(String key) throws Exception {
        // Times are measured against s.serverTime. For example, with 1500 ms of betting left the
        // loop sleeps until the round's endsAt plus 50 ms, then reads the next round. The sleep is
        // never below 50 ms.
        while (true) {
            GameModels.StateResponse s = api().state(key).execute().body();
            if (s.round.betEndsAt - s.serverTime >= 2000) return s;
            Thread.sleep(Math.max(50, s.round.endsAt - s.serverTime + 50));
        }
    }

    /** The server runs in this process on its clock: a wait counted from a state read earlier would overshoot. */
    static void sleepUntil(long serverMs) throws InterruptedException {
        // The 100 ms margin lets the server act on the deadline first. If serverMs has already
        // passed by 30 ms, the sleep is 70 ms.
        Thread.sleep(Math.max(0, serverMs - System.currentTimeMillis() + 100));
    }

    @Test public void betsLowerTheBalanceAndTheDrawnCardPaysAtItsOdds() throws Exception {
        Store.User ann = signIn("ann", 1000);
        Store.User bob = signIn("bob", 1000);
        assertTrue(api().list().execute().body().games.stream().anyMatch(g -> g.key.equals("greedy_lion") && g.enabled));
        GameModels.StateResponse s = freshRound("greedy_lion");
        // bob covers cards 7 and 8, ann the other six: one of them holds the card drawn.
        for (int card = 7; card <= 8; card++) {
            GameModels.BetResponse b = api().bet("greedy_lion", new GameModels.BetRequest(card, 100)).execute().body();
            assertEquals(s.round.id, b.roundId);
        }
        // Two bets of 100 take bob from 1000 to 800. The server debits the stake when it accepts
        // the bet.
        assertEquals(800, bob.wallet("DIAMOND"));
        use(ann);
        GameModels.BetResponse last = null;
        // Only the sixth reply is kept. Its balance is a string, 1000 − 6 × 100 = "400", and
        // myBets is keyed by the card number as a string.
        for (int card = 1; card <= 6; card++) last = api().bet("greedy_lion", new GameModels.BetRequest(card, 100)).execute().body();
        assertEquals("400", last.balances.diamonds);
        assertEquals("100", last.myBets.get("6"));

        sleepUntil(s.round.betEndsAt);
        GameModels.StateResponse done = api().state("greedy_lion").execute().body();
        // Just after betting closes the round id is unchanged while the spin and show phases run,
        // yet winCard is already set.
        assertEquals(s.round.id, done.round.id);
        int win = done.round.winCard;
        int odds = done.round.multiplier;
        // The multipliers list is 0-based and cards run from 1 to 8, so card win reads index win −
        // 1.
        assertEquals(odds, (int) done.multipliers.get(win - 1));
        Store.User winner = win <= 6 ? ann : bob;
        // The stake of 100 on the drawn card pays 100 × odds on top of the balance left after
        // betting. For example, ann winning at odds 5 ends with 400 + 500 = 900.
        assertEquals((winner == ann ? 400 : 800) + 100L * odds, winner.wallet("DIAMOND"));

        GameModels.HistoryResponse h = api().history("greedy_lion").execute().body();
        // One history item for each of ann's six bets, newest round first.
        assertEquals(6, h.items.size());
        assertEquals(s.round.id, h.items.get(0).roundId);
        assertEquals(Integer.valueOf(win), h.items.get(0).winCard);
        GameModels.LeaderItem top = api().leaderboard("greedy_lion").execute().body().items.get(0);
        assertEquals(winner.id, top.id);
        assertEquals(String.valueOf(100L * odds), top.won);
    }

    @Test public void aBetAfterTheWindowOrAboveTheBalanceIsRefusedAndCostsNothing() throws Exception {
        Store.User cy = signIn("cy", 50);
        GameModels.StateResponse s = freshRound("delicious");
        // With 50 diamonds, a bet of 100 gets 402 and nothing is debited. After the window closes,
        // even a bet of 10 gets 400 with BETTING_CLOSED.
        Response<GameModels.BetResponse> r = api().bet("delicious", new GameModels.BetRequest(1, 100)).execute();
        assertEquals(402, r.code());
        assertEquals(50, cy.wallet("DIAMOND"));
        sleepUntil(s.round.betEndsAt);
        r = api().bet("delicious", new GameModels.BetRequest(1, 10)).execute();
        assertEquals(400, r.code());
        assertTrue(r.errorBody().string().contains("BETTING_CLOSED"));
        assertEquals(50, cy.wallet("DIAMOND"));
    }

    @Test public void aUserWhoMayNotPlayGamesCannotBet() throws Exception {
        Store.User dee = signIn("dee", 1000);
        // The flag is changed under the store's lock. After that, both reading state and betting
        // get 403.
        synchronized (server.store()) { dee.gamesBlocked = true; }
        assertEquals(403, api().state("greedy_lion").execute().code());
        assertEquals(403, api().bet("greedy_lion", new GameModels.BetRequest(1, 100)).execute().code());
        assertEquals(1000, dee.wallet("DIAMOND"));
    }

    @Test public void theCarRaceTakesABetOnAnActiveCarAndPaysTheWinnerAtItsOdds() throws Exception {
        // The race's rounds start 25 s before now: 5 s of betting are left.
        System.setProperty("api.carBaseTimestamp", String.valueOf(System.currentTimeMillis() / 1000 - 25));
        Store.User eve = signIn("eve", 1000);
        CarGameApi car = ApiClient.get(RuntimeEnvironment.getApplication()).create(CarGameApi.class);
        CarGameStateResponse s = car.getGameStateCarGame().execute().body();
        // Polls every 300 ms until the phase is "betting" with at least 2 seconds left, so the bet
        // lands inside the window.
        while (!"betting".equals(s.getPhase()) || s.getSecondsRemaining() < 2) {
            Thread.sleep(300);
            s = car.getGameStateCarGame().execute().body();
        }
        assertEquals(3, s.getActiveCars().size());
        int pick = s.getActiveCars().get(0);
        // Stats are keyed by the car number as a string. The multiplier is a double.
        double odds = s.getAllCarStats().get(String.valueOf(pick)).getMultiplier();
        CarGamePlayResponse play = car.playCarGame(new CarGamePlayRequest(s.getRoundId(), s.getBaseTimestamp(),
                List.of(new CarGamePlayRequest.BetItem(pick, 100)))).execute().body();
        assertTrue(play.isSuccess());
        // 1000 − 100 = 900. A delta of 0 asks for an exact match.
        assertEquals(900, play.getNewCredits(), 0);
        assertEquals(Double.valueOf(100), car.getGameStateCarGame().execute().body().getMyCarBets().get(String.valueOf(pick)));

        Response<RoundResultResponse> r = car.getRoundResultCarGame(String.valueOf(s.getRoundId())).execute();
        // Asking for the result before the round is decided gets 409.
        assertEquals(409, r.code());
        while (car.getGameStateCarGame().execute().body().getWinCard() == -1) Thread.sleep(300);
        RoundResultResponse result = car.getRoundResultCarGame(String.valueOf(s.getRoundId())).execute().body();
        assertTrue(s.getActiveCars().contains(result.getWinCard()));
        // A win pays 100 × odds truncated to long, for example odds 2.5 gives 250. A loss pays 0.
        long won = result.getWinCard() == pick ? (long) (100 * odds) : 0;
        assertEquals(won, result.getMyEarnings());
        assertEquals(900 + won, eve.wallet("DIAMOND"));

        // Page 1 of the "my" history; the round just played comes first.
        CarGameHistoryResponse h = car.getGameHistoryCarGame("my", 1).execute().body();
        assertEquals(s.getRoundId(), h.getData().get(0).getId());
        assertEquals(result.getWinCard(), h.getData().get(0).getWinCard());
        assertEquals(100, h.getData().get(0).getBetAmount(), 0);
    }
}
