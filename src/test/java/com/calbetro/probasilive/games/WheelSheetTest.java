package com.calbetro.probasilive.games;

import static com.calbetro.probasilive.Await.waitFor;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.api.ApiServer;
import stubs.api.Store;
import unnamed.ViewIds;

/** The greedy lion and delicious sheets: a tapped card is bet, the server's draw settles it, the sheet shows the balance. */
@RunWith(RobolectricTestRunner.class)
public class WheelSheetTest {
    static ApiServer server;

    @BeforeClass public static void start() {
        System.setProperty("api.gameBetSeconds", "4");
        System.setProperty("api.gameSpinSeconds", "1");
        System.setProperty("api.gameShowSeconds", "1");
        server = ApiServer.start(Integer.getInteger("api.port", 18089));
        GameRoundsTest.server = server;
    }

    @AfterClass public static void stop() {
        server.stop();
        for (String k : new String[]{"api.gameBetSeconds", "api.gameSpinSeconds", "api.gameShowSeconds"}) System.clearProperty(k);
    }

    final List<ActivityController<FragmentActivity>> screens = new ArrayList<>();

    <T extends WheelGameSheet> T open(T sheet) {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        screens.add(host);
        sheet.show(host.get().getSupportFragmentManager(), "game");
        waitFor(() -> sheet.state != null);
        return sheet;
    }

    /** Each test's sheet closes with its screen when the test ends, so that none goes on polling into later tests. */
    @After public void close() {
        for (ActivityController<FragmentActivity> c : screens) c.pause().stop().destroy();
    }

    /**
     * The sheet's own state of a betting window with at least 2 s left: taps follow at once, before
     * the sheet's cut-off half a second ahead of the window's end (a state read before the sheet's
     * own could leave it too little under load).
     */
    static GameModels.StateResponse freshRound(WheelGameSheet sheet) throws Exception {
        while (true) {
            GameModels.StateResponse before = sheet.state;
            sheet.refreshState();
            waitFor(() -> sheet.state != before);
            GameModels.StateResponse s = sheet.state;
            if (s.round.betEndsAt - s.serverTime >= 2000) return s;
            Thread.sleep(Math.max(50, s.round.endsAt - s.serverTime + 50));
        }
    }

    /** Taps the card the server will draw and one other in a fresh round, then waits for the draw. */
    void playsARound(WheelGameSheet sheet, String name) throws Exception {
        Store.User me = GameRoundsTest.signIn(name, 1000);
        open(sheet);
        GameModels.StateResponse s = freshRound(sheet);
        int win;
        synchronized (server.store()) {
            win = server.store().table("gameRounds").stream().filter(r -> s.round.id.equals(r.get("id")))
                    .map(r -> (Integer) r.get("draw")).findFirst().get();
        }
        long chip = sheet.chip;
        sheet.root.findViewById(sheet.cardIds()[win - 1]).performClick();
        sheet.root.findViewById(sheet.cardIds()[win % 8]).performClick();
        waitFor(() -> me.wallet("DIAMOND") == 1000 - 2 * chip);
        TextView diamonds = sheet.root.findViewById(ViewIds.diamondTVId);
        waitFor(() -> WheelGameSheet.short_(1000 - 2 * chip).equals(diamonds.getText().toString()));

        GameRoundsTest.sleepUntil(s.round.betEndsAt);
        sheet.refreshState();
        waitFor(() -> sheet.state.round.winCard != null);
        assertEquals(win, (int) sheet.state.round.winCard);
        long paid = 1000 - 2 * chip + chip * s.multipliers.get(win - 1);
        waitFor(() -> diamonds.getText().toString().equals(WheelGameSheet.short_(paid)));
        assertEquals(paid, me.wallet("DIAMOND"));
    }

    @Test public void greedyLionPaysTheDrawnCardAtItsOdds() throws Exception {
        playsARound(new GreedyLionSheet(), "gina");
    }

    @Test public void deliciousPaysTheDrawnCardAtItsOdds() throws Exception {
        playsARound(new DeliciousSheet(), "dan");
    }

    @Test public void aTapWithTooFewDiamondsOffersARechargeAndBetsNothing() throws Exception {
        Store.User me = GameRoundsTest.signIn("pat", 50);
        GreedyLionSheet sheet = open(new GreedyLionSheet());
        freshRound(sheet);
        sheet.chipViews[1].performClick();
        assertEquals(100, sheet.chip);
        sheet.root.findViewById(sheet.cardIds()[0]).performClick();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertNotNull(offer.findViewById(ViewIds.rechargeButtonId));
        synchronized (server.store()) {
            assertTrue(server.store().table("gameBets").stream().noneMatch((Map<String, Object> b) -> me.id.equals(b.get("userId"))));
        }
        assertEquals(50, me.wallet("DIAMOND"));
        // Recharge (ClickDispatcher kind 26) closes the offer.
        offer.findViewById(ViewIds.rechargeButtonId).performClick();
        assertFalse(offer.isShowing());
    }
}
