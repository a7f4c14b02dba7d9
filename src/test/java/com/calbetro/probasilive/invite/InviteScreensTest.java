package com.calbetro.probasilive.invite;

import static com.calbetro.probasilive.Await.waitFor;
import static org.junit.Assert.assertTrue;
import static stubs.api.ApiServer.o;

import android.content.Context;

import com.calbetro.probasilive.activity.Invite_Share_Templates_Activity;
import com.calbetro.probasilive.activity.My_Invitation_Activity;
import com.calbetro.probasilive.activity.UploadTemplateActivity;
import com.calbetro.probasilive.network.invite.InviteApi;
import com.calbetro.probasilive.network.invite.InviteTemplateListResponse;
import com.calbetro.probasilive.network.TokenStore;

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

import unnamed.InviteFragment;

/** The invite screens: the share page's link and QR tabs, and My Invitations' invitees. */
@RunWith(RobolectricTestRunner.class)
public class InviteScreensTest {
    static ApiServer server;
    Store st;
    Store.User me;

    @BeforeClass
    public static void startServer() { server = ApiServer.start(Integer.getInteger("api.port", 18089)); }

    @AfterClass
    public static void stopServer() { server.stop(); }

    @Before
    public void signIn() {
        st = server.store();
        me = st.createUser("google", "me-" + System.nanoTime(), null, "Me");
        Map<String, Object> t = st.issueTokens(me);
        Context ctx = RuntimeEnvironment.getApplication();
        TokenStore.get(ctx).save((String) t.get("accessToken"), (String) t.get("refreshToken"), me.shortId);
    }

    @Test
    public void theLinkTabShowsTheInviteLinkAndTheQrTabDrawsIt() {
        Invite_Share_Templates_Activity a = Robolectric.setupActivity(Invite_Share_Templates_Activity.class);
        waitFor(() -> a.linkTabFragment.linkView.getText().toString().contains("ref=" + me.shortId));
        a.selectTab(2);
        InviteFragment qr = a.qrTabFragment;
        waitFor(() -> qr.qrBitmap != null);
        assertTrue(qr.inviteLink.contains("ref=" + me.shortId));
    }

    @Test
    public void myInvitationsListsAnInviteeOfTheDayPicked() {
        Store.User friend = st.createUser("google", "f-" + System.nanoTime(), null, "Friend");
        st.insert("referrals", o("inviterId", me.id, "inviteeId", friend.id));
        My_Invitation_Activity a = Robolectric.setupActivity(My_Invitation_Activity.class);
        waitFor(() -> a.invitations.size() == 1);
        a.loadInvitations("2000-01-01");
        waitFor(() -> a.invitations.isEmpty());
    }

    @Test
    public void anUploadedTemplateIsListedInMine() throws Exception {
        java.io.File picture = java.io.File.createTempFile("tpl", ".jpg");
        java.nio.file.Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        UploadTemplateActivity a = Robolectric.setupActivity(UploadTemplateActivity.class);
        a.selectedUri = android.net.Uri.fromFile(picture);
        a.findViewById(unnamed.ViewIds.btnUploadConfirm).performClick();
        waitFor(() -> a.progressBar.getVisibility() == android.view.View.GONE);
        InviteTemplateListResponse mine = InviteApi.of(a).getMySharedTemplates(me.id).execute().body();
        assertTrue(mine.getData().stream().anyMatch(t -> "Mine".equals(t.getBadgeText())));
    }
}
