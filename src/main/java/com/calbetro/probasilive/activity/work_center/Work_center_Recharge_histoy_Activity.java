/*
 * Lists the diamond seller's history in a vertical RecyclerView with pull-to-refresh. onCreate
 * binds the views, gives historyItems to the adapter, sets the refresh spinner running and calls
 * getDiamondSellerHistory with the argument 100. The answer to that call goes to a TypedDispatcher
 * of kind 27 built with this activity. A pull is handled by a RefreshListener of kind 13, and the
 * back button by a RoomLockBackListener of kind 13.
 */
package com.calbetro.probasilive.activity.work_center;

import androidx.core.view.ViewCompat;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.ApiService;

import java.util.ArrayList;
import java.util.List;

import androidx.activity.EdgeToEdge;
import unnamed.BaseActivity;
import unnamed.InsetsListener;
import unnamed.MultiTypeRecyclerAdapter;
import unnamed.ResourceIds;
import unnamed.RefreshListener;
import unnamed.RoomLockBackListener;
import unnamed.TypedDispatcher;
import unnamed.ViewIds;

public class Work_center_Recharge_histoy_Activity extends BaseActivity {

    public ImageView backButton;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView historyList;
    public MultiTypeRecyclerAdapter historyAdapter;

    /**
     * The list object handed to historyAdapter in onCreate.
     */
    public List historyItems = new ArrayList<>();
    public ApiService apiService;

    public static final int DEFAULT_MODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(ResourceIds.activity_work_center_recharge_histoy);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(ViewIds.main), new InsetsListener((byte) 21));

        apiService = ApiClient.get(this).getApiService();

        backButton = findViewById(ViewIds.backButtonId);
        swipeRefresh = findViewById(ViewIds.swipeRefreshLayout);
        historyList = findViewById(ViewIds.historyRV);

        historyList.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new MultiTypeRecyclerAdapter(this, historyItems);
        historyList.setAdapter(historyAdapter);

        backButton.setOnClickListener(new RoomLockBackListener(this, (byte) 13));

        swipeRefresh.setOnRefreshListener(new RefreshListener(this, (byte) 13));
        // Turned on by hand because SwipeRefreshLayout shows its spinner by itself only for user
        // pulls; it keeps spinning until something calls setRefreshing(false).
        swipeRefresh.setRefreshing(true);

        apiService.getDiamondSellerHistory(100).enqueue(new TypedDispatcher(this, (byte) 27));
    }
}
