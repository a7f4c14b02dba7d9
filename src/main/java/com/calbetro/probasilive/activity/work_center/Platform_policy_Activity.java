/*
 * Shows the seller's policy status: totals for purchases and points, the next milestone, a
 * progress bar and a list of policy rows. onCreate looks up every view and attaches a
 * PlatformPolicyAdapter to the list before it sends a single getSellerPolicyStatus request. The
 * answer to that request goes to a MultiRoleHolder of kind 26 built with this activity. The back
 * button gets an ItemClickListener2 of kind 29.
 */
package com.calbetro.probasilive.activity.work_center;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.ApiService;

import unnamed.BaseActivity;
import unnamed.InsetsListener;
import unnamed.ItemClickListener2;
import unnamed.MultiRoleHolder;
import unnamed.PlatformPolicyAdapter;
import unnamed.ResourceIds;
import unnamed.ViewIds;

public class Platform_policy_Activity extends BaseActivity {

    public ImageView backButton;
    public TextView totalPurchasedText, totalPointsText, nextMilestoneText;
    public ProgressBar policyProgress;
    public RecyclerView policyList;
    public PlatformPolicyAdapter policyAdapter;

    public ApiService apiService;

    public static final int DEFAULT_MODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(ResourceIds.activity_platform_policy);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(ViewIds.main), new InsetsListener((byte) 5));

        apiService = ApiClient.get(this).getApiService();

        backButton = findViewById(ViewIds.backButtonId);
        totalPurchasedText = findViewById(ViewIds.totalPurchasedTv);
        totalPointsText = findViewById(ViewIds.totalPointsTv);
        nextMilestoneText = findViewById(ViewIds.nextMilestoneTv);
        policyProgress = findViewById(ViewIds.policyProgressBar);
        policyList = findViewById(ViewIds.policyRV);

        backButton.setOnClickListener(new ItemClickListener2(this, (byte) 29));

        // Policy rows stack vertically in one column.
        policyList.setLayoutManager(new LinearLayoutManager(this));
        policyAdapter = new PlatformPolicyAdapter(this);
        policyList.setAdapter(policyAdapter);

        // Sent last, after the adapter is attached, so the views and list the answer may fill
        // already exist.
        apiService.getSellerPolicyStatus().enqueue(new MultiRoleHolder(this, (byte) 26));
    }
}
