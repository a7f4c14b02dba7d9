/*
 * Serves as the diamond top-up hub, showing the balance, last recharge and country. It offers
 * entry points for history and three purchase methods. onCreate binds views and attaches one
 * listener per control, each built with this activity and a distinct byte tag. The summary request
 * is sent from onResume, so its callback fills the text views every time the screen comes back
 * into view.
 */
package com.calbetro.probasilive.activity.diamond_seller;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.TopUpApi;

import unnamed.ActivitySummaryCallback;
import unnamed.BaseActivity;
import unnamed.DiamondClickListener;
import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import unnamed.InsetsListener;
import unnamed.ResourceIds;
import unnamed.ViewIds;

public class Diamond_Activity extends BaseActivity {

    public static final int DEFAULT_STATE = 0;

    public TopUpApi topUpApi;

    /**
     * Public so the summary callback, which is handed this activity, can write into them.
     */
    public TextView diamondBalanceText, lastRechargeText, countryNameText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);
        setContentView(ResourceIds.activity_diamond);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(ViewIds.main), new InsetsListener((byte) 9));

        topUpApi = ApiClient.get(this).create(TopUpApi.class);

        diamondBalanceText = findViewById(ViewIds.diamondBalanceTVId);
        lastRechargeText = findViewById(ViewIds.myLastRechargeTVId);
        countryNameText = findViewById(ViewIds.countryNameTVId);
        findViewById(ViewIds.backButtonId).setOnClickListener(new DiamondClickListener(this, (byte) 0));
        ((ImageView) findViewById(ViewIds.history)).setOnClickListener(new DiamondClickListener(this, (byte) 1));

        findViewById(ViewIds.diamondSellerId).setOnClickListener(new DiamondClickListener(this, (byte) 2));
        findViewById(ViewIds.visaMasterCardId).setOnClickListener(new DiamondClickListener(this, (byte) 3));
        findViewById(ViewIds.googlePayId).setOnClickListener(new DiamondClickListener(this, (byte) 4));

    }


    /**
     * onResume follows onCreate, so this single call covers the first display and every return
     * from another screen, keeping the balance current after a purchase.
     */
    @Override
    public final void onResume() {
        super.onResume();
        topUpApi.summary().enqueue(new ActivitySummaryCallback(this));
    }

}
