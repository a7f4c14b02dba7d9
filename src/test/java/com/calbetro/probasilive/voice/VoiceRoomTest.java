/*
 * Exercises the app's voice rooms under Robolectric against an API server, an RTM broker and an
 * RTC media server that are started once for the whole class. Each test signs in a new user,
 * creates or enters rooms, and acts through clicks on views and dialogs or through direct calls on
 * the screen. It then uses waitFor until both the screen's fields and the server's Store show the
 * change. The sign-in sits in one process-wide TokenStore, so requests always speak as whoever
 * signed in last. Tests therefore sign a guest in before opening its screen and sign me back in
 * before host actions, and leave() tears down every opened screen after each test.
 */
package com.calbetro.probasilive.voice;

import static com.calbetro.probasilive.Await.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.calbetro.probasilive.activity.Create_Voice_Room_Activity;
import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.model.GiftItem;
import com.calbetro.probasilive.model.GiftTarget;
import com.calbetro.probasilive.model.MicSeat;
import com.calbetro.probasilive.model.ToolItem;
import com.calbetro.probasilive.network.TokenStore;
import com.calbetro.probasilive.network.model.RoomModels;
import com.calbetro.probasilive.network.room.model.StoreItem;
import com.calbetro.probasilive.network.room.model.VoiceRoomContributionRankingResponse;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

import stubs.api.ApiServer;
import stubs.api.RoomRoutes;
import stubs.api.Store;
import stubs.rtm.RtcServer;
import stubs.rtm.RtmBroker;
import unnamed.ActionClickListener;
import unnamed.ChatRelay;
import unnamed.GiftPopularFragment;
import unnamed.ToolGridAdapter;
import unnamed.SeatMenuClickListener;
import unnamed.StoreBottomSheet;
import unnamed.ViewIds;

/** The voice room's jobs, each through the screens a user reaches them by. */
@RunWith(RobolectricTestRunner.class)
public class VoiceRoomTest {
    /**
     * Started once in start() and stopped in stop(). Every test reaches its data through st.
     */
    static ApiServer server;
    static RtmBroker broker;
    static RtcServer rtc;
    /**
     * The server's Store, fetched again before each test. Assertions read rooms, tables and
     * wallets from it to confirm what the app's requests did on the server side.
     */
    Store st;
    /**
     * The user each test starts signed in as. Rooms made by myRoom() belong to this user.
     */
    Store.User me;

    @BeforeClass
    public static void start() {
        // Integer.getInteger reads the port from the system property of that name and falls back
        // to 18089 when it is unset. The broker does the same with rtm.port and 18090.
        server = ApiServer.start(Integer.getInteger("api.port", 18089));
        broker = RtmBroker.start(Integer.getInteger("rtm.port", 18090));
        // Voice rooms run on the app's engine; their media server takes a free port.
        rtc = RtcServer.start(0);
        // Port 0 lets the server take any free port, which is known only once it is running, so
        // the URL is built from rtc.port() afterwards. stop() clears the property again.
        System.setProperty("api.rtcUrl", "ws://127.0.0.1:" + rtc.port());
    }

    @AfterClass
    public static void stop() throws Exception {
        System.clearProperty("api.rtcUrl");
        // A live room's screen here logged in to RTM; the login is the process's, and the next test class is another process.
        unnamed.ChatSession.loggedIn = false;
        server.stop();
        broker.close();
        rtc.close();
    }

    @Before
    public void signIn() {
        st = server.store();
        // System.nanoTime() makes the account's subject unique, so no two tests sign in as the
        // same user.
        me = signInAs(st.createUser("google", "me" + System.nanoTime(), null, "Me"));
    }

    Store.User signInAs(Store.User u) {
        // The tokens are issued straight by the store rather than through a sign-in screen. Saving
        // them replaces the previous user, so from here on every request from any open screen
        // speaks as u.
        Map<String, Object> t = st.issueTokens(u);
        TokenStore.get(RuntimeEnvironment.getApplication()).save((String) t.get("accessToken"), (String) t.get("refreshToken"), u.shortId);
        return u;
    }

    /**
     * Each controller built by enter() or by a test is added here, so that leave() can run it to
     * destroy.
     */
    final List<ActivityController<?>> screens = new ArrayList<>();

