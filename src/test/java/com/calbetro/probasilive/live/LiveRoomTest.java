/*
 * Exercises the live room screen end to end under Robolectric. One API stub server and one RTM
 * broker are started for the whole class. Each test signs in a new user by saving tokens, opens
 * LiveStreaming screens through open so they can be torn down afterwards, and drives them with
 * clicks and looper time. It checks both the screens' fields and the server's store. Several users
 * share one process, so switching users means saving new tokens with as, clearing the cached
 * profile and resetting the static ChatSession login flag. Timed polls are advanced by idling the
 * main looper one second at a time inside waitFor.
 */
package com.calbetro.probasilive.live;

import static com.calbetro.probasilive.Await.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static stubs.api.ApiServer.o;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.model.MusicItem;
import com.calbetro.probasilive.network.TokenStore;
import com.calbetro.probasilive.network.UserRepository;
import com.calbetro.probasilive.network.model.GiftModels;
import com.calbetro.probasilive.network.model.PkModels;
import com.calbetro.probasilive.network.model.RoomModels;
import com.calbetro.probasilive.utils.MusicFileHelper;
import com.calbetro.probasilive.widget.GiftTickerView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


import io.agora.rtm.ErrorInfo;
import io.agora.rtm.MessageEvent;
import io.agora.rtm.PresenceEvent;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmConfig;
import io.agora.rtm.RtmEventListener;
import io.agora.rtm.SubscribeOptions;
import stubs.api.ApiServer;
import stubs.api.RoomRoutes;
import stubs.api.Store;
import stubs.rtm.RtmBroker;
import unnamed.ChatRelay;
import unnamed.ChatSession;
import unnamed.DrawableIds;
import unnamed.InviteViewHolder;
import unnamed.MessageItem;
import unnamed.PkDialogController;
import unnamed.UserViewHolder;
import unnamed.ViewIds;

