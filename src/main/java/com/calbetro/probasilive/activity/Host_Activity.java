/*
 * Shows a pull-to-refresh list of host cards. onCreate sets up the list with its adapter, the back
 * and add-host buttons and a refresh listener, shows the loader and calls loadHosts. loadHosts
 * enqueues the hostCards request through the repository with a callback built on this activity.
 * isDestroyedOrFinishing gives one check for a screen that is closing or already gone.
 */
package com.calbetro.probasilive.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calbetro.probasilive.network.HostRequestRepository;

import java.util.ArrayList;

import unnamed.BaseActivity;
import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;

import com.calbetro.probasilive.R;

import unnamed.HostCardsCallback;
import unnamed.HostListAdapter;
import unnamed.HostNavClickListener;
import unnamed.IdRes;
import unnamed.DispatchingHandler;
import unnamed.SelectionState;

public class Host_Activity extends BaseActivity {

    public static final int defaultIndex = 0;

    public final ArrayList cards = new ArrayList<>();
    public final HostListAdapter adapter = new HostListAdapter(this);
    public HostRequestRepository repository;
    public SwipeRefreshLayout refreshLayout;
    public View emptyView;
    public View loaderView;
    public boolean loading;
    public int requestCode = 130;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_host);
        View mainView = findViewById(IdRes.main);
        DispatchingHandler insetsListener = new DispatchingHandler((byte) 4);
        ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsListener);

        // Created before loadHosts runs at the end of onCreate, since that call needs the
        // repository and its api.
        repository = new HostRequestRepository(this);
        refreshLayout = findViewById(IdRes.hostRefreshId);
        emptyView = findViewById(IdRes.hostEmptyId);
        loaderView = findViewById(IdRes.hostLoaderId);
        RecyclerView cardsList = findViewById(IdRes.hostListId);
        cardsList.setLayoutManager(new LinearLayoutManager(this));
        cardsList.setAdapter(adapter);
        findViewById(IdRes.hostBackId).setOnClickListener(new HostNavClickListener(this, (byte) 0));
        findViewById(IdRes.addHostId).setOnClickListener(new HostNavClickListener(this, (byte) 1));
        refreshLayout.setOnRefreshListener(new SelectionState(this, (byte) 29));
        // The loader is shown before the first request so the screen is not blank while it is
        // pending.
        loaderView.setVisibility(View.VISIBLE);
        loadHosts();
    }

    public final boolean isDestroyedOrFinishing() {
        // isFinishing covers the span after finish() but before destruction; isDestroyed covers
        // the time after onDestroy.
        return isFinishing() || isDestroyed();
    }

    public final void loadHosts() {
        repository.enqueue(repository.api().hostCards(null), new HostCardsCallback(this));
    }
}
