/*
 * Tests agency features against the in-process API server. Work_center_Activity routes by the
 * signed-in user's role, and HostRequestRepository sends, approves and refuses host requests.
 * My_Agency_Activity shows the overview, and Host_Activity removes a host through its card menu.
 * MonitorPanelActivity renders from a boolean extra. The helper call turns the repository's
 * asynchronous callback into a returned string, so request tests can assert on one value. Each
 * test starts signed in as a new plain user, with a new agency beside it.
 */
package com.calbetro.probasilive.agency;

import static com.calbetro.probasilive.Await.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubs.api.ApiServer.o;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbetro.probasilive.R;
import com.calbetro.probasilive.activity.Host_Activity;
import com.calbetro.probasilive.activity.MonitorPanelActivity;
import com.calbetro.probasilive.activity.My_Agency_Activity;
import com.calbetro.probasilive.activity.work_center.Work_center_Activity;
import com.calbetro.probasilive.network.HostRequestRepository;
import com.calbetro.probasilive.network.TokenStore;
import com.calbetro.probasilive.network.model.HostModels;

import androidx.recyclerview.widget.RecyclerView;
import unnamed.ViewIds;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.AfterClass;
import retrofit2.Call;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.api.ApiServer;
import stubs.api.Store;

@RunWith(RobolectricTestRunner.class)
public class AgencyTest {
    /**
     * Shared by every test of the class; started and stopped once.
     */
    static ApiServer server;
    Store st;
    Store.User me, agency;
    final Context ctx = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() {
        server = ApiServer.start(Integer.getInteger("api.port", 18089));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() {
        st = server.store();
        agency = st.createUser("google", "a-" + System.nanoTime(), null, "Star Agency");
        // The role is set on the stored user object, without an API call.
        agency.role = "AGENCY";
        me = st.createUser("google", "me-" + System.nanoTime(), null, "Me");
        signInAs(me);
    }

    void signInAs(Store.User u) {
        Map<String, Object> t = st.issueTokens(u);
        TokenStore.get(ctx).save((String) t.get("accessToken"), (String) t.get("refreshToken"), u.shortId);
    }

    /**
     * Reads a TextView's text by id; a view of another type fails with ClassCastException.
     */
    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Runs a call through the app's repository; the reply's error, or "" on success. */
    static String call(HostRequestRepository repo, Call<HostModels.SimpleResponse> c) {
        // Stays null until one of the callbacks runs, which is what the wait below polls for.
        AtomicReference<String> reply = new AtomicReference<>();
        repo.enqueue(c, new HostRequestRepository.Result<HostModels.SimpleResponse>() {
            @Override public void onSuccess(HostModels.SimpleResponse body) { reply.set(""); }
            // String.valueOf turns a null message into the text "null", so an error still ends the
            // wait.
            @Override public void onError(String message) { reply.set(String.valueOf(message)); }
        });
        waitFor(() -> reply.get() != null);
        return reply.get();
    }

    String sendRequest() {
        // A new repository each time; the request goes to the agency's short id with the live type
        // "AUDIO".
        HostRequestRepository repo = new HostRequestRepository(ctx);
        return call(repo, repo.api().send(agency.shortId, "AUDIO"));
    }

    @Test
    public void workCentreOpensMyAgencyForAnAgency() {
        signInAs(agency);
        Work_center_Activity a = Robolectric.setupActivity(Work_center_Activity.class);
        // The tap is made only once userRole holds the role the server returned.
        waitFor(() -> "AGENCY".equals(a.userRole));
        a.findViewById(R.id.agencyCenterAreaId).performClick();
        // The shadow hands back the recorded intent of the activity the click started.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(My_Agency_Activity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void workCentreKeepsAPlainUserOutOfTheAgencyCentre() {
        Work_center_Activity a = Robolectric.setupActivity(Work_center_Activity.class);
        waitFor(() -> "USER".equals(a.userRole));
        a.findViewById(R.id.agencyCenterAreaId).performClick();
        // No started activity means the click was refused; the notice view and the not_an_agency
        // toast are checked instead.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(View.VISIBLE, a.accessNoticeView.getVisibility());
        assertEquals(a.getString(R.string.not_an_agency), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hostRequestReachesTheAgencyAndApprovalMakesAHost() {
        // An empty string means the send succeeded.
        assertEquals("", sendRequest());
        signInAs(agency);
        My_Agency_Activity a = Robolectric.setupActivity(My_Agency_Activity.class);
        // The badge counts the agency's pending requests, one after the single send above.
        waitFor(() -> text(a, R.id.requestBadgeTVId).equals("1"));
        assertEquals("Star Agency", text(a, R.id.agencyNameTVId));

        // Takes the newest row of the hostRequests table as the request just sent.
        String id = (String) st.table("hostRequests").get(st.table("hostRequests").size() - 1).get("id");
        HostRequestRepository repo = new HostRequestRepository(ctx);
        // Approving updates the Store's user object, so role and agency id are read from it right
        // away.
        assertEquals("", call(repo, repo.api().decide(id, "approve")));
        assertEquals("HOST", me.role);
        assertEquals(agency.id, me.agencyId);
    }

    @Test
    public void secondRequestWhilePendingIsRefused() {
        assertEquals("", sendRequest());
        // The second send comes back through onError with a message containing "already waiting",
        // and the table still holds one row for this user.
        assertTrue(sendRequest().contains("already waiting"));
        assertEquals(1, st.table("hostRequests").stream().filter(r -> me.id.equals(r.get("userId"))).count());
    }

    @Test
    public void agencyOverviewCountsItsHostsAndTheirEarningsAndRemovesOne() {
        me.role = "HOST";
        me.agencyId = agency.id;
        // Earnings are set on the Store user directly; the overview must show them as "4200" with
        // a host count of "1".
        me.earned = 4200;
        st.insert("hosts", o("userId", me.id, "agencyId", agency.id, "liveType", "VIDEO"));
        signInAs(agency);
        My_Agency_Activity a = Robolectric.setupActivity(My_Agency_Activity.class);
        waitFor(() -> text(a, R.id.agencyLifetimeTVId).equals("4200"));
        assertEquals("1", text(a, R.id.agencyHostCountTVId));

        a.findViewById(R.id.hostsCardId).performClick();
        // The hosts card started an intent; building Host_Activity from that intent passes along
        // whatever extras the card put in it.
        Host_Activity hosts = Robolectric.buildActivity(Host_Activity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        waitFor(() -> hosts.cards.size() == 1);
        HostModels.HostCard card = (HostModels.HostCard) hosts.cards.get(0);
        assertEquals("Me", card.user.name);
        assertEquals("4200", card.total);

        // The card's menu (ClickDispatcher2 kind 25) offers remove, which asks first.
        RecyclerView list = hosts.findViewById(R.id.hostListId);
        // Measuring and laying out the list creates its row views; otherwise getChildAt(0) has
        // nothing to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        list.getChildAt(0).findViewById(ViewIds.hostCardMenuId).performClick();
        // The menu opens as a popup window, which Robolectric records on the application shadow.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.removeId).performClick();
        ArrayList<View> yes = new ArrayList<>();
        // Collects every view in the confirm dialog whose text is the remove string, then clicks
        // the first one that is a Button.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(yes, ctx.getString(R.string.remove), View.FIND_VIEWS_WITH_TEXT);
        yes.stream().filter(v -> v instanceof android.widget.Button).findFirst().get().performClick();
        // After the confirm, the card leaves the list and the server clears the user's agency id.
        waitFor(() -> hosts.cards.isEmpty());
        assertNull(me.agencyId);
    }

    @Test
    public void monitorPanelListsThePowersOfItsExtras() {
        // Six flags with two set to true, so the power list must hold exactly two rows.
        Intent i = new Intent(ctx, MonitorPanelActivity.class)
                .putExtra("powers", new boolean[]{true, false, true, false, false, false});
        MonitorPanelActivity a = Robolectric.buildActivity(MonitorPanelActivity.class, i).setup().get();
        assertEquals(2, ((LinearLayout) a.findViewById(R.id.monitorPowerListId)).getChildCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.monitorBlocksCardId).getVisibility());
    }
}
