/*
 * Lists the resellers a user can recharge through, with a search box. onCreate binds the views,
 * wires back and search-icon clicks, builds the reseller list around a select listener, attaches
 * the search text watcher and starts the first load through a UserRepository with a
 * ResellersCallback. A main-thread Handler and the pendingSearch runnable are shared state;
 * onDestroy takes pendingSearch off that handler's queue so it cannot run after the screen is
 * gone. showToast skips empty messages.
 */
package com.calbetro.probasilive.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.network.UserRepository;


import unnamed.BaseActivity;
import androidx.activity.EdgeToEdge;
import unnamed.InsetsListener;
import unnamed.ResellerAdapter;
import unnamed.ResellerScreenClickListener;
import unnamed.ResellerSelectListener;
import unnamed.ResellersCallback;
import unnamed.ResourceIds;
import unnamed.TextWatcherAdapter;
import unnamed.UiRunnable;
import unnamed.ViewIds;

public class Recharge_from_Reseller_Activity extends BaseActivity {
    /** RoleMultiHandler and UiRunnable read it first, as the compiled code does. */
    public static int DEFAULT_FLAG;


    public EditText searchInput;
    public TextView resellerCountText;
    public TextView emptyText;
    public ResellerAdapter resellerAdapter;
    public UserRepository repository;
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Null until a runnable is stored here; onDestroy checks for that before removing it.
     */
    public UiRunnable pendingSearch;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(ResourceIds.activity_recharge_from_reseller);
        View root = findViewById(ViewIds.main);
        InsetsListener insetsListener = new InsetsListener((byte) 20);
        ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);

        repository = new UserRepository(this);
        searchInput = findViewById(ViewIds.searchSellerETId);
        resellerCountText = findViewById(ViewIds.resellerCountId);
        emptyText = findViewById(ViewIds.resellerEmptyId);

        findViewById(ViewIds.backButtonId).setOnClickListener(new ResellerScreenClickListener(this, (byte) 0));

        RecyclerView resellerList = findViewById(ViewIds.resellerListId);
        resellerAdapter = new ResellerAdapter(new ResellerSelectListener(this));
        resellerList.setLayoutManager(new LinearLayoutManager(this));
        resellerList.setAdapter(resellerAdapter);

        searchInput.addTextChangedListener(new TextWatcherAdapter(this, (byte) 11));
        findViewById(ViewIds.searchIconId).setOnClickListener(new ResellerScreenClickListener(this, (byte) 1));

        // The first load runs with an empty search string, before anything has been typed.
        repository.loadResellers("", 1, new ResellersCallback(this));
    }

    public final void showToast(String message) {
        // Null or empty messages show no toast, so callers can pass a server message without
        // checking it first.
        if (message != null && !message.isEmpty()) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onDestroy() {
        if (pendingSearch != null) {
            mainHandler.removeCallbacks(pendingSearch);
        }
        super.onDestroy();
    }
}
