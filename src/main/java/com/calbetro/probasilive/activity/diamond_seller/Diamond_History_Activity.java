/*
 * Shows diamond top-up history as a list that loads page by page. onCreate sets up the list and
 * requests the first page. A scroll listener holding the layout manager can request later pages
 * through loadNextPage. The isLoading and hasMore fields gate every request. The adapter and empty
 * text are public for the history callback to fill.
 */
package com.calbetro.probasilive.activity.diamond_seller;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.TopUpApi;

import unnamed.BaseActivity;
import unnamed.DiamondHistoryAdapter;
import unnamed.DiamondHistoryCallback;
import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import unnamed.HistoryScrollListener;
import unnamed.ItemClickListener2;
import unnamed.InsetsListener;
import unnamed.ResourceIds;
import unnamed.ViewIds;

public class Diamond_History_Activity extends BaseActivity {

    public static final int DEFAULT_STATE = 0;

    public TopUpApi topUpApi;
    public TextView emptyText;
    public RecyclerView historyList;
    public DiamondHistoryAdapter historyAdapter;

    /**
     * One-based page number sent with each request; the first request asks for page 1 with SIZE 20
     * items.
     */
    public int page = 1;
    private static final int SIZE = 20;
    /**
     * Set before each request so scroll events arriving while a page is in flight do not send
     * duplicate requests.
     */
    public boolean isLoading;
    /**
     * Once false, loadNextPage returns immediately and no further pages are requested.
     */
    public boolean hasMore = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);
        setContentView(ResourceIds.activity_diamond_history);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(ViewIds.main), new InsetsListener((byte) 10));

        topUpApi = ApiClient.get(this).create(TopUpApi.class);

        findViewById(ViewIds.backButtonId).setOnClickListener(new ItemClickListener2(this, (byte) 10));

        emptyText = findViewById(ViewIds.emptyTextId);

        historyList = findViewById(ViewIds.historyListId);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        historyList.setLayoutManager(layoutManager);
        historyAdapter = new DiamondHistoryAdapter();
        historyList.setAdapter(historyAdapter);

        historyList.addOnScrollListener(new HistoryScrollListener(this, layoutManager, (byte) 4));

        loadNextPage();
    }

    /**
     * This method only sets isLoading and never clears it or changes page or hasMore; those public
     * fields must be updated from the response handling for a second page to load.
     */
    public final void loadNextPage() {
        if (isLoading || !hasMore) return;
        isLoading = true;
        topUpApi.history(page, SIZE).enqueue(new DiamondHistoryCallback(this));
    }

}
