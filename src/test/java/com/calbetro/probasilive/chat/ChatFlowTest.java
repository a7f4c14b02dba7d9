/*
 * Drives 1:1 chat, blocking, reports, paid media, paid calls, chat and call pushes, and the
 * notifications screen between two users, Alice and Bob. The app's ChatRepository, CallApi,
 * messaging service and activities talk to a local ApiServer. Each test starts the server and
 * creates two fresh users. signIn swaps the stored tokens to change who the app acts as. Got, exec
 * and loop turn asynchronous answers into plain values by idling the main looper until an answer
 * arrives. Assertions then read the server's Store tables and wallets directly.
 */
package com.calbetro.probasilive.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.calbetro.probasilive.Await.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;


import com.calbetro.probasilive.R;
import com.calbetro.probasilive.activity.Chat_Activity;
import com.calbetro.probasilive.activity.IncomingCallActivity;
import com.calbetro.probasilive.activity.Notifications_Activity;
import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.CallApi;
import com.calbetro.probasilive.network.ChatRepository;
import com.calbetro.probasilive.network.PhmMessagingService;
import com.calbetro.probasilive.network.TokenStore;
import com.calbetro.probasilive.network.model.ApiModels;
import com.calbetro.probasilive.network.model.CallModels;
import com.calbetro.probasilive.network.model.RoomModels;

import com.google.firebase.messaging.RemoteMessage;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import stubs.api.ApiServer;
import stubs.api.Store;

