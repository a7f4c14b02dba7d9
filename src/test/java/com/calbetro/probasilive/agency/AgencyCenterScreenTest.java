/*
 * Tests the agency centre screens against the in-process API server. In the first test, the plain
 * user picks the agency's card in Host_Requiest_Activity and confirms in the dialog. The session
 * then switches to the agency, which accepts the request in Agency_center_Activity, and the
 * history tab must show the entry. The second test seeds a host row directly and checks the hosts
 * tab's summary.
 */
package com.calbetro.probasilive.agency;

import static com.calbetro.probasilive.Await.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.calbetro.probasilive.activity.Host_Requiest_Activity;
import com.calbetro.probasilive.activity.work_center.Agency_center_Activity;
import com.calbetro.probasilive.network.TokenStore;
import com.calbetro.probasilive.network.model.HostModels;

import java.util.Map;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.api.ApiServer;
import stubs.api.Store;

/** A would-be host asks an agency from Host_Requiest_Activity; the agency accepts it in its centre. */
@RunWith(RobolectricTestRunner.class)
public class AgencyCenterScreenTest {
    /**
     * Static so the class-level hooks can start it once and stop it after all tests.
     */
    static ApiServer server;
    Store st;
    Store.User agency, me;
    final Context ctx = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() { server = ApiServer.start(Integer.getInteger("api.port", 18089)); }

    @AfterClass
    public static void stopServer() { server.stop(); }

    @Before
    public void setUp() {
        st = server.store();
        // nanoTime keeps the provider id unique across tests sharing the Store; the AGENCY role is
        // set on the stored object directly.
        agency = st.createUser("google", "a-" + System.nanoTime(), null, "Star Agency");
        agency.role = "AGENCY";
        me = st.createUser("google", "me-" + System.nanoTime(), null, "Me");
        signInAs(me);
    }

    void signInAs(Store.User u) {
        Map<String, Object> t = st.issueTokens(u);
        TokenStore.get(ctx).save((String) t.get("accessToken"), (String) t.get("refreshToken"), u.shortId);
    }

    @Test
    public void aRequestSentFromTheScreenIsAcceptedInTheAgencyCentre() {
        Host_Requiest_Activity h = Robolectric.setupActivity(Host_Requiest_Activity.class);
        // The agency list may also hold agencies left by other tests, so the wait looks for this
        // test's agency by id instead of counting cards.
        waitFor(() -> h.agencyAdapter.cards.stream().anyMatch(c -> agency.id.equals(c.userId)));
        HostModels.PersonCard card = h.agencyAdapter.cards.stream().filter(c -> agency.id.equals(c.userId)).findFirst().get();
        // Opens the request dialog for that card, then clicks the view with id audioLiveBtnId in
        // the newest dialog, which sends the request.
        h.showRequestDialog(card);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(unnamed.IdRes.audioLiveBtnId).performClick();
        // The pending area turns visible once the request is in, which marks the end of the first
        // user's part.
        waitFor(() -> h.pendingArea.getVisibility() == View.VISIBLE);

        signInAs(agency);
        Agency_center_Activity a = Robolectric.setupActivity(Agency_center_Activity.class);
        // Exactly one request is expected, since this agency was created fresh in setUp.
        waitFor(() -> a.adapter.requests.size() == 1);
        // true accepts; the cast is needed because the adapter's list is not typed to requests.
        a.decideRequest((HostModels.AgencyRequest) a.adapter.requests.get(0), true);
        // me is the Store's own user object, so this waits on the server-side role change made by
        // the accept call.
        waitFor(() -> "HOST".equals(me.role));
        // Tab 1 shows the history, where the accepted request appears with the lowercase status
        // "accepted".
        a.selectTab(1);
        waitFor(() -> a.adapter.history.size() == 1);
        assertEquals("accepted", ((HostModels.HistoryEntry) a.adapter.history.get(0)).status);
    }

    @Test
    public void theHostsTabSumsTheHostsEarnings() {
        // The host link is built directly: role and agency id on the user, plus a row in the hosts
        // table.
        me.role = "HOST";
        me.agencyId = agency.id;
        st.insert("hosts", stubs.api.ApiServer.o("userId", me.id, "agencyId", agency.id, "liveType", "VIDEO"));
        signInAs(agency);
        Agency_center_Activity a = Robolectric.setupActivity(Agency_center_Activity.class);
        // Tab 2 lists hosts; with the single seeded host, the sum text must read "1" and the
        // summary area must be shown.
        a.selectTab(2);
        waitFor(() -> a.adapter.hosts.size() == 1);
        assertEquals("1", a.sumHostsText.getText().toString());
        assertTrue(a.summaryArea.getVisibility() == View.VISIBLE);
    }
}
