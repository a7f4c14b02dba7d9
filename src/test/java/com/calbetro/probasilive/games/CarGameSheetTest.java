/*
 * Drives the car-race game sheet from the room's game picker against a local ApiServer whose round
 * clock is set through the api.carBaseTimestamp system property. open moves that clock so the
 * sheet appears a set number of seconds into a round, in a chosen phase. The tests then click
 * cards, the play button and the confirm dialog, and check wallets and the gameBets and gameRounds
 * tables. The server is shared with GameRoundsTest so its signIn helper creates users on the same
 * store. Reads of the store are made under its lock.
 */
package com.calbetro.probasilive.games;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.R;
import com.calbetro.probasilive.games.car.CarGameBottomSheetDialogFragment;
import com.calbetro.probasilive.network.UserRepository;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.api.ApiServer;
import stubs.api.Store;
import unnamed.ViewIds;

/**
 * The car race from the room's game list: a card bet confirmed, the server's draw paid at the car's odds and shown,
 * the round in history, the winner ranked; and the rules.
 */
@RunWith(RobolectricTestRunner.class)
public class CarGameSheetTest {
    static ApiServer server;
    /**
     * The three card views, in the same order as the sheet's list of active cars.
     */
    static final int[] CARDS = {ViewIds.carCard_1, ViewIds.carCard_2, ViewIds.carCard_3};

    @BeforeClass public static void start() {
        server = ApiServer.start(Integer.getInteger("api.port", 18089));
        // GameRoundsTest.signIn uses this field, so it must point at the running server.
        GameRoundsTest.server = server;
    }

    @AfterClass public static void stop() {
        server.stop();
        // Clearing the clock property keeps later test classes from inheriting the shifted round
        // clock.
        System.clearProperty("api.carBaseTimestamp");
    }

    /** The sheet ticks on the main looper's clock and reads the real one: the looper's runs ahead. */
    static void until(BooleanSupplier done) throws InterruptedException {
        // Allows fifteen real seconds. Each pass moves the looper clock by 500 ms but sleeps only
        // 100 ms, so looper time runs about five times faster than wall time.
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
    }

    static boolean warm;

