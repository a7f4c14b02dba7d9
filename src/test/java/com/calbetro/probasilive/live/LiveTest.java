/*
 * Runs room, gift, PK and saved-music scenarios through the app's own network classes against a
 * local ApiServer started once per class. Each test gets a fresh host and viewer. as() swaps the
 * saved tokens so that the calls which follow act as that user. The call and send helpers turn
 * asynchronous callbacks into a return value by waiting on a one-slot array; the value is either a
 * response body or an error string, so casting it to the expected model type also asserts success.
 * Store state is both seeded and inspected directly: wallets, ticker events and PK match rows.
 */
package com.calbetro.probasilive.live;

import static org.junit.Assert.assertEquals;
import static com.calbetro.probasilive.Await.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.calbetro.probasilive.model.MusicItem;
import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.GiftRepository;
import com.calbetro.probasilive.network.PkApi;
import com.calbetro.probasilive.network.TokenStore;
import com.calbetro.probasilive.network.model.GiftModels;
import com.calbetro.probasilive.network.model.PkModels;
import com.calbetro.probasilive.network.model.RoomModels;
import com.calbetro.probasilive.utils.MusicFileHelper;

import java.io.File;
import java.nio.file.Files;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.api.ApiServer;
import stubs.api.Store;
import retrofit2.Call;
import unnamed.ChatRelay;
import unnamed.RoomCallback;

