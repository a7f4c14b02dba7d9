/*
 * Lists people related to a user on one of five tabs, read with the user id and a mine flag from
 * the intent. Tabs 2 to 4 are allowed only when mine is true; otherwise the screen falls back to
 * tab 0. loadPeople picks the API call by tab and hands the reset flag to PeopleLoadCallback. The
 * search watcher, refresh listener and scroll listener share the page, loading and endReached
 * fields. onResume reloads once whenever needsReload has been set.
 */
package com.calbetro.probasilive.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.PeopleApi;

import unnamed.BaseActivity;
import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import unnamed.InsetsListener;
import unnamed.PeopleAdapter;
import unnamed.PeopleClickListener;
import unnamed.PeopleLoadCallback;
import unnamed.PeopleRefreshListener;
import unnamed.ResourceIds;
import unnamed.ScrollListener;
import unnamed.StringResources;
import unnamed.TextWatcherAdapter;
import unnamed.ViewIds;

public class PeopleActivity extends BaseActivity {
    /** RoleMultiHandler reads it first, as the compiled code does. */
    public static int FIRST_PAGE;

    // tabs: 0=FOLLOWERS 1=FOLLOWING 2=FRIENDS 3=FRIEND_REQUESTS 4=VISITORS
    public String  userId;
    public int     tab;
    public boolean mine;
    public int     page       = 1;
    public boolean loading;
    public boolean endReached;
    /**
     * Consumed in onResume, which clears it and reloads from page 1.
     */
    public boolean needsReload;

    public PeopleAdapter     peopleAdapter;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView      listView;
    public TextView          emptyText;
    public android.widget.ProgressBar loader;
    public TextView titleText;

    /**
     * Always passes mine as true, so screens opened this way may show the friend, request and
     * visitor tabs.
     */
    public static void launch(int tab, Context context, String userId) {
        Intent intent = new Intent(context, PeopleActivity.class);
        intent.putExtra("user_id", userId);
        intent.putExtra("tab", tab);
        intent.putExtra("mine", true);
        context.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(ResourceIds.activity_people);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(ViewIds.main), new InsetsListener((byte) 3));

        userId = getIntent().getStringExtra("user_id");
        tab    = getIntent().getIntExtra("tab", 0);
        mine   = getIntent().getBooleanExtra("mine", false);
        // The user id is required even though the friends and friend-request calls do not send it.
        // The return keeps onCreate from continuing after finish().
        if (userId == null) { finish(); return; }

        findViewById(ViewIds.peopleBackId).setOnClickListener(new PeopleClickListener(this, (byte) 0));
        titleText    = findViewById(ViewIds.peopleTitleId);
        refreshLayout = findViewById(ViewIds.peopleRefreshId);
        listView     = findViewById(ViewIds.peopleListId);
        emptyText    = findViewById(ViewIds.peopleEmptyId);
        loader       = findViewById(ViewIds.peopleLoaderId);

        // System bar appearance: light content on the dark header
        Window window = getWindow();
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(false);

        // Example: mine false with tab 3 becomes tab 0 (followers); tab 1 stays. A value outside 0
        // to 4 is left unchanged and then gets the followers title and request.
        if (!mine && (tab == 2 || tab == 3 || tab == 4)) tab = 0;

        titleText.setText(tab == 1 ? StringResources.following        :
                          tab == 2 ? StringResources.friend_friends    :
                          tab == 3 ? StringResources.people_friend_request :
                          tab == 4 ? StringResources.visitor           : StringResources.followers);

        View requestsLink = findViewById(ViewIds.peopleRequestsLinkId);
        // The friend-requests link shows only on the user's own friends tab.
        requestsLink.setVisibility(mine && tab == 2 ? View.VISIBLE : View.GONE);
        requestsLink.setOnClickListener(new PeopleClickListener(this, (byte) 1));

        peopleAdapter = new PeopleAdapter(this);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(peopleAdapter);

        EditText search = findViewById(ViewIds.peopleSearchId);
        search.addTextChangedListener(new TextWatcherAdapter(this, (byte) 7));

        refreshLayout.setOnRefreshListener(new PeopleRefreshListener(this, (byte) 0));
        listView.addOnScrollListener(new ScrollListener(this, (byte) 3));

        loadPeople(true);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (needsReload) { needsReload = false; loadPeople(true); }
    }

    public final void loadPeople(boolean reset) {
        // Callbacks may call this after the activity has started closing, so it returns without
        // loading.
        if (isFinishing() || isDestroyed()) return;
        if (reset) { page = 1; endReached = false; }
        loading = true;
        // The loader appears only for a reset into an empty list; a refresh over existing items
        // relies on the swipe spinner.
        if (reset && peopleAdapter.items.isEmpty()) loader.setVisibility(View.VISIBLE);
        // A new API proxy is created on every load. Tabs 2 and 3 call endpoints that take only the
        // page, and any unmatched tab loads followers.
        PeopleApi peopleApi = ApiClient.get(this).create(PeopleApi.class);
        (tab == 1 ? peopleApi.following(userId, page)
            : tab == 3 ? peopleApi.friendRequests(page)
            : tab == 4 ? peopleApi.visitors(userId, page)
            : tab == 2 ? peopleApi.friends(page)
            : peopleApi.followers(userId, page)).enqueue(new PeopleLoadCallback(this, reset));
    }

    public final void updateEmptyState(boolean isEmpty) {
        emptyText.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        listView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        // The empty text is set on every call, even while it is hidden.
        emptyText.setText(tab == 3 ? StringResources.friend_requests_empty : StringResources.people_empty);
    }
}
