package com.calbetro.probasilive.games;

import static com.calbetro.probasilive.Await.waitFor;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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

    static <T extends WheelGameSheet> T open(T sheet) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        sheet.show(host.getSupportFragmentManager(), "game");
        waitFor(() -> sheet.state != null);
        return sheet;
    }

    /** Taps the card the server will draw and one other in a fresh round, then waits for the draw. */
    static void playsARound(WheelGameSheet sheet, String key, String name) throws Exception {
        Store.User me = GameRoundsTest.signIn(name, 1000);
        open(sheet);
        GameModels.StateResponse s = GameRoundsTest.freshRound(key);
        sheet.refreshState();
        waitFor(() -> s.round.id.equals(sheet.state.round.id));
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

        GameRoundsTest.sleepUntil(s.round.betEndsAt, s);
        sheet.refreshState();
        waitFor(() -> sheet.state.round.winCard != null);
        assertEquals(win, (int) sheet.state.round.winCard);
        long paid = 1000 - 2 * chip + chip * s.multipliers.get(win - 1);
        waitFor(() -> diamonds.getText().toString().equals(WheelGameSheet.short_(paid)));
        assertEquals(paid, me.wallet("DIAMOND"));
    }

    @Test public void greedyLionPaysTheDrawnCardAtItsOdds() throws Exception {
        playsARound(new GreedyLionSheet(), GreedyLionSheet.KEY, "gina");
    }

    @Test public void deliciousPaysTheDrawnCardAtItsOdds() throws Exception {
        playsARound(new DeliciousSheet(), "delicious", "dan");
    }

    @Test public void aTapWithTooFewDiamondsOffersARechargeAndBetsNothing() throws Exception {
        Store.User me = GameRoundsTest.signIn("pat", 50);
        GreedyLionSheet sheet = open(new GreedyLionSheet());
        GameModels.StateResponse s = GameRoundsTest.freshRound(GreedyLionSheet.KEY);
        sheet.refreshState();
        waitFor(() -> s.round.id.equals(sheet.state.round.id));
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