/** Going live, joining, gifts and PK battles against the API replacement, through the app's room code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveTest {
    static ApiServer server;
    Store st;
    Context ctx;
    Store.User host, viewer;

    @BeforeClass
    public static void startServer() {
        server = ApiServer.start(Integer.getInteger("api.port", 18089));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Creates a host and a viewer with nanoTime-suffixed keys so each test works with its own
     * pair, then starts signed in as the host.
     */
    @Before
    public void signUp() {
        st = server.store();
        ctx = RuntimeEnvironment.getApplication();
        host = st.createUser("google", "host-" + System.nanoTime(), "host@example.org", "Hana");
        viewer = st.createUser("google", "viewer-" + System.nanoTime(), "viewer@example.org", "Vik");
        as(host);
    }

    /**
     * Switches identity: the store issues tokens for u and they are saved with u's short id, so
     * the calls that follow are made as u until the next as().
     */
    void as(Store.User u) {
        Map<String, Object> t = st.issueTokens(u);
        TokenStore.get(ctx).save((String) t.get("accessToken"), (String) t.get("refreshToken"), u.shortId);
    }


    /** The body of a room call made through the app's room repository, or its error text. */
    Object call(java.util.function.Function<ChatRelay, Call<?>> what) {
        // A fresh relay builds the Retrofit call from its service and enqueues it. onSuccess
        // stores the body and onError stores the message in the one-element array, which the
        // anonymous class can write because the array reference never changes. A null body leaves
        // the slot empty, so the wait ends only on a non-null body or on an error message.
        ChatRelay relay = new ChatRelay(ctx);
        Object[] got = new Object[1];
        relay.enqueue(what.apply(relay), new RoomCallback() {
            @Override public void onSuccess(Object data) { got[0] = data; }
            @Override public void onError(String message) { got[0] = message; }
        });
        waitFor(() -> got[0] != null);
        return got[0];
    }

    /**
     * Same waiting pattern as call, but through the gift repository, giving a SendResponse or the
     * error text.
     */
    Object send(GiftModels.SendRequest body) {
        Object[] got = new Object[1];
        new GiftRepository(ctx).send(body, new GiftRepository.Result<GiftModels.SendResponse>() {
            @Override public void onSuccess(GiftModels.SendResponse v) { got[0] = v; }
            @Override public void onError(String message) { got[0] = message; }
        });
        waitFor(() -> got[0] != null);
        return got[0];
    }

    /**
     * Creates a LIVE room as the current user; the cast throws if the server answered with an
     * error message.
     */
    RoomModels.RoomSession goLive(String name) {
        RoomModels.CreateRoomRequest request = new RoomModels.CreateRoomRequest();
        request.type = "LIVE";
        request.name = name;
        return (RoomModels.RoomSession) call(r -> r.service.create(request));
    }

    /**
     * One unit of the given gift to a single receiver, scoped to the room by context ROOM and the
     * room id.
     */
    static GiftModels.SendRequest gift(int giftId, String to, String roomId) {
        GiftModels.SendRequest body = new GiftModels.SendRequest();
        body.giftId = giftId;
        body.quantity = 1;
        body.receivers = List.of(to);
        body.context = "ROOM";
        body.contextId = roomId;
        return body;
    }

    @Test
    public void aHostGoesLiveOnAgoraAndTheRoomIsListed() {
        RoomModels.RoomSession session = goLive("Hana's Room");
        assertTrue(session.me.isOwner);
        assertEquals("AGORA", session.agora.provider);
        RoomModels.RoomListResponse list = (RoomModels.RoomListResponse) call(r -> r.service.list("LIVE", 1, 20));
        assertTrue(list.rooms.stream().anyMatch(x -> session.room.id.equals(x.id) && "Hana's Room".equals(x.name)));
    }

    @Test
    public void aViewerJoinsAndTheMemberListShowsBoth() {
        String roomId = goLive("Hana live").room.id;
        as(viewer);
        RoomModels.RoomSession joined = (RoomModels.RoomSession) call(r -> r.service.join(roomId, new RoomModels.JoinRoomRequest()));
        assertTrue(!joined.me.isOwner);

        RoomModels.MemberListResponse members = (RoomModels.MemberListResponse) call(r -> r.service.members(roomId, 1, 30));
        List<String> ids = new ArrayList<>();
        for (RoomModels.RoomMember m : members.members) ids.add(m.id);
        assertTrue(ids.contains(host.id) && ids.contains(viewer.id));
    }

    @Test
    public void aBlockedViewerAndAnEndedRoomAreRefused() {
        String roomId = goLive("Hana live").room.id;
        // Still signed in as the host; instanceof holds only when the call returned a body rather
        // than an error string.
        assertTrue(call(r -> r.service.blockUser(new RoomModels.KickMemberRequest(viewer.id))) instanceof RoomModels.SetBlockedResponse);
        as(viewer);
        // A refused join arrives through onError, so call returns the server's message text.
        assertEquals("You can't join this room", call(r -> r.service.join(roomId, new RoomModels.JoinRoomRequest())));

        as(host);
        // After the host ends the room, the same blocked viewer's join answer changes from the
        // block message to the ended message.
        call(r -> r.service.end(roomId, Map.of()));
        as(viewer);
        assertEquals("This room has ended", call(r -> r.service.join(roomId, new RoomModels.JoinRoomRequest())));
    }

    @Test
    public void aGiftDebitsTheSenderAndShowsInTheHostsTicker() {
        String roomId = goLive("Hana live").room.id;
        // Credits 2500 diamonds straight into the store. After one gift 4 the balance is 501, so
        // that gift costs 2500 - 501 = 1999.
        st.credit(viewer, "DIAMOND", 2500, "test top-up");
        as(viewer);
        call(r -> r.service.join(roomId, new RoomModels.JoinRoomRequest()));

        GiftModels.SendResponse sent = (GiftModels.SendResponse) send(gift(4, host.id, roomId));
        // The response carries the balance as a string and the store wallet as a number; both must
        // agree.
        assertEquals("501", sent.balance);
        assertEquals(501, viewer.wallet("DIAMOND"));

        as(host);
        RoomModels.GiftTickerResponse ticker = (RoomModels.GiftTickerResponse) call(r -> r.service.giftTicker(null));
        // The ticker is read as the host with a null argument, and its last event is taken to be
        // this gift, which relies on new events being appended at the end.
        RoomModels.GiftTickerResponse.Event last = ticker.events.get(ticker.events.size() - 1);
        assertEquals("Vik", last.sender);
        assertEquals("Hana", last.receiver);
        assertEquals(roomId, last.roomId);
    }

    @Test
    public void aGiftWithTooFewDiamondsIsRefusedAndTakesNothing() {
        String roomId = goLive("Hana live").room.id;
        // 50 diamonds are too few for gift 3: the refusal comes back as error text and the wallet
        // stays at 50.
        st.credit(viewer, "DIAMOND", 50, "test top-up");
        as(viewer);
        Object answer = send(gift(3, host.id, roomId));
        assertTrue(String.valueOf(answer), String.valueOf(answer).startsWith("Not enough diamonds"));
        assertEquals(50, viewer.wallet("DIAMOND"));
    }

    @Test
    public void aPkChallengeAcceptedRunsOnGiftScoresToAWinner() throws Exception {
        Store.User rival = st.createUser("google", "rival-" + System.nanoTime(), "rival@example.org", "Rita");
        String roomA = goLive("Hana live").room.id;
        as(rival);
        String roomB = goLive("Rita live").room.id;
        // execute() runs each PK call synchronously, so these calls need no waiting helper.
        PkApi pk = ApiClient.get(ctx).create(PkApi.class);

        as(host);
        // Room A (the host's) challenges room B (the rival's) with 3; once accepted, that shows up
        // as 3 × 60 000 = 180 000 ms remaining.
        PkModels.ChallengeResponse challenge = pk.challenge(new PkModels.ChallengeRequest(roomA, roomB, 3)).execute().body();
        assertTrue(challenge.success);

        as(rival);
        PkModels.InvitesResponse invites = pk.invites(roomB).execute().body();
        assertEquals(challenge.inviteId, invites.invites.get(0).id);
        PkModels.Match match = pk.accept(challenge.inviteId, new PkModels.RoomOnlyRequest(roomB)).execute().body().match;
        assertEquals("RUNNING", match.status);
        // mySide follows the caller: the rival accepted from room B, so B here, while the host
        // later reads A.
        assertEquals("B", match.mySide);
        // The remaining time must be within 5 000 ms of 180 000, which gives slack for the time
        // the calls take.
        assertEquals(180_000, PkModels.remainingMs(match.endsAt), 5_000);

        // A second challenge while the match runs is refused.
        assertEquals(409, pk.challenge(new PkModels.ChallengeRequest(roomB, roomA, 3)).execute().code());

        // 200 diamonds cover gifts 3 and 2, both sent to the host in room A; together they raise
        // side A's score to 109 while B stays at 0.
        st.credit(viewer, "DIAMOND", 200, "test top-up");
        as(viewer);
        call(r -> r.service.join(roomA, new RoomModels.JoinRoomRequest()));
        send(gift(3, host.id, roomA));
        send(gift(2, host.id, roomA));

        as(host);
        PkModels.Match live = pk.state(roomA).execute().body().match;
        assertEquals(109, PkModels.scoreOf(live.a.score));
        assertEquals(0, PkModels.scoreOf(live.b.score));
        assertEquals("A", live.mySide);

        // The timer runs out: the match ends with the side that got more diamonds as winner.
        for (Map<String, Object> m : st.table("pkMatches"))
            if (m.get("id").equals(live.id)) m.put("endsAt", Instant.now().minusSeconds(1).toString());
        // The loop above set endsAt in the match's pkMatches row to one second ago. This state
        // read therefore finds the timer expired and returns the match ENDED, with A as winner on
        // 109 to 0 and TIME as the reason.
        PkModels.Match ended = pk.state(roomA).execute().body().match;
        assertEquals("ENDED", ended.status);
        assertEquals("A", ended.winner);
        assertEquals("TIME", ended.endReason);
        // With the match over, a new challenge between the same rooms gets an invite id instead of
        // the 409 returned while it ran.
        assertNotNull(pk.challenge(new PkModels.ChallengeRequest(roomA, roomB, 3)).execute().body().inviteId);
    }

    @Test
    public void aHostWhoEndsTheRoomMidMatchLosesIt() throws Exception {
        Store.User rival = st.createUser("google", "rival-" + System.nanoTime(), "rival@example.org", "Rita");
        String roomA = goLive("Hana live").room.id;
        as(rival);
        String roomB = goLive("Rita live").room.id;
        PkApi pk = ApiClient.get(ctx).create(PkApi.class);
        as(host);
        String invite = pk.challenge(new PkModels.ChallengeRequest(roomA, roomB, 5)).execute().body().inviteId;
        as(rival);
        pk.accept(invite, new PkModels.RoomOnlyRequest(roomB)).execute();

        as(host);
        // The host ends room A while the match runs; read from room B, the match names B as winner
        // with reason LEFT.
        call(r -> r.service.end(roomA, Map.of()));
        as(rival);
        PkModels.Match ended = pk.state(roomB).execute().body().match;
        assertEquals("B", ended.winner);
        assertEquals("LEFT", ended.endReason);
    }

    @Test
    public void aSongSavedForTheRoomStaysInItsPlaylistAndOnlyItsCopyIsDeleted() throws Exception {
        File picked = new File(ctx.getCacheDir(), "My Song (1).mp3");
        Files.write(picked.toPath(), new byte[] {1, 2, 3});

        String saved = MusicFileHelper.copyToSavedMusic(ctx, picked.getPath(), "My Song");
        // The copy goes under files/app_saved_music and is named from the title, not from the
        // picked file: My Song becomes My_Song.mp3.
        assertEquals(new File(new File(ctx.getFilesDir(), "app_saved_music"), "My_Song.mp3").getPath(), saved);
        MusicFileHelper.savePlaylist(ctx, List.of(new MusicItem(7, "My Song", "Me", saved, 3000)));
        List<MusicItem> playlist = MusicFileHelper.loadSavedPlaylist(ctx);
        assertEquals(saved, playlist.get(0).getFilePath());

        // Deleting the picked path leaves the cache file in place, while deleting the saved path
        // removes the copy.
        MusicFileHelper.deleteSavedMusic(picked.getPath());
        MusicFileHelper.deleteSavedMusic(saved);
        assertTrue(picked.exists());
        assertTrue(!new File(saved).exists());
    }
}
