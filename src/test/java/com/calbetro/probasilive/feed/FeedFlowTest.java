/*
 * Checks post creation with ordered image uploads, reactions, empty-comment refusal and
 * private-post visibility, all through the app's FeedApi against a local ApiServer. Each test
 * starts a fresh server with two new users, Alice and Bob. signIn switches which user the app's
 * ApiClient sends requests as. exec waits for each Retrofit call by idling the main looper and
 * returns the response whatever its status.
 */
package com.calbetro.probasilive.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.FeedApi;
import com.calbetro.probasilive.network.TokenStore;

import java.util.List;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import stubs.api.ApiServer;
import stubs.api.Store;

/** Posts, reactions and comment rules through the app's FeedApi against the API replacement (the screens' paths are in profile/FeedScreenTest). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeedFlowTest {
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

    /**
     * Enqueues the call and polls the main looper for up to ten real seconds. A failure is
     * rethrown, and a response is returned with any HTTP code.
     */
    private static <T> Response<T> exec(Call<T> call) {
        AtomicReference<Object> out = new AtomicReference<>();
        call.enqueue(new Callback<T>() {
            @Override public void onResponse(Call<T> c, Response<T> resp) { out.set(resp); }
            @Override public void onFailure(Call<T> c, Throwable t) { out.set(t); }
        });
        long end = System.currentTimeMillis() + 10_000;
        while (out.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(5); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        assertNotNull("no answer", out.get());
        if (out.get() instanceof Throwable) throw new AssertionError((Throwable) out.get());
        @SuppressWarnings("unchecked") Response<T> resp = (Response<T>) out.get();
        return resp;
    }

    /**
     * Wraps a plain string as a text/plain form part.
     */
    private static RequestBody text(String s) { return RequestBody.create(s, MediaType.get("text/plain")); }

    /**
     * Makes an image part under the field name "files" whose first byte is b. This lets the
     * server's stored copy show which upload it came from.
     */
    private static MultipartBody.Part image(String name, int b) {
        return MultipartBody.Part.createFormData("files", name, RequestBody.create(new byte[] {(byte) b, 2, 3}, MediaType.get("image/jpeg")));
    }

    @Test
    public void aPostWithImagesShowsAtTheTopOfTheFeed() {
        signIn(alice);
        FeedApi api = ApiClient.get(app).create(FeedApi.class);
        // An earlier post with no images, so the newer one must sort above it.
        exec(api.create(text("older"), text(FeedApi.PUBLIC), List.of()));
        FeedApi.Post post = exec(api.create(text("Hello feed"), text(FeedApi.PUBLIC), List.of(image("a.jpg", 1), image("b.jpg", 2), image("c.jpg", 3), image("d.jpg", 4)))).body().post;
        // The composer's four at most, stored in the order picked (a HashMap of the parts would put the fourth before the third).
        assertEquals(4, post.images.size());
        // Each stored file is looked up by the last path segment of its URL. Its first byte must
        // equal i + 1, so a.jpg through d.jpg stay in upload order.
        for (int i = 0; i < 4; i++) assertEquals(i + 1, server.store().files.get(post.images.get(i).replaceAll(".*/", ""))[0]);

        signIn(bob);
        List<FeedApi.Post> feed = exec(api.posts("all", null)).body().posts;
        assertEquals("Hello feed", feed.get(0).text);
        // Bob sees Alice's newest post first, and it is not marked as his.
        assertFalse(feed.get(0).mine);
    }

    @Test
    public void aLikeTogglesAndAnotherReactionReplacesIt() {
        signIn(alice);
        FeedApi api = ApiClient.get(app).create(FeedApi.class);
        String id = exec(api.create(text("React"), text(FeedApi.PUBLIC), List.of())).body().post.id;
        signIn(bob);
        // A null reaction toggles the plain LIKE on.
        FeedApi.LikeResponse liked = exec(api.react(id, new FeedApi.ReactBody(null))).body();
        assertTrue(liked.liked);
        assertEquals("LIKE", liked.myReaction);
        // LOVE replaces the like rather than adding to it, so the count stays at 1.
        FeedApi.LikeResponse love = exec(api.react(id, new FeedApi.ReactBody("LOVE"))).body();
        assertEquals("LOVE", love.myReaction);
        assertEquals(1, love.likeCount);
        // A null reaction while one is set turns it off, and the count drops to 0.
        FeedApi.LikeResponse off = exec(api.react(id, new FeedApi.ReactBody(null))).body();
        assertFalse(off.liked);
        assertEquals(0, off.likeCount);
    }

    @Test
    public void anEmptyCommentIsRefusedAndAPrivatePostStaysWithItsOwner() {
        signIn(alice);
        FeedApi api = ApiClient.get(app).create(FeedApi.class);
        String id = exec(api.create(text("Only me"), text(FeedApi.PRIVATE), List.of())).body().post.id;
        // An empty comment text is refused with HTTP 400.
        assertEquals(400, exec(api.addComment(id, new FeedApi.CommentBody("", null))).code());
        signIn(bob);
        // Bob's feed is empty, and asking for the private post's comments returns 404 to him.
        assertTrue(exec(api.posts("all", null)).body().posts.isEmpty());
        assertEquals(404, exec(api.comments(id)).code());
    }
}
