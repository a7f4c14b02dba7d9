/*
 * Tests the invitation bonus screen against a new ApiServer for each test. Each test seeds the
 * store directly, saves the user's tokens, launches Invitation_Bonus_Activity and uses waitFor
 * until its asynchronous loads show. The first test checks the shown id, the invitee count, a
 * reward that pays only once, and the rank tab. The second enters an unknown code through the
 * apply dialog, then a valid one, and waits for the referral row.
 */
package com.calbetro.probasilive.invite;

import static com.calbetro.probasilive.Await.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static stubs.api.ApiServer.o;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import android.widget.TextView;

import com.calbetro.probasilive.activity.Invitation_Bonus_Activity;
import com.calbetro.probasilive.network.TokenStore;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.api.ApiServer;
import stubs.api.Store;
import unnamed.ViewIds;

/** The invitation bonus screen as the profile menu opens it: my id, my invitees, the reward claim, the rank tab and applying a code. */
@RunWith(RobolectricTestRunner.class)
public class InvitationBonusScreenTest {
    final ApiServer server = ApiServer.start(Integer.getInteger("api.port", 18089));

    @After
    public void stop() { server.stop(); }

    @Test
    public void showsMyIdAndInviteesAndPaysTheRewardOnce() {
        Store st = server.store();
        // The nanoTime suffix keeps provider ids distinct across tests.
        Store.User me = st.createUser("google", "me-" + System.nanoTime(), null, "Me");
        Store.User friend = st.createUser("google", "f-" + System.nanoTime(), null, "Friend");
        st.insert("referrals", o("inviterId", me.id, "inviteeId", friend.id));
        Map<String, Object> t = st.issueTokens(me);
        TokenStore.get(RuntimeEnvironment.getApplication()).save((String) t.get("accessToken"), (String) t.get("refreshToken"), me.id);

        Invitation_Bonus_Activity a = Robolectric.setupActivity(Invitation_Bonus_Activity.class);
        TextView invitees = a.findViewById(ViewIds.tvTotalInviteesCount);
        // Waits for both the invitee count and the activity's lastSyncTime field to read 100
        // before claiming. After the claim, that field drops to 0.
        waitFor(() -> "1".equals(invitees.getText().toString()) && a.lastSyncTime == 100);
        assertTrue(((TextView) a.findViewById(ViewIds.tvMyUserIdText)).getText().toString().contains(me.id));

        a.findViewById(ViewIds.btnReceiveReward).performClick();
        waitFor(() -> me.wallet("DIAMOND") == 100L && a.lastSyncTime == 0);
        // A second tap only shows a toast, and the balance stays at 100.
        a.findViewById(ViewIds.btnReceiveReward).performClick();
        assertEquals("No reward to claim yet", ShadowToast.getTextOfLatestToast());
        assertEquals(100L, me.wallet("DIAMOND"));

        a.findViewById(ViewIds.incomeRank).performClick();
        // Waits for the adapter count and for a laid-out child row, so that getChildAt(0) exists.
        waitFor(() -> a.incomeRankAdapter.getItemCount() == 1 && a.incomeRankList.getChildCount() == 1);
        assertEquals("Me", ((TextView) a.incomeRankList.getChildAt(0).findViewById(ViewIds.tvRankName)).getText().toString());
    }

    /** Taps "apply an invite code" and enters {@code code} in the dialog. */
    private static void enterCode(Invitation_Bonus_Activity a, String code) {
        a.findViewById(ViewIds.inviteApplyLinkId).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        editText(dialog.getWindow().getDecorView()).setText(code);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Depth-first search of the view tree: returns the first EditText found, or null if there is
     * none.
     */
    private static EditText editText(View v) {
        if (v instanceof EditText) return (EditText) v;
        // The instanceof test in the condition ends the loop at once for leaf views.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = editText(((ViewGroup) v).getChildAt(i));
            if (e != null) return e;
        }
        return null;
    }

    @Test
    public void aRefusedCodeLeavesTheScreenReadyForTheRightOne() {
        Store st = server.store();
        Store.User me = st.createUser("google", "me-" + System.nanoTime(), null, "Me");
        Store.User friend = st.createUser("google", "f-" + System.nanoTime(), null, "Friend");
        Map<String, Object> t = st.issueTokens(me);
        TokenStore.get(RuntimeEnvironment.getApplication()).save((String) t.get("accessToken"), (String) t.get("refreshToken"), me.id);
        Invitation_Bonus_Activity a = Robolectric.setupActivity(Invitation_Bonus_Activity.class);

        enterCode(a, "no-such-code");
        waitFor(() -> "Unknown invite code".equals(ShadowToast.getTextOfLatestToast()));
        // After a refused code, the same screen accepts the friend's shortId and records the
        // friend as inviter and me as invitee.
        enterCode(a, friend.shortId);
        waitFor(() -> st.table("referrals").stream().anyMatch(r -> me.id.equals(r.get("inviteeId")) && friend.id.equals(r.get("inviterId"))));
    }
}
