/*
 * Runs the invite flow through the app's Retrofit clients against a new ApiServer for each test,
 * with two fresh users. pending() writes the preferences a deep link leaves behind. applyPending()
 * posts the apply request with InviteApplyCallback, then turns the main looper until the callback
 * clears ImageLoaderConfig.applied. exec() turns any Call into a blocking one by enqueueing it and
 * polling. Tests check toast texts, whether the pending code is cleared or kept, diamond balances
 * and referral rows.
 */
package com.calbetro.probasilive.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.ReferralApi;
import com.calbetro.probasilive.network.TokenStore;
import com.calbetro.probasilive.network.invite.InviteApi;
import com.calbetro.probasilive.network.invite.InviteTemplateListResponse;
import com.calbetro.probasilive.network.invite.ReferralListResponse;
import com.calbetro.probasilive.network.invite.SimpleResponse;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import stubs.api.ApiServer;
import stubs.api.Store;
import unnamed.ImageLoaderConfig;
import unnamed.InviteApplyCallback;

/** Invite codes, rewards and share templates through the app's network layer and the API replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InviteFlowTest {
    private ApiServer server;
    private Store.User alice, bob;
    private Application app;

    @Before
    public void setUp() {
        server = ApiServer.start(Integer.getInteger("api.port", 18089));
        alice = server.store().createUser("google", "a-" + System.nanoTime(), "alice@example.com", "Alice");
        bob = server.store().createUser("google", "b-" + System.nanoTime(), "bob@example.com", "Bob");
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void signIn(Store.User u) {
        Map<String, Object> t = server.store().issueTokens(u);
        TokenStore.get(app).save((String) t.get("accessToken"), (String) t.get("refreshToken"), u.id);
    }

    /** What a deep link /invite?ref=CODE&t=T leaves behind. */
    private void pending(String code, int template) {
        app.getSharedPreferences("invite_pending", Context.MODE_PRIVATE).edit()
                .putString("ref", code).putInt("template", template).commit();
    }

    /** The main screen's apply of the pending invite, run to its reply. */
    private void applyPending() {
        // Set true before sending; the loop below ends only when the callback sets it false again,
        // or after 10 s.
        ImageLoaderConfig.applied = true;
        ApiClient.get(app).create(ReferralApi.class)
                .apply(new ReferralApi.ApplyBody(ImageLoaderConfig.getPendingInviteCode(app), 0))
                .enqueue(new InviteApplyCallback(app));
        long end = System.currentTimeMillis() + 10_000;
        while (ImageLoaderConfig.applied && System.currentTimeMillis() < end) idle();
        assertFalse("no answer", ImageLoaderConfig.applied);
    }

    private static void idle() {
        // Retrofit on Android posts callbacks to the main looper, which Robolectric runs only when
        // idled here. The 5 ms sleep gives the network thread time to answer.
        shadowOf(Looper.getMainLooper()).idle();
        try { Thread.sleep(5); } catch (InterruptedException e) { throw new AssertionError(e); }
    }

    private static <T> Response<T> exec(Call<T> call) {
        // One slot holds either the Response or the Throwable, and the type tells which arrived.
        AtomicReference<Object> out = new AtomicReference<>();
        call.enqueue(new Callback<T>() {
            @Override public void onResponse(Call<T> c, Response<T> resp) { out.set(resp); }
            @Override public void onFailure(Call<T> c, Throwable t) { out.set(t); }
        });
        long end = System.currentTimeMillis() + 10_000;
        while (out.get() == null && System.currentTimeMillis() < end) idle();
        assertNotNull("no answer", out.get());
        // A network failure fails the test with the original throwable as its cause.
        if (out.get() instanceof Throwable) throw new AssertionError((Throwable) out.get());
        @SuppressWarnings("unchecked") Response<T> resp = (Response<T>) out.get();
        return resp;
    }

    @Test
    public void pendingInviteIsAppliedOnceAfterSignInAndTheInviteeShowsForTheInviter() {
        // The code is pending before sign-in. Applying it clears it and pays the invitee 50
        // diamonds.
        pending(alice.id, 0);
        signIn(bob);
        applyPending();
        assertEquals("Invite code applied", ShadowToast.getTextOfLatestToast());
        assertNull(ImageLoaderConfig.getPendingInviteCode(app));
        assertEquals(50L, bob.wallet("DIAMOND"));

        signIn(alice);
        Map<String, Object> q = new HashMap<>();
        // The user id comes from what signIn saved, here alice's.
        q.put("user_id", ImageLoaderConfig.getUserId(app));
        q.put("filter", "Last 30 days");
        ReferralListResponse list = exec(InviteApi.of(app).getMyReferrals(q)).body();
        assertEquals(1, list.getReferrals().size());
        assertEquals("Bob", list.getReferrals().get(0).getName());
    }

    @Test
    public void aSecondApplyIsRefusedAndClearsThePendingInvite() {
        signIn(bob);
        pending(alice.id, 0);
        applyPending();
        // The same code pending again is refused. It is still cleared, the balance stays at 50,
        // and only one referral row exists.
        pending(alice.id, 0);
        applyPending();
        assertEquals("You have already applied an invite code", ShadowToast.getTextOfLatestToast());
        assertNull(ImageLoaderConfig.getPendingInviteCode(app));
        assertEquals(50L, bob.wallet("DIAMOND"));
        assertEquals(1, server.store().table("referrals").size());
    }

    @Test
    public void ownAndUnknownCodesAreRefused() {
        signIn(bob);
        pending(bob.id, 0);
        applyPending();
        assertEquals("You can't apply your own code", ShadowToast.getTextOfLatestToast());
        pending("no-such-code", 0);
        applyPending();
        assertEquals("Unknown invite code", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().table("referrals").isEmpty());
    }

    @Test
    public void aServerErrorKeepsTheInvitePending() {
        signIn(bob);
        pending(alice.id, 0);
        // With the store in maintenance, the apply fails and the code stays pending for a later
        // try.
        server.store().maintenance = true;
        applyPending();
        assertEquals(alice.id, ImageLoaderConfig.getPendingInviteCode(app));
    }

    @Test
    public void aFinishedTaskIsClaimedOnceAndPays() {
        signIn(bob);
        pending(alice.id, 0);
        applyPending();
        signIn(alice);
        Map<String, Object> body = Collections.singletonMap("user_id", ImageLoaderConfig.getUserId(app));
        // Once bob has applied alice's code, alice can claim 100 diamonds. A second claim gets 400
        // and pays nothing.
        Response<SimpleResponse> first = exec(InviteApi.of(app).claimReferralReward(body));
        assertTrue(first.isSuccessful());
        assertEquals(100L, alice.wallet("DIAMOND"));
        Response<SimpleResponse> second = exec(InviteApi.of(app).claimReferralReward(body));
        assertEquals(400, second.code());
        assertEquals(100L, alice.wallet("DIAMOND"));
    }

    @Test
    public void anUploadedTemplateIsListedInMine() {
        signIn(alice);
        String me = ImageLoaderConfig.getUserId(app);
        RequestBody image = RequestBody.create(new byte[]{1, 2, 3}, MediaType.get("image/jpeg"));
        // A multipart upload: the user id as a text part and a three-byte image as the "image"
        // file part.
        Response<SimpleResponse> up = exec(InviteApi.of(app).uploadCustomTemplate(
                RequestBody.create(me, MediaType.get("text/plain")),
                MultipartBody.Part.createFormData("image", "t.jpg", image)));
        assertTrue(up.isSuccessful());
        InviteTemplateListResponse mine = exec(InviteApi.of(app).getMySharedTemplates(me)).body();
        assertEquals(1, mine.getData().size());
        assertTrue(mine.getData().get(0).getImageUrl().contains("/uploads/"));
    }
}