    /** The room's screen, as the rooms list opens it. */
    Voice_room_Activity enter(String roomId) {
        // The room id travels in the ROOM_ID extra. The live screen in
        // aLockedRoomIsEnteredWithTheRightPasswordOnly uses room_id instead.
        ActivityController<Voice_room_Activity> c = Robolectric.buildActivity(Voice_room_Activity.class, new Intent().putExtra("ROOM_ID", roomId));
        screens.add(c);
        // setup() drives the activity through create, start and resume, but the room's data
        // arrives later, which is why callers wait on roomData.
        return c.setup().get();
    }

    /** Each test's screens leave their rooms when it ends, so that none goes on reading and answering in later tests. */
    @After
    public void leave() {
        // This loops over a copy of the shown dialogs, so it does not depend on whether dismissing
        // one changes Robolectric's list. Dialogs are closed before their screens are destroyed.
        for (android.app.Dialog d : new ArrayList<>(ShadowDialog.getShownDialogs())) d.dismiss();
        // Each controller runs through the rest of its lifecycle in order, and that is what makes
        // its screen leave its room.
        for (ActivityController<?> c : screens) c.pause().stop().destroy();
    }

    /** My voice room with 8 seats, made through the app's room API, and its screen. */
    Voice_room_Activity myRoom() throws Exception {
        RoomModels.CreateRoomRequest req = new RoomModels.CreateRoomRequest();
        req.type = "VOICE";
        req.name = "Mine";
        req.seatCount = 8;
        // The room is created with a synchronous execute() on the app's own room API while me is
        // signed in, so me owns it. body().room.id is the new room's id.
        String id = new ChatRelay(RuntimeEnvironment.getApplication()).service.create(req).execute().body().room.id;
        Voice_room_Activity a = enter(id);
        // Entered once it has joined the room (it lists itself among those present): a second user
        // signed in before that would be taken for the host by the host's own screen (one process,
        // one sign-in).
        waitFor(() -> a.roomData != null && id.equals(a.roomData.roomId) && !a.seats.isEmpty() && a.audienceList.contains(me.id));
        return a;
    }

    @Test
    public void aRoomIsCreatedWithTheChosenPlanAndListed() throws Exception {
        Create_Voice_Room_Activity c = Robolectric.setupActivity(Create_Voice_Room_Activity.class);
        ((EditText) c.findViewById(ViewIds.titleId)).setText("Evening party");
        c.findViewById(ViewIds.partySeatPlan_2).performClick();
        c.findViewById(ViewIds.createPartyBtnId).performClick();
        // Creating a room is asynchronous. The create screen finishes only after that, and only
        // then has it started the room screen that the next line reads.
        waitFor(c::isFinishing);
        Intent opened = Shadows.shadowOf(c).getNextStartedActivity();
        assertEquals(Voice_room_Activity.class.getName(), opened.getComponent().getClassName());
        RoomRoutes.Room room = st.rooms.get(opened.getStringExtra("ROOM_ID"));
        assertEquals("Evening party", room.name);
        // Choosing plan 2 is expected to produce a room with 12 seats on the server. The list call
        // fetches page 1 with up to 20 VOICE rooms and must include the new one.
        assertEquals(12, room.seats.size());
        assertTrue(new ChatRelay(c).service.list("VOICE", 1, 20).execute().body().rooms.stream().anyMatch(r -> room.id.equals(r.id)));
    }

    @Test
    public void aPlanAboveMyLevelCannotBeChosen() {
        Create_Voice_Room_Activity c = Robolectric.setupActivity(Create_Voice_Room_Activity.class);
        c.findViewById(ViewIds.partySeatPlan_4).performClick();
        // For a freshly created user, choosing plan 4 must leave the create button disabled.
        assertTrue(!c.findViewById(ViewIds.createPartyBtnId).isEnabled());
    }

