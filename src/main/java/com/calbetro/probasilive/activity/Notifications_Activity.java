/*
 * Shows the notification list. onCreate attaches NotificationsAdapter to the RecyclerView,
 * enqueues a list request with arguments 1 and 50 handled by NotificationsLoadCallback, and
 * enqueues readAll with NoOpCallback4. Both requests go out back to back without waiting on each
 * other, so the order in which they complete is not fixed.
 */
package com.calbetro.probasilive.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.NotificationApi;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.DispatchHandler;
import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import unnamed.NoOpCallback4;
import unnamed.NotificationsAdapter;
import unnamed.NotificationsLoadCallback;
import unnamed.ResourceIds;
import unnamed.ViewIds;

public class Notifications_Activity extends BaseActivity {
    public NotificationsAdapter notifAdapter;
    public final ArrayList notifications = new ArrayList<>();
    public View        emptyView;
    public ProgressBar loadingView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(ResourceIds.activity_notifications);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(ViewIds.main), new DispatchHandler((byte) 25));

        emptyView   = findViewById(ViewIds.notifEmptyId);
        loadingView = findViewById(ViewIds.notifLoadingId);

        RecyclerView list = findViewById(ViewIds.notifListId);
        list.setLayoutManager(new LinearLayoutManager(this));
        notifAdapter = new NotificationsAdapter(this);
        list.setAdapter(notifAdapter);

        NotificationApi notifApi = ApiClient.get(this).create(NotificationApi.class);
        // Enqueued before readAll, but both calls are asynchronous.
        notifApi.list(1, 50).enqueue(new NotificationsLoadCallback(this));
        notifApi.readAll().enqueue(new NoOpCallback4());
    }
}
