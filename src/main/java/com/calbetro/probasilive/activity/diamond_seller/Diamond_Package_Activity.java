/*
 * Lets the user pick a diamond package for one purchase method and see the price to pay. The
 * "method" intent extra chooses the header icon and title. onCreate sends the summary and package
 * requests in parallel. Through the PackagesCallback.Host methods, the packages callback reaches
 * the grid adapter and showPackages, which replaces the shimmer placeholder with either the grid
 * or the empty view. showPrice updates the recharge button text for the chosen package.
 */
package com.calbetro.probasilive.activity.diamond_seller;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.TopUpApi;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.text.NumberFormat;
import java.util.Locale;
import unnamed.BaseActivity;
import unnamed.DiamondPackageAdapter;
import unnamed.DiamondPackageClickListener;
import unnamed.DiamondSummaryCallback;
import unnamed.DrawableIds;
import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import unnamed.InsetsListener;
import unnamed.PackagesCallback;
import unnamed.ResourceIds;
import unnamed.StringResources;
import unnamed.ViewIds;

public class Diamond_Package_Activity extends BaseActivity implements PackagesCallback.Host {

    public static final int DEFAULT_STATE = 0;

    public RecyclerView packagesList;

    public TopUpApi topUpApi;

    public DiamondPackageAdapter packagesAdapter;

    public TextView balanceText, lastRechargeText, titleText, rechargeText;
    public View rechargeButtonArea, noDataArea;
    public ShimmerFrameLayout shimmerLayout;

    /**
     * Prefixes the currency and a space only when a currency is given, then formats the number
     * with the device locale; for example, "USD" and 1234.5 under a US locale give "USD 1,234.5",
     * and a null currency gives "1,234.5".
     */
    public static String formatPrice(String currency, double price) {
        return (currency == null || currency.isEmpty() ? "" : currency + " ")
                + NumberFormat.getInstance(Locale.getDefault()).format(price);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);
        setContentView(ResourceIds.activity_diamond_package);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(ViewIds.main), new InsetsListener((byte) 11));

        topUpApi = ApiClient.get(this).create(TopUpApi.class);

        balanceText = findViewById(ViewIds.diamondBalanceTVId);
        lastRechargeText = findViewById(ViewIds.myLastRechargeTVId);
        titleText = findViewById(ViewIds.bakingNameTitleId);
        rechargeText = findViewById(ViewIds.rechargeTVId);
        rechargeButtonArea = findViewById(ViewIds.rechargeButtonAreaId);
        shimmerLayout = findViewById(ViewIds.shimmerLayout);
        noDataArea = findViewById(ViewIds.noDataAreaId);

        packagesList = findViewById(ViewIds.diamondPackagesRecyclerView);

        String method = getIntent().getStringExtra("method");
        ImageView bakingIcon = findViewById(ViewIds.bakingIconId);
        // "GOOGLE" and "SELLER" get their own branding; any other value, including a missing
        // extra, falls through to the card branding.
        if ("GOOGLE".equals(method)) {
            bakingIcon.setImageResource(DrawableIds.google_pay);
            titleText.setText(StringResources.google_play);
        } else if ("SELLER".equals(method)) {
            bakingIcon.setImageResource(DrawableIds.diamond_seller_icon);
            titleText.setText(StringResources.diamond_seller);
        } else {
            bakingIcon.setImageResource(DrawableIds.visa_master_card);
            titleText.setText(StringResources.visa_master_card);
        }

        findViewById(ViewIds.backButtonId).setOnClickListener(new DiamondPackageClickListener(this, (byte) 0));
        findViewById(ViewIds.historyId).setOnClickListener(new DiamondPackageClickListener(this, (byte) 1));

        // Three packages per row.
        packagesList.setLayoutManager(new GridLayoutManager(this, 3));
        packagesAdapter = new DiamondPackageAdapter(this);
        packagesList.setAdapter(packagesAdapter);


        rechargeButtonArea.setOnClickListener(new DiamondPackageClickListener(this, (byte) 2));

        // The two requests run independently, so the summary and the package grid may fill in
        // either order.
        topUpApi.summary().enqueue(new DiamondSummaryCallback(this));
        topUpApi.packages().enqueue(new PackagesCallback(this));

    }

    @Override
    public final DiamondPackageAdapter packageGrid() {
        return packagesAdapter;
    }

    @Override
    public final void showPackages(boolean hasPackages) {
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        packagesList.setVisibility(hasPackages ? View.VISIBLE : View.GONE);
        noDataArea.setVisibility(hasPackages ? View.GONE : View.VISIBLE);
        rechargeButtonArea.setVisibility(hasPackages ? View.VISIBLE : View.GONE);
    }

    /**
     * The discount is used only when present and strictly lower than the list price: price 100
     * with discount 80 shows 80, while a discount of 120 or none shows 100.
     */
    public final void showPrice(TopUpApi.Package selected) {
        double price = selected.discountPrice != null && selected.discountPrice < selected.price
                ? selected.discountPrice
                : selected.price;
        rechargeText.setText(getString(StringResources.recharge_amount_fmt, formatPrice(selected.currency, price)));
    }

    /**
     * The shimmer starts here, after onCreate has sent the requests, and keeps running until
     * showPackages stops and hides it.
     */
    @Override
    public final void onResume() {
        super.onResume();
        shimmerLayout.startShimmer();
    }

}
