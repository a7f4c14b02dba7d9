package com.calbetro.probasilive.live;

import static com.calbetro.probasilive.Await.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static stubs.api.ApiServer.o;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.model.MusicItem;
import com.calbetro.probasilive.network.TokenStore;
import com.calbetro.probasilive.network.model.GiftModels;
import com.calbetro.probasilive.network.model.PkModels;
import com.calbetro.probasilive.network.model.RoomModels;
import com.calbetro.probasilive.utils.MusicFileHelper;
import com.calbetro.probasilive.widget.GiftTickerView;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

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

import io.agora.rtm.MessageEvent;
import io.agora.rtm.PresenceEvent;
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
import unnamed.ViewIds;

/** The live room's jobs, each through the screen as a user reaches it. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {
    static ApiServer server;
    static RtmBroker broker;
    Store st;
    Store.User me;

    @BeforeClass
    public static void start() {
        server = ApiServer.start(Integer.getInteger("api.port", 18089));
        broker = RtmBroker.start(Integer.getInteger("rtm.port", 18090));
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
        broker.close();
    }

    @Before
    public void signIn() {
        st = server.store();
        me = signInAs("Me");
        ChatSession.loggedIn = false; // each test is a new user whose RTM client has not logged in yet

    }

    Store.User signInAs(String name) {
        Store.User u = st.createUser("google", name + System.nanoTime(), null, name);
        Map<String, Object> t = st.issueTokens(u);
        TokenStore.get(RuntimeEnvironment.getApplication()).save((String) t.get("accessToken"), (String) t.get("refreshToken"), u.shortId);
        return u;
    }

    static void grant(String... permissions) {
        Shadows.shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** A live room of another user, created through the app's own room API. */
    String hostedRoom(String hostName) throws Exception {
        Store.User mine = me;
        signInAs(hostName);
        RoomModels.CreateRoomRequest request = new RoomModels.CreateRoomRequest();
        request.type = "LIVE";
        request.name = hostName + " live";
        String id = new ChatRelay(RuntimeEnvironment.getApplication()).service.create(request).execute().body().room.id;
        Map<String, Object> t = st.issueTokens(mine);
        TokenStore.get(RuntimeEnvironment.getApplication()).save((String) t.get("accessToken"), (String) t.get("refreshToken"), mine.shortId);
        return id;
    }

    static LiveStreaming open(Intent intent) {
        ActivityController<LiveStreaming> c = Robolectric.buildActivity(LiveStreaming.class, intent);
        return c.setup().get();
    }

    static Intent watch(String roomId) {
        return new Intent(RuntimeEnvironment.getApplication(), LiveStreaming.class).putExtra("room_id", roomId);
    }

    @Test
    public void aHostGoesLiveAndTheRoomIsListed() {
        grant(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        LiveStreaming host = open(new Intent(RuntimeEnvironment.getApplication(), LiveStreaming.class).putExtra("create_name", "My show"));
        waitFor(() -> host.room.session != null);
        RoomRoutes.Room room = st.rooms.get(host.roomId);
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
    public void aChatLineReachesTheOtherSideOverRtm() throws Exception {
        LiveStreaming earlier = open(watch(hostedRoom("First"))); // a room left before: the next one renews the login
        waitFor(() -> earlier.chat.chatSession != null && earlier.chat.chatSession.ready);
        earlier.finish();
        String roomId = hostedRoom("Host");
        LiveStreaming viewer = open(watch(roomId));
        waitFor(() -> viewer.chat.chatSession != null && viewer.chat.chatSession.ready);
        StringBuilder heard = new StringBuilder();
        RtmClient other = RtmClient.create(new RtmConfig.Builder("app", "listener").eventListener(new RtmEventListener() {
            @Override public void onMessageEvent(MessageEvent event) { heard.append(event.getMessage().getData()); }
            @Override public void onPresenceEvent(PresenceEvent event) { }
        }).build());
        other.login(ApiServer.hmac("rtm.listener"), null);
        other.subscribe(viewer.chat.chatSession.channelName, new SubscribeOptions(), null);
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
        RecyclerView list = viewer.chat.messageList;
        waitFor(() -> list.findViewHolderForAdapterPosition(viewer.chat.messageAdapter.items.size() - 1) != null
                && "hello room".equals(viewer.chat.messageAdapter.items.get(viewer.chat.messageAdapter.items.size() - 1).message.text));
        list.findViewHolderForAdapterPosition(viewer.chat.messageAdapter.items.size() - 1).itemView.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(ViewIds.sheetNameId) != null);
    }

    @Test
    public void aGiftMovesDiamondsAndShowsInTheTicker() throws Exception {
        String roomId = hostedRoom("Host");
        st.credit(me, "DIAMOND", 5000, "test");
        LiveStreaming viewer = open(watch(roomId));
        waitFor(() -> viewer.room.session != null);
        Store.User host = st.users.get(st.rooms.get(roomId).ownerId);
        long before = host.earned;
        GiftModels.SendRequest send = new GiftModels.SendRequest();
        send.giftId = 4; // 1999 diamonds: a 1-diamond rose earns the host 0 (60% share) and stays off the ticker (>= 1000)
        send.receivers = Collections.singletonList(host.id);
        send.context = "ROOM";
        send.contextId = roomId;
        send.quantity = 1;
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
        grant(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        LiveStreaming host = open(new Intent(RuntimeEnvironment.getApplication(), LiveStreaming.class).putExtra("create_name", "Mine"));
        waitFor(() -> host.room.session != null && host.pkApi != null);
        PkModels.ChallengeResponse sent = host.pkApi.challenge(new PkModels.ChallengeRequest(host.roomId, peerRoom, 3)).execute().body();
        // The rival accepts through the API as itself.
        Store.User rival = st.users.get(st.rooms.get(peerRoom).ownerId);
        Map<String, Object> t = st.issueTokens(rival);
        TokenStore.get(RuntimeEnvironment.getApplication()).save((String) t.get("accessToken"), (String) t.get("refreshToken"), rival.shortId);
        assertTrue(host.pkApi.accept(sent.inviteId, new PkModels.RoomOnlyRequest(peerRoom)).execute().body().success);
        Map<String, Object> back = st.issueTokens(me);
        TokenStore.get(RuntimeEnvironment.getApplication()).save((String) back.get("accessToken"), (String) back.get("refreshToken"), me.shortId);
        // The screen learns of the match from its 5 s state poll and counts down each second: the looper's clock is moved on.
        waitFor(() -> { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); return host.pkActive && host.pkStrip.getVisibility() == View.VISIBLE; });
        waitFor(() -> { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); return !"00:00".contentEquals(host.pkTimerText.getText()); });
        // The match's time runs out: the next state read shows the result and ends the PK.
        for (Map<String, Object> m : st.table("pkMatches")) m.put("endsAt", java.time.Instant.now().minusSeconds(1).toString());
        waitFor(() -> { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); return !host.pkActive && ShadowToast.getLatestToast() != null; });
    }

    @Test
    public void aSavedSongPlays() throws Exception {
        grant(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        File song = File.createTempFile("song", ".mp3");
        Files.write(song.toPath(), new byte[]{0});
        MusicFileHelper.savePlaylist(RuntimeEnvironment.getApplication(),
                Collections.singletonList(new MusicItem(1, "Tune", "Band", song.getPath(), 1000)));
        LiveStreaming host = open(new Intent(RuntimeEnvironment.getApplication(), LiveStreaming.class).putExtra("create_name", "Music"));
        waitFor(() -> host.room.session != null);
        host.showMusicSheet();
        host.playTrack(host.playlist.get(0), 0, null, null, null, null, null, null, null);
        assertTrue(host.musicPlaying);
        assertEquals("Tune", host.currentTrack.getTitle());
    }

    @Test
    public void withoutTheCameraNoRoomIsCreated() {
        Shadows.shadowOf((Application) RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        grant(Manifest.permission.RECORD_AUDIO);
        LiveStreaming host = open(new Intent(RuntimeEnvironment.getApplication(), LiveStreaming.class).putExtra("create_name", "No cam"));
        assertNotNull(host.pendingAction);
        assertTrue(host.permissionWithCamera);
        for (RoomRoutes.Room r : st.rooms.values()) assertFalse(me.id.equals(r.ownerId));
    }

    @Test
    public void aBlockedViewerCannotJoin() throws Exception {
        String roomId = hostedRoom("Host");
        st.insert("roomBlocks", o("ownerId", st.rooms.get(roomId).ownerId, "userId", me.id));
        LiveStreaming viewer = open(watch(roomId));
        waitFor(viewer::isFinishing);
        assertEquals("You can't join this room", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRoomThatEndedCannotBeJoined() throws Exception {
        String roomId = hostedRoom("Host");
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
        assertEquals(0, host.earned);
        assertTrue(error[0].toLowerCase().contains("diamond"));
    }
}
