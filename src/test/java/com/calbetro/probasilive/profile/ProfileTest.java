/*
 * Exercises UserRepository and three screens against a local ApiServer whose Store rows the tests
 * write and read directly. Repository calls go through await, which folds the success and error
 * callbacks into one value. The screen tests seed liveSessions rows with session and gift and
 * match rows with Store.insert, then build the activity and wait for its loading flag or texts.
 * The avatar test runs the crop screen on a generated 1200 by 900 image and uploads the file it
 * writes.
 */
package com.calbetro.probasilive.profile;

import static org.junit.Assert.assertEquals;
import static com.calbetro.probasilive.Await.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.appcompat.widget.Toolbar;

import com.calbetro.probasilive.activity.History_Activity;
import com.calbetro.probasilive.network.TokenStore;
import com.calbetro.probasilive.network.UserRepository;
import com.calbetro.probasilive.network.model.ApiModels;
import com.calbetro.probasilive.utils.UCropEdgeToEdgeActivity;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.api.ApiServer;
import stubs.api.Store;

/** The own profile against the API replacement: editing it, the avatar crop and upload. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProfileTest {
    /**
     * The server is started once for the class and reached through its port.
     */
    static ApiServer server;
    Store st;
    Store.User me;
    /**
     * The application context, set in signIn and used for the repository, the token store and the
     * cache files.
     */
    Context ctx;

    @BeforeClass
    public static void startServer() {
        // Uses the api.port system property, or 18089 when it is unset.
        server = ApiServer.start(Integer.getInteger("api.port", 18089));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() {
        st = server.store();
        // The nanoTime suffix keeps this test's user apart from the users of the other tests in
        // the shared store.
        me = st.createUser("google", "profile-" + System.nanoTime(), "me@example.org", "Me");
        Map<String, Object> t = st.issueTokens(me);
        ctx = RuntimeEnvironment.getApplication();
        TokenStore.get(ctx).save((String) t.get("accessToken"), (String) t.get("refreshToken"), me.shortId);
        // Clears any profile cached by an earlier test, so each test starts with an empty cache.
        UserRepository.clearCache();
    }


    /** Waits for one result of a repository call: the value, or the error message. */
    static <T> Object await(Class<T> type, java.util.function.Consumer<UserRepository.Result<T>> call) {
        // The holder starts null and either callback fills it; an error becomes a string prefixed
        // 'error: ', so one return value carries both outcomes.
        AtomicReference<Object> out = new AtomicReference<>();
        call.accept(new UserRepository.Result<T>() {
            @Override public void onSuccess(T data) { out.set(data); }
            @Override public void onError(String message) { out.set("error: " + message); }
        });
        // Polls until one of the two callbacks has run.
        waitFor(() -> out.get() != null);
        return out.get();
    }

    @Test
    public void editedNameAndBioAreSavedAndComeBack() {
        UserRepository repo = new UserRepository(ctx);
        ApiModels.UpdateProfileRequest req = new ApiModels.UpdateProfileRequest();
        req.name = "Nadia";
        req.bio = "Singer and night owl";
        // updateProfile sends the request and returns the profile as the server saved it.
        Object saved = await(ApiModels.MeResponse.class, cb -> repo.updateProfile(req, cb));
        assertEquals("Nadia", ((ApiModels.MeResponse) saved).profile.name);
        // me is the Store's own user object, so the server's write shows on it directly.
        assertEquals("Nadia", me.name);
        assertEquals("Singer and night owl", me.bio);
        // A fresh load shows the saved values again.
        UserRepository.clearCache();
        // With the cache cleared, this load goes to the server, and it fills the cache that
        // cached() reads next.
        ApiModels.MeResponse loaded = (ApiModels.MeResponse) await(ApiModels.MeResponse.class, cb -> repo.loadMyProfile(false, cb));
        assertEquals("Singer and night owl", loaded.profile.bio);
        assertEquals("Nadia", UserRepository.cached().profile.name);
    }

    @Test
    public void anEmptyNameIsRefusedAndKeepsTheOldOne() {
        ApiModels.UpdateProfileRequest req = new ApiModels.UpdateProfileRequest();
        // A name of only spaces should be refused like an empty one.
        req.name = "   ";
        Object r = await(ApiModels.MeResponse.class, cb -> new UserRepository(ctx).updateProfile(req, cb));
        // The whole result is the assertion message, so a failure shows what came back.
        assertTrue(String.valueOf(r), String.valueOf(r).startsWith("error: Name must be"));
        assertEquals("Me", me.name);
        // The refused update leaves the cache as signIn left it, empty.
        assertNull(UserRepository.cached());
    }

    @Test
    public void anAvatarIsCroppedThroughUCropAndUploaded() throws Exception {
        // The picked image is a blank 1200 by 900 PNG written to the cache dir.
        File in = new File(ctx.getCacheDir(), "picked.png");
        try (FileOutputStream o = new FileOutputStream(in)) {
            Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        File out = new File(ctx.getCacheDir(), "avatar_1.jpg");
        // As the avatar picker asks it: square, at most 800 px, on the edge-to-edge crop screen.
        Intent intent = UCrop.of(Uri.fromFile(in), Uri.fromFile(out))
                .withAspectRatio(1f, 1f).withMaxResultSize(800, 800).getIntent(ctx);
        // setClass points the intent at the app's edge-to-edge crop activity and keeps the extras
        // UCrop.of put in.
        intent.setClass(ctx, UCropEdgeToEdgeActivity.class);
        Activity crop = Robolectric.buildActivity(UCropEdgeToEdgeActivity.class, intent).setup().get();
        Toolbar toolbar = crop.findViewById(com.yalantis.ucrop.R.id.toolbar);
        // Runs the toolbar's first menu item as a tap would, and the checks below expect it to
        // finish the crop.
        toolbar.getMenu().performIdentifierAction(toolbar.getMenu().getItem(0).getItemId(), 0);

        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Uri output = UCrop.getOutput(shadowOf(crop).getResultIntent());
        assertEquals(out.getPath(), output.getPath());
        BitmapFactory.Options o = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the size of the written file, without decoding its pixels.
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(output.getPath(), o);
        // A 1:1 crop of the 1200 by 900 input is 900 by 900, and the 800 cap scales that to 800 by
        // 800.
        assertEquals(800, o.outWidth);
        assertEquals(800, o.outHeight);

        ApiModels.AvatarResponse up = (ApiModels.AvatarResponse)
                await(ApiModels.AvatarResponse.class, cb -> new UserRepository(ctx).uploadAvatar(new File(output.getPath()), cb));
        assertNotNull(up.avatarUrl);
        // The upload sets the Store user's avatarUrl to the same url the response returns.
        assertEquals(up.avatarUrl, me.avatarUrl);
    }

    @Test
    public void liveHistoryListsTheServersDaysForTheTab() {
        // The date is built in UTC to match the Z-suffixed times of the seeded rows.
        String today = LocalDate.now(ZoneOffset.UTC).toString();
        session("LIVE", today + "T10:00:00Z", 3600L);
        session("LIVE", today + "T18:00:00Z", 1800L);
        // The AUDIO row is kept out of the video tab and shows only on the audio tab.
        session("AUDIO", today + "T12:00:00Z", 600L);
        History_Activity h = Robolectric.buildActivity(History_Activity.class).setup().get();
        waitFor(() -> !h.loading);
        // The video tab sums the day's two lives into one row.
        assertEquals(1, h.adapter.getItemCount());
        // The two lives add up to 3600 + 1800 = 5400 s, which is 01:30:00.
        assertEquals(5400L, ((com.calbetro.probasilive.network.model.HistoryModels.DayItem) h.items.get(0)).seconds);
        assertEquals(h.getString(unnamed.StringRes.history_total_time, "01:30:00"), h.timeText.getText().toString());
        // The month's target window (days 1-31) shows with the month's time.
        assertEquals(1, h.windowsLayout.getChildCount());
        assertEquals("01:30:00", ((android.widget.TextView) h.windowsLayout.getChildAt(0).findViewById(unnamed.ViewIds.windowTimeId)).getText().toString());
        // The tab switch reloads the list, so loading is awaited again.
        h.findViewById(unnamed.IdRes.tabAudioId).performClick();
        waitFor(() -> !h.loading);
        // The audio tab lists the single 600 s session.
        assertEquals(600L, ((com.calbetro.probasilive.network.model.HistoryModels.DayItem) h.items.get(0)).seconds);
    }

    @Test
    public void myDataShowsTheMonthsWindowAndTheDaysTimeRoomGiftsAndPk() {
        // The screen asks for today in Dhaka's zone; the window is the whole month.
        String today = com.calbetro.probasilive.activity.My_Data_Activity.formatDate(
                java.util.Calendar.getInstance(com.calbetro.probasilive.activity.My_Data_Activity.DHAKA_ZONE));
        // Builds a second day in the same month: the first eight characters keep the year-month
        // prefix with its dash, and the day is 02 when today is the 1st and 01 otherwise.
        String otherDay = today.substring(0, 8) + (today.endsWith("-01") ? "02" : "01");
        // 5400 s today plus 600 s on the other day make 6000 s for the month, shown as 01:40:00,
        // while today's own duration stays 5400 s.
        session("LIVE", today + "T10:00:00Z", 5400L);
        session("LIVE", otherDay + "T10:00:00Z", 600L);
        // 600 s of audio shows as 00:10:00.
        session("AUDIO", today + "T12:00:00Z", 600L);
        // A LIVE room owned by me goes straight into the store, so the gift and match rows can
        // point at it.
        stubs.api.RoomRoutes.Room room = new stubs.api.RoomRoutes.Room();
        room.id = st.nextId();
        room.ownerId = me.id;
        room.type = "LIVE";
        st.rooms.put(room.id, room);
        Store.User fan = st.createUser("google", "fan-" + System.nanoTime(), null, "Fan"), guest = st.createUser("google", "guest-" + System.nanoTime(), null, "Guest");
        st.insert("giftSends", ApiServer.o("senderId", fan.id, "receiverId", guest.id, "diamonds", 300L, "roomId", room.id, "createdAt", today + "T10:30:00Z"));
        // The match started at 10:10 and ended at 10:13, before its 10:15 end time; 10:13 minus
        // 10:10 gives the 180 s checked below.
        st.insert("pkMatches", ApiServer.o("roomA", room.id, "roomB", "other", "startedAt", today + "T10:10:00Z",
                "endsAt", today + "T10:15:00Z", "endedAt", today + "T10:13:00Z"));
        com.calbetro.probasilive.activity.My_Data_Activity d =
                Robolectric.buildActivity(com.calbetro.probasilive.activity.My_Data_Activity.class).setup().get();
        // Waits until the clock text is filled and profileId is set.
        waitFor(() -> d.liveClockText.length() > 0 && d.profileId != null);
        assertEquals("01:40:00", d.liveClockText.getText().toString());
        // Two distinct days have LIVE sessions, which shows as the 2 in ' (2/20)'.
        assertEquals(" (2/20)", d.liveDaysText.getText().toString());
        assertEquals(d.formatDuration(5400L), d.liveDurationText.getText().toString());
        assertEquals("00:10:00", d.audioClockText.getText().toString());
        // 6,000 s of a 40-hour month is 41 of 1000.
        assertEquals(41, d.liveProgressBar.getProgress());
        // A gift to a guest in my room counts for the room, not for me; the match ran 3 minutes.
        assertEquals("300", d.liveRoomGiftText.getText().toString());
        assertEquals("0", d.liveGiftText.getText().toString());
        assertEquals(d.formatDuration(180L), d.pkText.getText().toString());
        // profileId holds the short id, not the Store's internal id.
        assertEquals(me.shortId, d.profileId);
    }

    @Test
    public void openingAProfileCountsAVisitThatTheVisitorsListShows() throws Exception {
        Store.User other = st.createUser("google", "other-" + System.nanoTime(), "o@example.org", "Other");
        // Loading another user's profile while signed in as me records the visit.
        Object seen = await(ApiModels.MeResponse.class, cb -> new UserRepository(ctx).loadUserProfile(other.id, cb));
        assertEquals("Other", ((ApiModels.MeResponse) seen).profile.name);
        // Reads page 1 of the visitors list through the app's API client directly, with no screen.
        ApiModels.PeopleResponse visitors = com.calbetro.probasilive.network.ApiClient.get(ctx)
                .create(com.calbetro.probasilive.network.PeopleApi.class).visitors(other.id, 1).execute().body();
        assertEquals(1, visitors.users.size());
        assertEquals(me.id, visitors.users.get(0).id);
        assertNotNull(visitors.users.get(0).visitedAt);
        // Opening one's own profile is no visit.
        await(ApiModels.MeResponse.class, cb -> new UserRepository(ctx).loadUserProfile(me.id, cb));
        assertTrue(me.visitors.isEmpty());
    }

    /**
     * Adds one liveSessions row for me with a type, a start time and a length in seconds, written
     * straight into the store's table and not sent through the API.
     */
    void session(String type, String at, long seconds) {
        Map<String, Object> row = new HashMap<>();
        row.put("userId", me.id);
        row.put("type", type);
        row.put("createdAt", at);
        row.put("seconds", seconds);
        st.table("liveSessions").add(row);
    }
}
