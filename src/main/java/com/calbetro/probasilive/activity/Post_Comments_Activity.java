/*
 * Shows the comments of one post in a list and lets the user write a comment or reply to an
 * existing one, for the post whose id arrives as the "post_id" intent extra. onCreate binds the
 * views and hands pull-to-refresh, send, reply-cancel, system back and header back to listener
 * objects built with this activity and a selector byte. It then shows the refresh spinner and
 * queues the asynchronous comments request. The list, adapter, reply target and the sending,
 * loading and changed flags are public, so those listeners and the load callback work on the same
 * state this class reads. finish turns the changed flag into the activity result.
 */
package com.calbetro.probasilive.activity;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.FeedApi;
import com.calbetro.probasilive.view.AppHeader;

import java.util.ArrayList;

import unnamed.ActionRouter;
import unnamed.BackPressCallback;
import unnamed.BaseActivity;
import unnamed.CommentEntry;
import unnamed.CommentsAdapter;
import unnamed.CommentsClickListener;
import unnamed.CommentsLoadCallback;
import androidx.activity.EdgeToEdge;
import unnamed.InsetsListener;
import unnamed.ResourceIds;
import unnamed.StringResources;
import unnamed.ViewIds;

public class Post_Comments_Activity extends BaseActivity {
    /** Read by the screen's callbacks before they touch it. */
    public static int DEFAULT_MODE;
    public String postId;
    public FeedApi api;

    public RecyclerView commentList;
    public SwipeRefreshLayout refreshLayout;
    public View emptyView, replyBar, sendButton;
    public TextView replyToText;
    public EditText commentInput;

    /**
     * notifyCommentChanged uses an index in this list directly as the adapter position, so the
     * adapter's rows must keep the same order as these entries.
     */
    public final ArrayList<CommentEntry> comments = new ArrayList<>();
    public final CommentsAdapter adapter = new CommentsAdapter(this);
    public FeedApi.Comment replyTarget; public boolean sending; public boolean loading;
    /** A comment was added or deleted: the feed is told so on the way out and reloads its counts. */
    public boolean changed;

    @Override
    public void finish() {
        // The result has to be set before super.finish() to reach the caller; when nothing changed
        // no result is set and the caller gets the platform default, RESULT_CANCELED.
        if (changed) setResult(RESULT_OK);
        super.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(ResourceIds.activity_post_comments);
        View root = findViewById(ViewIds.main);
        InsetsListener insetsListener = new InsetsListener((byte) 6);
        ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);

        postId = getIntent().getStringExtra("post_id");
        // Without a post id the screen closes before any view is bound or request sent; changed is
        // still false here, so no result is set.
        if (postId == null) { finish(); return; }
        api = ApiClient.get(this).create(FeedApi.class);

        commentList = findViewById(ViewIds.commentListId);
        refreshLayout = findViewById(ViewIds.commentRefreshId);
        emptyView = findViewById(ViewIds.commentEmptyId);
        replyBar = findViewById(ViewIds.commentReplyBarId);
        replyToText = findViewById(ViewIds.commentReplyToId);
        commentInput = findViewById(ViewIds.commentInputId);
        sendButton = findViewById(ViewIds.commentSendId);

        commentList.setLayoutManager(new LinearLayoutManager(this));
        commentList.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new ActionRouter(this, (byte) 19));
        sendButton.setOnClickListener(new CommentsClickListener(this, (byte) 0));
        findViewById(ViewIds.commentReplyCancelId).setOnClickListener(new CommentsClickListener(this, (byte) 1));
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, (byte) 5));

        AppHeader header = findViewById(ViewIds.headerId);
        header.setOnBackClickListener(new CommentsClickListener(this, (byte) 2));

        // The spinner is switched on in code because SwipeRefreshLayout shows it by itself only
        // after a user pull, and the first load should look the same.
        refreshLayout.setRefreshing(true);
        api.comments(postId).enqueue(new CommentsLoadCallback(this));
    }

    /**
     * True once finishing has begun or the activity is gone, so asynchronous results can check it
     * before touching views.
     */
    public final boolean isFinishedOrDestroyed() {
        return isFinishing() || isDestroyed();
    }

    /**
     * Matches by reference, not equals(), so only the very same Comment object held by an entry
     * refreshes a row; e.g. if that object sits at index 2, only row 2 is rebound. The scan stops
     * at the first match, and a target not in the list changes nothing.
     */
    public final void notifyCommentChanged(FeedApi.Comment target) {
        for (int i = 0; i < comments.size(); i++) {
            CommentEntry entry = comments.get(i);
            if (entry.comment == target) {
                adapter.notifyItemChanged(i);
                return;
            }
        }
    }

    public final void updateEmptyState() {
        // An empty list shows the empty view; any entry hides it with GONE, so it takes no space.
        emptyView.setVisibility(comments.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Null clears the reply target and hides the reply bar, returning before focus and keyboard
     * are touched. A non-null target shows the bar with the author's name, using an empty name
     * when the user or name is missing. It then focuses the input and asks for the soft keyboard,
     * skipping that when the input service is unavailable.
     */
    public final void setReplyTarget(FeedApi.Comment target) {
        replyTarget = target;
        replyBar.setVisibility(target == null ? View.GONE : View.VISIBLE);
        if (target == null) return;
        replyToText.setText(getString(StringResources.feed_replying_to,
                target.user != null && target.user.name != null ? target.user.name : ""));
        commentInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(commentInput, InputMethodManager.SHOW_IMPLICIT);
    }

    public final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

}
