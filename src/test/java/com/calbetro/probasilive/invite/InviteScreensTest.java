/*
 * Drives the invite screens against one ApiServer shared by the class. Each test creates a fresh
 * user and saves tokens with its shortId as the user id. The share screen's link and QR tabs must
 * carry "ref=" plus that shortId, and sharing the QR must start a chooser around a content URI.
 * The materials test uploads a template through UploadTemplateActivity and feeds its result back
 * so the list reloads, then taps the row to open the preview. My Invitations shows one invitee,
 * then none after reloading for an earlier day.
 */
package com.calbetro.probasilive.invite;

import static com.calbetro.probasilive.Await.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubs.api.ApiServer.o;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.activity.Invite_Share_Templates_Activity;
import com.calbetro.probasilive.activity.My_Invitation_Activity;
import com.calbetro.probasilive.activity.TemplatePreviewActivity;
import com.calbetro.probasilive.activity.UploadTemplateActivity;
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

import org.robolectric.shadows.ShadowActivity;

import unnamed.InviteFragment;
import unnamed.LinkFragment;
import unnamed.MyMaterialSubFragment;
import unnamed.ViewIds;

/** The invite screens: the share page's link, materials and QR tabs, and My Invitations' invitees. */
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
        // The shortId, not the id, is saved as the user id; the invite links below expect it after
        // "ref=".
        TokenStore.get(ctx).save((String) t.get("accessToken"), (String) t.get("refreshToken"), me.shortId);
    }

    @Test
    public void theLinkTabShowsTheInviteLinkAndTheQrTabDrawsAndSharesIt() {
        Invite_Share_Templates_Activity a = Robolectric.setupActivity(Invite_Share_Templates_Activity.class);
        waitFor(() -> a.linkTabFragment.linkView.getText().toString().contains("ref=" + me.shortId));
        a.selectTab(2);
        InviteFragment qr = a.qrTabFragment;
        waitFor(() -> qr.qrBitmap != null);
        assertTrue(qr.inviteLink.contains("ref=" + me.shortId));
        qr.getView().findViewById(ViewIds.btnShareQr).performClick();
        // The started intent wraps the share intent in EXTRA_INTENT, as a chooser does.
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri picture = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.calbetro.probasilive.provider/qr_share/probasi_invite_qr.png", picture.toString());
    }

    @Test
    public void myMaterialListsAnUploadedOneAndATapPreviewsIt() throws Exception {
        Invite_Share_Templates_Activity a = Robolectric.setupActivity(Invite_Share_Templates_Activity.class);
        LinkFragment link = a.linkTabFragment;
        waitFor(() -> link.getView() != null);
        link.getView().findViewById(ViewIds.subTabMyMaterial).performClick();
        // The My Material tab adds exactly one child fragment, which the next line casts.
        waitFor(() -> link.getChildFragmentManager().getFragments().size() == 1);
        MyMaterialSubFragment mine = (MyMaterialSubFragment) link.getChildFragmentManager().getFragments().get(0);

        // Personalized materials: the upload screen, whose success reloads the list.
        link.getView().findViewById(ViewIds.btnPersonalizedMaterials).performClick();
        ShadowActivity.IntentForResult upload = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(UploadTemplateActivity.class.getName(), upload.intent.getComponent().getClassName());
        java.io.File picture = java.io.File.createTempFile("tpl", ".jpg");
        java.nio.file.Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        UploadTemplateActivity u = Robolectric.buildActivity(UploadTemplateActivity.class, upload.intent).setup().get();
        // The picker is skipped by setting the chosen file directly.
        u.selectedUri = Uri.fromFile(picture);
        u.findViewById(ViewIds.btnUploadConfirm).performClick();
        waitFor(u::isFinishing);
        // Hands the upload screen's result code back to the host, whose success path reloads the
        // list.
        shadowOf(a).receiveResult(upload.intent, shadowOf(u).getResultCode(), null);
        waitFor(() -> mine.templateAdapter.getItemCount() == 1);

        RecyclerView rows = mine.getView().findViewById(ViewIds.rvMyMaterials);
        // Measuring and laying out make the RecyclerView create its row views; without them
        // getChildAt(0) would be null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, 2000);
        rows.getChildAt(0).performClick();
        Intent preview = shadowOf(a).getNextStartedActivity();
        assertEquals(TemplatePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertTrue(preview.getStringExtra("extra_image_url").contains("/uploads/"));
    }

    @Test
    public void myInvitationsListsAnInviteeOfTheDayPicked() {
        Store.User friend = st.createUser("google", "f-" + System.nanoTime(), null, "Friend");
        st.insert("referrals", o("inviterId", me.id, "inviteeId", friend.id));
        My_Invitation_Activity a = Robolectric.setupActivity(My_Invitation_Activity.class);
        waitFor(() -> a.invitations.size() == 1);
        // Reloading for 2000-01-01 leaves the list empty, while the first load showed the referral
        // inserted just above.
        a.loadInvitations("2000-01-01");
        waitFor(() -> a.invitations.isEmpty());
    }
}
