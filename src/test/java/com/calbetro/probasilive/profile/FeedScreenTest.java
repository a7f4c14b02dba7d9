package com.calbetro.probasilive.profile;

import static com.calbetro.probasilive.Await.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.calbetro.probasilive.R;
import com.calbetro.probasilive.activity.Post_Comments_Activity;
import com.calbetro.probasilive.activity.Post_Create_Activity;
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

/** The feed screens: a written post is stored and the composer closes; a comment is added and marks the thread changed. */
@RunWith(RobolectricTestRunner.class)
public class FeedScreenTest {
    static ApiServer server;
    Store st;
    Store.User me;

    @BeforeClass public static void startServer() { server = ApiServer.start(Integer.getInteger("api.port", 18089)); }
    @AfterClass public static void stopServer() { server.stop(); }

    @Before
    public void signIn() {
        st = server.store();
        me = st.createUser("google", "feed-" + System.nanoTime(), null, "Me");
        Map<String, Object> t = st.issueTokens(me);
        TokenStore.get(RuntimeEnvironment.getApplication()).save((String) t.get("accessToken"), (String) t.get("refreshToken"), me.shortId);
    }

    @Test
    public void aWrittenPostIsStoredAndTheComposerCloses() {
        Post_Create_Activity a = Robolectric.setupActivity(Post_Create_Activity.class);
        ((EditText) a.findViewById(R.id.createTextId)).setText("Hello feed");
        a.findViewById(R.id.createPostBtnId).performClick();
        waitFor(a::isFinishing);
        assertEquals("Hello feed", st.table("feedPosts").get(st.table("feedPosts").size() - 1).get("text"));
    }

    @Test
    public void anEmptyPostIsNotSent() {
        int before = st.table("feedPosts").size();
        Post_Create_Activity a = Robolectric.setupActivity(Post_Create_Activity.class);
        a.findViewById(R.id.createPostBtnId).performClick();
        assertEquals(false, a.isUploading);
        assertEquals(before, st.table("feedPosts").size());
    }

    @Test
    public void aCommentIsAddedAndTheThreadIsMarkedChanged() {
        Map<String, Object> post = st.insert("feedPosts", stubs.api.ApiServer.o("userId", me.id, "text", "p", "images", new java.util.ArrayList<>(),
                "visibility", "PUBLIC", "reactions", new java.util.LinkedHashMap<String, String>()));
        Context ctx = RuntimeEnvironment.getApplication();
        Post_Comments_Activity a = Robolectric.buildActivity(Post_Comments_Activity.class,
                new Intent(ctx, Post_Comments_Activity.class).putExtra("post_id", (String) post.get("id"))).setup().get();
        a.commentInput.setText("nice");
        a.sendButton.performClick();
        waitFor(() -> a.changed);
        waitFor(() -> a.comments.size() == 1);
    }
}
