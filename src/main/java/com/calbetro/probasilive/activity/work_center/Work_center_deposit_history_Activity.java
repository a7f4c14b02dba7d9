/*
 * Shows the seller's deposit history as a vertical list. The screen is laid out edge to edge with
 * system-bar padding, and the back button closes it. At creation a single request for the history
 * is queued, and its response is handed to LeaveSeatCallback with this activity and kind 4. The
 * list starts empty and is the same object given to the adapter.
 */
package com.calbetro.probasilive.activity.work_center;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.R;
import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.ApiService;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import androidx.activity.EdgeToEdge;
import unnamed.LeaveSeatCallback;
import unnamed.MultiTypeRecyclerAdapter;
import androidx.core.view.ViewCompat;

public class Work_center_deposit_history_Activity extends BaseActivity {

    public ImageView backButton;

    public RecyclerView historyRecycler;
    public MultiTypeRecyclerAdapter historyAdapter;
    public List historyList = new ArrayList<>();

    public ApiService apiService;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_work_center_deposit_history);
        // Padding the root by the system-bar insets keeps content out from under the status and
        // navigation bars, which EdgeToEdge.enable lets the window draw behind.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // API
        apiService = ApiClient.get(this).getApiService();

        backButton = findViewById(R.id.backButtonId);

        historyRecycler = findViewById(R.id.historyRV);

        backButton.setOnClickListener(v -> finish());

        // RV
        historyRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The recycler gets its layout manager and adapter before the request is queued.
        // Retrofit's enqueue delivers the response later on the main thread, after onCreate has
        // returned.
        historyAdapter = new MultiTypeRecyclerAdapter(this, historyList);
        historyRecycler.setAdapter(historyAdapter);

        // Data
        apiService.getSellerDepositHistory().enqueue(new LeaveSeatCallback(this, (byte) 4));
    }
}
