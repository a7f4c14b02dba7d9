/*
 * Serves as the seller's work-center home: it holds text views for the profile name, id and
 * diamond balance and routes each menu entry to a listener picked by kind. SellerClickListener
 * handles recharge history (1), diamond recharge (2), deposit (3) and support (4);
 * SellerLinkClickListener handles platform policy (0) and KYC (1). The profile is requested in
 * onCreate and again in every onResume, both times through SellerProfileCallback. The
 * customer_support link is fetched once per creation through MultiTypeHolder2 kind 26.
 */
package com.calbetro.probasilive.activity.work_center;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.calbetro.probasilive.R;
import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.UserRepository;

import unnamed.BaseActivity;
import androidx.activity.EdgeToEdge;
import unnamed.MultiTypeHolder2;
import unnamed.SellerClickListener;
import unnamed.SellerLinkClickListener;
import unnamed.SellerProfileCallback;
import androidx.core.view.ViewCompat;

public class Work_center_diamond_seller_Activity extends BaseActivity {
    /**
     * self is set to this in onCreate and is used as the context for the support-link request; it
     * is null before onCreate runs.
     */
    public Work_center_diamond_seller_Activity self;

    public TextView userNameText;
    public TextView userIdText;
    public TextView diamondBalanceText;

    public ImageView backButton;

    public LinearLayout depositDiamondButton;
    public LinearLayout diamondRechargeButton;
    public LinearLayout kycButton;
    public LinearLayout platformPolicyButton;
    public LinearLayout supportButton;
    public ConstraintLayout rechargeHistoryButton;

    /** The customer_support link (MultiTypeHolder2 kind 26), or a fixed one when the call fails. */
    public String cachedName;

    /** MultiTypeHolder2 reads it first, as the compiled code does. */
    public static int initialCode;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_work_center_diamond_seller);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        this.self = this;

        backButton = findViewById(R.id.backButtonId);
        diamondRechargeButton = findViewById(R.id.diamondRechargeId);
        depositDiamondButton = findViewById(R.id.depositDiamondId);
        kycButton = findViewById(R.id.KYCId);
        platformPolicyButton = findViewById(R.id.platformPolicyId);
        rechargeHistoryButton = findViewById(R.id.rechargeHistoryId);
        supportButton = findViewById(R.id.supportId);
        userNameText = findViewById(R.id.userNameTVId);
        userIdText = findViewById(R.id.userIDTVId);
        diamondBalanceText = findViewById(R.id.userDiamondsTVId);

        backButton.setOnClickListener(v -> finish());
        // Entries that share a listener class are told apart only by the kind byte passed here.
        rechargeHistoryButton.setOnClickListener(new SellerClickListener(this, (byte) 1));
        platformPolicyButton.setOnClickListener(new SellerLinkClickListener(this, (byte) 0));
        kycButton.setOnClickListener(new SellerLinkClickListener(this, (byte) 1));
        diamondRechargeButton.setOnClickListener(new SellerClickListener(this, (byte) 2));
        depositDiamondButton.setOnClickListener(new SellerClickListener(this, (byte) 3));
        supportButton.setOnClickListener(new SellerClickListener(this, (byte) 4));

        new UserRepository(this).loadMyProfile(true, new SellerProfileCallback(this));
        // Unlike the profile, the support link is not fetched again on resume.
        ApiClient.get(this.self).getApiService().getLinks("customer_support").enqueue(new MultiTypeHolder2(this, (byte) 26));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The profile is fetched again each time the screen returns to the front. Because onResume
        // follows onCreate, the first start sends two profile requests: this one and the one in
        // onCreate.
        new UserRepository(this).loadMyProfile(true, new SellerProfileCallback(this));
    }
}