/** 1:1 chat, blocking and paid calls between two users of the API replacement, through the app's network layer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatFlowTest {
    private ApiServer server;
    private Store.User alice, bob;
    private Application app;

    @Before
    public void setUp() {
        // Each test starts its own server, and tearDown stops it.
        server = ApiServer.start(Integer.getInteger("api.port", 18089));
        // The nanoTime suffix gives every test its own external account ids, so createUser does
        // not meet a repeated id.
        alice = server.store().createUser("google", "a-" + System.nanoTime(), "alice@example.com", "Alice");
        bob = server.store().createUser("google", "b-" + System.nanoTime(), "bob@example.com", "Bob");
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Issues tokens for the user on the server side and saves them in the app's TokenStore. Every
     * later request from the app is then made as this user, until signIn is called again.
     */
    private void signIn(Store.User u) {
        Map<String, Object> t = server.store().issueTokens(u);
        TokenStore.get(app).save((String) t.get("accessToken"), (String) t.get("refreshToken"), u.id);
    }

    /** A repository answer: its data, or its error message. */
    private static final class Got<T> implements ChatRepository.Result<T> {
        final AtomicReference<Object> out = new AtomicReference<>();
        @Override public void onSuccess(T data) { out.set(data); }
        @Override public void onError(String message) { out.set("ERR:" + message); }
        /**
         * Waits for the answer and fails with its text when it was an error, such as "ERR:no such
         * user". Otherwise it returns the data.
         */
        @SuppressWarnings("unchecked") T data() { Object o = loop(out); assertFalse(String.valueOf(o), o instanceof String); return (T) o; }
        /**
         * Waits for the answer and casts it to String, so it is meant for calls that are expected
         * to fail.
         */
        String error() { return (String) loop(out); }
    }

    /**
     * Runs a Retrofit call asynchronously and waits for its result. A network failure is rethrown
     * as an AssertionError. A response is returned whatever its HTTP code, so tests can assert 400
     * or 402.
     */
    private static <T> Response<T> exec(Call<T> call) {
        AtomicReference<Object> out = new AtomicReference<>();
        call.enqueue(new Callback<T>() {
            @Override public void onResponse(Call<T> c, Response<T> resp) { out.set(resp); }
            @Override public void onFailure(Call<T> c, Throwable t) { out.set(t); }
        });
        Object r = loop(out);
        if (r instanceof Throwable) throw new AssertionError((Throwable) r);
        @SuppressWarnings("unchecked") Response<T> resp = (Response<T>) r;
        return resp;
    }

    /**
     * Polls for up to ten real seconds, idling the main looper each pass so callbacks posted to it
     * run. It fails with "no answer" if nothing arrives.
     */
    private static Object loop(AtomicReference<Object> out) {
        long end = System.currentTimeMillis() + 10_000;
        while (out.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(5); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        assertNotNull("no answer", out.get());
        return out.get();
    }

    @Test
    public void messageReachesThePeersInboxUnreadAndIsReadWhenOpened() {
        ChatRepository repo = new ChatRepository(app);
        signIn(alice);
        Got<ApiModels.SendMessageResponse> sent = new Got<>();
        // Alice sends as herself, so the returned message is marked mine.
        repo.send(bob.id, "Hello Bob", sent);
        assertEquals("Hello Bob", sent.data().message.text);
        assertTrue(sent.data().message.mine);

        signIn(bob);
        Got<ApiModels.UnreadResponse> unread = new Got<>();
        repo.unread(unread);
        // Bob is now signed in, so he counts Alice's one message as unread.
        assertEquals(1, unread.data().unread);
        Got<ApiModels.ChatOpenResponse> opened = new Got<>();
        repo.open(alice.id, opened);
        ApiModels.ChatOpenResponse open = opened.data();
        List<ApiModels.ChatLine> lines = open.messages.messages;
        assertEquals(1, lines.size());
        assertEquals("Hello Bob", lines.get(0).text);
        assertFalse(lines.get(0).mine);
        Got<ApiModels.SimpleResponse> read = new Got<>();
        // Marks the conversation returned by open as read; read.data() waits for this to finish
        // before the unread count is checked again.
        repo.markRead(open.conversationId, read);
        read.data();
        Got<ApiModels.UnreadResponse> after = new Got<>();
        repo.unread(after);
        assertEquals(0, after.data().unread);
    }

    @Test
    public void aMediaMessageIsChargedItsFeeAndRefusedWithoutEnoughDiamonds() {
        ChatRepository repo = new ChatRepository(app);
        // Starting balance is 30 diamonds.
        server.store().credit(alice, "DIAMOND", 30, "test");
        signIn(alice);
        Got<ApiModels.SendMediaResponse> image = new Got<>();
        repo.sendMedia(bob.id, "IMAGE", server.store().saveUpload(new byte[]{1, 2, 3}, "jpg"), image);
        // The image costs 20, so 30 − 20 leaves 10.
        assertEquals("20", image.data().charged);
        assertEquals(10, alice.wallet("DIAMOND"));
        Got<ApiModels.SendMediaResponse> video = new Got<>();
        repo.sendMedia(bob.id, "VIDEO", server.store().saveUpload(new byte[]{4}, "mp4"), video);
        assertTrue(video.error(), video.error().contains("Not enough diamonds"));
        // The refused video takes nothing, so the balance stays at 10.
        assertEquals(10, alice.wallet("DIAMOND"));
    }

    @Test
    public void aBlockedUserCanNoLongerSend() {
        ChatRepository repo = new ChatRepository(app);
        signIn(bob);
        Got<ApiModels.BlockResponse> block = new Got<>();
        // Bob blocks Alice, so the block list he gets back has Alice first.
        repo.block(alice.id, block);
        assertTrue(block.data().blocked);
        Got<RoomModels.BlockListResponse> list = new Got<>();
        repo.blockedUsers(list);
        assertEquals(alice.id, list.data().blocked.get(0).id);

        signIn(alice);
        Got<ApiModels.BlockResponse> status = new Got<>();
        repo.blockStatus(bob.id, status);
        // Alice, now signed in, sees that her peer has blocked her.
        assertTrue(status.data().blockedByPeer);
        Got<ApiModels.SendMessageResponse> refused = new Got<>();
        repo.send(bob.id, "still there?", refused);
        // The server's refusal reaches the callback as an error, so Got records it with its "ERR:"
        // prefix.
        assertEquals("ERR:You can't message this user", refused.error());
    }

    @Test
    public void aReportIsStoredWithItsReason() {
        signIn(alice);
        Got<ApiModels.SimpleResponse> sent = new Got<>();
        new ChatRepository(app).report(bob.id, new ApiModels.ReportRequest("SPAM", null, "sells followers"), sent);
        sent.data();
        // Reads the first stored report straight from the server's table.
        Map<String, Object> report = server.store().table("reports").get(0);
        assertEquals(bob.id, report.get("targetId"));
        assertEquals("SPAM", report.get("reason"));
    }

    @Test
    public void aCallRingsTheCalleeIsAcceptedAndHungUpWithItsMinuteCharged() {
        // Alice's balance is written directly to 250 diamonds.
        alice.wallets.put("DIAMOND", 250L);
        // Giving Bob a device token is what lets the server queue a push for him.
        bob.fcmToken = "bob-device";
        CallApi api = ApiClient.get(app).create(CallApi.class);
        signIn(alice);
        // Alice's side first checks that the call is allowed, then starts it, and it begins
        // ringing.
        assertTrue(exec(api.can(bob.id)).body().canCall);
        CallModels.Call call = exec(api.start(bob.id)).body().call;
        assertTrue(call.isRinging());

        // The callee's device got the ring.
        Map<?, ?> push = (Map<?, ?>) server.store().table("pushes").get(0).get("data");
        assertEquals("call_incoming", push.get("type"));
        assertEquals(call.id, push.get("callId"));

        signIn(bob);
        // Bob looks up his current call, which is marked incoming (outgoing is false) on his side.
        CallModels.Call ringing = exec(api.current()).body().call;
        assertFalse(ringing.outgoing);
        assertTrue(exec(api.accept(ringing.id)).body().call.isActive());
        assertEquals("ENDED", exec(api.hangUp(ringing.id)).body().status);
        // After accept and hang-up, Alice has 250 − 150 = 100 diamonds fewer, and the caller pays.
        assertEquals(150L, alice.wallet("DIAMOND"));
    }

    @Test
    public void noCallToOneselfOrWithoutDiamonds() {
        CallApi api = ApiClient.get(app).create(CallApi.class);
        signIn(alice);
        // Calling herself is refused with reason SELF, and starting such a call returns HTTP 400.
        assertEquals("SELF", exec(api.can(alice.id)).body().reason);
        assertEquals(400, exec(api.start(alice.id)).code());
        // No diamonds are credited to Alice in this test, so a call to Bob is refused with
        // INSUFFICIENT_BALANCE, and starting it returns HTTP 402.
        CallModels.CanCall poor = exec(api.can(bob.id)).body();
        assertFalse(poor.canCall);
        assertEquals("INSUFFICIENT_BALANCE", poor.reason);
        assertEquals(402, exec(api.start(bob.id)).code());
    }

    /** The push the API replacement queued last for a device, as the messaging service receives it. */
    @SuppressWarnings("unchecked")
    private RemoteMessage lastPush() {
        List<Map<String, Object>> pushes = server.store().table("pushes");
        // Rebuilds a RemoteMessage from the data map of the last row in the pushes table, so the
        // service handles it as if it came from Firebase.
        return new RemoteMessage.Builder("device").setData((Map<String, String>) pushes.get(pushes.size() - 1).get("data")).build();
    }

    @Test
    public void aChatPushShowsABannerUnlessThatChatIsOpen() {
        bob.fcmToken = "bob-device";
        signIn(alice);
        // The send is not awaited here; the wait below holds until the server has queued Bob's
        // push.
        new ChatRepository(app).send(bob.id, "Are you there?", new Got<>());
        waitFor(() -> !server.store().table("pushes").isEmpty());
        signIn(bob);
        PhmMessagingService service = Robolectric.setupService(PhmMessagingService.class);
        // Bob's chat with Alice is set up to the resumed state.
        ActivityController<Chat_Activity> chat = Robolectric.buildActivity(Chat_Activity.class,
                new Intent(app, Chat_Activity.class).putExtra("user_id", alice.id)).setup();
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        service.onMessageReceived(lastPush());
        // While that chat is in the foreground, the push raises no notification.
        assertEquals(0, shadowOf(nm).size());
        // Once the chat is paused, the same push shows a notification whose text is the message.
        chat.pause();
        service.onMessageReceived(lastPush());
        assertEquals("Are you there?", shadowOf(nm).getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void anIncomingCallPushRingsTheCalleeWhoseAcceptTakesTheCall() {
        alice.wallets.put("DIAMOND", 250L);
        bob.fcmToken = "bob-device";
        signIn(alice);
        // Alice starts a call to Bob and keeps its id, then Bob's device handles the push that was
        // queued for it.
        String callId = exec(ApiClient.get(app).create(CallApi.class).start(bob.id)).body().call.id;
        signIn(bob);
        Robolectric.setupService(PhmMessagingService.class).onMessageReceived(lastPush());
        // The push handler starts IncomingCallActivity, and its intent is then used to build the
        // screen.
        Intent ring = shadowOf(app).getNextStartedActivity();
        assertEquals(IncomingCallActivity.class.getName(), ring.getComponent().getClassName());
        // The screen is built with the overlay permission reported as granted.
        ShadowSettings.setCanDrawOverlays(true);
        IncomingCallActivity screen = Robolectric.buildActivity(IncomingCallActivity.class, ring).setup().get();
        screen.findViewById(R.id.incomingAcceptId).performClick();
        // Accepting makes the screen finish itself. By then the server holds the call as ACTIVE,
        // and the next started activity carries the call id.
        waitFor(screen::isFinishing);
        assertEquals("ACTIVE", server.store().row("calls", callId).get("status"));
        assertEquals(callId, shadowOf(app).getNextStartedActivity().getStringExtra("callId"));
    }

    @Test
    public void theOpenChatPollsThePeersPresenceAndDeletesMyMessage() {
        signIn(alice);
        new ChatRepository(app).send(bob.id, "See you", new Got<>());
        // Waits until the server holds Alice's message before the chat is opened, so it loads with
        // that message.
        waitFor(() -> server.store().table("chatMessages").stream().anyMatch(m -> alice.id.equals(m.get("fromId"))));
        Chat_Activity chat = Robolectric.buildActivity(Chat_Activity.class, new Intent(app, Chat_Activity.class).putExtra("user_id", bob.id)).setup().get();
        // Two adapter items and Bob's name in the header mean the chat has loaded.
        waitFor(() -> chat.messageAdapter.items.size() == 2 && "Bob".contentEquals(chat.peerNameView.getText()));
        assertEquals(View.GONE, chat.headerStatusView.getVisibility());
        // Marking Bob active now and moving the looper's clock forward by four seconds lets the
        // chat's periodic presence check run and show the status.
        bob.lastActiveAt = Store.now();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        waitFor(() -> chat.headerStatusView.getVisibility() == View.VISIBLE);

        RecyclerView list = chat.findViewById(R.id.chatListId);
        // The list is measured and laid out at 1080×2000 so the RecyclerView creates child views
        // that can be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        // A tap on a row keeps its time shown (MultiActionClickListener kind 1); a second tap lets it hide again.
        list.getChildAt(list.getChildCount() - 1).performClick();
        // The first tap puts the last row's item (index 1) into the adapter's source set, and the
        // second tap empties the set.
        assertTrue(((java.util.Set<?>) chat.messageAdapter.source).contains(chat.messageAdapter.items.get(1)));
        list.getChildAt(list.getChildCount() - 1).performClick();
        assertTrue(((java.util.Set<?>) chat.messageAdapter.source).isEmpty());
        list.getChildAt(list.getChildCount() - 1).performLongClick();
        AlertDialog actions = (AlertDialog) ShadowDialog.getLatestDialog();
        // A long press opens the action list, and position 2 picks its third entry. The
        // confirmation dialog's button is then found by its text and clicked.
        actions.getListView().performItemClick(null, 2, 2);
        ArrayList<View> yes = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(yes, app.getString(R.string.chat_delete_yes), View.FIND_VIEWS_WITH_TEXT);
        yes.get(0).performClick();
        waitFor(() -> chat.messageAdapter.items.size() == 1);
        // After the delete, one row is left in the chat, and the server holds no message from
        // Alice.
        assertTrue(server.store().table("chatMessages").stream().noneMatch(m -> alice.id.equals(m.get("fromId"))));
    }

    @Test
    public void aPhotoPickedInTheChatShowsInThePeersChat() throws Exception {
        // Alice starts with 100 diamonds.
        server.store().credit(alice, "DIAMOND", 100, "test");
        signIn(alice);
        Chat_Activity chat = Robolectric.buildActivity(Chat_Activity.class, new Intent(app, Chat_Activity.class).putExtra("user_id", bob.id)).setup().get();
        // The chat's fee is loaded before the options are opened, because the photo option's label
        // contains the fee "20".
        waitFor(() -> chat.chatFee != null);
        chat.findViewById(R.id.chatGiftId).performClick();
        ArrayList<View> photo = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(photo, app.getString(R.string.chat_pick_photo, "20"), View.FIND_VIEWS_WITH_TEXT);
        photo.get(0).performClick();
        java.io.File picked = new java.io.File(app.getCacheDir(), "picked.jpg");
        // A three-byte file in the cache stands as the picked photo and is handed back through the
        // activity result with its file URI.
        java.nio.file.Files.write(picked.toPath(), new byte[] {1, 2, 3});
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(picked)));
        // The photo costs 20, so 100 − 20 leaves 80.
        waitFor(() -> alice.wallet("DIAMOND") == 80);

        signIn(bob);
        Chat_Activity peer = Robolectric.buildActivity(Chat_Activity.class, new Intent(app, Chat_Activity.class).putExtra("user_id", alice.id)).setup().get();
        // In Bob's chat with Alice, a row with a media URL that is not a video shows the photo
        // arrived.
        waitFor(() -> peer.messageAdapter.items.stream().anyMatch(m -> ((unnamed.ChatListRow) m).mediaUrl != null && !((unnamed.ChatListRow) m).video));
    }

    @Test
    public void notificationsScreenListsMineAndMarksThemRead() {
        // One notification is made for Bob and one for Alice; Bob's screen must list only his.
        server.store().notify(bob, "FRIEND_REQUEST", "Friend request", "Alice sent you a friend request");
        server.store().notify(alice, "FOLLOW", "New follower", "Bob followed you");
        signIn(bob);
        Notifications_Activity a = Robolectric.setupActivity(Notifications_Activity.class);
        RecyclerView list = a.findViewById(R.id.notifListId);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("Friend request", ((TextView) list.getChildAt(0).findViewById(R.id.notifTitleId)).getText().toString());
        assertTrue(list.getChildAt(0).isClickable());
        // read-all marks mine, and no one else's.
        waitFor(() -> server.store().table("notifications").stream().anyMatch(n -> bob.id.equals(n.get("userId")) && (Boolean) n.get("read")));
        assertTrue(server.store().table("notifications").stream().noneMatch(n -> alice.id.equals(n.get("userId")) && (Boolean) n.get("read")));
    }
}