/** The live room's jobs, each through the screen as a user reaches it. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {
    /**
     * Static and shared by every test; started in start and stopped in stop.
     */
    static ApiServer server;
    static RtmBroker broker;
    Store st;
    /**
     * The test's own user; helpers switch to other users and back to this one with as.
     */
    Store.User me;

    @BeforeClass
    public static void start() {
        // Ports come from the api.port and rtm.port system properties, with defaults of 18089 and
        // 18090.
        server = ApiServer.start(Integer.getInteger("api.port", 18089));
        broker = RtmBroker.start(Integer.getInteger("rtm.port", 18090));
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
        broker.close();
        // The app keeps its RTM login for the process; the next test class is another process.
        ChatSession.loggedIn = false;
    }

    @Before
    public void signIn() {
        st = server.store();
        me = signInAs("Me");
        ChatSession.loggedIn = false; // each test is a new user whose RTM client has not logged in yet
    }

    Store.User signInAs(String name) {
        // The nanoTime suffix keeps the external id unique across tests, while the display name
        // stays as given, which the name assertions rely on.
        Store.User u = st.createUser("google", name + System.nanoTime(), null, name);
        // After signInAs returns, the app acts as the new user until as is called again.
        as(u);
        return u;
    }

    static void grant(String... permissions) {
        // Granted on the application's shadow, so every activity built afterwards sees the
        // permissions.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** A live room of another user, created through the app's own room API. */
    String hostedRoom(String hostName) throws Exception {
        // Kept so the test's user can be restored once the room exists.
        Store.User mine = me;
        signInAs(hostName);
        RoomModels.CreateRoomRequest request = new RoomModels.CreateRoomRequest();
        request.type = "LIVE";
        request.name = hostName + " live";
        // A blocking Retrofit call made with the host's tokens; body() and room are taken as
        // non-null, so a failed create throws here.
        String id = new ChatRelay(RuntimeEnvironment.getApplication()).service.create(request).execute().body().room.id;
        // Switching back first means a screen opened on the returned id joins as a viewer, not as
        // the owner.
        as(mine);
        return id;
    }

    /**
     * Controllers opened through open, kept so leave can destroy them; a screen built directly
     * with Robolectric is not tracked here.
     */
    final List<ActivityController<LiveStreaming>> screens = new ArrayList<>();

    LiveStreaming open(Intent intent) {
        ActivityController<LiveStreaming> c = Robolectric.buildActivity(LiveStreaming.class, intent);
        screens.add(c);
        return c.setup().get();
    }

    /**
     * Each test's screens leave their rooms when it ends, with the sheets they opened: a screen left
     * open goes on polling, and its answers come into the next tests' screens.
     */
    @After
    public void leave() {
        // Pending RTM logins are answered first, so no answer arrives after the screens are gone.
        settle();
        // A copy is walked, so the loop does not depend on whether dismissing alters the
        // shown-dialogs list.
        for (Dialog d : new ArrayList<>(ShadowDialog.getShownDialogs())) d.dismiss();
        for (ActivityController<LiveStreaming> c : screens) c.pause().stop().destroy();
    }

    /**
     * Waits for each open screen's RTM login to be answered: the answer marks the process logged in
     * (one process, one RTM login), and a later user's screen reads that mark.
     */
    void settle() {
        for (ActivityController<LiveStreaming> c : screens) {
            // A screen with no chat or chat session yet has no login to wait for.
            ChatSession session = c.get().chat == null ? null : c.get().chat.chatSession;
            // The session is copied to a local so the lambda can capture it; only a session with
            // an RTM client is waited on.
            if (session != null && session.rtmClient != null) waitFor(() -> session.ready);
        }
    }

    static Intent watch(String roomId) {
        // Only a room id is passed, which opens the screen as a viewer; goLive passes create_name
        // instead.
        return new Intent(RuntimeEnvironment.getApplication(), LiveStreaming.class).putExtra("room_id", roomId);
    }

    void as(Store.User u) {
        Map<String, Object> t = st.issueTokens(u);
        TokenStore.get(RuntimeEnvironment.getApplication()).save((String) t.get("accessToken"), (String) t.get("refreshToken"), u.shortId);
    }

    /** Another user, on another phone: signed in, no profile of the last user cached, no RTM login yet. */
    Store.User otherPhone(String name) {
        // settle runs before the switch, so the previous user's login answer cannot set the flag
        // again after it is cleared below.
        settle();
        Store.User u = signInAs(name);
        // Clearing the cache makes the next screen read the new user's profile.
        UserRepository.clearCache();
        ChatSession.loggedIn = false;
        return u;
    }

    LiveStreaming goLive(String name) {
        // Camera and microphone are both granted; withoutTheCameraNoRoomIsCreated shows that no
        // room is made when the camera is missing.
        grant(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        return open(new Intent(RuntimeEnvironment.getApplication(), LiveStreaming.class).putExtra("create_name", name));
    }

    /** Lays out the shown dialog's views, as a frame on the phone would. */
    static void layOut(View root) {
        // Width is exactly 1080 and height is at most 1920; layout uses the measured height, so
        // RecyclerViews bind rows that getChildAt can find.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
    }

    @Test
    public void theHostsCameraStaysOnAfterGoingLive() throws Exception {
        LiveStreaming host = goLive("Camera");
        // A non-empty seat list means the host's seat has been placed.
        waitFor(() -> host.room.session != null && !host.seats.isEmpty());
        assertTrue(host.videoOn);
        otherPhone("Viewer");
        LiveStreaming viewer = open(watch(host.roomId));
        waitFor(() -> viewer.room.session != null && !viewer.seats.isEmpty());
        // Seat 0 on the viewer's screen is the host's, and it must show video on.
        assertTrue(viewer.seats.get(0).videoOn);
    }

    @Test
    public void aGiftSentFromTheSheetReachesTheHostsScreen() throws Exception {
        LiveStreaming host = goLive("Gifts");
        // The host's chat session must be ready before the fan arrives.
        waitFor(() -> host.chat.chatSession != null && host.chat.chatSession.ready);
        Store.User fan = otherPhone("Fan");
        // 5000 diamonds, which the sheet is expected to show as "5,000".
        st.credit(fan, "DIAMOND", 5000, "test");
        LiveStreaming viewer = open(watch(host.roomId));
        waitFor(() -> viewer.chat.chatSession != null && viewer.chat.chatSession.ready);

        viewer.findViewById(ViewIds.giftSendAreaId).performClick();
        // The gift sheet is found through its grid view's root, since the latest dialog holds it.
        View sheet = ShadowDialog.getLatestDialog().findViewById(ViewIds.giftGridRVId).getRootView();
        RecyclerView grid = sheet.findViewById(ViewIds.giftGridRVId);
        RecyclerView recipients = sheet.findViewById(ViewIds.giftRecipientsRVId);
        // The sheet shows the fan's own balance once its profile is read.
        waitFor(() -> { layOut(sheet); return grid.getChildCount() > 0 && "5,000".contentEquals(((TextView) sheet.findViewById(ViewIds.giftBalanceId)).getText()); });
        assertEquals("Me", ((TextView) recipients.getChildAt(0).findViewById(ViewIds.recipientNameId)).getText().toString()); // the host
        grid.getChildAt(1).performClick(); // a heart, 10 diamonds: the host earns 6 (60%)
        sheet.findViewById(ViewIds.giftSendBtnId).performClick();

        // The fan's wallet drops once the server has charged the send.
        waitFor(() -> fan.wallet("DIAMOND") < 5000);
        // The gift must reach the host's chat as a GIFT message, not only the server.
        waitFor(() -> {
            for (Object row : host.chat.getMessages()) if ("GIFT".equals(((MessageItem) row).message.type)) return true;
            return false;
        });
        waitFor(() -> host.giftTotal == 6);
        // The host's diamond counter shows the same total as text.
        assertEquals("6", host.giftDiamonds.getText().toString());
    }

    @Test
    public void anImportedTrackShowsInTheLocalListAndIsAddedToThePlaylist() throws Exception {
        LiveStreaming host = goLive("Music list");
        waitFor(() -> host.room.session != null);
        host.showMusicSheet();
        View sheet = ShadowDialog.getLatestDialog().findViewById(ViewIds.rvLocalMusic).getRootView();
        sheet.findViewById(ViewIds.btnBrowseFiles).performClick();
        // A one-byte file with an .mp3 name; the picker's answer points at it by a file URI.
        File song = File.createTempFile("Imported", ".mp3");
        Files.write(song.toPath(), new byte[]{0});
        // The browse click started an activity for a result; that intent is answered with
        // RESULT_OK (-1) and the song's URI.
        Shadows.shadowOf(host).receiveResult(Shadows.shadowOf(host).getNextStartedActivityForResult().intent, -1, new Intent().setData(Uri.fromFile(song)));
        waitFor(() -> host.localMusic != null && !host.localMusic.isEmpty());

        sheet.findViewById(ViewIds.btnTabLocal).performClick();
        RecyclerView local = sheet.findViewById(ViewIds.rvLocalMusic);
        // Rows appear only after layout, so the sheet is laid out on each try.
        waitFor(() -> { layOut(sheet); return local.getChildCount() > 0; });
        ImageView add = local.getChildAt(0).findViewById(ViewIds.btnAddAction);
        // Before the track is added, the row's button shows the orange add icon; after the click
        // it must show the check icon.
        assertEquals(DrawableIds.ic_music_add_orange, Shadows.shadowOf(add.getDrawable()).getCreatedFromResId());
        add.performClick();
        layOut(sheet);
        assertTrue(host.isInPlaylist(host.localMusic.get(0)));
        assertEquals(DrawableIds.ic_music_check_orange, Shadows.shadowOf(((ImageView) local.getChildAt(0).findViewById(ViewIds.btnAddAction)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aViewerWhoLeavesIsNoLongerCounted() throws Exception {
        LiveStreaming host = goLive("Count");
        waitFor(() -> host.room.session != null);
        otherPhone("Passer");
        // Built directly, not through open, so the test can destroy it halfway; leave does not
        // touch it.
        ActivityController<LiveStreaming> passer = Robolectric.buildActivity(LiveStreaming.class, watch(host.roomId)).setup();
        waitFor(() -> passer.get().room.session != null);
        // The host's screen reloads its members every 10 s: the looper's clock is moved on.
        waitFor(() -> { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); return "2".contentEquals(host.viewerCount.getText()); });
        passer.get().findViewById(ViewIds.crossId).performClick();
        assertTrue(passer.get().isFinishing());
        // The count is only expected to fall back to 1 after the passer's screen is destroyed.
        passer.pause().stop().destroy();
        waitFor(() -> { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); return "1".contentEquals(host.viewerCount.getText()); });
    }

    @Test
    public void aDeclinedPkChallengeShowsRejected() throws Exception {
        String rivalRoom = hostedRoom("Rival");
        // commit writes at once, so the flag is stored before the screen opens.
        RuntimeEnvironment.getApplication().getSharedPreferences("phm_pk", 0).edit().putBoolean("intro_seen", true).commit(); // the PK intro read before
        LiveStreaming host = goLive("Challenger");
        View pkButton = host.findViewById(ViewIds.PKButtonId);
        waitFor(() -> host.room.session != null && pkButton.getVisibility() == View.VISIBLE);
        pkButton.performClick();
        PkDialogController pk = host.pkDialog;
        // The team card, the first time chip and confirm pass the setup steps before the lives
        // list.
        pk.teamCard.performClick();
        pk.timeChips.getChildAt(0).performClick();
        pk.confirmButton.performClick();
        // The list of all lives comes first, then the search narrows it (two answers in flight could come in either order).
        waitFor(() -> pk.livesAdapter.items.stream().anyMatch(r -> rivalRoom.equals(r.roomId)));
        Store.User rival = st.users.get(st.rooms.get(rivalRoom).ownerId);
        // The rival's short id must narrow the list to exactly one room.
        pk.searchInput.setText(rival.shortId);
        waitFor(() -> { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); return pk.livesAdapter.items.size() == 1 && rivalRoom.equals(pk.livesAdapter.items.get(0).roomId); });
        View list = pk.livesList.getRootView();
        waitFor(() -> { layOut(list); return pk.livesList.getChildCount() > 0; });
        pk.livesList.getChildAt(0).findViewById(ViewIds.pkInviteBtnId).performClick();
        // A pending request id means the invite was sent.
        waitFor(() -> pk.pendingRequestId != null);

        // The rival declines, as itself.
        as(rival);
        // The rejection uses the dialog's own API client, but with the rival's tokens saved.
        assertTrue(pk.api.reject(pk.pendingRequestId, new PkModels.RoomOnlyRequest(rivalRoom)).execute().isSuccessful());
        as(me);
        // The sheet polls every 3 s while it waits.
        waitFor(() -> { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); return pk.noResponseArea.getVisibility() == View.VISIBLE; });
        assertEquals("Pk rejected", pk.noResponseText.getText().toString());
    }

    @Test
    public void aChallengedHostFindsTheChallengeInThePkRequestsAndAcceptsIt() throws Exception {
        String rivalRoom = hostedRoom("Rival");
        LiveStreaming host = goLive("Challenged");
        waitFor(() -> host.room.session != null && host.pkApi != null);
        as(st.users.get(st.rooms.get(rivalRoom).ownerId));
        assertTrue(host.pkApi.challenge(new PkModels.ChallengeRequest(rivalRoom, host.roomId, 3)).execute().isSuccessful());
        as(me);
        host.openPkRequests();
        PkDialogController pk = host.pkDialog;
        View list = pk.invitesList.getRootView();
        waitFor(() -> { layOut(list); return pk.invitesList.getChildCount() > 0; });
        // Rows in the invites list are InviteViewHolder instances, which expose the sub text and
        // the accept button.
        InviteViewHolder row = (InviteViewHolder) pk.invitesList.getChildViewHolder(pk.invitesList.getChildAt(0));
        // The row tells the invite's kind and length.
        assertTrue(row.sub.getText().toString().endsWith("Room PK, 3 min"));
        row.acceptButton.performClick();
        // Acceptance is checked on the server: the host's room gains a PK id.
        waitFor(() -> st.rooms.get(host.roomId).pkId != null);
    }

    @Test
    public void theHostBlocksAViewerFromTheirCard() throws Exception {
        LiveStreaming host = goLive("Blocks");
        waitFor(() -> host.room.session != null);
        // This user exists only on the server and never opens the room.
        Store.User viewer = st.createUser("google", "v" + System.nanoTime(), null, "Viewer");
        host.showUserProfile(viewer.id);
        android.app.Dialog card = ShadowDialog.getLatestDialog();
        waitFor(() -> "Viewer".contentEquals(((TextView) card.findViewById(ViewIds.sheetNameId)).getText()));
        card.findViewById(ViewIds.sheetBlockBtnId).performClick();
        // The toast names who was blocked.
        waitFor(() -> "Viewer blocked".equals(ShadowToast.getTextOfLatestToast()));
        // The block is stored as a roomBlocks row holding the viewer's id.
        assertTrue(st.table("roomBlocks").stream().anyMatch(b -> viewer.id.equals(b.get("userId"))));
    }

    @Test
    public void aHostGoesLiveAndTheRoomIsListed() {
        LiveStreaming host = goLive("My show");
        waitFor(() -> host.room.session != null);
        RoomRoutes.Room room = st.rooms.get(host.roomId);
        // The server marks the room live under the name given at go-live.
        assertTrue(room.live);
        assertEquals("My show", room.name);
        assertTrue(host.isHost);
    }

    @Test
    public void aViewerJoinsAndSeesTheHostsSeat() throws Exception {
        String roomId = hostedRoom("Host");
        LiveStreaming viewer = open(watch(roomId));
        waitFor(() -> viewer.room.session != null && !viewer.seats.isEmpty());
        assertEquals("Host", viewer.seats.get(0).user.name);
        assertEquals("Host", ((TextView) viewer.findViewById(ViewIds.profileNameTVId)).getText().toString());
        assertFalse(viewer.isHost);
    }

    @Test
    public void theViewsSheetListsTheRoomsAdminsAndTheHostTakesOneOff() {
        LiveStreaming host = goLive("My show");
        waitFor(() -> host.room.session != null);
        Store.User helper = st.createUser("google", "h" + System.nanoTime(), null, "Helper");
        // The admin is added straight into the server's room; the third tab lists admins.
        st.rooms.get(host.roomId).admins.add(helper.id);
        host.findViewById(ViewIds.requestId).performClick();
        host.memberSheet.tabs[2].performClick();
        waitFor(() -> host.memberSheet.adapter.getItemCount() == 1);
        assertEquals("Helper", host.memberSheet.adapter.members.get(0).name);
        // The empty view hides once the list has a row.
        assertEquals(View.GONE, host.memberSheet.emptyView.getVisibility());

        RecyclerView list = host.memberSheet.viewsList;
        layOut(list);
        TextView remove = ((UserViewHolder) list.findViewHolderForAdapterPosition(0)).callButton;
        assertEquals("Remove", remove.getText().toString());
        remove.performClick();
        java.util.ArrayList<View> yes = new java.util.ArrayList<>();
        // The confirmation dialog's decor view is searched for views with the text "Remove".
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(yes, "Remove", View.FIND_VIEWS_WITH_TEXT);
        yes.removeIf(v -> !(v instanceof android.widget.Button)); // the title and message say it too
        yes.get(0).performClick();
        // The server drops the admin first, then the sheet's list empties.
        waitFor(() -> !st.rooms.get(host.roomId).admins.contains(helper.id));
        waitFor(() -> host.memberSheet.adapter.getItemCount() == 0);
    }

    @Test
    public void aChatLineReachesTheOtherSideOverRtm() throws Exception {
        LiveStreaming earlier = open(watch(hostedRoom("First"))); // a room left before: the next one renews the login
        waitFor(() -> earlier.chat.chatSession != null && earlier.chat.chatSession.ready);
        // The finished screen's controller stays in screens, so leave still destroys it.
        earlier.finish();
        String roomId = hostedRoom("Host");
        LiveStreaming viewer = open(watch(roomId));
        waitFor(() -> viewer.chat.chatSession != null && viewer.chat.chatSession.ready);
        StringBuffer heard = new StringBuffer();
        // A second RTM client in the test process, logged in as "listener", appends each message's
        // data to heard; StringBuffer is synchronized, so those appends and the reads in waitFor
        // need no lock.
        RtmClient other = RtmClient.create(new RtmConfig.Builder("app", "listener").eventListener(new RtmEventListener() {
            @Override public void onMessageEvent(MessageEvent event) { heard.append(event.getMessage().getData()); }
            @Override public void onPresenceEvent(PresenceEvent event) { }
        }).build());
        // Logs in with a token made by ApiServer.hmac for the listener.
        other.login(ApiServer.hmac("rtm.listener"), null);
        // The line goes once the other side is in the room's channel: the broker reads each client's
        // requests on its own connection, so a publish could overtake the subscribe.
        AtomicBoolean subscribed = new AtomicBoolean();
        other.subscribe(viewer.chat.chatSession.channelName, new SubscribeOptions(), new ResultCallback<Void>() {
            @Override public void onSuccess(Void v) { subscribed.set(true); }
            @Override public void onFailure(ErrorInfo e) { }
        });
        waitFor(subscribed::get);
        ((EditText) viewer.findViewById(ViewIds.chatEditTextId)).setText("hello room");
        viewer.sendComment();
        waitFor(() -> heard.indexOf("hello room") >= 0);
        waitFor(() -> st.rooms.get(roomId).chats.toString().contains("hello room")); // the relay to the API is a separate call
    }

    @Test
    public void aTapOnAChatLineShowsItsSender() throws Exception {
        LiveStreaming viewer = open(watch(hostedRoom("Host")));
        waitFor(() -> viewer.chat.chatSession != null && viewer.chat.chatSession.ready);
        ((EditText) viewer.findViewById(ViewIds.chatEditTextId)).setText("hello room");
        viewer.sendComment();
        // The line shows at once, as the newest; others (a join, the follow notice) may come after it.
        int line = viewer.chat.messageAdapter.items.size() - 1;
        assertEquals("hello room", viewer.chat.messageAdapter.items.get(line).message.text);
        RecyclerView list = viewer.chat.messageList;
        // The list is scrolled to the line on each try until its holder is bound.
        waitFor(() -> { list.scrollToPosition(line); return list.findViewHolderForAdapterPosition(line) != null; });
        list.findViewHolderForAdapterPosition(line).itemView.performClick();
        // A shown dialog that has a sheetNameId view is the sender's card.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(ViewIds.sheetNameId) != null);
    }

    @Test
    public void aGiftMovesDiamondsAndShowsInTheTicker() throws Exception {
        String roomId = hostedRoom("Host");
        // Diamonds are credited before joining, so the send is not refused as in
        // aGiftWithTooFewDiamondsIsRefused.
        st.credit(me, "DIAMOND", 5000, "test");
        LiveStreaming viewer = open(watch(roomId));
        waitFor(() -> viewer.room.session != null);
        Store.User host = st.users.get(st.rooms.get(roomId).ownerId);
        // Earnings before the gift, so any rise after it shows the gift was paid out.
        long before = host.earned;
        GiftModels.SendRequest send = new GiftModels.SendRequest();
        send.giftId = 4; // 1999 diamonds: a 1-diamond rose earns the host 0 (60% share) and stays off the ticker (>= 1000)
        send.receivers = Collections.singletonList(host.id);
        send.context = "ROOM";
        send.contextId = roomId;
        send.quantity = 1;
        // No callback is given; the result is checked only through the server's state.
        new com.calbetro.probasilive.network.GiftRepository(viewer).send(send, null);
        waitFor(() -> host.earned > before);
        assertTrue(me.wallet("DIAMOND") < 5000);
        GiftTickerView ticker = viewer.findViewById(ViewIds.giftTickerId);
        // The ticker polls every 5 s (the looper's clock is moved on); the line is set on it before it scrolls.
        waitFor(() -> { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); return ticker.textView.getText().toString().contains("1999"); });
    }

    @Test
    public void aPkChallengeIsAcceptedAndItsScoresAndTimerRun() throws Exception {
        String peerRoom = hostedRoom("Rival");
        LiveStreaming host = goLive("Mine");
        waitFor(() -> host.room.session != null && host.pkApi != null);
        // The host challenges the rival's room for 3 minutes; the response carries the invite id
        // the rival accepts.
        PkModels.ChallengeResponse sent = host.pkApi.challenge(new PkModels.ChallengeRequest(host.roomId, peerRoom, 3)).execute().body();
        // The rival accepts through the API as itself.
        Store.User rival = st.users.get(st.rooms.get(peerRoom).ownerId);
        as(rival);
        assertTrue(host.pkApi.accept(sent.inviteId, new PkModels.RoomOnlyRequest(peerRoom)).execute().body().success);
        as(me);
        // The screen learns of the match from its 5 s state poll and counts down each second: the looper's clock is moved on.
        waitFor(() -> { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); return host.pkActive && host.pkStrip.getVisibility() == View.VISIBLE; });
        waitFor(() -> { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); return !"00:00".contentEquals(host.pkTimerText.getText()); });
        // The match's time runs out: the next state read shows the result and ends the PK.
        for (Map<String, Object> m : st.table("pkMatches")) m.put("endsAt", java.time.Instant.now().minusSeconds(1).toString());
        // The PK has ended once pkActive is false and a toast has been shown.
        waitFor(() -> { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); return !host.pkActive && ShadowToast.getLatestToast() != null; });
    }

    @Test
    public void aSavedSongPlays() throws Exception {
        grant(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        File song = File.createTempFile("song", ".mp3");
        Files.write(song.toPath(), new byte[]{0});
        // The playlist is saved before the screen opens, so host.playlist holds the track.
        MusicFileHelper.savePlaylist(RuntimeEnvironment.getApplication(),
                Collections.singletonList(new MusicItem(1, "Tune", "Band", song.getPath(), 1000)));
        LiveStreaming host = open(new Intent(RuntimeEnvironment.getApplication(), LiveStreaming.class).putExtra("create_name", "Music"));
        waitFor(() -> host.room.session != null);
        host.showMusicSheet();
        // Called directly with null for every argument after the index, so only musicPlaying and
        // currentTrack are checked.
        host.playTrack(host.playlist.get(0), 0, null, null, null, null, null, null, null);
        assertTrue(host.musicPlaying);
        assertEquals("Tune", host.currentTrack.getTitle());
    }

    @Test
    public void withoutTheCameraNoRoomIsCreated() {
        // The camera is denied and the microphone granted, so the camera is the only missing
        // permission.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        grant(Manifest.permission.RECORD_AUDIO);
        LiveStreaming host = open(new Intent(RuntimeEnvironment.getApplication(), LiveStreaming.class).putExtra("create_name", "No cam"));
        // The go-live step is held back, waiting for a permission that includes the camera.
        assertNotNull(host.pendingAction);
        assertTrue(host.permissionWithCamera);
        // No room on the server is owned by the test's user.
        for (RoomRoutes.Room r : st.rooms.values()) assertFalse(me.id.equals(r.ownerId));
    }

    @Test
    public void aBlockedViewerCannotJoin() throws Exception {
        String roomId = hostedRoom("Host");
        // The owner blocks the test's user before that user tries to join.
        st.insert("roomBlocks", o("ownerId", st.rooms.get(roomId).ownerId, "userId", me.id));
        LiveStreaming viewer = open(watch(roomId));
        waitFor(viewer::isFinishing);
        assertEquals("You can't join this room", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRoomThatEndedCannotBeJoined() throws Exception {
        String roomId = hostedRoom("Host");
        // The room is marked ended directly in the store, before the viewer arrives.
        st.rooms.get(roomId).live = false;
        LiveStreaming viewer = open(watch(roomId));
        waitFor(viewer::isFinishing);
        assertEquals("This room has ended", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGiftWithTooFewDiamondsIsRefused() throws Exception {
        String roomId = hostedRoom("Host");
        LiveStreaming viewer = open(watch(roomId));
        waitFor(() -> viewer.room.session != null);
        Store.User host = st.users.get(st.rooms.get(roomId).ownerId);
        GiftModels.SendRequest send = new GiftModels.SendRequest();
        // The test's user was never credited, so any diamond price for gift 1 is too high.
        send.giftId = 1;
        send.receivers = Collections.singletonList(host.id);
        send.context = "ROOM";
        send.contextId = roomId;
        send.quantity = 1;
        String[] error = new String[1];
        new com.calbetro.probasilive.network.GiftRepository(viewer).send(send, new com.calbetro.probasilive.network.GiftRepository.Result<GiftModels.SendResponse>() {
            @Override public void onSuccess(GiftModels.SendResponse v) { }
            @Override public void onError(String message) { error[0] = message; }
        });
        waitFor(() -> error[0] != null);
        // Nothing reaches the host when the send is refused.
        assertEquals(0, host.earned);
        assertTrue(error[0].toLowerCase().contains("diamond"));
    }
}
