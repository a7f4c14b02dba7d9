/*
 * Shows a paged post feed with an "all" tab and a "mine" tab, pull-to-refresh and reactions.
 * selectTab stores the filter, restyles both tabs, empties the adapter and calls loadPosts(true);
 * the scroll listener and the refresh listener trigger further loads. loadPosts sends the filter
 * and a cursor, and hands the current page and the reset flag to PostsCallback. The page, loading
 * and hasMore fields are state shared with those callbacks. toggleReaction updates a post in place
 * before the request, then gives the previous values to ReactCallback.
 */
package com.calbetro.probasilive.activity;

import androidx.core.view.ViewCompat;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.FeedApi;
import com.calbetro.probasilive.view.EmptyBoxView;

import unnamed.BaseActivity;
import unnamed.ColorIds;
import unnamed.DispatchHandler;
import androidx.activity.EdgeToEdge;
import unnamed.FeedCallback;
import unnamed.MiscUtils;
import unnamed.NewsFeedAdapter;
import unnamed.NewsFeedClickListener;
import unnamed.PagingScrollListener;
import unnamed.PostsCallback;
import unnamed.ReactCallback;
import unnamed.ResourceIds;
import unnamed.StringResources;
import unnamed.ViewIds;

public class News_Feed_Activity extends BaseActivity {
    /** Read by the feed's listeners before they touch it. */
    public static int FIRST_PAGE;

    public FeedApi feedApi;
    /**
     * Its posts list is the feed's data. loadPosts reads the cursor from it, and selectTab and
     * updateEmptyState read its size.
     */
    public final NewsFeedAdapter feedAdapter = new NewsFeedAdapter(this);

    public TextView allTab, timelineTab;
    public View     allTabLine, timelineTabLine;
    public EmptyBoxView emptyView;
    public SwipeRefreshLayout refreshLayout;

    /**
     * Only "mine" is ever tested, so any other value is styled and loaded as the all tab.
     */
    public String  filter  = "all";
    /**
     * Never sent to the API; it is only captured into PostsCallback. Each reset adds one, so the
     * first selectTab moves it from 0 to 1, and paging loads reuse the current value.
     */
    public int     page;
    public boolean loading;
    public boolean hasMore;

    /**
     * Registered while the activity is being constructed, because registerForActivityResult must
     * be called before the activity is started. Results go to FeedCallback.
     */
    public final ActivityResultLauncher resultLauncher =
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new FeedCallback(this));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(ResourceIds.activity_news_feed);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(ViewIds.main), new DispatchHandler((byte) 24));

        feedApi          = ApiClient.get(this).create(FeedApi.class);
        allTab           = findViewById(ViewIds.feedTabAllTextId);
        timelineTab      = findViewById(ViewIds.feedTabTimelineTextId);
        allTabLine       = findViewById(ViewIds.feedTabAllLineId);
        timelineTabLine  = findViewById(ViewIds.feedTabTimelineLineId);
        emptyView        = findViewById(ViewIds.feedEmptyId);
        refreshLayout    = findViewById(ViewIds.feedRefreshId);

        // RecyclerView
        RecyclerView list = findViewById(ViewIds.feedListId);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        list.setLayoutManager(llm);
        list.setAdapter(feedAdapter);
        list.addOnScrollListener(new PagingScrollListener(this, llm, (byte) 6));

        // Pull refresh
        refreshLayout.setOnRefreshListener(new FeedCallback(this));

        // Tabs
        findViewById(ViewIds.feedTabAllId)
            .setOnClickListener(new NewsFeedClickListener(this, (byte) 0));
        findViewById(ViewIds.feedTabTimelineId)
            .setOnClickListener(new NewsFeedClickListener(this, (byte) 1));

        // New post
        findViewById(ViewIds.feedNewPostId)
            .setOnClickListener(new NewsFeedClickListener(this, (byte) 2));

        // The first load goes through selectTab so that it takes the same reset path as a tab
        // switch.
        selectTab("all");
    }

    public final void selectTab(String key) {
        filter = key;
        boolean isMine = "mine".equals(key);
        allTab.setTextColor(isMine ? getColor(ColorIds.steel_gray) : Color.WHITE);
        allTab.setTypeface(null, isMine ? Typeface.NORMAL : Typeface.BOLD);
        allTabLine.setVisibility(isMine ? View.INVISIBLE : View.VISIBLE);
        timelineTab.setTextColor(isMine ? Color.WHITE : getColor(ColorIds.steel_gray));
        timelineTab.setTypeface(null, isMine ? Typeface.BOLD : Typeface.NORMAL);
        timelineTabLine.setVisibility(isMine ? View.VISIBLE : View.INVISIBLE);

        // The size is read before clear because notifyItemRangeRemoved needs the old count; after
        // clear it would be 0.
        int size = feedAdapter.posts.size();
        feedAdapter.posts.clear();
        feedAdapter.notifyItemRangeRemoved(0, size);
        emptyView.setVisibility(View.GONE);
        refreshLayout.setRefreshing(true);
        loadPosts(true);
    }

    public final void loadPosts(boolean reset) {
        if (reset) { page++; }

        int fetchPage = page;
        loading = true;
        // A reset, or an empty list, sends a null cursor. Otherwise the cursor is the id of the
        // post that MiscUtils.getFromEnd(1, posts) returns.
        String cursor = reset ? null : (feedAdapter.posts.isEmpty() ? null : ((FeedApi.Post) MiscUtils.getFromEnd(1, feedAdapter.posts)).id);
        feedApi.posts(filter, cursor).enqueue(new PostsCallback(this, fetchPage, reset));
    }

    public final void toggleReaction(FeedApi.Post post, String type) {
        // The values from before the change are handed to ReactCallback with the post.
        String prevReaction = post.myReaction;
        int    prevCount    = post.likeCount;

        String newReaction = null;
        // Worked cases: prev null, type null gives LIKE and the count goes 5 to 6. Prev LIKE, type
        // LOVE gives LOVE with the count unchanged. Prev LOVE, type LOVE gives null and the count
        // goes 6 to 5, never below 0.
        if (type == null) {
            // toggle default (LIKE)
            newReaction = (prevReaction == null) ? "LIKE" : null;
        } else {
            // same type → remove; different → set
            newReaction = type.equals(prevReaction) ? null : type;
        }

        // Optimistic UI
        post.myReaction = newReaction;
        post.liked      = newReaction != null;
        if (prevReaction == null && newReaction != null) post.likeCount = prevCount + 1;
        else if (prevReaction != null && newReaction == null) post.likeCount = Math.max(0, prevCount - 1);
        feedAdapter.updatePost(post);

        // The request body carries the requested type, which may be null, not the computed
        // newReaction.
        feedApi.react(post.id, new FeedApi.ReactBody(type)).enqueue(new ReactCallback(this, post, prevReaction, prevCount));
    }

    public final void updateEmptyState() {
        boolean isEmpty = feedAdapter.posts.isEmpty();
        emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        if (isEmpty) {
            // The empty message depends on the active tab.
            int textRes = "mine".equals(filter) ? StringResources.feed_empty_mine : StringResources.feed_empty;
            emptyView.setText(getString(textRes));
        }
    }

    public final void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Async callbacks can check this before touching views of a closing activity.
     */
    public final boolean isGone() {
        return isFinishing() || isDestroyed();
    }
}
