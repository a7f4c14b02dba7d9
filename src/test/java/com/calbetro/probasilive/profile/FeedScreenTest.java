/*
 * Exercises the feed screens against the local API server: the composer stores a post, the rooms
 * tab opens the feed, the owner's post menu changes visibility, and comments are added and
 * deleted. Before each test a new user is created and their tokens saved; posts are inserted
 * straight into the store's feedPosts table so the screens load them. Each flow clicks through
 * real views, captures any started intent or latest dialog through Robolectric shadows, and waits
 * for the store or the activity's fields to change.
 */
package com.calbetro.probasilive.profile;

import static com.calbetro.probasilive.Await.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.R;
import com.calbetro.probasilive.activity.News_Feed_Activity;
import com.calbetro.probasilive.activity.Post_Comments_Activity;
import com.calbetro.probasilive.activity.Post_Create_Activity;
import com.calbetro.probasilive.network.TokenStore;

import java.util.ArrayList;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.api.ApiServer;
import stubs.api.Store;
import unnamed.HomeRoomsFragment;

/** The feed screens: the rooms tab opens the feed; a written post is stored and the composer closes; a comment is added and marks the thread changed. */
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
        // The composer finishes itself once the post is accepted, so isFinishing marks the end of
        // the upload.
        waitFor(a::isFinishing);
        // Tests share the store, so the new post is taken as the last row of feedPosts rather than
        // the only one.
        assertEquals("Hello feed", st.table("feedPosts").get(st.table("feedPosts").size() - 1).get("text"));
    }

    @Test
    public void anEmptyPostIsNotSent() {
        int before = st.table("feedPosts").size();
        Post_Create_Activity a = Robolectric.setupActivity(Post_Create_Activity.class);
        a.findViewById(R.id.createPostBtnId).performClick();
        // Clicking post with no text must not start an upload or add a row.
        assertEquals(false, a.isUploading);
        assertEquals(before, st.table("feedPosts").size());
    }

    @Test
    public void theRoomsTabOpensTheFeedWhereTheOwnersPostMenuMakesThePostPrivate() {
        // A PUBLIC post owned by the signed-in user, so the owner's menu offers making it private.
        Map<String, Object> post = st.insert("feedPosts", stubs.api.ApiServer.o("userId", me.id, "text", "p", "images", new java.util.ArrayList<>(),
                "visibility", "PUBLIC", "reactions", new java.util.LinkedHashMap<String, String>()));
        // The rooms tab's post button (HomeClickListener kind 1) opens the feed.
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        HomeRoomsFragment tab = new HomeRoomsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.requireView().findViewById(R.id.postId).performClick();
        // The shadow records the started intent; the feed is then built from that same intent.
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(News_Feed_Activity.class.getName(), opened.getComponent().getClassName());
        News_Feed_Activity a = Robolectric.buildActivity(News_Feed_Activity.class, opened).setup().get();
        waitFor(() -> !a.feedAdapter.posts.isEmpty());
        // String.valueOf lets the stored id match the app's string id whatever type the store
        // keeps it as.
        assertEquals(String.valueOf(post.get("id")), ((com.calbetro.probasilive.network.FeedApi.Post) a.feedAdapter.posts.get(0)).id);
        RecyclerView list = a.findViewById(R.id.feedListId);
        // The list needs measuring and layout before its first row exists to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        list.getChildAt(0).findViewById(R.id.feedMoreId).performClick();
        // The sheet's row (ClickDispatcher2 kind 20) closes the sheet and runs its action.
        ArrayList<View> rows = new ArrayList<>();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The row is found by its label, since the sheet's rows are matched by the make-private
        // text.
        sheet.getWindow().getDecorView().findViewsWithText(rows, a.getString(R.string.feed_make_private), View.FIND_VIEWS_WITH_TEXT);
        rows.get(0).performClick();
        assertFalse(sheet.isShowing());
        // Polls the inserted row until the server has set its visibility to PRIVATE.
        waitFor(() -> "PRIVATE".equals(post.get("visibility")));
    }

    @Test
    public void aCommentIsAddedAndDeletedAndTheThreadIsMarkedChanged() {
        Map<String, Object> post = st.insert("feedPosts", stubs.api.ApiServer.o("userId", me.id, "text", "p", "images", new java.util.ArrayList<>(),
                "visibility", "PUBLIC", "reactions", new java.util.LinkedHashMap<String, String>()));
        Context ctx = RuntimeEnvironment.getApplication();
        Post_Comments_Activity a = Robolectric.buildActivity(Post_Comments_Activity.class,
                new Intent(ctx, Post_Comments_Activity.class).putExtra("post_id", (String) post.get("id"))).setup().get();
        a.commentInput.setText("nice");
        a.sendButton.performClick();
        // changed is the flag the comments screen sets once a comment succeeds; the list may
        // update after it, so both are waited on.
        waitFor(() -> a.changed);
        waitFor(() -> a.comments.size() == 1);

        // Its delete asks first; the confirm runs UiRunnable kind 15.
        a.commentList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        a.commentList.layout(0, 0, 1080, 2000);
        a.commentList.getChildAt(0).findViewById(R.id.commentDeleteId).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The list empties only after the server accepts the delete.
        waitFor(() -> a.comments.isEmpty());
    }
}