    @Test
    public void aTakenSeatShowsTakenOnASecondClient() throws Exception {
        Voice_room_Activity host = myRoom();
        String roomId = host.roomData.roomId;
        Store.User guest = signInAs(st.createUser("google", "g" + System.nanoTime(), null, "Guest"));
        Voice_room_Activity other = enter(roomId);
        // The guest acts once in the room's channel, which its join reaching the host shows.
        waitFor(() -> other.roomData != null && !other.seats.isEmpty() && host.audienceList.contains(guest.id));
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
        // seats.get(1) is the second seat. The dialog this click opens offers the take-the-mic
        // action, and the guest screen sends that request.
        other.onMicSeatClicked(other.seats.get(1));
        ShadowDialog.getLatestDialog().findViewById(ViewIds.take_the_mic_id).performClick();
        waitFor(() -> guest.id.equals(host.seats.get(1).getUserId()));
        // The server's seat list uses the same zero-based index, so index 1 is the same second
        // seat the host's screen shows.
        assertEquals(guest.id, st.rooms.get(roomId).seats.get(1).userId);
    }

    @Test
    public void aGuestsChatLineReachesTheHost() throws Exception {
        Voice_room_Activity host = myRoom();
        Store.User guest = signInAs(st.createUser("google", "g" + System.nanoTime(), null, "Guest"));
        Voice_room_Activity viewer = enter(host.roomData.roomId);
        waitFor(() -> host.audienceList.contains(guest.id));
        ((EditText) viewer.findViewById(ViewIds.chatEditTextId)).setText("Hello room");
        viewer.findViewById(ViewIds.sendChatId).performClick();
        // The line counts as arrived only once it appears in the host's own chat adapter, after
        // passing through the room's channel.
        waitFor(() -> host.chatManager.messageAdapter.items.stream().anyMatch(i -> "Hello room".equals(i.message.text)));
    }

    @Test
    public void theHostLocksASeat() throws Exception {
        Voice_room_Activity host = myRoom();
        MicSeat seat = host.seats.get(2);
        BottomSheetDialog menu = new BottomSheetDialog(host);
        // The seat menu's listener is called directly, with no clicked view, for the third seat.
        // The wait below shows this call leads to the seat being locked.
        new SeatMenuClickListener(host, menu, seat, (byte) 1).onClick(null);
        waitFor(seat::isLocked);
        // Mic numbers count from 1 and the server's seats from 0. For example, a mic number of 3
        // checks the server's seat at index 2.
        assertTrue(st.rooms.get(host.roomData.roomId).seats.get(seat.getMicNumber() - 1).locked);
    }

    @Test
    public void theHostUnlocksALockedSeatForTheRoom() throws Exception {
        Voice_room_Activity host = myRoom();
        String roomId = host.roomData.roomId;
        Store.User guest = signInAs(st.createUser("google", "g" + System.nanoTime(), null, "Guest"));
        Voice_room_Activity viewer = enter(roomId);
        waitFor(() -> host.audienceList.contains(guest.id));
        // The guest's sign-in replaced me, so the host's lock and unlock requests would otherwise
        // be sent as the guest.
        signInAs(me);
        host.onMicSeatClicked(host.seats.get(2));
        ShadowDialog.getLatestDialog().findViewById(ViewIds.lock_to_mic_id).performClick();
        // The unlock step starts only after the lock has reached the viewer. Otherwise the second
        // seat click could open the menu for an unlocked seat.
        waitFor(() -> viewer.seats.get(2).isLocked());
        host.onMicSeatClicked(host.seats.get(2));
        ShadowDialog.getLatestDialog().findViewById(ViewIds.btn_unlock_mic).performClick();
        // Both the server's flag and the guest's screen must clear. Unlocking only the host's own
        // view would not pass.
        waitFor(() -> !st.rooms.get(roomId).seats.get(2).locked && !viewer.seats.get(2).isLocked());
    }

    @Test
    public void theHostLocksTheRoomWithAPassword() throws Exception {
        Voice_room_Activity host = myRoom();
        BottomSheetDialog sheet = new BottomSheetDialog(host);
        EditText password = new EditText(host);
        password.setText("4321");
        Button confirm = new Button(host);
        // The listener is called directly with views made here. It reads the password from the
        // EditText, and the wait below shows that this call leads to the room being locked.
        new ActionClickListener(host, password, confirm, sheet, (byte) 2).onClick(confirm);
        // The host's screen marks the room private once the server has accepted the lock. The
        // server must then hold both the locked flag and the exact password.
        waitFor(() -> "private".equals(host.roomData.roomType));
        RoomRoutes.Room room = st.rooms.get(host.roomData.roomId);
        assertTrue(room.locked);
        assertEquals("4321", room.password);
    }

