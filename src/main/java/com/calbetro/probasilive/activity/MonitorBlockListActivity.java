/*
 * Lists blocked users page by page from MonitorApi.blocks, filtered by the search box. loadBlocks
 * cancels any call still in flight, sends the trimmed query and the current page, keeps the new
 * Call, and hands the reply to BlockLoadCallback along with the reset flag. Scrolling near the end
 * calls loadNextPage, which advances page only when no load is running and fewer items than total
 * have been counted. The main-thread handler holds a pending search runnable. onDestroy removes
 * that runnable and cancels the last request, so neither runs against a destroyed screen.
 */
package com.calbetro.probasilive.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.MonitorApi;

import java.util.ArrayList;

import retrofit2.Call;
import unnamed.BaseActivity;
import unnamed.BlockLoadCallback;
import unnamed.DispatchHandler;
import unnamed.DispatchRunnable2;
import androidx.activity.EdgeToEdge;
import unnamed.ItemClickListener2;
import unnamed.MiscUtils;
import unnamed.MonitorBlockAdapter;
import unnamed.ResourceIds;
import unnamed.ScrollListener;
import unnamed.TextWatcherAdapter;
import unnamed.ViewIds;
import androidx.core.view.ViewCompat;

public class MonitorBlockListActivity extends BaseActivity {
    /** ClickDispatcher reads it first, as the compiled code does. */
    public static int initialValue;


    public final ArrayList blockedUsers = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final MonitorBlockAdapter adapter = new MonitorBlockAdapter(this);

    public EditText searchInput;
    public ProgressBar loader;
    public TextView emptyView, countView;

    /**
     * page starts at 1 and is only increased in loadNextPage; loadBlocks never resets it. Any code
     * that restarts a search must set page itself before calling loadBlocks(true).
     */
    public int page = 1;
    public int loadedCount = 0;
    /** The server's count of blocks for the search. */
    public int total;
    public boolean loading = false;
    public Call pendingRequest;
    public DispatchRunnable2 pendingSearch;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(ResourceIds.activity_monitor_blocks);
        ViewCompat.setOnApplyWindowInsetsListener(
                findViewById(ViewIds.main), new DispatchHandler((byte) 9));

        findViewById(ViewIds.blockBackId).setOnClickListener(new ItemClickListener2(this, (byte) 21));

        searchInput = findViewById(ViewIds.blockSearchId);
        loader = findViewById(ViewIds.blockLoaderId);
        emptyView = findViewById(ViewIds.blockEmptyId);
        countView = findViewById(ViewIds.blockCountId);

        RecyclerView rv = findViewById(ViewIds.blockListId);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        rv.addOnScrollListener(new ScrollListener(this, (byte) 2));

        // Search on text change.
        searchInput.addTextChangedListener(new TextWatcherAdapter(this, (byte) 6));

        loadBlocks(true);
    }

    /**
     * Cancelling the previous Call first keeps at most one block request in flight. The reset flag
     * only controls the loader and empty view here and is passed on unchanged to
     * BlockLoadCallback.
     */
    public final void loadBlocks(boolean reset) {
        if (pendingRequest != null) pendingRequest.cancel();
        loading = true;
        if (reset) {
            loader.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
        // Search text that is blank after trimming is sent as null, so the request carries no
        // query rather than an empty one.
        String q = MiscUtils.getTrimmedText(searchInput);
        Call call = ApiClient.get(this)
                .create(MonitorApi.class)
                .blocks(q.isEmpty() ? null : q, page);
        pendingRequest = call;
        call.enqueue(new BlockLoadCallback(this, reset));
    }

    /** The list was scrolled near its end (ScrollListener kind 2): the next page loads while there is one. */
    public final void loadNextPage() {
        // total starts at 0, so before any reply 0 >= 0 and nothing loads. With total 45 and
        // loadedCount 20, page moves from 1 to 2. Once loadedCount reaches 45, the method returns.
        if (loading || loadedCount >= total) return;
        page++;
        loadBlocks(false);
    }

    public final void showToast(String message) {
        android.widget.Toast.makeText(this, message, android.widget.Toast.LENGTH_SHORT).show();
    }

    public final void setEmptyState(boolean empty) {
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        // Only an empty result clears blockedUsers, refreshes the adapter and hides the count.
        // Passing false just hides the empty view and leaves the list as it is.
        if (empty) {
            blockedUsers.clear();
            adapter.notifyDataSetChanged();
            countView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDestroy() {
        // The pending search runnable and the request are dropped before super.onDestroy, so
        // neither can start work after the activity is gone.
        if (pendingSearch != null) handler.removeCallbacks(pendingSearch);
        if (pendingRequest != null) pendingRequest.cancel();
        super.onDestroy();
    }

}
