/*
 * Shows the user's task list. onCreate builds the views, starts a shimmer placeholder and creates
 * the TaskApi client. Each onResume either calls loadTasks or, if reviewPending is set, clears the
 * flag, tracks REVIEW_PLAY_STORE and posts a runnable 800 ms later instead. Both paths then post
 * refreshRunnable on the main-thread handler, and onPause removes it again. The list response goes
 * to TaskListCallback; hideShimmer and showToast are helpers for such callers.
 */
package com.calbetro.probasilive.activity;

import androidx.core.view.ViewCompat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.TaskApi;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.HashMap;

import unnamed.AnalyticsTracker;
import unnamed.BackClickListener;
import unnamed.BaseActivity;
import unnamed.DispatchHandler;
import unnamed.DispatchRunnable2;
import unnamed.DrawableIds;
import androidx.activity.EdgeToEdge;
import unnamed.ResourceIds;
import unnamed.SequentialTask;
import unnamed.TaskListCallback;
import unnamed.ViewIds;

public class My_Task_Activity extends BaseActivity {
    /**
     * Maps task key strings to their sample drawables and is filled once in the static block. It
     * is shared by all instances, and a key not listed here makes get return null.
     */
    public static final HashMap<String, Integer> TASK_IMAGES = new HashMap<>();
    static {
        TASK_IMAGES.put("SIGN_IN",            DrawableIds.my_task_semple_image_1);
        TASK_IMAGES.put("FOLLOW_MEMBERS",     DrawableIds.my_task_semple_image_2);
        TASK_IMAGES.put("INVITE_LIVE",        DrawableIds.my_task_semple_image_3);
        TASK_IMAGES.put("GIFT_3_FRIENDS",     DrawableIds.my_task_semple_image_4);
        TASK_IMAGES.put("WATCH_LIVE_5MIN",    DrawableIds.my_task_semple_image_5);
        TASK_IMAGES.put("REVIEW_PLAY_STORE",  DrawableIds.my_task_semple_image_6);
        TASK_IMAGES.put("BUY_DIAMONDS",       DrawableIds.my_task_semple_image_7);
        TASK_IMAGES.put("BUY_FRAME",          DrawableIds.my_task_semple_image_8);
        TASK_IMAGES.put("BUY_VEHICLE",        DrawableIds.my_task_semple_image_9);
        TASK_IMAGES.put("BUY_CHAT_BUBBLE",    DrawableIds.my_task_semple_image_10);
        TASK_IMAGES.put("BUY_THEME",          DrawableIds.my_task_semple_image_11);
        TASK_IMAGES.put("REACH_LEVEL_1",      DrawableIds.my_task_semple_image_12);
        TASK_IMAGES.put("VIDEO_CALL",         DrawableIds.my_task_semple_image_13);
        TASK_IMAGES.put("WATCH_ADS",          DrawableIds.my_task_semple_image_14);
        TASK_IMAGES.put("COMMENT_LIVE",       DrawableIds.my_task_semple_image_15);
        TASK_IMAGES.put("SEND_GIFTS_LIVE",    DrawableIds.my_task_semple_image_16);
    }

    /**
     * Bound to the main looper, so the refresh runnable and the delayed review runnable both run
     * on the UI thread.
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public TaskApi taskApi;
    public LinearLayout taskListLayout;
    public TextView resetView;
    public ShimmerFrameLayout shimmerLayout;
    /**
     * Final, so the instance posted in onResume is the same object that removeCallbacks in onPause
     * matches. A fresh instance would stay queued while the screen is paused.
     */
    public final SequentialTask refreshRunnable = new SequentialTask(this, (byte) 19);

    public String pendingTaskKey;
    public boolean isActive;

    // set while the review task is pending; handled in onResume
    public boolean reviewPending = false;

    public long lastRefreshTime;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(ResourceIds.activity_my_task);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(ViewIds.main), new DispatchHandler((byte) 23));

        taskApi = ApiClient.get(this).create(TaskApi.class);
        taskListLayout = findViewById(ViewIds.myTaskListId);
        shimmerLayout = findViewById(ViewIds.myTaskShimmerId);
        // The placeholder shimmers from the start until hideShimmer stops and hides it.
        shimmerLayout.startShimmer();
        resetView = findViewById(ViewIds.myTaskResetId);
        resetView.setText("");
        findViewById(ViewIds.myTaskBackId).setOnClickListener(new BackClickListener(this, (byte) 0));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The flag is cleared before anything else, so only this resume takes the review path and
        // the next one loads normally. On this path loadTasks is not called directly.
        if (reviewPending) {
            reviewPending = false;
            AnalyticsTracker.track(this, "REVIEW_PLAY_STORE", null);
            uiHandler.postDelayed(new DispatchRunnable2(this, (byte) 23), 800);
        } else {
            loadTasks();
        }

        // Posted on every resume, whichever branch ran, and paired with the removal in onPause.
        uiHandler.post(refreshRunnable);
    }

    @Override
    public final void onPause() {
        super.onPause();
        uiHandler.removeCallbacks(refreshRunnable);
    }

    public final void loadTasks() {
        // The request runs asynchronously; TaskListCallback receives this activity and handles the
        // result.
        taskApi.list().enqueue(new TaskListCallback(this));
    }

    public final void hideShimmer() {
        // The GONE check makes repeated calls do nothing after the first. The null check covers a
        // call made before onCreate assigned the layout.
        if (shimmerLayout != null && shimmerLayout.getVisibility() != ShimmerFrameLayout.GONE) {
            shimmerLayout.stopShimmer();
            shimmerLayout.setVisibility(android.view.View.GONE);
        }
    }

    public final void showToast(String msg) {
        android.widget.Toast.makeText(this, msg, android.widget.Toast.LENGTH_SHORT).show();
    }

}