    @Test
    public void aLockedRoomIsEnteredWithTheRightPasswordOnly() throws Exception {
        RoomModels.CreateRoomRequest req = new RoomModels.CreateRoomRequest();
        req.type = "LIVE";
        req.password = "4321";
        // A LIVE room with a password is created while me is still signed in, so me owns it and
        // the guest that follows is a stranger to it.
        String roomId = new ChatRelay(RuntimeEnvironment.getApplication()).service.create(req).execute().body().room.id;
        Store.User guest = signInAs(st.createUser("google", "g" + System.nanoTime(), null, "Guest"));
        ActivityController<LiveStreaming> screen = Robolectric.buildActivity(LiveStreaming.class, new Intent().putExtra("room_id", roomId));
        screens.add(screen);
        LiveStreaming viewer = screen.setup().get();
        android.app.Dialog sheet = null;
        // The first attempt uses a wrong password and the second the right one. Each attempt needs
        // its own freshly shown password dialog.
        for (String password : new String[] {"1111", "4321"}) {
            // The previous dialog is held in a separate local so the lambda captures a fixed
            // value. The wait then passes only for a dialog other than the one already answered.
            android.app.Dialog before = sheet;
            waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
            sheet = ShadowDialog.getLatestDialog();
            // While a password dialog is up, the guest must not yet be present in the room on the
            // server.
            assertTrue(!st.rooms.get(roomId).present.containsKey(guest.id));
            // Only the dialog shown after the wrong attempt is expected to carry the error text.
            if (before != null) assertEquals("Wrong room password", ((TextView) sheet.findViewById(ViewIds.roomLockErrorId)).getText().toString());
            ((EditText) sheet.findViewById(ViewIds.roomLockPasswordId)).setText(password);
            sheet.findViewById(ViewIds.roomLockConfirmId).performClick();
        }
        // A session appears once the screen has joined. The guest must then be present and the
        // screen must still be open.
        waitFor(() -> viewer.room.session != null);
        assertTrue(st.rooms.get(roomId).present.containsKey(guest.id) && !viewer.isFinishing());
    }

    @Test
    public void aGuestFollowsAndUnfollowsTheRoom() throws Exception {
        String roomId = myRoom().roomData.roomId;
        Store.User guest = signInAs(st.createUser("google", "g" + System.nanoTime(), null, "Guest"));
        Voice_room_Activity viewer = enter(roomId);
        waitFor(() -> viewer.roomData != null);
        // The server changes the table under the store's lock.
        java.util.function.BooleanSupplier followed = () -> { synchronized (st) { return st.table("roomFollows").stream()
                .anyMatch(f -> guest.id.equals(f.get("userId")) && roomId.equals(f.get("roomId"))); } };
        // The same button toggles, so the first click follows the room and the second unfollows
        // it.
        viewer.findViewById(ViewIds.followVoiceRoomId).performClick();
        // The wait needs the server's row and the screen's flag to agree, first both on and then
        // both off.
        waitFor(() -> followed.getAsBoolean() && viewer.isRoomFollowed);
        viewer.findViewById(ViewIds.followVoiceRoomId).performClick();
        waitFor(() -> !followed.getAsBoolean() && !viewer.isRoomFollowed);
    }

