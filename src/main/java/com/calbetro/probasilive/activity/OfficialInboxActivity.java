/*
 * Shows the messages of one official channel, named by the "channel" intent extra; without it the
 * activity finishes at once. The channel selects the title and the item icon: ANNOUNCEMENT,
 * INCOME, or the system-message default for anything else. loadMessages fetches a page and hands
 * the reset flag to InboxLoadCallback. Pull-to-refresh, the paging scroll listener and that
 * callback share the page, loading and endReached fields. Opening the screen also sends markRead
 * for the channel.
 */
package com.calbetro.probasilive.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.OfficialApi;

import unnamed.ActionRouter;
import unnamed.BaseActivity;
import unnamed.DispatchHandler;
import unnamed.DrawableIds;
import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import unnamed.InboxClickListener;
import unnamed.InboxLoadCallback;
import unnamed.MarkReadCallback;
import unnamed.OfficialInboxAdapter;
import unnamed.PagingScrollListener;
import unnamed.ResourceIds;
import unnamed.StringResources;
import unnamed.ViewIds;

public class OfficialInboxActivity extends BaseActivity {
    /** ClickDispatcher reads it first, as the compiled code does. */
    public static int INITIAL_VALUE;

    public final OfficialInboxAdapter inboxAdapter = new OfficialInboxAdapter();
    public String     channel;
    /**
     * Starts at 1. loadMessages sends the current value and changes it only on reset, back to 1.
     */
    public int        page       = 1;
    public boolean    loading;
    public boolean    endReached;
    public View       emptyView;
    public View       clearButton;
    public SwipeRefreshLayout refreshLayout;
    public OfficialApi officialApi;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(ResourceIds.activity_official_inbox);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(ViewIds.main), new DispatchHandler((byte) 26));

        // System bar appearance: dark bars.
        Window window = getWindow();
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(false);

        channel = getIntent().getStringExtra("channel");
        // The return is needed because finish() does not end onCreate, and the code below uses
        // channel.
        if (channel == null) { finish(); return; }

        officialApi = ApiClient.get(this).create(OfficialApi.class);

        // Title
        android.widget.TextView titleView = findViewById(ViewIds.officialTitleId);
        String channelKey = channel;
        // Example: "INCOME" gives income_reminder. Any other value, including an unknown channel,
        // falls through to system_message.
        int titleRes = "ANNOUNCEMENT".equals(channelKey) ? StringResources.official_announcement :
                       "INCOME".equals(channelKey)        ? StringResources.income_reminder      :
                                                            StringResources.system_message;
        titleView.setText(titleRes);

        // Back
        findViewById(ViewIds.officialBackId).setOnClickListener(new InboxClickListener(this, (byte) 0));

        // Channel icon
        int iconRes = "ANNOUNCEMENT".equals(channelKey) ? DrawableIds.chat_official_announcement_icon :
                      "INCOME".equals(channelKey)        ? DrawableIds.income_reminder_icon            :
                                                           DrawableIds.system_message_icon;
        // The icon is set on the adapter before the list is attached, and every row uses it.
        inboxAdapter.iconRes = iconRes;

        // Clear
        clearButton = findViewById(ViewIds.officialClearId);
        clearButton.setOnClickListener(new InboxClickListener(this, (byte) 1));

        // Refresh
        refreshLayout = findViewById(ViewIds.officialRefreshId);
        refreshLayout.setOnRefreshListener(new ActionRouter(this, (byte) 15));

        emptyView = findViewById(ViewIds.officialEmptyId);

        // RecyclerView
        RecyclerView list = findViewById(ViewIds.officialListId);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        list.setLayoutManager(llm);
        list.setAdapter(inboxAdapter);
        list.addOnScrollListener(new PagingScrollListener(this, llm, (byte) 7));

        // Set by hand because setRefreshing does not call the refresh listener, so the first load
        // would otherwise show no spinner.
        refreshLayout.setRefreshing(true);
        loadMessages(true);
        // Sent alongside the first page request, whatever that request's outcome.
        officialApi.markRead(channel).enqueue(new MarkReadCallback());
    }

    public final void loadMessages(boolean reset) {
        // A reset also clears endReached, so paging can continue after a refresh.
        if (reset) { page = 1; endReached = false; }
        loading = true;
        officialApi.list(channel, page).enqueue(new InboxLoadCallback(this, reset));
    }
}