    /** Opens the car race from the room's game list. */
    static CarGameBottomSheetDialogFragment show() throws InterruptedException {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The user cache is cleared so the picker reads the current profile from the server.
        UserRepository.clearCache();
        GameLauncher.showPicker(host);
        until(() -> ShadowDialog.getLatestDialog() != null && named(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Car Race") != null);
        named(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Car Race").performClick();
        until(() -> host.getSupportFragmentManager().findFragmentByTag("game_sheet") != null);
        CarGameBottomSheetDialogFragment sheet = (CarGameBottomSheetDialogFragment) host.getSupportFragmentManager().findFragmentByTag("game_sheet");
        // A server round id above zero means the sheet has loaded its round.
        until(() -> CarGameBottomSheetDialogFragment.getCurrentServerRoundId(sheet) > 0);
        return sheet;
    }

    /** The picker's card whose name reads text. */
    static View named(View v, String text) {
        // A match returns the label's parent, the whole card. Otherwise the search walks children
        // depth-first and returns the first card found.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (View) v.getParent();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View card = named(((ViewGroup) v).getChildAt(i), text);
            if (card != null) return card;
        }
        return null;
    }

    /** Opens the sheet at second `at` of round 11 (betting runs to 30, the race to 36). */
    static CarGameBottomSheetDialogFragment open(int at, String phase) throws InterruptedException {
        // The first sheet pays for loading the app: the round's clock starts after it.
        if (!warm) { show().dismiss(); warm = true; }
        // Sets the base `at` + 460 seconds in the past; for example, at = 20 puts the base 480
        // seconds before now.
        System.setProperty("api.carBaseTimestamp", String.valueOf(System.currentTimeMillis() / 1000 - at - 46 * 10));
        CarGameBottomSheetDialogFragment sheet = show();
        until(() -> phase.equals(CarGameBottomSheetDialogFragment.getCurrentPhase(sheet))
                && CarGameBottomSheetDialogFragment.getActiveCars(sheet).size() == 3);
        return sheet;
    }

    static View view(CarGameBottomSheetDialogFragment sheet, int id) {
        return CarGameBottomSheetDialogFragment.getSheetView(sheet).findViewById(id);
    }

    static boolean noBets(Store.User u) {
        // The store's lock is held while its bets table is read.
        synchronized (server.store()) {
            return server.store().table("gameBets").stream().noneMatch((Map<String, Object> b) -> u.id.equals(b.get("userId")));
        }
    }

    @Test @SuppressWarnings("unchecked")
    public void aConfirmedBetLowersTheBalanceAndTheDrawnCarPaysAtItsOdds() throws Exception {
        Store.User me = GameRoundsTest.signIn("cara", 1000);
        CarGameBottomSheetDialogFragment sheet = open(20, "betting");
        int round = CarGameBottomSheetDialogFragment.getCurrentServerRoundId(sheet);
        Map<String, Object> row;
        synchronized (server.store()) {
            // Takes the last car round whose number matches the sheet's round.
            row = server.store().table("gameRounds").stream()
                    .filter(r -> "car".equals(r.get("game")) && ((Long) r.get("n")) == round).reduce((a, b) -> b).get();
        }
        int win = (Integer) row.get("draw");
        // The winning car's odds sit at the same index in odds as that car does in cards.
        int odds = ((List<Integer>) row.get("odds")).get(((List<Integer>) row.get("cards")).indexOf(win));
        // The slot is the winning car's position in the sheet, which picks the card to click.
        int slot = CarGameBottomSheetDialogFragment.getActiveCars(sheet).indexOf(win);

        view(sheet, CARDS[slot]).performClick();
        view(sheet, ViewIds.playButtonId).performClick();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.confirmButtonId).performClick();
        // The bet of 100 takes 1000 to 900. The payout adds 100 × odds, so odds of 3 would give
        // 1200.
        until(() -> me.wallet("DIAMOND") == 900);

        until(() -> me.wallet("DIAMOND") == 900 + 100L * odds);
        until(() -> view(sheet, ViewIds.winningContainer).getVisibility() == View.VISIBLE);

        // History and ranking each open a dialog whose list must fill with at least one row.
        view(sheet, ViewIds.historyId).performClick();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(ViewIds.historyRecyclerView);
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        view(sheet, ViewIds.rankingAreaId).performClick();
        RecyclerView ranks = ShadowDialog.getLatestDialog().findViewById(ViewIds.rankRecyclerView);
        until(() -> ranks.getAdapter() != null && ranks.getAdapter().getItemCount() > 0);
    }

    @Test public void aBetConfirmedAsBettingClosesIsChargedOnce() throws Exception {
        Store.User me = GameRoundsTest.signIn("cait", 1000);
        CarGameBottomSheetDialogFragment sheet = open(20, "betting");
        view(sheet, ViewIds.carCard_1).performClick();
        view(sheet, ViewIds.playButtonId).performClick();
        // The confirmed bet's reply is still on its way when the sheet's second-29 auto-submit runs.
        synchronized (server.store()) {
            ShadowDialog.getLatestDialog().findViewById(ViewIds.confirmButtonId).performClick();
            // Both the confirm and the auto-submit run while this thread holds the store's lock.
            CarGameBottomSheetDialogFragment.callAutoSubmitPendingBets(sheet, CarGameBottomSheetDialogFragment.getSheetView(sheet));
        }
        until(() -> CarGameBottomSheetDialogFragment.getUnconfirmedBetOnCar1(sheet) == 0);
        // One bet of 100 was taken, not two.
        assertEquals(900, me.wallet("DIAMOND"));
    }

    @Test public void aBetAfterTheWindowClosedIsNotSent() throws Exception {
        Store.User me = GameRoundsTest.signIn("carl", 1000);
        // At second 31 the round is racing, so play shows the closed toast and the wallet keeps
        // its 1000.
        CarGameBottomSheetDialogFragment sheet = open(31, "racing");
        view(sheet, ViewIds.carCard_1).performClick();
        view(sheet, ViewIds.playButtonId).performClick();
        assertEquals("Betting is closed for this round!", ShadowToast.getTextOfLatestToast());
        assertTrue(noBets(me));
        assertEquals(1000, me.wallet("DIAMOND"));
    }

    @Test public void aBetAboveTheBalanceOffersARechargeAndBetsNothing() throws Exception {
        // A 50-diamond balance is below the card's bet. Clicking the card shows a recharge offer
        // and places no bet, so play asks for a bet first.
        Store.User me = GameRoundsTest.signIn("cass", 50);
        CarGameBottomSheetDialogFragment sheet = open(10, "betting");
        view(sheet, ViewIds.carCard_1).performClick();
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(offer.isShowing());
        view(sheet, ViewIds.playButtonId).performClick();
        assertEquals("Please place a bet first!", ShadowToast.getTextOfLatestToast());
        assertTrue(noBets(me));
        assertEquals(50, me.wallet("DIAMOND"));
    }

    @Test public void aUserWhoMayNotPlayGetsNoGameList() throws Exception {
        Store.User me = GameRoundsTest.signIn("cody", 1000);
        // The flag is set under the store's lock, and the profile is loaded first so the picker
        // knows the user may not play.
        synchronized (server.store()) { me.gamesBlocked = true; }
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        boolean[] known = {false};
        new UserRepository(host).loadMyProfile(false, new UserRepository.Result<>() {
            @Override public void onSuccess(com.calbetro.probasilive.network.model.ApiModels.MeResponse data) { known[0] = true; }
            @Override public void onError(String message) {}
        });
        until(() -> known[0]);
        GameLauncher.showPicker(host);
        assertEquals(host.getString(R.string.game_not_allowed), ShadowToast.getTextOfLatestToast());
        // The picker shows only the not-allowed toast and adds no game sheet.
        assertNull(host.getSupportFragmentManager().findFragmentByTag("game_sheet"));
    }
}