    @Test
    public void theHostMakesASeatedGuestAnAdmin() throws Exception {
        String roomId = myRoom().roomData.roomId;
        // This call leaves the guest signed in and seated in the second seat.
        Store.User guest = seatedGuest(roomId);
        // Signing me back in before opening the host's screen makes that screen act as the host.
        signInAs(me);
        Voice_room_Activity host = myRoom();
        waitFor(() -> guest.id.equals(host.seats.get(1).getUserId()));
        host.onMicSeatClicked(host.seats.get(1));
        // Each click opens the next dialog: the user card's more-info sheet, then the set-as-admin
        // choice, then its confirmation.
        ShadowDialog.getLatestDialog().findViewById(ViewIds.moreInfoId).performClick();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.setAsAdminId).performClick();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.btn_confirm).performClick();
        // The server's admin list and the host's adminUserIds must both gain the guest.
        waitFor(() -> st.rooms.get(roomId).admins.contains(guest.id) && host.adminUserIds.contains(guest.id));
    }

    @Test
    public void anInvitedGuestAcceptsTheMic() throws Exception {
        Voice_room_Activity host = myRoom();
        String roomId = host.roomData.roomId;
        Store.User guest = signInAs(st.createUser("google", "g" + System.nanoTime(), null, "Guest"));
        Voice_room_Activity viewer = enter(roomId);
        waitFor(() -> viewer.roomData != null && host.audienceList.contains(guest.id));
        host.onMicSeatClicked(host.seats.get(2));
        ShadowDialog.getLatestDialog().findViewById(ViewIds.invite_user_to_take_mic_id).performClick();
        androidx.recyclerview.widget.RecyclerView list = ShadowDialog.getLatestDialog().findViewById(ViewIds.rvInviteAudience);
        int exactly = android.view.View.MeasureSpec.EXACTLY;
        // A RecyclerView creates view holders only once it has been measured and laid out, so the
        // dialog's list is given an exact 1080 by 1920 size first.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, exactly), android.view.View.MeasureSpec.makeMeasureSpec(1920, exactly));
        list.layout(0, 0, 1080, 1920);
        // The guest's row is found at its own index in the invite adapter's userIds, and the
        // invite button is clicked inside that row.
        list.findViewHolderForAdapterPosition(host.inviteMicAdapter.userIds.indexOf(guest.id)).itemView.findViewById(ViewIds.btn_invite).performClick();
        // The invitation reaches the guest's screen as its pkDialog, and accepting it asks to take
        // the invited seat.
        waitFor(() -> viewer.pkDialog != null && viewer.pkDialog.isShowing());
        viewer.pkDialog.findViewById(ViewIds.btn_accept).performClick();
        waitFor(() -> guest.id.equals(st.rooms.get(roomId).seats.get(2).userId));
    }

    @Test
    public void aRoomPkStartsAndEnds() throws Exception {
        Voice_room_Activity host = myRoom();
        RoomRoutes.Room room = st.rooms.get(host.roomData.roomId);
        // The PK is started and ended by direct calls on the screen. The server's room holds a
        // pkId while it runs and clears it after endPk().
        host.startPk(5);
        waitFor(() -> room.pkId != null);
        host.endPk();
        waitFor(() -> room.pkId == null);
    }

    @Test
    public void aGiftToARedSeatWinsTheTeamPk() throws Exception {
        String roomId = myRoom().roomData.roomId;
        Store.User guest = seatedGuest(roomId);
        signInAs(me);
        Voice_room_Activity host = myRoom();
        Store.User fan = signInAs(st.createUser("google", "f" + System.nanoTime(), null, "Fan"));
        // The fan is credited 5000 diamonds before the screen opens, so the gift can be paid for.
        st.credit(fan, "DIAMOND", 5000, "test");
        Voice_room_Activity viewer = enter(roomId);
        waitFor(() -> guest.id.equals(host.seats.get(1).getUserId()) && host.audienceList.contains(fan.id));
        host.startPk(5);
        GiftItem gift = new GiftItem();
        gift.setId(2);
        // A single gift with id 2 is sent to the guest in the second seat. The test expects that
        // seat's side to be reported as the red team.
        viewer.sendGiftAndBroadcast(gift, new ArrayList<>(List.of(guest.id)), 1);
        waitFor(() -> host.contributionMap.containsKey(guest.id));
        // The countdown's finish is called directly, so the result dialog shows at once instead of
        // after the timer runs out.
        host.countDownTimer.onFinish();
        assertEquals("Red Team Win", ((TextView) ShadowDialog.getLatestDialog().findViewById(ViewIds.gameResultTV)).getText().toString());
    }

    @Test
    public void aTeamPkShowsItsAreaInsteadOfTheSeatsAndTheHostCancelsIt() throws Exception {
        Voice_room_Activity host = myRoom();
        Store.User guest = signInAs(st.createUser("google", "g" + System.nanoTime(), null, "Guest"));
        Voice_room_Activity viewer = enter(host.roomData.roomId);
        waitFor(() -> host.audienceList.contains(guest.id));
        signInAs(me);
        // Tools, then PK, then the PK dialog's Team PK.
        host.findViewById(ViewIds.toolsBtnAreaId).performClick();
        androidx.recyclerview.widget.RecyclerView playStyle = ShadowDialog.getLatestDialog().findViewById(ViewIds.playStyleRecycler);
        List<ToolItem> items = ((ToolGridAdapter) playStyle.getAdapter()).tools;
        // This finds the index of the tool whose actionId is pk. getAsInt() throws if no tool has
        // that id, which fails the test.
        int pk = java.util.stream.IntStream.range(0, items.size()).filter(i -> "pk".equals(items.get(i).actionId)).findFirst().getAsInt();
        playStyle.scrollToPosition(pk);
        // Scrolling alone does not create the row, so the list is laid out before its view holder
        // is looked up.
        layOut(playStyle);
        playStyle.findViewHolderForAdapterPosition(pk).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.teamPKButtonId).performClick();
        android.view.View seats = viewer.findViewById(ViewIds.micSeatRecyclerView);
        // The guest's screen swaps its seat list for the team PK area. The seat list goes to GONE,
        // not just hidden by a parent.
        waitFor(() -> viewer.findViewById(ViewIds.teamPKAreaId).isShown() && seats.getVisibility() == android.view.View.GONE);
        assertTrue(host.findViewById(ViewIds.btnCancelPkId).isShown());
        // Only the host sees the cancel button; the guest must not see the admin controls.
        assertTrue(!viewer.findViewById(ViewIds.pkAdminControlsAreaId).isShown());
        host.findViewById(ViewIds.btnCancelPkId).performClick();
        // After cancelling, the guest's screen restores the seat list, and the host's screen must
        // not keep the team PK area either.
        waitFor(() -> !viewer.findViewById(ViewIds.teamPKAreaId).isShown() && seats.getVisibility() == android.view.View.VISIBLE);
        assertTrue(!host.findViewById(ViewIds.teamPKAreaId).isShown());
    }

    @Test
    public void aGiftRaisesTheContributionRanking() throws Exception {
        Voice_room_Activity host = myRoom();
        String roomId = host.roomData.roomId;
        Store.User fan = signInAs(st.createUser("google", "f" + System.nanoTime(), null, "Fan"));
        st.credit(fan, "DIAMOND", 5000, "test");
        Voice_room_Activity viewer = enter(roomId);
        waitFor(() -> viewer.roomData != null && roomId.equals(viewer.roomData.roomId));
        GiftItem gift = new GiftItem();
        gift.setId(1);
        // Gift id 1 is sent twice to me, the host.
        viewer.sendGiftAndBroadcast(gift, new ArrayList<>(List.of(me.id)), 2);
        // getOrDefault with 0L keeps the check false rather than null until the server has
        // recorded the fan's gifts.
        waitFor(() -> st.rooms.get(roomId).gifted.getOrDefault(fan.id, 0L) > 0);
        Map<String, Object> body = new HashMap<>();
        body.put("room_id", roomId);
        // The ranking is fetched through the fan's own screen. The fan is expected first, as the
        // only giver in this new room.
        VoiceRoomContributionRankingResponse ranking = viewer.apiService.getContributionRanking(body).execute().body();
        assertEquals("Fan", ranking.getRanking().get(0).getName());
    }

    @Test
    public void aGiftOfTwoHundredCountsTwoHundredWhereTheServerGivesNoRevenue() throws Exception {
        Voice_room_Activity host = myRoom();
        Store.User fan = signInAs(st.createUser("google", "f" + System.nanoTime(), null, "Fan"));
        st.credit(fan, "DIAMOND", 5000, "test");
        Voice_room_Activity viewer = enter(host.roomData.roomId);
        waitFor(() -> viewer.roomData != null && host.audienceList.contains(fan.id));
        com.google.gson.JsonObject gifts = st.data("gifts").getAsJsonObject();
        long share = gifts.get("hostShare").getAsLong();
        // The server's hostShare is set to 0 for this test only. The original value is saved and
        // restored in finally, so later tests get it back even when an assertion fails.
        gifts.addProperty("hostShare", 0);
        try {
            GiftItem gift = new GiftItem();
            gift.setId(1);
            gift.setPrice(1);
            viewer.sendGiftAndBroadcast(gift, new ArrayList<>(List.of(me.id)), 200);
            waitFor(() -> host.contributionMap.containsKey(me.id));
            // With no revenue from the server, the host is expected to count the price times the
            // quantity, 1 × 200 = 200.
            assertEquals(200L, (long) host.contributionMap.get(me.id));
        } finally {
            gifts.addProperty("hostShare", share);
        }
    }

    @Test
    public void stoppingTheMusicKeepsTheRoomsVoice() throws Exception {
        Voice_room_Activity host = myRoom();
        // The test waits for the channel's audio first, so the check after stopping tests a joined
        // channel and not one that never started.
        waitFor(() -> host.agoraEngine.channel.isAudioEnabled());
        host.stopMusicPlayback(null);
        assertTrue(host.agoraEngine.channel.isAudioEnabled());
    }

    @Test
    public void aRoomsCoverShowsInItsHeader() throws Exception {
        RoomModels.CreateRoomRequest req = new RoomModels.CreateRoomRequest();
        req.type = "VOICE";
        req.name = "Covered";
        // A relative cover path is set. The wait needs the screen's roomData to carry it and the
        // header image to have been given a drawable.
        req.coverUrl = "covers/room.png";
        String id = new ChatRelay(RuntimeEnvironment.getApplication()).service.create(req).execute().body().room.id;
        Voice_room_Activity a = enter(id);
        waitFor(() -> a.roomData != null && "covers/room.png".equals(a.roomData.roomImage) && a.roomImage.getDrawable() != null);
    }

    /** A guest who took seat 2 through the room API; the host's screen is already open. */
    Store.User seatedGuest(String roomId) throws Exception {
        Store.User guest = signInAs(st.createUser("google", "g" + System.nanoTime(), null, "Guest"));
        Map<String, Object> sit = new HashMap<>();
        sit.put("room_id", roomId);
        // seat_index is zero-based, so 1 is the second seat, which the tests read as seats.get(1).
        // The guest is signed in at this point, so the guest is the one who sits.
        sit.put("seat_index", 1);
        // The call is synchronous and its response is not checked. Callers wait until a screen
        // shows the guest in that seat.
        com.calbetro.probasilive.network.room.ApiClient.getInstance(RuntimeEnvironment.getApplication()).getApiService().takeSeat(sit).execute();
        return guest;
    }

    static void layOut(android.view.View v) {
        int exactly = android.view.View.MeasureSpec.EXACTLY;
        // Gives the view an exact 1080 by 1920 size and lays it out there, so that RecyclerViews
        // inside it create view holders that tests can click.
        v.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, exactly), android.view.View.MeasureSpec.makeMeasureSpec(1920, exactly));
        v.layout(0, 0, 1080, 1920);
    }

    @Test
    public void aGiftChosenFromTheGiftButtonReachesASeatedUser() throws Exception {
        Voice_room_Activity host = myRoom();
        String roomId = host.roomData.roomId;
        Store.User guest = seatedGuest(roomId);
        Store.User fan = signInAs(st.createUser("google", "f" + System.nanoTime(), null, "Fan"));
        st.credit(fan, "DIAMOND", 5000, "test");
        Voice_room_Activity viewer = enter(roomId);
        waitFor(() -> guest.id.equals(viewer.seats.get(1).getUserId()) && viewer.userInfo != null
                && host.audienceList.contains(fan.id) && !viewer.rewardQueue.isEmpty());
        viewer.findViewById(ViewIds.giftSendAreaId).performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        // The sheet's whole window is laid out so its target list has rows to click.
        layOut(sheet.getWindow().getDecorView());
        androidx.recyclerview.widget.RecyclerView targets = sheet.findViewById(ViewIds.rvGiftTargets);
        List<?> shown = (List<?>) viewer.guestAdapter.owner;
        // The adapter's owner is read as the list of gift targets, and the guest's row is located
        // by user id.
        int at = java.util.stream.IntStream.range(0, shown.size()).filter(i -> guest.id.equals(((GiftTarget) shown.get(i)).getUserId())).findFirst().getAsInt();
        targets.findViewHolderForAdapterPosition(at).itemView.performClick();
        // The first category's page lists its gifts; a tap chooses one.
        waitFor(() -> viewer.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof GiftPopularFragment && !((GiftPopularFragment) f).gifts.isEmpty()));
        // The gift page loads after the first layout, so the window is laid out again to give its
        // gift list rows.
        layOut(sheet.getWindow().getDecorView());
        GiftPopularFragment page = (GiftPopularFragment) viewer.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof GiftPopularFragment).findFirst().get();
        page.giftsRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        sheet.findViewById(ViewIds.btnSendGift).performClick();
        // The gift counts as delivered only once the server records the fan as a giver and the
        // host credits a contribution to the guest.
        waitFor(() -> st.rooms.get(roomId).gifted.getOrDefault(fan.id, 0L) > 0 && host.contributionMap.containsKey(guest.id));
    }

    @Test
    public void giveGiftOnASeatedUsersCardOpensTheGiftSheetForThem() throws Exception {
        String roomId = myRoom().roomData.roomId;
        Store.User guest = seatedGuest(roomId);
        signInAs(me);
        Voice_room_Activity host = myRoom();
        waitFor(() -> guest.id.equals(host.seats.get(1).getUserId()));
        host.onMicSeatClicked(host.seats.get(1));
        // The guest's card offers a give-gift area, and clicking it must open the gift sheet.
        ShadowDialog.getLatestDialog().findViewById(ViewIds.giveGiftAreaId).performClick();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(ViewIds.rvGiftTargets) != null);
        // Exactly one target must be selected in the sheet, and it must be the seated guest.
        assertEquals(List.of(guest.id), host.giftTargets.stream().filter(GiftTarget::isSelected).map(GiftTarget::getUserId).collect(java.util.stream.Collectors.toList()));
    }

    @Test
    public void theEmojiSheetShowsTheServersCategoriesAndEmojis() throws Exception {
        Voice_room_Activity host = myRoom();
        host.findViewById(ViewIds.emojiBtnId).performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        android.widget.LinearLayout tabs = sheet.findViewById(ViewIds.emojiCategoryTabContainer);
        androidx.recyclerview.widget.RecyclerView grid = sheet.findViewById(ViewIds.emojiGridRecycler);
        // "All" comes first, then one tab per server category; the first tab's emojis load at once.
        int categories = st.data("emoji").getAsJsonObject().getAsJsonArray("categories").size();
        // The tab count is taken from the server's emoji data, so this test follows whatever
        // categories the server holds.
        waitFor(() -> tabs.getChildCount() == categories + 1);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
    }

    @Test
    public void aFrameBoughtInTheRoomStoreIsOwnedAndPaidFor() throws Exception {
        // Me is credited 100000 diamonds before the room opens, enough to buy the first store
        // item.
        st.credit(me, "DIAMOND", 100000, "test");
        Voice_room_Activity host = myRoom();
        StoreBottomSheet store = new StoreBottomSheet();
        store.show(host.getSupportFragmentManager(), "StoreBottomSheet");
        waitFor(() -> store.adapter != null && !store.items.isEmpty());
        androidx.recyclerview.widget.RecyclerView list = store.requireView().findViewById(ViewIds.storeListId);
        int exactly = android.view.View.MeasureSpec.EXACTLY;
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, exactly), android.view.View.MeasureSpec.makeMeasureSpec(1920, exactly));
        // The store list is laid out at a fixed size so the first row's buy button exists.
        list.layout(0, 0, 1080, 1920);
        int frameId = ((StoreItem) store.items.get(0)).getId();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIds.btnBuyNowId).performClick();
        waitFor(() -> me.items.containsKey(frameId));
        // The bought item's id must now be among me's items on the server, and me's DIAMOND
        // balance must have dropped below the credited 100000.
        assertTrue(me.wallet("DIAMOND") < 100000);
    }
}
